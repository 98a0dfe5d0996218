/*
 * Exposes the IO dispatcher as a static field and touches Default and Unconfined when the object
 * first loads.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 *  CoroutineDispatchers :调度器
 */
object CoroutineDispatchers {
    init {
        // 触发默认调度器和 Unconfined 调度器的初始化
        Dispatchers.Default
        Dispatchers.Unconfined
    }

    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO
}
