/*
 * Applies permission results: only an all-granted result sets the shared file-permission flag,
 * closes the dialog and runs the given action; a denial clears the flag and shows a toast.
 */
package app.support

import android.app.Activity
import android.app.Dialog
import android.widget.Toast
import permission.PermissionCallback
import com.selrovio.eachtransfer.MainApp

/*复写接口*/
class PermissionResultListener(
    private val dialog: Dialog,
    private val onAllGranted: () -> Unit,
    private val activity: Activity,
) :
    PermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // A partial grant returns here and leaves the dialog open.
        if (!all) return
        MainApp.permission_file = true
        dialog.dismiss()
        onAllGranted.invoke()
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        //权限被拒绝，请手动打开
        MainApp.permission_file = false
        Toast.makeText(activity.applicationContext, "权限已被拒绝，请手动打开", Toast.LENGTH_SHORT).show()
    }
}
