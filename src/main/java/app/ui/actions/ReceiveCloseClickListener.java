/*
 * Closes the hosting activity when the close button is pressed; the fragment must still be
 * attached, because getActivity is used without a null check.
 */
package app.ui.actions;

import android.view.View;

import com.selrovio.eachtransfer.fragment.ReceiveFragment;

/** close 关闭当前页面 **/
public class ReceiveCloseClickListener implements View.OnClickListener {
    public final ReceiveFragment fragment;

    public ReceiveCloseClickListener(ReceiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
