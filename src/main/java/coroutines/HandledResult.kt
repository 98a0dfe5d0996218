package coroutines

/**
 * 成功结果及其取消处理器
 */
class HandledResult(@JvmField val result: Any?, @JvmField val onCancelled: (Throwable) -> Unit)
