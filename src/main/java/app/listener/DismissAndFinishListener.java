/*
 * On click, dismisses the given ManagedDialog and then finishes the MainActivity, in that order.
 */
package app.listener;

import android.view.View;

import com.selrovio.eachtransfer.activity.MainActivity;

import app.dialog.ManagedDialog;

public class DismissAndFinishListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ManagedDialog dialog;

    public DismissAndFinishListener(MainActivity activity, ManagedDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
