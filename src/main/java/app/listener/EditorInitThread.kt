/*
 * Builds the activity's audio editor off the main thread. It creates the editor, starts its
 * environment, opens a timeline, appends one lane and places the activity's file on that lane at
 * the timeline's current time, storing each object back on the activity. The next step in this
 * chain needs the one before it. It then hands control to EditorReadyRunnable on the main thread,
 * because the dialog must only be touched there.
 */
package app.listener

import android.annotation.SuppressLint
import android.app.Dialog
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor
import com.selrovio.eachtransfer.activity.AudioDisposeActivity

/**
 * 加载编辑器
 * */
class EditorInitThread(activity: AudioDisposeActivity, dialog: Dialog) : Thread()
{
    private var activity: AudioDisposeActivity? = activity
    private var dialog: Dialog? = dialog

    @SuppressLint("SetTextI18n")
    override fun run() {
        // 创建实例
        activity!!.audioEditor = HuaweiAudioEditor.create(activity!!)
        // 初始化Environments
        activity!!.audioEditor!!.initEnvironment()
        // 获取TimeLine
        activity!!.timeLine = activity!!.audioEditor!!.timeLine
        // 在音轨的结尾添加音轨
        activity!!.audioLane = activity!!.timeLine!!.appendAudioLane()
        // 在音轨的结尾添加音频
        activity!!.audioAsset =
            activity!!.audioLane!!.appendAudioAsset(activity!!.filePath, activity!!.timeLine!!.currentTime)
        // These are read right after the file is placed, so they hold the fade times the editor
        // gave the asset before any change.
        activity!!.originalFadeInMs = activity!!.audioAsset!!.fadeInTimeMs
        activity!!.originalFadeOutMs = activity!!.audioAsset!!.fadeOutTimeMs
        activity!!.runOnUiThread(EditorReadyRunnable(dialog!!, activity!!))
    }

    companion object {
        private const val INIT_VALUE = 0
    }
}
