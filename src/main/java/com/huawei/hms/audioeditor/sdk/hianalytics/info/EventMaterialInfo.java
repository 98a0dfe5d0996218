/*
 * Collects analytics about a media material being added: its id, column id, duration, action type
 * and material type, with the result detail inherited from the base event. Values arrive either
 * through the five-argument constructor or through the setters, and toString lists them for logs.
 */
package com.huawei.hms.audioeditor.sdk.hianalytics.info;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Adding material data collection classes
 *
 */
@KeepOriginal
public class EventMaterialInfo extends EventBaseInfo {

    /**
     * 音频素材id
     */
    private String materialId;

    /**
     * 音频栏目id
     */
    private String columnId;

    /**
     * 音频素材时长
     */
    private String materialDuration;

    /**
     * 添加动作
     */
    private int actionType;

    /**
     * 媒体素材类型
     */
    private String materialType;

    public EventMaterialInfo() {
    }

    /**
     * Arguments are assigned in the order given. resultDetail and interfaceType are not set here,
     * so they keep whatever the base class gives them until they are set elsewhere.
     */
    public EventMaterialInfo(String materialId, String columnId, String materialDuration,
        int actionType, String materialType) {
        this.materialId = materialId;
        this.columnId = columnId;
        this.materialDuration = materialDuration;
        this.actionType = actionType;
        this.materialType = materialType;
    }

    public int getActionType() {
        return actionType;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getMaterialDuration() {
        return materialDuration;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setMaterialDuration(String materialDuration) {
        this.materialDuration = materialDuration;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    @Override
    public String toString() {
        return "EventMaterialInfo{" +
                "materialId='" + materialId + '\'' +
                ", columnId='" + columnId + '\'' +
                ", materialDuration='" + materialDuration + '\'' +
                ", actionType=" + actionType +
                ", materialType='" + materialType + '\'' +
                ", resultDetail='" + resultDetail + '\'' +
                '}';
    }
}
