/*
 * Stand-in for the CSJ ad SDK's LocationProvider (not the real SDK): the return type of
 * TTCustomController.getTTLocation(). The stand-in reads no location.
 */
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}
