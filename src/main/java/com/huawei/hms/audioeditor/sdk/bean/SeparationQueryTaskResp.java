/*
 * Holds the reply to a query about an audio separation task and extends the shared cloud response
 * type. It carries the task id, a string status code and message, an integer error code and
 * message, and a list of per-instrument results. Each result holds an instrument name, a download
 * URL and a file id. Only statusCode and taskId have setters on the outer class, so the other
 * values are assigned directly to the public fields.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudResp;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.List;

/**
 * 查询人声分离Bean
 *
 */
@KeepOriginal
public class SeparationQueryTaskResp extends BaseCloudResp {
    /**
     * 任务ID
     */
    public String taskId;

    /**
     * 状态消息
     */
    public String statusMsg;

    /**
     * 错误码
     */
    public int errorCode;

    /**
     * 错误信息
     */
    public String errorMsg;

    /**
     * code码，String 类型
     */
    public String statusCode;

    /**
     * 人声分离结果
     */
    public List<SeparationResultBean> divideResult;

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up
     * here. It is null until the field is assigned.
     */
    public List<SeparationResultBean> getDivideResult() {
        return divideResult;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * The status code is a String while the error code is an int, so status codes must be compared
     * with equals and not with ==.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SeparationQueryTaskResp{");
        sb.append("taskId='").append(taskId).append('\'');
        sb.append(", statusMsg='").append(statusMsg).append('\'');
        sb.append(", statusCode='").append(statusCode).append('\'');
        sb.append(", errorCode=").append(errorCode);
        sb.append(", errorMsg='").append(errorMsg).append('\'');
        // The list is appended through List.toString, which calls each entry's own toString, so
        // nested results print with the DivideResultBean label. A null list prints as null.
        sb.append(", divideResult=").append(divideResult);
        sb.append('}');
        return sb.toString();
    }

    /**
     * A static nested class, so an entry can be created without an outer response instance.
     */
    @KeepOriginal
    public static class SeparationResultBean {
        public String instrument;

        public String url;

        public String fileId;

        public String getFileId() {
            return fileId;
        }

        public String getInstrument() {
            return instrument;
        }

        public String getUrl() {
            return url;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setInstrument(String instrument) {
            this.instrument = instrument;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The printed label differs from the class name, so log searches must use
            // DivideResultBean.
            sb.append("DivideResultBean{");
            sb.append("instrument='").append(instrument).append('\'');
            sb.append(", url='").append(url).append('\'');
            sb.append(", fileId='").append(fileId).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
