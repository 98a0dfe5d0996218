/*
 * Cancel button of the device picker. It dismisses the dialog and then finishes the fragment's
 * activity, so cancelling leaves the send screen entirely.
 */
package app.ui.actions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selrovio.eachtransfer.fragment.SendFragment;

/** 取消选择设备 关闭当前对话框 和 Activity **/
public class SendCancelClickListener implements View.OnClickListener {
    public final SendFragment fragment;
    public  final AlertDialog dialog;
    public SendCancelClickListener(SendFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();//关闭设备选择弹窗
        fragment.getActivity().finish();//结束当前 Activity
    }
}
