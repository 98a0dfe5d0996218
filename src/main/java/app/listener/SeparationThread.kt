/*
 * Runs a local vocal separation on the activity's file from a worker thread. It asks only for the
 * accompaniment part, makes sure the export directory exists and starts the task under a
 * time-based name, which it shares with the SeparationListener that reports the result.
 */
package app.listener

import android.app.Dialog
import com.huawei.hms.audioeditor.sdk.HAELocalAudioSeparationFile
import com.selrovio.eachtransfer.activity.AudioDisposeActivity
import java.io.File
import java.util.Date

/**
 * 人声分离
 * */
class SeparationThread(activity: AudioDisposeActivity, dialog: Dialog) : Thread()
{
    private var activity: AudioDisposeActivity? = activity
    private var dialog: Dialog? = dialog

    override fun run()
    {
        // The name is Audio_ plus the current time in milliseconds, and the same string goes to
        // both the task and the listener.
        val fileName = ("Audio_" + Date().time)
        val audioSeparation = HAELocalAudioSeparationFile.getInstance()
        val instruments: MutableList<String> = java.util.ArrayList()
        // Only the part named accomp is requested.
        instruments.add("accomp")
        audioSeparation.setInstruments(instruments)
        // Missing directories, parents included, are created before the task that writes into them
        // starts.
        if (!File(activity!!.exportDirectory).exists())
        {
            File(activity!!.exportDirectory).mkdirs()
        }
        audioSeparation.startSeparationTask(
            activity!!.filePath,
            activity!!.exportDirectory,
            fileName,
            SeparationListener(activity!!, dialog!!, fileName)
        )
    }
}
