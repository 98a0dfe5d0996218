/*
 * A WebSocket client for the sending side. It passes its open event and each text message to the
 * SendFragment held in sendFragment. Close events are ignored and errors are only printed.
 */
package socket;

import com.selrovio.eachtransfer.fragment.SendFragment;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class ClientSession extends WebSocketClient {
    /**
     * This must be set before connecting, since onOpen and onMessage call it without a null check.
     */
    public SendFragment sendFragment;

    public ClientSession(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        sendFragment.onConnected();
    }

    @Override
    public void onMessage(String message) {
        sendFragment.onReply(message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
        ex.printStackTrace();
    }
}
