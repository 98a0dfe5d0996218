/*
 * Lays out RecyclerView items in rows that wrap onto new lines, using Flexbox, and reports that
 * vertical scrolling is never possible.
 */
package com.selrovio.eachtransfer.fragment

import androidx.fragment.app.FragmentActivity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class NoVerticalScrollLayoutManager(context: FragmentActivity) :
    FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
    //禁止竖向滑动
    override fun canScrollVertically(): Boolean {
        return false
    }
}
