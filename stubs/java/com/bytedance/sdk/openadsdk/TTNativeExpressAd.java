/*
 * Stand-in for the CSJ ad SDK's TTNativeExpressAd (not the real SDK): one plain banner view in a
 * solid colour. render() answers onRenderSuccess then onAdShow on the main looper; a click on the
 * view reports onAdClicked, a long click plays the dislike callback (shown, first option picked);
 * destroy() takes the view out of its parent and drops it. It never downloads anything.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private View view;
    private final float widthDp;
    private final float heightDp;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(View view, float widthDp, float heightDp) {
        this.view = view;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked(v, getInteractionType());
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (dislike == null) return false;
                dislike.onShow();
                dislike.onSelected(0, "", false);
                return true;
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** 2: the ad opens a page, so no download listener is needed. */
    public int getInteractionType() {
        return 2;
    }

    public void render() {
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                if (view == null || listener == null) return;
                listener.onRenderSuccess(view, widthDp, heightDp);
                listener.onAdShow(view, getInteractionType());
            }
        }, 0);
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        listener = null;
        dislike = null;
    }
}
