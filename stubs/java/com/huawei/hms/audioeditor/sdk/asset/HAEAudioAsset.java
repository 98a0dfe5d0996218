/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): an audio asset with a display name
 * and fade-in/fade-out times (ms). No effects beyond the fades applied at export.
 */
package com.huawei.hms.audioeditor.sdk.asset;

import java.io.File;

public class HAEAudioAsset extends HAEAsset {
    private String audioName;
    private int fadeInTimeMs;
    private int fadeOutTimeMs;

    public HAEAudioAsset(String path, long startTime, long duration, int index) {
        super(path, startTime, duration, index);
        this.audioName = path == null ? null : new File(path).getName();
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public int getFadeInTimeMs() {
        return fadeInTimeMs;
    }

    public int getFadeOutTimeMs() {
        return fadeOutTimeMs;
    }

    public void setFade(int fadeInTimeMs, int fadeOutTimeMs) {
        this.fadeInTimeMs = fadeInTimeMs;
        this.fadeOutTimeMs = fadeOutTimeMs;
    }
}
