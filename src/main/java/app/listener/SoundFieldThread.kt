/*
 * Applies the activity's sound field type to its file from a worker thread. It names the output,
 * binds a SoundFieldListener to that name, sets the type on HAESoundFieldFile and starts it, and
 * the listener reports progress and the result.
 */
package app.listener

import android.app.Dialog
import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback
import com.huawei.hms.audioeditor.sdk.HAESoundFieldFile
import com.selrovio.eachtransfer.activity.AudioDisposeActivity
import java.util.Date

/**
 * 音效增强
 * */
class SoundFieldThread(activity: AudioDisposeActivity, dialog: Dialog) : Thread()
{
    private var activity: AudioDisposeActivity? = activity
    private var dialog: Dialog? = dialog

    override fun run()
    {
        // Audio_ plus the current time in milliseconds, and the listener gets the same string so
        // its report matches the written file.
        val replaceFileName = ("Audio_" + Date().time)
        val listener: ChangeSoundCallback = SoundFieldListener(activity!!, dialog!!, replaceFileName)
        val file = HAESoundFieldFile()
        // soundFieldType must be set before start, or this throws and nothing is reported.
        file.setTypeOfFile(activity!!.soundFieldType!!)
        file.applyAudioFile(activity!!.filePath!!, activity!!.exportDirectory, replaceFileName, listener)
    }
}
