/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): a marker annotation only.
 * It tells no shrinker anything.
 */
package com.huawei.hms.audioeditor.sdk.util;

public @interface KeepOriginal {
}
