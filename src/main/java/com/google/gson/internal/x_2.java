package com.google.gson.internal;

import core.ResultSupport;

/**
 * The project's own result helper.
 */
public class x_2 {
    /** The failed result that carries exception, as ResultSupport.exceptionOrNull reads it. */
    public static Object b(Throwable exception) {
        return ResultSupport.createFailure(exception);
    }
}
