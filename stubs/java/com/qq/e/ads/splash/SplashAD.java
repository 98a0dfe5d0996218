/*
 * Stand-in for the GDT ad SDK's SplashAD (not the real SDK). fetchAndShowIn makes no network
 * request: on the main looper it reports onADLoaded (expiring in 30 min, elapsedRealtime clock),
 * puts one plain view in a solid colour in the given container, reports onADPresent and onADExposure,
 * ticks each second of a 3 s countdown and then reports onADDismissed, as the real splash ends by
 * itself; a tap reports onADClicked. It has no bidding data and downloads nothing.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.HashMap;
import java.util.Map;

public class SplashAD {
    private static final long COUNTDOWN_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final SplashADListener listener;

    /** fetchDelay is not needed: the answer is posted at once. */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        final View ad = new View(context);
        ad.setBackgroundColor(Color.GRAY);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
                container.removeAllViews();
                container.addView(ad, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onADPresent();
                listener.onADExposure();
            }
        });
        for (long left = COUNTDOWN_MS; left > 0; left -= 1000) {
            final long millisUntilFinished = left;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onADTick(millisUntilFinished);
                }
            }, COUNTDOWN_MS - left);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onADDismissed();
            }
        }, COUNTDOWN_MS);
    }

    public String getECPMLevel() {
        return "";
    }

    public int getECPM() {
        return -1;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
