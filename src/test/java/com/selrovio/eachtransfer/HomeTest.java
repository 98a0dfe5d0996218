/*
 * Robolectric tests of the Home screen's pickers and permission prompts. setUp seeds media through
 * SeedMedia, starts MainActivity and takes the navigation's first fragment as HomeFragment. open()
 * taps a card, captures the startActivityForResult intent and runs LocalActivity with it until the
 * picker's list or grid adapter exists. A pick always runs open, tick, back in that order, and
 * back() feeds LocalActivity's result to MainActivity. Permission tests turn access off with
 * SeedMedia.grant(false), answer the system prompt or settings page through answer() and
 * allowAllFilesAndReturn(), then check MainApp's static flags.
 */
package com.selrovio.eachtransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.selrovio.eachtransfer.activity.LocalActivity;
import com.selrovio.eachtransfer.activity.MainActivity;
import com.selrovio.eachtransfer.fragment.DataSelectFragment;
import com.selrovio.eachtransfer.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    MainActivity main;
    HomeFragment home;
    LocalActivity local;
    DataSelectFragment page;
    Intent pickIntent;

    @Before
    public void setUp() {
        new SeedMedia().run();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The Home page is the first of the navigation's fragments; the tests read its id lists
        // and flags directly.
        home = (HomeFragment) main.binding.navigation.fragments.get(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a Home card, starts the picker it asked for and waits for the loader's list. */
    void open(int card) throws InterruptedException {
        click(card);
        pickIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        local = Robolectric.buildActivity(LocalActivity.class, pickIntent).setup().get();
        page = (DataSelectFragment) local.fragment;
        // Polls up to 500 times at 10 ms, about 5 s, for the loader; either adapter being set
        // means the picker is ready.
        for (int i = 0; i < 500 && page.listAdapter == null && page.gridAdapter == null; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    AdapterView<?> rows() {
        // A picker shows either a list or a grid, so rows and check boxes come from whichever
        // adapter was created.
        return page.listAdapter != null ? page.binding.listView : page.binding.gridView;
    }

    CompoundButton box(int row) {
        AdapterView<?> list = rows();
        int id = page.listAdapter != null ? R.id.select_list_check : R.id.select_grid_check;
        // getView with no view to reuse builds the row from the adapter's state, so the box shows
        // the current selection for that row.
        return list.getAdapter().getView(row, null, list).findViewById(id);
    }

    void tick(int row) {
        box(row).performClick();
        idle();
    }

    void back() {
        // Back sets LocalActivity's result, which is then delivered to MainActivity against the
        // original pick intent.
        local.onBackPressed();
        ShadowActivity shadow = shadowOf(local);
        shadowOf(main).receiveResult(pickIntent, shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /** Answers the last permission request as the system prompt would. */
    void answer(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // A new int array holds zeros, which equal PERMISSION_GRANTED, so allowing only has to
        // grant the permissions; refusing fills the array with PERMISSION_DENIED.
        int[] results = new int[request.requestedPermissions.length];
        if (allow) shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        else Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // the prompt's answer comes back as the system sends it, which also ends the pending request
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        idle();
    }

    /** The user turns all-files access on in the settings page and comes back. */
    void allowAllFilesAndReturn(Intent settings) {
        // The grant is made through the MANAGE_EXTERNAL_STORAGE app op. The result code passed is
        // 0, so the flag asserted afterwards has to come from reading the op, not from the result.
        shadowOf(main.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                main.getApplicationInfo().uid, main.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(main).receiveResult(settings, 0, null);
        idle();
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCardPicksItemsAndHomeCountsThem() throws InterruptedException {
        int[] cards = {R.id.card_music_all, R.id.card_photo_all, R.id.card_video_all, R.id.card_apk, R.id.card_contact};
        int[] counts = {R.id.text_music_count, R.id.text_photo_count, R.id.text_video_count, R.id.text_apk_count, R.id.text_contact_count};
        String[] labels = {"音乐：", "图片：", "视频：", "应用：", "联系人："};
        // type follows the card order 0 to 4 and each picker opens at index 0; ticking rows 0 and
        // 1 makes each counter read its label plus 2.
        for (int type = 0; type < 5; type++) {
            open(cards[type]);
            assertEquals(0, pickIntent.getIntExtra("index", -1));
            assertEquals(type, pickIntent.getIntExtra("type", -1));
            assertTrue(rows().getAdapter().getCount() >= 2);
            tick(0);
            tick(1);
            back();
            assertEquals(labels[type] + "2", text(counts[type]));
        }
        // Contact picks are kept as row positions [0, 1]; reopening a picker shows the earlier
        // picks still checked.
        assertEquals(Arrays.asList(0, 1), home.contactIds);
        open(R.id.card_photo_all);
        assertTrue(box(0).isChecked());
        assertTrue(box(1).isChecked());
    }

    @Test
    public void resetConfirmClearsAllFive() throws InterruptedException {
        open(R.id.card_music_all);
        tick(1);
        back();
        open(R.id.card_contact);
        tick(0);
        back();
        click(R.id.reset_all);
        // btn_pos leaves the picks (music still counts 1); btn_neg clears the id lists and empties
        // the counters.
        dialog().findViewById(R.id.btn_pos).performClick();
        assertEquals("音乐：1", text(R.id.text_music_count));
        click(R.id.reset_all);
        dialog().findViewById(R.id.btn_neg).performClick();
        assertTrue(home.musicIds.isEmpty() && home.contactIds.isEmpty());
        assertEquals("", text(R.id.text_music_count));
        assertEquals("", text(R.id.text_contact_count));
    }

    @Test
    public void permissionDialogRequestsContactsAndFlagFollowsAnswer() {
        // With access off, the contacts card asks first; btn_neg goes on to the system request,
        // which includes WRITE_CONTACTS.
        SeedMedia.grant(false);
        click(R.id.card_contact);
        assertTrue(dialog().isShowing());
        dialog().findViewById(R.id.btn_neg).performClick();
        idle();
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_CONTACTS));
        // After a refusal permission_contact stays false and the card asks again on the next tap;
        // after allowing, the card starts LocalActivity directly.
        answer(false);
        assertFalse(MainApp.permission_contact);
        click(R.id.card_contact);
        dialog().findViewById(R.id.btn_neg).performClick();
        idle();
        answer(true);
        assertTrue(MainApp.permission_contact);
        click(R.id.card_contact);
        assertEquals(LocalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectAllThenSinglePickReturnsTheRest() throws InterruptedException {
        open(R.id.card_photo_all);
        // The header box ticks every row. Unticking one row clears the header, and the result
        // keeps only row 1 with the select-all flag off.
        page.binding.checkBox.performClick();
        idle();
        assertTrue(box(0).isChecked() && box(1).isChecked());
        tick(0);
        assertFalse(page.binding.checkBox.isChecked());
        back();
        assertEquals(Arrays.asList(1), home.photoIds);
        assertFalse(home.selectAllFlags[HomeFragment.TYPE_PHOTO]);
        assertEquals("图片：1", text(R.id.text_photo_count));
        open(R.id.card_photo_all);
        // Selecting all and going back stores both ids and sets the select-all flag, and the
        // header is checked again on the next open.
        page.binding.checkBox.performClick();
        idle();
        back();
        assertEquals(Arrays.asList(0, 1), home.photoIds);
        assertTrue(home.selectAllFlags[HomeFragment.TYPE_PHOTO]);
        open(R.id.card_photo_all);
        assertTrue(page.binding.checkBox.isChecked());
    }

    @Test
    public void resultReplacesTheOldList() throws InterruptedException {
        open(R.id.card_music_all);
        tick(0);
        tick(1);
        back();
        open(R.id.card_music_all);
        // Row 0 starts checked from the earlier pick, so ticking it unchecks it and leaves [1];
        // the new result replaces the old list rather than adding to it.
        tick(0);
        back();
        assertEquals(Arrays.asList(1), home.musicIds);
        assertEquals("音乐：1", text(R.id.text_music_count));
    }

    @Test
    public void fileGrantComesBackFromAllFilesSettings() {
        SeedMedia.grant(false);
        // The video card's btn_neg opens the all-files access page for a result; coming back with
        // the op allowed sets permission_allfile.
        click(R.id.card_video_all);
        dialog().findViewById(R.id.btn_neg).performClick();
        idle();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        allowAllFilesAndReturn(settings);
        assertTrue(MainApp.permission_allfile);
    }

    @Test
    public void receiveAsksFilesFirstThenContactsAndSetsBothFlags() {
        SeedMedia.grant(false);
        click(R.id.try_connect);
        dialog().findViewById(R.id.btn_neg).performClick();
        idle();
        // Receiving asks for files first: the contacts request is held pending and no runtime
        // permission is requested until the all-files page returns.
        assertTrue(home.contactsRequestPending);
        assertNull(shadowOf(main).getLastRequestedPermission());
        allowAllFilesAndReturn(shadowOf(main).getNextStartedActivityForResult().intent);
        assertFalse(home.contactsRequestPending);
        // The pending flag clears on return and the contacts prompt follows; allowing it sets both
        // flags.
        answer(true);
        assertTrue(MainApp.permission_allfile && MainApp.permission_contact);
    }

    @Test
    public void storageRefusedForGoodOpensAppSettingsAndReadsGrantOnReturn() {
        SeedMedia.grant(false);
        click(R.id.card_music_all);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to Q for this click, so WRITE_EXTERNAL_STORAGE is requested instead of
        // opening the all-files page; finally restores the real value for the rest of the run.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            dialog().findViewById(R.id.btn_neg).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        answer(false);
        assertFalse(MainApp.permission_file);
        // After the refusal, the next dialog's btn_neg opens this app's details page. Granting
        // there and returning with code 0 still sets the flag, so the activity reads the grant
        // itself.
        dialog().findViewById(R.id.btn_neg).performClick();
        idle();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(main).receiveResult(settings, 0, null);
        idle();
        assertTrue(MainApp.permission_file);
    }
}
