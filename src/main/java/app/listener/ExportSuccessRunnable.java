/*
 * Puts a processing dialog into its finished state from a posted task. Each mode writes a success
 * message into the description. The message is built from a mode-specific prefix, the activity's
 * export directory and the export name. Each mode then makes the dialog cancelable and shows its
 * completion label. Mode 0 also fills the progress bar to 100, and the other modes leave the bar
 * as it was. Mode 2 appends the name alone, while every other mode adds a .wav extension.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrovio.eachtransfer.R;
import com.selrovio.eachtransfer.activity.AudioDisposeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Puts the dialog into its finished state after processing. The mode picks the message prefix.
 */
public final class ExportSuccessRunnable implements Runnable {
    /**
     * Dialog holding the progress bar, description and completion label that run updates.
     */
    public final Dialog dialog;
    /**
     * Supplies exportDirectory, which is read when run builds the message, not when this task is
     * created.
     */
    public final AudioDisposeActivity activity;
    /**
     * File name without a directory; mode 2 uses it as given, and the other modes append .wav.
     */
    public final String exportName;
    // Selects which processing result message is shown
    public final int mode;

    @Override
    public final void run() {
        String name;
        Dialog dialog = this.dialog;
        // Cases 0 to 5 return; case 6 and any other value fall through to the final branch after
        // the switch.
        switch (this.mode) {
            case 0: {
                AudioDisposeActivity audioDisposeActivity = this.activity;
                // Directory and name are joined with no separator added, so any separator has to
                // come from exportDirectory itself; for example directory /x/ and name a give
                // /x/a.wav.
                name = this.exportName;
                // These checks throw before any view is touched if the dialog, the activity or the
                // name is null.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(audioDisposeActivity, "this$0");
                Intrinsics.checkNotNullParameter(name, "$exportName");
                ((ProgressBar)dialog.findViewById(R.id.pb_dl_derive_progress)).setProgress(100);
                ((TextView)dialog.findViewById(R.id.tv_dl_derive_desc)).setText("\u5206\u79bb\u6210\u529f\uff0c\u8def\u5f84\uff1a" + audioDisposeActivity.exportDirectory + name + ".wav");
                // The dialog can be dismissed only from here on. The completion label is then made
                // visible.
                dialog.setCancelable(true);
                dialog.findViewById(R.id.tv_dl_derive_complete).setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                AudioDisposeActivity audioDisposeActivity = this.activity;
                name = this.exportName;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(audioDisposeActivity, "this$0");
                Intrinsics.checkNotNullParameter(name, "$exportName");
                ((TextView)dialog.findViewById(R.id.tv_dl_derive_desc)).setText("\u8bbe\u7f6e\u73af\u5883\u6210\u529f\uff0c\u8def\u5f84\uff1a" + audioDisposeActivity.exportDirectory + name + ".wav");
                // From mode 1 on, the progress bar is not set here, so it keeps whatever value
                // earlier progress updates left.
                dialog.setCancelable(true);
                dialog.findViewById(R.id.tv_dl_derive_complete).setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                AudioDisposeActivity audioDisposeActivity = this.activity;
                name = this.exportName;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(audioDisposeActivity, "this$0");
                Intrinsics.checkNotNullParameter(name, "$exportName");
                ((TextView)dialog.findViewById(R.id.tv_dl_derive_desc)).setText("\u5bfc\u51fa\u6210\u529f\uff0c\u8def\u5f84\uff1a" + audioDisposeActivity.exportDirectory + name);
                dialog.setCancelable(true);
                dialog.findViewById(R.id.tv_dl_derive_complete).setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                AudioDisposeActivity audioDisposeActivity = this.activity;
                name = this.exportName;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(audioDisposeActivity, "this$0");
                Intrinsics.checkNotNullParameter(name, "$exportName");
                ((TextView)dialog.findViewById(R.id.tv_dl_derive_desc)).setText("\u964d\u566a\u6210\u529f\uff0c\u8def\u5f84\uff1a" + audioDisposeActivity.exportDirectory + name + ".wav");
                dialog.setCancelable(true);
                dialog.findViewById(R.id.tv_dl_derive_complete).setVisibility(View.VISIBLE);
                return;
            }
            case 4: {
                AudioDisposeActivity audioDisposeActivity = this.activity;
                name = this.exportName;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(audioDisposeActivity, "this$0");
                Intrinsics.checkNotNullParameter(name, "$exportName");
                ((TextView)dialog.findViewById(R.id.tv_dl_derive_desc)).setText("\u8bbe\u7f6e\u58f0\u573a\u6210\u529f\uff0c\u8def\u5f84\uff1a" + audioDisposeActivity.exportDirectory + name + ".wav");
                dialog.setCancelable(true);
                dialog.findViewById(R.id.tv_dl_derive_complete).setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                AudioDisposeActivity audioDisposeActivity = this.activity;
                name = this.exportName;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(audioDisposeActivity, "this$0");
                Intrinsics.checkNotNullParameter(name, "$exportName");
                ((TextView)dialog.findViewById(R.id.tv_dl_derive_desc)).setText("\u53d8\u901f\u53d8\u8c03\u6210\u529f\uff0c\u8def\u5f84\uff1a" + audioDisposeActivity.exportDirectory + name + ".wav");
                dialog.setCancelable(true);
                dialog.findViewById(R.id.tv_dl_derive_complete).setVisibility(View.VISIBLE);
                return;
            }
            case 6: 
        }
        // Reached for mode 6 and for any mode outside 0 to 6, all of which show this last message.
        AudioDisposeActivity audioDisposeActivity = this.activity;
        name = this.exportName;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(audioDisposeActivity, "this$0");
        Intrinsics.checkNotNullParameter(name, "$exportName");
        ((TextView)dialog.findViewById(R.id.tv_dl_derive_desc)).setText("\u53d8\u58f0\u6210\u529f\uff0c\u8def\u5f84\uff1a" + audioDisposeActivity.exportDirectory + name + ".wav");
        dialog.setCancelable(true);
        dialog.findViewById(R.id.tv_dl_derive_complete).setVisibility(View.VISIBLE);
    }

    /**
     * Only stores its arguments; nothing is read from the activity until run executes.
     */
    public ExportSuccessRunnable(Dialog dialog, AudioDisposeActivity audioDisposeActivity, String exportName, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = audioDisposeActivity;
        this.exportName = exportName;
    }
}
