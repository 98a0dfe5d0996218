package app.listener

import android.app.Dialog
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset
import com.selrovio.eachtransfer.activity.AudioDisposeActivity
import app.support.ActivityHolder
import ui.AssetsLoadedRunnable

class AssetLoaderThread(activity: AudioDisposeActivity, dialog: Dialog) : Thread()
{

    private var activity: AudioDisposeActivity? = activity
    private var dialog: Dialog? = dialog

    /**
     * The editor is built from the application context rather than the activity.
     */
    override fun run()
    {
        // 创建实例
        activity!!.audioEditor = HuaweiAudioEditor.create(activity!!.applicationContext)

        // 初始化Environments
        activity!!.audioEditor?.initEnvironment()

        // 获取TimeLine
        activity!!.timeLine = activity!!.audioEditor?.timeLine
        // 在音轨的结尾添加音轨
        activity!!.audioLane = activity!!.timeLine?.appendAudioLane()
        // Each item is appended at the timeline's endTime as read at that moment, so the assets
        // follow the order of the items.
        var audioAsset: HAEAudioAsset? = null
        for (i in ActivityHolder.items.indices)
        {
            // 在音轨的结尾添加音频
            audioAsset = activity!!.audioLane?.appendAudioAsset(
                ActivityHolder.items[i].path,
                activity!!.timeLine!!.endTime
            ) ?: continue
            // An item the editor cannot load gives no asset and is left out of the join.
            audioAsset.audioName = ActivityHolder.items[i].label
            // The path is passed as the file path and the label as the display name.
            activity!!.audioAssets.add(audioAsset)
        }
        val assets = activity!!.audioLane?.assets
        // assets are read after the loop so that all of them are included. They are null when the
        // lane is null.
        activity!!.runOnUiThread(AssetsLoadedRunnable(assets, activity!!, dialog!!))
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
