/*
 * Reuses HideItemThread's insert but replaces its target table after the parent constructor has
 * run.
 */
package app.adapter;

import com.selrovio.eachtransfer.adapter.ToolItemAdapter;

/**
 * Saves a collected tool in MyCollectData.
 */
public final class AddCollectThread extends HideItemThread {

    public AddCollectThread(ToolItemAdapter adapter, String title, int classType, int itemType) {
        super(adapter, title, classType, itemType);
        table = "MyCollectData";
    }
}
