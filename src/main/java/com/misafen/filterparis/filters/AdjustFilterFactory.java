/*
 * Builds the list of slider-style adjustment tools. Each entry is an AdjustFilterInfo with an icon
 * resource, a label, the FilterType it drives, a value range, a starting value and a step.
 * buildAdjustFilters creates a new list and new entries on every call, so a caller can edit what
 * it gets without affecting other callers. Entries stay in the order they are added.
 */
package com.misafen.filterparis.filters;

import com.misafen.filterparis.R;

import java.util.ArrayList;

import gartevex.edithandle.filters.AdjustFilterInfo;
import gartevex.edithandle.filters.FilterType;

public class AdjustFilterFactory {

    public static ArrayList<AdjustFilterInfo> buildAdjustFilters() {
        ArrayList<AdjustFilterInfo> adFilters = new ArrayList<>();

        AdjustFilterInfo item1 = new AdjustFilterInfo();
        item1.iconResId = R.drawable.tool_btn_contrast;
        item1.title = "CONTRAST";
        item1.filterType = FilterType.CONTRAST;
        // For most entries (maxValue − minValue) / step comes to 100: here (4 − 0) / 0.04 = 100,
        // and for saturation (2 − 0) / 0.02 = 100.
        item1.maxValue = 4.0f;
        item1.minValue = 0.0f;
        // The default of 1.0 sits a quarter of the way up the 0–4 range, not at its midpoint.
        item1.defaultValue = 1.0f;
        item1.step = 0.04f;
        adFilters.add(item1);

        AdjustFilterInfo item2 = new AdjustFilterInfo();
        item2.iconResId = R.drawable.tool_btn_saturation;
        item2.title = "SATURATION";
        item2.filterType = FilterType.SATURATION;
        item2.maxValue = 2.0f;
        item2.minValue = 0.0f;
        item2.defaultValue = 1.0f;
        item2.step = 0.02f;
        adFilters.add(item2);

        AdjustFilterInfo item3 = new AdjustFilterInfo();
        item3.iconResId = R.drawable.tool_btn_warmth;
        item3.title = "COLORTEMP";
        item3.filterType = FilterType.Whitebalance_Temp;
        // This range is much larger than the others: (3600 − 0) / 5 = 720 increments.
        item3.maxValue = 3600.0f;
        item3.minValue = 0.0f;
        item3.defaultValue = 0.0f;
        item3.step = 5.0f;
        adFilters.add(item3);

        AdjustFilterInfo item4 = new AdjustFilterInfo();
        item4.iconResId = R.drawable.tool_btn_sharpen;
        item4.title = "SHARPEN";
        item4.filterType = FilterType.SHARPEN;
        item4.maxValue = 4.0f;
        // A symmetric range centred on the default of 0, with (4 − (−4)) / 0.08 = 100 increments.
        item4.minValue = -4.0f;
        item4.defaultValue = 0.0f;
        item4.step = 0.08f;
        adFilters.add(item4);

        AdjustFilterInfo item5 = new AdjustFilterInfo();
        item5.iconResId = R.drawable.tool_btn_grain;
        item5.title = "LEVELS";
        item5.filterType = FilterType.BRIGHTNESS;
        item5.maxValue = 1.0f;
        item5.minValue = -1.0f;
        item5.defaultValue = 0.0f;
        item5.step = 0.02f;
        adFilters.add(item5);

        AdjustFilterInfo item6 = new AdjustFilterInfo();
        item6.iconResId = R.drawable.tool_btn_highlight;
        item6.title = "HUE";
        item6.filterType = FilterType.HUE;
        item6.maxValue = 100.0f;
        item6.minValue = 0.0f;
        item6.defaultValue = 0.0f;
        item6.step = 1f;
        adFilters.add(item6);

        AdjustFilterInfo item7 = new AdjustFilterInfo();
        item7.iconResId = R.drawable.tool_btn_color;
        item7.title = "EXPOSURE";
        item7.filterType = FilterType.EXPOSURE;
        // Also symmetric around 0, with (10 − (−10)) / 0.2 = 100 increments.
        item7.maxValue = 10.0f;
        item7.minValue = -10.0f;
        item7.defaultValue = 0.0f;
        item7.step = 0.2f;
        adFilters.add(item7);

        AdjustFilterInfo item8 = new AdjustFilterInfo();
        item8.iconResId = R.drawable.tool_btn_vignette;
        item8.title = "VIGNETTE";
        item8.filterType = FilterType.VIGNETTE;
        item8.maxValue = 80.0f;
        item8.minValue = 0.0f;
        item8.defaultValue = 0.0f;
        adFilters.add(item8);

        return adFilters;
    }

}
