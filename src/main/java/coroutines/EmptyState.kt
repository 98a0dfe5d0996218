/*
 * A node state that carries no NodeList, only whether it is active.
 */
package coroutines

/**
 * 空状态，只记录是否处于活跃
 */
class EmptyState(val active: Boolean) : NodeState {
    override fun isActive(): Boolean = active
    override fun getList(): NodeList? = null
    override fun toString(): String = "Empty{${if (active) "Active" else "New"}}"
}
