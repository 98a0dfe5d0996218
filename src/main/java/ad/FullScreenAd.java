/*
 * Loads one full-screen video ad through the ad SDK and shows it at once when its context still
 * leads to a live Activity. load checks the "isad" config flag and the SDK manager, then
 * loadFullScreenAd requests the ad for the "adcode" param; each outcome goes to callback through
 * notifyStatus. While the ad is on screen the shared flag Config.Cping is true, set on show and
 * reset on close. getActivity unwraps ContextWrapper base contexts to find that Activity.
 */
package ad;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.HashMap;
import java.util.Map;

import app.ad.AdCallback;
import app.ad.AdDestroyable;
import app.ad.Config;
import app.ad.bridge.CsjInitializer;
import app.ad.bridge.AdSdk;
import util.collection.MapUtil;
import util.json.JsonUtil;

public class FullScreenAd implements AdDestroyable {

    /**
     * Only "adcode" is read; a missing entry gives an empty code id.
     */
    public Map params = new HashMap();

    public AdCallback callback;

    public Context context = null;

    /**
     * Holds the loaded ad only until it is shown, then is set to null; it stays set only when no
     * live Activity was found at load time.
     */
    public TTFullScreenVideoAd fullScreenAd;

    public TTAdNative adNative;

    @Override
    public void destroy() {
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
        fullScreenAd = null;
    }

    public static Activity getActivity(Context context) {
        // Unwraps recursively: a ContextThemeWrapper around a live Activity returns that Activity,
        // one that is finishing or destroyed returns null, and a chain without an Activity ends in
        // null.
        if (context == null) {
            return null;
        }

        // Activity is itself a ContextWrapper, so this test must come first or the recursion would
        // unwrap past it.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return null;
            }
            return activity;
        }

        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public void load(Context context) {
        this.context = context;
        try {

            // With "isad" false or absent, load returns without notifying callback.
            if (!JsonUtil.getBoolean(AdSdk.instance.config, "isad", false)) {
                return;
            }
            TTAdManager ttAdManager = CsjInitializer.instance.getAdManager();
            if (ttAdManager == null) {
                notifyStatus(AdCallback.AD_CP_CODE_LOADERR);
                return;
            }
            //开始初始化csj
            Glide.with(this.context);
            adNative = ttAdManager.createAdNative(this.context);
            loadFullScreenAd();
        } catch (Exception ex) {
            notifyStatus(AdCallback.AD_CP_CODE_LOADERR);
        }

    }

    public void notifyStatus(int status) {
        if (callback != null) {
            callback.onStatus(status);
        }
    }

    public final void loadFullScreenAd() {
        String adCode = MapUtil.getString(params, "adcode", "");
        // The accepted express size is fixed at 500 by 500, whatever the params hold.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCode)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(500, 500)
                .build();
        // SDK errors and a null ad both report AD_CP_CODE_LOADERR.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("CsjCpBean", "Callback --> " + "onError: " + code + ", " + message);
                notifyStatus(AdCallback.AD_CP_CODE_LOADERR);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd full) {
                Log.e("CsjCpBean", "Callback --> " + "onFullScreenVideoAdLoad");
                if (full == null) {
                    notifyStatus(AdCallback.AD_CP_CODE_LOADERR);
                    return;
                }
                if (fullScreenAd != null) {
                    fullScreenAd = null;
                }
                fullScreenAd = full;
                full.toString();
                // The load success status is sent before the listeners are attached and before the
                // ad is shown.
                notifyStatus(AdCallback.AD_CP_CODE_LOADOK);
                fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Cping stays true until onAdClose sets it back to false.
                        Config.Cping = Boolean.TRUE;
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        Config.Cping = Boolean.FALSE;
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                full.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
                if (fullScreenAd != null) {
                    // The ad is shown only while the Activity behind context is neither finishing
                    // nor destroyed.
                    Activity activity = getActivity(context);
                    Boolean isshow;
                    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                        isshow = false;
                    } else {
                        isshow = true;
                    }
                    if (isshow) {
                        fullScreenAd.showFullScreenVideoAd(getActivity(context), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                        // The reference is dropped right after showing, so each loaded ad is shown
                        // at most once from here.
                        fullScreenAd = null;
                    }
                }
            }

            // Cache callbacks are ignored; the ad is shown from onFullScreenVideoAdLoad without
            // waiting for caching.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }
}
