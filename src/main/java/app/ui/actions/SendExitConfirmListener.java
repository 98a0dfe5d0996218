/*
 * Sends a JSON message with code 203258 over the fragment's session, then finishes the hosting
 * activity.
 */
package app.ui.actions;

import android.view.View;

import com.selrovio.eachtransfer.fragment.SendFragment;

import org.json.JSONException;
import org.json.JSONObject;

/** 确认退出：通知接收方后关闭当前页面 **/
public class SendExitConfirmListener implements View.OnClickListener {
    public final SendFragment fragment;

    public SendExitConfirmListener(SendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", 203258);
            fragment.session.send(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // finish sits outside the try, so a JSONException while building the message does not keep
        // the page open.
        fragment.getActivity().finish();
    }
}
