/*
 * Stores small blobs as files in one fixed directory under the app's package data path. Every byte
 * is XOR-masked with XOR_KEY on write and unmasked with the same key on read, so a write followed
 * by a read returns the original bytes. getCacheDir builds and creates the directory, and
 * readCache and writeCache append the given name to it.
 */
package app.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCache {
    public static final String BASEFILENAME = "mpls";
    /**
     * After the (byte) cast in the masking loops, only the low 8 bits of this key affect a byte.
     */
    public static final int XOR_KEY = 552;

    public static String getCacheDir(Context context) {
        // The path is built as "/data/data/" plus the package name rather than taken from the
        // Context's data directory.
        StringBuilder builder = new StringBuilder("/data/data/");
        builder.append(context.getPackageName());
        builder.append("/");
        builder.append(BASEFILENAME);
        String dirPath = builder.toString();
        File file = new File(dirPath);
        // mkdirs runs when nothing exists at the path or when a regular file sits there; an
        // existing directory is left alone.
        if (!file.exists() || file.isFile()) {
            file.mkdirs();
        }
        return dirPath;
    }

    /**
     * Returns null when the file does not exist. A read error returns whatever bytes were read
     * before it, possibly none.
     */
    public static byte[] readCache(Context context, String name) {
        String path = getCacheDir(context) + "/" + name;
        if (!new File(path).exists()) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
            // read returns -1 at end of stream, so the loop stops there, and also on a 0-byte
            // read.
            for (int read = inputStream.read(buffer); read > 0; read = inputStream.read(buffer)) {
                // A short read copies only the bytes actually filled, so stale buffer contents
                // from an earlier read are never appended.
                if (read < buffer.length) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    byteArrayOutputStream.write(buffer);
                }
            }
        } catch (Exception ignored) {
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception ignored) {
            }
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // XOR with the same key as writeCache restores the stored bytes; an empty result stays
        // empty.
        for (int i = 0; i < byteArray.length; i++) {
            byteArray[i] = (byte) (byteArray[i] ^ XOR_KEY);
        }
        return byteArray;
    }

    public static boolean writeCache(Context context, String name, byte[] data) {
        String path = getCacheDir(context) + "/" + name;
        OutputStream outputStream = null;
        boolean success = true;
        try {
            // Null or empty data deletes the file and reports true, so writing nothing clears the
            // entry.
            if (data == null || data.length <= 0) {
                new File(path).delete();
                return true;
            }
            try {
                outputStream = new FileOutputStream(path);
                // The caller's array is masked in place, so after the call it holds the masked
                // bytes, not the original ones.
                for (int i = 0; i < data.length; i++) {
                    data[i] = (byte) (data[i] ^ XOR_KEY);
                }
                outputStream.write(data);
            } catch (Exception e) {
                e.getMessage();
                // A failure to open or write reports false, and the stream is still closed below.
                success = false;
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    // A failure while closing also reports false, even when the write itself
                    // succeeded.
                    return false;
                }
            }
            return success;
        } catch (Exception e) {
            return true;
        }
    }
}
