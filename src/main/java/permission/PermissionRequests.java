/*
 * request adds a headless RequestFragment that carries the permissions and both callbacks, and the
 * fragment's onCreate starts the flow. Runtime grants are asked first, then the settings page if
 * it is still needed. finishRequest checks each asked permission again, removes the fragment and
 * splits the outcome between onGranted and onDenied.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * Asks for permissions through a headless fragment on the activity. Runtime permissions go through
 * the system dialog; MANAGE_EXTERNAL_STORAGE on API 30 and above opens the all-files access settings
 * page, and below API 30 it is asked as the read and write storage grants. The outcome is read back
 * with PermissionChecker and handed to the request callback.
 */
public final class PermissionRequests {

    /**
     * activity must be a FragmentActivity or the cast throws ClassCastException. The fields are
     * set before the add is committed, because onCreate reads them.
     */
    public static void request(Activity activity, ArrayList<String> permissions, PermissionRequestCallback requestCallback, PermissionCallback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.requestCallback = requestCallback;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "permission_request").commitAllowingStateLoss();
    }

    public static final class RequestFragment extends Fragment {
        /**
         * Two request codes keep the runtime dialog's result apart from the settings page's
         * result.
         */
        private static final int CODE_RUNTIME = 1025;
        private static final int CODE_MANAGE = 1026;
        ArrayList<String> permissions;
        PermissionRequestCallback requestCallback;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment restored by the system has lost its request; it only removes itself.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Example: [CAMERA, MANAGE_EXTERNAL_STORAGE] gives runtime [CAMERA, READ, WRITE] below
            // API 30 and [CAMERA] from API 30, where requestManage handles the rest.
            ArrayList<String> runtime = new ArrayList<>();
            for (String permission : permissions) {
                if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        runtime.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        runtime.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                } else {
                    runtime.add(permission);
                }
            }
            // Only grants that are not yet held go to the system dialog. When all are held, the
            // flow goes straight to the settings step.
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : runtime) {
                if (!PermissionChecker.check(requireContext(), permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                requestManage();
            } else {
                requestPermissions(missing.toArray(new String[0]), CODE_RUNTIME);
            }
        }

        private void requestManage() {
            // The settings page opens only from API 30, and only when MANAGE_EXTERNAL_STORAGE was
            // asked for and is not yet granted. In every other case the request ends at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    && !PermissionChecker.check(requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // The package: data URI opens the access page for this app rather than the list of
                // all apps.
                intent.setData(Uri.parse("package:" + requireContext().getPackageName()));
                startActivityForResult(intent, CODE_MANAGE);
                return;
            }
            finishRequest();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
            // grantResults is not read; finishRequest checks every permission again, so both steps
            // are judged the same way.
            super.onRequestPermissionsResult(requestCode, requested, grantResults);
            if (requestCode == CODE_RUNTIME) {
                requestManage();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // resultCode is not read either; the grant is read back in finishRequest.
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == CODE_MANAGE) {
                finishRequest();
            }
        }

        private void finishRequest() {
            Activity activity = requireActivity();
            ArrayList<String> granted = new ArrayList<>();
            ArrayList<String> denied = new ArrayList<>();
            boolean never = false;
            // The original list is checked, so below API 30 MANAGE_EXTERNAL_STORAGE counts as
            // granted only when both storage grants are held.
            for (String permission : permissions) {
                if (PermissionChecker.check(activity, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    // never becomes true if any denied permission reports that no rationale should
                    // be shown.
                    if (!activity.shouldShowRequestPermissionRationale(permission)) {
                        never = true;
                    }
                }
            }
            // The fragment removes itself before calling back; the activity was already taken with
            // requireActivity above.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // All granted gives one onGranted with true. A mix gives onGranted with false, then
            // onDenied. None granted gives only onDenied.
            if (denied.isEmpty()) {
                requestCallback.onGranted(activity, permissions, granted, true, callback);
                return;
            }
            if (!granted.isEmpty()) {
                requestCallback.onGranted(activity, permissions, granted, false, callback);
            }
            requestCallback.onDenied(activity, permissions, denied, never, callback);
        }
    }
}
