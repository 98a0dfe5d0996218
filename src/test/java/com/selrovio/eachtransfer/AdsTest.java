/*
 * Robolectric tests of the ad layer on the app's screens. They cover banner placement and size in
 * MainActivity, the interstitial after a transfer on the receiving screen, cleanup when an
 * activity is destroyed, the isad switch, size parsing in loadBanner, retries after load errors,
 * and the choice of ad code. setUp installs a fresh AdSdk and CsjInitializer with a loaded config
 * and hooks ActivityTracker into the application. idle drains the main looper after each action,
 * so posted loads have run before the assertions.
 */
package com.selrovio.eachtransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.selrovio.eachtransfer.activity.LocalActivity;
import com.selrovio.eachtransfer.activity.MainActivity;
import com.selrovio.eachtransfer.fragment.ReceiveFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ad.BannerAd;
import ad.FullScreenAd;
import app.ad.AdContainer;
import app.ad.Config;
import app.ad.bridge.ActivityTracker;
import app.ad.bridge.AdSdk;
import app.ad.bridge.CsjInitializer;
import app.ad.bridge.BannerAdLoader;
import app.ad.bridge.InterstitialLoader;
import util.ChannelUtils;

/** A 1080 px wide screen (360 dp at density 3); the config as SplashActivity leaves it once loaded, with isad. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AdsTest {
    /**
     * The AdSdk installed as AdSdk.instance in setUp; tests read its banners and interstitials
     * maps.
     */
    AdSdk sdk;

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // A new AdSdk for each test, so banners and interstitials from one test never reach the
        // next.
        sdk = AdSdk.instance = new AdSdk();
        sdk.appContext = app;
        // adblid and adcpid each hold two codes joined by '+'; onlyTheCodeBeforeTheFirstPlusIsUsed
        // relies on this.
        sdk.config = new JSONObject().put("isad", true).put("adaid", "5000001").put("adaname", "stand-in")
                .put("adblid", "946000001+946000002").put("adcpid", "946000003+946000004");
        sdk.configLoaded = true;
        CsjInitializer.instance = new CsjInitializer();
        CsjInitializer.instance.context = app;
        // This lets the SDK follow activity lifecycles, which destroyingAnActivityDestroysItsAds
        // depends on.
        app.registerActivityLifecycleCallbacks(new ActivityTracker(sdk));
        // Config.Cping is static and the interstitial tests leave it true, so it is reset before
        // each test.
        Config.Cping = false;
    }

    static void idle() {
        // Runs every task queued on the main looper, since ad loads are posted rather than done at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerFillsItsContainerWithTheCsjBannerOverIt_dislikeAndCloseRemoveIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ViewGroup home = main.findViewById(R.id.FL_home);
        // The GDT banner is the first child of FL_home and spans the full 1080 px width.
        View gdt = home.getChildAt(0);
        assertTrue(gdt instanceof UnifiedBannerView);
        assertEquals(1080, gdt.getLayoutParams().width);
        assertEquals(169, gdt.getLayoutParams().height);
        // Banners are keyed by the activity's class name, then '#', then the container's id name.
        BannerAd csj = (BannerAd) sdk.banners.get(MainActivity.class.getName() + "#FL_home");
        assertSame(home, csj.container);
        View ad = csj.frame.getChildAt(0);
        // 1800 x 270 px is 600 x 90 dp at density 3, which is wider than the screen.
        assertEquals(1800, ad.getLayoutParams().width);
        assertEquals(270, ad.getLayoutParams().height);
        assertEquals(View.VISIBLE, csj.closeButton.getVisibility());

        // A long click on the CSJ ad empties its frame and hides its close button, while the GDT
        // banner stays first in FL_home.
        ad.performLongClick();
        assertEquals(0, csj.frame.getChildCount());
        assertEquals(View.GONE, csj.closeButton.getVisibility());
        assertSame(gdt, home.getChildAt(0));

        // The fourth tab shows the page with FL_us, which gets a banner entry of its own.
        main.findViewById(R.id.nav_btn_tab4).performClick();
        idle();
        BannerAd setting = (BannerAd) sdk.banners.get(MainActivity.class.getName() + "#FL_us");
        // The close button hides the whole container, not only the ad.
        setting.closeButton.performClick();
        assertEquals(View.GONE, setting.container.getVisibility());
    }

    @Test
    public void interstitialShowsWhenATransferCompletesButNotOverAnother() {
        // Extra index 2 makes LocalActivity host a ReceiveFragment, which the cast below needs.
        ActivityController<LocalActivity> receiver = Robolectric.buildActivity(LocalActivity.class, new Intent().putExtra("index", 2)).setup();
        try {
            ReceiveFragment receive = (ReceiveFragment) receiver.get().fragment;
            idle();
            // its banner as well, though ReceiveFragment asks for it before its view is in the activity
            assertTrue(((ViewGroup) receiver.get().findViewById(R.id.FL_rec)).getChildAt(0) instanceof UnifiedBannerView);
            String key = LocalActivity.class.getName();
            // Message 6 on the fragment's handler leads, as the assertions show, to an
            // interstitial stored under the activity's class name and Config.Cping set to true.
            receive.handler.obtainMessage(6).sendToTarget();
            idle();
            FullScreenAd first = (FullScreenAd) sdk.interstitials.get(key);
            assertNotNull(first);
            assertTrue(Config.Cping);
            ViewGroup content = receiver.get().findViewById(android.R.id.content);
            // The last child of the content view is taken as the ad that is showing.
            View shown = content.getChildAt(content.getChildCount() - 1);

            // A second message while an interstitial is showing keeps the same instance.
            receive.handler.obtainMessage(6).sendToTarget();
            idle();
            assertSame(first, sdk.interstitials.get(key));

            // Clicking the shown view clears Config.Cping, after which the next message creates a
            // new interstitial.
            shown.performClick();
            assertFalse(Config.Cping);
            receive.handler.obtainMessage(6).sendToTarget();
            idle();
            assertNotSame(first, sdk.interstitials.get(key));
        } finally {
            // The activity is run down its lifecycle even when an assertion above fails.
            receiver.pause().stop().destroy();
        }
    }

    @Test
    public void anInterstitialAskedForWithAWrappedActivityShowsOnIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The interstitial still shows when the loader gets a ContextThemeWrapper around the
        // activity, as the Config.Cping check confirms.
        new InterstitialLoader(new ContextThemeWrapper(activity, 0)).run();
        idle();
        assertTrue(Config.Cping);
    }

    @Test
    public void destroyingAnActivityDestroysItsAds() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // onTransferComplete asks AdSdk for an interstitial, so both kinds of ad exist before the
        // destroy.
        ChannelUtils.onTransferComplete(main.get());
        idle();
        List<View> ads = new ArrayList<>();
        // Each banner's ad view is kept so the test can check afterwards that the destroy detached
        // it.
        for (AdContainer banner : sdk.banners.values()) ads.add(banner.frame.getChildAt(0));
        assertTrue(ads.size() > 1);
        assertNotNull(sdk.interstitials.get(MainActivity.class.getName()));

        // The destroy must empty both maps and take every kept ad view off its parent.
        main.pause().stop().destroy();
        assertTrue(sdk.banners.isEmpty());
        assertTrue(sdk.interstitials.isEmpty());
        for (View ad : ads) assertNull(ad.getParent());
    }

    @Test
    public void withoutIsadOnlyTheGdtBannerShows() throws Exception {
        // With isad false no CSJ banner or interstitial is made; the GDT banner stays the only
        // child of FL_home and Config.Cping stays false.
        sdk.config.put("isad", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ChannelUtils.onTransferComplete(main);
        idle();
        ViewGroup home = main.findViewById(R.id.FL_home);
        assertEquals(1, home.getChildCount());
        assertTrue(home.getChildAt(0) instanceof UnifiedBannerView);
        assertTrue(sdk.banners.isEmpty());
        assertTrue(sdk.interstitials.isEmpty());
        assertFalse(Config.Cping);
    }

    @Test
    public void loadBannerTakesWidthAndHightInDpAndKeepsTheDefaultForAnUnreadableOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.FL_home);
        activity.setContentView(container);
        // Arguments come as key-value pairs. A width of 300 dp gives 900 px at density 3. The
        // unreadable 'tall' keeps the default height of 600 px, which is 200 dp.
        sdk.loadBanner(activity, "width", "300", "hight", "tall", "containerid", "FL_home");
        idle();
        View ad = ((BannerAd) sdk.banners.get(Activity.class.getName() + "#FL_home")).frame.getChildAt(0);
        assertEquals(900, ad.getLayoutParams().width);
        assertEquals(600, ad.getLayoutParams().height);
        // The GDT banner still spans the full 1080 px screen width, whatever width was asked for
        // the CSJ ad.
        assertEquals(1080, container.getChildAt(0).getLayoutParams().width);
    }

    /** Without a started CSJ SDK every load reports an error (2). */
    @Test
    public void aLoadErrorIsRetriedOnceOnlyWithHasgdt() throws Exception {
        // A new initializer without the context set in setUp, so the CSJ SDK is not started.
        CsjInitializer.instance = new CsjInitializer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With hasgdt each loader reports error 2 twice, once for the first load and once for its
        // one retry. The banner's codes come before the interstitial's codes.
        assertEquals(Arrays.asList(2, 2, 2, 2), statuses(activity, true));
        // Without hasgdt there is no retry, so each loader reports a single 2.
        assertEquals(Arrays.asList(2, 2), statuses(activity, false));
    }

    List<Integer> statuses(Activity activity, boolean hasgdt) throws Exception {
        // Both loaders read hasgdt from the shared config when they run.
        sdk.config.put("hasgdt", hasgdt);
        List<Integer> codes = new ArrayList<>();
        // Each override records the status code and then keeps the loader's own handling.
        new BannerAdLoader(activity, new HashMap()) {
            @Override
            public void onStatus(int code) {
                codes.add(code);
                super.onStatus(code);
            }
        }.run();
        new InterstitialLoader(activity) {
            @Override
            public void onStatus(int code) {
                codes.add(code);
                super.onStatus(code);
            }
        }.run();
        return codes;
    }

    @Test
    public void onlyTheCodeBeforeTheFirstPlusIsUsed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // '946000001+946000002' gives '946000001', and the interstitial takes the first code of
        // adcpid in the same way.
        assertEquals("946000001", new BannerAdLoader(activity, null).createAd().params.get("adcode"));
        assertEquals("946000003", ((FullScreenAd) new InterstitialLoader(activity).createCpAd()).params.get("adcode"));
        sdk.config.put("adblid", "946000005");
        // A code with no '+' is used whole.
        assertEquals("946000005", new BannerAdLoader(activity, null).createAd().params.get("adcode"));
    }
}
