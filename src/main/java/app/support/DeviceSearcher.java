/*
 * Holds the state that the announcing and listening threads share: the run flags, both sockets,
 * the found devices and the listener.
 */
package app.support;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import audio.DeviceItem;
import callback.DeviceSearchListener;

import java.net.MulticastSocket;
import java.util.ArrayList;

public class DeviceSearcher {
    public ArrayList<DeviceItem> devices;
    public volatile boolean broadcasting;
    public volatile boolean searching;
    public MulticastSocket sendSocket;
    public MulticastSocket receiveSocket;
    public DeviceSearchListener listener;

    public static String getLocalIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            int ipAddress = wifiInfo.getIpAddress();
            // WifiInfo stores the address low byte first, so 0x0101A8C0 becomes 192.168.1.1.
            return ((ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "." + (ipAddress >> 16 & 0xff) + "." + (ipAddress >> 24 & 0xff));
        }
        return "";
    }

    public void stop() {
        searching = false;
        // Closing the socket after clearing the flag makes a blocked receive() throw, so the
        // listener thread exits; devices are cleared only if the socket was still open.
        if (receiveSocket != null && !receiveSocket.isClosed()) {
            receiveSocket.close();
            devices.clear();
        }
    }
}
