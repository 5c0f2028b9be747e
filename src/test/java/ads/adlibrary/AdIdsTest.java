/*
 * Checks the ad ids AdIds returns for each package name, using context wrappers that report any
 * package. The running app gets the ids ending in 9 from five getters and none from
 * getUnusedAdUnitId, and an unknown package gets no id at all. The HD camera package still matches
 * in upper case, with native and banner ids but no interstitial ones.
 */
package ads.adlibrary;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdIdsTest {
    /**
     * Wraps the test application but reports pkg as its package name, so each AdIds call sees the
     * chosen package.
     */
    private static Context as(final String pkg) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return pkg;
            }
        };
    }

    @Test
    public void idsForTheRunningPackageNoneForOthersAndGettersDifferAsWritten() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("YOUR_FB_NATIVE_PLACEMENT_ID_9", AdIds.getFacebookNativePlacementId(app));
        assertEquals("YOUR_FB_INTERSTITIAL_PLACEMENT_ID_9", AdIds.getFacebookInterstitialPlacementId(app));
        assertEquals("YOUR_ADMOB_BANNER_UNIT_ID_9", AdIds.getAdMobBannerUnitId(app));
        assertEquals("YOUR_ADMOB_INTERSTITIAL_UNIT_ID_9", AdIds.getAdMobInterstitialUnitId(app));
        assertEquals("YOUR_ADMOB_NATIVE_UNIT_ID_9", AdIds.getAdMobNativeUnitId(app));
        assertEquals("", AdIds.getUnusedAdUnitId(app));

        Context other = as("com.unknown.app");
        assertEquals("", AdIds.getFacebookNativePlacementId(other));
        assertEquals("", AdIds.getFacebookInterstitialPlacementId(other));
        assertEquals("", AdIds.getAdMobBannerUnitId(other));
        assertEquals("", AdIds.getAdMobInterstitialUnitId(other));
        assertEquals("", AdIds.getAdMobNativeUnitId(other));

        // the HD camera has native and banner ids but no interstitial; KDAK's first branch wins
        Context hd = as(AppPackages.packageHdCamera.toUpperCase());
        assertEquals("YOUR_FB_NATIVE_PLACEMENT_ID_3", AdIds.getFacebookNativePlacementId(hd));
        assertEquals("YOUR_ADMOB_BANNER_UNIT_ID_3", AdIds.getAdMobBannerUnitId(hd));
        assertEquals("", AdIds.getFacebookInterstitialPlacementId(hd));
        assertEquals("", AdIds.getAdMobInterstitialUnitId(hd));
        // A different package, the KDAK filter, gets the native unit ending in 4 rather than 3.
        assertEquals("YOUR_ADMOB_NATIVE_UNIT_ID_4", AdIds.getAdMobNativeUnitId(as(AppPackages.packageKdakFilter)));
    }
}
