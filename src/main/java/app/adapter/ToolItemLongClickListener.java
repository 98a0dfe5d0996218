/*
 * Turns a long press on a tool row into a bottom sheet of actions for that entry. It reads the
 * entry at the holder's current adapter position and branches on the adapter's classType. The
 * hidden list gets an unhide button backed by RemoveItemListener, the collection list gets a
 * remove button, and any other list gets a layout with collect, shortcut and hide buttons. Each
 * button listener receives the adapter, the sheet and values captured from the entry now, so the
 * later action uses those rather than a fresh lookup.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovio.eachtransfer.R;
import com.selrovio.eachtransfer.adapter.ToolItemAdapter;

import audio.ToolEntry;
import app.listener.DialogDismissListener;

/**
 * A long press opens a bottom sheet whose buttons depend on the list the adapter shows, which is
 * chosen by classType.
 */
public final class ToolItemLongClickListener implements View.OnLongClickListener {
    public final ToolItemAdapter.ViewHolder holder;
    public final ToolItemAdapter adapter;

    public ToolItemLongClickListener(ToolItemAdapter.ViewHolder viewHolder, ToolItemAdapter toolItemAdapter) {
        this.holder = viewHolder;
        this.adapter = toolItemAdapter;
    }

    @Override
    public final boolean onLongClick(View v) {
        ToolItemAdapter.ViewHolder viewHolder = this.holder;
        ToolItemAdapter toolItemAdapter = this.adapter;
        // This is the holder's current place in the list, which the listeners later use to remove
        // the row from adapter.tools.
        int position = viewHolder.getAdapterPosition();
        Object obj = toolItemAdapter.tools.get(position);
        ToolEntry toolEntry = (ToolEntry) obj;

        // -2：隐藏列表，-1：收藏列表，其他：普通工具分类
        int listType = toolItemAdapter.classType;
        switch (listType) {
            case -2: {
                // In the hidden and collection lists, the entry holds the class type and the
                // database row id.
                int classType = toolEntry.classType;
                int itemType = toolEntry.type;
                String title = toolEntry.title;
                int rowId = toolEntry.rowId;
                BottomSheetDialog dialog = new BottomSheetDialog(toolItemAdapter.context, 2131820822);
                dialog.setContentView(View.inflate(toolItemAdapter.context, 2131492919, null));
                ((TextView) dialog.findViewById(R.id.tv_dl_collect_assist_un_collect)).setText("取消隐藏");
                dialog.show();
                ((TextView) dialog.findViewById(R.id.tv_dl_collect_assist_title)).setText(title);
                ((TextView) dialog.findViewById(R.id.tv_dl_collect_assist_dismiss)).setOnClickListener(new DialogDismissListener(dialog, 4));
                ((TextView) dialog.findViewById(R.id.tv_dl_collect_assist_un_collect)).setOnClickListener(new RemoveItemListener(toolItemAdapter, position, rowId, dialog, 1));
                ((TextView) dialog.findViewById(R.id.tv_dl_collect_assist_shortcut)).setOnClickListener(new ToolItemOptionListener(classType, itemType, toolItemAdapter, title, dialog));

                break;
            }
            case -1: {
                int classType = toolEntry.classType;
                int itemType = toolEntry.type;
                String title = toolEntry.title;
                int rowId = toolEntry.rowId;
                BottomSheetDialog dialog = new BottomSheetDialog(toolItemAdapter.context, 2131820822);
                dialog.setContentView(View.inflate(toolItemAdapter.context, 2131492919, null));
                dialog.show();
                ((TextView) dialog.findViewById(R.id.tv_dl_collect_assist_title)).setText(title);
                ((TextView) dialog.findViewById(R.id.tv_dl_collect_assist_dismiss)).setOnClickListener(new DialogDismissListener(dialog, 3));
                ((TextView) dialog.findViewById(R.id.tv_dl_collect_assist_un_collect)).setOnClickListener(new RemoveItemListener(toolItemAdapter, position, rowId, dialog, 0));
                ((TextView) dialog.findViewById(R.id.tv_dl_collect_assist_shortcut)).setOnClickListener(new ToolItemOptionListener(classType, itemType, title, toolItemAdapter, dialog, 2));

                break;
            }
            default: {
                // In normal categories the class type is the adapter's own, not the entry's.
                int classType = toolItemAdapter.classType;
                int itemType = toolEntry.type;
                String title = toolEntry.title;
                BottomSheetDialog dialog = new BottomSheetDialog(toolItemAdapter.context, 2131820822);
                // Normal categories use a different layout with separate collect, shortcut and
                // hide buttons. They pass no rowId, since none of their handlers takes one.
                dialog.setContentView(View.inflate(toolItemAdapter.context, 2131492922, null));
                dialog.show();
                ((TextView) dialog.findViewById(R.id.tv_dl_item_assist_title)).setText(title);
                ((TextView) dialog.findViewById(R.id.tv_dl_item_assist_dismiss)).setOnClickListener(new DialogDismissListener(dialog, 2));
                ((TextView) dialog.findViewById(R.id.tv_dl_item_assist_collect)).setOnClickListener(new ToolItemOptionListener(classType, itemType, title, toolItemAdapter, dialog, 0));
                ((TextView) dialog.findViewById(R.id.tv_dl_item_assist_shortcut)).setOnClickListener(new ToolItemOptionListener(classType, itemType, title, toolItemAdapter, dialog, 1));
                ((TextView) dialog.findViewById(R.id.tv_dl_item_assist_gone)).setOnClickListener(new HideItemListener(toolItemAdapter, position, dialog, title, classType, itemType));
            }
        }

        // Returning true consumes the long press, so the row's click does not also fire.
        return true;
    }
}
