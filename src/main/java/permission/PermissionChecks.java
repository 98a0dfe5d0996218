/*
 * isGranted forwards to the static PermissionChecker.check, so MANAGE_EXTERNAL_STORAGE follows its
 * API-level rule.
 */
package permission;

import android.content.Context;

public final class PermissionChecks {
    public static final PermissionChecker checker = new PermissionChecker();

    public static boolean isGranted(Context context, String permission) {
        return PermissionChecker.check(context, permission);
    }
}
