/*
 * Robolectric tests that drive MainActivity through its bottom navigation, its exit dialog on Back
 * and its settings page. They check which page is selected, label colours, the history refresh,
 * the dialogs and the activities started. Each test gets a fresh activity from setUp. The main
 * looper is drained after every click so posted UI work has run before the asserts.
 */
package com.selrovio.eachtransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.elnoren.libsenavigation.widget.SeNavigation;
import com.selrovio.eachtransfer.activity.InfoActivity;
import com.selrovio.eachtransfer.activity.MainActivity;
import com.selrovio.eachtransfer.fragment.SettingFragment;
import com.selrovio.eachtransfer.privacyview.TermActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import database.RecordDao;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains work that setup posted, so each test starts from settled views.
        idle();
    }

    static void idle() {
        // Runs every task now queued on the main looper; without this, posted page switches and
        // refreshes would still be pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    @Test
    public void tabShowsPageHighlightsItAndHistoryRefreshes() {
        SeNavigation nav = main.binding.navigation;
        // The history page starts empty. A record is saved straight to the database before its tab
        // opens, so a count of 1 shows the page reloads when it is shown.
        assertEquals(0, main.historyPage.records.size());
        RecordDao.saveFileRecord(MainApp.sqLiteDatabase, "music", "a.mp3", "/x/a.mp3", 0, 1);

        click(R.id.nav_btn_tab2);
        assertEquals(1, nav.viewPager.getCurrentItem());
        // Tab button 2 maps to page index 1; label 1 takes the selected colour and label 0 goes
        // back to normal.
        assertEquals(Color.parseColor(nav.selectedColor), nav.labelViews[1].getCurrentTextColor());
        assertEquals(Color.parseColor(nav.normalColor), nav.labelViews[0].getCurrentTextColor());
        assertEquals(1, main.historyPage.records.size());

        click(R.id.nav_btn_tab4);
        assertEquals(3, nav.viewPager.getCurrentItem());
        // Opening page index 3 creates that fragment's view.
        assertNotNull(nav.fragments.get(3).getView());
        assertEquals(Color.parseColor(nav.normalColor), nav.labelViews[1].getCurrentTextColor());
    }

    @Test
    public void backShowsExitDialogWhoseButtonsDismissOrFinish() {
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_dl_exit_dismiss).performClick();
        assertFalse(dialog.isShowing());
        // Dismiss only closes the dialog; confirm, below, also finishes the activity.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dl_exit_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingRowsOpenTermAndInfoPages() {
        click(R.id.nav_btn_tab4);
        assertEquals("Privacy", clickAndGetType(R.id.item_privacy, TermActivity.class));
        assertEquals("Term", clickAndGetType(R.id.item_terms, TermActivity.class));
        assertEquals("Info", clickAndGetType(R.id.tx_info, InfoActivity.class));
        assertTrue(InfoActivity.titleView.getText().toString().contains("个人信息收集清单"));
        assertTrue(InfoActivity.contentView.getText().toString().startsWith("场景/业务功能：APP初始化过程"));
        assertEquals("Sdk", clickAndGetType(R.id.tx_sdk, InfoActivity.class));
        assertTrue(InfoActivity.titleView.getText().toString().contains("第三方SDK信息共享清单"));
        assertTrue(InfoActivity.contentView.getText().toString().contains("友盟SDK"));
    }

    /**
     * Clicks the view and checks that the next started intent targets the given class, then
     * returns its "type" extra. getNextStartedActivity consumes that intent, so each call sees
     * only its own click's start. InfoActivity is then built from the intent so the caller can
     * read the static title and content views it fills.
     */
    String clickAndGetType(int id, Class<?> target) {
        click(id);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        if (target == InfoActivity.class) {
            Robolectric.buildActivity(InfoActivity.class, next).setup();
        }
        return next.getStringExtra("type");
    }

    @Test
    public void settingShowsVersionAndFeedbackDialog() {
        click(R.id.nav_btn_tab4);
        // Page index 3 is the settings fragment, whose binding holds the version text.
        SettingFragment setting = (SettingFragment) main.binding.navigation.fragments.get(3);
        assertEquals("当前版本：2.6", setting.binding.txtVersion.getText().toString());
        click(R.id.item_feedback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Feedback opens an AlertDialog whose message holds a feedback address.
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("feedback@"));
    }
}
