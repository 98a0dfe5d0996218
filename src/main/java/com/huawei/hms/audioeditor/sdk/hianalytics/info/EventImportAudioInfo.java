/*
 * Records the format, channel count, bit depth and sample rate of an imported audio file for
 * analytics, plus the base class's result detail. Fill it through the setters after the
 * no-argument constructor, or pass everything to the five-argument constructor at once. toString
 * reports all fields and the inherited interface type.
 */
package com.huawei.hms.audioeditor.sdk.hianalytics.info;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Imported audio data collection class
 *
 */
@KeepOriginal
public class EventImportAudioInfo extends EventBaseInfo {

    /**
     * 音频文件格式
     */
    private String audioFormat;

    /**
     * 音频通道数
     */
    private int channelCount;

    /**
     * 音频位深度
     */
    private int bitDepth;

    /**
     * 音频文件采样率
     */
    private int sampleRate;

    public EventImportAudioInfo() {
    }

    /**
     * Parameter order is format, channels, sample rate, then bit depth, which differs from the
     * field order, so swapping the two ints still compiles. The last argument goes into
     * resultDetail, and interfaceType is left untouched.
     */
    public EventImportAudioInfo(String audioFormat, int channelCount, int sampleRate, int bitDepth, String resultIng) {
        this.audioFormat = audioFormat;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.bitDepth = bitDepth;
        this.resultDetail = resultIng;
    }

    public String getAudioFormat() {
        return audioFormat;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setAudioFormat(String audioFormat) {
        this.audioFormat = audioFormat;
    }

    public void setBitDepth(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    @Override
    public String toString() {
        return "Event10001Info{" +
                "audioFormat='" + audioFormat + '\'' +
                ", channelCount=" + channelCount +
                ", bitDepth=" + bitDepth + ", sampleRate=" + sampleRate +
                ", resultDetail='" + resultDetail + '\'' +
                ", interfaceType='" + interfaceType + '\'' +
                '}';
    }
}
