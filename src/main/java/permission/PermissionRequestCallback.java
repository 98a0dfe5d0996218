package permission;

import android.app.Activity;

import java.util.List;

/**
 * Receives the outcome of PermissionRequests.request and passes it on to the caller's callback.
 */
public interface PermissionRequestCallback {
    void onGranted(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean all, PermissionCallback callback);

    void onDenied(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, PermissionCallback callback);
}
