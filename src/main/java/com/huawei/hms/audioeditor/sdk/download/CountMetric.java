/*
 * Reports a count for a slice by handing the tag, prefixed with "count::", and a fixed 1 to the
 * inherited report.
 */
package com.huawei.hms.audioeditor.sdk.download;

final class CountMetric extends MetricsReporter {

    public CountMetric() {}

    public void increment(String sliceId, String SliceTag, long count) {
        String sb = "count::" + SliceTag;
        report(sliceId, SliceTag, count, sb, 1L);
    }
}
