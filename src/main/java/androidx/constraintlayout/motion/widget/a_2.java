package androidx.constraintlayout.motion.widget;

import android.app.Dialog;

import com.selrovio.eachtransfer.activity.AudioDisposeActivity;

/**
 * Project class (not part of ConstraintLayout): closes AudioDisposeActivity's loading dialog once
 * EditorInitThread has set up the editor. Runs on the main thread.
 */
public final class a_2 implements Runnable {
    public final Dialog dialog;
    public final AudioDisposeActivity activity;

    public a_2(Dialog dialog, AudioDisposeActivity activity) {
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
