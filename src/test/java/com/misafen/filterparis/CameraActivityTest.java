/*
 * Runs CameraActivity in Robolectric and checks the camera permission flow, the flash, switch,
 * preview and grid buttons, and tap to focus. It also covers the filter list with its lock and
 * strength slider, and the two ways a picture goes back to the editor through
 * ShareState.resultBitmap. Each test starts a fresh activity with resultBitmap cleared. After each
 * click it advances the main looper clock, so animations and delayed work finish. The 320-pixel
 * screen width sets the expected preview and decode sizes.
 */
package com.misafen.filterparis;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.misafen.filterparis.filters.LookupFilterFactory;
import com.misafen.filterparis.filters.ShareState;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import as.asd.adlibrary.purchase.PurchaseStore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    /**
     * Expected sizes derive from it: the preview is 320 high and three quarters of that, 240,
     * wide.
     */
    private static final int W = 320; // the screen's width
    private CameraActivity a;

    private static void idle(long ms) {
        // Advances the main looper clock by ms and runs every task due by then, so delays and
        // animations up to that length complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void start(boolean granted) {
        // Cleared so a picture left by an earlier test cannot pass the result checks.
        ShareState.resultBitmap = null;
        // Permission is granted on the application before the activity is created, so onCreate
        // already sees it.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a = Robolectric.setupActivity(CameraActivity.class);
        idle(100);
    }

    private static void click(View v) {
        v.performClick();
        idle(300);
    }

    private void clickId(int id) {
        click(a.findViewById(id));
    }

    private void tapItem(int pos) {
        // The list's first child is the row that holds the filter item views; pos indexes into
        // that row.
        click(((ViewGroup) a.filterlistview.getChildAt(0)).getChildAt(pos));
    }

    private void touch(View v, int action, float x, float y) {
        // Sends a single event stamped at time 0 with no modifier state straight through dispatch,
        // as one finger would.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void previewStartsOnceCameraPermissionIsGranted() {
        start(true);
        // With the permission granted the preview opens at 240 by 320, and no permission request
        // is made.
        assertEquals(240, a.mCameraView.getPreviewWidth());
        assertEquals(W, a.mCameraView.getPreviewHeight());
        assertFalse(a.mCameraView.isFitFullView());
        assertNull(shadowOf(a).getLastRequestedPermission());
    }

    @Test
    public void withoutPermissionAsksForItAndPreviewWaits() {
        start(false);
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // The request uses code 233 and asks only for the camera, and the preview width stays 0
        // until it is granted.
        assertEquals(233, r.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, r.requestedPermissions);
        assertEquals(0, a.mCameraView.getPreviewWidth());
        a.onRequestPermissionsResult(233, new String[0], new int[0]); // interrupted
        assertEquals(0, a.mCameraView.getPreviewWidth());
    }

    @Test
    public void rationaleShowsExplainingDialogWhoseOkAsks() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        start(false);
        // When a rationale is due, the explaining dialog comes first and no request is made until
        // its positive button is pressed.
        assertNull(shadowOf(a).getLastRequestedPermission());
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(a.getString(R.string.camera_permission_confirmation), shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(233, shadowOf(a).getLastRequestedPermission().requestCode);
    }

    @Test
    public void flashSwitchPreviewGridAndFocus() {
        start(true);
        int[] icons = {R.drawable.flash_white, R.drawable.flash_off_white, R.drawable.flash_auto_white};
        String[] modes = {"torch", "off", "auto"};
        // Three clicks step through torch, off and auto, and each step sets its own icon.
        for (int i = 0; i < 3; i++) {
            clickId(R.id.flashbutton);
            assertEquals(modes[i], a.mCameraView.getFlashMode());
            assertEquals(icons[i], shadowOf(a.flashbutton.getDrawable()).getCreatedFromResId());
        }

        clickId(R.id.switchcambutton);
        // One click on switch turns from the back camera to the front.
        assertFalse(a.mCameraView.isCameraBackForward());

        clickId(R.id.previewbutton);
        assertTrue(a.mCameraView.isFitFullView());
        // Fit-full mode sizes the preview to the root view's aspect at height 320: width =
        // (int)(320 × rootWidth / rootHeight). A second click returns it to 240.
        assertEquals((int) (W * (float) a.rootview.getWidth() / a.rootview.getHeight()), a.mCameraView.getPreviewWidth());
        clickId(R.id.previewbutton);
        assertFalse(a.mCameraView.isFitFullView());
        assertEquals(240, a.mCameraView.getPreviewWidth());

        clickId(R.id.wanggebutton);
        assertEquals(View.VISIBLE, a.gridlinesview.getVisibility());
        clickId(R.id.wanggebutton);
        assertEquals(View.GONE, a.gridlinesview.getVisibility());

        View cam = a.mCameraView;
        // A tap at half the width and a quarter of the height sets the focus point to (0.5, 0.25)
        // in view-relative units.
        touch(cam, MotionEvent.ACTION_DOWN, cam.getWidth() / 2f, cam.getHeight() / 4f);
        idle(10);
        assertEquals(0.5f, a.mCameraView.getFocusPoint().x, 0.01f);
        assertEquals(0.25f, a.mCameraView.getFocusPoint().y, 0.01f);
    }

    @Test
    public void filtersShowApplyLockAndClear() {
        // The third filter is marked locked before start, so tapping it later opens the purchase
        // screen.
        LookupFilterFactory.getLookupFilters().get(2).locked = true;
        start(true);
        assertEquals(View.INVISIBLE, a.filterlistview.getVisibility()); // hidden: takes no taps
        assertEquals(0f, a.filterlistview.getAlpha(), 0f);
        clickId(R.id.filterbutton);
        assertEquals(View.VISIBLE, a.filterlistview.getVisibility());
        assertEquals(1f, a.filterlistview.getAlpha(), 0f);

        tapItem(0);
        // The first tap applies filter_1 at the default strength 0.8.
        assertEquals("@adjust lut lookupfilter/filter_1.png", a.mCameraView.getFilterConfig());
        assertEquals(0.8f, a.mCameraView.getFilterIntensity(), 0.001f);
        tapItem(0); // the selected one again: the slider
        assertEquals(View.VISIBLE, a.filterseekbar.getVisibility());
        idle(100);
        View bar = a.filterseekbar;
        // Dragging from the left edge to the middle sets the strength near 0.5.
        touch(bar, MotionEvent.ACTION_DOWN, 0, 1);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, 1);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 1);
        assertEquals(0.5f, a.mCameraView.getFilterIntensity(), 0.02f);
        tapItem(1); // another free filter keeps the slid strength
        assertEquals("@adjust lut lookupfilter/filter_2.png", a.mCameraView.getFilterConfig());
        assertEquals(0.5f, a.mCameraView.getFilterIntensity(), 0.02f);

        tapItem(2);
        // The locked filter starts AppPurchaseActivity for a result with code 3025 and
        // PUTCHASE_FILTER, and filter_2 stays applied.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(3025, r.requestCode);
        assertEquals(AppPurchaseActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals("PUTCHASE_FILTER", r.intent.getStringExtra("PURCHASE_TYPE"));
        assertEquals("@adjust lut lookupfilter/filter_2.png", a.mCameraView.getFilterConfig());

        PurchaseStore.setFilterLockUnlocked(a, true);
        tapItem(0);
        // Once filters are unlocked, the same item applies filter_3 and no purchase screen is
        // started.
        tapItem(2);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertEquals("@adjust lut lookupfilter/filter_3.png", a.mCameraView.getFilterConfig());

        clickId(R.id.nofilterbutton);
        // The no-filter button clears the config to the empty string.
        assertEquals("", a.mCameraView.getFilterConfig());

        clickId(R.id.filterbutton);
        // A second press on the filter button fades the list to alpha 0 and hides the slider.
        assertEquals(0f, a.filterlistview.getAlpha(), 0f);
        assertEquals(View.GONE, a.filterseekbar.getVisibility());
    }

    @Test
    public void captureReturnsPictureToEditor() {
        start(true);
        clickId(R.id.capturebutton);
        // Capture finishes the activity with RESULT_OK and leaves a 720 by 960 picture in
        // ShareState.resultBitmap.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertEquals(720, ShareState.resultBitmap.getWidth());
        assertEquals(960, ShareState.resultBitmap.getHeight());
    }

    @Test
    public void galleryPickReturnsImageDecodedToScreenSize() throws Exception {
        start(true);
        File f = new File(a.getCacheDir(), "pick.jpg");
        // The asset is copied to a file so that the picker result can hand back a file Uri.
        Files.copy(a.getAssets().open("resetimage5.jpg"), f.toPath());
        clickId(R.id.galleryButton);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // The gallery picker starts with code 188, and delivering its result decodes the file.
        assertEquals(188, r.requestCode);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // 1600 by 1200 halves once to 800 by 600; a second halving would give 400 by 300, and 300
        // is below 320.
        Bitmap bmp = ShareState.resultBitmap;
        // 1600x1200 halved while both sides stay at least the screen's width
        assertEquals(800, bmp.getWidth());
        assertEquals(600, bmp.getHeight());
    }
}
