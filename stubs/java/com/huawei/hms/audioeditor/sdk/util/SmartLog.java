/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): writes to android.util.Log.
 * Does not keep or upload SDK logs.
 */
package com.huawei.hms.audioeditor.sdk.util;

import android.util.Log;

public final class SmartLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
