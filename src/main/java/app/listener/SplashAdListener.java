/*
 * Connects the splash ad SDK's callbacks to GdtSplashActivity. Most events are only logged, while
 * click, dismissal and load failure change the activity's canJump flag or lead to its next() step.
 * On failure the splash stays on screen until at least the activity's minSplashTime has passed
 * since the static fetchSplashADTime, and only then is next() called.
 */
package app.listener;

import android.os.SystemClock;
import android.util.Log;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.selrovio.eachtransfer.activity.GdtSplashActivity;

import ad.banner.AdSplashConfig;

public class SplashAdListener implements SplashADListener {
    public final GdtSplashActivity activity;

    public SplashAdListener(GdtSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADClicked() {
        Log.i("AD_DEMO", "SplashADClicked");
        // While the ad is clicked through, canJump is cleared so the activity is marked as not yet
        // free to move on.
        this.activity.canJump = false;
    }

    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        GdtSplashActivity splashActivity = this.activity;
        // canJump is set before next() so the activity is allowed to move on when next() runs.
        splashActivity.canJump = true;
        splashActivity.next();
    }

    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.i("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp + ", eCPMLevel = " + GdtSplashActivity.splashAD.getECPMLevel() + ", ECPM: " + GdtSplashActivity.splashAD.getECPM() + ", testExtraInfo:" + GdtSplashActivity.splashAD.getExtraInfo().get("mp") + ", request_id:" + GdtSplashActivity.splashAD.getExtraInfo().get("request_id"));
        // The custom download-confirm listener is attached only when the static AdSplashConfig
        // switch is on.
        if (AdSplashConfig.USE_CUSTOM_DIALOG) {
            GdtSplashActivity.splashAD.setDownloadConfirmListener(AdSplashConfig.DOWNLOAD_CONFIRM_LISTENER);
        }
        // expireTimestamp is measured against elapsedRealtime. For example, an expiry 125000 ms
        // ahead gives 125 s, then 2 minutes and 125 - 120 = 5 seconds in the log.
        long remainingSeconds = (expireTimestamp - SystemClock.elapsedRealtime()) / 1000;
        long remainingMinutes = remainingSeconds / 60;
        Log.i("AD_DEMO", "加载成功,广告将在:" + remainingMinutes + "分" + (remainingSeconds - (60 * remainingMinutes)) + "秒后过期，请在此之前展示(showAd)");
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
    }

    @Override
    public void onNoAD(AdError adError) {
        String format = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", new Object[]{Integer.valueOf(adError.getErrorCode()), adError.getErrorMsg()});
        Log.i("AD_DEMO", format);
        // The same failure text is logged a second time from the activity's handler thread.
        this.activity.handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i("AD_DEMO", format);
            }
        });
        long elapsed = System.currentTimeMillis() - GdtSplashActivity.fetchSplashADTime;
        GdtSplashActivity splashActivity = this.activity;
        long minTime = splashActivity.minSplashTime;
        // For example, with minSplashTime 3000 ms and 1200 ms elapsed, next() runs after 1800 ms;
        // with 3500 ms elapsed, the delay is 0.
        long delay = elapsed > minTime ? 0L : minTime - elapsed;
        splashActivity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashAdListener.this.activity.next();
            }
        }, delay);
    }
}
