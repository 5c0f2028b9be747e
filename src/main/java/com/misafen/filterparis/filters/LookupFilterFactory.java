/*
 * Supplies two sets of image-asset filters: lookup-table filters and light-leak blend overlays.
 * Some of them are marked locked according to purchase flags that PurchaseStore reads through the
 * application context. Lookup filters are built once and kept in a static cache, so every call
 * returns the same list object, and its locked flags reflect the purchase state seen on the first
 * call. Light-shadow filters are rebuilt on every call, so they reflect the current state. The
 * class extends AdjustFilterFactory and adds no instance state.
 */
package com.misafen.filterparis.filters;

import com.misafen.filterparis.PicApplication;

import java.util.ArrayList;

import as.asd.adlibrary.purchase.PurchaseStore;
import gartevex.edithandle.filters.FilterType;
import gartevex.edithandle.filters.LightShadowFilterInfo;
import gartevex.edithandle.filters.LookupFilterInfo;

public class LookupFilterFactory extends AdjustFilterFactory {

    /**
     * Null until the first getLookupFilters call. After that it holds the one shared list that
     * every later call returns.
     */
    static ArrayList<LookupFilterInfo> lookupCache;

    private static LookupFilterInfo createLookupFilter(int ordinal) {
        return createLookupFilter(ordinal, false);
    }

    private static LookupFilterInfo createLookupFilter(int ordinal, boolean locked) {
        String iconPath = String.format("file:///android_asset/" + "filtericon/icon_" + "%d.jpeg", ordinal);
        String assetPath = String.format("lookupfilter/" + "filter_" + "%d.png", ordinal);
        LookupFilterInfo filter = new LookupFilterInfo();
        filter.iconPath = iconPath;
        filter.assetPath = assetPath;
        filter.title = String.valueOf(ordinal);
        filter.filterType = FilterType.FILTER_LOOKUP;
        filter.locked = locked;
        return filter;
    }

    public static ArrayList<LookupFilterInfo> getLookupFilters() {
        if (lookupCache != null) {
            return lookupCache;
        }

        lookupCache = new ArrayList<>();
        boolean bLocked = !PurchaseStore.isFilterUnlocked(PicApplication.appContext);

        for (int i = 1; i <= 25; i++) {
            LookupFilterInfo filter = createLookupFilter(i);
            lookupCache.add(filter);
        }

        // These are list positions counted from 0, not ordinals, so position 2 is the filter
        // titled "3". The guard below skips any position that falls outside the list.
        int[] lockedIndices = new int[]{2, 4, 6, 7, 10, 11, 15, 24, 20, 18, 21, 22, 23, 24, 25};
        for (int i = 0; i < lockedIndices.length; i++) {
            if (lockedIndices[i] < lookupCache.size())
                lookupCache.get(lockedIndices[i]).locked = bLocked;
        }

        return lookupCache;
    }

    /**
     * Builds 34 entries in a fixed order: L1–L3, then L16–L18, then L4–L15, then L19–L34, so list
     * position 3 holds L16. Only the L16–L18 and L19–L34 groups take the color-effect lock; the
     * rest keep the default locked value of LightShadowFilterInfo.
     */
    public static ArrayList<LightShadowFilterInfo> getLightShadowFilters() {
        boolean locked = !PurchaseStore.isColorEffectUnlocked(PicApplication.appContext);
        ArrayList<LightShadowFilterInfo> filters = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            LightShadowFilterInfo lightShadowFilter = new LightShadowFilterInfo();
            lightShadowFilter.assetPath = "lightshadowfilter/lightleak_" + i + ".jpg";
            lightShadowFilter.iconPath = "file:///android_asset/lightshadowfilter/lightleak_" + i + ".jpg";
            lightShadowFilter.title = "L" + i;
            lightShadowFilter.filterType = FilterType.BLEND_SHADOW;
            filters.add(lightShadowFilter);
        }
        for (int i = 16; i <= 18; i++) {
            LightShadowFilterInfo lightShadowFilter = new LightShadowFilterInfo();
            lightShadowFilter.assetPath = "lightshadowfilter/lightleak_" + i + ".jpg";
            lightShadowFilter.iconPath = "file:///android_asset/lightshadowfilter/lightleak_" + i + ".jpg";
            lightShadowFilter.title = "L" + i;
            lightShadowFilter.locked = locked;
            lightShadowFilter.filterType = FilterType.BLEND_SHADOW;
            filters.add(lightShadowFilter);
        }
        for (int i = 4; i <= 15; i++) {
            LightShadowFilterInfo lightShadowFilter = new LightShadowFilterInfo();
            lightShadowFilter.assetPath = "lightshadowfilter/lightleak_" + i + ".jpg";
            lightShadowFilter.iconPath = "file:///android_asset/lightshadowfilter/lightleak_" + i + ".jpg";
            lightShadowFilter.title = "L" + i;
            lightShadowFilter.filterType = FilterType.BLEND_SHADOW;
            filters.add(lightShadowFilter);
        }
        for (int i = 19; i <= 34; i++) {
            LightShadowFilterInfo lightShadowFilter = new LightShadowFilterInfo();
            lightShadowFilter.assetPath = "lightshadowfilter/lightleak_" + i + ".jpg";
            lightShadowFilter.iconPath = "file:///android_asset/lightshadowfilter/lightleak_" + i + ".jpg";
            lightShadowFilter.title = "L" + i;
            lightShadowFilter.locked = locked;
            lightShadowFilter.filterType = FilterType.BLEND_SHADOW;
            filters.add(lightShadowFilter);
        }

        return filters;
    }

}
