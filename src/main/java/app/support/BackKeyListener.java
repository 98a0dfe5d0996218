/*
 * Closes a dialog and finishes a given activity when the back key reaches that dialog, consuming
 * the key so the dialog's own back handling does not run.
 */
package app.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements android.content.DialogInterface.OnKeyListener {
    public final int type;
    public final Dialog dialog;
    public final Activity activity;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Both branches run the same steps, so any type value gives the same behaviour.
        switch (this.type) {
            case 0: {
                Dialog dialog = this.dialog;
                Activity activity = this.activity;
                // The key is read from the event rather than the keyCode argument, and any other
                // key returns false so the dialog handles it as usual.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //真正屏蔽按键的代码
                    dialog.dismiss();
                    activity.finish();
                    return true;
                } else {
                    return false;
                }
            }
            default: {
                Dialog dialog = this.dialog;
                Activity activity = this.activity;
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //真正屏蔽按键的代码
                    dialog.dismiss();
                    activity.finish();
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    public BackKeyListener(Dialog dialog, Activity activity, int type) {
        this.type = type;
        this.dialog = dialog;
        this.activity = activity;
    }
}
