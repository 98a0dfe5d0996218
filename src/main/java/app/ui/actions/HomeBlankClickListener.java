/*
 * A click listener that takes a HomeFragment, keeps no reference to it, and ignores every click it
 * receives.
 */
package app.ui.actions;

import android.view.View;

import com.selrovio.eachtransfer.fragment.HomeFragment;

/** 空的点击事件监听 **/
public class HomeBlankClickListener implements View.OnClickListener {

    public HomeBlankClickListener(HomeFragment fragment) {
    }

    @Override
    public void onClick(View v) {
        // 空方法：不处理任何点击事件
    }
}
