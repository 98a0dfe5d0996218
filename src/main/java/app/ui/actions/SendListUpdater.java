/*
 * Replaces the fragment's device list with a given snapshot and tells the adapter to redraw. As a
 * Runnable it can be posted to the UI thread.
 */
package app.ui.actions;

import com.selrovio.eachtransfer.fragment.SendFragment;

import java.util.ArrayList;

/** 列表更新器  刷新设备列表 **/
public class SendListUpdater implements Runnable {
    public final SendFragment fragment;
    public final ArrayList items;

    public SendListUpdater(SendFragment fragment, ArrayList items){
        this.fragment=fragment;
        this.items=items;
    }
    @Override
    public void run() {
        // items must be a different list from fragment.items, because clearing first would also
        // empty the source before addAll copies it.
        fragment.items.clear();
        fragment.items.addAll(items); // 更新数据
        fragment.adapter.notifyDataSetChanged(); // 刷新UI
    }
}
