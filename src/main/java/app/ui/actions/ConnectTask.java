/*
 * The connect call blocks until the fragment's session finishes connecting, so it must run off the
 * main thread; an interruption is only logged.
 */
package app.ui.actions;

import com.selrovio.eachtransfer.fragment.SendFragment;

/** 在后台线程中连接接收方 **/
public class ConnectTask implements Runnable {
    public final SendFragment fragment;

    public ConnectTask(SendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.session.connectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
