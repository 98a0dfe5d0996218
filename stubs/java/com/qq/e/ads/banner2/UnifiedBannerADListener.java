/*
 * Stand-in for the GDT ad SDK's UnifiedBannerADListener (not the real SDK): the banner events the
 * app listens to. The stand-in banner calls onADReceive and onADExposure on load, onADClicked on a tap.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
