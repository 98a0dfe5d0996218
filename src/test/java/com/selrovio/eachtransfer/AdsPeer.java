package com.selrovio.eachtransfer;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;

import app.ad.Config;
import app.ad.bridge.AdSdk;

/**
 * -Dprepare for the interstitial run (after TransferPrepare): a sending peer on loopback. Once the
 * receiver listens on :8995 it asks to send; once the receiver has accepted and listens on :8999 it
 * reports the transfer done ("200") twice, 3 s apart, and prints after each whether a full-screen ad
 * shows (Config.Cping) and how many plain views lie over the front activity's content.
 */
public class AdsPeer implements Runnable {
    @Override
    public void run() {
        new Thread(AdsPeer::peer).start();
    }

    static void peer() {
        try {
            WebSocketClient control = client();
            while (!control.connectBlocking()) {
                Thread.sleep(500);
                control = client();
            }
            control.send("{\"code\":203257,\"name\":\"Peer\"}");
            for (int i = 1; i <= 2; i++) {
                while (!done()) Thread.sleep(500);
                Thread.sleep(3000);
                final int n = i;
                new Handler(Looper.getMainLooper()).post(() -> {
                    ViewGroup content = ((Activity) AdSdk.instance.activity).findViewById(android.R.id.content);
                    int overlays = 0;
                    for (int c = 0; c < content.getChildCount(); c++) {
                        if (content.getChildAt(c).getClass() == View.class) overlays++;
                    }
                    System.out.println("== peer: transfer done #" + n + ", Config.Cping=" + Config.Cping + ", full-screen views over the content: " + overlays);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static WebSocketClient client() throws Exception {
        return new WebSocketClient(new URI("ws://127.0.0.1:8995")) {
            public void onOpen(ServerHandshake h) {}
            public void onMessage(String m) {}
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception e) {}
        };
    }

    /** Sends "200" on the data port; false while the receiver does not listen there yet. */
    static boolean done() {
        try (Socket s = new Socket("127.0.0.1", 8999); OutputStream out = s.getOutputStream()) {
            out.write("200\n".getBytes());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
