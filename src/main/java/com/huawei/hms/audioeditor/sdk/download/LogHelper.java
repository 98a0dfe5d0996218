/*
 * Static helpers that build log text in a StringBuilder and write it to the error log with an
 * exception message at the end.
 */
package com.huawei.hms.audioeditor.sdk.download;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.IOException;

public class LogHelper {
    public static StringBuilder newBuilder(String task) {
        final StringBuilder sb = new StringBuilder(task);
        return sb;
    }

    /**
     * Appends the value, then the separator, then fieldName, so ("a", '=', "b") yields "a=b".
     */
    public static StringBuilder appendField(StringBuilder stringBuilder, String value, char end, String fieldName) {
        stringBuilder.append(value);
        stringBuilder.append(end);
        stringBuilder.append(fieldName);
        return stringBuilder;
    }

    public static void logError(IOException e, StringBuilder stringBuilder, String task) {
        // The message is appended with no separator, and a null message appears as null.
        stringBuilder.append(e.getMessage());
        SmartLog.e(task, stringBuilder.toString());
    }
}
