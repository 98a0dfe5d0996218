/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): an asset on a lane, kept as its file
 * path, start time, duration (both ms) and index in the lane. No decoding beyond 16-bit PCM WAV.
 */
package com.huawei.hms.audioeditor.sdk.asset;

public abstract class HAEAsset {
    private final String path;
    private final long duration;
    private final int index;
    private long startTime;

    protected HAEAsset(String path, long startTime, long duration, int index) {
        this.path = path;
        this.startTime = startTime;
        this.duration = duration;
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public int getIndex() {
        return index;
    }

    /** Shifts the start time by the given ms. */
    public void movePosition(long offset) {
        startTime += offset;
    }
}
