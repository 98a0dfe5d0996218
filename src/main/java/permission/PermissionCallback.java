package permission;

import java.util.List;

/**
 * Result of a permission request as the caller sees it.
 */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
