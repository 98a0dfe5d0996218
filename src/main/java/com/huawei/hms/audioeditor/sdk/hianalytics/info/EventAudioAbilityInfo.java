/*
 * Holds analytics fields for an audio ability event: a resource type and the voice gender of the
 * source. These sit on top of the base event's result detail and interface type, and toString
 * prints all four for logging.
 */
package com.huawei.hms.audioeditor.sdk.hianalytics.info;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Obtain a collection of data characteristics
 *
 */
@KeepOriginal
public class EventAudioAbilityInfo extends EventBaseInfo {

    /**
     * 资源文件类型
     */
    private String type;

    /**
     * 资源文件人声性别
     */
    private String sourceSexes;

    public String getType() {
        return type;
    }

    public String getSourceSexes() {
        return sourceSexes;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSourceSexes(String sourceSexes) {
        this.sourceSexes = sourceSexes;
    }

    @Override
    public String toString() {
        // Unset fields print as null inside the quotes, since string concatenation turns a null
        // reference into that text.
        return "EventAudioAbilityInfo{" +
                "type='" + type + '\'' +
                ", sourceSexes='" + sourceSexes + '\'' +
                ", resultDetail='" + resultDetail + '\'' +
                ", interfaceType='" + interfaceType + '\'' +
                '}';
    }
}
