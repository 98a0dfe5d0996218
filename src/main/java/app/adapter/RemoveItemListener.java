/*
 * Deletes a collected or hidden tool entry in two places: the row at the stored position leaves
 * the adapter's list, then the table row matching rowId is deleted from the "mCollect" database.
 * Action 0 targets MyCollectData and any other action targets MyGoneItemData. Apart from the table
 * and the toast text, both branches take the same steps and end by closing the sheet.
 */
package app.adapter;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovio.eachtransfer.adapter.ToolItemAdapter;

import app.support.MyDataDbHelper;

// 移除收藏项（action 0）或取消隐藏项（其他）
public final class RemoveItemListener implements View.OnClickListener {
    public final int action;
    public final int rowId;
    public final int position;
    public final ToolItemAdapter adapter;
    public final BottomSheetDialog dialog;

    public RemoveItemListener(ToolItemAdapter adapter, int position, int rowId, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.rowId = rowId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The long-click listener passes 0 from the collection list (classType -1) and 1 from the
        // hidden list (classType -2).
        switch (this.action) {
            case 0:
                adapter.tools.remove(position);
                adapter.notifyDataSetChanged();
                // The database work runs on the calling thread, so the delete has finished before
                // the toast appears. The database is closed before its helper.
                SQLiteOpenHelper myDbOpenHelper = new MyDataDbHelper(adapter.context, "mCollect", 1);
                SQLiteDatabase db = myDbOpenHelper.getWritableDatabase();
                // rowId is the table row id, not the list position. The long-click caller takes
                // it from ToolEntry.rowId.
                db.execSQL("delete from MyCollectData where id=?", new Integer[]{Integer.valueOf(rowId)});
                db.close();
                myDbOpenHelper.close();
                Toast.makeText(adapter.context.getApplicationContext(), "已移除", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            default:
                adapter.tools.remove(position);
                adapter.notifyDataSetChanged();
                SQLiteOpenHelper myDbOpenHelper2 = new MyDataDbHelper(adapter.context, "mCollect", 1);
                SQLiteDatabase db2 = myDbOpenHelper2.getWritableDatabase();
                // Both tables live in the same "mCollect" database, opened at version 1 in either
                // branch.
                db2.execSQL("delete from MyGoneItemData where id=?", new Integer[]{Integer.valueOf(rowId)});
                db2.close();
                myDbOpenHelper2.close();
                Toast.makeText(adapter.context.getApplicationContext(), "已取消", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
        }
    }
}
