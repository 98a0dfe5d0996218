/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): the callback of the file effects.
 * The stand-in effects call onProgress(100) then onSuccess, or onFail(-1); never onCancel.
 */
package com.huawei.hms.audioeditor.sdk;

public interface ChangeSoundCallback {
    void onProgress(int progress);

    void onSuccess(String outAudioPath);

    void onFail(int errorCode);

    void onCancel();
}
