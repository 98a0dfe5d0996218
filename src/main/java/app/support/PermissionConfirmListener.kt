package app.support

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.view.View

/**
 * Confirm button of the storage permission dialog: asks for all-files storage access, the grant
 * that ChooseAudioActivity checks, and runs onAllGranted once it is given.
 */
class PermissionConfirmListener(
    private val activity: Activity,
    private val dialog: Dialog,
    private val onAllGranted: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PermissionHelper().requestPermissions(
            activity, listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE),
            PermissionResultListener(dialog, onAllGranted, activity)
        )
    }
}
