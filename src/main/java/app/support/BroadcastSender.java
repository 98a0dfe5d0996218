/*
 * Announces this device on the local network by multicasting a JSON object holding its IP address
 * and name every two seconds while the shared searcher's broadcasting flag stays set. The socket
 * is stored on the searcher. Any failure, including an interrupt during the sleep, ends the thread
 * after printing the stack trace.
 */
package app.support;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

import org.json.JSONObject;

public class BroadcastSender implements Runnable{
    public final DeviceSearcher controller;
    public final String ipAddress;
    public final String deviceName;

    public BroadcastSender(DeviceSearcher controller, String ipAddress, String deviceName) {
        this.controller = controller;
        this.ipAddress = ipAddress;
        this.deviceName = deviceName;
    }

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ipAddress", ipAddress).put("deviceName", deviceName);
            //创建Multicast socket
            controller.sendSocket = new MulticastSocket();
            // 设置TTL为4 即发送的包最多通过4个网络
            controller.sendSocket.setTimeToLive(4);
            byte[] data = jsonObject.toString().getBytes();
            InetAddress group = InetAddress.getByName(System.getProperty("eachtransfer.local", "224.0.0.1"));
            // 构造用于发送信息的包，数据、数据长度、地址、端口
            DatagramPacket packet = new DatagramPacket(data, data.length,
                    group, 5035);
            // The flag is read before each send, so clearing it stops sending within one
            // two-second pause.
            while (controller.broadcasting) {
                Log.e("sendUDPBroadcas", "send udp boradcas...");
                controller.sendSocket.send(packet);//发送信息包
                // 2秒发送一次
                Thread.sleep(2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
