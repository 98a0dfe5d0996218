/*
 * Robolectric tests for MainActivity's tools tab. Set-up opens the third navigation tab and lets
 * the list settle. Tests then tap or long-press tool cards and check the chooser intents started,
 * the long-press sheet's actions, pinned shortcuts and the rows written to the mCollect database.
 * Helpers read the list through ToolItemAdapter.tools, find card views by adapter position, and
 * turn table rows into short classType/itemType/name strings for comparison.
 */
package com.selrovio.eachtransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.eachtransfer.activity.ChooseAudioActivity;
import com.selrovio.eachtransfer.activity.MainActivity;
import com.selrovio.eachtransfer.adapter.ToolItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.support.MyDataDbHelper;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The tools list is filled after the tab switch, so set-up settles before any test reads
        // it.
        main.findViewById(R.id.nav_btn_tab3).performClick();
        settle();
    }

    /**
     * Alternates a real 50 ms sleep with 50 ms of main-looper time ten times, about half a second,
     * so work on other threads can post results and the looper then runs them.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    ToolItemAdapter adapter() {
        // Looked up afresh on each call because resuming the page can put a new adapter on the
        // RecyclerView.
        return (ToolItemAdapter) ((RecyclerView) main.findViewById(R.id.rv_fm_tool)).getAdapter();
    }

    List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        // Calls adapter() on each pass, so the list reflects whichever adapter is current.
        for (int i = 0; i < adapter().tools.size(); i++) types.add(adapter().tools.get(i).type);
        return types;
    }

    View card(int position) {
        RecyclerView list = main.findViewById(R.id.rv_fm_tool);
        // Works only for positions whose view holder is bound in the laid-out list.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cv_fr_tool_item);
    }

    /** Long-presses the tool at that position and clicks the sheet's button with that id. */
    Dialog sheet(int position, int button) throws InterruptedException {
        card(position).performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet title must name the tool that was pressed, checked before the button is
        // clicked.
        assertEquals(adapter().tools.get(position).title, ((TextView) sheet.findViewById(R.id.tv_dl_item_assist_title)).getText().toString());
        sheet.findViewById(button).performClick();
        settle();
        assertFalse(sheet.isShowing());
        return sheet;
    }

    List<String> rows(String table) {
        // Opens its own helper on the mCollect database, version 1, to read what the app wrote;
        // each row becomes classType/itemType/name, such as 2/7/ followed by the tool name.
        MyDataDbHelper helper = new MyDataDbHelper(main, "mCollect", 1);
        List<String> rows = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery("select classType, itemType, name from " + table, null)) {
            while (c.moveToNext()) rows.add(c.getInt(0) + "/" + c.getInt(1) + "/" + c.getString(2));
        }
        helper.close();
        return rows;
    }

    @Test
    public void listsTheToolsAndATapOpensTheChooserForItsType() throws Exception {
        // Seven tools of these types in this order; the positions used below index this list, so
        // position 6 is the type 9 tool.
        assertEquals(List.of(0, 1, 2, 6, 7, 8, 9), types());
        assertEquals("音频格式转换", ((TextView) card(0).findViewById(R.id.tv_fr_tool_item)).getText().toString());
        card(2).performClick();
        Intent join = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseAudioActivity.class.getName(), join.getComponent().getClassName());
        // The type 2 tool at position 2 opens the chooser in multi-select mode, while the type 9
        // tool at position 6 opens it in single-select mode.
        assertEquals(2, join.getIntExtra("type", -1));
        assertFalse(join.getBooleanExtra("isSingleCheck", true));
        card(6).performClick();
        Intent noise = shadowOf(main).getNextStartedActivity();
        assertEquals(9, noise.getIntExtra("type", -1));
        assertTrue(noise.getBooleanExtra("isSingleCheck", false));
    }

    @Test
    public void longPressCollectsAndPinsAShortcutWithThePopup() throws Exception {
        sheet(1, R.id.tv_dl_item_assist_collect);
        // Collecting position 1 (type 1) adds exactly one row with classType 2 and itemType 1.
        assertEquals(List.of("2/1/音频淡入淡出"), rows("MyCollectData"));
        sheet(3, R.id.tv_dl_item_assist_shortcut);
        List<ShortcutInfo> pinned = main.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("音频变速变调", pinned.get(0).getShortLabel().toString());
        // Pinning position 3 (type 6) adds one shortcut whose intent carries that same type.
        assertEquals(6, pinned.get(0).getIntent().getIntExtra("type", -1));
        boolean popup = false;
        // The confirmation popup is searched for among the window manager's views by its
        // toast_button.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews()) {
            popup |= window.findViewById(R.id.toast_button) != null;
        }
        assertTrue(popup);
        // Neither collecting nor pinning removes the tool from the list.
        assertEquals(7, adapter().getItemCount());
    }

    @Test
    public void longPressHidesOrJustCloses() throws Exception {
        // Dismiss only closes the sheet and changes nothing.
        sheet(0, R.id.tv_dl_item_assist_dismiss);
        assertEquals(7, adapter().getItemCount());
        // Hiding position 4 (type 7) removes it from the list, writes it to MyGoneItemData and
        // leaves MyCollectData empty.
        sheet(4, R.id.tv_dl_item_assist_gone);
        assertEquals(List.of(0, 1, 2, 6, 8, 9), types());
        assertEquals(List.of("2/7/音频声场设置"), rows("MyGoneItemData"));
        assertEquals(List.of(), rows("MyCollectData"));
    }

    @Test
    public void aHiddenToolStaysOutWhenThePageResumes() throws Exception {
        // Hiding position 1 (type 1) shifts the list, so position 4 then holds type 8; after both
        // are hidden the list is [0, 2, 6, 7, 9].
        sheet(1, R.id.tv_dl_item_assist_gone);
        sheet(4, R.id.tv_dl_item_assist_gone);
        ToolItemAdapter before = adapter();
        // Pause and resume must build a new adapter from the stored data that still leaves both
        // hidden tools out.
        controller.pause().resume();
        settle();
        assertTrue(adapter() != before);
        assertEquals(List.of(0, 2, 6, 7, 9), types());
    }
}
