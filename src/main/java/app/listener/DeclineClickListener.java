/*
 * Handles the consent dialog's decline button: it closes the dialog, stores a false consent flag
 * under the splash screen's key, and finishes that screen without starting any SDK.
 */
package app.listener;

import android.view.View;

import com.selrovio.eachtransfer.activity.SplashActivity;

import util.ConsentDialog;
import util.PrivacyConsent;

public class DeclineClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final ConsentDialog dialog;

    public DeclineClickListener(SplashActivity activity, ConsentDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PrivacyConsent.save(activity, activity.consentKey, false);
        activity.finish();
    }
}
