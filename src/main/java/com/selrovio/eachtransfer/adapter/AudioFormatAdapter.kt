/*
 * Shows a list of audio formats and marks the selected ones. onBindViewHolder copies each
 * ToggleItem's key into the label and gives the card a border only when selected is true.
 * onCreateViewHolder attaches one ClickHandler per holder, which receives the holder and this
 * adapter; the adapter also carries the dispose activity and disposeType for others to read.
 */
package com.selrovio.eachtransfer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClickHandler
import audio.ToggleItem
import com.google.android.material.card.MaterialCardView
import com.selrovio.eachtransfer.R
import com.selrovio.eachtransfer.activity.AudioDisposeActivity

/**
 * 音频格式转换对话框adapter类
 */
class AudioFormatAdapter(@JvmField val formats: ArrayList<ToggleItem>,
                         @JvmField val activity: AudioDisposeActivity,
                         @JvmField val disposeType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tv_fr_audio_format_name)
        val cardView: MaterialCardView = view.findViewById(R.id.cv_fr_audio_format_ba)
    }

    override fun getItemCount(): Int {
        return formats.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder here, so the cast to the inner ViewHolder
        // holds.
        val viewHolder = holder as ViewHolder

        val format = formats[position]

        viewHolder.nameView.text = format.key

        // The selected item gets a 4-pixel stroke and every other item gets 0. Because of this, a
        // rebind is needed after a selected flag changes.
        viewHolder.cardView.strokeWidth = if (format.selected) 4 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131492934, parent, false)
        return view.let {
            // The listener is attached once per holder rather than once per bind. It gets the
            // holder, which RecyclerView reuses across positions.
            ViewHolder(it).also {
                //格式按钮点击触发的事件
                it.cardView.setOnClickListener(
                    ClickHandler(it, this)
                )
            }
        }
    }
}
