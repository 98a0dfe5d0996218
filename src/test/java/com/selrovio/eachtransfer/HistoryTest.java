/*
 * Robolectric tests of the history tab. setUp clears FileProvider's static root cache and starts
 * MainActivity. It then seeds four transfer records through Prepare, each backed by a 16-byte
 * file: a sent and a received song, and a sent and a received app. It opens the history page,
 * whose ListView the tests read and tap. The tests check listing by type tab, opening a record's
 * file through the provider, that only received apps open the installer, and that clearing empties
 * one type's table.
 */
package com.selrovio.eachtransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.tabs.TabLayout;
import com.selrovio.eachtransfer.activity.MainActivity;
import com.selrovio.eachtransfer.fragment.HistoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import database.RecordDao;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /** -Dprepare=com.selrovio.eachtransfer.HistoryTest$Prepare: a sent and a received song, a sent and a received app. */
    public static class Prepare implements Runnable {
        @Override
        public void run() {
            // The last argument marks direction: got.wav, saved with 1, is the row with the
            // received label, and sent.wav, saved with 0, has the sent label.
            RecordDao.saveFileRecord(MainApp.sqLiteDatabase, "music", "sent.wav", file(MainApp.save_music_dir, "sent.wav"), 0, 0);
            RecordDao.saveFileRecord(MainApp.sqLiteDatabase, "music", "got.wav", file(MainApp.save_music_dir, "got.wav"), 0, 1);
            RecordDao.saveAppRecord(MainApp.sqLiteDatabase, "app", "sent.apk", file(MainApp.save_apk_dir, "sent.apk"), 3, 0);
            RecordDao.saveAppRecord(MainApp.sqLiteDatabase, "app", "got.apk", file(MainApp.save_apk_dir, "got.apk"), 3, 1);
        }

        /**
         * Creates the parent folder and writes 16 zero bytes, the size the provider later reports;
         * an IOException is rethrown unchecked because run() cannot throw checked exceptions.
         */
        static String file(String dir, String name) {
            File file = new File(dir, name);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[16]);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return file.getPath();
        }
    }

    MainActivity activity;
    HistoryFragment history;
    ListView list;

    @Before
    public void setUp() throws Exception {
        // FileProvider caches its roots statically; each test has another external storage folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Records are seeded after the activity is up and before the history tab is opened, so the
        // tab's list is built from them.
        new Prepare().run();
        activity.findViewById(R.id.nav_btn_tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        history = activity.historyPage;
        list = activity.findViewById(R.id.his_list);
    }

    String text(int row, int id) {
        // Builds a new row with no view to reuse, so the text comes from the adapter's data for
        // that position.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    void tap(int row) {
        // No view is passed; the list's item-click handling gets only the position.
        list.performItemClick(null, row, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectingTabListsRecordsOfType() {
        // The history page opens on music: two records, the received got.wav first, with its full
        // path as the detail line.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2", ((TextView) activity.findViewById(R.id.his_count)).getText().toString());
        assertEquals("got.wav", text(0, R.id.history_item_title));
        assertEquals(MainApp.save_music_dir + "/got.wav", text(0, R.id.history_item_detail));
        assertEquals("已接收", text(0, R.id.history_item_state));
        assertEquals("已发送", text(1, R.id.history_item_state));
    }

    @Test
    public void eachTypeHasATabThatListsItsRecords() {
        TabLayout tabs = history.binding.tabLayout;
        assertEquals(5, tabs.getTabCount());
        // Tab 3 lists the two app records and shows the apk folder; tab 4 has no records.
        tabs.getTabAt(3).view.performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("got.apk", text(0, R.id.history_item_title));
        assertEquals(MainApp.save_apk_dir, ((TextView) activity.findViewById(R.id.his_dir_text)).getText().toString());
        tabs.getTabAt(4).view.performClick();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void tappingRecordViewsItsFileThroughProvider() {
        // Row 1 is sent.wav. The view intent carries a content URI with read permission, and
        // querying that URI returns the file name and the 16 bytes Prepare wrote.
        tap(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("audio/*", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (Cursor cursor = activity.getContentResolver().query(intent.getData(), null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("sent.wav", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(16, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void onlyReceivedApkOpensInstaller() {
        // Sets the app tab through the field and refreshes, instead of clicking the tab.
        history.selectedTab = 3;
        history.refreshList();
        // Row 1 is the sent apk, so no activity starts and a toast explains; row 0, the received
        // apk, opens an intent with the package-archive type.
        tap(1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("只能安装接收到的应用程序", ShadowToast.getTextOfLatestToast());
        tap(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertTrue(intent.getData().getPath().endsWith("got.apk"));
    }

    @Test
    public void deleteIconConfirmsThenClearsTypeTable() {
        activity.findViewById(R.id.his_clear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Here btn_pos closes the dialog without clearing, while btn_neg clears. Only the music
        // table empties; the two app records stay.
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals(2, list.getAdapter().getCount());
        activity.findViewById(R.id.his_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, RecordDao.queryRecords(MainApp.sqLiteDatabase, "music").size());
        assertEquals(2, RecordDao.queryRecords(MainApp.sqLiteDatabase, "app").size());
    }
}
