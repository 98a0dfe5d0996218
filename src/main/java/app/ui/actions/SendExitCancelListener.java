/*
 * Click handler with an empty body; the fragment passed in is not stored.
 */
package app.ui.actions;

import android.view.View;

import com.selrovio.eachtransfer.fragment.SendFragment;

/** 取消退出，继续传输 **/
public class SendExitCancelListener implements View.OnClickListener {
    public SendExitCancelListener(SendFragment fragment) {
    }

    @Override
    public void onClick(View v) {
    }
}
