package app.dialog;

import android.app.Dialog;
import android.content.Context;

import com.selrovio.eachtransfer.R;

/**
 * A dialog showing one layout in the app's dialog style.
 */
public class ManagedDialog extends Dialog {
    public ManagedDialog(Context context, int layoutId) {
        super(context, R.style.dialog);
        setContentView(layoutId);
    }
}
