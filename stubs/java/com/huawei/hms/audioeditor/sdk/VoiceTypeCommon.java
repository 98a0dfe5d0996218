/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): the voice types the app names.
 * The stand-in models no voices: every type gives a copy of the samples.
 */
package com.huawei.hms.audioeditor.sdk;

public enum VoiceTypeCommon {
    SEASONED, CUTE, FEMALE, MALE, MONSTER, TRILL
}
