/*
 * Handler that hands each message to a MessageListener held through a WeakReference, dropping
 * messages once the listener has been collected; it binds to the Looper of the thread that creates
 * it.
 */
package ad;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SplashHandler extends Handler {
    public final WeakReference<MessageListener> ownerRef;

    public SplashHandler(MessageListener owner) {
        this.ownerRef = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener owner = ownerRef.get();
        if (owner != null && msg != null) {
            owner.handleMsg(msg);
        }
    }

    public interface MessageListener {
        void handleMsg(Message msg);
    }
}
