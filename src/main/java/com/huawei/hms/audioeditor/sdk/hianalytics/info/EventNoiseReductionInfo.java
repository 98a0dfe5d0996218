/*
 * Holds one on/off flag for noise reduction in analytics events, next to the inherited result
 * detail and interface type; toString prints all three.
 */
package com.huawei.hms.audioeditor.sdk.hianalytics.info;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Noise reduction data collection
 */
@KeepOriginal
public class EventNoiseReductionInfo extends EventBaseInfo {

    /**
     * 降噪开关
     */
    public boolean noiseReduction;

    /**
     * The flag is public, so this getter and direct field access read the same value. It is false
     * until set.
     */
    public boolean isNoiseReduction() {
        return noiseReduction;
    }

    public void setNoiseReduction(boolean noiseReduction) {
        this.noiseReduction = noiseReduction;
    }

    @Override
    public String toString() {
        return "Event10006Info{" +
                "noiseReduction=" + noiseReduction +
                ", resultDetail='" + resultDetail + '\'' +
                ", interfaceType='" + interfaceType + '\'' +
                '}';
    }
}
