package app.listener;

import android.app.Dialog;

import com.selrovio.eachtransfer.activity.AudioDisposeActivity;

/**
 * Closes AudioDisposeActivity's loading dialog once
 * EditorInitThread has set up the editor. Runs on the main thread.
 */
public final class EditorReadyRunnable implements Runnable {
    public final Dialog dialog;
    public final AudioDisposeActivity activity;

    public EditorReadyRunnable(Dialog dialog, AudioDisposeActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
