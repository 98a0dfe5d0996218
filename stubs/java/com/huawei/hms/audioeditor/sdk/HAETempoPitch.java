/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): tempo and pitch by plain resampling.
 * The input is read tempo x pitch times as fast, so length and pitch change together; there is no
 * time-stretching. WAV in and out only.
 */
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.util.WavIO;

public class HAETempoPitch {
    private float tempo = 1.0f;
    private float pitch = 1.0f;

    public void changeTempoAndPitchOfFile(float tempo, float pitch) {
        this.tempo = tempo;
        this.pitch = pitch;
    }

    public void applyAudioFile(String inAudioPath, String outAudioDir, String outAudioName, ChangeSoundCallback callback) {
        WavIO.apply(inAudioPath, outAudioDir, outAudioName, tempo * pitch, callback);
    }
}
