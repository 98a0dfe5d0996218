/*
 * Stand-in for the CSJ ad SDK's TTAdManager (not the real SDK): it only creates the stand-in
 * TTAdNative loader for a context.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
