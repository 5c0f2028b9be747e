/*
 * Runs the editor through the helpers inherited from EditorTestBase and checks how purchase state
 * and ads work together. The store's answer at start writes the flags and prices and refreshes the
 * lock marks. A posted Boolean.TRUE refreshes the locks and hides the banner. The interstitial is
 * used up by the third action and reloads only after its frequency is reset. With everything
 * unlocked the banner stays hidden.
 */
package com.misafen.filterparis;

import android.view.View;
import android.widget.TextView;

import as.asd.adlibrary.ban.BaFacebookBannerView;
import as.asd.adlibrary.purchase.PurchaseStore;
import as.asd.adlibrary.reward.RewardAdManager;
import as.asd.adlibrary.screen.ScreenAdManager;

import org.b.a.a.f;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class EditorPurchaseAndAdsTest extends EditorTestBase {
    // the lock mark of a light leak (position 3, L16, is locked until bought)
    private int leakLock() {
        // The mark is the second child inside the cell's first child.
        return ((android.view.ViewGroup) cell(a.lightshadowfilterlistview, 3).getChildAt(0)).getChildAt(1).getVisibility();
    }

    private String priceText() {
        // Reads the unlock-all price text in the purchase panel inside the editor.
        return ((TextView) a.apppurchaseview.findViewById(R.id.textview_unlockall_price)).getText().toString();
    }

    @Test
    public void storeAnswerAtStartWritesFlagsAndPricesAndRefreshesLocks() throws Exception {
        f.setOwnedForTest("coloreffectlock");
        f.setPriceForTest("alllock", "$2.99");
        f.setPriceForTest("filterlock", "$0.99");
        f.setPriceForTest("coloreffectlock", "$1.99");
        start();
        // Only the owned color effect flag is set, while all three prices are stored and shown as
        // "Unlock All for $2.99".
        assertTrue(PurchaseStore.isColorEffectUnlocked(a));
        assertFalse(PurchaseStore.isFilterUnlocked(a));
        assertFalse(PurchaseStore.isAllUnlocked(a));
        assertEquals("$2.99", PurchaseStore.getAllLockPrice(a, "-"));
        assertEquals("$0.99", PurchaseStore.getFilterPrice(a, "-"));
        assertEquals("$1.99", PurchaseStore.getColorEffectPrice(a, "-"));
        assertEquals("Unlock All for $2.99", priceText());
        // With color effects owned the light-leak lock mark is hidden, yet the banner container
        // stays visible.
        assertEquals(View.GONE, leakLock());
        assertEquals(View.VISIBLE, a.adContainerView.getVisibility());
    }

    @Test
    public void unlockAllStartsPurchaseAndAPostedPurchaseRefreshesLocksAndAds() throws Exception {
        start();
        assertEquals("Unlock All for -", priceText());
        assertEquals(View.VISIBLE, leakLock());
        click(a.apppurchaseview, R.id.button_unlocall); // the stand-in store answers an error
        // The first click does not unlock, so the all flag stays off.
        assertFalse(PurchaseStore.isAllUnlocked(a));
        f.setPurchaseResultForTest(true);
        click(a.apppurchaseview, R.id.button_unlocall);
        assertTrue(PurchaseStore.isAllUnlocked(a));
        // The purchase sets the flag, but the lock mark and the banner change only once
        // Boolean.TRUE is posted.
        assertEquals(View.VISIBLE, leakLock());
        assertEquals(View.VISIBLE, a.adContainerView.getVisibility());
        EventBus.getDefault().post(Boolean.TRUE); // as AppPurchaseActivity does
        assertEquals(View.GONE, leakLock());
        assertEquals(View.GONE, a.adContainerView.getVisibility());
    }

    @Test
    public void bannerInterstitialFromThirdActionAndRewardBehindWatchButton() throws Exception {
        start();
        assertEquals(View.VISIBLE, a.adContainerView.getVisibility());
        View banner = a.adContainerView.getChildAt(0);
        // The banner is the container's first child and is kept to compare identity after resume.
        assertTrue(banner instanceof BaFacebookBannerView);
        ScreenAdManager screen = ScreenAdManager.getInstance();
        // An interstitial is ready at start; the first two picks leave it, and the third uses it
        // up.
        assertTrue(screen.hasAdReady());
        pick(a.lightshadowfilterlistview, 0);
        pick(a.lightshadowfilterlistview, 1);
        assertTrue(screen.hasAdReady());
        pick(a.lightshadowfilterlistview, 3); // third action; locked, so the panel slides up
        assertFalse(screen.hasAdReady());

        View watch = a.apppurchaseview.findViewById(R.id.button_unlockfilter_withwatchvideo);
        assertEquals(View.VISIBLE, watch.getVisibility());
        watch.performClick();
        settle();
        // Pressing watch uses up the loaded reward ad.
        assertFalse(RewardAdManager.getInstance().hasAdReady());

        // back within a minute: the same banner, and no new interstitial within ten minutes
        ctl.pause().resume();
        settle();
        assertSame(banner, a.adContainerView.getChildAt(0));
        assertFalse(screen.hasAdReady());

        // ten minutes on, a new interstitial loads and, the first one closed, the next action shows it
        screen.resetFrequency(a); // as if ten minutes had passed
        ctl.pause().resume();
        settle();
        assertTrue(screen.hasAdReady());
        pick(a.lightshadowfilterlistview, 0);
        assertFalse(screen.hasAdReady());
    }

    @Test
    public void everythingUnlockedTurnsAdsOff() throws Exception {
        f.setOwnedForTest("alllock");
        start();
        assertTrue(PurchaseStore.isAllUnlocked(a));
        // With alllock owned the banner container is hidden from the start.
        assertEquals(View.GONE, a.adContainerView.getVisibility());
        // the interstitial loaded before the store answered is not shown
        for (int i = 0; i < 3; i++) {
            pick(a.lightshadowfilterlistview, i);
        }
        // Three picks leave the interstitial unused once everything is unlocked, and resuming
        // keeps the banner hidden.
        assertTrue(ScreenAdManager.getInstance().hasAdReady());
        ctl.pause().resume();
        settle();
        assertEquals(View.GONE, a.adContainerView.getVisibility());
    }
}
