/*
 * Holds the server socket, running flag, context and handler that the receiving loop shares, and
 * turns status codes into handler messages. It also maps a media type and a list of indexes to the
 * matching items in the application's send collections.
 */
package app.support;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.selrovio.eachtransfer.MainApp;

import audio.MediaItem;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;

public class TransferServer {
    public Context context;
    public ServerSocket serverSocket;
    public volatile boolean running;
    public Handler handler = null;

    public TransferServer(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Does nothing when no handler was given; otherwise the message reaches the handler's thread
     * with what and obj set.
     */
    public void sendMessage(int what, Object obj) {
        if (handler != null) {
            Message.obtain(handler, what, obj).sendToTarget();
        }
    }

    public void close() {
        // Clearing the flag before closing the socket lets a loop blocked in accept() wake with an
        // exception and then stop; that exception reaches the loop's catch, which posts one error
        // message.
        if (running) {
            running = false;
        }
        if (serverSocket != null) {
            try {
                serverSocket.close();
                // The field is set to null so a second close() skips the socket.
                serverSocket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param type 0 music, 1 photo, 2 video, 3 app, 4 contact
     * @return selected MediaItem list, or null for any other type
     */
    public ArrayList<MediaItem> getItemsByType(int type, ArrayList<Integer> indexes) {
        // Each case does the same lookup in its own send collection, and items keep the order of
        // indexes, so [2, 0] yields get(2) then get(0).
        switch (type) {
            case 0: {
                ArrayList<MediaItem> results = new ArrayList<MediaItem>();
                Log.e("setIntent", indexes.toString());
                for (int i = 0; i < indexes.size(); i++) {
                    results.add(MainApp.musicSendBean.get(indexes.get(i)));
                }
                return results;
            }
            case 1:
            {
                ArrayList<MediaItem> results = new ArrayList<MediaItem>();
                for (int i = 0; i < indexes.size(); i++) {
                    results.add(MainApp.photoSendBean.get(indexes.get(i)));
                }
                return results;
            }
            case 2:
            {
                ArrayList<MediaItem> results = new ArrayList<MediaItem>();
                for (int i = 0; i < indexes.size(); i++) {
                    results.add(MainApp.videoSendBean.get(indexes.get(i)));
                }
                return results;
            }
            case 3: {
                ArrayList<MediaItem> results = new ArrayList<MediaItem>();
                for (int i = 0; i < indexes.size(); i++) {
                    results.add(MainApp.appSendBean.get(indexes.get(i)));
                }
                return results;
            }
            case 4: {
                ArrayList<MediaItem> results = new ArrayList<MediaItem>();
                for (int i = 0; i < indexes.size(); i++) {
                    results.add(MainApp.contactSendBean.get(indexes.get(i)));
                }
                return results;
            }
        }
        return null;
    }
}
