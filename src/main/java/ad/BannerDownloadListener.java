/*
 * Receives app download events for one BannerAd through TTAppDownloadListener. Every callback body
 * is empty, so idle, progress, pause, failure, finish and install events all arrive and are
 * dropped.
 */
package ad;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download events of a banner whose interaction type is 4; none of them is acted on.
 */
public class BannerDownloadListener implements TTAppDownloadListener {
    public final BannerAd owner;

    public BannerDownloadListener(BannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onIdle() {
    }

    /**
     * totalBytes and currBytes are byte counts from the SDK. Nothing is stored between calls.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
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
