/*
 * Names the editing modes; MainBottomBar selects and reports all but AD_KDAK.
 */
package com.misafen.filterparis.filters;

public enum FuncType {
    NONEFILTER,
    Crop,

    LookupFilter,
    LightShadowFilter,
    AdjustFilter,

    AD_KDAK,
}
