/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): names a downloadable model.
 * Nothing is downloaded by the stand-in.
 */
package com.huawei.hms.audioeditor.sdk.engine.model;

public class HAEDownloadModel {
}
