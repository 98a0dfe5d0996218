/*
 * Lets users reorder an AudioJointAdapter list by dragging in any direction, with swiping turned
 * off. onMove walks the dragged item one slot at a time toward the target. At each step it calls
 * movePosition on the two neighbours with each other's durations. It then swaps them in both the
 * adapter's assets and the activity's audioAssets, so the two lists keep the same order.
 */
package com.selrovio.eachtransfer.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.selrovio.eachtransfer.adapter.AudioJointAdapter
import app.support.ActivityHolder
import java.util.Collections

//item的拖拽事件...
class JointTouchHelperCallBack : ItemTouchHelper.Callback() {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Both positions are read before any swap, so a drag across several rows is done as a
        // chain of neighbour swaps.
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        val mAdapter = recyclerView.adapter as AudioJointAdapter?
        if (mAdapter != null) {
            try {
                if (mAdapter.assets.size > 0) {
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            // Example: A (duration 3) at i and B (duration 5) at i+1 get
                            // A.movePosition(5) and B.movePosition(-3) before the swap.
                            mAdapter.assets[i].movePosition(mAdapter.assets[i + 1].duration)
                            mAdapter.assets[i + 1].movePosition(-mAdapter.assets[i].duration)
                            Collections.swap(mAdapter.assets, i, i + 1)
                            // The activity's list is swapped in step, so it keeps the adapter's
                            // order. A null audioActivity throws here and is caught below.
                            Collections.swap(ActivityHolder.audioActivity!!.audioAssets, i, i + 1)
                        }
                    } else if (fromPosition > toPosition) {
                        for (i in fromPosition downTo toPosition + 1) {
                            mAdapter.assets[i].movePosition(-mAdapter.assets[i - 1].duration)
                            mAdapter.assets[i - 1].movePosition(mAdapter.assets[i].duration)
                            Collections.swap(mAdapter.assets, i, i - 1)
                            Collections.swap(ActivityHolder.audioActivity!!.audioAssets, i, i - 1)
                        }
                    }
                    // The original endpoints are reported, which matches the whole chain of swaps
                    // above.
                    mAdapter.notifyItemMoved(fromPosition, toPosition)
                    return true
                }
            } catch (ex: Exception) {
                //移动失败时不处理，返回 false
            }
        }
        // Reached when there is no adapter, the list is empty, or any step above threw; false
        // tells ItemTouchHelper the move did not happen.
        return false
    }


    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        //滑动
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        //手指抬起
        super.clearView(recyclerView, viewHolder)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        //拖拽时的样式
        val dragFlags =  ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        // A swipe flag of 0 turns swiping off, so onSwiped can stay empty.
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }


}
