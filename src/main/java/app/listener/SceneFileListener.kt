/*
 * Relays the scene effect's callbacks to the main thread. Failures and progress go through
 * ExportStatusRunnable with this listener's own fixed codes, and success goes through
 * ExportSuccessRunnable with the output name given at construction.
 */
package app.listener

import android.annotation.SuppressLint
import android.app.Dialog
import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback
import com.selrovio.eachtransfer.activity.AudioDisposeActivity

/**
 * 场景化音频 回调
 * */
class SceneFileListener(activity: AudioDisposeActivity, dialog: Dialog, fileName: String) :
    ChangeSoundCallback
{
    private var activity: AudioDisposeActivity? = activity
    private var dialog: Dialog? = dialog
    private var fileName: String? = fileName

    @SuppressLint("SetTextI18n")
    override fun onFail(errorCode: Int)
    {
        // Only the fixed second argument differs from onProgress, so the runnable can tell an
        // error code from a progress value.
        activity!!.runOnUiThread(ExportStatusRunnable(dialog!!, errorCode, 2))
    }

    override fun onProgress(progress: Int)
    {
        activity!!.runOnUiThread(ExportStatusRunnable(dialog!!, progress, 1))
    }

    override fun onCancel()
    {
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(outAudioPath: String)
    {
        // The name passed in at construction is reported and outAudioPath is ignored.
        activity!!.runOnUiThread(ExportSuccessRunnable(dialog!!, activity!!, fileName!!, 1))
    }
}
