/*
 * Updates the send page from messages. On 1, obj is the finished group's type: its progress bar is
 * hidden and the next group starts. On 5, obj is the error text, which is shown with a fail
 * animation, and the page is marked finished.
 */
package app.ui.actions;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.selrovio.eachtransfer.R;
import com.selrovio.eachtransfer.fragment.SendFragment;

/** 发送端消息处理：1 一组发送完成，继续下一组；5 发送错误 **/
public class SendMessageHandler extends Handler {
    public final SendFragment fragment;

    public SendMessageHandler(SendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 1:
                // obj must be an Integer within progressBars' range; type 2 hides progressBars[2].
                fragment.progressBars[(Integer) msg.obj].setVisibility(View.GONE);
                SendFragment.sendNextFile(fragment);
                break;
            case 5:
                fragment.binding.sixthText.setText("发送错误:\n" + msg.obj);
                fragment.playAnimation(R.raw.fail, 0);
                // finished is set only on error in this handler.
                fragment.finished = true;
                break;
        }
    }
}
