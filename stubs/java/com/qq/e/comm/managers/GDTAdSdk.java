/*
 * Stand-in for the GDT ad SDK's GDTAdSdk (not the real SDK): start makes no network request and
 * answers onStartSuccess on the main looper.
 */
package com.qq.e.comm.managers;

import android.os.Handler;
import android.os.Looper;

public class GDTAdSdk {

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void start(final OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStartSuccess();
            }
        });
    }
}
