/*
 * An event loop bound to the thread given at construction.
 */
package coroutines

class ThreadEventLoop(@JvmField val thread: Thread) : EventLoop() {
    override fun getThread(): Thread = thread
}
