/*
 * Clears one history table when the delete button is pressed. The table name is typeKeys indexed
 * by the selected tab.
 */
package app.ui.actions;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.selrovio.eachtransfer.MainApp;
import com.selrovio.eachtransfer.fragment.HistoryFragment;

/**
 * HISTORY页面 删除按钮事件监听
 **/
public class HistoryDeleteClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;

    public HistoryDeleteClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Null where-clause and arguments make delete remove every row, and the list is refreshed
        // afterwards so the emptied table shows at once.
        SQLiteDatabase sqLiteDatabase = MainApp.sqLiteDatabase;
        //根据类型清空对应的记录表
        sqLiteDatabase.delete(fragment.typeKeys[fragment.selectedTab], null, null);
        // 刷新UI
        fragment.refreshList();
    }
}
