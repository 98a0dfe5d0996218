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
        TransferServer s = fragment.transferManager;
        Handler h = fragment.handler;
        try {
            s.serverSocket = new ServerSocket(8999);
            s.running = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Thread(new FileReceiveLoop(s, h)).start();
    }
}
