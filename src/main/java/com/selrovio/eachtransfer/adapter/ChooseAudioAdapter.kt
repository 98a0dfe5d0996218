/*
 * Renders the audio picker rows for ChooseAudioActivity. Each row shows the item's label and one
 * of two check icons chosen by its checked flag. onCreateViewHolder gives every card a
 * ClickHandler built from the holder and this adapter. The adapter exposes the list, the activity
 * and singleCheck as fields for others to read.
 */
package com.selrovio.eachtransfer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClickHandler
import audio.AudioItem
import com.selrovio.eachtransfer.R
import com.selrovio.eachtransfer.activity.ChooseAudioActivity

/**
 * 音频选取RecyclerView的adapter类
 */
class ChooseAudioAdapter(@JvmField val audios: ArrayList<AudioItem>,
                         @JvmField val activity : ChooseAudioActivity,
                         @JvmField val singleCheck: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tv_fr_choose_audio_name)
        val checkView: ImageView = view.findViewById(R.id.iv_fr_choose_audio_check)
        val cardView: CardView = view.findViewById(R.id.cv_fr_choose_audio_ba)
    }

    override fun getItemCount(): Int {
        return audios.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder

        val audio = audios[position]
        viewHolder.nameView.text = audio.label

        // The icon depends only on audio.checked, so a toggled item keeps its old icon until it is
        // rebound.
        val checkRes = if (audio.checked) 2131230851 else 2131231004

        viewHolder.checkView.setImageResource(checkRes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131492936, parent, false)
        return view.let {
            // The handler is attached once per holder. It receives the holder and the adapter,
            // which exposes audios and activity.
            ViewHolder(it).also {
                //音频项点击触发的事件
                it.cardView.setOnClickListener(
                    ClickHandler(it, this)
                )
            }
        }
    }
}
