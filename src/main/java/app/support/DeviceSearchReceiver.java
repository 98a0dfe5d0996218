/*
 * Listens on the searcher's receive socket for device announcements and keeps the searcher's
 * device list free of repeated IP addresses. Each new address is appended, and a copy of the full
 * list goes to the send screen on its UI thread. A failure on one packet is printed and the loop
 * moves on to the next while the searching flag stays set.
 */
package app.support;

import android.util.Log;

import com.selrovio.eachtransfer.fragment.SendFragment;

import app.ui.actions.SendListUpdater;
import audio.DeviceItem;
import callback.DeviceSearchListener;

import java.net.DatagramPacket;
import java.util.ArrayList;

import org.json.JSONObject;

public class DeviceSearchReceiver implements Runnable{
    public final DeviceSearcher controller;

    public DeviceSearchReceiver(DeviceSearcher controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        while (controller.searching) {
            Log.e("startUDPReceiver", "device search...");
            // 构造接收UDP包的空数据包
            byte[] buf = new byte[1024];
            // A fresh 1024-byte buffer is used for each packet; a longer datagram is cut to 1024
            // bytes, which makes the JSON parse below fail for a longer announcement.
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            // 开始接收数据
            try {
                if (!controller.receiveSocket.isClosed()) {
                    controller.receiveSocket.receive(packet);
                    int count = packet.getLength();
                    String text = new String(buf, 0,count);
                    JSONObject jsonObject = new JSONObject(text);
                    String deviceName = jsonObject.getString("deviceName");
                    String ipAddress = jsonObject.getString("ipAddress");
                    boolean exists = false;
                    // Devices are matched by IP address only, so a repeat announcement with a
                    // different name leaves the stored name unchanged.
                    for (DeviceItem device : controller.devices) {
                        if (device.ipAddress.equals(ipAddress)) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        controller.devices.add(new DeviceItem(deviceName, ipAddress));
                        DeviceSearchListener listener = controller.listener;
                        ArrayList<DeviceItem> devices = new ArrayList<>(controller.devices); // a copy for the UI thread
                        // the listener is the send screen; refresh its device list on the UI thread
                        SendFragment fragment = (SendFragment) listener;
                        Log.e("onDeviceInfoChanged", "\u8bbe\u5907\u4fe1\u606f\u53d8\u52a8");
                        // If the fragment is not attached to an activity, the device is still
                        // recorded but the screen is not refreshed until another new device
                        // arrives.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new SendListUpdater(fragment, devices));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
