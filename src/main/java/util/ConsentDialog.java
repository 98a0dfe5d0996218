package util;

import android.app.Dialog;
import android.content.Context;

import com.selrovio.eachtransfer.R;

/**
 * The consent dialog on layout dialog_privacy. Its views exist once the constructor returns; it
 * closes only through its own buttons.
 */
public class ConsentDialog extends Dialog {

    public ConsentDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
    }
}
