/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): an audio lane holding the appended
 * assets. Reads 16-bit PCM WAV only; an unreadable file is kept with duration 0 and fails at export.
 */
package com.huawei.hms.audioeditor.sdk.lane;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.util.WavIO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HAEAudioLane {
    private final List<HAEAsset> assets = new ArrayList<>();

    public synchronized HAEAudioAsset appendAudioAsset(String path, long startTime) {
        long duration;
        try {
            duration = WavIO.read(path).durationMs();
        } catch (IOException | RuntimeException e) {
            duration = 0;
        }
        HAEAudioAsset asset = new HAEAudioAsset(path, startTime, duration, assets.size());
        assets.add(asset);
        return asset;
    }

    /** A copy of the list, in the order appended. */
    public synchronized List<HAEAsset> getAssets() {
        return new ArrayList<>(assets);
    }

    /** False when no audio asset has that index or a time is negative. */
    public synchronized boolean setAudioAssetFade(int index, int fadeInTimeMs, int fadeOutTimeMs) {
        if (index < 0 || index >= assets.size() || fadeInTimeMs < 0 || fadeOutTimeMs < 0
            || !(assets.get(index) instanceof HAEAudioAsset)) {
            return false;
        }
        ((HAEAudioAsset) assets.get(index)).setFade(fadeInTimeMs, fadeOutTimeMs);
        return true;
    }
}
