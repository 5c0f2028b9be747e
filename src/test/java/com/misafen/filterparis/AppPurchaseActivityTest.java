/*
 * Runs AppPurchaseActivity in Robolectric and checks its offer texts, the watch-ad button, the
 * restore of owned purchases and what its buttons unlock. The test registers itself on the default
 * EventBus, so every Boolean the activity posts lands in events. Screens start with an optional
 * PURCHASE_TYPE extra. Without it the second row offers light effects, and with PUTCHASE_FILTER it
 * offers filters.
 */
package com.misafen.filterparis;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.b.a.a.f;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import as.asd.adlibrary.purchase.PurchaseStore;
import as.asd.adlibrary.reward.RewardAdManager;
import util.PrefStore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppPurchaseActivityTest {
    /**
     * Collects every Boolean posted on the default EventBus while this object is registered.
     */
    private final List<Boolean> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Boolean b) {
        events.add(b);
    }

    @Before
    public void setUp() {
        // State left by an earlier test is cleared and any reward ad destroyed before registering,
        // so each test starts with no prices, owned items or ready reward.
        f.resetForTest();
        RewardAdManager.getInstance().destroy();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps later tests' posts out of this instance's list.
        EventBus.getDefault().unregister(this);
        f.resetForTest();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted UI updates and store callbacks
        // finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AppPurchaseActivity start(String type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AppPurchaseActivity.class);
        if (type != null) i.putExtra("PURCHASE_TYPE", type);
        // setup() takes the activity through create, start and resume, and idling afterwards lets
        // its posted work land.
        AppPurchaseActivity a = Robolectric.buildActivity(AppPurchaseActivity.class, i).setup().get();
        idle();
        return a;
    }

    private static void assertTexts(AppPurchaseActivity a, String all, String title, String content, String price) {
        assertEquals(all, a.textview_unlockall_price.getText().toString());
        assertEquals(title, a.textview_unlockfilter_title.getText().toString());
        assertEquals(content, a.textview_unlockfilter_content.getText().toString());
        assertEquals(price, a.textview_unlockfilter_price.getText().toString());
    }

    @Test
    public void showsOffersWithPricesOrDash() {
        AppPurchaseActivity a = start(null);
        // With no price known each price text ends in "-", and the watch button stays hidden
        // because setUp destroyed any reward ad.
        assertTexts(a, "Unlock All -", "Light Effects", "Unlock every light leak effect.", "Unlock Effects -");
        assertEquals(View.GONE, a.watchAdVideoButton.getVisibility());

        f.setPriceForTest("alllock", "$9");
        f.setPriceForTest("filterlock", "$2");
        a = start("PUTCHASE_FILTER");
        // Prices given for alllock and filterlock appear in both rows of the filter screen.
        assertTexts(a, "Unlock All $9", "Filters", "Unlock every filter.", "Unlock Filters $2");
        // Starting the screen left Boolean.TRUE as the last posted event.
        assertEquals(Boolean.TRUE, events.get(events.size() - 1));
    }

    @Test
    public void restoresOwnedPurchases() {
        f.setOwnedForTest("alllock");
        AppPurchaseActivity a = start(null);
        // An owned alllock is restored at start: the all flag and the ADHASREMOVED preference are
        // set, and both price rows read "Restore successful".
        assertTrue(PurchaseStore.isAllUnlocked(a));
        assertTrue(PrefStore.get(a, "ADHASREMOVED", false));
        assertEquals("Restore successful", a.textview_unlockall_price.getText().toString());
        assertEquals("Restore successful", a.textview_unlockfilter_price.getText().toString());
        // A second screen started afterwards shows "Transaction successful" in the filter row
        // instead.
        assertEquals("Transaction successful", start("PUTCHASE_FILTER").textview_unlockfilter_price.getText().toString());
    }

    @Test
    public void buttonsStartPurchasesThatSetFlagsAndTellTheEditor() {
        AppPurchaseActivity a = start("PUTCHASE_FILTER");
        events.clear();
        // Before a successful purchase result is set, the click leaves the all flag off and posts
        // nothing.
        a.button_unlocall.performClick();
        idle();
        assertFalse(PurchaseStore.isAllUnlocked(a));
        assertTrue(events.isEmpty());

        f.setPurchaseResultForTest(true);
        a.button_unlockfilter.performClick();
        idle();
        // On the filter screen a successful purchase unlocks only filters and posts exactly one
        // TRUE.
        assertTrue(PurchaseStore.isFilterUnlocked(a));
        assertFalse(PurchaseStore.isColorEffectUnlocked(a));
        assertEquals(1, events.size());
        assertTrue(events.get(0));

        a = start(null);
        // On the default screen the same button unlocks color effects instead.
        a.button_unlockfilter.performClick();
        idle();
        assertTrue(PurchaseStore.isColorEffectUnlocked(a));
        a.button_unlocall.performClick();
        idle();
        assertTrue(PurchaseStore.isAllUnlocked(a));
        // Buying all also sets the ADHASREMOVED preference.
        assertTrue(PrefStore.get(a, "ADHASREMOVED", false));
    }

    @Test
    public void watchButtonShowsWhenRewardReadyAndRewardClickUnlocks() {
        // A reward ad loaded before start makes the watch button visible.
        RewardAdManager.getInstance().loadAd(RuntimeEnvironment.getApplication());
        idle();
        AppPurchaseActivity a = start(null);
        assertEquals(View.VISIBLE, a.watchAdVideoButton.getVisibility());
        // The reward callback toasts "Unlock successful!" and starts the 24-hour reward.
        RewardAdManager.getInstance().onAdClicked(null);
        assertEquals("Unlock successful!", ShadowToast.getTextOfLatestToast());
        assertTrue(PurchaseStore.isLightLeakRewardActive(a));
    }
}
