/*
 * Opens the system details page for this app's own package with request code 1300, so the
 * fragment's onActivityResult can recognise the return.
 */
package app.ui.actions;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.selrovio.eachtransfer.fragment.HomeFragment;

/**
 * HOME页 前往应用设置页手动授权
 **/
public class HomeSettingsClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeSettingsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The "package:" URI picks which app's settings page opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + fragment.getActivity().getPackageName()));
        fragment.startActivityForResult(intent, 1300);
    }
}
