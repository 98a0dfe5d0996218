/*
 * Receives banner ad callbacks and logs each one under the tag shared through BannerHolder.
 */
package ad.banner;

import android.util.Log;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

/**
 * BannerAd 事件监听器
 */
public class BannerAdListener implements UnifiedBannerADListener {

  // 传入的 BannerHolder 未被使用
  public BannerAdListener(BannerHolder bannerHolder) {
  }

  @Override
  public void onADReceive() {
    Log.i(BannerHolder.TAG, "onADReceive");
  }

  @Override
  public void onADLeftApplication() {
    Log.i(BannerHolder.TAG, "onADLeftApplication");
  }

  @Override
  public void onADExposure() {
    Log.i(BannerHolder.TAG, "onADExposure");
  }

  @Override
  public void onADClosed() {
    Log.i(BannerHolder.TAG, "onADClosed");
  }

  /** 记录广告加载失败的错误码与错误信息 */
  @Override
  public void onNoAD(AdError error) {
    // The text is formatted with the device's default locale, and the message starts with
    // "onNoAD:" followed by the formatted text. A null error would throw on the getter calls.
    Log.i(
        BannerHolder.TAG,
        "onNoAD:"
            + String.format(
                Locale.getDefault(),
                "onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(),
                error.getErrorMsg()));
  }

  @Override
  public void onADClicked() {
  }
}
