package app.listener

import android.app.Dialog
import com.selrovio.eachtransfer.activity.AudioDisposeActivity

class FadeThread(activity: AudioDisposeActivity, dialog: Dialog) : Thread()
{
    private var activity: AudioDisposeActivity? = activity
    private var dialog: Dialog? = dialog

    override fun run()
    {
        // Fade values are scaled by 1000, so 3 becomes 3000 ms.
        val fadeResult = activity!!.audioLane!!.setAudioAssetFade(
            activity!!.audioAsset!!.index,
            activity!!.fadeInValue * 1000,
            activity!!.fadeOutValue * 1000
        )
        // On failure the dialog shows the export failure on the main thread and the export is skipped.
        if (!fadeResult)
        {
            activity!!.runOnUiThread(ExportStatusRunnable(dialog!!, 0, 4))
            return
        }
        activity!!.exportAudio(dialog!!)
    }
}
