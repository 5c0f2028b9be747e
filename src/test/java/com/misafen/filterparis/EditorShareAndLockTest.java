/*
 * Checks the editor's share flow, the lock on light leaks, the rate prompt on Back and the camera
 * round trip, using the helpers inherited from EditorTestBase. Sharing needs storage write
 * permission. Once it is granted, each save offers a chooser with a JPEG, except the third save,
 * which shows the rate prompt instead. A locked leak marks the share button selected and slides up
 * the purchase panel, until a free leak is picked or all is unlocked.
 */
package com.misafen.filterparis;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.misafen.filterparis.filters.ShareState;

import java.io.File;
import java.nio.file.Files;

import as.asd.adlibrary.purchase.PurchaseStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorShareAndLockTest extends EditorTestBase {
    private void grant() {
        // Granting storage write on the application lets the next share go straight to saving.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void assertChooserWithJpeg() throws Exception {
        // Checks that the next started intent is a chooser wrapping an image/jpeg send, and that
        // its stream file starts with the JPEG start-of-image bytes FF D8.
        Intent i = next();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        byte[] b = Files.readAllBytes(new File(uri.getPath()).toPath());
        assertEquals((byte) 0xFF, b[0]);
        assertEquals((byte) 0xD8, b[1]);
    }

    @Test
    public void shareAsksPermissionSavesJpegAndOffersChooserRatePromptOnceFromThirdSave() throws Exception {
        start();
        click(a.topbar, R.id.topbar_sharebutton);
        Intent ask = next();
        // Without the permission, sharing starts the platform permission request for storage write
        // and nothing else.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        assertNull(next());
        Dialog saving = ShadowDialog.getLatestDialog(); // no answer yet: Back removes "Saving..."
        saving.onBackPressed();
        assertFalse(saving.isShowing());
        grant();
        AlertDialog rate = null;
        // Four shares: the first, second and fourth offer a chooser, while the third shows the
        // rate prompt and starts nothing.
        for (int n = 1; n <= 4; n++) {
            click(a.topbar, R.id.topbar_sharebutton);
            if (n == 3) {
                rate = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals(a.getString(R.string.dlg_fivestar_content), shadowOf(rate).getMessage());
                assertNull(next());
            } else {
                assertChooserWithJpeg();
            }
        }
        // After these shares the shared flag is set.
        assertTrue(ShareState.hasShared(a));
        // once the prompt was shown, back just closes
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void lockedLeakBlocksSharingAndSlidesUpPanelUntilFreeOneOrAllUnlocked() throws Exception {
        start();
        grant();
        View share = a.topbar.findViewById(R.id.topbar_sharebutton);
        assertEquals(View.GONE, a.apppurchaseview.getVisibility());
        pick(a.lightshadowfilterlistview, 3); // L16, locked
        // Picking locked L16 selects the share button and shows the purchase panel fully up, at
        // translation 0.
        assertTrue(share.isSelected());
        assertEquals(View.VISIBLE, a.apppurchaseview.getVisibility());
        assertEquals(0f, a.apppurchaseview.getTranslationY(), 0f);
        click(a.topbar, R.id.topbar_sharebutton);
        // Sharing then only shows a toast and starts nothing.
        assertEquals("Please unlock all!", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        pick(a.lightshadowfilterlistview, 0); // L1, free
        // A free leak clears the selection and hides the panel, and sharing works again.
        assertFalse(share.isSelected());
        assertEquals(View.GONE, a.apppurchaseview.getVisibility());
        click(a.topbar, R.id.topbar_sharebutton);
        assertChooserWithJpeg();

        PurchaseStore.setAllLockUnlocked(a, true);
        pick(a.lightshadowfilterlistview, 4); // L17, locked
        // With all unlocked, a locked leak such as L17 neither selects share nor shows the panel.
        assertFalse(share.isSelected());
        assertEquals(View.GONE, a.apppurchaseview.getVisibility());
    }

    @Test
    public void backShowsRatePromptExitFinishesOkOpensStoreAndMarksIt() throws Exception {
        start();
        // The first Back shows the rate prompt; its negative button finishes without setting the
        // shared flag.
        a.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.dlg_fivestar_content), shadowOf(d).getMessage());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(a.isFinishing());
        assertFalse(ShareState.hasShared(a));

        a.onBackPressed();
        d = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button opens the store page for com.misafen.filterparis and sets the shared
        // flag.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.misafen.filterparis"), store.getData());
        assertTrue(ShareState.hasShared(a));
        a.onBackPressed();
        // With the flag set, Back shows no new prompt, so the latest dialog is still the old one.
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cameraButtonOpensCameraAndItsPictureReplacesTheImage() throws Exception {
        start();
        click(a.topbar, R.id.topbar_camerabutton);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // The camera button starts CameraActivity for a result with code 3023.
        assertEquals(3023, r.requestCode);
        assertEquals(CameraActivity.class.getName(), r.intent.getComponent().getClassName());

        View old = a.glSurfaceView;
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ShareState.resultBitmap = bmp;
        // A cancelled result leaves the image view in place even with a bitmap waiting.
        a.onActivityResult(3023, Activity.RESULT_CANCELED, null);
        settle();
        assertSame(old, a.glSurfaceView);
        // RESULT_OK replaces the image view with a new one showing the returned bitmap. It
        // detaches the old view and sets the same bitmap on the original-image view.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent());
        settle();
        assertNotSame(old, a.glSurfaceView);
        assertNull(old.getParent());
        assertSame(bmp, ((BitmapDrawable) a.glSurfaceView.getDrawable()).getBitmap());
        assertSame(bmp, ((BitmapDrawable) a.originiamgeview.getDrawable()).getBitmap());
    }
}
