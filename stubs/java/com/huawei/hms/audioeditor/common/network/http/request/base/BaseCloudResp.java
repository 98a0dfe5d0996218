/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): base of the cloud responses.
 * The stand-in makes no cloud calls.
 */
package com.huawei.hms.audioeditor.common.network.http.request.base;

public class BaseCloudResp {
}
