/*
 * Turns receive-side status messages into UI changes on the thread whose looper this Handler is
 * bound to. A what of 0 shows msg.obj as the status text and starts the wifi animation once. Codes
 * 4 and 5 are only logged. Code 6 clears the status, plays the success animation, sets
 * remoteExited and calls ChannelUtils.onTransferComplete. Any other code is logged and ignored.
 */
package app.ui.actions;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.selrovio.eachtransfer.R;
import util.ChannelUtils;
import com.selrovio.eachtransfer.fragment.ReceiveFragment;

public class ReceiveMessageHandler extends Handler {
    public final ReceiveFragment fragment;

    public ReceiveMessageHandler(ReceiveFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("")
    @Override
    public void handleMessage(@NonNull Message msg) {
        Log.e("startReceive", String.valueOf(msg.what));

        switch (msg.what) {
                case 0:
                    // The active flag means only the first 0 message updates the text and starts
                    // the animation; later ones change nothing while active stays true.
                    if (!  fragment.active) {
                        fragment.binding.statusView.setText(msg.obj+"");
                        ReceiveFragment.playAnimation(fragment, R.raw.wifi, 9999);
                        fragment.active = true;
                    }
                    break;
                case 4:
                    Log.e("startReceive","");
                    break;
                case 5:
                    Log.e("startReceive","");
                    break;
                case 6:
                    fragment.binding.statusView.setText("");
                    ReceiveFragment.playAnimation(fragment, R.raw.success, 0);
                    fragment.remoteExited = true;

                    ChannelUtils.onTransferComplete(fragment.getActivity());
                    break;


            }

    }
}
