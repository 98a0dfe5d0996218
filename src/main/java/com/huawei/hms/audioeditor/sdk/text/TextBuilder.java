package com.huawei.hms.audioeditor.sdk.text;

/**
 * TextBuilder
 */
public class TextBuilder {
    /**
     * newBuilder
     *
     * @param message message
     * @return StringBuilder
     */
    public static StringBuilder newBuilder(String message) {
        // The model classes pass the result as the log message prefix to ErrorLogger.logError.
        return new StringBuilder(message);
    }
}
