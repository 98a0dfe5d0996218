/*
 * Stand-in for the CSJ ad SDK's TTAdDislike (not the real SDK): only the dislike callback that the
 * app hands to TTNativeExpressAd.setDislikeCallback. The stand-in banner calls it on a long click.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
