/*
 * Updates a processing dialog from a posted task, doing one action per mode. For modes 0 to 12 the
 * stored object is a Dialog. Odd modes set its progress bar to the code. Even modes write a
 * message ending in the code into its description, make it cancelable and show its completion
 * label. Mode 13, set by the font-callback constructor, reports the code as a failed font
 * retrieval. Any mode not from 0 to 12 ends at the font-callback cast, so a Dialog has to come
 * with a mode from 0 to 12.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.selrovio.eachtransfer.R;

import kotlin.jvm.internal.Intrinsics;

public final class ExportStatusRunnable implements Runnable {
    // Even modes below 13 show a failure message, odd ones update progress, 13 notifies a font callback
    public final int mode;
    /**
     * A Dialog for modes 0 to 12 or a font callback for mode 13; run casts it according to mode.
     */
    public final Object dialog;

    /**
     * Progress value for odd modes, error code appended to the message for even modes, failure
     * reason for mode 13.
     */
    public final int code;

    @Override
    public final void run() {
        int code = this.code;
        // Cases 0 to 12 each return; case 13 and any unlisted mode drop out of the switch to the
        // callback code.
        switch (this.mode) {
            case 0: {
                Dialog dialog = (Dialog)this.dialog;
                // Throws if the dialog is null, before any view is looked up.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((TextView)dialog.findViewById(R.id.tv_dl_derive_desc)).setText("\u5206\u79bb\u5931\u8d25\uff0cErrCode\uff1a" + code);
                // Only the failure modes make the dialog cancelable and reveal the completion
                // label. The progress modes leave both unchanged.
                dialog.setCancelable(true);
                dialog.findViewById(R.id.tv_dl_derive_complete).setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                Dialog dialog = (Dialog)this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((ProgressBar)dialog.findViewById(R.id.pb_dl_derive_progress)).setProgress(code);
                return;
            }
            case 2: {
                Dialog dialog = (Dialog)this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((TextView)dialog.findViewById(R.id.tv_dl_derive_desc)).setText("\u8bbe\u7f6e\u73af\u5883\u5931\u8d25\uff0cErrCode\uff1a" + code);
                // Every even mode from 0 to 12 repeats these same steps and differs only in the
                // message text.
                dialog.setCancelable(true);
                dialog.findViewById(R.id.tv_dl_derive_complete).setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                Dialog dialog = (Dialog)this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((ProgressBar)dialog.findViewById(R.id.pb_dl_derive_progress)).setProgress(code);
                return;
            }
            case 4: {
                Dialog dialog = (Dialog)this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((TextView)dialog.findViewById(R.id.tv_dl_derive_desc)).setText("\u5bfc\u51fa\u5931\u8d25\uff0cCode\uff1a" + code);
                dialog.setCancelable(true);
                dialog.findViewById(R.id.tv_dl_derive_complete).setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                Dialog dialog = (Dialog)this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((ProgressBar)dialog.findViewById(R.id.pb_dl_derive_progress)).setProgress(code);
                return;
            }
            case 6: {
                Dialog dialog = (Dialog)this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((TextView)dialog.findViewById(R.id.tv_dl_derive_desc)).setText("\u964d\u566a\u5931\u8d25\uff0cErrCode\uff1a" + code);
                dialog.setCancelable(true);
                dialog.findViewById(R.id.tv_dl_derive_complete).setVisibility(View.VISIBLE);
                return;
            }
            case 7: {
                Dialog dialog = (Dialog)this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((ProgressBar)dialog.findViewById(R.id.pb_dl_derive_progress)).setProgress(code);
                return;
            }
            case 8: {
                Dialog dialog = (Dialog)this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((TextView)dialog.findViewById(R.id.tv_dl_derive_desc)).setText("\u8bbe\u7f6e\u58f0\u573a\u5931\u8d25\uff0cErrCode\uff1a" + code);
                dialog.setCancelable(true);
                dialog.findViewById(R.id.tv_dl_derive_complete).setVisibility(View.VISIBLE);
                return;
            }
            case 9: {
                Dialog dialog = (Dialog)this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((ProgressBar)dialog.findViewById(R.id.pb_dl_derive_progress)).setProgress(code);
                return;
            }
            case 10: {
                Dialog dialog = (Dialog)this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((TextView)dialog.findViewById(R.id.tv_dl_derive_desc)).setText("\u53d8\u901f\u53d8\u8c03\u5931\u8d25\uff0cErrCode\uff1a" + code);
                dialog.setCancelable(true);
                dialog.findViewById(R.id.tv_dl_derive_complete).setVisibility(View.VISIBLE);
                return;
            }
            case 11: {
                Dialog dialog = (Dialog)this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((ProgressBar)dialog.findViewById(R.id.pb_dl_derive_progress)).setProgress(code);
                return;
            }
            case 12: {
                Dialog dialog = (Dialog)this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((TextView)dialog.findViewById(R.id.tv_dl_derive_desc)).setText("\u53d8\u58f0\u5931\u8d25\uff0cErrCode\uff1a" + code);
                dialog.setCancelable(true);
                dialog.findViewById(R.id.tv_dl_derive_complete).setVisibility(View.VISIBLE);
                return;
            }
            case 13: 
        }
        // Reached for mode 13; the stored object has to be a font callback, or this cast throws
        // ClassCastException.
        ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback)this.dialog;
        // The code is passed on unchanged as the failure reason.
        fontCallback.onFontRetrievalFailed(code);
    }

    /**
     * Builds the mode 13 form, which only forwards the code to the font callback.
     */
    public ExportStatusRunnable(ResourcesCompat.FontCallback dialog, int code) {
        this.mode = 13;
        this.dialog = dialog;
        this.code = code;
    }

    /**
     * The mode is stored as given, and it decides both how the object is cast in run and what the
     * code means.
     */
    public ExportStatusRunnable(Dialog dialog, int code, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.code = code;
    }
}
