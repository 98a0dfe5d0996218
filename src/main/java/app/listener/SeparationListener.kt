/*
 * Receives the callbacks of one separation task and reports only how it ended. On failure
 * ExportStatusRunnable shows the error code, and on finishing ExportSuccessRunnable announces the
 * output name chosen when the task started.
 */
package app.listener

import android.annotation.SuppressLint
import android.app.Dialog
import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean
import com.selrovio.eachtransfer.activity.AudioDisposeActivity

/**
 * 自定义 audio separation 回调类
 * */
class SeparationListener(activity: AudioDisposeActivity, dialog: Dialog, fileName: String) :
    AudioSeparationCallBack
{
    private var activity: AudioDisposeActivity? = activity
    private var dialog: Dialog? = dialog
    private var fileName: String? = fileName

    @SuppressLint("SetTextI18n")
    override fun onFail(errorCode: Int)
    {
        activity!!.runOnUiThread(ExportStatusRunnable(dialog!!, errorCode, 0))
    }

    // Each part delivered here on its own is ignored, so only the full result in onFinish produces
    // a report.
    override fun onResult(separationBean: SeparationBean)
    {
    }

    // A cancel leaves the dialog as it is.
    override fun onCancel()
    {
    }

    @SuppressLint("SetTextI18n")
    override fun onFinish(separationBeans: List<SeparationBean>)
    {
        // The list of parts is not read, and the message names only the file name given at
        // construction.
        activity!!.runOnUiThread(ExportSuccessRunnable(dialog!!, activity!!, fileName!!, 0))
    }
}
