package com.selrovio.eachtransfer;

import android.content.ContentValues;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Prepare step for the start command (-Dprepare=com.selrovio.eachtransfer.AudioFiles) and helper of
 * the audio tests: writes two 16-bit PCM WAV files (8 kHz mono) under the external storage's Music
 * folder, lists them in MediaStore audio (SeedMedia's store) and grants storage access.
 */
public class AudioFiles implements Runnable {

    @Override
    public void run() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        register(SeedMedia.wav(new File(dir, "tone_a.wav"), 3000, 4000), SeedMedia.wav(new File(dir, "tone_b.wav"), 2000, 12000));
        SeedMedia.grant(true);
    }

    /** The same files without storage access (-Dprepare=com.selrovio.eachtransfer.AudioFiles$Ungranted). */
    public static class Ungranted extends AudioFiles {
        @Override
        public void run() {
            super.run();
            SeedMedia.grant(false);
        }
    }

    /** Lists these files (and only these) as MediaStore audio, with their length as they are now. */
    public static void register(File... audio) {
        SeedMedia.newStore();
        for (File f : audio) {
            ContentValues values = new ContentValues();
            values.put("title", f.getName().replace(".wav", ""));
            values.put("title_key", f.getName());
            values.put("date_added", f.lastModified() / 1000);
            values.put("duration", (f.length() - 44) / 16);
            SeedMedia.media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, f, values);
        }
    }
}
