/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): metrics are only written to the
 * debug log; nothing is sent anywhere.
 */
package com.huawei.hms.audioeditor.sdk.download;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;

abstract class MetricsReporter {
    protected void report(String sliceId, String sliceTag, long value, String key, long weight) {
        SmartLog.d("MetricsReporter", sliceId + " " + key + "=" + value);
    }
}
