/*
 * Stand-in for the CSJ ad SDK's CSJAdError (not the real SDK): the error type of the splash
 * listener's failure callbacks. The stand-in never fails a load, so it never makes one.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
