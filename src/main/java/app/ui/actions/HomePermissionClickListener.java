/*
 * Starts permission requests from the home page. When neither file flag on MainApp is set, it
 * marks a contacts request as pending and asks for file access first. A missing contacts
 * permission is requested directly only when no request is pending, so one click never fires both
 * requests.
 */
package app.ui.actions;

import android.view.View;

import com.selrovio.eachtransfer.MainApp;
import com.selrovio.eachtransfer.fragment.HomeFragment;

/**
 * HOME页 权限授权
 **/

public class HomePermissionClickListener
        implements View.OnClickListener {

    public final HomeFragment fragment;

    public HomePermissionClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!MainApp.permission_file && !MainApp.permission_allfile) {
            fragment.contactsRequestPending = true;
            HomeFragment.requestFileAccess(fragment);
        }

        if (!MainApp.permission_contact) {
            if (!fragment.contactsRequestPending) {
                fragment.requestContactsPermission();
            }
        }
    }
}
