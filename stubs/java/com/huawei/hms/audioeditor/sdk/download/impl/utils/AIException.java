/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): the model-download error.
 */
package com.huawei.hms.audioeditor.sdk.download.impl.utils;

public class AIException extends Exception {
    public AIException(String message) {
        super(message);
    }
}
