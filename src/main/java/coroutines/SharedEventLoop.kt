/*
 * Keeps a use count and a first-in-first-out queue of dispatched tasks for an event loop. enqueue
 * writes at the tail of a ring buffer and doubles it when full, and processNextTask takes one task
 * from the head and runs it. Unconfined uses are counted in the upper 32 bits, all others in the
 * lower bits.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import queue.ArrayQueue

/**
 * 记录使用计数，并持有待执行的 [DispatchedTask] 队列
 */
abstract class SharedEventLoop : CoroutineDispatcher() {
    open fun shutdown() {}

    var queue: ArrayQueue<DispatchedTask<*>>? = null
    var useCount = 0L
    var shutdownRequested = false

    /**
     * shutdown runs only once the count drops to zero or below, and only after a non-unconfined
     * increment has set shutdownRequested.
     */
    fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    /**
     * enqueue
     *
     * @param task
     *            [DispatchedTask]
     */
    fun enqueue(task: DispatchedTask<*>) {
        var queue = this.queue
        if (queue == null) {
            queue = ArrayQueue()
            this.queue = queue
        }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // The mask wraps the index, which needs a power-of-two capacity: with 8 slots, tail 7
        // becomes 8 and 7 = 0.
        queue.tail = (elements.size - 1) and (tail + 1)
        val head = queue.head
        // The new task already fills its slot, so tail meeting head means every slot is taken.
        if (queue.tail == head) {
            // 队列已满：容量翻倍，元素按顺序从下标 0 开始排列
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, startIndex = head)
            // The head-to-end part went to index 0 first; the part before head now follows it, so
            // task order is kept.
            queue.elements.copyInto(newElements, queue.elements.size - queue.head, endIndex = queue.head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += delta(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    /**
     * True once an unconfined use is counted: 2^32 + 1 means one unconfined and one other use.
     */
    val isUnconfinedLoopActive: Boolean get() = useCount >= delta(true)

    /**
     * 处理下一个任务
     */
    fun processNextTask(): Boolean {
        val queue = this.queue ?: return false
        val head = queue.head
        var task: DispatchedTask<*>? = null
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            elements[head] = null
            // The head wraps with the same mask as the tail.
            queue.head = (head + 1) and (elements.size - 1)
            task = element as DispatchedTask<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    // unconfined 的使用计在高 32 位，其余每次计 1
    fun delta(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L
}
