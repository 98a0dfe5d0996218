/*
 * Runs whenever the picker dialog is dismissed, however that happens. It stops device discovery
 * and clears the fragment's item list, so the next picker starts empty.
 */
package app.ui.actions;

import android.content.DialogInterface;

import com.selrovio.eachtransfer.fragment.SendFragment;

/** 设备选择对话框关闭时停止扫描并清空设备列表 **/
public class SendDismissListener implements DialogInterface.OnDismissListener {
    public final SendFragment fragment;

    public SendDismissListener(SendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.discovery.stop(); // 停止设备扫描
        fragment.items.clear();  // 清空原设备列表
    }
}
