/*
 * Closes the given managed dialog on click. The activity passed to the constructor is accepted but
 * is neither stored nor used.
 */
package app.listener;

import android.view.View;

import com.selrovio.eachtransfer.activity.MainActivity;

import app.dialog.ManagedDialog;

public class DismissClickListener implements View.OnClickListener {
    public final ManagedDialog dialog;

    public DismissClickListener(MainActivity activity, ManagedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
