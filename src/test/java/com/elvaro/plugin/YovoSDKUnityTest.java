/*
 * Tests the YovoSDKUnity ad plug-in under Robolectric against a local AdServer whose request paths
 * collect in AdServer.LOG. Before each test, the server is started, stored banner and interstitial
 * data and the log are cleared, an activity is built and the SDK is initialised with test ids.
 * After each test, the SDK is finished. The tests check banner placement and its store link, the
 * interstitial activity chosen by orientation, show and click requests, the hide flags and
 * pausing. The plug-in works on its own threads, so helpers idle the main looper in 50 ms steps
 * until a condition holds.
 */
package com.elvaro.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import com.elvaro.plugin.DataY.AdsType;
import java.util.function.BooleanSupplier;
import loader.AdsLoader;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import rennoTec.*;
import sharedata.ShareDataY;
import talsaTia.BannerYovoY;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class YovoSDKUnityTest {
    private Activity mActivity;

    @Before
    public void fInit() throws Exception {
        AdServer.fStart();
        // Clearing before init makes each test load fresh ads instead of reusing what the previous
        // test left behind.
        ShareDataY.fClearData(AdsType.BANNER);
        ShareDataY.fClearData(AdsType.INTER);
        AdServer.LOG.clear();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        YovoSDKUnity.fInit(mActivity, new String[]{DataY.TEST_INTER_ID}, 30, new String[]{DataY.TEST_BANNER_ID}, 30);
    }

    @After
    public void fFinish() throws Exception {
        YovoSDKUnity.fFinish();
        // the next ads still loading must land before the next test clears them
        for (int i = 0; i < 400 && !(ShareDataY.fIsLoaded(AdsType.BANNER) && ShareDataY.fIsLoaded(AdsType.INTER)); i++) Thread.sleep(50);
    }

    @Test
    public void initShowsABannerAtTheBottomAndATapOpensTheStore() throws Exception {
        BannerYovoY banner = fWaitForBanner();
        // The banner is added to the activity's content view, anchored at the bottom and centred
        // horizontally.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertNotEquals("", ((TextView) banner.getChildAt(2)).getText().toString());
        assertNotNull(((ImageView) banner.getChildAt(0)).getDrawable());
        // The regex accepts any device id but requires this package name and version in the signup
        // request.
        assertTrue(AdServer.LOG.stream().anyMatch(r -> r.matches("/signup\\?device=.*&package=com.brasanex.paintingwangwang&version=1.0")));
        fWaitForLog("/show/");
        // No click request exists yet, so the one awaited after performClick can only come from
        // that click.
        assertFalse(AdServer.LOG.stream().anyMatch(r -> r.startsWith("/click/")));
        banner.performClick();
        assertTrue(fNextStarted().getDataString().startsWith("market://details?id=com.example."));
        fWaitForLog("/click/");
    }

    @Test
    public void showInterOpensTheAdAndClosingReloads() throws Exception {
        fWaitFor(() -> ShareDataY.fIsLoaded(AdsType.INTER));
        // The loader is kept so that, after the ad closes, the test can check that a new loader
        // object replaced it.
        AdsLoader ad = ShareDataY.fGetAdsLoader(AdsType.INTER);
        YovoSDKUnity.fShowInter();
        Intent intent = fNextStarted();
        assertEquals(InterYovoPortraitY.class.getName(), intent.getComponent().getClassName());
        // Robolectric records started activities without launching them, so the interstitial is
        // built from the captured intent.
        ActivityController<InterYovoPortraitY> inter = Robolectric.buildActivity(InterYovoPortraitY.class, intent).setup();
        fWaitForLog("/show/yovoads/" + ad.fGetGameId() + "?");
        // At xhdpi the 360x640 dp screen is 720x1280 px, so (360, 640) is the centre, and touching
        // there opens the store.
        fTouch(inter.get(), 360, 640);
        assertTrue(inter.get().isFinishing());
        assertEquals("market://details?id=" + ad.fGetPackageName(), fNextStarted().getDataString());
        fWaitForLog("/click/yovoads/" + ad.fGetGameId() + "?");
        // Destroying the ad activity is what the next assertions tie to the reload: the stored
        // loader must be a new object that then finishes loading.
        inter.pause().stop().destroy();
        assertNotSame(ad, ShareDataY.fGetAdsLoader(AdsType.INTER));
        fWaitFor(() -> ShareDataY.fIsLoaded(AdsType.INTER));
        // Built without the ad's intent, the activity is touched near its corner. It finishes
        // without starting any activity.
        InterYovoPortraitY next = Robolectric.buildActivity(InterYovoPortraitY.class).setup().get();
        fTouch(next, 5, 5);
        assertTrue(next.isFinishing());
        assertNull(fNextStarted());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void showInterInLandscapeOpensTheLandscapeAd() throws Exception {
        fWaitFor(() -> ShareDataY.fIsLoaded(AdsType.INTER));
        YovoSDKUnity.fShowInter();
        Intent intent = fNextStarted();
        assertEquals(InterYovoLandScapeY.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(InterYovoLandScapeY.class, intent).setup();
    }

    @Test
    public void bannerHidesAndShowsAndInterHides() throws Exception {
        BannerYovoY banner = fWaitForBanner();
        assertEquals(banner.getLayoutParams().height, YovoSDKUnity.fGetBannerHeight());
        YovoSDKUnity.fAdsBannerHide(true);
        // Hiding works through posted work, so the looper is idled for 100 ms before the
        // visibility check.
        fIdleFor(100);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        YovoSDKUnity.fAdsBannerHide(false);
        fIdleFor(100);
        assertEquals(View.VISIBLE, banner.getVisibility());
        fWaitFor(() -> ShareDataY.fIsLoaded(AdsType.INTER));
        // The interstitial is loaded, so the null result can only come from the hide flag.
        YovoSDKUnity.fAdsInterHide(true);
        YovoSDKUnity.fShowInter();
        assertNull(fNextStarted());
    }

    @Test
    public void pauseAndFinishStopTheBannerChecks() throws Exception {
        // Pausing before the banner appears keeps it from becoming visible within 2.5 s. After
        // fFinish and a 2.1 s sleep, unpausing still leaves it hidden.
        YovoSDKUnity.fOnPause(true);
        assertTrue(YovoSDKUnity.fIsOnPause());
        fWaitFor(() -> fBanner() != null);
        fIdleFor(2500);
        assertNotEquals(View.VISIBLE, fBanner().getVisibility());
        YovoSDKUnity.fFinish();
        Thread.sleep(2100);
        YovoSDKUnity.fOnPause(false);
        fIdleFor(2500);
        assertNotEquals(View.VISIBLE, fBanner().getVisibility());
    }

    /**
     * Searches only the direct children of the content view and returns the first BannerYovoY, or
     * null if there is none.
     */
    private BannerYovoY fBanner() {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof BannerYovoY) return (BannerYovoY) content.getChildAt(i);
        return null;
    }

    private BannerYovoY fWaitForBanner() throws Exception {
        fWaitFor(() -> fBanner() != null && fBanner().getVisibility() == View.VISIBLE);
        return fBanner();
    }

    private static Intent fNextStarted() {
        // Each call removes the intent it returns, so repeated calls walk through the started
        // activities and give null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void fTouch(Activity activity, float x, float y) {
        // Only an ACTION_DOWN is sent, with no UP. The later assertions show that a down alone is
        // enough for the ad screens to react.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static void fWaitForLog(String part) throws Exception {
        // Matches request paths by prefix, so the part given must be the start of the path.
        fWaitFor(() -> AdServer.LOG.stream().anyMatch(r -> r.startsWith(part)));
    }

    private static void fIdleFor(long ms) throws Exception {
        // Runs queued main-looper tasks every 50 ms until the given wall time has passed, which
        // gives background threads real time to post their work.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run what the plug-in's threads post to it until the condition holds. */
    private static void fWaitFor(BooleanSupplier condition) throws Exception {
        // Tries up to 400 rounds of about 50 ms each, roughly 20 seconds, and the assertion fails
        // if the condition is still false.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) fIdleFor(50);
        assertTrue(condition.getAsBoolean());
    }
}
