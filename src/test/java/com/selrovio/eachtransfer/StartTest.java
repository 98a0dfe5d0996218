/*
 * Robolectric tests of the launch path. SplashActivity shows a consent dialog on a first launch
 * and stores the choice through PrivacyConsent. It then loads the ad configuration into the shared
 * AdSdk.instance, caches it with FileCache under CACHE, and moves on to GdtSplashActivity and then
 * MainActivity. Every test starts with a fresh AdSdk.instance, an emptied cache and a started
 * stubs.LoopbackServer. The config load runs off the main thread, so tests poll configLoaded
 * through waitForConfig and then idle the main looper so that posted navigation can run.
 */
package com.selrovio.eachtransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.selrovio.eachtransfer.activity.GdtSplashActivity;
import com.selrovio.eachtransfer.activity.MainActivity;
import com.selrovio.eachtransfer.activity.SplashActivity;
import com.selrovio.eachtransfer.privacyview.TermActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.SplashAd;

import app.ad.bridge.ConfigLoadCallback;
import app.ad.bridge.AdSdk;
import app.ad.bridge.CsjInitializer;
import app.ad.bridge.SplashAdTask;
import app.net.FileCache;
import app.net.HttpRequestData;
import app.net.HttpRequestTask;
import util.PrivacyConsent;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Cache name used by every test; reset passes null for it before each test, and assertions
     * read it back to compare with AdSdk.instance.config.
     */
    static final String CACHE = "f4d4.zd";

    /** -Dprepare=com.selrovio.eachtransfer.StartTest$Consented: a later launch (consent stored). */
    public static class Consented implements Runnable {
        @Override
        public void run() {
            // Stores true under sp_privacy, the key the tests read back, so a following
            // SplashActivity launch counts as already consented.
            PrivacyConsent.save(ApplicationProvider.getApplicationContext(), "sp_privacy", true);
        }
    }

    /**
     * Application context taken in reset; shared preferences and cache files are read through it.
     */
    Context context;

    @Before
    public void reset() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // AdSdk.instance is static and shared by every test in the JVM, so replacing it drops
        // config, configLoaded and appContext left by an earlier test.
        AdSdk.instance = new AdSdk();
        // Empties the cached config so a launch behaves as a first run unless the test writes a
        // cache itself.
        FileCache.writeCache(context, CACHE, null);
        // Started before any activity is built and stopped in stop(), so each test gets its own
        // server.
        stubs.LoopbackServer.start();
    }

    @After
    public void stop() {
        stubs.LoopbackServer.stop();
        // The config-merge test points this property at a temp answer file; clearing it keeps that
        // answer from reaching later tests.
        System.clearProperty("eachtransfer.config");
    }

    @Test
    public void firstLaunchShowsConsentDialog() {
        // With no consent stored, setup() alone must leave the consent dialog showing with the
        // agreement-and-privacy phrase in its description.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.description);
        assertTrue(text.getText().toString().contains("用户协议和隐私政策"));
    }

    @Test
    public void consentLinksOpenServedPages() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog window must be 80% of the display width, truncated to int; for example a
        // 320-pixel display gives 256.
        int w = splash.getWindowManager().getDefaultDisplay().getWidth();
        assertEquals((int) (w * 0.8), dialog.getWindow().getAttributes().width);
        TextView text = dialog.findViewById(R.id.description);
        // The spans come back in text order: the first opens the user agreement page and the
        // second the privacy page, matching the pages table row by row.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        String[][] pages = {{"用户协议", "term.html"}, {"隐私政策", "privacy_240919.html"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(TermActivity.class.getName(), next.getComponent().getClassName());
            TermActivity term = Robolectric.buildActivity(TermActivity.class, next).setup().get();
            TextView content = term.findViewById(R.id.tx_Content);
            // TermActivity fills tx_Content asynchronously, so this polls up to 100 times at 50 ms
            // (about five seconds), idling the main looper each time so posted updates land.
            for (int t = 0; t < 100 && content.getText().length() == 0; t++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The expected content is the stub HTML file rendered through Html.fromHtml, so plain
            // text is compared rather than markup.
            String page = new String(Files.readAllBytes(new File("stubs", pages[i][1]).toPath()), "utf-8");
            assertEquals(pages[i][0], ((TextView) term.findViewById(R.id.txt_Title)).getText().toString());
            assertEquals(Html.fromHtml(page).toString(), content.getText().toString());
        }
    }

    @Test
    public void declineStoresFalseAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must close the dialog, finish the splash and store false; reading with a default
        // of true proves a false was written rather than left absent.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertFalse(context.getSharedPreferences(PrivacyConsent.PREFS, 0).getBoolean("sp_privacy", true));
        // A stored false does not skip the question: a new launch must show a fresh dialog again.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void agreeLoadsConfigAndEndsOnMainActivity() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Agreeing stores true and starts the configuration load on another thread.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(PrivacyConsent.get(context, "sp_privacy", false));
        waitForConfig();
        // The loaded config must hold adaid 5000001 and must be written to the cache in exactly
        // its toString form.
        assertEquals("5000001", AdSdk.instance.config.get("adaid"));
        assertEquals(AdSdk.instance.config.toString(), new String(FileCache.readCache(context, CACHE), "utf-8"));
        // Navigation to GdtSplashActivity is posted on the main looper, so it shows up only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GdtSplashActivity.class.getName(), next.getComponent().getClassName());
        GdtSplashActivity gdt = Robolectric.buildActivity(GdtSplashActivity.class, next).setup().get();
        // Five seconds of looper time lets GdtSplashActivity's timed step run, which must end by
        // starting MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(gdt).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchSkipsDialogAndReadsCache() throws Exception {
        new Consented().run();
        // The cached config must be applied during setup itself, before any network answer, which
        // the mode check right after setup proves.
        FileCache.writeCache(context, CACHE, "{\"mode\":\"m1\"}".getBytes("utf-8"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With consent stored, no dialog may appear at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("m1", AdSdk.instance.config.get("mode"));
        // Navigation still waits for the background load, so the test waits for it before idling.
        waitForConfig();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GdtSplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void configMergeCleansCountsKeepsIsmAndStoresStrings() throws Exception {
        // The eachtransfer.config property points the request below at this answer, which holds
        // cleancs, an empty ism, a number and a boolean.
        File answer = File.createTempFile("config", ".json");
        Files.write(answer.toPath(), "{\"cleancs\":true,\"ism\":\"\",\"csj_sjs\":100,\"isad\":false}".getBytes("utf-8"));
        System.setProperty("eachtransfer.config", answer.getPath());
        AdSdk sdk = AdSdk.instance;
        sdk.appContext = context;
        sdk.tag = CACHE;
        // Starting config whose counts and ism the merge must handle: with cleancs true in the
        // answer, ncount and fcount become 0 and cleancs itself is not kept.
        sdk.config = new JSONObject("{\"ncount\":5,\"fcount\":3,\"ism\":\"keep\"}");
        HttpRequestData request = new HttpRequestData();
        request.url = "http://127.0.0.1:8090/config";
        request.method = "POST";
        request.timeout = 10;
        request.body = "&t=1";
        request.callback = new ConfigLoadCallback(sdk, null);
        // HttpRequestTask.run is called directly, so the request and the ConfigLoadCallback merge
        // finish on this thread before the assertions.
        new HttpRequestTask(request).run();
        answer.delete();
        assertTrue(sdk.configLoaded);
        assertEquals(0, sdk.config.get("ncount"));
        assertEquals(0, sdk.config.get("fcount"));
        assertFalse(sdk.config.has("cleancs"));
        // An empty ism in the answer does not overwrite the existing value keep.
        assertEquals("keep", sdk.config.get("ism"));
        // Non-string values are stored as strings: 100 becomes "100" and false becomes "false".
        assertEquals("100", sdk.config.get("csj_sjs"));
        assertEquals("false", sdk.config.get("isad"));
        assertEquals(sdk.config.toString(), new String(FileCache.readCache(context, CACHE), "utf-8"));
    }

    @Test
    public void splashAdTaskChoosesByIsad() throws Exception {
        // With isad "false" the task skips the ad and starts the given next activity at once.
        AdSdk.instance.configLoaded = true;
        AdSdk.instance.config = new JSONObject("{\"isad\":\"false\"}");
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        new SplashAdTask(plain, GdtSplashActivity.class).run();
        assertEquals(GdtSplashActivity.class.getName(), shadowOf(plain).getNextStartedActivity().getComponent().getClassName());

        // With isad "true" and ad ids present, the task must add a FrameLayout holding one child
        // to the content view and hold off navigation.
        AdSdk.instance.config = new JSONObject("{\"isad\":\"true\",\"adaid\":\"5000001\",\"adaname\":\"a\",\"adkpid\":\"887000001\"}");
        CsjInitializer.instance.context = context;
        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();
        new SplashAdTask(shown, GdtSplashActivity.class).run();
        // After 500 ms the ad container is in place and nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ViewGroup content = shown.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout && ((ViewGroup) content.getChildAt(0)).getChildCount() == 1);
        assertNull(shadowOf(shown).getNextStartedActivity());
        // Four more seconds of looper time let the ad finish, after which GdtSplashActivity must
        // be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(GdtSplashActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRequestTimeWithinTheIntervalKeepsTheCachedConfig() throws Exception {
        new Consented().run();
        // lreqt is the current time in milliseconds and zqt is 30, so the cached config counts as
        // recent and setup marks it loaded straight away.
        FileCache.writeCache(context, CACHE, ("{\"lreqt\":\"" + System.currentTimeMillis() + "\",\"zqt\":\"30\"}").getBytes("utf-8"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AdSdk.instance.configLoaded);
        // One second gives any background request time to land; adaid staying absent shows the
        // cached config was not replaced.
        Thread.sleep(1000);
        assertFalse(AdSdk.instance.config.has("adaid"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GdtSplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSplashAnswerAfterTheTimeoutIsIgnored() throws Exception {
        AdSdk.instance.config = new JSONObject("{\"isad\":\"true\",\"adaid\":\"5000001\",\"adaname\":\"a\"}");
        // A new CsjInitializer keeps initialiser state from earlier tests out of this one.
        CsjInitializer.instance = new CsjInitializer();
        CsjInitializer.instance.context = context;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        SplashAd splash = new SplashAd();
        splash.callback = codes::add;
        splash.load(activity);
        // After handleMsg receives a what-1 message, only code 2 may reach the callback across
        // five seconds of looper time, so any later load answer adds no further code.
        splash.handleMsg(Message.obtain(splash.handler, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList(2), codes);
    }

    /**
     * Polls configLoaded up to 200 times at 50 ms, about ten seconds, because the load runs on
     * another thread; the final assert fails the test if it never became true.
     */
    void waitForConfig() throws InterruptedException {
        for (int t = 0; t < 200 && !AdSdk.instance.configLoaded; t++) Thread.sleep(50);
        assertTrue(AdSdk.instance.configLoaded);
    }
}
