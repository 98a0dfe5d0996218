/*
 * Lists the audio assets to be joined by name. getItemCount and onBindViewHolder read the mutable
 * assets list directly, so changes to it show after the adapter is notified. Each holder's card
 * gets an ActionClickListener built from that holder when the holder is created.
 */
package com.selrovio.eachtransfer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.listener.ActionClickListener
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset
import com.selrovio.eachtransfer.R

/**
 * 音频拼接adapter类
 */
class AudioJointAdapter(val assets: MutableList<HAEAsset>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tv_fr_audio_joint_name)
        val cardView: CardView = view.findViewById(R.id.cv_fr_audio_joint_ba)
    }

    override fun getItemCount(): Int {
        return assets.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder

        // Every element at a bound position must be an HAEAudioAsset. Any other HAEAsset subtype
        // makes this cast throw ClassCastException.
        val asset = assets[position] as HAEAudioAsset

        viewHolder.nameView.text = asset.audioName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131492935, parent, false)
        return view.let {
            // The listener is bound to the reused holder, not to a fixed position.
            ViewHolder(it).also {
                //音频点击触发的事件
                it.cardView.setOnClickListener(
                    ActionClickListener(it)
                )
            }
        }
    }
}
