/*
 * Shows tool entries as titled cards. Each card gets a click handler and a long-click handler
 * built from the holder and this adapter. createShortcut requests a pinned launcher shortcut on
 * API 26 and later, or sends the legacy install-shortcut broadcast on older versions. showPopup
 * builds a ToastPopup from the adapter's context, lays out its single child view and sizes it
 * against the window parameters. It then schedules the popup's auto-dismiss and adds it to the
 * window manager.
 */
package com.selrovio.eachtransfer.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClickHandler
import app.adapter.ToolItemLongClickListener
import app.listener.ActionClickListener
import audio.ToolEntry
import com.selrovio.eachtransfer.R
import popup.ToastPopup

/**
 * 工具栏RecyclerView的adapter类
 */
class ToolItemAdapter(@JvmField val tools: ArrayList<ToolEntry>,
                      @JvmField val context: Context,
                      @JvmField val classType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tv_fr_tool_item)
        val cardView: CardView = view.findViewById(R.id.cv_fr_tool_item)
    }

    override fun getItemCount(): Int {
        return tools.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder

        val tool = tools[position]

        viewHolder.titleView.text = tool.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131492937, parent, false)

        return ViewHolder(view).also {
            with(it) {
                //工具项点击触发的事件
                cardView.setOnClickListener(
                    ClickHandler(it, this@ToolItemAdapter)
                )

                //设定工具项的长按事件
                cardView.setOnLongClickListener(
                    ToolItemLongClickListener(it, this@ToolItemAdapter)
                )
            }
        }
    }

    /**
     *  创建工具项快捷方式
     */
    fun createShortcut(title: String, launchIntent: Intent, iconResource: Int) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                // The !! throws if the service is unavailable. When pinning is not supported, the
                // method returns without any request or message.
                val manager: ShortcutManager = context.getSystemService(ShortcutManager::class.java)!!

                if (manager.isRequestPinShortcutSupported) {
                    // The title doubles as the shortcut id, so two shortcuts with the same title
                    // share an id.
                    val pinShortcutInfo = ShortcutInfo.Builder(context, title)
                        .setShortLabel(title)
                        .setIcon(Icon.createWithResource(context, iconResource))
                        .setIntent(launchIntent)
                        .build()
                    // Only dynamic shortcuts are counted against maxShortcutCountPerActivity.
                    val shortcutList = manager.dynamicShortcuts
                    val maxShortcutCount = manager.maxShortcutCountPerActivity
                    // When dynamic shortcuts already reach the per-activity maximum, a toast is
                    // shown and no request is made; pinned shortcuts are not bound by it.
                    if (shortcutList.size >= maxShortcutCount) {
                        Toast.makeText(context.applicationContext, "启动器活动的快捷方式已经达到了最大值", Toast.LENGTH_SHORT).show()
                        return
                    }
                    manager.requestPinShortcut(pinShortcutInfo, null)
                }
            }
            else -> {
                val installIntent = Intent()

                installIntent.action = "com.android.launcher.action.INSTALL_SHORTCUT"

                installIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title)

                installIntent.putExtra(
                    Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(context, iconResource)
                )

                // The caller's launchIntent is modified in place, getting ACTION_MAIN and
                // CATEGORY_LAUNCHER before it is embedded in the broadcast.
                launchIntent.action = Intent.ACTION_MAIN

                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)

                installIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent)

                context.sendBroadcast(installIntent)
            }
        }
    }

    /**
     * 显示弹窗
     */
    @SuppressLint("InflateParams")
    fun showPopup() {
        // The cast requires the adapter to have been built with an Activity context, otherwise a
        // ClassCastException is thrown.
        val toast = ToastPopup<ToastPopup<*>>(context as Activity)
        //设定弹窗的布局
        val view = LayoutInflater.from(toast.context).inflate(2131492900, toast.decorView, false)
        // Any earlier child is removed so the decor view holds only the newly inflated layout,
        // which getChildAt(0) relies on below.
        if (toast.decorView.childCount > 0) {
            toast.decorView.removeAllViews()
        }
        toast.decorView.addView(view)
        val layoutParams = view.layoutParams
        // The margins are cleared so the view fills the popup window exactly, with no gap around
        // it.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = 0
            layoutParams.bottomMargin = 0
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
        }
        val windowParams = toast.windowParams
        // 未指定重心时沿用布局的重心，否则居中
        if (windowParams.gravity == 0) {
            if (layoutParams is FrameLayout.LayoutParams) {
                val gravity = layoutParams.gravity
                if (gravity != -1) {
                    windowParams.gravity = gravity
                }
            } else if (layoutParams is LinearLayout.LayoutParams) {
                val gravity = layoutParams.gravity
                if (gravity != -1) {
                    windowParams.gravity = gravity
                }
            }
            if (windowParams.gravity == 0) {
                windowParams.gravity = Gravity.CENTER
            }
        }
        // If the window is WRAP_CONTENT in both directions, it adopts the view's layout size.
        // Otherwise the view takes the window's size. For example, a MATCH_PARENT window width
        // overrides the view's own width.
        if (layoutParams != null) {
            val width = windowParams.width
            if (width == WindowManager.LayoutParams.WRAP_CONTENT && windowParams.height == WindowManager.LayoutParams.WRAP_CONTENT) {
                windowParams.width = layoutParams.width
                windowParams.height = layoutParams.height
            } else {
                layoutParams.width = width
                layoutParams.height = windowParams.height
            }
        }
        toast.requestUpdate()

        //弹窗显示的时长
        toast.duration = 2500
        // If the popup is already on screen, its pending dismiss runnable is cancelled and
        // re-posted, so the 2500 ms restarts from now.
        if (toast.isShowing) {
            ToastPopup.handler.removeCallbacks(toast)
            toast.postDelayed(toast, toast.duration.toLong())
        }

        //弹窗的动画样式
        toast.windowParams.windowAnimations = android.R.style.Animation_InputMethod
        toast.requestUpdate()

        // This overrides the gravity chosen above, so the popup always ends up anchored to the
        // bottom.
        toast.windowParams.gravity = Gravity.BOTTOM
        toast.requestUpdate()

        //设定弹窗内的确认按钮点击触发的事件
        (if (toast.decorView.childCount == 0) null else toast.decorView.getChildAt(0))!!
            .findViewById<CardView>(R.id.toast_button).setOnClickListener(
                ActionClickListener(toast)
            )

        //显示弹窗
        if (toast.decorView.childCount == 0 || toast.windowParams == null) {
            // The content view must exist before showing, because the window manager is given the
            // decor view.
            throw IllegalArgumentException("WindowParams and view cannot be empty")
        }
        // A popup that is already on screen is updated in place instead of being added a second
        // time.
        if (toast.isShowing) {
            toast.update()
        } else {
            val toastContext = toast.context
            // The popup is not shown while its Activity is finishing or destroyed, since adding a
            // window then would fail.
            if (toastContext !is Activity || !toastContext.isFinishing && !(toast.context as Activity).isDestroyed) {
                try {
                    // A decor view still attached from an earlier show is removed first, because
                    // adding a view that already has a parent fails.
                    if (toast.decorView.parent != null) {
                        toast.windowManager.removeViewImmediate(toast.decorView)
                    }
                    toast.windowManager.addView(toast.decorView, toast.windowParams)
                    // isShowing is set only after addView succeeds. If addView throws, the flag
                    // keeps its previous value.
                    toast.isShowing = true
                    if (toast.duration != 0) {
                        ToastPopup.handler.removeCallbacks(toast)
                        // The popup object itself is posted as the runnable, delayed by its
                        // duration, and fires after 2500 ms.
                        toast.postDelayed(toast, toast.duration.toLong())
                    }
                    toast.listener?.onShow()
                } catch (e: NullPointerException) {
                    // These failures are only printed. The popup stays hidden and the listener's
                    // onShow is not called.
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: WindowManager.BadTokenException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
