package coroutines

import functions.ExceptionMarker

/**
 * 异常处理
 */
public abstract class ExceptionHandler : PendingMarker, ExceptionMarker {

    /**
     * Handles the given exception.
     */
    public abstract fun handleException(exception: Throwable)

}
