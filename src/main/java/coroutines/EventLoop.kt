/*
 * dispatch wraps each block in a DispatchedTask, queues it with the inherited enqueue, then
 * unparks the loop's thread so that a parked loop wakes to run it.
 */
package coroutines

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

/**
 * 在自己的线程上执行排队的任务
 */
abstract class EventLoop : SharedEventLoop() {
    abstract fun getThread(): Thread

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        enqueue(object : DispatchedTask<Unit>() {
            override fun run() = block.run()
        })
        LockSupport.unpark(getThread())
    }
}
