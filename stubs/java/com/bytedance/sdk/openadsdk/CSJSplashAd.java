/*
 * Stand-in for the CSJ ad SDK's CSJSplashAd (not the real SDK): one plain splash view in a solid
 * colour. Once the app sets its SplashAdListener it reports onSplashAdShow, then after a countdown
 * of about 3 s onSplashAdClose (close type 2, countdown over), as the real splash ends by itself; a
 * tap on the view reports onSplashAdClick. All on the main looper; nothing is downloaded.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class CSJSplashAd {
    private final View view;
    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(View view) {
        this.view = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSplashAdClick(CSJSplashAd.this);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    /** 2: the ad opens a page, so no download listener is needed. */
    public int getInteractionType() {
        return 2;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashAdListener(final SplashAdListener splashListener) {
        if (listener != null) return;
        listener = splashListener;
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                splashListener.onSplashAdShow(CSJSplashAd.this);
            }
        }, 0);
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                splashListener.onSplashAdClose(CSJSplashAd.this, 2);
            }
        }, 3000);
    }
}
