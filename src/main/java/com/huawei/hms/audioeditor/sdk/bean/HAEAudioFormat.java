package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Audio format information
 *
 */
@KeepOriginal
public class HAEAudioFormat {

    private String format;

    // Check whether this is a valid audio
    private boolean isValidAudio;

    // Audio sampling rate
    private int sampleRate;

    // Number of channels
    private int channels;

    // Sampling bit depth
    private int bitDepth;

    // Audio bit rate
    private long bitRate;

    // Duration
    private long duration;

    /**
     * Get the audio bit depth
     *
     * @return audio bit depth
     *
     */
    public int getBitDepth() {
        return bitDepth;
    }

    /**
     * Get the audio bit rate
     *
     * @return audio bit rate
     *
     */
    public long getBitRate() {
        return bitRate;
    }

    /**
     * Get the number of audio channels
     *
     * @return number of audio channels
     *
     */
    public int getChannels() {
        return channels;
    }

    /**
     * Get the audio duration
     *
     * @return audio duration
     *
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Get the audio format
     *
     * @return audio format
     */
    public String getFormat() {
        return format;
    }

    /**
     * Obtain the audio sampling rate
     *
     * @return sampling rate
     *
     */
    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Obtain whether the audio data is valid data
     *
     * @return {@code true} for valid data, {@code false} otherwise
     *
     */
    public boolean isValidAudio() {
        return isValidAudio;
    }

    /**
     * The setters store their argument as given, so zero or negative rates, channels, bit depths
     * and durations are accepted. isValidAudio stays false until set explicitly.
     */
    public void setBitDepth(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public void setBitRate(long bitRate) {
        this.bitRate = bitRate;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /**
     * This setter drops the is prefix that the field and getter carry. It stores the flag
     * unchanged.
     */
    public void setValidAudio(boolean validAudio) {
        isValidAudio = validAudio;
    }

    @Override
    public String toString() {
        // The print order here differs from the field order: isValidAudio comes after bitRate, and
        // duration comes last.
        final StringBuilder sb = new StringBuilder("HAEAudioFormat{");
        sb.append("format='").append(format).append('\'');
        sb.append(", sampleRate=").append(sampleRate);
        sb.append(", channels=").append(channels);
        sb.append(", bitDepth=").append(bitDepth);
        sb.append(", bitRate=").append(bitRate);
        sb.append(", isValidAudio=").append(isValidAudio);
        sb.append(", duration=").append(duration);
        sb.append('}');
        return sb.toString();
    }

}
