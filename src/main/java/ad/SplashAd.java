/*
 * Shows a splash ad over the whole activity by replacing its content view with a white FrameLayout
 * and loading the ad into it. load checks the "isad" flag and the SDK manager, builds the
 * container, queues the timeout message on SplashHandler, measures the screen, then loadSplash
 * requests the ad with this object as the SDK listener. Load and render results arrive in the
 * onSplash callbacks and the timeout in handleMsg, and each reports a status to callback. Once a
 * render succeeds, the ad's show, click and close events are forwarded as statuses too.
 */
package ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import java.util.HashMap;
import java.util.Map;

import app.ad.AdCallback;
import app.ad.SplashLoader;
import app.ad.bridge.CsjInitializer;
import app.ad.bridge.AdSdk;
import util.collection.MapUtil;
import util.json.JsonUtil;

/**
 * Splash ad that takes over the activity's content view under a 3 second timeout. loadDone keeps
 * the timeout quiet once the SDK has answered, and finished makes an answer after the timeout go
 * unheard.
 */
public class SplashAd implements SplashLoader, SplashHandler.MessageListener, TTAdNative.CSJSplashAdListener {

    /**
     * SplashHandler holds this object only weakly, so a pending timeout message does not keep it
     * reachable.
     */
    public final SplashHandler handler = new SplashHandler(this);
    public AdCallback callback;
    public Map params = new HashMap();
    public Activity activity;
    public TTAdNative adNative;
    public FrameLayout container;
    /**
     * Set by the first load or render result, or by the timeout itself.
     */
    public boolean loadDone;
    public boolean finished = false;
    /**
     * Screen size in pixels, used as the accepted image size; the Dp fields below hold the same
     * size in dp for the express view.
     */
    public int screenWidth;
    public int screenHeight;
    public float widthDp;
    public float heightDp;

    /**
     * Used by the shown ad's listener; finished is set but not checked, so every show, click and
     * close event is still reported.
     */
    public static void notifyFinish(SplashAd splashAd, int status) {
        splashAd.finished = true;
        if (splashAd.callback != null) {
            splashAd.callback.onStatus(status);
        }
    }

    public void load(Activity activity) {
        // With "isad" false or absent, load returns without a status and without touching the
        // activity.
        if (!JsonUtil.getBoolean(AdSdk.instance.config, "isad", false)) {
            return;
        }
        TTAdManager ttAdManager = CsjInitializer.instance.getAdManager();
        if (ttAdManager == null) {
            notifyStatus(AdCallback.AD_KP_CODE_LOADERR);
            return;
        }
        this.activity = activity;
        try {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            container = new FrameLayout(activity);
            container.setLayoutParams(layoutParams);
            container.setBackgroundColor(Color.WHITE);
            // The content view is replaced before the request, so the activity shows the white
            // container while waiting.
            activity.setContentView(container);
            adNative = ttAdManager.createAdNative(this.activity);
            // Times out the load after 3 seconds
            handler.sendEmptyMessageDelayed(1, 3000);
            // screenHeight adds the status bar height when the android dimen exists: for example
            // 2340 px plus 63 px gives 2403.
            DisplayMetrics dm = this.activity.getApplicationContext().getResources().getDisplayMetrics();
            this.screenWidth = dm.widthPixels;
            float heightPixels = this.activity.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
            int resId = this.activity.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            this.screenHeight = (int) (heightPixels + (resId > 0 ? this.activity.getApplicationContext().getResources().getDimensionPixelSize(resId) : 0));
            float density = activity.getResources().getDisplayMetrics().density;
            // A density of zero or less falls back to 1 to avoid dividing by zero. At density
            // 2.75, 1080 px gives 392.7 dp and widthDp 393.2, keeping the fraction, while 2403 px
            // gives 873.8 dp and heightDp is cut to 874.
            float presentWidth = activity.getResources().getDisplayMetrics().widthPixels / (density > 0 ? density : 1);
            //原始尺寸转化为dp
            this.widthDp = presentWidth + 0.5f;
            density = activity.getResources().getDisplayMetrics().density;
            float presentHeight = screenHeight / ((density > 0 ? density : 1));
            this.heightDp = (int) (presentHeight + 0.5f);

            loadSplash();
        } catch (Exception e) {
            notifyStatus(AdCallback.AD_KP_CODE_LOADERR);
            e.getMessage();
        }

    }

    public final void loadSplash() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(MapUtil.getString(params, "adcode", ""))
                .setSupportDeepLink(true)
                //单位 px
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .build();
        MapUtil.getString(params, "adcode", "");
        // The SDK gets its own 3000 ms timeout alongside the handler's.
        adNative.loadSplashAd(adSlot, this, 3000);
    }

    /**
     * finished is set before the callback runs, so any later load or render result is dropped by
     * the checks in those callbacks.
     */
    public final void notifyStatus(int status) {
        finished = true;
        if (callback != null) {
            callback.onStatus(status);
        }

    }

    @Override
    public void handleMsg(Message msg) {
        // Only message 1 is the timeout. It reports status 2 once, unless a load or render result
        // has already set loadDone.
        if (msg.what == 1) {
            if (!loadDone) {
                loadDone = true;
                notifyStatus(AdCallback.AD_KP_CODE_LOADERR);
            }
        }
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        // A result arriving after the timeout or an earlier result has finished the load is
        // ignored.
        if (finished) {
            return;
        }
        loadDone = true;
        notifyStatus(AdCallback.AD_KP_CODE_LOADERR);
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        if (finished) {
            return;
        }
        loadDone = true;
        notifyStatus(AdCallback.AD_KP_CODE_LOADERR);
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        if (finished) {
            return;
        }
        loadDone = true;
        // loadDone is set before the null checks, so the timeout stays quiet even when these fail.
        if (ad == null) {
            notifyStatus(AdCallback.AD_KP_CODE_LOADERR);
            return;
        }
        View view = ad.getSplashView();
        if (view == null) {
            notifyStatus(AdCallback.AD_KP_CODE_LOADERR);
            return;
        }
        // The pending timeout message is removed only here; on failure paths it still fires but
        // finds loadDone set.
        handler.removeCallbacksAndMessages(null);
        notifyStatus(AdCallback.AD_KP_CODE_LOADOK);
        // Any earlier child is removed so the container holds only the splash view.
        container.removeAllViews();
        container.addView(view);
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new SplashDownloadListener());
        }
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                notifyFinish(SplashAd.this, AdCallback.AD_KP_CODE_SHOW);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                notifyFinish(SplashAd.this, AdCallback.AD_KP_CODE_CLICK);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                notifyFinish(SplashAd.this, AdCallback.AD_KP_CODE_SKIP);
            }
        });
    }

    /**
     * Records in started whether a download has reported progress; every other download event is
     * ignored.
     */
    public static class SplashDownloadListener implements TTAppDownloadListener {
        public boolean started = false;

        public SplashDownloadListener() {
        }

        @Override
        public void onIdle() {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!this.started) {
                this.started = true;
            }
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
    }

    /**
     * Nothing happens on load success; the view is shown only once rendering succeeds.
     */
    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

    }

}
