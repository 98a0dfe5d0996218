/*
 * Calls the stored GdtSplashActivity's hideSystemUi on every system UI visibility change and
 * ignores the visibility flags it receives.
 */
package app.listener;

import android.view.View;

import com.selrovio.eachtransfer.activity.GdtSplashActivity;

public final class SplashUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final GdtSplashActivity activity;

    public SplashUiVisibilityListener(GdtSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        this.activity.hideSystemUi();
    }
}
