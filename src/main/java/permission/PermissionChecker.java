package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

/**
 * Tells whether a permission is granted. MANAGE_EXTERNAL_STORAGE is the all-files access of API 30
 * and above; below API 30 it stands for the read and write storage grants.
 */
public final class PermissionChecker {

    public static boolean check(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The primary external storage, named as a path (the no-argument form throws under Robolectric).
                return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            }
            return check(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && check(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
