/*
 * A WebSocket server for the receiving side. Each new connection calls listener.onConnected, and
 * each text message goes to listener.onMessage together with all open connections, so the listener
 * can answer them. Close and start events do nothing, and errors are printed.
 */
package socket;

import callback.TransferListener;

import java.net.InetSocketAddress;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class ReceiveWebSocketServer extends WebSocketServer {
    /**
     * This must be set before the server starts, since open and message events call it without a
     * null check.
     */
    public TransferListener listener;

    public ReceiveWebSocketServer(InetSocketAddress address) {
        super(address);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        listener.onConnected();
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        listener.onMessage(message, getConnections());
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
    }
}
