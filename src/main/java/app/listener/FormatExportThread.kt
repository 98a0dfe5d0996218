/*
 * Runs the activity's exportAudio with the given dialog on this worker thread when start is
 * called, so the export keeps the main thread free.
 */
package app.listener

import android.app.Dialog
import com.selrovio.eachtransfer.activity.AudioDisposeActivity

class FormatExportThread(activity: AudioDisposeActivity, dialog: Dialog) : Thread()
{
    private var activity: AudioDisposeActivity? = activity
    private var dialog: Dialog? = dialog

    override fun run()
    {
        activity!!.exportAudio(dialog!!)
    }
}
