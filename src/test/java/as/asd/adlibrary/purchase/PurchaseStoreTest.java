/*
 * Checks the unlock flags and cached prices that PurchaseStore keeps for the Robolectric
 * application. Filter and color effect each unlock alone without raising the other flags, and the
 * all flag raises all three. A recorded reward video unlocks everything while it is less than 24
 * hours old. Each price getter returns the caller's default until a price is stored.
 */
package as.asd.adlibrary.purchase;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.PrefStore;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PurchaseStoreTest {
    private final Context c = RuntimeEnvironment.getApplication();

    private void assertUnlocked(boolean all, boolean filter, boolean color) {
        assertEquals(all, PurchaseStore.isAllUnlocked(c));
        assertEquals(filter, PurchaseStore.isFilterUnlocked(c));
        assertEquals(color, PurchaseStore.isColorEffectUnlocked(c));
    }

    @Test
    public void eachPartUnlocksAloneAndAllUnlocksEachPart() {
        // The first check of each test relies on starting with no flags stored.
        assertUnlocked(false, false, false);
        PurchaseStore.setFilterLockUnlocked(c, true);
        assertUnlocked(false, true, false);
        // Cleared again so the next check sees color effect alone.
        PurchaseStore.setFilterLockUnlocked(c, false);
        PurchaseStore.setColorEffectUnlocked(c, true);
        assertUnlocked(false, false, true);
        PurchaseStore.setColorEffectUnlocked(c, false);
        PurchaseStore.setAllLockUnlocked(c, true);
        assertUnlocked(true, true, true);
    }

    @Test
    public void aWatchedRewardUnlocksAllFor24Hours() {
        // Recording a watch time of now unlocks all three parts at once.
        PurchaseStore.setLightLeakRewardTime(c);
        assertUnlocked(true, true, true);
        // Backdates the stored watch time by 23 × 3,600,000 ms, 23 hours, which is still inside
        // the window.
        PrefStore.put(c, "LightleakAdwardVideoWatchTime", System.currentTimeMillis() - 23 * 3600000L);
        assertTrue(PurchaseStore.isLightLeakRewardActive(c));
        // At 25 hours back the window has passed, so every unlock reads false again.
        PrefStore.put(c, "LightleakAdwardVideoWatchTime", System.currentTimeMillis() - 25 * 3600000L);
        assertUnlocked(false, false, false);
    }

    @Test
    public void pricesFallBackToTheGivenDefaultUntilSet() {
        // The default "-" comes back for each price while none is stored.
        assertEquals("-", PurchaseStore.getAllLockPrice(c, "-"));
        assertEquals("-", PurchaseStore.getFilterPrice(c, "-"));
        assertEquals("-", PurchaseStore.getColorEffectPrice(c, "-"));
        PurchaseStore.setAllLockPrice(c, "$3");
        PurchaseStore.setFilterPrice(c, "$1");
        PurchaseStore.setColorEffectPrice(c, "$2");
        assertEquals("$3", PurchaseStore.getAllLockPrice(c, "-"));
        assertEquals("$1", PurchaseStore.getFilterPrice(c, "-"));
        assertEquals("$2", PurchaseStore.getColorEffectPrice(c, "-"));
    }
}
