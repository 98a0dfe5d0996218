/*
 * Receives the ad SDK start result: success does nothing, and a failure only logs the exception
 * text. The activity argument is not kept.
 */
package app.listener;

import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;
import com.selrovio.eachtransfer.activity.SplashActivity;

public class GdtStartListener implements GDTAdSdk.OnStartListener {

    public GdtStartListener(SplashActivity activity) {
    }

    @Override
    public void onStartSuccess() {
    }

    @Override
    public void onStartFailed(Exception e) {
        Log.e("gdt onStartFailed:", e.toString());
    }
}
