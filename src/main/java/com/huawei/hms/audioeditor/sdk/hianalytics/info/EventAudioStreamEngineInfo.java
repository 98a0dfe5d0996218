/*
 * Carries a single type field for audio stream engine analytics, alongside the inherited result
 * detail and interface type, which toString joins into one line.
 */
package com.huawei.hms.audioeditor.sdk.hianalytics.info;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Audio stream engine data collection
 *
 */
@KeepOriginal
public class EventAudioStreamEngineInfo extends EventBaseInfo {

    /**
     * Public, so it can be written directly as well as through setType.
     */
    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "EventAudioAbilityInfo{" +
                "type='" + type + '\'' +
                ", resultDetail='" + resultDetail + '\'' +
                ", interfaceType='" + interfaceType + '\'' +
                '}';
    }
}
