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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import app.support.ContactsHelper;

/**
 * -Dprepare=com.selrovio.eachtransfer.SeedMedia: two songs (WAV), two photos (PNG), two videos, two
 * user apps and two contacts, as files on external storage and rows in the media and contacts
 * providers (and the package manager), and storage and contacts access granted.
 * SeedMedia$Ungranted seeds the same but leaves that access off. TransferPrepare and AudioFiles seed
 * through the helpers here.
 */
public class SeedMedia implements Runnable {

    @Override
    public void run() {
        seed();
        grant(true);
    }

    public static class Ungranted implements Runnable {
        @Override
        public void run() {
            seed();
            grant(false);
        }
    }

    /**
     * Grants (or takes back) the storage permissions, all-files access and the contacts permissions, and
     * sets MainApp's flags to match (MainApp read the grants when it started, before this ran).
     */
    public static void grant(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        if (granted) shadowOf(app).grantPermissions(permissions);
        else shadowOf(app).denyPermissions(permissions);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        MainApp.permission_file = MainApp.permission_allfile = MainApp.permission_contact = granted;
    }

    public static void seed() {
        newStore();
        // the primary external volume, which Environment.isExternalStorageManager() looks at
        ShadowEnvironment.addExternalDir("emulated");
        File root = Environment.getExternalStorageDirectory();
        for (String name : new String[]{"morning.wav", "evening.wav"}) {
            media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, wav(new File(root, "Music/" + name), 100, 0), new ContentValues());
        }
        try {
            for (String name : new String[]{"beach.png", "garden.png"}) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", png);
                media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, write(new File(root, "Pictures/" + name), png.toByteArray()), new ContentValues());
            }
            for (String name : new String[]{"party.mp4", "trip.mp4"}) {
                File f = write(new File(root, "Movies/" + name), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
                media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, f, new ContentValues());
            }
            for (String[] a : new String[][]{{"org.example.notes", "Notes"}, {"org.example.weather", "Weather"}}) {
                ByteArrayOutputStream apk = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(apk)) {
                    zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                    zip.write(a[1].getBytes());
                }
                app(a[0], a[1], write(new File(root, "apps/" + a[0] + ".apk"), apk.toByteArray()));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ContactsHelper.addContact(RuntimeEnvironment.getApplication(), "Alice Green", "+1 555 0101");
        ContactsHelper.addContact(RuntimeEnvironment.getApplication(), "Bob Stone", "+1 555 0102");
    }

    /** A new, empty Store as the media and the contacts provider. */
    static void newStore() {
        Store store = Robolectric.buildContentProvider(Store.class).create(MediaStore.AUTHORITY).get();
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, store);
    }

    /** Writes the bytes to the file, making its folder. */
    static File write(File f, byte[] bytes) {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return f;
    }

    /** A file of the given size that repeats its own name. */
    static File filler(File f, int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) bytes[i] = (byte) f.getName().charAt(i % f.getName().length());
        return write(f, bytes);
    }

    /** A WAV of the given length whose samples all hold the given level (8 kHz, mono, 16 bit). */
    public static File wav(File file, int ms, int level) {
        int n = 8 * ms;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x46464952).putInt(36 + n * 2).putInt(0x45564157).putInt(0x20746d66).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                .putShort((short) 16).putInt(0x61746164).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) level);
        return write(file, b.array());
    }

    /** Lists the file in the media store under uri, with the other columns in values. */
    static void media(Uri uri, File f, ContentValues values) {
        values.put(MediaStore.MediaColumns.DATA, f.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
        values.put(MediaStore.MediaColumns.SIZE, f.length());
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }

    /** Installs a user app of that package and label whose APK is the file. */
    static void app(String packageName, String label, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * The media store (rows per kind: audio, images, video) and the contacts store (raw contacts and
     * their data rows; the phone list joins each number with its contact's name). Every insert is also
     * kept in added.
     */
    public static class Store extends ContentProvider {
        static final List<ContentValues> added = new ArrayList<>();
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("create table media (_id integer primary key autoincrement, kind text, _data text, _display_name text, _size integer,"
                    + " title text, title_key text, date_added integer, duration integer)");
            db.execSQL("create table raw_contacts (_id integer primary key autoincrement)");
            db.execSQL("create table data (_id integer primary key autoincrement, raw_contact_id integer, mimetype text, data1 text, data2 integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.getAuthority().equals(MediaStore.AUTHORITY)) {
                return db.rawQuery("select * from media where kind = ?", new String[]{uri.getPathSegments().get(1)});
            }
            return db.rawQuery("select p._id, p.data1, n.data1 as display_name from data p left join data n"
                            + " on n.raw_contact_id = p.raw_contact_id and n.mimetype = ? where p.mimetype = ?",
                    new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE});
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            synchronized (added) {
                added.add(new ContentValues(values));
            }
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
