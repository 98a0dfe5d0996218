/*
 * Stand-in for the GDT ad SDK's UnifiedBannerView (not the real SDK): a FrameLayout that, on
 * loadAD, fills itself with one plain view in a solid colour (so the ad takes the size the app lays
 * the banner out at) and reports onADReceive then onADExposure on the main looper, with no network;
 * a tap reports onADClicked. It does not refresh; destroy() removes its views.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /** The interval is not used: the stand-in shows one ad and never refreshes. */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                View ad = new View(getContext());
                ad.setBackgroundColor(Color.LTGRAY);
                ad.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                removeAllViews();
                addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                listener.onADReceive();
                listener.onADExposure();
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
