/*
 * Names each image operation: none, lookup and shadow blends, the adjust tools from brightness to
 * levels, then blends, effects and beautify passes.
 */
package gartevex.edithandle.filters;

public enum FilterType {
    FILTER_NONE,
    FILTER_LOOKUP,
    BLEND_SHADOW,

    BRIGHTNESS,
    CONTRAST,
    SATURATION,
    SHARPEN,
    EXPOSURE,
    HUE,
    VIGNETTE,
    Whitebalance_Temp,
    Whitebalance_Tint,
    Shadowhighlight_Shadow,
    Shadowhighlight_Hightlight,
    LEVEL_Dark,
    LEVEL_Light,

    AddBlend,
    ColorBlend,
    ThreeD_Effect,
    Grain,
    Gradient,
    IFIMAGE,
    Beautify,
    Beautify_Bilateral,
}
