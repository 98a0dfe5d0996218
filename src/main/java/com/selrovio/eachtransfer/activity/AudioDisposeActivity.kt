/*
 * Hosts one audio-processing screen whose mode is the intent's "type" extra. onCreate sets the
 * title, button label and option list for each mode, and for modes 0, 1 and 2 also shows a
 * non-cancelable loading dialog and starts a worker thread (EditorInitThread or AssetLoaderThread)
 * that is handed this activity and that dialog. Editing state such as the source path, editor,
 * timeline, lane, assets, chosen format, fade values, speed, pitch, sound field and scene lives in
 * public fields, open to the helper classes that receive this activity. exportAudio writes the
 * result through the HuaweiAudioEditor singleton and posts failure, progress and completion back
 * to the UI thread. showFadeDialog and showSpeedPitchDialog open bottom sheets whose slider value
 * is kept in a Ref holder until a confirm listener receives it.
 */
package com.selrovio.eachtransfer.activity

import app.ad.bridge.AdSdk
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import audio.ToggleItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.slider.Slider
import com.huawei.hms.audioeditor.sdk.HAETimeLine
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioProperty
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane
import com.selrovio.eachtransfer.R
import com.selrovio.eachtransfer.adapter.AudioFormatAdapter
import java.io.File
import java.util.Date
import kotlin.jvm.internal.Ref
import app.listener.ActionClickListener
import app.listener.AssetLoaderThread
import app.listener.AudioDisposeClickListener
import app.listener.DialogDismissListener
import app.listener.EditorInitThread
import app.listener.ExportStatusRunnable
import app.listener.ExportSuccessRunnable
import app.listener.FadeSliderChangeListener
import app.listener.FadeTimeClickListener
import app.listener.FuncHeightLayoutListener
import app.support.ActivityHolder
import app.support.BackKeyListener

class AudioDisposeActivity : AppCompatActivity() {
    companion object {
        /**
         * Equals the fallback of 0 that onCreate uses when the intent carries no "type" extra.
         */
        const val defaultType = 0
    }
    /**
     * Selects the screen mode in onCreate. The when block handles 0, 1, 2, 4, 5, 6, 7, 8 and 9,
     * and any other value gets no mode-specific setup.
     */
    @JvmField var disposeType = 0
    /**
     * Read from the intent only when disposeType is not 2, so in mode 2 it stays null.
     */
    var filePath: String? = null
    @JvmField var audioLength = 0
    /**
     * Computed once when the activity object is constructed, and always ends with a slash, so
     * exportAudio can append a bare file name to it.
     */
    @JvmField val exportDirectory = Environment.getExternalStorageDirectory().toString() + "/SuperTool/Audio/"
    var timeLine: HAETimeLine? = null
    var audioLane: HAEAudioLane? = null
    var audioEditor: HuaweiAudioEditor? = null
    var audioAsset: HAEAudioAsset? = null
    /**
     * Created once with the activity and never reassigned, so anything holding a reference to this
     * list sees later additions.
     */
    val audioAssets: ArrayList<HAEAudioAsset> = ArrayList()
    /**
     * Stays null until something assigns it, and exportAudio unwraps it with !!, so it must be set
     * before an export starts.
     */
    @JvmField var encodeFormat: Int? = null
    @JvmField var fadeInValue = 0
    @JvmField var fadeOutValue = 0
    @JvmField var originalFadeInMs = 0
    @JvmField var originalFadeOutMs = 0
    @JvmField var voiceType: VoiceTypeCommon? = null
    @JvmField var speed = 1.0f
    @JvmField var pitch = 1.0f
    @JvmField var soundFieldType: Int? = null
    @JvmField var sceneType: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_dispose)
        val cvTop = findViewById<CardView>(R.id.cv_audio_format_top)
        val resources = this.resources
        val window = this.window
        var statusBarHeight = 0
        // getIdentifier returns 0 when the platform has no such dimen. The height then stays 0 and
        // the top card collapses.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        // The window is laid out fullscreen below, so content is drawn under the status bar.
        // Sizing this top card to the bar's height pushes the rest of the layout down by that
        // amount.
        val topParams = cvTop.layoutParams as LinearLayout.LayoutParams
        topParams.height = statusBarHeight
        cvTop.layoutParams = topParams
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LIGHT_STATUS_BAR asks
        // for dark status icons over the transparent bar set two lines later.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        disposeType = intent.getIntExtra("type", 0)
        if (disposeType != 2) {
            filePath = intent.getStringExtra("path")
            audioLength = intent.getIntExtra("length", 0)
        }
        // Converts 300 dp to pixels for the current density. At a density of 3.0 this gives 900
        // px, which is handed to the layout listener of the function area.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300F, resources.displayMetrics).toInt()
        findViewById<FrameLayout>(R.id.fl_audio_dispose_func).viewTreeObserver.addOnGlobalLayoutListener(FuncHeightLayoutListener(this, height))
        // All four buttons share one listener class and are told apart by the index passed with
        // this activity: close 0, fade-in 1, fade-out 2, complete 3.
        findViewById<ImageView>(R.id.iv_audio_format_close).setOnClickListener(AudioDisposeClickListener(this, 0))
        findViewById<ImageView>(R.id.iv_audio_dispose_fade_in).setOnClickListener(AudioDisposeClickListener(this, 1))
        findViewById<ImageView>(R.id.iv_audio_dispose_fade_out).setOnClickListener(AudioDisposeClickListener(this, 2))
        findViewById<CardView>(R.id.cv_audio_dispose_complete).setOnClickListener(AudioDisposeClickListener(this, 3))
        var loadAlertDialog: Dialog
        when (disposeType) {
            0 -> {
                // Modes 0, 1 and 2 build the same loading dialog. Because it is non-cancelable,
                // back-key handling comes only from the BackKeyListener attached to it.
                loadAlertDialog = Dialog(this@AudioDisposeActivity, R.style.dialog)
                loadAlertDialog.setContentView(View.inflate(this@AudioDisposeActivity, R.layout.dialog_dress_up_load, null))
                loadAlertDialog.setCancelable(false)
                val windowLoadDialog = loadAlertDialog.window
                windowLoadDialog?.setGravity(Gravity.CENTER)
                windowLoadDialog?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                loadAlertDialog.show()
                loadAlertDialog.findViewById<ProgressBar>(R.id.pb_dl_load).startAnimation(AnimationUtils.loadAnimation(this@AudioDisposeActivity, R.anim.rotate_low))
                loadAlertDialog.setOnKeyListener(BackKeyListener(loadAlertDialog, this@AudioDisposeActivity, 0))
                val tvDlLoadDesc = loadAlertDialog.findViewById<TextView>(R.id.tv_dl_load_desc)
                tvDlLoadDesc.text = "导入中..."
                // The thread is started only after the dialog has been shown, so the thread
                // receives a dialog that is already on screen.
                val thread = EditorInitThread(this@AudioDisposeActivity, loadAlertDialog)
                thread.start()
                findViewById<TextView>(R.id.tv_audio_dispose_title).text = "音频格式转换"
                findViewById<TextView>(R.id.tv_audio_dispose_complete).text = "开始转换"
                val recyclerView = findViewById<RecyclerView>(R.id.rv_audio_dispose)
                recyclerView.visibility = View.VISIBLE
                // Every format option starts unselected. The adapter receives this activity and
                // mode 0 so it can tell which list it is showing.
                val dataList = arrayOf(ToggleItem("wav", false), ToggleItem("mp3", false), ToggleItem("flac", false))
                val toggleItems: ArrayList<ToggleItem> = arrayListOf(*dataList)
                recyclerView.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
                recyclerView.adapter = AudioFormatAdapter(toggleItems, this@AudioDisposeActivity, 0)
            }
            1 -> {
                loadAlertDialog = Dialog(this@AudioDisposeActivity, R.style.dialog)
                loadAlertDialog.setContentView(View.inflate(this@AudioDisposeActivity, R.layout.dialog_dress_up_load, null))
                loadAlertDialog.setCancelable(false)
                val windowLoadDialog = loadAlertDialog.window
                windowLoadDialog?.setGravity(Gravity.CENTER)
                windowLoadDialog?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                loadAlertDialog.show()
                loadAlertDialog.findViewById<ProgressBar>(R.id.pb_dl_load).startAnimation(AnimationUtils.loadAnimation(this@AudioDisposeActivity, R.anim.rotate_low))
                loadAlertDialog.setOnKeyListener(BackKeyListener(loadAlertDialog, this@AudioDisposeActivity, 0))
                val tvDlLoadDesc = loadAlertDialog.findViewById<TextView>(R.id.tv_dl_load_desc)
                tvDlLoadDesc.text = "导入中..."
                val thread = EditorInitThread(this@AudioDisposeActivity, loadAlertDialog)
                thread.start()
                findViewById<TextView>(R.id.tv_audio_dispose_title).text = "音频淡入淡出"
                findViewById<TextView>(R.id.tv_audio_dispose_complete).text = "导出"
                findViewById<LinearLayout>(R.id.ly_audio_dispose_fade).visibility = View.VISIBLE
            }
            2 -> {
                // Only mode 2 registers this activity in ActivityHolder.audioActivity, and only
                // mode 2 starts AssetLoaderThread instead of EditorInitThread.
                ActivityHolder.audioActivity = this@AudioDisposeActivity
                loadAlertDialog = Dialog(this@AudioDisposeActivity, R.style.dialog)
                loadAlertDialog.setContentView(View.inflate(this@AudioDisposeActivity, R.layout.dialog_dress_up_load, null))
                loadAlertDialog.setCancelable(false)
                val windowLoadDialog = loadAlertDialog.window
                windowLoadDialog?.setGravity(Gravity.CENTER)
                windowLoadDialog?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                loadAlertDialog.show()
                loadAlertDialog.findViewById<ProgressBar>(R.id.pb_dl_load)
                    .startAnimation(AnimationUtils.loadAnimation(this@AudioDisposeActivity, R.anim.rotate_low))

                loadAlertDialog.setOnKeyListener(BackKeyListener(loadAlertDialog, this@AudioDisposeActivity, 0))

                val tvDlLoadDesc = loadAlertDialog.findViewById<TextView>(R.id.tv_dl_load_desc)
                tvDlLoadDesc.text = "导入中..."
                val thread = AssetLoaderThread(this@AudioDisposeActivity, loadAlertDialog)
                thread.start()
                findViewById<TextView>(R.id.tv_audio_dispose_title).text = "音频拼接"
                findViewById<TextView>(R.id.tv_audio_dispose_complete).text = "导出"
                findViewById<RecyclerView>(R.id.rv_audio_dispose).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_audio_dispose_desc).text = "长按拖动排序"
            }
            // From here on, unlike modes 0 to 2, no branch shows a loading dialog or starts a
            // thread. These branches only relabel the screen and, in some of them, fill the option
            // list.
            4 -> {
                findViewById<TextView>(R.id.tv_audio_dispose_title).text = "音频伴奏提取"
                findViewById<TextView>(R.id.tv_audio_dispose_complete).text = "导出伴奏"
            }
            5 -> {
                findViewById<TextView>(R.id.tv_audio_dispose_title).text = "音频变声"
                findViewById<TextView>(R.id.tv_audio_dispose_complete).text = "开始变声"
                val recyclerView = findViewById<RecyclerView>(R.id.rv_audio_dispose)
                recyclerView.visibility = View.VISIBLE
                val dataList = arrayOf(ToggleItem("萝莉", false), ToggleItem("大叔", false),
                    ToggleItem("女声", false),
                    ToggleItem("男声", false), ToggleItem("怪物", false), ToggleItem("颤音", false))
                val toggleItems: ArrayList<ToggleItem> = arrayListOf(*dataList)
                recyclerView.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
                // Modes 5, 7 and 8 reuse AudioFormatAdapter and pass their own mode number, so the
                // adapter can tell which option set it holds.
                recyclerView.adapter = AudioFormatAdapter(toggleItems, this@AudioDisposeActivity, 5)
            }
            6 -> {
                findViewById<TextView>(R.id.tv_audio_dispose_title).text = "音频变速变调"
                findViewById<TextView>(R.id.tv_audio_dispose_complete).text = "开始导出"
                // Mode 6 reuses the fade-in and fade-out controls for speed and pitch. It swaps
                // their icons and starts both labels at "1 x", matching the 1.0f defaults of speed
                // and pitch.
                findViewById<ImageView>(R.id.iv_audio_dispose_fade_in).setImageResource(R.drawable.svg_speed_up)
                findViewById<ImageView>(R.id.iv_audio_dispose_fade_out).setImageResource(R.drawable.svg_pitch_up)
                findViewById<TextView>(R.id.tv_audio_dispose_fade_in_time).text = "1 x"
                findViewById<TextView>(R.id.tv_audio_dispose_fade_out_time).text = "1 x"
                findViewById<LinearLayout>(R.id.ly_audio_dispose_fade).visibility = View.VISIBLE
            }
            7 -> {
                findViewById<TextView>(R.id.tv_audio_dispose_title).text = "音频声场设置"
                findViewById<TextView>(R.id.tv_audio_dispose_complete).text = "设置声场"
                val recyclerView = findViewById<RecyclerView>(R.id.rv_audio_dispose)
                recyclerView.visibility = View.VISIBLE
                val dataList = arrayOf(ToggleItem("前置", false), ToggleItem("宏大", false), ToggleItem("聆听", false),
                    ToggleItem("宽广", false))
                val toggleItems: ArrayList<ToggleItem> = arrayListOf(*dataList)
                recyclerView.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
                recyclerView.adapter = AudioFormatAdapter(toggleItems, this@AudioDisposeActivity, 7)
            }
            8 -> {
                findViewById<TextView>(R.id.tv_audio_dispose_title).text = "音频环境设置"
                findViewById<TextView>(R.id.tv_audio_dispose_complete).text = "设置环境"
                val recyclerView = findViewById<RecyclerView>(R.id.rv_audio_dispose)
                recyclerView.visibility = View.VISIBLE
                val dataList = arrayOf(ToggleItem("广播", false), ToggleItem("电话听筒", false), ToggleItem("留声机", false),
                    ToggleItem("水下", false))
                val toggleItems: ArrayList<ToggleItem> = arrayListOf(*dataList)
                recyclerView.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
                recyclerView.adapter = AudioFormatAdapter(toggleItems, this@AudioDisposeActivity, 8)
            }
            9 -> {
                findViewById<TextView>(R.id.tv_audio_dispose_title).text = "音频降噪"
                findViewById<TextView>(R.id.tv_audio_dispose_complete).text = "开始降噪"
            }
        }
        // Shows the text after the last slash, so "/sdcard/Music/a.mp3" gives "a.mp3". A path with
        // no slash gives lastIndexOf -1, which becomes index 0 and shows the whole path. In every
        // mode except 2 the !! requires the "path" extra.
        findViewById<TextView>(R.id.tv_audio_dispose_name).text = if (disposeType == 2) "音频拼接" else filePath!!.substring(filePath!!.lastIndexOf("/") + 1)

        // Requests a banner ad for this screen once the rest of the layout has been set up.
        AdSdk.instance.loadBanner(this, "hight", 90, "containerid", "FL_audio")


    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The safe calls skip both steps when no editor was ever created. Pausing comes before
            // stopping, and any exception from the editor during teardown is swallowed so that
            // destroy still completes.
            audioEditor?.pauseTimeLine()
            audioEditor?.stopEditor()
        } catch (e: Exception) {
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the exit uses these animations, keeping the old screen
        // still while this one slides out to the bottom.
        this.overridePendingTransition(R.anim.nothing, R.anim.bottom_out)
    }

    fun exportAudio(alertDialog: Dialog) {

        // Any encodeFormat other than the three listed codes keeps the ".mp3" default, so only the
        // file name changes. The format passed to the encoder is still encodeFormat itself.
        var extension = ".mp3"
        when (encodeFormat) {
            86017 -> extension = ".mp3"
            65536 -> extension = ".wav"
            86028 -> extension = ".flac"
        }
        // The current time in milliseconds keeps names unique between exports. If the time were
        // 123456 and the format 65536, the name would be "Audio_123456.wav".
        val fileName = "Audio_" + Date().time + extension
        // Every callback posts its result through runOnUiThread, so updates to the dialog run on
        // the main thread whatever thread the editor calls back on.
        val callback: HuaweiAudioEditor.ExportAudioCallback = object : HuaweiAudioEditor.ExportAudioCallback {
            @SuppressLint("SetTextI18n")
            override fun onCompileFailed(code: Int, errorMsg: String) {
                Log.e("状态:", "导出失败,$errorMsg,code:$code")
                // Error and progress both go through ExportStatusRunnable; the last argument tells
                // them apart (4 = failure, 3 = progress).
                runOnUiThread(ExportStatusRunnable(alertDialog, code, 4))
            }

            @SuppressLint("SetTextI18n")
            override fun onCompileFinished() {
                Log.e("状态:", "导出成功")
                // Success passes the generated fileName on, so the success step can refer to the
                // file just written inside exportDirectory.
                runOnUiThread(ExportSuccessRunnable(alertDialog, this@AudioDisposeActivity, fileName, 2))
            }

            override fun onCompileProgress(currentTimeStamp: Long, totalTimeStamp: Long) {
                // A first report at time 0 is dropped, so progress updates start with the first
                // nonzero timestamp.
                if (currentTimeStamp == 0L) return
                // Float division before scaling keeps the fraction. A current time of 1500 out of
                // a total of 6000 gives 0.25 × 100 = 25.
                val progress = (currentTimeStamp / totalTimeStamp.toFloat() * 100).toInt()
                Log.e("导出中:", "时间：" + currentTimeStamp + ",总时长：" + totalTimeStamp + ",进度：" +progress)
                runOnUiThread(ExportStatusRunnable(alertDialog, progress, 3))
            }
        }
        // The callback is registered on the shared editor instance before exportAudio is called,
        // so no event from this export can arrive before it is in place.
        HuaweiAudioEditor.getInstance().setExportAudioCallback(callback)
        val audioProperty = HAEAudioProperty()

        //设置音频文件的编码格式
        audioProperty.setEncodeFormat(encodeFormat!!)

        //设置音频文件的采样率
        audioProperty.setSampleRate(48000)

        //设置音频文件的通道数
        audioProperty.setChannels(2)
        // The folder tree is created only when missing, because the export target path is
        // exportDirectory plus the new file name.
        if (!File(exportDirectory).exists()) {
            File(exportDirectory).mkdirs()
        }
        //导出音频文件
        HuaweiAudioEditor.getInstance().exportAudio(audioProperty, exportDirectory + fileName)
    }

    /**
     * Shows the dialog right away and returns it to the caller. Being non-cancelable, it ignores
     * back presses and outside touches, so the ActionClickListener on the text button is the only
     * handler attached here.
     */
    fun createDeriveCompleteDialog(): Dialog {
        val alertDialog = Dialog(this, R.style.dialog)
        val dialogView = View.inflate(this, R.layout.dialog_derive_complete, null)
        alertDialog.setContentView(dialogView)
        alertDialog.setCancelable(false)
        val dialogWindow = alertDialog.window
        dialogWindow?.setGravity(Gravity.CENTER)
        dialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        alertDialog.show()
        dialogView.findViewById<TextView>(R.id.tv_dl_derive_complete).setOnClickListener(ActionClickListener(alertDialog))
        return alertDialog
    }

    @SuppressLint("SetTextI18n")
    fun showFadeDialog(fadeIn: Boolean) {
        val fadeDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        val inflate = View.inflate(this, R.layout.dialog_audio_fade, null)
        fadeDialog.setContentView(inflate)
        val tvFadeTitle = fadeDialog.findViewById<TextView>(R.id.tv_dl_audio_fade)
        tvFadeTitle!!.text = if (fadeIn) "淡入" else "淡出"
        fadeDialog.show()
        // The slider value is kept in a mutable holder that both the change listener and the
        // confirm listener share. Neither fadeInValue nor fadeOutValue changes until the confirm
        // listener acts.
        val fadeValueHolder = Ref.IntRef()
        // The holder starts from the current stored value for the chosen direction, and the slider
        // is set from it before its listener is attached.
        fadeValueHolder.element = if (fadeIn) fadeInValue else fadeOutValue
        val fadeSlider = fadeDialog.findViewById<Slider>(R.id.sd_dl_audio_fade)
        fadeSlider!!.value = fadeValueHolder.element.toFloat()
        fadeSlider.addOnChangeListener(FadeSliderChangeListener(fadeValueHolder, fadeDialog))
        val cancelTv = fadeDialog.findViewById<TextView>(R.id.tv_dl_audio_fade_dismiss)
        // Cancel only gets DialogDismissListener, so the holder is never handed to anything that
        // could store it.
        cancelTv!!.setOnClickListener(DialogDismissListener(fadeDialog, 1))
        val tvComplete = fadeDialog.findViewById<TextView>(R.id.tv_dl_audio_fade_complete)
        // Confirm receives this activity, the holder, the direction and the dialog, so the chosen
        // value can be applied to the right fade field.
        tvComplete!!.setOnClickListener(FadeTimeClickListener(this, fadeValueHolder, fadeIn, fadeDialog))
    }

    @SuppressLint("SetTextI18n")
    fun showSpeedPitchDialog(isSpeed: Boolean) {
        // Reuses the fade sheet layout and its views for speed or pitch. Only the title and the
        // slider range differ from the fade dialog.
        val dialog = BottomSheetDialog(this@AudioDisposeActivity, R.style.BottomSheetDialogTheme)
        val inflate = View.inflate(this@AudioDisposeActivity, R.layout.dialog_audio_fade, null)
        dialog.setContentView(inflate)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_dl_audio_fade)
        tvTitle!!.text = if (isSpeed) "音速" else "音调"
        dialog.show()
        val valueHolder = Ref.FloatRef()
        // The holder starts at 1.0 rather than the stored speed or pitch, while the slider itself
        // is set to the stored value further down.
        valueHolder.element = 1.0f
        val slider = dialog.findViewById<Slider>(R.id.sd_dl_audio_fade)
        slider!!.addOnChangeListener(FadeSliderChangeListener(dialog, valueHolder))
        //变速上限为3，变调上限为5，步长0.5
        slider.valueTo = if (isSpeed) 3f else 5f
        slider.stepSize = 0.5f
        slider.value = if (isSpeed) speed else pitch
        val cancelTv = dialog.findViewById<TextView>(R.id.tv_dl_audio_fade_dismiss)
        cancelTv!!.setOnClickListener(DialogDismissListener(dialog, 0))
        val tvComplete = dialog.findViewById<TextView>(R.id.tv_dl_audio_fade_complete)
        // The Boolean comes first in this overload, and it tells the confirm listener whether the
        // holder's value is meant for speed or for pitch.
        tvComplete!!.setOnClickListener(FadeTimeClickListener(isSpeed, this@AudioDisposeActivity, valueHolder, dialog))
    }
}
