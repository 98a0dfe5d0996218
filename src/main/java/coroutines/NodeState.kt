/*
 * A node's state: whether it is active, and its NodeList or null.
 */
package coroutines

interface NodeState {
    fun isActive(): Boolean
    fun getList(): NodeList?
}
