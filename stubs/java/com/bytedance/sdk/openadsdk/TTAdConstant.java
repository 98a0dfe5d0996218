/*
 * Stand-in for the CSJ ad SDK's TTAdConstant (not the real SDK): only the scene constant the app
 * passes when it shows a full screen video ad. The stand-in ignores it.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
