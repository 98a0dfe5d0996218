package app.ad.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

import app.ad.AdDestroyable;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks{
    public final AdSdk sdk;
    public ActivityTracker(AdSdk sdk){this.sdk=sdk;}

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Holds the last created, started or resumed activity. Pause and stop leave it unchanged.
        sdk.activity =activity;//初始化上下文
    }

    @Override
    public void onActivityStarted(Activity activity) {
        sdk.activity =activity;//初始化上下文
    }

    @Override
    public void onActivityResumed(Activity activity) {
        sdk.activity =activity;//初始化上下文
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        //这个方法在最后的做销毁用的，无论如何都会销毁
        String name = activity.getClass().getName();
        // Interstitials are keyed by activity class name, banners by class name, "#" and container.
        // Each removal has its own try, so one failure still lets the other run.
        try {
            AdDestroyable interstitial = sdk.interstitials.remove(name);
            if (interstitial != null) interstitial.destroy();
        } catch (Exception ignored) {}
        for (String key : new ArrayList<>(sdk.banners.keySet())) {
            try {
                if (key.startsWith(name + "#")) sdk.banners.remove(key).destroy();
            } catch (Exception ignored) {}
        }
    }
}
