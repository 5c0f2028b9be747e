/*
 * Keeps one FilterAdjustment per FilterType and turns their current values, together with the
 * blend image paths and color settings, into a single space-separated filter configuration string
 * for an ImageGLSurfaceView. buildConfig walks the adjustments in a fixed order and appends a
 * fragment only for those that are active. It records each emitted adjustment's position in the
 * chain in its index field and resets the rest to -1. setAdjustmentValue relies on those indices:
 * it updates an already-emitted filter in place by position and otherwise rebuilds the whole
 * string, so the indices are only as current as the last buildConfig.
 */
package gartevex;

import android.util.Log;

import java.util.HashMap;

import gartevex.edithandle.filters.ChromaticAberrationFilter;
import gartevex.edithandle.filters.ColorBlendFilter;
import gartevex.edithandle.filters.FilterType;

import org.wysaid.view.ImageGLSurfaceView;

public class FilterManager {
    /**
     * Keyed by FilterType, so a second put for the same type replaces the earlier entry;
     * buildConfig dereferences each lookup without a null check, so every type it reads must be
     * filled here by the constructor.
     */
    private HashMap<FilterType, FilterAdjustment> adjustments = new HashMap<FilterType, FilterAdjustment>();
    private ChromaticAberrationFilter chromaticAberration = new ChromaticAberrationFilter();
    /**
     * Blend image paths, used only when non-null and non-empty; each pairs with the adjustment
     * that sets its strength: colorDodgePath with Grain, overlayPath with Gradient, addPath with
     * AddBlend.
     */
    String colorDodgePath;
    String overlayPath;
    String addPath;
    private String imagePath = "";
    /**
     * Vignette color channels, multiplied by 255 in buildConfig, so 1.0 becomes 255.0.
     */
    private float vignetteRed = 0;
    private float vignetteGreen = 0;
    private float vignetteBlue = 0;
    /**
     * Lookup table path read together with the FILTER_LOOKUP strength.
     */
    String lutPath;
    /**
     * Supplies the channel getters and the disabled flag for the color pixblend fragment; the
     * constructor disables this default instance, so no color blend is emitted until setColorBlend
     * supplies an enabled one.
     */
    private ColorBlendFilter colorBlend = new ColorBlendFilter(0xff000000);

    /**
     * Treats null and zero-length strings as empty, so a string of spaces still counts as set.
     */
    private boolean isNonEmpty(String s) {
        if (s == null || s.length() <= 0) return false;
        return true;
    }

    public void setEnabled(boolean enable){
    }

    /**
     * Each adjustment starts at its default through the FilterAdjustment constructor. Entries then
     * moved away from it, for example LUT 0.8, Grain 1.0 and AddBlend 0.5, are live from the first
     * buildConfig, provided their path or other condition also holds.
     */
    public FilterManager() {
        colorBlend.disabled = true;

        FilterAdjustment brightness = new FilterAdjustment(FilterType.BRIGHTNESS, -1.0f, 0.0f, 1.0f, 0.02f);
        adjustments.put(FilterType.BRIGHTNESS, brightness);

        FilterAdjustment vignette = new FilterAdjustment(FilterType.VIGNETTE, 0.0f, 0.0f, 1.0f, 0.01f);
        vignette.value = 0.0f;
        adjustments.put(FilterType.VIGNETTE, vignette);

        // This second VIGNETTE entry replaces the one above in the map, so it is the object that
        // buildConfig and getAdjustment use for VIGNETTE.
        FilterAdjustment vignette2 = new FilterAdjustment(FilterType.VIGNETTE, 0.0f, 0.0f, 1.0f, 0.01f);
        adjustments.put(FilterType.VIGNETTE, vignette2);

        FilterAdjustment exposure = new FilterAdjustment(FilterType.EXPOSURE, -10.0f, 0.0f, 10.0f, 0.2f);
        adjustments.put(FilterType.EXPOSURE, exposure);

        FilterAdjustment shadow = new FilterAdjustment(FilterType.Shadowhighlight_Shadow, -200.0f, 0.0f, 100.0f, 3.0f);
        adjustments.put(FilterType.Shadowhighlight_Shadow, shadow);

        FilterAdjustment highlight = new FilterAdjustment(FilterType.Shadowhighlight_Hightlight, -100.0f, 0.0f, 200.0f, 3.0f);
        adjustments.put(FilterType.Shadowhighlight_Hightlight, highlight);

        FilterAdjustment contrast = new FilterAdjustment(FilterType.CONTRAST, 0.0f, 1.0f, 5.0f, 0.04f);
        contrast.value = 1.0f;
        adjustments.put(FilterType.CONTRAST, contrast);

        FilterAdjustment saturation = new FilterAdjustment(FilterType.SATURATION, 0.0f, 1.0f, 5.0f, 0.04f);
        adjustments.put(FilterType.SATURATION, saturation);

        FilterAdjustment sharpen = new FilterAdjustment(FilterType.SHARPEN, 0.0f, 0.0f, 8.0f, 0.08f);
        adjustments.put(FilterType.SHARPEN, sharpen);

        FilterAdjustment whitebalanceTemp = new FilterAdjustment(FilterType.Whitebalance_Temp, -1.0f, 0f, 1.0f, 0.02f);
        adjustments.put(FilterType.Whitebalance_Temp, whitebalanceTemp);

        FilterAdjustment whitebalanceTint = new FilterAdjustment(FilterType.Whitebalance_Tint, 0.0f, 1.0f, 5.0f, 0.04f);
        adjustments.put(FilterType.Whitebalance_Tint, whitebalanceTint);

        FilterAdjustment hue = new FilterAdjustment(FilterType.HUE, -1.0f, 0.0f, 1.0f, 0.02f);
        adjustments.put(FilterType.HUE, hue);

        FilterAdjustment beautify = new FilterAdjustment(FilterType.Beautify, 0.0f, 0.0f, 1.0f, 0.01f);
        beautify.value = 0.0f;
        adjustments.put(FilterType.Beautify, beautify);

        FilterAdjustment bilateral = new FilterAdjustment(FilterType.Beautify_Bilateral, 0.0f, 0.0f, 100.0f, 1.0f);
        bilateral.value = 0.0f;
        adjustments.put(FilterType.Beautify_Bilateral, bilateral);

        FilterAdjustment lut = new FilterAdjustment(FilterType.FILTER_LOOKUP, 0.0f, 0.0f, 1.0f, 0.01f);
        lut.value = 0.8f;
        adjustments.put(FilterType.FILTER_LOOKUP, lut);

        FilterAdjustment add = new FilterAdjustment(FilterType.AddBlend, 0.0f, 0.0f, 1.0f, 0.01f);
        add.value = 0.5f;
        adjustments.put(FilterType.AddBlend, add);

        FilterAdjustment threeD = new FilterAdjustment(FilterType.ThreeD_Effect, 0.0f, 0.0f, 1.0f, 0.01f);
        threeD.value = 0.5f;
        adjustments.put(FilterType.ThreeD_Effect, threeD);


        FilterAdjustment colorBlend_ = new FilterAdjustment(FilterType.ColorBlend, 0.0f, 0.0f, 1.0f, 0.01f);
        colorBlend_.value = 0.15f;
        adjustments.put(FilterType.ColorBlend, colorBlend_);


        FilterAdjustment grain = new FilterAdjustment(FilterType.Grain, 0.0f, 0.0f, 1.0f, 0.01f);
        grain.value = 1.0f;
        adjustments.put(FilterType.Grain, grain);

        FilterAdjustment levelLight = new FilterAdjustment(FilterType.LEVEL_Light, 0.0f, 1.0f, 1.0f, 0.01f);
        levelLight.value = 1.0f;
        adjustments.put(FilterType.LEVEL_Light, levelLight);

        FilterAdjustment levelDark = new FilterAdjustment(FilterType.LEVEL_Dark, 0.0f, 0.0f, 1.0f, 0.01f);
        levelDark.value = 0.0f;
        adjustments.put(FilterType.LEVEL_Dark, levelDark);

        FilterAdjustment grad = new FilterAdjustment(FilterType.Gradient, 0.0f, 0.0f, 1.0f, 0.01f);
        grad.value = 0.5f;
        adjustments.put(FilterType.Gradient, grad);

        FilterAdjustment ifImage = new FilterAdjustment(FilterType.IFIMAGE, 0.0f, 0.0f, 1.0f, 0.01f);
        ifImage.value = 0.8f;
        adjustments.put(FilterType.IFIMAGE, ifImage);
    }



    public String buildConfig() {
        String t = "";
        int index = 0;
        FilterAdjustment fa = adjustments.get(FilterType.BRIGHTNESS);
        fa.index = -1;
        // Exact float comparison: only a value equal to the default, such as brightness set back
        // to exactly 0.0, drops the fragment.
        if (fa.value != fa.defaultValue) {
            t += " @adjust brightness " + fa.value;
            fa.index = index;
            index++;
        }
        fa = adjustments.get(FilterType.CONTRAST);
        fa.index = -1;
        if (fa.value != fa.defaultValue) {
            t += " @adjust contrast " + fa.value;
            fa.index = index;
            index++;
        }
        fa = adjustments.get(FilterType.SATURATION);
        fa.index = -1;
        if (fa.value != fa.defaultValue) {
            t += " @adjust saturation " + fa.value;
            fa.index = index;
            index++;
        }

        fa = adjustments.get(FilterType.SHARPEN);
        fa.index = -1;
        if (fa.value != fa.defaultValue) {
            t += " @adjust sharpen " + fa.value;
            fa.index = index;
            index++;
        }

        fa = adjustments.get(FilterType.Whitebalance_Temp);
        fa.index = -1;
        if (fa.value != fa.defaultValue) {
            // Temperature and tint each emit their own whitebalance fragment, with the other
            // parameter filled by a fixed number, so both can appear in one chain.
            t += " @adjust whitebalance " + fa.value + " 1 1 ";
            fa.index = index;
            index++;
        }

        fa = adjustments.get(FilterType.Whitebalance_Tint);
        fa.index = -1;
        if (fa.value != fa.defaultValue) {
            t += " @adjust whitebalance 0 " + fa.value + " 0 ";
            fa.index = index;
            index++;
        }

        fa = adjustments.get(FilterType.Shadowhighlight_Shadow);
        fa.index = -1;
        if (fa.value != fa.defaultValue) {
            t += " @adjust shadowhighlight " + fa.value + " 0 ";
            fa.index = index;
            index++;
        }
        fa = adjustments.get(FilterType.Shadowhighlight_Hightlight);
        fa.index = -1;
        if (fa.value != fa.defaultValue) {
            t += " @adjust shadowhighlight 0 " + fa.value;
            fa.index = index;
            index++;
        }
        fa = adjustments.get(FilterType.EXPOSURE);
        fa.index = -1;
        if (fa.value != fa.defaultValue) {
            t += " @adjust exposure " + fa.value;
            fa.index = index;
            index++;
        }

        fa = adjustments.get(FilterType.HUE);
        fa.index = -1;
        if (fa.value != fa.defaultValue) {
            t += " @adjust hsl " + fa.value + " 0 0 ";
            fa.index = index;
            index++;
        }
        // Both level adjustments share one fragment, emitted when either value is above 0; with
        // the constructor defaults (light 1.0) that is every build. index is advanced to keep
        // later positions aligned with the chain, but neither adjustment records it, so
        // setAdjustmentValue always rebuilds for them.
        fa = adjustments.get(FilterType.LEVEL_Light);
        fa.index = -1;
        float lightLevel = fa.value;
        fa = adjustments.get(FilterType.LEVEL_Dark);
        fa.index = -1;

        float darkLevel = fa.value;
        if (darkLevel > 0 || lightLevel > 0) {
            t += " @adjust level " + darkLevel + " " + lightLevel + " 1 ";

            index++;
        }

        fa = adjustments.get(FilterType.ColorBlend);
        fa.index = -1;
        // The stored value is turned into a percentage when the blend is enabled, so the initial
        // 0.15 yields 15.0; a disabled blend forces 0 and skips the fragment.
        float a = fa.value;
        if (colorBlend.disabled) {
            a = 0;
        } else {
            a = a * 100.0f;
        }
        if (a > 0) {
            t += " @pixblend color " + colorBlend.getRed() + " " + colorBlend.getGreen() + " " + colorBlend.getBlue() + " " + colorBlend.getAlpha() + " " + a;
            fa.index = index;
            index++;
        }

        fa = adjustments.get(FilterType.ThreeD_Effect);
        fa.index = -1;
        // A selectedIndex of -1 suppresses the fragment whatever the stored strength is.
        int selectedIndex = chromaticAberration.selectedIndex;
        a = fa.value;
        if (selectedIndex == -1) {
            a = 0;
        }
        if (a > 0) {
            t += " @adjust chromaticabberation " + selectedIndex + " " + a;
            fa.index = index;
            index++;
        }

        fa = adjustments.get(FilterType.FILTER_LOOKUP);
        fa.index = -1;
        // Needs both a path and a positive strength, and the strength is passed unscaled, unlike
        // the blend steps below.
        if (isNonEmpty(lutPath)) {
            float f = fa.value;
            if (f > 0) {
                t += " @adjust newlut " + lutPath + " " + f;
                fa.index = index;
                index++;
            }
        }

        //blend.
        fa = adjustments.get(FilterType.Gradient);
        fa.index = -1;
        if (isNonEmpty(overlayPath)) {
            // Blend strengths are scaled to percent, e.g. Gradient's initial 0.5 becomes 50.0 and
            // Grain's 1.0 becomes 100.0.
            float f = fa.value * 100.0f;
            if (f > 0) {
                t += " @blend overlay " + overlayPath + " " + f;
                fa.index = index;
                index++;
            }
        }
        fa = adjustments.get(FilterType.Grain);
        fa.index = -1;
        if (isNonEmpty(colorDodgePath)) {
            float f = fa.value * 100.0f;
            if (f > 0) {
                t += " @blend colordodge " + colorDodgePath + " " + f;
                fa.index = index;
                index++;
            }
        }
        fa = adjustments.get(FilterType.AddBlend);
        fa.index = -1;
        if (isNonEmpty(addPath)) {
            float f = fa.value * 100.0f;
            if (f > 0) {
                t += " @blend add " + addPath + " " + f;
                fa.index = index;
                index++;
            }
        }
        fa = adjustments.get(FilterType.IFIMAGE);
        fa.index = -1;
        // Unlike the other steps, imagePath is appended without a leading separator and is
        // followed directly by the IFIMAGE value.
        if (!imagePath.contentEquals("")) {
            fa.index = index;
            t += imagePath + " " + fa.value;
            index++;
        }
        fa = adjustments.get(FilterType.VIGNETTE);
        fa.index=-1;
        float vignetteStrength = fa.value;
        if (vignetteStrength > 0) {
            // Channels are scaled by 255 and strength by 100, e.g. red 0.5 and strength 0.25 give
            // 127.5 and 25.0; as the final step it does not advance index.
            t += " @vigblend mix "+vignetteRed*255+" "+vignetteGreen*255+" "+vignetteBlue*255+" 255 "+vignetteStrength*100+" 0.2 .5 0.5 0.5 1 ";
            fa.index=index;
        }
        Log.e("中午吃啥","中午  "+t);
        return t;
    }

    /**
     * Returns the object held in the map, so field changes made through it show up on the next
     * buildConfig; null for a type the constructor never added.
     */
    public FilterAdjustment getAdjustment(FilterType filterType){

        return adjustments.get(filterType);
    }

    /**
     * An unknown type is ignored, and a null view only stores the value for the next build. A
     * filter already in the chain gets its intensity changed in place at its recorded position.
     * Any other filter triggers a full rebuild, which also refreshes every index, so a filter
     * leaving its default enters the chain here.
     */
    public void setAdjustmentValue(float val, FilterType filterType, ImageGLSurfaceView imageView){
        FilterAdjustment fa = adjustments.get(filterType);
        if(fa != null){
            fa.value = val;

            if(imageView != null){
                if(fa.index < 0){
                    imageView.setFilterWithConfig(buildConfig());
                }else{
                    imageView.setFilterIntensityForIndex(val, fa.index, true);
                }

            }

        }

    }

    /**
     * Path changes take effect only on the next buildConfig, which setAdjustmentValue triggers
     * only for an adjustment without an index.
     */
    public void setAddPath(String path){
        addPath = path;
    }

    public void setLutPath(String path){
        lutPath = path;
    }

    /**
     * Replaces the instance whose disabled flag and channels the next buildConfig reads.
     */
    public void setColorBlend(ColorBlendFilter colorBlend){
        this.colorBlend = colorBlend;
    }
}
