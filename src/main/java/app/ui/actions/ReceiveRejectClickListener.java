/*
 * Handles the reject button. It broadcasts reject to the fragment's peers and then finishes the
 * activity, so the reply is sent before the screen closes.
 */
package app.ui.actions;

import android.view.View;

import com.selrovio.eachtransfer.fragment.ReceiveFragment;

public class ReceiveRejectClickListener implements View.OnClickListener {
    public final ReceiveFragment fragment;

    public ReceiveRejectClickListener(ReceiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //拒绝   发送拒绝指令
        fragment.server.broadcast("reject", fragment.peers);
        fragment.getActivity().finish();
    }
}
