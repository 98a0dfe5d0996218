package app.ui.actions;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import socket.ClientSession;
import com.selrovio.eachtransfer.fragment.SendFragment;

import java.net.URI;

/** 选中设备对话框列表中的某个设备并连接 **/
public class SendDeviceItemClickListener implements AdapterView.OnItemClickListener {
    public final SendFragment fragment;
    public final AlertDialog dialog;

    public SendDeviceItemClickListener(SendFragment fragment,AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v,
                            int pos, long id) {
        dialog.dismiss(); // 关闭对话框
        //pos索引对应的设备信息
        Log.e("onItemClick", "" + fragment.items.get(pos).name + "" + fragment.items.get(pos).ipAddress);

        fragment.binding.sixthText.setText("");
        // pos is the tapped row's index into fragment.items; the host stored here is the only part
        // of the URI that changes.
        fragment.remoteHost = fragment.items.get(pos).ipAddress;  // 目标设备地址

        // 拼接目标设备地址和端口
        String address = "ws://" + fragment.remoteHost + ":8995";
        Log.e("address", address);
        // URI.create throws IllegalArgumentException when the assembled string is not a valid URI.
        URI uri = URI.create(address);  // 将字符串地址转为URI对象

        // 创建客户端会话
        fragment.session = new ClientSession(uri);
        // 将发送片段注入会话（用于回调）
        fragment.session.sendFragment = fragment;

        //在界面上显示内容
        fragment.binding.sixthText.setText("等待对方确认接收...");
        // The connection is opened off the main thread, and ConnectTask reads the session that was
        // set on the fragment just above.
        new Thread(new ConnectTask(fragment)).start();
    }
}
