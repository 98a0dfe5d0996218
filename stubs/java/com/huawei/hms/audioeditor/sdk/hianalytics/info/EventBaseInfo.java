/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): the fields every analytics event
 * shares. Nothing is reported anywhere.
 */
package com.huawei.hms.audioeditor.sdk.hianalytics.info;

public class EventBaseInfo {
    protected String resultDetail;
    protected String interfaceType;
}
