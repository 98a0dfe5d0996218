package com.selrovio.eachtransfer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * -Dprepare for the transfer runs (and TransferTest's set-up): this machine's Wi-Fi address is 127.0.0.1,
 * storage and contacts are granted, and the media store, the contacts and the package list each hold two
 * items (files with real bytes under files/media). With -Dwatch it also prints, once ten records are in
 * the database (or after two minutes), the save folders and the record rows.
 */
public class TransferPrepare implements Runnable {
    public static final List<ContentValues> contactsAdded = new ArrayList<>();

    @Override
    public void run() {
        Application app = ApplicationProvider.getApplicationContext();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        MainApp.permission_file = true;
        MainApp.permission_contact = true;
        contactsAdded.clear();
        Store store = new Store(new File(app.getFilesDir(), "media"));
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, store);
        for (int i = 1; i <= 2; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.app" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = "App" + i;
            info.applicationInfo.sourceDir = store.file("base" + i + ".apk", 3000 + i).getPath();
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        if (Boolean.getBoolean("watch")) new Thread(TransferPrepare::watch).start();
    }

    static void watch() {
        try {
            for (int i = 0; i < 1200 && count("flag >= 0") < 10; i++) Thread.sleep(100);
            System.out.println("== save folders:");
            for (String dir : new String[]{MainApp.save_music_dir, MainApp.save_photo_dir, MainApp.save_video_dir, MainApp.save_apk_dir}) {
                String[] names = new File(dir).list();
                System.out.println("  " + dir.substring(MainApp.root_dir.length()) + ": " + (names == null ? "(none)" : String.join(", ", names)));
            }
            System.out.println("== contacts added: " + contactsAdded);
            for (String table : new String[]{"music", "photo", "video", "app", "contact"}) {
                Cursor c = MainApp.sqLiteDatabase.rawQuery("select name, path, type, flag from " + table, null);
                while (c.moveToNext()) System.out.println("  record " + table + ": " + c.getString(0) + " | " + c.getString(1) + " | type " + c.getInt(2) + " | flag " + c.getInt(3));
                c.close();
            }
        } catch (InterruptedException ignored) {
        }
    }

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

    /** The media store and the contacts: two rows each; inserted contacts are kept in contactsAdded. */
    static class Store extends ContentProvider {
        final File dir;

        Store(File dir) {
            this.dir = dir;
            dir.mkdirs();
        }

        File file(String name, int size) {
            File f = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                for (int i = 0; i < size; i++) out.write(name.charAt(i % name.length()));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return f;
        }

        MatrixCursor files(String a, String b) {
            MatrixCursor c = new MatrixCursor(new String[]{"_display_name", "_data", "_size"});
            for (String name : new String[]{a, b}) c.addRow(new Object[]{name, file(name, 5000 + name.length()).getPath(), 5000});
            return c;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) return files("song1.mp3", "song2.mp3");
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) return files("photo1.jpg", "photo2.jpg");
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) return files("clip1.mp4", "clip2.mp4");
            MatrixCursor c = new MatrixCursor(new String[]{"data1", "display_name"});
            c.addRow(new Object[]{"13800000001", "Alice"});
            c.addRow(new Object[]{"13800000002", "Bob"});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            synchronized (contactsAdded) {
                contactsAdded.add(new ContentValues(values));
                return ContentUris.withAppendedId(uri, contactsAdded.size());
            }
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
