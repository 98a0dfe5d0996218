/*
 * Handles the consent dialog's agree button: it closes the dialog, stores a true consent flag
 * under the splash screen's key, then starts SDK setup on that screen.
 */
package app.listener;

import android.view.View;

import com.selrovio.eachtransfer.activity.SplashActivity;

import util.ConsentDialog;
import util.PrivacyConsent;

public class AgreeClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final ConsentDialog dialog;

    public AgreeClickListener(SplashActivity activity, ConsentDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PrivacyConsent.save(activity, activity.consentKey, true);
        activity.initSdks();
    }
}
