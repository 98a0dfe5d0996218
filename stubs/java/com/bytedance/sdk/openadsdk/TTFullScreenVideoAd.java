/*
 * Stand-in for the CSJ ad SDK's TTFullScreenVideoAd (not the real SDK): in place of a video, one
 * plain view in a solid colour laid over the activity's content. Showing it reports onAdShow; after
 * about 3 s it reports onVideoComplete; a tap closes it (onSkippedVideo first if still "playing",
 * then onAdClose) and removes the view. All callbacks run on the main looper; nothing is downloaded.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class TTFullScreenVideoAd {
    private final View view;
    private FullScreenVideoAdInteractionListener listener;
    private boolean complete;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(View view) {
        this.view = view;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
        if (activity == null || view.getParent() != null) return;
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) view.getParent()).removeView(view);
                if (listener == null) return;
                if (!complete) listener.onSkippedVideo();
                listener.onAdClose();
            }
        });
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdShow();
            }
        }, 0);
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                if (view.getParent() == null || complete) return;
                complete = true;
                if (listener != null) listener.onVideoComplete();
            }
        }, 3000);
    }
}
