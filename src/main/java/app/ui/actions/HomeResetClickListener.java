/*
 * Resets the home page selection. It empties the five id collections on HomeFragment, sets every
 * select-all flag back to false and blanks the five count labels.
 */
package app.ui.actions;

import android.view.View;

import com.selrovio.eachtransfer.fragment.HomeFragment;

import java.util.Arrays;

/**
 * HOME页面 重置
 **/
public class HomeResetClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public HomeResetClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //清空数据
        this.fragment.musicIds.clear();
        this.fragment.photoIds.clear();
        this.fragment.videoIds.clear();
        this.fragment.appIds.clear();
        this.fragment.contactIds.clear();

        //所有文本恢复未选择
        Arrays.fill(fragment.selectAllFlags, false);

        //更新ui
        this.fragment.binding.textMusicCount.setText("");
        this.fragment.binding.textPhotoCount.setText("");
        this.fragment.binding.textVideoCount.setText("");
        this.fragment.binding.textApkCount.setText("");
        this.fragment.binding.textContactCount.setText("");
    }
}
