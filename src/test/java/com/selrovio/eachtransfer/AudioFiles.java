package com.selrovio.eachtransfer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Prepare step for the start command (-Dprepare=com.selrovio.eachtransfer.AudioFiles) and helper of
 * the audio tests: writes two 16-bit PCM WAV files (8 kHz mono) under the external storage's Music
 * folder, lists them in MediaStore audio (a provider on the "media" authority) and grants storage
 * access.
 */
public class AudioFiles implements Runnable {
    static final List<Object[]> rows = new ArrayList<>();

    @Override
    public void run() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        register(wav(new File(dir, "tone_a.wav"), 3000, 4000), wav(new File(dir, "tone_b.wav"), 2000, 12000));
        grant(true);
    }

    /** The same files without storage access (-Dprepare=com.selrovio.eachtransfer.AudioFiles$Ungranted). */
    public static class Ungranted extends AudioFiles {
        @Override
        public void run() {
            super.run();
            grant(false);
        }
    }

    /** A WAV of the given length whose samples all hold the given level (8 kHz, mono, 16 bit). */
    public static File wav(File file, int ms, int level) {
        int n = 8 * ms;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x46464952).putInt(36 + n * 2).putInt(0x45564157).putInt(0x20746d66).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                .putShort((short) 16).putInt(0x61746164).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) level);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    /** Lists these files (and only these) as MediaStore audio, with their length as they are now. */
    public static void register(File... audio) {
        rows.clear();
        for (File f : audio) {
            String name = f.getName();
            rows.add(new Object[]{rows.size() + 1, f.getPath(), f.length(), name, name.replace(".wav", ""), name,
                    f.lastModified() / 1000, (f.length() - 44) / 16});
        }
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /** Grants (or takes back) storage access: the runtime grants and all-files access. */
    public static void grant(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "_size", "_display_name", "title",
                    "title_key", "date_added", "duration"});
            for (Object[] row : rows) c.addRow(row);
            return c;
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
        public Uri insert(Uri uri, ContentValues values) {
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
