package coroutines

import scheduler.DefaultDispatcherImpl
import scheduler.IoDispatcherImpl

/**
 *  CoroutineDispatchers :调度器
 */
object CoroutineDispatchers {
    /**
     * Referencing these objects forces their initialization when CoroutineDispatchers is first
     * used.
     */
    init {
        // 触发默认调度器和 Unconfined 调度器的初始化
        DefaultDispatcherImpl
        Unconfined
    }

    @JvmField
    val IO: CoroutineDispatcher = IoDispatcherImpl
}
