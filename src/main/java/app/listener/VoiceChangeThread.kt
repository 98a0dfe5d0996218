/*
 * Applies the activity's voice type to its file from a worker thread. It picks a time-based output
 * name, binds a VoiceChangeListener to that name, sets the voice type on HAEChangeVoiceFileCommon
 * and writes the result into the activity's export directory.
 */
package app.listener

import android.app.Dialog
import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback
import com.huawei.hms.audioeditor.sdk.HAEChangeVoiceFileCommon
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon
import com.selrovio.eachtransfer.activity.AudioDisposeActivity
import java.util.Date

/**
 * 变声
 * */
class VoiceChangeThread(activity: AudioDisposeActivity, dialog: Dialog) : Thread()
{
    private var activity: AudioDisposeActivity? = activity
    private var dialog: Dialog? = dialog

    override fun run()
    {
        // The name is Audio_ plus the current time in milliseconds, passed both to the listener
        // and to the output file.
        val replaceFileName = ("Audio_" + Date().time)
        val listener: ChangeSoundCallback = VoiceChangeListener(activity!!, dialog!!, replaceFileName)
        val changeVoice = HAEChangeVoiceFileCommon()
        // voiceType and filePath must be non-null or this throws.
        changeVoice.changeVoiceType(activity!!.voiceType!!)
        changeVoice.applyAudioFile(activity!!.filePath!!, activity!!.exportDirectory, replaceFileName, listener)
    }
}
