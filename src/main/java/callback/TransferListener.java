/*
 * Callbacks for connecting, for replies, and for messages that arrive with a collection of
 * WebSocket peers.
 */
package callback;

import org.java_websocket.WebSocket;

import java.util.Collection;

public interface TransferListener {
    void onConnected();

    void onReply(String reply);

    void onMessage(String message, Collection<WebSocket> peers);
}
