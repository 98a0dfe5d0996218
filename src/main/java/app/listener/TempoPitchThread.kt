/*
 * Changes the speed and pitch of the activity's file on a worker thread. It picks a time-based
 * output name, binds a TempoPitchListener to it, sets the speed and pitch on HAETempoPitch and
 * applies the effect into the export directory.
 */
package app.listener

import android.app.Dialog
import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback
import com.huawei.hms.audioeditor.sdk.HAETempoPitch
import com.selrovio.eachtransfer.activity.AudioDisposeActivity
import java.util.Date

/**
 * 音调与语速
 * */
class TempoPitchThread(activity: AudioDisposeActivity, dialog: Dialog) : Thread()
{
    private var activity: AudioDisposeActivity? = activity
    private var dialog: Dialog? = dialog

    override fun run()
    {
        val recordFileName = ("Audio_" + Date().time)
        val listener: ChangeSoundCallback = TempoPitchListener(activity!!, dialog!!, recordFileName)
        val file = HAETempoPitch()
        // Speed and pitch are read once, when the thread runs, so later changes on the activity do
        // not affect this task.
        file.changeTempoAndPitchOfFile(activity!!.speed, activity!!.pitch)
        file.applyAudioFile(activity!!.filePath!!, activity!!.exportDirectory, recordFileName, listener)
    }
}
