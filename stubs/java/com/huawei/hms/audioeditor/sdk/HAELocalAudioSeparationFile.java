/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): local audio separation.
 * It separates nothing and downloads no model: outDir + name + ".wav" is a copy of the input
 * samples, reported once per requested instrument (WAV in and out only).
 */
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.util.WavIO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HAELocalAudioSeparationFile {
    private static final HAELocalAudioSeparationFile INSTANCE = new HAELocalAudioSeparationFile();
    private List<String> instruments = new ArrayList<>();

    public static HAELocalAudioSeparationFile getInstance() {
        return INSTANCE;
    }

    public void setInstruments(List<String> instruments) {
        this.instruments = new ArrayList<>(instruments);
    }

    public void startSeparationTask(String inAudioPath, String outAudioDir, String outAudioName, AudioSeparationCallBack callBack) {
        String outPath = outAudioDir + outAudioName + ".wav";
        try {
            WavIO.read(inAudioPath).write(outPath);
        } catch (IOException | RuntimeException e) {
            callBack.onFail(-1);
            return;
        }
        List<SeparationBean> beans = new ArrayList<>();
        for (String instrument : instruments) {
            SeparationBean bean = new SeparationBean();
            bean.setInstrument(instrument);
            bean.setInAudioPath(inAudioPath);
            bean.setOutAudioPath(outPath);
            bean.setStatus(SeparationBean.STATUS_EXTRACT_SUCCESS);
            beans.add(bean);
            callBack.onResult(bean);
        }
        callBack.onFinish(beans);
    }
}
