/*
 * Tests how FilterManager turns adjustment values and paths into the config string that
 * ImageGLSurfaceView takes. buildConfig keeps a fixed order, leaves out steps at their defaults or
 * without a path, and records each kept step's position in index, or -1 when it is left out.
 * setAdjustmentValue changes a step's intensity on the view when the step is in the chain;
 * otherwise it rebuilds the whole config.
 */
package gartevex;

import gartevex.edithandle.filters.ColorBlendFilter;
import gartevex.edithandle.filters.FilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.wysaid.view.ImageGLSurfaceView;

import static gartevex.edithandle.filters.FilterType.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FilterManagerTest {
    static final String LEVEL = " @adjust level 0.0 1.0 1 ";
    FilterManager m = new FilterManager();

    void set(FilterType t, float v) {
        // getAdjustment returns the stored entry, so writing value changes what the next
        // buildConfig emits.
        m.getAdjustment(t).value = v;
    }

    @Test
    public void defaultsAndPathlessStepsAreLeftOutLevelOnlyWhenAboveZero() {
        assertEquals(LEVEL, m.buildConfig());
        m.setLutPath("");
        m.setAddPath(null);
        set(ThreeD_Effect, 1f); // no aberration mode selected
        assertEquals(LEVEL, m.buildConfig());
        // A lookup path alone is not enough: at strength 0 the lookup stays out. With light at 0
        // and dark at 0 the level step goes too, leaving an empty chain.
        m.setLutPath("l.png");
        set(FILTER_LOOKUP, 0f);
        set(LEVEL_Light, 0f);
        assertEquals("", m.buildConfig());
        set(LEVEL_Dark, 0.25f);
        // Dark 0.25 brings level back as 0.25 0.0, yet in both tests here LEVEL_Dark's index stays
        // -1.
        assertEquals(" @adjust level 0.25 0.0 1 ", m.buildConfig());
        assertEquals(-1, m.getAdjustment(LEVEL_Dark).index);
    }

    @Test
    public void chainInFixedOrderNumbersEachStep() {
        FilterType[] order = {BRIGHTNESS, CONTRAST, SATURATION, SHARPEN, Whitebalance_Temp, Whitebalance_Tint,
                Shadowhighlight_Shadow, Shadowhighlight_Hightlight, EXPOSURE, HUE, LEVEL_Dark, ColorBlend,
                FILTER_LOOKUP, Gradient, Grain, AddBlend, VIGNETTE};
        // LEVEL_Dark gets 0, its default, so the level step prints as usual.
        float[] values = {0.5f, 2, 3, 1, 0.5f, 2, 10, 20, 1, 0.25f, 0, 0.5f, 0.8f, 0.5f, 1, 0.5f, 0.5f};
        for (int i = 0; i < order.length; i++) set(order[i], values[i]);
        // 0x80102030 gives alpha 128 and RGB 16 32 48 in the pixblend step; ColorBlend 0.5 prints
        // as 50.0.
        m.setColorBlend(new ColorBlendFilter(0x80102030));
        m.setLutPath("l.png");
        m.overlayPath = "o.png";
        m.colorDodgePath = "c.png";
        m.setAddPath("a.jpg");
        // Gradient 0.5 drives the overlay step at 50.0, Grain 1 drives colordodge at 100.0, and
        // AddBlend and VIGNETTE 0.5 print as 50.0.
        assertEquals(" @adjust brightness 0.5 @adjust contrast 2.0 @adjust saturation 3.0 @adjust sharpen 1.0"
                + " @adjust whitebalance 0.5 1 1  @adjust whitebalance 0 2.0 0  @adjust shadowhighlight 10.0 0 "
                + " @adjust shadowhighlight 0 20.0 @adjust exposure 1.0 @adjust hsl 0.25 0 0  @adjust level 0.0 1.0 1 "
                + " @pixblend color 16 32 48 128 50.0 @adjust newlut l.png 0.8 @blend overlay o.png 50.0"
                + " @blend colordodge c.png 100.0 @blend add a.jpg 50.0"
                + " @vigblend mix 0.0 0.0 0.0 255 50.0 0.2 .5 0.5 0.5 1 ", m.buildConfig());
        for (int i = 0; i < order.length; i++) {
            // Each type's index equals its place in order, which is also its place in the chain,
            // except LEVEL_Dark.
            assertEquals(order[i].toString(), order[i] == LEVEL_Dark ? -1 : i, m.getAdjustment(order[i]).index);
        }
        // A step back at its default drops out and the rest move up.
        set(BRIGHTNESS, 0f);
        m.buildConfig();
        assertEquals(-1, m.getAdjustment(BRIGHTNESS).index);
        assertEquals(0, m.getAdjustment(CONTRAST).index);
    }

    @Test
    public void valueUpdatesInPlaceOrRebuildsWhenNotInChain() {
        ImageGLSurfaceView v = new ImageGLSurfaceView(RuntimeEnvironment.getApplication(), null);
        // SATURATION is not in the chain yet, so the view gets a whole new config. The second call
        // finds it at index 0 and changes only intensity 0, so the string keeps 0.3.
        m.setAdjustmentValue(0.3f, SATURATION, v);
        String c = " @adjust saturation 0.3" + LEVEL;
        assertEquals(c, v.getFilterConfig());
        m.setAdjustmentValue(0.6f, SATURATION, v);
        assertEquals(0.6f, v.getFilterIntensity(0), 0f);
        assertEquals(c, v.getFilterConfig());
        // Without a view only the value is kept; an unknown type is ignored.
        m.setAdjustmentValue(2f, CONTRAST, null);
        m.setAdjustmentValue(1f, FILTER_NONE, v);
        assertEquals(2f, m.getAdjustment(CONTRAST).value, 0f);
        assertEquals(c, v.getFilterConfig());
        assertTrue(Float.isNaN(v.getFilterIntensity(1)));
    }

    @Test
    public void colorBlendNeedsAnEnabledFilterAndVignetteComesLast() {
        set(ColorBlend, 0.25f);
        // A ColorBlend value with no blend filter set adds nothing.
        assertEquals(LEVEL, m.buildConfig());
        ColorBlendFilter blend = new ColorBlendFilter();
        blend.setColor(0xff8c28f2);
        m.setColorBlend(blend);
        set(VIGNETTE, 0.25f);
        // 0xff8c28f2 gives alpha 255 and RGB 140 40 242. Value 0.25 prints as 25.0 for both the
        // pixblend and the vignette.
        assertEquals(LEVEL + " @pixblend color 140 40 242 255 25.0 @vigblend mix 0.0 0.0 0.0 255 25.0 0.2 .5 0.5 0.5 1 ",
                m.buildConfig());
        // The vignette is step 2, after level at 0 and pixblend at 1.
        assertEquals(2, m.getAdjustment(VIGNETTE).index);
        blend.disabled = true;
        set(VIGNETTE, 0f);
        // A disabled blend drops out and a vignette at 0 drops out, so only level remains.
        assertEquals(LEVEL, m.buildConfig());
        assertEquals(-1, m.getAdjustment(VIGNETTE).index);
    }
}
