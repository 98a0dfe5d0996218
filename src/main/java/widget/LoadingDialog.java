/*
 * The image is a drawable resource id and the message is shown as given.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovio.eachtransfer.R;

/** 加载中对话框：图片加一行说明，不可取消 **/
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message, int imageId) {
        super(context, R.style.dialog);
        // The layout must be set before the findViewById calls below, or they return null and the
        // casts' calls throw NullPointerException.
        setContentView(R.layout.dialog_loading);
        ((ImageView) findViewById(R.id.loadingImage)).setImageResource(imageId);
        ((TextView) findViewById(R.id.loadingText)).setText(message);
        setCancelable(false);
    }
}
