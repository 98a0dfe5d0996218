/*
 * At startup it opens record.db and makes sure five record tables exist. It then caches three
 * permission checks, builds the save folders under Transfer on external storage, takes the device
 * model as this device's name and clears the picked-item lists. Every field is static, so other
 * classes read and write them directly, and the values last as long as the process.
 */
package com.selrovio.eachtransfer;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.kongzue.dialogx.DialogX;

import audio.MediaItem;

import java.util.ArrayList;

/**
 * Holds the app-wide state: the record database, the cached grant flags, the save folders, this
 * device's name and the items the pickers have loaded (indexed by the ids the pickers return).
 */
public class MainApp extends Application {
    public static SQLiteDatabase sqLiteDatabase;
    public static boolean permission_file;
    public static boolean permission_allfile;
    public static boolean permission_contact;
    public static String root_dir;
    public static String save_music_dir;
    public static String save_photo_dir;
    public static String save_video_dir;
    public static String save_apk_dir;
    public static String deviceName;
    public static ArrayList<MediaItem> musicSendBean;
    public static ArrayList<MediaItem> photoSendBean;
    public static ArrayList<MediaItem> videoSendBean;
    public static ArrayList<MediaItem> appSendBean;
    public static ArrayList<MediaItem> contactSendBean;

    @Override
    public void onCreate() {
        super.onCreate();
        // DialogX is set up before any screen can show one of its dialogs.
        DialogX.init(this);
        sqLiteDatabase = openOrCreateDatabase("record.db", MODE_PRIVATE, null);
        for (String table : new String[]{"music", "photo", "video", "app", "contact"}) {
            // "if not exists" keeps earlier rows across launches; all five tables share the same
            // name, path, type and flag columns.
            sqLiteDatabase.execSQL("create table if not exists " + table
                    + " (id integer primary key autoincrement, name text, path text, type integer, flag integer)");
        }
        // The grant flags are read once here, and this class never refreshes them after the user
        // grants or revokes access.
        permission_file = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // Below Android R this short-circuits to false without calling the File overload of
        // isExternalStorageManager, which exists only from R on.
        permission_allfile = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        permission_contact = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        // If external storage is /storage/emulated/0, music is saved to
        // /storage/emulated/0/Transfer/music.
        root_dir = Environment.getExternalStorageDirectory().getPath() + "/Transfer";
        save_music_dir = root_dir + "/music";
        save_photo_dir = root_dir + "/photo";
        save_video_dir = root_dir + "/video";
        save_apk_dir = root_dir + "/apk";
        deviceName = Build.MODEL;
        // The picked-item lists start as null on every process start, so readers must handle null
        // until a picker fills them.
        musicSendBean = null;
        photoSendBean = null;
        videoSendBean = null;
        appSendBean = null;
        contactSendBean = null;
    }
}
