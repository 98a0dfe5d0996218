/*
 * Runs the receiving side of a local-network transfer. When the view is created it keeps the
 * screen on, creates the save directories, starts a thread that announces this device's address
 * and name, and starts a WebSocket server on that address. The server reports back through
 * onMessage and onConnected. A message with code 203257 opens the accept dialog, and code 203258
 * marks that the peer has left. onConnected and onDestroy both stop the announcement by clearing
 * the broadcasting flag and closing its send socket, and onDestroy also stops the server and
 * closes the transfer manager.
 */
package com.selrovio.eachtransfer.fragment;

import dialog.IosAlertDialog;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selrovio.eachtransfer.MainApp;
import com.selrovio.eachtransfer.R;
import com.selrovio.eachtransfer.databinding.FragmentReceiveBinding;

import callback.TransferListener;

import app.ui.actions.ReceiveAcceptClickListener;
import app.ui.actions.ReceiveRejectClickListener;
import app.ui.actions.ReceiveCloseClickListener;
import app.ui.actions.ReceiveNoOpClickListener;
import app.ui.actions.ReceiveMessageHandler;

import app.support.TransferServer;
import app.support.DeviceSearcher;
import app.support.BroadcastSender;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

import event.BackPressHandler;

import org.java_websocket.WebSocket;

import socket.ReceiveWebSocketServer;

import app.ad.bridge.AdSdk;

public class ReceiveFragment extends Fragment implements View.OnClickListener, TransferListener, BackPressHandler {
    public static final int STATE_IDLE = 0;

    public FragmentReceiveBinding binding;

    public DeviceSearcher discovery;

    public ReceiveWebSocketServer server;
    /**
     * The connection set from the most recent onMessage call; this class only stores it.
     */
    public Collection<WebSocket> peers;
    public TransferServer transferManager;
    public Handler handler;

    public boolean active;
    /**
     * Set when a 203258 message arrives; together with transferStarted it decides whether a back
     * press asks for confirmation.
     */
    public boolean remoteExited;
    public boolean transferStarted;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iconView) {
            getActivity().onBackPressed();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receive, container, false);
        binding = FragmentReceiveBinding.bind(view);

        // Keeps the display awake while waiting for a sender and during the transfer.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A repeat count of 9999 keeps the waiting animation looping; the close animation played
        // on peer exit passes 0 instead.
        playAnimation(this, R.raw.waiting, 9999);

        handler = new ReceiveMessageHandler(this);
        discovery = new DeviceSearcher();
        transferManager = new TransferServer(getActivity(), handler);

        // Each save directory is created, with any missing parents, before anything can be
        // received into it; directories that already exist are left as they are.
        File rootDir = new File(MainApp.root_dir);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        File musicDir = new File(MainApp.save_music_dir);
        if (!musicDir.exists()) {
            musicDir.mkdirs();
        }
        File photoDir = new File(MainApp.save_photo_dir);
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        File videoDir = new File(MainApp.save_video_dir);
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }
        File apkDir = new File(MainApp.save_apk_dir);
        if (!apkDir.exists()) {
            apkDir.mkdirs();
        }

        binding.iconView.setOnClickListener(this);

        // Announce this device to senders on the local network
        String localAddress = DeviceSearcher.getLocalIpAddress(getActivity());
        // The flag is set before the sender thread starts; onConnected and onDestroy clear it and
        // close its send socket.
        discovery.broadcasting = true;
        new Thread(new BroadcastSender(discovery, localAddress, MainApp.deviceName)).start();

        String ip = DeviceSearcher.getLocalIpAddress(getActivity());
        // The server binds to the same local address that is being announced, on fixed port 8995.
        InetSocketAddress address = new InetSocketAddress(ip, 8995);
        server = new ReceiveWebSocketServer(address);
        // Address reuse lets a new server bind the port again right after a previous one on it was
        // stopped.
        server.setReuseAddr(true);
        server.start();

        // From here on the server calls back into this fragment's onMessage and onConnected.
        server.listener = this;

        // Posting defers the banner load to the UI thread queue, so it runs after this method has
        // returned the root view.
        binding.getRoot().post(() -> AdSdk.instance.loadBanner(getActivity(), "hight", 90, "containerid", "FL_rec"));
        return binding.getRoot();
    }

    /**
     * Static helper that needs fragment.binding to be set already, so it can only run after
     * onCreateView has bound the views.
     */
    public static void playAnimation(ReceiveFragment fragment, int animationId, int repeat) {
        fragment.binding.animationView.setAnimation(animationId);
        fragment.binding.animationView.setRepeatCount(repeat);
        fragment.binding.animationView.playAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop() can throw, so it sits in its own try; a failure is printed and the teardown below
        // still runs.
        try {
            server.stop();
            server = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        transferManager.close();
        // Same broadcast shutdown as onConnected; the socket is closed only if it exists and is
        // still open, so running this after onConnected is harmless.
        DeviceSearcher searcher = discovery;
        searcher.broadcasting = false;
        MulticastSocket socket = searcher.sendSocket;
        if (socket != null && !socket.isClosed()) {
            searcher.sendSocket.close();
        }
        discovery = null;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when no transfer has started, or when the peer has already exited; only an
        // unfinished transfer shows the dialog and returns true.
        if (transferStarted && remoteExited) {
            return false;
        }

        if (transferStarted) {
            IosAlertDialog dialog = new IosAlertDialog(getActivity());
            dialog.build();
            dialog.setTitle("");
            dialog.setMessage(true, "\n传输未完成，确定要结束本次传输吗？\n");
            dialog.dialog.setCancelable(false);
            dialog.setNegativeButton("", new ReceiveCloseClickListener(this));
            dialog.setPositiveButton("", new ReceiveNoOpClickListener(this));
            dialog.show();
            return true;
        }

        return false;
    }

    @Override
    public void onMessage(String message, Collection<WebSocket> peers) {
        Log.e("ServerMessage", message);
        // Called off the UI thread by the server, so the JSON handling and all view changes are
        // posted to the UI thread below.
        this.peers = peers;

        // If the fragment is no longer attached to an activity, the message is logged and dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(message);

                        // 203257 is the code SendFragment.onConnected sends together with its
                        // device name; a missing "code" or "name" throws JSONException, which is
                        // only printed.
                        if (jsonObject.getInt("code") == 203257) {
                            showAcceptDialog(ReceiveFragment.this, jsonObject.getString("name"));
                        } else if (jsonObject.getInt("code") == 203258){
                            binding.statusView.setText("对方已退出，本次传输结束");
                            playAnimation(ReceiveFragment.this, R.raw.close, 0);

                            remoteExited = true;
                            // Closing the transfer manager ends local transfer work once the peer
                            // has gone.
                            transferManager.close();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onReply(String message) {

    }

    /**
     * Builds a non-cancelable dialog naming the sender. The negative button carries the accept
     * listener and the positive button the reject listener, so a change here must keep that
     * mapping.
     */
    public static void showAcceptDialog(final ReceiveFragment fragment, final String remoteName) {
        IosAlertDialog dialog = new IosAlertDialog(fragment.getActivity());
        dialog.build();
        dialog.setTitle("");
        dialog.setMessage(true, "\n是否接受来自" + remoteName + "的资料传输？\n");
        dialog.dialog.setCancelable(false);
        dialog.setNegativeButton("", new ReceiveAcceptClickListener(fragment));
        dialog.setPositiveButton("", new ReceiveRejectClickListener(fragment));
        dialog.show();
    }

    @Override
    public void onConnected() {
        // A sender has connected, so the device stops announcing itself.
        DeviceSearcher searcher = discovery;
        searcher.broadcasting = false;
        MulticastSocket socket = searcher.sendSocket;
        if (socket != null && !socket.isClosed()) {
            searcher.sendSocket.close();
        }
    }

}
