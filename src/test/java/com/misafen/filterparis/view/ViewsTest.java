/*
 * Tests the app's custom views. Each view is built in code on a plain activity and driven with raw
 * touches or clicks, and results are read from the view or from callbacks that append to log. show
 * attaches a view under a new FrameLayout and lays it out at a fixed size, so touch positions map
 * onto known widths and heights. click idles the main looper after each press. JUnit makes a new
 * instance for each test method, so log starts empty every time.
 */
package com.misafen.filterparis.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import as.asd.adlibrary.nativead.FbNativeAdView;

import com.misafen.filterparis.R;
import com.misafen.filterparis.filters.FuncType;

import gartevex.edithandle.FilterItem;
import gartevex.edithandle.FilterItemListener;
import gartevex.edithandle.FilterListBuilder;
import gartevex.edithandle.FuncBottomListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import util.MainTopBar;
import util.TwoLineSeekBar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Activity act = Robolectric.setupActivity(Activity.class);
    private final List<String> log = new ArrayList<>();

    private static void click(View v) {
        v.performClick();
        // Running the posted work lets a second click on the same view in one test get through.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View v, int action, float x, float y) {
        // Only the action, x and y vary; times and meta state are 0.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    // attached (ButterKnife's click debounce re-arms through a post) and laid out at w x h
    private <T extends View> T show(T v, int w, int h) {
        FrameLayout root = new FrameLayout(act);
        root.addView(v, w, h);
        act.setContentView(root);
        // layout is called directly, so getWidth and getHeight are w and h without waiting for a
        // layout pass.
        v.layout(0, 0, w, h);
        return v;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gridLinesDrawThirdsOfItsBounds() {
        // NATIVE graphics mode makes Canvas really draw into the bitmap. With no bounds set
        // nothing is drawn; with 300x600 bounds, lines at x=100, 200 and y=200, 400 light the four
        // probed pixels, while (50,50) and (150,300) lie on no line.
        GridLines g = new GridLines(act, null);
        Bitmap bmp = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        g.onDraw(new Canvas(bmp));
        assertEquals(0, bmp.getPixel(100, 50));
        g.setDrawBounds(new RectF(0, 0, 300, 600));
        g.onDraw(new Canvas(bmp));
        for (int[] p : new int[][]{{100, 50}, {200, 550}, {50, 200}, {250, 400}}) {
            assertNotEquals(0, bmp.getPixel(p[0], p[1]));
        }
        assertEquals(0, bmp.getPixel(50, 50));
        assertEquals(0, bmp.getPixel(150, 300));
    }

    @Test
    public void verticalSeekBarMapsYInvertedAndReports() {
        VerticalSeekBar bar = new VerticalSeekBar(act, null);
        bar.setMax(100);
        show(bar, 40, 400);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int p, boolean user) { log.add(p + "" + user); }
            public void onStartTrackingTouch(SeekBar s) { log.add("start"); }
            public void onStopTrackingTouch(SeekBar s) { log.add("stop"); }
        });
        // Y maps upside down over the 400 px height: y=100 gives (400-100)/400*100 = 75. Above the
        // top clamps to 100 and below the bottom clamps to 0.
        touch(bar, MotionEvent.ACTION_DOWN, 20, 100);
        touch(bar, MotionEvent.ACTION_MOVE, 20, 100);
        assertEquals(75, bar.getProgress());
        touch(bar, MotionEvent.ACTION_MOVE, 20, -50);
        assertEquals(100, bar.getProgress());
        touch(bar, MotionEvent.ACTION_MOVE, 20, 450);
        assertEquals(0, bar.getProgress());
        touch(bar, MotionEvent.ACTION_UP, 20, 450);
        // Every move reports with fromUser true, between one start and one stop.
        assertEquals(Arrays.asList("start", "75true", "100true", "0true", "stop"), log);
        bar.setEnabled(false);
        // A disabled bar returns false from onTouchEvent, refusing the gesture.
        assertFalse(bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
    }

    @Test
    public void newMainSeekBarWorksAsSeekBar() {
        NewMainSeekBar bar = new NewMainSeekBar(act,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.max, "10").build());
        // max is read from the attribute set; touching halfway across the 220 px bar then gives
        // progress 5 of 10.
        assertEquals(10, bar.getMax());
        show(bar, 220, 40);
        touch(bar, MotionEvent.ACTION_DOWN, 110, 20);
        touch(bar, MotionEvent.ACTION_UP, 110, 20);
        assertEquals(5, bar.getProgress());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void imageTextButtonTakesItsAttributes() {
        ImageTextButton b = new ImageTextButton(act, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonImage, "@drawable/bb_filter")
                .addAttribute(R.attr.buttonText, "Go")
                .addAttribute(R.attr.buttonTextId, "@string/watch_video")
                .addAttribute(R.attr.buttonTextColor, "#ff00ff00")
                .addAttribute(R.attr.buttonTextSize, "10dp").build());
        // Each custom attribute is read: the image resource, literal text, colour and a dp size.
        assertEquals(R.drawable.bb_filter, shadowOf(b.imageView.getDrawable()).getCreatedFromResId());
        assertEquals("Go", b.textView.getText().toString());
        assertEquals(0xff00ff00, b.textView.getCurrentTextColor());
        assertEquals(20f, b.textView.getTextSize(), 0.01f); // 10dp at density 2, not scaled again
        b = new ImageTextButton(act, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonTextId, "@string/watch_video").build());
        // With only buttonTextId given, the text comes from that string resource and the size
        // falls back to 12 px.
        assertEquals(act.getString(R.string.watch_video), b.textView.getText().toString());
        assertEquals(12f, b.textView.getTextSize(), 0.01f);
    }

    @Test
    public void fbNativeAdViewInflatesItsLayout() {
        // Built with a null attribute set, it still inflates one child, a label reading Ad.
        FbNativeAdView v = new FbNativeAdView(act, null);
        assertEquals(1, v.getChildCount());
        assertEquals("Ad", ((TextView) v.getChildAt(0)).getText().toString());
    }

    @Test
    public void mainBottomBarSelectsOneButtonAndReportsType() {
        MainBottomBar bar = show(new MainBottomBar(act), 320, 50);
        bar.setBottomBarCallBack(new MainBottomBar.FilterSelectListener() {
            public void onFilterSelected(FuncType t) { log.add(t.name()); }
        });
        View[] buttons = {bar.filterbutton, bar.lightshadowbutton, bar.adjustbutton, bar.cropbutton};
        // Presses go Filter, Light, Adjust, Crop, then Filter again. After each one only the
        // pressed button is selected, and the press reports its FuncType name; Filter reports
        // LookupFilter.
        for (int i = 0; i < 5; i++) { // ... Crop, then Filter
            View pressed = buttons[i % 4];
            click(pressed);
            for (View b : buttons) assertEquals(b == pressed, b.isSelected());
        }
        // The none button deselects all four and reports NONEFILTER.
        click(bar.nonefilterbutton);
        for (View b : buttons) assertFalse(b.isSelected());
        assertEquals(Arrays.asList("LookupFilter", "LightShadowFilter", "AdjustFilter", "Crop", "LookupFilter",
                "NONEFILTER"), log);
        assertEquals(View.GONE, bar.adkdakbutton.getVisibility());
    }

    @Test
    public void mainTopBarButtonsReachCallback() {
        // Clicked directly without being attached, since only the callbacks and the share flag are
        // checked.
        MainTopBar bar = new MainTopBar(act);
        bar.setMainTopBarCallBack(new MainTopBar.Callback() {
            public void onCameraButtonClicked(MainTopBar b) { log.add("camera"); }
            public void onShareClicked(MainTopBar b) { log.add("share"); }
            public void togglePanel() { log.add("panel"); }
        });
        bar.findViewById(R.id.topbar_camerabutton).performClick();
        bar.findViewById(R.id.topbar_sharebutton).performClick();
        bar.findViewById(R.id.topbar_panelbutton).performClick();
        assertEquals(Arrays.asList("camera", "share", "panel"), log);
        assertFalse(bar.getShareButtonSelected());
        // The flag is set together with a colour resource; getShareButtonSelected then reads true.
        bar.setShareButtonSelected(true, R.color.buttonimage_color);
        assertTrue(bar.getShareButtonSelected());
    }

    @Test
    public void twoLineSeekBarSnapsToStepsAndReports() {
        TwoLineSeekBar bar = show(new TwoLineSeekBar(act, null), 216, 32); // track 8..208 at mdpi
        // The track is 200 px for the -100..100 range, so 1 px is 1 unit. Down at 108 is the
        // middle, value 0, and reports only start. A move to 156 gives 148 px - 100 = 48, which
        // snaps to 50. Then 500 clamps to 100, 0 clamps to -100, and up ends at -100.
        bar.setRange(-100, 100, 0, 10);
        bar.setOnSeekChangeListener(new TwoLineSeekBar.SeekListener() {
            public void onSeekStart() { log.add("start"); }
            public void onSeekChanged(float v, float l) { log.add("changed " + v + " " + l); }
            public void onSeekEnd(float v, float l) { log.add("end " + v + " " + l); }
        });
        touch(bar, MotionEvent.ACTION_DOWN, 108, 16);
        touch(bar, MotionEvent.ACTION_MOVE, 156, 16);
        touch(bar, MotionEvent.ACTION_MOVE, 500, 16);
        touch(bar, MotionEvent.ACTION_MOVE, 0, 16);
        touch(bar, MotionEvent.ACTION_UP, 0, 16);
        assertEquals(Arrays.asList("start", "changed 50.0 0.0", "changed 100.0 0.0", "changed -100.0 0.0",
                "end -100.0 0.0"), log);
    }

    @Test
    public void funcBottomListViewShowsItemsLocksAndSelection() {
        // a has an icon in assets; b has no icon and is locked.
        FilterItem a = new FilterItem(), b = new FilterItem();
        a.title = "A";
        a.iconPath = "file:///android_asset/filtericon/icon_1.jpeg";
        b.title = "B";
        b.locked = true;
        FuncBottomListView list = new FuncBottomListView(act);
        FilterListBuilder.with(act).setShowTitle(true).setListener(new FilterItemListener() {
            public void onFilterSelected(FilterItem f) { log.add(f.title); }
            public void onFilterAdjust() { log.add("adjust"); }
        }).setFilterList(Arrays.asList(a, b)).into(list);
        // Each cell holds a frame, with the image first and the lock mark second, followed by the
        // title.
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        assertEquals(2, row.getChildCount());
        ViewGroup cellA = (ViewGroup) row.getChildAt(0), cellB = (ViewGroup) row.getChildAt(1);
        ViewGroup frameA = (ViewGroup) cellA.getChildAt(0), frameB = (ViewGroup) cellB.getChildAt(0);
        assertEquals("B", ((TextView) cellB.getChildAt(1)).getText().toString());
        assertNotNull(((ImageView) frameA.getChildAt(0)).getDrawable());
        assertEquals(View.GONE, frameA.getChildAt(1).getVisibility()); // lock marks
        assertEquals(View.VISIBLE, frameB.getChildAt(1).getVisibility());
        // With a purchase set, B's lock mark is hidden.
        list.setHasPurchase(true);
        assertEquals(View.GONE, frameB.getChildAt(1).getVisibility());

        // The first click on B selects it and reports B. Clicking B again while it is selected
        // reports adjust instead. Clicking A moves the selection to A and reports A.
        cellB.performClick();
        assertTrue(cellB.isSelected());
        cellB.performClick();
        cellA.performClick();
        assertTrue(cellA.isSelected());
        assertFalse(cellB.isSelected());
        assertEquals(Arrays.asList("B", "adjust", "A"), log);
    }
}
