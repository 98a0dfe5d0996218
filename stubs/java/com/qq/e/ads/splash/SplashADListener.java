/*
 * Stand-in for the GDT ad SDK's SplashADListener (not the real SDK): the splash events the app
 * listens to. The stand-in SplashAD calls onADLoaded, onADPresent, onADExposure, onADTick each
 * second and onADDismissed when its countdown ends, onADClicked on a tap; never onNoAD.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
