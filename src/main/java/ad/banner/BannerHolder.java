/*
 * Holds the shared log tag, plus a banner's container and ad view as public mutable fields.
 */
package ad.banner;

import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * BannerView 控制器
 */
public class BannerHolder {

  public static final String TAG = "Banner2Controller";

  // Banner 视图容器
  public ViewGroup container;

  // 广告实例
  public UnifiedBannerView bannerView;

}
