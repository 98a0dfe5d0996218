/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): error lines go to the debug log only.
 */
package com.huawei.hms.audioeditor.common.utils;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public final class ErrorLogger {
    public static void logError(Exception e, StringBuilder message, String tag) {
        SmartLog.e(tag, message.append(e.getMessage()).toString());
    }
}
