package coroutines

/**
 * 异常结束的结果
 */
class ExceptionalResult(@JvmField val cause: Throwable, @JvmField val handled: Boolean)
