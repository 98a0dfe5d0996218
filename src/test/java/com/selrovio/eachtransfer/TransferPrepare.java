/*
 * run() prepares the shared application state in one pass. It fakes the Wi-Fi connection and
 * grants access, then builds a new SeedMedia store. It seeds three media kinds and two packages
 * with filler files and adds two contacts. Finally it clears the store's added list, so only later
 * insertions show. watch() runs on a background thread and uses count() to poll the five record
 * tables in MainApp.sqLiteDatabase before printing the folders and rows.
 */
package com.selrovio.eachtransfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.InetAddress;

import app.support.ContactsHelper;

/**
 * -Dprepare for the transfer runs (and TransferTest's set-up): this machine's Wi-Fi address is 127.0.0.1,
 * storage and contacts are granted, and the media store, the contacts and the package list each hold two
 * items (files with real bytes under files/media; contacts inserted later are kept in SeedMedia.Store.added).
 * With -Dwatch it also prints, once ten records are in the database (or after two minutes), the save
 * folders and the record rows.
 */
public class TransferPrepare implements Runnable {

    @Override
    public void run() {
        Application app = ApplicationProvider.getApplicationContext();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The loopback address becomes the Wi-Fi address, so two peers in this JVM reach each
        // other at 127.0.0.1.
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        SeedMedia.grant(true);
        // A new store is made before seeding so the entries below go into an empty one.
        SeedMedia.newStore();
        File dir = new File(app.getFilesDir(), "media");
        Uri[] kinds = {MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI};
        String[][] names = {{"song1.mp3", "song2.mp3"}, {"photo1.jpg", "photo2.jpg"}, {"clip1.mp4", "clip2.mp4"}};
        for (int k = 0; k < 3; k++) {
            // Each file gets 5000 bytes plus the name's length, for example 5009 for song1.mp3 and
            // 5010 for photo1.jpg.
            for (String name : names[k]) SeedMedia.media(kinds[k], SeedMedia.filler(new File(dir, name), 5000 + name.length()), new ContentValues());
        }
        for (int i = 1; i <= 2; i++) {
            // The two APK files get 3001 and 3002 bytes.
            SeedMedia.app("com.example.app" + i, "App" + i, SeedMedia.filler(new File(dir, "base" + i + ".apk"), 3000 + i));
        }
        ContactsHelper.addContact(app, "Alice", "13800000001");
        ContactsHelper.addContact(app, "Bob", "13800000002");
        // Clearing after the seed contacts leaves only contacts that a transfer inserts in added.
        SeedMedia.Store.added.clear();
        if (Boolean.getBoolean("watch")) new Thread(TransferPrepare::watch).start();
    }

    static void watch() {
        try {
            // Checks up to 1200 times at 100 ms (two minutes) until at least ten rows across the
            // five tables have a flag of 0 or more.
            for (int i = 0; i < 1200 && count("flag >= 0") < 10; i++) Thread.sleep(100);
            System.out.println("== save folders:");
            for (String dir : new String[]{MainApp.save_music_dir, MainApp.save_photo_dir, MainApp.save_video_dir, MainApp.save_apk_dir}) {
                String[] names = new File(dir).list();
                // Paths are printed relative to MainApp.root_dir, and a folder that list() cannot
                // read prints (none).
                System.out.println("  " + dir.substring(MainApp.root_dir.length()) + ": " + (names == null ? "(none)" : String.join(", ", names)));
            }
            System.out.println("== contacts added: " + SeedMedia.Store.added);
            for (String table : new String[]{"music", "photo", "video", "app", "contact"}) {
                Cursor c = MainApp.sqLiteDatabase.rawQuery("select name, path, type, flag from " + table, null);
                while (c.moveToNext()) System.out.println("  record " + table + ": " + c.getString(0) + " | " + c.getString(1) + " | type " + c.getInt(2) + " | flag " + c.getInt(3));
                c.close();
            }
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Sums the row count matching the same where clause over all five record tables.
     */
    static int count(String where) {
        int n = 0;
        for (String table : new String[]{"music", "photo", "video", "app", "contact"}) {
            Cursor c = MainApp.sqLiteDatabase.rawQuery("select count(*) from " + table + " where " + where, null);
            c.moveToFirst();
            n += c.getInt(0);
            c.close();
        }
        return n;
    }
}
