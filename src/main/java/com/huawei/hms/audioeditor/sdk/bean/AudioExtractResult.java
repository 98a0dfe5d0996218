/*
 * A mutable bean describing one extracted audio file: its name, path, MIME type, duration, size
 * and the time it was added. Setters fill it and getters read it back, and nothing checks or
 * converts the values. The class carries an annotation that is meant to keep its members as they
 * are named.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * 音频提取结果
 *
 */
@KeepOriginal
public class AudioExtractResult {
    private String audioName;

    private long addTime;

    private String audioPath;

    private String mimeType;

    private long audioDuration;

    private long audioSize;

    public long getAddTime() {
        return addTime;
    }

    public long getAudioDuration() {
        return audioDuration;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public long getAudioSize() {
        return audioSize;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setAudioSize(long audioSize) {
        this.audioSize = audioSize;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public String toString() {
        // The fields are printed in a different order from their declaration, and only the string
        // fields are quoted. A null string prints as the word null rather than throwing.
        StringBuilder sb = new StringBuilder();
        sb.append("AudioExtractResult{");
        sb.append("audioName='").append(audioName).append('\'');
        sb.append(", audioPath='").append(audioPath).append('\'');
        sb.append(", audioDuration=").append(audioDuration);
        sb.append(", audioSize=").append(audioSize);
        sb.append(", addTime=").append(addTime);
        sb.append(", mimeType='").append(mimeType).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
