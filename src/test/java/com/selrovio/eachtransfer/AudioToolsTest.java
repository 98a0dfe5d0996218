/*
 * Robolectric tests drive the audio chooser and the audio-processing screen from start to finish.
 * setUp writes two WAV files and lists them as MediaStore audio: a lasts 1000 ms and its samples
 * read 4000, and b lasts 2000 ms and its samples read 12000. Each test opens ChooseAudioActivity
 * or AudioDisposeActivity with an operation type, then checks the dialogs, lists and toasts. Some
 * tests read the exported file back with WavIO to check its length and sample levels. The helpers
 * share one pattern: act on a view, then sleep and idle the paused main looper while polling
 * ShadowDialog.getLatestDialog(). So a test opens a screen with dispose or loaded, then clicks
 * rows or sheets, then calls start or run.
 */
package com.selrovio.eachtransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.support.ActivityHolder;
import audio.AudioItem;

@RunWith(RobolectricTestRunner.class)
public class AudioToolsTest {
    /**
     * The seeded files; the length extras and the duration and level asserts below rely on a
     * lasting 1000 ms and b lasting 2000 ms.
     */
    File a, b;

    @Before
    public void setUp() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        a = SeedMedia.wav(new File(dir, "a.wav"), 1000, 4000);
        b = SeedMedia.wav(new File(dir, "b.wav"), 2000, 12000);
        // register starts a new store holding only the files passed to it, so the chooser lists
        // exactly two rows unless a test registers more.
        AudioFiles.register(a, b);
        SeedMedia.grant(true);
        // ActivityHolder keeps the join list and the current audio activity in static fields, so
        // they are reset here; otherwise items from an earlier test would show up in the next
        // join.
        ActivityHolder.items.clear();
        ActivityHolder.INSTANCE.setAudioActivity(null);
    }

    /**
     * Lets background work finish: twenty rounds of a real 50 ms sleep for worker threads, each
     * followed by 50 ms of main-looper time for the callbacks they post, about one second in all.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Starts the operation and waits (at most 20 s) for the progress dialog to show its outcome. */
    static String start(AudioDisposeActivity activity) throws InterruptedException {
        activity.findViewById(R.id.cv_audio_dispose_complete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 400 rounds of 50 ms make the 20 s limit; the loop stops once the completion view is
        // visible, and on timeout the description is still returned so the caller's assert prints
        // it.
        for (int i = 0; i < 400 && dialog.findViewById(R.id.tv_dl_derive_complete).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((TextView) dialog.findViewById(R.id.tv_dl_derive_desc)).getText().toString();
    }

    static AudioDisposeActivity dispose(int type, File file) throws InterruptedException {
        Intent intent = new Intent().putExtra("type", type);
        // The length extra is in milliseconds, derived as register does: at 16 bytes per ms after
        // the 44-byte header, a 16044-byte file gives 1000.
        if (file != null) intent.putExtra("path", file.getPath()).putExtra("length", (int) ((file.length() - 44) / 16));
        AudioDisposeActivity activity = Robolectric.buildActivity(AudioDisposeActivity.class, intent).setup().get();
        return loaded(activity);
    }

    /** Waits (at most 20 s) for the activity's loading dialog to close. */
    static AudioDisposeActivity loaded(AudioDisposeActivity activity) throws InterruptedException {
        Dialog loading = ShadowDialog.getLatestDialog();
        // Returns at once when there is no latest dialog or it belongs to another activity, so a
        // screen that shows no loading dialog is not waited on.
        for (int i = 0; i < 400 && loading != null && loading.getOwnerActivity() == activity && loading.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static View row(Activity activity, int list, int position) {
        // 100 ms of looper time lets the RecyclerView lay out; before that
        // findViewHolderForAdapterPosition returns null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rv = activity.findViewById(list);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the operation and returns the exported file named in the completion message. */
    static File run(AudioDisposeActivity activity, String success) throws InterruptedException {
        String text = start(activity);
        assertTrue(text, text.startsWith(success));
        // The path is taken from the first '/' of the message, so "prefix
        // /storage/.../Audio_1.mp3" yields that file; the '//' check rejects a folder and a name
        // joined by a doubled slash.
        assertFalse(text, text.contains("//"));
        File out = new File(text.substring(text.indexOf('/')));
        assertTrue(text, out.exists());
        return out;
    }

    /**
     * Opens the slider sheet behind the button, sets the value and confirms. The sheet is returned
     * so the caller can tell whether the value was taken (sheet closed) or refused (still
     * showing).
     */
    static Dialog sheet(AudioDisposeActivity activity, int button, float value) {
        activity.findViewById(button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((Slider) sheet.findViewById(R.id.sd_dl_audio_fade)).setValue(value);
        sheet.findViewById(R.id.tv_dl_audio_fade_complete).performClick();
        return sheet;
    }

    /** The level of the (first channel of the) exported WAV at that time. */
    static int level(WavIO wav, int ms) {
        // The index is the frame at ms, times the channel count. It is computed in long so ms *
        // rate cannot overflow int; for example, 500 ms at 48000 Hz in stereo reads sample 24000 *
        // 2 = 48000.
        return wav.samples[(int) ((long) ms * wav.rate / 1000) * wav.channels];
    }

    /** Drags the row at position from past the row at position to, with a long press as a user does. */
    static void drag(RecyclerView list, int from, int to) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View a = list.findViewHolderForAdapterPosition(from).itemView, b = list.findViewHolderForAdapterPosition(to).itemView;
        long down = SystemClock.uptimeMillis();
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // One second of looper time passes the long-press timeout, so the list starts dragging
        // before any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The pointer moves 1.5 times the horizontal gap between the two rows (300 px for rows 200
        // px apart), so it ends beyond the target row's start.
        x += 1.5f * (b.getLeft() - a.getLeft());
        for (int action : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    List<String> names(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> names = new ArrayList<>();
        // Reads each row's name in adapter order, which is the order the join tests expect in the
        // output.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_fr_audio_joint_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void chooseAudioAsksForStorageThenListsLongExistingFiles() throws Exception {
        // Besides a and b, the store gets a 900 ms file, a 1500 ms file deleted right after
        // registering, and a row with a null DATA path and a 5000 ms duration. Only two rows are
        // expected, so the short, missing and pathless entries are all left out.
        File dir = a.getParentFile(), gone = SeedMedia.wav(new File(dir, "gone.wav"), 1500, 1);
        AudioFiles.register(a, b, SeedMedia.wav(new File(dir, "short.wav"), 900, 1), gone);
        assertTrue(gone.delete());
        ContentValues noPath = new ContentValues();
        noPath.putNull(MediaStore.MediaColumns.DATA);
        noPath.put("duration", 5000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, noPath);
        // With access off, the chooser shows the permission dialog instead of loading the list.
        SeedMedia.grant(false);
        ChooseAudioActivity chooser = Robolectric.buildActivity(ChooseAudioActivity.class,
                new Intent().putExtra("type", 6).putExtra("isSingleCheck", true)).setup().get();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("申请权限", ((TextView) ask.findViewById(R.id.tv_permission_title)).getText().toString());
        ask.findViewById(R.id.cv_permission_confirm).performClick();
        settle();
        Intent settings = shadowOf(chooser).getNextStartedActivity();
        // Confirming opens the all-files access settings page; its result arrives with access on,
        // which closes the dialog and loads the list.
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        SeedMedia.grant(true);
        shadowOf(chooser).receiveResult(settings, Activity.RESULT_OK, null);
        settle();
        assertFalse(ask.isShowing());
        assertEquals(2, ((RecyclerView) chooser.findViewById(R.id.rv_choose_audio)).getAdapter().getItemCount());
        // Two taps in single-check mode still yield one file: the started screen gets b's path,
        // type 6 and b's 2000 ms length.
        row(chooser, R.id.rv_choose_audio, 0).findViewById(R.id.cv_fr_choose_audio_ba).performClick();
        row(chooser, R.id.rv_choose_audio, 1).findViewById(R.id.cv_fr_choose_audio_ba).performClick();
        chooser.findViewById(R.id.iv_choose_audio_complete).performClick();
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(AudioDisposeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(b.getPath(), next.getStringExtra("path"));
        assertEquals(6, next.getIntExtra("type", -1));
        assertEquals(2000, next.getIntExtra("length", 0));
    }

    @Test
    public void aSecondConfirmAfterAccessIsTurnedOnLoadsTheList() throws Exception {
        SeedMedia.grant(false);
        ChooseAudioActivity chooser = Robolectric.buildActivity(ChooseAudioActivity.class,
                new Intent().putExtra("type", 6).putExtra("isSingleCheck", true)).setup().get();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.cv_permission_confirm).performClick();
        settle();
        // A cancelled settings visit leaves access off and shows exactly one toast.
        shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(1, ShadowToast.shownToastCount());
        // the user turns access on in the system settings and confirms again
        SeedMedia.grant(true);
        // Confirming the same dialog again rechecks access: no second toast, permission_file is
        // set, the dialog closes and the list loads.
        ask.findViewById(R.id.cv_permission_confirm).performClick();
        settle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(MainApp.permission_file);
        assertFalse(ask.isShowing());
        assertEquals(2, ((RecyclerView) chooser.findViewById(R.id.rv_choose_audio)).getAdapter().getItemCount());
    }

    @Test
    public void formatExportsTheChosenFormat() throws Exception {
        AudioDisposeActivity activity = dispose(0, a);
        // Row 1 of the format list exports an MP3 named Audio_ plus digits, which WavIO reads back
        // at 48000 Hz with the 1000 ms length kept.
        row(activity, R.id.rv_audio_dispose, 1).findViewById(R.id.cv_fr_audio_format_ba).performClick();
        File out = run(activity, "导出成功");
        assertTrue(out.getName(), out.getName().matches("Audio_\\d+\\.mp3"));
        WavIO wav = WavIO.read(out.getPath());
        assertEquals(48000, wav.rate);
        assertEquals(1000, wav.durationMs());
    }

    @Test
    public void fadeExportsWithTheChosenRamps() throws Exception {
        AudioDisposeActivity activity = dispose(1, b);
        // Both sheets close, so 1 s ramps are accepted for the 2000 ms file b.
        assertFalse(sheet(activity, R.id.iv_audio_dispose_fade_in, 1).isShowing());
        assertFalse(sheet(activity, R.id.iv_audio_dispose_fade_out, 1).isShowing());
        assertEquals("1 S", ((TextView) activity.findViewById(R.id.tv_audio_dispose_fade_in_time)).getText().toString());
        WavIO wav = WavIO.read(run(activity, "导出成功").getPath());
        assertEquals(2000, wav.durationMs());
        // With b's samples at 12000, a linear 1 s fade-in is halfway at 500 ms, giving 6000. The 1
        // s fade-out starting at 1000 ms is halfway at 1500 ms, also 6000; 100 is the tolerance.
        assertEquals(0, level(wav, 0), 100);
        assertEquals(6000, level(wav, 500), 100);
        assertEquals(6000, level(wav, 1500), 100);
    }

    @Test
    public void aFadeNotShorterThanTheAudioIsRefused() throws Exception {
        AudioDisposeActivity activity = dispose(1, b);
        // A 2 s fade is not shorter than the 2000 ms file: the sheet stays open, a toast explains,
        // and fadeInValue keeps 0.
        Dialog sheet = sheet(activity, R.id.iv_audio_dispose_fade_in, 2);
        assertTrue(sheet.isShowing());
        assertEquals("淡入淡出时间需小于音频时长", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.fadeInValue);
    }

    @Test
    public void joinAppendsTheChosenFilesInOrder() throws Exception {
        ChooseAudioActivity chooser = Robolectric.buildActivity(ChooseAudioActivity.class,
                new Intent().putExtra("type", 2).putExtra("isSingleCheck", false)).setup().get();
        settle();
        row(chooser, R.id.rv_choose_audio, 0).findViewById(R.id.cv_fr_choose_audio_ba).performClick();
        row(chooser, R.id.rv_choose_audio, 1).findViewById(R.id.cv_fr_choose_audio_ba).performClick();
        chooser.findViewById(R.id.iv_choose_audio_complete).performClick();
        // The chooser's started intent is passed on unchanged, so the join screen gets exactly
        // what the chooser sent.
        AudioDisposeActivity activity = loaded(Robolectric.buildActivity(AudioDisposeActivity.class, shadowOf(chooser).getNextStartedActivity()).setup().get());
        assertEquals(List.of("a.wav", "b.wav"), names(activity.findViewById(R.id.rv_audio_dispose)));
        WavIO wav = WavIO.read(run(activity, "导出成功").getPath());
        // The joined length is 1000 + 2000 ms. 500 ms falls in a and reads 4000; 2000 ms falls in
        // b, which starts at 1000 ms, and reads 12000.
        assertEquals(3000, wav.durationMs());
        assertEquals(4000, level(wav, 500));
        assertEquals(12000, level(wav, 2000));
    }

    @Test
    public void aDragReordersTheJoin() throws Exception {
        // The join list is seeded straight into the static ActivityHolder.items, so dispose passes
        // no path and the screen reads these items.
        ActivityHolder.items.add(new AudioItem(null, "a.wav", a.getPath(), 2, true, 1000));
        ActivityHolder.items.add(new AudioItem(null, "b.wav", b.getPath(), 2, true, 2000));
        AudioDisposeActivity activity = dispose(2, null);
        RecyclerView list = activity.findViewById(R.id.rv_audio_dispose);
        drag(list, 0, 1);
        settle();
        assertEquals(List.of("b.wav", "a.wav"), names(list));
        WavIO wav = WavIO.read(run(activity, "导出成功").getPath());
        // After the swap, b covers 0 to 2000 ms and a covers 2000 to 3000 ms, so 1000 ms reads
        // 12000 and 2500 ms reads 4000.
        assertEquals(12000, level(wav, 1000));
        assertEquals(4000, level(wav, 2500));
    }

    @Test
    public void tempoPitchSoundFieldAndEnvironmentWriteTheirResult() throws Exception {
        AudioDisposeActivity tempo = dispose(6, b);
        // The tempo screen's slider sits behind the fade-in button; a value of 2 turns b's 2000 ms
        // into the 1000 ms asserted below.
        sheet(tempo, R.id.iv_audio_dispose_fade_in, 2);
        assertEquals(1000, WavIO.read(run(tempo, "变速变调成功").getPath()).durationMs());
        AudioDisposeActivity field = dispose(7, a);
        row(field, R.id.rv_audio_dispose, 0).findViewById(R.id.cv_fr_audio_format_ba).performClick();
        // The tapped row sets the type field checked here before the run starts.
        assertEquals(Integer.valueOf(1), field.soundFieldType);
        run(field, "设置声场成功");
        AudioDisposeActivity scene = dispose(8, a);
        row(scene, R.id.rv_audio_dispose, 1).findViewById(R.id.cv_fr_audio_format_ba).performClick();
        assertEquals(Integer.valueOf(1), scene.sceneType);
        run(scene, "设置环境成功");
    }

    @Test
    public void noiseReductionWritesTheResult() throws Exception {
        assertEquals(1000, WavIO.read(run(dispose(9, a), "降噪成功").getPath()).durationMs());
    }

    @Test
    public void aFileTheSdkCannotReadEndsInTheFailureMessage() throws Exception {
        File bad = new File(a.getParentFile(), "bad.mp3");
        // Ten bytes holding only the start of an ID3 tag and no audio. Both noise reduction and
        // format export are expected to end in failure text carrying code -1.
        Files.write(bad.toPath(), new byte[]{'I', 'D', '3', 4, 0, 0, 0, 0, 0, 0});
        assertEquals("降噪失败，ErrCode：-1", start(dispose(9, bad)));
        AudioDisposeActivity format = dispose(0, bad);
        row(format, R.id.rv_audio_dispose, 0).findViewById(R.id.cv_fr_audio_format_ba).performClick();
        assertEquals("导出失败，Code：-1", start(format));
    }
}
