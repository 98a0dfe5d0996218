/*
 * Loads one banner express ad through the ad SDK and places its rendered view in the frame
 * inherited from AdContainer. load checks the "isad" config flag and the SDK manager, prepares the
 * container, then loadAd requests a single ad sized from the "width" and "hight" params. The load
 * callback keeps the newest ad in expressAd, attaches interaction, dislike and download listeners
 * and starts rendering. A successful render reaches addAdView through BannerInteractionListener,
 * and every outcome is reported as a status code to the inherited listener.
 */
package ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.ad.AdCallback;
import app.ad.AdContainer;
import app.ad.bridge.CsjInitializer;
import app.ad.bridge.AdSdk;
import util.collection.MapUtil;
import util.json.JsonUtil;

/**
 * Banner ad built on AdContainer. The frame, container, params, listener and context fields come
 * from that base.
 */
public class BannerAd extends AdContainer {

    /**
     * The ad currently held; a new load destroys the previous one before replacing it, and
     * destroy() releases it.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Created anew by each load call; loadAd uses it without a null check, so load must run first.
     */
    public TTAdNative adNative;

    public boolean loaded = false;

    // Puts the rendered ad view into the container, creating the container when needed
    public static void addAdView(BannerAd ad, View view) {
        // If loadContainer still leaves frame null, a load error is reported instead of adding the
        // view; any exception while showing is reported the same way.
        try {
            // frame is null after destroy(), so a render arriving later gets a rebuilt container
            // here.
            if (ad.frame == null) {
                ad.loadContainer();
            }
            ViewGroup frame = ad.frame;
            if (frame == null) {
                ad.notifyListener(AdCallback.AD_BL_CODE_LOADERR);
            } else {
                // Both parents are forced visible, since a child view does not show inside a
                // hidden parent.
                if (frame.getVisibility() != View.VISIBLE) {
                    ad.frame.setVisibility(View.VISIBLE);
                }
                if (ad.container.getVisibility() != View.VISIBLE) {
                    ad.container.setVisibility(View.VISIBLE);
                }
                ad.frame.addView(view);
                ad.closeButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ad.notifyListener(AdCallback.AD_BL_CODE_LOADERR);
        }
    }

    @Override
    public void destroy() {
        try {
            // Exceptions from the SDK's destroy are swallowed, so destroy never throws.
            frame = null;
            if (this.expressAd != null) {
                this.expressAd.destroy();
            }
            this.expressAd = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void load(Context context) {
        this.context = context;
        try {
            // With "isad" false or absent, load returns without sending any status.
            if (!JsonUtil.getBoolean(AdSdk.instance.config, "isad", false)) {
                return;
            }
            TTAdManager adManager = CsjInitializer.instance.getAdManager();
            if (adManager == null) {
                notifyListener(AdCallback.AD_BL_CODE_LOADERR);
                return;
            }
            // No request is made unless the container was built; its absence is reported as a
            // container error.
            loadContainer();
            if (frame == null) {
                notifyListener(AdCallback.AD_BL_CODE_CONTAINER_ERR);
                return;
            }
            Glide.with(this.context);
            adNative = adManager.createAdNative(this.context);
            loadAd();
        } catch (Exception e) {
            notifyListener(AdCallback.AD_BL_CODE_LOADERR);
        }
    }

    public final void loadAd() {
        MapUtil.getString(params, "adcode", "");
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(MapUtil.getString(params, "adcode", ""))
                .setSupportDeepLink(true)
                .setAdCount(1);
        // Size defaults are 600 by 200; a missing or non-numeric value keeps the default, so
        // "width" = "720" gives 720 while "abc" leaves 600.
        int w = 600;
        try {
            Object val = params.get("width");
            if (val != null) w = Integer.parseInt(val.toString());
        } catch (Exception e) {
        }
        int h = 200;
        try {
            Object val = params.get("hight");
            if (val != null) h = Integer.parseInt(val.toString());
        } catch (Exception e) {
        }

        AdSlot adSlot = builder.setExpressViewAcceptedSize(w, h)
                .setImageAcceptedSize(640, 320).build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                if (listener != null) {
                    listener.onStatus(AdCallback.AD_BL_CODE_LOADERR);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Only the first ad is used, matching setAdCount(1); a null or empty list, or a
                // null first entry, reports a load error.
                if (list != null && list.size() != 0 && list.get(0) != null) {
                    try {
                        if (expressAd != null) {
                            expressAd.destroy();
                            expressAd = null;
                        }
                        expressAd = list.get(0);
                        // Status 1 is sent on load, before rendering. The view itself is added
                        // later in BannerInteractionListener.onRenderSuccess.
                        if (listener != null) {
                            listener.onStatus(AdCallback.AD_BL_CODE_LOADOK);
                        }
                        expressAd.setExpressInteractionListener(new BannerInteractionListener(BannerAd.this));
                        // context must be an Activity here; otherwise the cast throws and the
                        // catch below reports a load error.
                        expressAd.setDislikeCallback((Activity) context, new DislikeCallback(BannerAd.this));
                        if (expressAd.getInteractionType() == 4) {
                            expressAd.setDownloadListener(new BannerDownloadListener(BannerAd.this));
                        }
                        expressAd.render();
                    } catch (Exception e) {
                        if (listener != null) {
                            listener.onStatus(AdCallback.AD_BL_CODE_LOADERR);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onStatus(AdCallback.AD_BL_CODE_LOADERR);
                    }
                }
            }
        });
    }
}
