package ad.banner;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Splash download settings: the SDK's own confirm dialog is used unless USE_CUSTOM_DIALOG is set.
 */
public class AdSplashConfig {
    public static boolean USE_CUSTOM_DIALOG = false;
    public static DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = null;
}
