/*
 * Limits runtime permission prompts to one per distinct permission list every 48 hours, using a
 * timestamp kept in private SharedPreferences. Inside that window it shows no prompt and instead
 * reports the current grant state to the caller's callback. The helper passes itself to
 * PermissionRequests as the request callback, and its result methods forward results to the
 * caller's callback.
 */
package app.support

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import permission.PermissionCallback
import permission.PermissionChecks
import permission.PermissionRequestCallback
import permission.PermissionRequests

class PermissionHelper : PermissionRequestCallback {
    companion object {
        // 记录权限申请时间的SharedPreferences文件名
        const val PERMISSION_TIME_KEY = "permission_request_time_record"
    }
    override fun onGranted(activity: Activity, allPermissions: List<String>?, grantedPermissions: List<String>?, all: Boolean, callback: PermissionCallback?) {
        callback?.onGranted(grantedPermissions, all)
    }

    override fun onDenied(activity: Activity?, allPermissions: List<String>?, deniedPermissions: List<String>?, never: Boolean, callback: PermissionCallback?) {
        callback?.onDenied(deniedPermissions, never)
    }

    @SuppressLint("SetTextI18n")
    fun requestPermissions(
        activity: Activity, permissions: List<String>,
        permissionCallback: PermissionCallback?
    ) {
        // 校验当前申请的权限组是否在48小时内被申请过
        val sp = activity.getSharedPreferences(PERMISSION_TIME_KEY, Activity.MODE_PRIVATE)
        // The key is the list's string form, so the same permissions in another order, such as [A,
        // B] and [B, A], get separate timestamps.
        val permissionKey: String = permissions.toString()
        Log.e("xwhTagPermissionKey", permissionKey)
        // A key that has never been stored yields 0, so the interval equals the full current epoch
        // time and a first request always goes ahead.
        val lastRequestTime = sp.getLong(permissionKey, 0)
        val currentTime = System.currentTimeMillis()
        val requestInterval = currentTime - lastRequestTime // 距离上次申请某权限时间间隔
        // The window is 172,800,000 ms; a repeat call one hour later gives 3,600,000 ms and takes
        // the no-prompt branch. The time is saved before the request is made, so it counts even if
        // the user dismisses the prompt.
        if (requestInterval > 2L * 24 * 60 * 60 * 1000) {
            // 48小时内未申请过这个权限组，则进行申请
            // 记录这个权限组申请的时间
            sp.edit().putLong(permissionKey, currentTime).apply()
            // 发起权限申请
            PermissionRequests.request(activity, ArrayList(permissions), this, permissionCallback)
        } else {
            // 48小时内已申请过，不再申请，直接按当前授权状态回调
            // Within 48 hours there is no prompt; the callback gets the current grant state
            // instead.
            val deniedPermissionsOrigin = java.util.ArrayList<String>(permissions.size)
            for (permission in permissions) {
                // 权限组中的权限维度依次校验权限
                if (!PermissionChecks.isGranted(activity, permission)) {
                    // 未被允许的权限加入到“未允许的权限”集合中
                    deniedPermissionsOrigin.add(permission)
                }
            }
            // 根据申请权限结果进行回调(granted + denied == permissions)
            val granted = ArrayList<String>(permissions)
            granted.removeAll(deniedPermissionsOrigin)
            // 未被允许的权限回调
            if (deniedPermissionsOrigin.isNotEmpty()) {
                // Denials on this path are always reported with never set to true.
                permissionCallback?.onDenied(deniedPermissionsOrigin, true)
            }
            // 存在被允许的权限时回调
            if (granted.isNotEmpty()) {
                // all is true when every permission is already granted.
                onGranted(activity, permissions, granted, deniedPermissionsOrigin.isEmpty(), permissionCallback)
            }
        }
    }
}
