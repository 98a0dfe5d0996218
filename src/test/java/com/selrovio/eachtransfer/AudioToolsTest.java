package com.selrovio.eachtransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.huawei.hms.audioeditor.sdk.util.WavIO;
import com.selrovio.eachtransfer.activity.AudioDisposeActivity;
import com.selrovio.eachtransfer.activity.ChooseAudioActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.support.ActivityHolder;

@RunWith(RobolectricTestRunner.class)
public class AudioToolsTest {
    File a, b;

    @Before
    public void setUp() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        a = AudioFiles.wav(new File(dir, "a.wav"), 1000, 4000);
        b = AudioFiles.wav(new File(dir, "b.wav"), 2000, 12000);
        AudioFiles.register(a, b);
        AudioFiles.grant(true);
        ActivityHolder.items.clear();
        ActivityHolder.INSTANCE.setAudioActivity(null);
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static AudioDisposeActivity dispose(int type, File file) throws InterruptedException {
        Intent intent = new Intent().putExtra("type", type);
        if (file != null) intent.putExtra("path", file.getPath()).putExtra("length", (int) ((file.length() - 44) / 16));
        AudioDisposeActivity activity = Robolectric.buildActivity(AudioDisposeActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    static View row(Activity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the operation and returns the exported file named in the completion message. */
    static File run(AudioDisposeActivity activity, String success) throws InterruptedException {
        activity.findViewById(R.id.cv_audio_dispose_complete).performClick();
        settle();
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dl_derive_desc)).getText().toString();
        assertTrue(text, text.startsWith(success));
        assertFalse(text, text.contains("//"));
        File out = new File(text.substring(text.indexOf('/')));
        assertTrue(text, out.exists());
        return out;
    }

    @Test
    public void formatExportsTheChosenFormat() throws Exception {
        AudioDisposeActivity activity = dispose(0, a);
        row(activity, R.id.rv_audio_dispose, 1).findViewById(R.id.cv_fr_audio_format_ba).performClick();
        File out = run(activity, "导出成功");
        assertTrue(out.getName(), out.getName().matches("Audio_\\d+\\.mp3"));
        WavIO wav = WavIO.read(out.getPath());
        assertEquals(48000, wav.rate);
        assertEquals(1000, wav.durationMs());
    }
}
