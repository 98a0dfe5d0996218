/*
 * Runs the sending side of a local-network transfer. onCreateView joins a multicast group on port
 * 5035, starts a thread that receives device announcements, and shows a non-cancelable dialog
 * listing the devices found. onConnected sends the receiver a JSON message with code 203257 and
 * this device's name. A reply of "accept" starts sendNextFile, which sends the non-empty file
 * groups in order on FileSendTask threads. After the last group it starts a TransferAcknowledger
 * and marks the transfer finished. The file groups and the three view arrays share their index,
 * and currentIndex tracks progress through them.
 */
package com.selrovio.eachtransfer.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.selrovio.eachtransfer.MainApp;
import com.selrovio.eachtransfer.R;
import com.selrovio.eachtransfer.databinding.FragmentSendBinding;

import dialog.IosAlertDialog;

import app.adapter.DeviceListAdapter;
import audio.DeviceItem;

import callback.TransferListener;
import callback.DeviceSearchListener;

import app.ui.actions.SendDismissListener;
import app.ui.actions.SendDeviceItemClickListener;
import app.ui.actions.SendCancelClickListener;
import app.ui.actions.FileSendTask;
import app.ui.actions.SendExitConfirmListener;
import app.ui.actions.SendExitCancelListener;
import app.ui.actions.SendMessageHandler;

import socket.ClientSession;

import app.support.TransferAcknowledger;
import app.support.TransferServer;
import app.support.DeviceSearcher;
import app.support.DeviceSearchReceiver;

import util.ChannelUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

import event.BackPressHandler;

import org.java_websocket.WebSocket;

import app.ad.bridge.AdSdk;

public class SendFragment extends Fragment implements View.OnClickListener, DeviceSearchListener, TransferListener, BackPressHandler {

    public FragmentSendBinding binding;

    public ArrayList<DeviceItem> items;
    public DeviceListAdapter adapter;
    public DeviceSearcher discovery;

    public Handler handler;
    public TransferServer transferManager;

    /**
     * One list per file group; group i is shown by countViews[i], iconViews[i] and
     * progressBars[i]. Those arrays hold five entries each, so there may be at most five groups.
     */
    public ArrayList<ArrayList<Integer>> fileGroups = new ArrayList<>();

    /**
     * finished is set after the last group or on a "reject" reply, and started is set in
     * onConnected; the two together decide whether back asks for confirmation.
     */
    public boolean finished;
    public boolean started;
    public boolean ready;

    public String remoteHost;

    /**
     * Index of the next group sendNextFile examines; each call leaves it one past the group it
     * started.
     */
    public int currentIndex;
    public TextView[] countViews;
    public ImageView[] iconViews;
    public ProgressBar[] progressBars;

    public ClientSession session;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iconView2) {
            getActivity().onBackPressed();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send, container, false);
        binding = FragmentSendBinding.bind(view);

        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        playAnimation(R.raw.searching, 9999);

        items = new ArrayList<>();

        handler = new SendMessageHandler(this);
        discovery = new DeviceSearcher();
        transferManager = new TransferServer(getActivity(), handler);

        // Position i in each array belongs to file group i. The order written here, not the view
        // names, decides which row shows which group.
        countViews = new TextView[]{binding.thirdText, binding.fourthText, binding.firstText, binding.titleText, binding.secondText};
        iconViews = new ImageView[]{binding.fourthIcon, binding.fifthIcon, binding.lastIcon, binding.firstIcon, binding.thirdIcon};
        progressBars = new ProgressBar[]{binding.thirdProgress, binding.fourthProgress, binding.lastProgress, binding.firstProgress, binding.secondProgress};

        binding.secondIcon.setOnClickListener(this);

        // For each group, the icon is cleared if the group is empty, and its size is shown as
        // text; for example, a group of 3 entries shows "3".
        for (int i = 0; i < fileGroups.size(); i++) {
            if (fileGroups.get(i).size() <= 0) {
                iconViews[i].setImageResource(0);
            }
            countViews[i].setText(fileGroups.get(i).size() + "");
        }

        adapter = new DeviceListAdapter(items);

        // Listen for receivers announcing themselves over multicast
        DeviceSearcher searcher = discovery;
        try {
            // The device list is reset and searching is marked on before the socket is opened, so
            // the receiver thread starts with a fresh list.
            searcher.searching = true;
            searcher.devices = new ArrayList<>();
            searcher.receiveSocket = new MulticastSocket(5035);
            InetAddress group = InetAddress.getByName("");
            searcher.receiveSocket.joinGroup(group);
        } catch (IOException e) {
            e.printStackTrace();
            // A failure at joinGroup, after the socket already exists, is only printed and
            // searching continues.
            if (searcher.receiveSocket == null) { // no socket to listen on: stop searching and say so
                searcher.searching = false;
                transferManager.sendMessage(5, e.getMessage());
            }
        }
        // The listener is set before the receiver thread starts, so the first devices found can
        // already be reported back here.
        searcher.listener = this;
        new Thread(new DeviceSearchReceiver(searcher)).start();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setOnDismissListener(new SendDismissListener(this));

        View content = getLayoutInflater().inflate(R.layout.alert_listview, null, false);
        // If cancelView is absent, missingId stays cancelView and deviceListView stays null. If it
        // is present but the list is absent, missingId becomes deviceListView. Either way the
        // exception names the missing view, and once this check passes cancelBtn is also non-null.
        int missingId = R.id.cancelView;
        TextView cancelBtn = ViewBindings.findChildViewById(content, R.id.cancelView);
        ListView deviceListView = null;
        if (cancelBtn != null) {
            missingId = R.id.deviceListView;
            deviceListView = ViewBindings.findChildViewById(content, R.id.deviceListView);
        }
        if (deviceListView == null) {
            String resourceName = content.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        deviceListView.setAdapter(adapter);
        builder.setView(content);
        // The dialog cannot be dismissed by back or an outside tap; it closes through the
        // item-click or cancel listeners, and dismissal reaches SendDismissListener.
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();
        dialog.show();
        // Both listeners receive this fragment and the dialog that is already showing.
        deviceListView.setOnItemClickListener(new SendDeviceItemClickListener(this, dialog));
        cancelBtn.setOnClickListener(new SendCancelClickListener(this, dialog));

        AdSdk.instance.loadBanner(getActivity(), "hight", 90, "containerid", "");
        return binding.getRoot();
    }

    public final void playAnimation(int animationId, int repeat) {
        binding.animationView.setAnimation(animationId);
        binding.animationView.setRepeatCount(repeat);
        binding.animationView.playAnimation();
    }

    /**
     * Starts at most one group per call. For example, with group sizes [0, 2, 1] and currentIndex
     * 0, the first call skips group 0, starts group 1 and leaves currentIndex at 2. The next call
     * starts group 2 and leaves it at 3. A third call finds no groups left, runs the completion
     * branch and leaves it at 4. If every group is empty, the first call goes straight to
     * completion.
     */
    public static void sendNextFile(final SendFragment fragment) {
        int n = fragment.currentIndex;

        // Skip empty groups and start sending the next non-empty one
        while (n < fragment.fileGroups.size()) {
            // n and currentIndex start equal and are advanced together, so both track the same
            // group.
            if (fragment.fileGroups.get(fragment.currentIndex) != null && fragment.fileGroups.get(fragment.currentIndex).size() > 0) {
                // The row of the group being sent swaps its icon for a visible progress bar.
                fragment.iconViews[fragment.currentIndex].setImageResource(0);
                fragment.progressBars[fragment.currentIndex].setVisibility(View.VISIBLE);

                final int index = fragment.currentIndex;
                final ArrayList<Integer> group = fragment.fileGroups.get(index);
                new Thread(new FileSendTask(fragment, index, group, fragment.remoteHost)).start();
                break;
            }

            fragment.currentIndex++;
            n++;
        }

        // Reached when the loop ran past the last group without starting one, which means every
        // group has been handed off.
        if (fragment.currentIndex >= fragment.fileGroups.size()) {
            new Thread(new TransferAcknowledger(fragment.transferManager, fragment.remoteHost)).start();
            fragment.binding.sixthText.setText("资料已全部发送");
            fragment.playAnimation(R.raw.open, 0);
            Log.e("send", "资料已全部发送");

            fragment.finished = true;
            ChannelUtils.onTransferComplete(fragment.getActivity());
        }

        // Runs after both branches, so the next call begins with the group after the one just
        // started.
        fragment.currentIndex++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ClientSession client = session;
        if (client != null && !client.isClosed()) {
            try {
                // closeBlocking waits for the WebSocket close handshake. If it is interrupted, the
                // session field is left set.
                client.closeBlocking();
                session = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Stops device discovery; the searcher is then dropped.
        discovery.stop();
        discovery = null;
    }

    @Override
    public void onConnected() {
        // Marks the transfer as started, so back presses ask for confirmation from now on.
        started = true;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", 203257);
            jsonObject.put("name", MainApp.deviceName);
            // session must already be set when this runs, since send is called on it directly; the
            // receiver answers this message with its accept dialog.
            session.send(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReply(String reply) {
        Log.e("ClientMessage", reply);

        // Replies arrive off the UI thread, and sendNextFile changes views, so the handling is
        // posted to the UI thread; it is dropped if the fragment is detached.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the exact strings "accept" and "reject" are acted on; any other reply
                    // is just logged.
                    if (reply.equals("accept")) {
                        sendNextFile(SendFragment.this);
                    } else if (reply.equals("reject")) {
                        binding.sixthText.setText("对方已拒绝，传输终止");
                        playAnimation(R.raw.fail, 0);
                        finished = true;
                    }
                }
            });
        }
    }

    @Override
    public void onMessage(String message, Collection<WebSocket> peers) {

    }

    @Override
    public boolean onBackPressed() {
        // Returns false when nothing has started, or when sending is finished or was rejected; an
        // unfinished transfer shows the dialog and returns true.
        if (started && finished) {
            return false;
        }

        if (started) {
            IosAlertDialog dialog = new IosAlertDialog(getActivity());
            dialog.build();
            dialog.setTitle("");
            dialog.setMessage(true, "\n传输未完成，确定要结束本次传输吗？\n");
            dialog.dialog.setCancelable(false);
            dialog.setNegativeButton("", new SendExitConfirmListener(this));
            dialog.setPositiveButton("", new SendExitCancelListener(this));
            dialog.show();
            return true;
        }

        return false;
    }

}
