/*
 * End-to-end Robolectric tests of the local transfer between two LocalActivity instances. The
 * receiver announces itself as JSON over UDP port 5035 and accepts WebSocket connections on 8995.
 * The sender discovers it, asks for acceptance and sends every selected group over the data port
 * 8999. Set-up seeds the environment with TransferPrepare, writes eight source files and puts two
 * items of each group into the static MainApp send lists. Tests click dialog buttons and then wait
 * with waitFor, which sleeps and idles the main looper, until fragment flags such as finished or
 * remoteExited are set.
 */
package com.selrovio.eachtransfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.selrovio.eachtransfer.activity.LocalActivity;
import com.selrovio.eachtransfer.fragment.ReceiveFragment;
import com.selrovio.eachtransfer.fragment.SendFragment;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.support.FileReceiveLoop;
import app.support.TransferServer;
import audio.MediaItem;

/** Two LocalActivity instances in this JVM, a receiver (index 2) and a sender (index 1), over loopback. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    /**
     * Kept so tearDown can take both activities through pause, stop and destroy.
     */
    ActivityController<LocalActivity> receiver, sender;
    /**
     * Source files in set-up order: two audio, two images, two videos, then two APKs; later
     * assertions match received files by these indexes.
     */
    List<File> sources = new ArrayList<>();

    @Before
    public void setUp() {
        new TransferPrepare().run();
        File dir = new File(ApplicationProvider.getApplicationContext().getFilesDir(), "src");
        String[] names = {"a1.mp3", "a2.mp3", "p1.jpg", "p2.jpg", "v1.mp4", "v2.mp4", "base1.apk", "base2.apk"};
        // Sizes grow by 700 bytes per file, from 3000 for a1.mp3 to 7900 for base2.apk, so every
        // file differs in length.
        for (int i = 0; i < names.length; i++) sources.add(SeedMedia.filler(new File(dir, names[i]), 3000 + i * 700));
        MainApp.musicSendBean = list(new MediaItem(0, sources.get(0)), new MediaItem(0, sources.get(1)));
        MainApp.photoSendBean = list(new MediaItem(1, sources.get(2)), new MediaItem(1, sources.get(3)));
        MainApp.videoSendBean = list(new MediaItem(2, sources.get(4)), new MediaItem(2, sources.get(5)));
        // App items carry a label and a package name; the receiver saves the APKs as label plus
        // .apk, for example App1.apk.
        MainApp.appSendBean = list(new MediaItem(3, sources.get(6), "App1", "com.example.app1", null), new MediaItem(3, sources.get(7), "App2", "com.example.app2", null));
        // Contacts carry only a name and a number, with no file.
        MainApp.contactSendBean = list(new MediaItem(4, "Alice", "13800000001"), new MediaItem(4, "Bob", "13800000002"));
    }

    @After
    public void tearDown() {
        for (ActivityController<LocalActivity> c : new ActivityController[]{sender, receiver}) {
            // Skips a controller that was never built or whose activity is already destroyed.
            if (c != null && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    static ArrayList<MediaItem> list(MediaItem... items) {
        return new ArrayList<>(java.util.Arrays.asList(items));
    }

    /**
     * Up to 150 rounds of a 100 ms sleep plus 100 ms of looper time, about fifteen seconds, so
     * other threads can post and the main thread can run their results; fails if the condition is
     * still false.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    void startReceiver() {
        // Index 2 selects the receiving role.
        receiver = Robolectric.buildActivity(LocalActivity.class, new Intent().putExtra("index", 2)).setup();
    }

    /** The sender with both items of every type; returns its device dialog. */
    Dialog startSender() {
        Intent intent = new Intent().putExtra("index", 1);
        // Each group key gets indexes 0 and 1, selecting both items of that group's MainApp send
        // list.
        for (String key : new String[]{"music", "photo", "video", "app", "contact"}) intent.putIntegerArrayListExtra(key, list2());
        sender = Robolectric.buildActivity(LocalActivity.class, intent).setup();
        // setup shows the device-search dialog, which is the latest dialog at this point.
        return ShadowDialog.getLatestDialog();
    }

    static ArrayList<Integer> list2() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(0);
        ids.add(1);
        return ids;
    }

    SendFragment send() {
        return (SendFragment) sender.get().fragment;
    }

    ReceiveFragment receive() {
        return (ReceiveFragment) receiver.get().fragment;
    }

    /** Jobs 1-2 up to the receiver's question; returns the accept dialog. */
    Dialog connect() throws Exception {
        startReceiver();
        Dialog devices = startSender();
        ListView list = devices.findViewById(R.id.deviceListView);
        // The list gets its one entry once the receiver's announcement arrives; clicking it leads,
        // after the round-trip, to a new dialog taking the latest-dialog slot.
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != devices && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void waitToReceiveMakesFoldersAnnouncesAndListens() throws Exception {
        // The socket binds 5035 with address reuse before the receiver starts, so the test can
        // read the receiver's announcement.
        try (DatagramSocket udp = new DatagramSocket(null)) {
            udp.setReuseAddress(true);
            udp.bind(new InetSocketAddress(5035));
            udp.setSoTimeout(5000);
            startReceiver();
            for (String dir : new String[]{MainApp.save_music_dir, MainApp.save_photo_dir, MainApp.save_video_dir, MainApp.save_apk_dir}) {
                assertTrue(dir, new File(dir).isDirectory());
            }
            DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
            udp.receive(packet);
            JSONObject announced = new JSONObject(new String(packet.getData(), 0, packet.getLength()));
            // The announcement carries the address set by TransferPrepare and the device name.
            assertEquals("127.0.0.1", announced.getString("ipAddress"));
            assertEquals(MainApp.deviceName, announced.getString("deviceName"));
        }
        WebSocketClient control = new WebSocketClient(new URI("ws://127.0.0.1:8995")) {
            public void onOpen(ServerHandshake h) {}
            public void onMessage(String m) {}
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception e) {}
        };
        // The receiver must also accept a WebSocket on port 8995 within five seconds.
        assertTrue(control.connectBlocking(5, TimeUnit.SECONDS));
        control.closeBlocking();
    }

    @Test
    public void senderListsReceiverAndAsksWithItsName() throws Exception {
        startReceiver();
        Dialog devices = startSender();
        ListView list = devices.findViewById(R.id.deviceListView);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // Both sides run in one JVM and share MainApp.deviceName, so the single entry must show
        // that name.
        assertEquals(MainApp.deviceName, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.device_name)).getText().toString());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != devices && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(devices.isShowing());
        // Choosing the entry closes the device list, sets the sender's remoteHost, and opens a
        // question that names the device.
        assertEquals("127.0.0.1", send().remoteHost);
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.txt_msg).contains(MainApp.deviceName));
    }

    @Test
    public void acceptSendsEveryGroupIntoTheSaveFoldersWithRecords() throws Exception {
        Dialog ask = connect();
        // On the question dialog btn_neg accepts and btn_pos refuses, as the reject test shows.
        ask.findViewById(R.id.btn_neg).performClick();
        // Back while receiving asks first; its other button keeps the transfer going
        receiver.get().onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != ask && confirm.isShowing());
        confirm.findViewById(R.id.btn_pos).performClick();
        assertFalse(receiver.get().isFinishing());

        // The run ends when the sender reports finished and the receiver sees the sender leave.
        waitFor(() -> send().finished && receive().remoteExited);
        assertEquals("资料已全部发送", send().binding.sixthText.getText().toString());
        String[] dirs = {MainApp.save_music_dir, MainApp.save_photo_dir, MainApp.save_video_dir};
        // Files 0 to 5 land two per folder: i / 2 maps 0 and 1 to music, 2 and 3 to photo, and 4
        // and 5 to video, each file keeping its source name.
        for (int i = 0; i < 6; i++) {
            File got = new File(dirs[i / 2], sources.get(i).getName());
            assertArrayEquals(got.getPath(), Files.readAllBytes(sources.get(i).toPath()), Files.readAllBytes(got.toPath()));
        }
        for (int i = 1; i <= 2; i++) {
            // Sources 6 and 7 are the APKs, saved under their labels.
            assertArrayEquals(Files.readAllBytes(sources.get(5 + i).toPath()), Files.readAllBytes(new File(MainApp.save_apk_dir, "App" + i + ".apk").toPath()));
        }
        // Received contacts show up in SeedMedia.Store.added, which TransferPrepare emptied
        // beforehand.
        assertTrue(SeedMedia.Store.added.toString().contains("Alice"));
        assertTrue(SeedMedia.Store.added.toString().contains("13800000002"));
        for (String table : new String[]{"music", "photo", "video", "app", "contact"}) {
            // Each of the five tables must hold two rows with flag 0 and two with flag 1.
            for (int flag = 0; flag <= 1; flag++) {
                Cursor c = MainApp.sqLiteDatabase.rawQuery("select count(*) from " + table + " where flag = ?", new String[]{"" + flag});
                c.moveToFirst();
                assertEquals(table + " flag " + flag, 2, c.getInt(0));
                c.close();
            }
        }
        // The flag 1 row for a1.mp3 must hold its path in the music save folder.
        Cursor c = MainApp.sqLiteDatabase.rawQuery("select path from music where flag = 1 and name = ?", new String[]{"a1.mp3"});
        assertTrue(c.moveToFirst());
        assertEquals(MainApp.save_music_dir + "/a1.mp3", c.getString(0));
        c.close();
    }

    @Test
    public void rejectTellsTheSenderItWasRefused() throws Exception {
        // btn_pos refuses: the receiver finishes, and the sender must end with the refused
        // message.
        connect().findViewById(R.id.btn_pos).performClick();
        assertTrue(receiver.get().isFinishing());
        waitFor(() -> send().finished);
        assertEquals("对方已拒绝，传输终止", send().binding.sixthText.getText().toString());
    }

    @Test
    public void senderAbortTellsTheReceiver() throws Exception {
        connect();
        // Back on the sender asks for confirmation first; btn_neg there quits, and the receiver
        // must then report that the sender left.
        sender.get().onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_neg).performClick();
        assertTrue(sender.get().isFinishing());
        waitFor(() -> receive().remoteExited);
        assertEquals("对方已退出，本次传输结束", receive().binding.statusView.getText().toString());
    }

    /** Another program holds the discovery port: the sender says so instead of searching forever. */
    @Test
    public void senderReportsATakenDiscoveryPort() throws Exception {
        // The port is held here without address reuse; the sender must finish with the send-error
        // text rather than searching on.
        try (DatagramSocket taken = new DatagramSocket(5035)) {
            startSender();
            waitFor(() -> send().finished);
            assertTrue(send().binding.sixthText.getText().toString().startsWith("发送错误"));
        }
    }

    /** Another program holds the data port: the receiver says so instead of waiting for data. */
    @Test
    public void receiverReportsATakenDataPort() throws Exception {
        try (ServerSocket taken = new ServerSocket(8999)) {
            // Accepting while 8999 is held here means the receiver's data listener cannot open, so
            // its status must start with the receive-error text.
            connect().findViewById(R.id.btn_neg).performClick();
            waitFor(() -> receive().binding.statusView.getText().toString().startsWith("接收错误"));
        }
    }

    @Test
    public void dataChannelKeepsNamesInsideTheSaveFolderAndReportsTheEnd() throws Exception {
        // Runs FileReceiveLoop against a TransferServer whose socket the test opens itself, with a
        // handler that records every message code.
        List<Integer> seen = new ArrayList<>();
        TransferServer server = new TransferServer(ApplicationProvider.getApplicationContext(), new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                seen.add(msg.what);
            }
        });
        new File(MainApp.save_photo_dir).mkdirs();
        server.serverSocket = new java.net.ServerSocket(8999);
        server.running = true;
        new Thread(new FileReceiveLoop(server, null)).start();
        try {
            // Each step goes over its own connection, GBK-encoded. After 1, the name ../../x.jpg
            // and the bytes, the file must land as x.jpg in the photo folder. After 4, Carol and
            // 555, the contact must be added.
            for (String step : new String[]{"1", "../../x.jpg", "pixels", "4", "Carol", "555", "200"}) {
                try (Socket s = new Socket("127.0.0.1", 8999); OutputStream out = s.getOutputStream()) {
                    out.write(step.getBytes("GBK"));
                }
            }
            // After the final step the handler must receive code 6, and code 5 must never appear.
            waitFor(() -> seen.contains(6));
        } finally {
            // Closing in finally releases port 8999 even when waitFor fails.
            server.close();
        }
        // The ../.. prefix is dropped, so the sent bytes end up directly in the photo folder.
        assertEquals("pixels", new String(Files.readAllBytes(new File(MainApp.save_photo_dir, "x.jpg").toPath())));
        assertTrue(SeedMedia.Store.added.toString().contains("555"));
        assertFalse(seen.contains(5));
    }

    @Test
    public void sendErrorEndsTheSender() throws Exception {
        startSender();
        // remoteHost is set by hand with no receiver running, so sendNextFile's first send fails
        // and the sender must finish with the send-error text.
        send().remoteHost = "127.0.0.1";
        SendFragment.sendNextFile(send());
        waitFor(() -> send().finished);
        assertTrue(send().binding.sixthText.getText().toString().startsWith("发送错误"));
    }
}
