/*
 * Writes and reads transfer history rows with plain SQL on a database the caller has opened. The
 * three save methods share one insert and differ only in their parameter names. queryRecords reads
 * every row of a table back into HistoryRecord objects.
 */
package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import audio.HistoryRecord;

import java.util.ArrayList;

/**
 * Transfer records, one table per type (music, photo, video, app, contact) with the columns
 * name, path, type and flag (0 sent, 1 received). For contacts path holds the number.
 */
public class RecordDao {

    public static void saveFileRecord(SQLiteDatabase db, String table, String name, String path, int type, int flag) {
        insert(db, table, name, path, type, flag);
    }

    public static void saveAppRecord(SQLiteDatabase db, String table, String name, String path, int type, int flag) {
        insert(db, table, name, path, type, flag);
    }

    public static void saveContactRecord(SQLiteDatabase db, String table, String name, String number, int type, int flag) {
        insert(db, table, name, number, type, flag);
    }

    /**
     * The table name is joined into the SQL text, so it must be one of the existing tables; only
     * the four values are bound as arguments.
     */
    private static void insert(SQLiteDatabase db, String table, String name, String path, int type, int flag) {
        db.execSQL("insert into " + table + " (name, path, type, flag) values (?, ?, ?, ?)",
                new Object[]{name, path, type, flag});
    }

    /** Newest first. */
    public static ArrayList<HistoryRecord> queryRecords(SQLiteDatabase db, String table) {
        ArrayList<HistoryRecord> list = new ArrayList<>();
        // This order needs an id column on the table besides the four columns read.
        Cursor cursor = db.rawQuery("select name, path, type, flag from " + table + " order by id desc", null);
        // moveToNext starts before the first row, so an empty table gives an empty list.
        while (cursor.moveToNext()) {
            list.add(new HistoryRecord(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3)));
        }
        cursor.close();
        return list;
    }
}
