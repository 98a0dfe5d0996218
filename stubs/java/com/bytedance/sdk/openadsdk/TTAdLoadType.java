/*
 * Stand-in for the CSJ ad SDK's TTAdLoadType (not the real SDK): the load type constant the app
 * passes to AdSlot.Builder. The stand-in ignores it.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
