/*
 * Checks the three lists that LookupFilterFactory builds: their order, asset and icon paths, types
 * and lock flags, and how purchases stored through PurchaseStore change the locks. The lookup list
 * is cached in the static lookupCache, so clearCache nulls it before and after each test. The
 * lookup test also nulls it midway to force a rebuild after the purchase.
 */
package com.misafen.filterparis.filters;

import android.content.Context;

import as.asd.adlibrary.purchase.PurchaseStore;

import java.util.Arrays;
import java.util.List;

import gartevex.edithandle.FilterItem;
import gartevex.edithandle.filters.AdjustFilterInfo;
import gartevex.edithandle.filters.FilterType;
import gartevex.edithandle.filters.LightShadowFilterInfo;
import gartevex.edithandle.filters.LookupFilterInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FilterFactoriesTest {
    Context c = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void clearCache() {
        LookupFilterFactory.lookupCache = null;
    }

    // Opens the item's icon and asset, so the list names files that are there.
    void assets(FilterItem item, String asset) throws Exception {
        // Stripping the file URL prefix leaves the path AssetManager.open expects; open throws
        // IOException if the file is absent.
        c.getAssets().open(item.iconPath.replace("file:///android_asset/", "")).close();
        c.getAssets().open(asset).close();
    }

    @Test
    public void lookupFiltersInOrderLockedByPositionUntilFilterPurchase() throws Exception {
        List<LookupFilterInfo> list = LookupFilterFactory.getLookupFilters();
        // Zero-based positions of the locked lookups; for example, position 2 is filter_3.
        List<Integer> locked = Arrays.asList(2, 4, 6, 7, 10, 11, 15, 18, 20, 21, 22, 23, 24);
        assertEquals(25, list.size());
        for (int i = 0; i < 25; i++) {
            LookupFilterInfo f = list.get(i);
            assertEquals("lookupfilter/filter_" + (i + 1) + ".png", f.assetPath);
            assertEquals("file:///android_asset/filtericon/icon_" + (i + 1) + ".jpeg", f.iconPath);
            assertEquals(String.valueOf(i + 1), f.title);
            assertEquals(FilterType.FILTER_LOOKUP, f.filterType);
            assertEquals(locked.contains(i), f.locked);
            assets(f, f.assetPath);
        }
        // The list is kept, with the locks read on the first call.
        PurchaseStore.setFilterLockUnlocked(c, true);
        assertSame(list, LookupFilterFactory.getLookupFilters());
        // Still locked after the purchase, because the cached list comes back as it was; only once
        // lookupCache is cleared do all 25 come back unlocked.
        assertTrue(list.get(2).locked);
        LookupFilterFactory.lookupCache = null;
        for (LookupFilterInfo f : LookupFilterFactory.getLookupFilters()) assertFalse(f.locked);
    }

    @Test
    public void lightLeaksInDisplayOrderLockedFrom16UntilColourEffectPurchase() throws Exception {
        String titles = "";
        for (LightShadowFilterInfo f : LookupFilterFactory.getLightShadowFilters()) {
            // Titles are L plus the file number, so substring(1) gives n, which names the asset
            // and locks it when it is 16 or more.
            int n = Integer.parseInt(f.title.substring(1));
            titles += f.title + " ";
            assertEquals("lightshadowfilter/lightleak_" + n + ".jpg", f.assetPath);
            assertEquals("file:///android_asset/" + f.assetPath, f.iconPath);
            assertEquals(FilterType.BLEND_SHADOW, f.filterType);
            assertEquals(n >= 16, f.locked);
            assets(f, f.assetPath);
        }
        // Display order puts L16..L18 after L3, then L4..L15, then L19..L34.
        assertEquals("L1 L2 L3 L16 L17 L18 L4 L5 L6 L7 L8 L9 L10 L11 L12 L13 L14 L15 L19 L20 L21 L22 L23 L24 L25 "
                + "L26 L27 L28 L29 L30 L31 L32 L33 L34 ", titles);
        PurchaseStore.setColorEffectUnlocked(c, true);
        // The leak purchase takes effect on the very next call, with nothing reset in between.
        for (LightShadowFilterInfo f : LookupFilterFactory.getLightShadowFilters()) assertFalse(f.locked);
    }

    @Test
    public void adjustToolsInOrderNeverLockedFreshEachCall() {
        List<AdjustFilterInfo> list = LookupFilterFactory.buildAdjustFilters();
        String tools = "";
        for (AdjustFilterInfo f : list) {
            tools += f.title + ":" + f.filterType + " ";
            assertFalse(f.locked);
            // getDrawable throws Resources.NotFoundException for an unknown id, so each tool's
            // icon resource must exist.
            assertNotNull(c.getDrawable(f.iconResId));
        }
        // The LEVELS title maps to type BRIGHTNESS, and COLORTEMP maps to Whitebalance_Temp.
        assertEquals("CONTRAST:CONTRAST SATURATION:SATURATION COLORTEMP:Whitebalance_Temp SHARPEN:SHARPEN "
                + "LEVELS:BRIGHTNESS HUE:HUE EXPOSURE:EXPOSURE VIGNETTE:VIGNETTE ", tools);
        assertNotSame(list, LookupFilterFactory.buildAdjustFilters());
    }
}
