/*
 * Relays a banner ad's interaction events to the owning BannerAd's listener as status codes and,
 * on a successful render, puts the rendered view into the owner's frame.
 */
package ad;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ad.AdCallback;

public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final BannerAd owner;

    public BannerInteractionListener(BannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (this.owner.listener != null) {
            this.owner.listener.onStatus(AdCallback.AD_BL_CODE_SHOW_CLICK);
        }
    }

    /**
     * No status is sent here; the show status comes from onRenderSuccess.
     */
    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        if (this.owner.listener != null) {
            this.owner.listener.onStatus(AdCallback.AD_BL_CODE_SHOW_ERR);
        }
    }

    @Override
    public void onRenderSuccess(View adView, float width, float height) {
        Log.e("ExpressView", "render suc:" + adView.getVisibility());
        try {
            this.owner.clear();
            BannerAd.addAdView(this.owner, adView);
            // The show status is sent only if addAdView actually attached the view, which gives it
            // a parent.
            if (this.owner.listener != null && adView.getParent() != null) {
                this.owner.listener.onStatus(AdCallback.AD_BL_CODE_SHOW);
            }
        } catch (Exception e) {
        }
    }
}
