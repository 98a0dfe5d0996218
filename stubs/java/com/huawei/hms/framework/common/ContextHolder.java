/*
 * Stand-in for the Huawei HMS framework (not the real SDK): holds the application context that
 * setAppContext was given (null until then). It finds no context by itself.
 */
package com.huawei.hms.framework.common;

import android.content.Context;

public final class ContextHolder {
    private static volatile Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }
}
