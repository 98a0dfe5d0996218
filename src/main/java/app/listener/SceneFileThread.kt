/*
 * Starts a scene effect on the activity's file from a worker thread. It picks an output name,
 * binds a SceneFileListener to that same name, sets the activity's sceneType and passes the file
 * to HAESceneFile, whose callbacks then report to the dialog.
 */
package app.listener

import android.app.Dialog
import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback
import com.huawei.hms.audioeditor.sdk.HAESceneFile
import com.selrovio.eachtransfer.activity.AudioDisposeActivity
import java.util.Date

/**
 * 场景化
 * */
class SceneFileThread(activity: AudioDisposeActivity, dialog: Dialog) : Thread()
{
    private var activity: AudioDisposeActivity? = activity
    private var dialog: Dialog? = dialog

    override fun run()
    {
        // The output name is Audio_ followed by the current time in milliseconds, so two starts in
        // the same millisecond get the same name.
        val replaceFileName = ("Audio_" + Date().time)
        val listener: ChangeSoundCallback = SceneFileListener(activity!!, dialog!!, replaceFileName)
        val file = HAESceneFile()
        // sceneType must be set before start, or this throws and nothing is reported.
        file.setTypeOfFile(activity!!.sceneType!!)
        file.applyAudioFile(activity!!.filePath, activity!!.exportDirectory, replaceFileName, listener)
    }
}
