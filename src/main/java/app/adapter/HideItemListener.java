/*
 * Handles the hide button in a tool item's bottom sheet. It starts a HideItemThread with the
 * item's title and types, removes the row at the stored position from the adapter's list,
 * refreshes the list, shows a toast and closes the sheet.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovio.eachtransfer.adapter.ToolItemAdapter;

public final class HideItemListener implements View.OnClickListener {
    public final int classType;
    public final int itemType;
    public final int position;
    public final String title;
    public final ToolItemAdapter adapter;
    public final BottomSheetDialog dialog;

    public HideItemListener(ToolItemAdapter adapter, int position, BottomSheetDialog dialog, String title, int classType, int itemType) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
        this.title = title;
        this.classType = classType;
        this.itemType = itemType;
    }

    @Override
    public final void onClick(View v) {
        // The thread is started before the list changes and gets only the captured title and
        // types, never the list position.
        new HideItemThread(adapter, title, classType, itemType).start();
        adapter.tools.remove(position);
        adapter.notifyDataSetChanged();
        Toast.makeText(adapter.context.getApplicationContext(), "已隐藏", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
