/*
 * Robolectric tests that drive the editor activity from start-up through its bottom bar, filter
 * lists, slider and image container, then read back the filter chain string and per-step
 * intensities that the GL view reports. Each test gets a freshly built activity in a, and the
 * helpers all act on that field. idle moves the main looper's clock so posted work runs. Most
 * tests call settle first, so the thumbnail work is finished before they tap anything. Slider
 * gestures go through slide or touch, and some tools only commit on the final ACTION_UP.
 */
package com.misafen.filterparis;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misafen.filterparis.filters.LookupFilterFactory;
import com.misafen.filterparis.filters.ShareState;

import java.io.File;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import gartevex.edithandle.FuncBottomListView;
import gartevex.edithandle.filters.AdjustFilterInfo;
import gartevex.edithandle.filters.FilterType;
import gartevex.edithandle.filters.LookupFilterInfo;

import org.b.a.a.f;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.wysaid.view.ImageGLSurfaceView;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    // A fresh FilterManager's chain: only the level step, which is always there.
    static final String EMPTY = " @adjust level 0.0 1.0 1 ";
    /**
     * Activity under test, built again before every test, so no selection or chain carries over
     * between tests.
     */
    MainViewActivity a;

    @Before
    public void start() {
        f.resetForTest();
        // setupActivity takes the activity through create, start, resume and visible, so its views
        // exist before the test body runs.
        a = Robolectric.setupActivity(MainViewActivity.class);
    }

    void idle(long ms) {
        // Posted and delayed main-thread work runs only as the test moves the looper clock;
        // idleFor advances it by ms and runs everything that comes due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Waits until every lookup item shows its own filtered thumbnail from this run's temp folder.
    void settle() throws Exception {
        // A thumbnail counts only once it is written under cacheDir/temp for this run.
        String temp = new File(a.getCacheDir(), "temp").getPath();
        // Gives up after 300 rounds, each 10 ms of real sleep plus 100 ms of looper time, about 30
        // s of simulated time.
        for (int i = 0; i < 300; i++) {
            boolean done = true;
            for (LookupFilterInfo l : LookupFilterFactory.getLookupFilters()) {
                String p = l.thumbnailPath;
                // done stays true only if every item passes: a null path, one outside temp, one
                // still ending in thumbbmp.jpg or a file not yet on disk keeps the loop going.
                done &= p != null && p.startsWith(temp) && !p.endsWith("thumbbmp.jpg") && new File(p).exists();
            }
            if (done) return;
            // The real sleep lets work on other threads progress; idle then runs the main-thread
            // work that has come due.
            Thread.sleep(10);
            idle(100);
        }
        fail("no thumbnails");
    }

    ImageGLSurfaceView gl() {
        // Cast so the tests can read getFilterConfig and getFilterIntensity, both from
        // ImageGLSurfaceView.
        return (ImageGLSurfaceView) a.glSurfaceView;
    }

    String chain() {
        return gl().getFilterConfig();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle(50);
    }

    View cell(FuncBottomListView list, int pos) {
        // Cells sit inside the list's first child, so pos is the zero-based item index in list
        // order.
        return ((ViewGroup) list.getChildAt(0)).getChildAt(pos);
    }

    void tap(FuncBottomListView list, int pos) {
        cell(list, pos).performClick();
        idle(50);
    }

    void touch(View v, int action, float x) {
        // Down time and event time are 0 and y is fixed at 5; only the action and x vary.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 5, 0));
    }

    // Drags the slider to a fraction of its width: 0 gives the range's minimum, 1 its maximum.
    void slide(float at) {
        // x is in the bar's own coordinates. Down, move and up all use it: down starts the drag,
        // move sets the value, up ends it, which is where levels commit.
        float x = at * a.mSeekbar.getWidth();
        touch(a.mSeekbar, MotionEvent.ACTION_DOWN, x);
        touch(a.mSeekbar, MotionEvent.ACTION_MOVE, x);
        touch(a.mSeekbar, MotionEvent.ACTION_UP, x);
    }

    // The one selected bottom button (0: none) and the visibility of the filter, leak and adjust lists.
    void state(int button, int filters, int leaks, int adjust) {
        // Exactly the button with id button must be selected; passing 0 matches no id, so all four
        // must be unselected.
        for (int id : new int[]{R.id.filterbutton, R.id.lightshadowbutton, R.id.adjustbutton, R.id.cropbutton}) {
            assertEquals(id == button, a.findViewById(id).isSelected());
        }
        assertEquals(filters, a.filtercontainer.getVisibility());
        assertEquals(leaks, a.lightshadowfiltercontainer.getVisibility());
        assertEquals(adjust, a.adjustcontainer.getVisibility());
    }

    static Bitmap bitmap(ImageView v) {
        // Throws ClassCastException if the view holds a drawable that is not a BitmapDrawable.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    @Test
    public void startHidesSplashShowsScaledImageAndThumbnails() throws Exception {
        // The splash is still up at 700 ms and gone by 850 ms, which places its hide delay between
        // those two times.
        assertEquals(VISIBLE, a.view_spalashscreen.getVisibility());
        idle(700);
        assertEquals(VISIBLE, a.view_spalashscreen.getVisibility());
        idle(150);
        assertEquals(GONE, a.view_spalashscreen.getVisibility());
        settle();
        assertEquals(EMPTY, chain());
        for (ImageView v : new ImageView[]{gl(), a.originiamgeview}) {
            // assertSame: both views show the very Bitmap object kept in ShareState.resultBitmap,
            // at 1400x1050.
            assertSame(ShareState.resultBitmap, bitmap(v));
            assertEquals(1400, bitmap(v).getWidth());
            assertEquals(1050, bitmap(v).getHeight());
        }
        // 25 cells, one per lookup filter. The next line goes through the last cell's frame to its
        // image view to check that a thumbnail was set.
        assertEquals(25, ((ViewGroup) a.filterListView.getChildAt(0)).getChildCount());
        assertNotNull(((ImageView) ((ViewGroup) ((ViewGroup) cell(a.filterListView, 24)).getChildAt(0)).getChildAt(0)).getDrawable());
    }

    @Test
    public void bottomBarSwitchesListsNoneClearsCropHides() throws Exception {
        settle();
        state(R.id.filterbutton, VISIBLE, GONE, GONE);
        click(R.id.lightshadowbutton);
        state(R.id.lightshadowbutton, GONE, VISIBLE, GONE);
        click(R.id.adjustbutton);
        state(R.id.adjustbutton, GONE, GONE, VISIBLE);
        click(R.id.cropbutton);
        state(R.id.cropbutton, GONE, GONE, GONE);
        click(R.id.filterbutton);
        state(R.id.filterbutton, VISIBLE, GONE, GONE);
        // Filter 0 changes the chain. The none button then deselects all four buttons, hides all
        // three lists, resets the chain to EMPTY and unselects the tapped cell.
        tap(a.filterListView, 0);
        assertNotEquals(EMPTY, chain());
        click(R.id.nonefilterbutton);
        state(0, GONE, GONE, GONE);
        assertEquals(EMPTY, chain());
        assertFalse(cell(a.filterListView, 0).isSelected());
    }

    @Test
    public void lookupFilterAppliesAndSliderSetsStrength() throws Exception {
        settle();
        // Cell 1 is filter_2, since cells count from 0 and file names from 1; the lookup joins
        // after the level step at strength 0.8.
        tap(a.filterListView, 1);
        assertTrue(cell(a.filterListView, 1).isSelected());
        String c = EMPTY + " @adjust newlut lookupfilter/filter_2.png 0.8";
        assertEquals(c, chain());
        // Step 1 is the lookup. The slider changes its intensity in place, so it reads 0.5, with
        // 0.011 allowed for rounding, while the string keeps 0.8.
        slide(0.5f);
        assertEquals(0.5f, gl().getFilterIntensity(1), 0.011f);
        assertEquals(c, chain());
    }

    @Test
    public void lightLeakAppliesAndSliderSetsStrength() throws Exception {
        settle();
        click(R.id.lightshadowbutton);
        // Leak cell 3 is lightleak_16, because the leak list runs L1 L2 L3 L16 ...; it joins at
        // 50.0.
        tap(a.lightshadowfilterlistview, 3);
        String c = EMPTY + " @blend add lightshadowfilter/lightleak_16.jpg 50.0";
        assertEquals(c, chain());
        slide(0.25f);
        assertEquals(0.25f, gl().getFilterIntensity(1), 0.011f);
        assertEquals(c, chain());
    }

    @Test
    public void adjustToolSliderTakesRangeAndLevelsApplyOnSlideEnd() throws Exception {
        settle();
        click(R.id.adjustbutton);
        // The slider stays hidden until a tool is picked; cell 0 of the adjust list is CONTRAST.
        assertEquals(GONE, a.mSeekbar.getVisibility());
        tap(a.adjustListView, 0);
        assertEquals(VISIBLE, a.mSeekbar.getVisibility());
        idle(50);
        // Contrast (0..5) is not in the chain yet: the chain is rebuilt; then changed in place.
        slide(1f);
        // Contrast goes ahead of the level step, so it is step 0, with the slider's maximum 5.0.
        String c = " @adjust contrast 5.0" + EMPTY;
        assertEquals(c, chain());
        // Back at 0 the value changes in place: step 0's intensity reads 0 while the string still
        // says 5.0.
        slide(0f);
        assertEquals(0f, gl().getFilterIntensity(0), 0f);
        assertEquals(c, chain());
        // No list item picks a level; the listener path does.
        AdjustFilterInfo dark = new AdjustFilterInfo();
        dark.filterType = FilterType.LEVEL_Dark;
        a.onItemSelected(dark);
        // Levels work unlike the other tools here: down and move at full width leave the chain as
        // it was, and only up rebuilds it.
        float w = a.mSeekbar.getWidth();
        touch(a.mSeekbar, MotionEvent.ACTION_DOWN, w);
        touch(a.mSeekbar, MotionEvent.ACTION_MOVE, w);
        assertEquals(c, chain());
        touch(a.mSeekbar, MotionEvent.ACTION_UP, w);
        // The rebuild sets level's first number to 1.0 and also writes the in-place contrast value
        // 0.0 into the string.
        assertEquals(" @adjust contrast 0.0 @adjust level 1.0 1.0 1 ", chain());
    }

    @Test
    public void randomBuildsLookupLeakContrastBrightnessInOneChain() throws Exception {
        settle();
        // Each press must give brightness 0.2 and contrast 1.5 ahead of the level step. Then come
        // an optional color blend whose strength starts with 15, a lookup at 0.4, a leak at 50.0
        // and an optional vignette at 70.0.
        Pattern p = Pattern.compile("^ @adjust brightness 0\\.2 @adjust contrast 1\\.5" + EMPTY
                + "( @pixblend color 140 40 242 255 15[.0-9]*)? @adjust newlut lookupfilter/filter_(\\d+)\\.png 0\\.4"
                + " @blend add lightshadowfilter/lightleak_(\\d+)\\.jpg 50\\.0( @vigblend mix 0\\.0 0\\.0 0\\.0 255 70\\.0 .*)?$");
        // Six presses, so several random draws are checked.
        for (int i = 0; i < 6; i++) {
            click(R.id.randomfilterbutton);
            Matcher m = p.matcher(chain());
            assertTrue(chain(), m.matches());
            int lut = Integer.parseInt(m.group(2));
            // Lookups stay within 1..13 and leaks within 24. The chosen lookup's cell, lut - 1
            // since cells count from 0, becomes selected.
            assertTrue(lut <= 13 && Integer.parseInt(m.group(3)) <= 24);
            assertTrue(cell(a.filterListView, lut - 1).isSelected());
        }
    }

    @Test
    public void holdShowsOriginalAndReleaseBringsFilteredBack() throws Exception {
        settle();
        // Pressing the container shows the unfiltered original; releasing hides it again and
        // leaves the GL view visible.
        touch(a.mimageContainer, MotionEvent.ACTION_DOWN, 5);
        assertEquals(VISIBLE, a.originiamgeview.getVisibility());
        touch(a.mimageContainer, MotionEvent.ACTION_UP, 5);
        assertEquals(GONE, a.originiamgeview.getVisibility());
        assertEquals(VISIBLE, gl().getVisibility());
    }
}
