/*
 * Inserts one row of classType, itemType and title into the named table of the mCollect database,
 * off the main thread. The helper and database are opened and closed inside run, and subclasses
 * change only table.
 */
package app.adapter;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrovio.eachtransfer.adapter.ToolItemAdapter;

import app.support.MyDataDbHelper;

/**
 * Saves a hidden tool in MyGoneItemData (table); ToolLoader leaves it out of the tool list.
 */
public class HideItemThread extends Thread {
    public String table = "MyGoneItemData";
    public final ToolItemAdapter adapter;
    public final String title;
    public final int classType;
    public final int itemType;

    public HideItemThread(ToolItemAdapter adapter, String title, int classType, int itemType) {
        this.adapter = adapter;
        this.title = title;
        this.classType = classType;
        this.itemType = itemType;
    }

    @Override
    public void run() {
        SQLiteOpenHelper myDbOpenHelper = new MyDataDbHelper(adapter.context, "mCollect", 1);
        SQLiteDatabase db = myDbOpenHelper.getWritableDatabase();
        // The values are bound as parameters but table is concatenated, so it must name an
        // existing table with these three columns.
        db.execSQL("insert into " + table + " (classType, itemType, name) values (?, ?, ?)",
                new Object[]{classType, itemType, title});
        db.close();
        myDbOpenHelper.close();
    }
}
