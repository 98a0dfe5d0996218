/*
 * Clears the owning BannerAd when the user selects a dislike reason; cancel and show events do
 * nothing.
 */
package ad;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final BannerAd owner;

    public DislikeCallback(BannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        this.owner.clear();
    }

    @Override
    public void onShow() {
    }
}
