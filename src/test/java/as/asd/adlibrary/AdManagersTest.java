/*
 * Drives the banner, interstitial and rewarded ad singletons under Robolectric and checks when
 * they load. resetAds runs before and after each test so nothing carries over, idle runs the main
 * looper so posted loads and callbacks finish, and ago back-dates the last-show times in PrefStore
 * to pass the one-minute banner and ten-minute interstitial limits. Two Activity subclasses stand
 * in for an app with no ids and one with a native id only.
 */
package as.asd.adlibrary;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import ads.adlibrary.AppPackages;
import as.asd.adlibrary.ban.BaAdmobBannerView;
import as.asd.adlibrary.ban.BaFacebookBannerView;
import as.asd.adlibrary.ban.BannerAdManager;
import as.asd.adlibrary.purchase.PurchaseStore;
import as.asd.adlibrary.reward.RewardAdManager;
import as.asd.adlibrary.screen.AdBase;
import as.asd.adlibrary.screen.AdmobScreenHelper;
import as.asd.adlibrary.screen.FacebookInterstitialHelper;
import as.asd.adlibrary.screen.ScreenAdManager;
import util.PrefStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    public static class OtherApp extends Activity {
        @Override
        public String getPackageName() {
            return "com.unknown.app";
        }
    }

    public static class HdCamera extends Activity {
        @Override
        public String getPackageName() {
            return AppPackages.packageHdCamera;
        }
    }

    private Activity act;

    // The ad singletons outlive each test; the screen ad's ten-minute check reads the context of
    // the last load, maybe another test's, so that is dropped too.
    public static void resetAds() throws Exception {
        BannerAdManager.getInstance().destroy();
        RewardAdManager.getInstance().destroy();
        ScreenAdManager.getInstance().destroy();
        Field ref = ScreenAdManager.class.getDeclaredField("contextRef");
        ref.setAccessible(true);
        ref.set(ScreenAdManager.getInstance(), null);
    }

    @Before
    public void setUp() throws Exception {
        resetAds();
        // Uses the running package, whose ids let every manager load.
        act = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() throws Exception {
        // Drops the listener a test set, so its list gets no ads from later tests.
        ScreenAdManager.getInstance().setListener(null);
        resetAds();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A time ms before now, stored as a last-show time to make that show look ms old.
     */
    private static long ago(long ms) {
        return System.currentTimeMillis() - ms;
    }

    @Test
    public void bannerFromFacebookAtMostOnceAMinuteAndAdmobAfterAFacebookError() {
        FrameLayout box = new FrameLayout(act);
        BannerAdManager m = BannerAdManager.getInstance();
        m.showBanner(box);
        m.loadAd(act);
        idle();
        View fb = box.getChildAt(0);
        assertTrue(fb instanceof BaFacebookBannerView);
        // A second load inside the minute is skipped, so the same view stays.
        m.loadAd(act);
        idle();
        assertSame(fb, box.getChildAt(0));
        // 61000 ms is a second past the minute, so the next load puts a new Facebook banner in.
        PrefStore.put(act, "LAST_BANNERAD_SHOWTIME", ago(61000));
        m.loadAd(act);
        idle();
        assertNotSame(fb, box.getChildAt(0));
        assertTrue(box.getChildAt(0) instanceof BaFacebookBannerView);

        // A reported Facebook error switches to an AdMob banner that replaces the old view,
        // leaving one child.
        m.onBannerError("No fill", new BaFacebookBannerView(act, null));
        idle();
        assertEquals(1, box.getChildCount());
        assertTrue(box.getChildAt(0) instanceof BaAdmobBannerView);

        // another screen's container takes the banner over
        FrameLayout next = new FrameLayout(act);
        m.showBanner(next);
        assertEquals(0, box.getChildCount());
        assertTrue(next.getChildAt(0) instanceof BaAdmobBannerView);
    }

    @Test
    public void interstitialAtMostOneRequestInTenMinutesAndAdmobAfterAFacebookFailure() {
        final List<AdBase> loaded = new ArrayList<>();
        ScreenAdManager m = ScreenAdManager.getInstance();
        m.setListener(new AdBase.AdListener() {
            public void onAdLoaded(AdBase ad) {
                loaded.add(ad);
            }

            public void onAdClosed(AdBase ad) {
            }

            public void onAdFailed(AdBase ad) {
            }
        });
        m.loadAd(act);
        idle();
        assertTrue(m.hasAdReady());
        assertTrue(loaded.get(0) instanceof FacebookInterstitialHelper);
        // Showing uses up the ready ad, and a load within ten minutes of that show requests
        // nothing.
        m.showAd();
        idle();
        assertFalse(m.hasAdReady());
        m.loadAd(act);
        idle();
        assertFalse(m.hasAdReady());
        // 601000 ms is ten minutes and one second, past the limit, so the next load gets an ad
        // again.
        PrefStore.put(act, "LAST_SCREENAD_SHOWTIME", ago(601000));
        m.loadAd(act);
        idle();
        assertTrue(m.hasAdReady());

        m.showAd();
        idle();
        // A failed Facebook interstitial makes the manager load from AdMob, the third ad reported
        // to the listener.
        m.onAdFailed(new FacebookInterstitialHelper(act));
        idle();
        assertTrue(loaded.get(2) instanceof AdmobScreenHelper);
        assertTrue(m.hasAdReady());
    }

    @Test
    public void noInterstitialForAnAppWithANativePlacementOnly() {
        ScreenAdManager m = ScreenAdManager.getInstance();
        // This package has a native placement but no interstitial id, so nothing becomes ready.
        m.loadAd(Robolectric.setupActivity(HdCamera.class));
        idle();
        assertFalse(m.hasAdReady());
    }

    @Test
    public void rewardedLoadsFromAdmobAndShowsOnce() {
        RewardAdManager m = RewardAdManager.getInstance();
        m.loadAd(act);
        idle();
        assertTrue(m.hasAdReady());
        // showAd is true only while an ad is ready; the shown ad is used up, so a second call is
        // false.
        assertTrue(m.showAd());
        idle();
        assertFalse(m.hasAdReady());
        assertFalse(m.showAd());
    }

    @Test
    public void noAdsWithoutIdsOrOnceEverythingIsUnlocked() {
        Activity other = Robolectric.setupActivity(OtherApp.class);
        // The first pass uses a package with no ids; the unlock at the loop's end makes the second
        // pass check that an unlocked app gets no ads either.
        for (Activity c : new Activity[]{other, act}) {
            // Clears the interstitial time limit so it cannot be why nothing loads.
            ScreenAdManager.getInstance().resetFrequency(c);
            FrameLayout box = new FrameLayout(c);
            BannerAdManager.getInstance().showBanner(box);
            BannerAdManager.getInstance().loadAd(c);
            ScreenAdManager.getInstance().loadAd(c);
            RewardAdManager.getInstance().loadAd(c);
            idle();
            assertEquals(0, box.getChildCount());
            assertFalse(ScreenAdManager.getInstance().hasAdReady());
            assertFalse(RewardAdManager.getInstance().hasAdReady());
            assertFalse(RewardAdManager.getInstance().showAd());
            PurchaseStore.setAllLockUnlocked(act, true);
        }
    }
}
