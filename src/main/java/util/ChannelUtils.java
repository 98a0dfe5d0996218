package util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import app.ad.bridge.AdSdk;

public class ChannelUtils {
    public static int channelCode = 0;

    /** The CHANNEL_TITLE meta-data of the manifest, or "" when it is missing. */
    public static String getChannel(Context context) {
        try {
            String channel = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("CHANNEL_TITLE");
            return channel == null ? "" : channel;
        } catch (Exception e) {
            return "";
        }
    }

    /** Shows the interstitial once a transfer has finished, unless the screen is already gone. */
    public static void onTransferComplete(Activity activity) {
        if (activity != null) AdSdk.instance.loadInterstitial(activity);
    }
}
