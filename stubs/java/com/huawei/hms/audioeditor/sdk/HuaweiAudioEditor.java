/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): a plain audio engine.
 * exportAudio mixes every lane's assets at their start times with their fade ramps, converts to
 * the asked sample rate and channels and writes 16-bit PCM WAV to the path, on the calling
 * thread. It reads 16-bit PCM WAV only, encodes no MP3/FLAC (any encode format gives WAV), and
 * has no playback.
 */
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioProperty;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.util.WavIO;
import com.huawei.hms.framework.common.ContextHolder;

import java.io.IOException;

public class HuaweiAudioEditor {
    private static volatile HuaweiAudioEditor instance;
    private final HAETimeLine timeLine = new HAETimeLine();
    private volatile ExportAudioCallback exportAudioCallback;

    /** Makes a new editor, which getInstance returns from then on, and keeps the app context. */
    public static HuaweiAudioEditor create(Context context) {
        ContextHolder.setAppContext(context);
        instance = new HuaweiAudioEditor();
        return instance;
    }

    public static HuaweiAudioEditor getInstance() {
        return instance;
    }

    public void initEnvironment() {
    }

    public HAETimeLine getTimeLine() {
        return timeLine;
    }

    public void pauseTimeLine() {
    }

    public void stopEditor() {
    }

    public void setExportAudioCallback(ExportAudioCallback callback) {
        this.exportAudioCallback = callback;
    }

    public void exportAudio(HAEAudioProperty property, String outputPath) {
        ExportAudioCallback callback = exportAudioCallback;
        try {
            int rate = property.getSampleRate(), channels = property.getChannels();
            long total = timeLine.getEndTime(), done = 0;
            if (total <= 0) {
                throw new IOException("nothing readable on the timeline");
            }
            float[] mix = new float[(int) (total * rate / 1000) * channels];
            for (HAEAudioLane lane : timeLine.getAudioLanes()) {
                for (HAEAsset asset : lane.getAssets()) {
                    float[] pcm = WavIO.read(asset.getPath()).convert(rate, channels, 1);
                    int frames = (int) Math.min(pcm.length / channels, asset.getDuration() * rate / 1000);
                    int start = (int) (asset.getStartTime() * rate / 1000);
                    int fadeIn = 0, fadeOut = 0;
                    if (asset instanceof HAEAudioAsset) {
                        fadeIn = (int) ((long) ((HAEAudioAsset) asset).getFadeInTimeMs() * rate / 1000);
                        fadeOut = (int) ((long) ((HAEAudioAsset) asset).getFadeOutTimeMs() * rate / 1000);
                    }
                    for (int f = 0; f < frames; f++) {
                        float gain = f < fadeIn ? f / (float) fadeIn : 1f;
                        if (frames - f <= fadeOut) {
                            gain = Math.min(gain, (frames - f - 1) / (float) fadeOut);
                        }
                        int at = (start + f) * channels;
                        for (int c = 0; c < channels && at >= 0 && at + c < mix.length; c++) {
                            mix[at + c] += pcm[f * channels + c] * gain;
                        }
                    }
                    done += asset.getDuration();
                    if (callback != null) {
                        callback.onCompileProgress(Math.min(done, total), total);
                    }
                }
            }
            new WavIO(rate, channels, WavIO.clamp(mix)).write(outputPath);
        } catch (IOException | RuntimeException e) {
            if (callback != null) {
                callback.onCompileFailed(-1, String.valueOf(e.getMessage()));
            }
            return;
        }
        if (callback != null) {
            callback.onCompileFinished();
        }
    }

    public interface ExportAudioCallback {
        void onCompileProgress(long currentTimeStamp, long totalTimeStamp);

        void onCompileFinished();

        void onCompileFailed(int code, String errorMsg);
    }
}
