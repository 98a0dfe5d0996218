/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): the callback of the separation task.
 * The stand-in calls onResult per instrument then onFinish, or onFail(-1); never onCancel.
 */
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;

import java.util.List;

public interface AudioSeparationCallBack {
    void onResult(SeparationBean separationBean);

    void onFinish(List<SeparationBean> separationBeans);

    void onFail(int errorCode);

    void onCancel();
}
