/*
 * Stand-in for the GDT ad SDK's GlobalSetting (not the real SDK): the privacy switches the app sets
 * before GDTAdSdk.start. The stand-in reads no device identifiers, so it keeps nothing.
 */
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> privacyInfo) {
    }
}
