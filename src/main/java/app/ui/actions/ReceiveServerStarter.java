/*
 * Opens a ServerSocket on fixed port 8999 for the fragment's TransferServer, marks it as running,
 * and passes it with the fragment's handler to a new FileReceiveLoop thread.
 */
package app.ui.actions;

import android.os.Handler;

import app.support.FileReceiveLoop;
import app.support.TransferServer;
import com.selrovio.eachtransfer.fragment.ReceiveFragment;

import java.net.ServerSocket;

/**
 *接收服务器启动任务类
 * 打开监听端口后在后台线程中启动FileReceiveLoop接收循环
 **/
public class ReceiveServerStarter implements Runnable {
    public final ReceiveFragment fragment;

    public ReceiveServerStarter(ReceiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TransferServer server = fragment.transferManager;
        Handler handler = fragment.handler;
        // If binding fails, the message is posted through the handler to the status view, because
        // this worker thread may not touch views; no receive loop is started.
        try {
            server.serverSocket = new ServerSocket(8999);
            server.running = true;
        } catch (Exception e) {
            e.printStackTrace();
            // 端口打不开时无法接收，显示错误而不是一直等待
            handler.post(() -> fragment.binding.statusView.setText("接收错误:\n" + e.getMessage()));
            return;
        }
        new Thread(new FileReceiveLoop(server, handler)).start();
    }
}
