/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): voice change.
 * It models no voices: the type is kept and the output is a copy of the input samples, written
 * as WAV (WAV in and out only).
 */
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.util.WavIO;

public class HAEChangeVoiceFileCommon {
    private VoiceTypeCommon voiceType;

    public void changeVoiceType(VoiceTypeCommon voiceType) {
        this.voiceType = voiceType;
    }

    public void applyAudioFile(String inAudioPath, String outAudioDir, String outAudioName, ChangeSoundCallback callback) {
        WavIO.apply(inAudioPath, outAudioDir, outAudioName, 1, callback);
    }
}
