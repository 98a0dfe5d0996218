/*
 * A click listener that takes a HistoryFragment but keeps no reference to it and does nothing on
 * click.
 */
package app.ui.actions;

import android.view.View;

import com.selrovio.eachtransfer.fragment.HistoryFragment;

/** 空的点击事件监听 **/
public class HistoryNoOpClickListener implements View.OnClickListener {

    public HistoryNoOpClickListener(HistoryFragment fragment) {
    }

    @Override
    public void onClick(View v) {
        // 空方法：不处理任何点击事件
    }
}
