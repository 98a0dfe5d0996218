/*
 * Runs a HAE noise-reduction job on its own thread: it reads the activity's filePath, writes into
 * its exportDirectory under "Audio_" plus the current time in milliseconds, and hands progress to
 * a NoiseReductionListener built with the same activity, dialog and name.
 */
package app.listener

import android.app.Dialog
import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback
import com.huawei.hms.audioeditor.sdk.HAENoiseReductionFile
import com.selrovio.eachtransfer.activity.AudioDisposeActivity
import java.util.Date

/**
 * 降噪
 * */
class NoiseReductionThread(activity: AudioDisposeActivity, dialog: Dialog) : Thread()
{
    private var activity: AudioDisposeActivity? = activity
    private var dialog: Dialog? = dialog

    override fun run()
    {
        // The timestamped name is shared with the listener, so success reports this file.
        val replaceFileName = ("Audio_" + Date().time)
        val listener: ChangeSoundCallback = NoiseReductionListener(activity!!, dialog!!, replaceFileName)
        val file = HAENoiseReductionFile()
        // Both the activity's filePath and this thread's fields must be non-null here, or the !!
        // casts throw before the job starts.
        file.applyAudioFile(activity!!.filePath!!, activity!!.exportDirectory, replaceFileName, listener)
    }
}
