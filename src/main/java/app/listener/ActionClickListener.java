/*
 * Routes a click to one of three actions, chosen by which constructor built the listener:
 * dismissing a dialog, reading a list row's adapter position, or showing a toast and opening this
 * app's system settings page. Each constructor sets a mode number and the matching target object
 * together. onClick casts target back according to mode, so the two must always agree.
 */
package app.listener;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.selrovio.eachtransfer.adapter.AudioJointAdapter;

import kotlin.jvm.internal.Intrinsics;

import popup.ToastPopup;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 means target is a Dialog, 1 an AudioJointAdapter.ViewHolder, 2 a ToastPopup; onClick sends
     * any mode other than 0 or 1 to the ToastPopup branch.
     */
    public final int mode;
    public final Object target;

    public ActionClickListener(Dialog dialog) {
        this.mode = 0;
        this.target = dialog;
    }

    public ActionClickListener(AudioJointAdapter.ViewHolder viewHolder) {
        this.mode = 1;
        this.target = viewHolder;
    }

    public ActionClickListener(ToastPopup popup) {
        this.mode = 2;
        this.target = popup;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Dialog dialog = (Dialog) target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            case 1:
                AudioJointAdapter.ViewHolder holder = (AudioJointAdapter.ViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "$views");
                holder.getAdapterPosition();
                break;
            default:
                ToastPopup popup = (ToastPopup) target;
                Intrinsics.checkNotNullParameter(popup, "$this_apply");
                Toast.makeText(popup.context.getApplicationContext(), "请找到桌面快捷方式权限打开", Toast.LENGTH_SHORT).show();
                // ACTION_APPLICATION_DETAILS_SETTINGS with a "package" URI built from the popup
                // context's own package name opens the system details screen for this app, where
                // the user can grant the permission the toast asks for.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", popup.context.getPackageName(), null));
                popup.context.startActivity(intent);
                break;
        }
    }
}
