/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): the environment scene effect.
 * It models no scenes: the type is kept and the output is a copy of the input samples, written
 * as WAV (WAV in and out only).
 */
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.util.WavIO;

public class HAESceneFile {
    private int type;

    public void setTypeOfFile(int type) {
        this.type = type;
    }

    public void applyAudioFile(String inAudioPath, String outAudioDir, String outAudioName, ChangeSoundCallback callback) {
        WavIO.apply(inAudioPath, outAudioDir, outAudioName, 1, callback);
    }
}
