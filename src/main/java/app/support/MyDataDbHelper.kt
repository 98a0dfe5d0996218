/*
 * Opens an SQLite database with a name and version chosen by the caller, and creates two tables
 * with the same columns: an autoincrement id, class type, item type and name.
 */
package app.support

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class MyDataDbHelper(context: Context, name: String?, version: Int) : SQLiteOpenHelper(context, name, null, version) {
    private val collectTableSql =  //新建“MyCollectData”表
        "create table MyCollectData (" +
            "id integer primary key autoincrement, " +
            "classType integer, " +
            "itemType integer, " +
            "name text)"

    private val goneItemTableSql = //新建“MyGoneItemData”表
         "create table MyGoneItemData (" +
                "id integer primary key autoincrement, " +
                "classType integer, " +
                "itemType integer, " +
                "name text)"

    /**
     * SQLiteOpenHelper calls this only when the database file is first created, so both tables are
     * created together.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(collectTableSql)
        db.execSQL(goneItemTableSql)
    }

    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }
}
