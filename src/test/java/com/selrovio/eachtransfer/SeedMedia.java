package com.selrovio.eachtransfer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import app.support.ContactsProvider;

/**
 * -Dprepare=com.selrovio.eachtransfer.SeedMedia: two songs (WAV), two photos (PNG), two videos, two
 * user apps and two contacts, as files on external storage and rows in the media and contacts
 * providers (and the package manager), and the file and contacts permissions granted.
 * SeedMedia$Ungranted seeds the same but leaves both permissions (and all-files access) off.
 */
public class SeedMedia implements Runnable {

    @Override
    public void run() {
        seed();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // MainApp read the grants when it started, before this ran
        MainApp.permission_file = true;
        MainApp.permission_contact = true;
    }

    public static class Ungranted implements Runnable {
        @Override
        public void run() {
            seed();
            revoke();
        }
    }

    /** Takes the file and contacts permissions and all-files access back, and MainApp's flags with them. */
    public static void revoke() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        MainApp.permission_file = false;
        MainApp.permission_allfile = false;
        MainApp.permission_contact = false;
    }

    public static void seed() {
        Application app = ApplicationProvider.getApplicationContext();
        Store store = Robolectric.buildContentProvider(Store.class).create(MediaStore.AUTHORITY).get();
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, store);
        // the primary external volume, which Environment.isExternalStorageManager() looks at
        ShadowEnvironment.addExternalDir("emulated");
        File root = Environment.getExternalStorageDirectory();
        try {
            for (String name : new String[]{"morning.wav", "evening.wav"}) {
                File f = file(root, "Music/" + name);
                ByteBuffer wav = ByteBuffer.allocate(44 + 1600).order(ByteOrder.LITTLE_ENDIAN);
                wav.put("RIFF".getBytes()).putInt(36 + 1600).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                        .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                        .put("data".getBytes()).putInt(1600);
                write(f, wav.array());
                media(app, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, f);
            }
            for (String name : new String[]{"beach.png", "garden.png"}) {
                File f = file(root, "Pictures/" + name);
                ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", f);
                media(app, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, f);
            }
            for (String name : new String[]{"party.mp4", "trip.mp4"}) {
                File f = file(root, "Movies/" + name);
                write(f, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
                media(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, f);
            }
            for (String[] a : new String[][]{{"org.example.notes", "Notes"}, {"org.example.weather", "Weather"}}) {
                File apk = file(root, "apps/" + a[0] + ".apk");
                try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
                    zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                    zip.write(a[1].getBytes());
                }
                PackageInfo info = new PackageInfo();
                info.packageName = a[0];
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = a[0];
                info.applicationInfo.sourceDir = apk.getPath();
                info.applicationInfo.nonLocalizedLabel = a[1];
                shadowOf(app.getPackageManager()).installPackage(info);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ContactsProvider.addContact(app, "Alice Green", "+1 555 0101");
        ContactsProvider.addContact(app, "Bob Stone", "+1 555 0102");
    }

    static File file(File root, String path) {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        return f;
    }

    static void write(File f, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
    }

    static void media(Application app, Uri uri, File f) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, f.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
        values.put(MediaStore.MediaColumns.SIZE, f.length());
        app.getContentResolver().insert(uri, values);
    }

    /**
     * The media store (rows per kind: audio, images, video) and the contacts store (raw contacts and
     * their data rows; the phone list joins each number with its contact's name).
     */
    public static class Store extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("create table media (_id integer primary key autoincrement, kind text, _data text, _display_name text, _size integer)");
            db.execSQL("create table raw_contacts (_id integer primary key autoincrement)");
            db.execSQL("create table data (_id integer primary key autoincrement, raw_contact_id integer, mimetype text, data1 text, data2 integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.getAuthority().equals(MediaStore.AUTHORITY)) {
                return db.rawQuery("select _id, _data, _display_name, _size from media where kind = ?",
                        new String[]{uri.getPathSegments().get(1)});
            }
            return db.rawQuery("select p._id, p.data1, n.data1 as display_name from data p left join data n"
                            + " on n.raw_contact_id = p.raw_contact_id and n.mimetype = ? where p.mimetype = ?",
                    new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE});
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            String table = "media";
            if (uri.getAuthority().equals(MediaStore.AUTHORITY)) row.put("kind", uri.getPathSegments().get(1));
            else table = uri.getPathSegments().get(0);
            return ContentUris.withAppendedId(uri, db.insert(table, "_id", row));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
