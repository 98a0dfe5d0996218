/*
 * Builds the tool screen. The view is inflated from its layout, a banner is requested through the
 * ad bridge once the view exists, and a ToolLoader is started on every resume.
 */
package com.selrovio.eachtransfer.fragment

import app.ui.actions.ToolLoader
import app.ad.bridge.AdSdk
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import audio.ToolEntry
import com.selrovio.eachtransfer.R

class ToolFragment : Fragment() {
    /**
     * Each entry pairs a title with a type number; the numbers skip 3 to 5, so a type is not its
     * list index.
     */
    val tools =
        arrayListOf(
            ToolEntry("音频格式转换", 0),
            ToolEntry("音频淡入淡出", 1),
            ToolEntry("音频拼接", 2),
            ToolEntry("音频变速变调", 6),
            ToolEntry("音频声场设置", 7),
            ToolEntry("音频环境选择", 8),
            ToolEntry("音频降噪", 9)
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tool, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdSdk.instance.loadBanner(activity,"hight",90,
            "containerid","FL_tool")
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A new loader starts on each resume, so loading repeats whenever the fragment comes back.
        ToolLoader(this).start()
    }
}
