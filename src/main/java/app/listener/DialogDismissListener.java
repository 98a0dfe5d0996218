package app.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovio.eachtransfer.activity.AudioDisposeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every mode dismisses the same bottom sheet. Values other than 0 to 3 take the default branch,
 * which has the same effect.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog dialog;

    public DialogDismissListener(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                AppCompatDialog dialog = this.dialog;
                int type = AudioDisposeActivity.defaultType;
                // This check throws if the dialog is null, before dismiss is reached.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            case 1:
                AppCompatDialog dialog2 = this.dialog;
                int type2 = AudioDisposeActivity.defaultType;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                break;
            case 2:
                AppCompatDialog dialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                dialog3.dismiss();
                break;
            case 3:
                AppCompatDialog dialog4 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog4, "$dialog");
                dialog4.dismiss();
                break;
            default:
                AppCompatDialog dialog5 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog5, "$dialog");
                dialog5.dismiss();
                break;
        }
    }
}
