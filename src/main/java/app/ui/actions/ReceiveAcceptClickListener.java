/*
 * Handles the receiver's accept button. It starts ReceiveServerStarter on a new thread to open the
 * listening socket, marks the transfer as started, shows a waiting message and broadcasts accept
 * to the peers.
 */
package app.ui.actions;

import android.view.View;

import com.selrovio.eachtransfer.fragment.ReceiveFragment;

/** 接收方点击"接受"按钮 **/
public class ReceiveAcceptClickListener implements View.OnClickListener {
    public final ReceiveFragment fragment;

    public ReceiveAcceptClickListener(ReceiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 启动服务器监听
        new Thread(new ReceiveServerStarter(this.fragment)).start();

        fragment.transferStarted = true;

        // 更新状态文本  显示"等待发送方响应"
        fragment.binding.statusView.setText("等待发送方响应...");

        //发送"接受"应答
        fragment.server.broadcast("accept", fragment.peers);
    }
}
