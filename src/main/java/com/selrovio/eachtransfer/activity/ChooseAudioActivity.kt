/*
 * Lets the user pick one or more audio files from the device's media store. onCreate sizes the top
 * bar and reads the type and single-check flags from the launching intent. It then wires the close
 * and complete buttons and calls checkPermissionAndLoad. That method either shows a permission
 * dialog whose confirm button calls it again, or shows a loading dialog and queries MediaStore on
 * a worker thread. The worker passes the filtered list and that dialog to AudioListLoadedRunnable
 * on the UI thread. updateSelection keeps selectedAudios and the complete button's visibility in
 * step.
 */
package com.selrovio.eachtransfer.activity

import android.Manifest
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import app.ad.bridge.AdSdk
import app.adapter.ClickHandler
import app.listener.ChooseAudioClickListener
import app.support.BackKeyListener
import app.support.PermissionConfirmListener
import audio.AudioItem
import com.selrovio.eachtransfer.R
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Formatter
import java.util.Locale
import loader.AudioListLoadedRunnable
import permission.PermissionChecker

/**
 * 选取音频页
 */
class ChooseAudioActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * 音频类型
     */
    @JvmField var audioType = 0
    /**
     * Read from the "isSingleCheck" extra in onCreate, defaulting to true. While it is true,
     * updateSelection clears the queue before each add, so the queue never holds more than one
     * item.
     */
    var singleCheck = true

    //复选音频队列
    @JvmField val selectedAudios = ArrayList<AudioItem>()

    /**
     * 复选标记 和完成按钮显示逻辑实现
     */
    fun updateSelection(audio: AudioItem, isSelected: Boolean) {
        // In single mode, selecting B after A leaves [B]. In multi mode, B is appended, giving [A,
        // B]. ArrayList.add does not skip duplicates, and remove drops only the first equal entry.
        if (isSelected) {
            if (singleCheck) {
                selectedAudios.clear()
            }
            selectedAudios.add(audio)
        } else {
            selectedAudios.remove(audio)
        }
        // 实时更新按钮状态
        findViewById<ImageView>(R.id.iv_choose_audio_complete).visibility =
            if (selectedAudios.size != 0) View.VISIBLE else View.GONE
    }
    /**
     * 权限处理类，以及数据加载
     */
    fun checkPermissionAndLoad() {
        // 检查权限
        PermissionChecker.check(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionChecker.check(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Only the MANAGE_EXTERNAL_STORAGE result is kept, so that check alone decides between the
        // permission dialog and the loading path.
        val hasPermission = PermissionChecker.check(applicationContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        if (!hasPermission) {
            //上下文
            val context = this
            //权限弹窗Dialog
            val dialog = Dialog(context, 2131820831)

            dialog.setContentView(View.inflate(context, 2131492924, null))

            // With cancel disabled, touching outside or the default back handling cannot close the
            // dialog. Only the listeners attached below react.
            dialog.setCancelable(false)

            val mWindow = dialog.window

            mWindow?.setGravity(Gravity.CENTER)

            //设定弹窗的长宽
            mWindow?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            //为标题，描述文本赋值
            dialog.findViewById<TextView>(R.id.tv_permission_title).text = "申请权限"
            dialog.findViewById<TextView>(R.id.tv_permission_desc).text = "此功能需要申请完整存储权限"
            dialog.findViewById<TextView>(R.id.tv_permission_dismiss).text = "退出"

            //显示Dialog
            dialog.show()

            //设定返回键触发的事件
            dialog.setOnKeyListener(BackKeyListener(dialog, this, 1))

            //“退出”按钮点击触发的事件
            dialog.findViewById<CardView>(R.id.cv_permission_dismiss).setOnClickListener(ClickHandler(dialog, context))

            //“确认”按钮点击触发的事件
            dialog.findViewById<CardView>(R.id.cv_permission_confirm).setOnClickListener(
                PermissionConfirmListener(context, dialog, { checkPermissionAndLoad() })
            )
            // Returning here keeps the media query from running without the permission. The
            // confirm listener's callback calls this method again, so once the permission is
            // granted the next pass takes the loading branch.
            return;
        }

        val context = this
        //加载Dialog
        val dialog = Dialog(context, 2131820831)

        dialog.setContentView(View.inflate(context, 2131492923, null))

        dialog.setCancelable(false)

        val mWindow = dialog.window

        mWindow?.setGravity(Gravity.CENTER)

        mWindow?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // The loading dialog is shown before the worker thread starts. It is later given to
        // AudioListLoadedRunnable together with the list.
        dialog.show()

        dialog.findViewById<ProgressBar>(R.id.pb_dl_load).startAnimation(
            AnimationUtils.loadAnimation(context, 2130772049)
        )

        // This back-key listener gets 0 as its third argument, while the permission dialog's
        // listener gets 1.
        dialog.setOnKeyListener(BackKeyListener(dialog, context, 0))

        // 异步加载所有音频
        object : Thread() {

            // Runs off the main thread so that the content resolver query and the per-row
            // File.exists checks do not block the UI.
            override fun run() {
                val audioList = ArrayList<AudioItem>()

                // Only audio on shared external storage is queried, sorted by title_key in
                // descending order. Items are appended in cursor order, so the list keeps that
                // order.
                val allSongUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

                // 查询所有音频
                val cursor = context.contentResolver.query(
                    allSongUri, null, null, null, "title_key DESC"
                )
                // If the query returns null, the loop is skipped and an empty list is still
                // delivered to the UI thread.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(cursor.getColumnIndex("_id"))
                        val path = cursor.getString(cursor.getColumnIndex("_data"))
                        val size = cursor.getLong(cursor.getColumnIndex("_size"))
                        val fakeBigSize = BigDecimal(size)

                        if (!(fakeBigSize.divide(
                                BigDecimal(1048576), 2,
                                BigDecimal.ROUND_UP
                            ).toFloat() > 1f)
                        ) {
                            val vFileSize =
                                fakeBigSize.divide(BigDecimal(1024), 2, BigDecimal.ROUND_UP)
                                    .toFloat()
                            //文件不大于1MB，以KB为单位
                        }
                        val fileName = cursor.getString(cursor.getColumnIndex("_display_name"))
                        val title = cursor.getString(cursor.getColumnIndex("title"))
                        // date_added holds seconds since the epoch, so it is multiplied by 1000 to
                        // get the milliseconds that SimpleDateFormat expects.
                        val date = cursor.getLong(cursor.getColumnIndex("date_added")) * 1000
                        val fomartDate =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)

                        //文件格式
                        val fileFormat = path?.substring(path.lastIndexOf(".") + 1)

                        //时长
                        val duration = cursor.getLong(cursor.getColumnIndex("duration"))
                            .toInt()

                        val totalSeconds = duration / 1000
                        val second = totalSeconds % 60
                        val minute = totalSeconds / 60 % 60
                        val hour = totalSeconds / 3600

                        val stringBuilder = StringBuilder()

                        val mFormatter = Formatter(stringBuilder, Locale.getDefault())

                        stringBuilder.setLength(0)
                        val duration2 = if (hour > 0) {
                            mFormatter.format("%d:%02d:%02d", hour, minute, second).toString()
                        } else {
                            mFormatter.format("%02d:%02d", minute, second).toString()
                        }


                        // 排除时长短于1秒的音频
                        if (duration < 1000) {
                            // Clips shorter than one second are dropped. A 999 ms row is skipped,
                            // while a 1000 ms row is kept.
                            continue
                        }
                        // Skips rows whose stored path is null or points to a file that no longer
                        // exists on disk.
                        if (path == null || !File(path).exists()) {
                            continue
                        }
                        if (TextUtils.isEmpty(path)) {
                            continue
                        }
                        // Only rows that passed every filter above reach this point.
                        audioList.add(AudioItem(null, fileName, path, 2,false,duration))
                    }
                    // The cursor is closed only after the loop finishes. An exception thrown
                    // inside the loop would leave it open.
                    cursor.close()
                }
                // runOnUiThread moves the result back to the main thread, because the dialog and
                // the views may only be touched there.
                runOnUiThread(AudioListLoadedRunnable(context,dialog, audioList))
            }
        }.start()
    }

    override fun finish() {
        super.finish()
        // The transition is applied after super.finish so it replaces the default exit animation
        // for this activity.
        overridePendingTransition(2130772057, 2130772058)
    }

    /**
     * Order matters. The layout is set before any findViewById, the extras are read before loading
     * starts, and checkPermissionAndLoad runs after both buttons have listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492893)

        // 设定顶栏
        run {
            val cardView = findViewById<CardView>(R.id.cv_choose_audio_top)

            val res: Resources = resources
            val window: Window = window
            // The status bar height is looked up by resource name. If the lookup fails, resourceId
            // is 0 and the height falls back to 0.
            val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")

            val statusBarHeight =
                if (resourceId > 0) res.getDimensionPixelSize(resourceId) else 0

            // The cast requires the top card's parent to be a LinearLayout, otherwise a
            // ClassCastException is thrown.
            val layoutParams = cardView.layoutParams as LinearLayout.LayoutParams

            // The top card is made exactly as tall as the status bar. This keeps the following
            // content out from under the transparent bar that the flags below enable.
            layoutParams.height = statusBarHeight

            cardView.layoutParams = layoutParams

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // LAYOUT_FULLSCREEN lets content draw behind the status bar, and LIGHT_STATUS_BAR
            // switches the bar's icons to a dark colour.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the statusBarColor assigned next
            // to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT   //设置颜色
        }

        // A missing "type" extra yields 0.
        audioType = intent.getIntExtra("type", 0)

        singleCheck = intent.getBooleanExtra("isSingleCheck", true)

        // 关闭按钮点击触发的事件
        findViewById<ImageView>(R.id.iv_choose_audio_close).setOnClickListener(
            ChooseAudioClickListener(this, 0)
        )

        // 完成按钮点击触发的事件
        findViewById<ImageView>(R.id.iv_choose_audio_complete).setOnClickListener(
            ChooseAudioClickListener(this, 1)
        )

        checkPermissionAndLoad()

        // Requests a banner through AdSdk with the arguments shown. The request is made after the
        // audio load has been started.
        AdSdk.instance.loadBanner(this,
            "hight", 90,"containerid","FL_chau")
    }
}
