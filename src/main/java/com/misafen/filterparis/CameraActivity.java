/*
 * Camera screen that previews through CameraRecordGLSurfaceView with an optional lookup-table
 * filter. It returns a Bitmap to its caller through the static ShareState.resultBitmap and then
 * finishes with RESULT_OK. The bitmap comes either from takePicture, using the current filter
 * config and intensity, or from one gallery image picked with PictureSelector and decoded to
 * screen width. Choosing a locked lookup filter opens AppPurchaseActivity with request code 3025,
 * and on return the filter list is reloaded if filters are unlocked. Layout sizing waits for the
 * GL view's create callback. Camera permission is checked on every resume, and the camera is
 * released on pause.
 */
package com.misafen.filterparis;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import as.asd.adlibrary.purchase.PurchaseStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.common.util.DisplayUtils;

import com.misafen.filterparis.filters.LookupFilterFactory;
import com.misafen.filterparis.filters.ShareState;
import com.misafen.filterparis.view.GridLines;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import gartevex.edithandle.FilterItem;
import gartevex.edithandle.FilterItemListener;
import gartevex.edithandle.FilterListBuilder;
import gartevex.edithandle.FuncBottomListView;
import gartevex.edithandle.filters.LookupFilterInfo;

import org.wysaid.camera.CameraInstance;
import org.wysaid.view.CameraGLSurfaceView;
import org.wysaid.view.CameraRecordGLSurfaceView;

import util.PermissionConfirmationDialog;
import util.TwoLineSeekBar;
import util.helper.BitmapHelper;
import util.image.TintHelper;

public class CameraActivity extends BaseActivity implements FilterItemListener {

    @BindView(R.id.mCameraView)
    CameraRecordGLSurfaceView mCameraView;

    @BindView(R.id.mcameraviewcontainer)
    FrameLayout mcameraviewcontainer;


    @BindView(R.id.filterlistview)
    FuncBottomListView filterlistview;

    @BindView(R.id.filterseekbar)
    TwoLineSeekBar filterseekbar;

    @BindView(R.id.flashbutton)
    ImageButton flashbutton;

    @BindView(R.id.gridlinesview)
    GridLines gridlinesview;

    @BindView(R.id.switchcambutton)
    ImageButton switchcambutton;

    @BindView(R.id.previewbutton)
    ImageButton previewbutton;

    @BindView(R.id.galleryButton)
    ImageButton galleryButton;

    @BindView(R.id.capturecontainer)
    FrameLayout capturecontainer;

    @BindView(R.id.capturebutton)
    ImageButton capturebutton;

    @BindView(R.id.rootview)
    View rootview;

    @BindView(R.id.backbutton)
    ImageButton backbutton;

    @BindView(R.id.levelButton)
    ImageButton levelButton;


    /**
     * The value is 0 for a 3:4 preview or 2 for a preview that fills the root; onPreviewClicked
     * toggles between these two only.
     */
    private int previewMode = 0;
    /**
     * Index into flashModes; it starts at 0, which is "auto", the mode applied in onCreate.
     */
    int flashModeIndex = 0;
    String[] flashModes = new String[]{"auto", "torch", "off"};

    /**
     * Kept in the range 0 to 1, while the seek bar works in 0 to 100, so the default shows as 80.
     */
    private float filterIntensity = 0.8f;
    /**
     * An empty string means no filter. The same string goes to takePicture so the capture uses the
     * previewed filter.
     */
    private String currentFilterConfig = "";


    /**
     * This method needs rootview to be measured, so it runs only from the create callback and from
     * clicks. The ratio is preview width over height. For example, with a 1080 px screen and a
     * 1080x1920 root, mode 0 passes (810, 1080) to mCameraView.b and gives a container 1080/0.75 =
     * 1440 tall. Mode 2 gives a ratio of 0.5625, passes (607, 1080) and gives a height of 1920.
     * The grid lines are bounded to the same rectangle.
     */
    private void updatePreviewLayout(final int mode){

        int containerW  = rootview.getWidth();
        int containerH = rootview.getHeight();

        float previewRatio = 0.75f;

        if(mode == 2) //full
        {
            previewRatio = (float)containerW/containerH;

            mCameraView.setFitFullView(true);
        }
        else {
            mCameraView.setFitFullView(false);
        }

        int targetPreviewMinSize = DisplayUtils.getDisplayMetrics(this).widthPixels;

        mCameraView.b((int)(targetPreviewMinSize*previewRatio), targetPreviewMinSize);

        int height = (int)(containerW/previewRatio);
        int topmargin = 0;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mcameraviewcontainer.getLayoutParams();
        params.topMargin = topmargin;
        params.width = containerW;
        params.height = height;

        mcameraviewcontainer.requestLayout();


        gridlinesview.setDrawBounds(new RectF(0,0,containerW, height));
    }

    /**
     * Gives the capture bar the height left under a 3:4 preview, whatever previewMode is, with a
     * minimum of 100 dp. For example, a 1080x1920 root leaves 1920 - 1440 = 480 px. A 1080x1600
     * root leaves only 160 px, so at density 3 the bar is raised to 300 px.
     */
    private void adjustCaptureContainer(){
        int containerW  = rootview.getWidth();
        int containerH = rootview.getHeight();

        float height = containerW/0.75f;

        int heightneed = (int)(containerH-height);

        heightneed=heightneed<DisplayUtils.dpToPx(this,100.0f)?DisplayUtils.dpToPx(this,100.0f):heightneed;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) capturecontainer.getLayoutParams();

        params.width = containerW;
        params.height = heightneed;

        capturecontainer.requestLayout();
    }


    private void finishWithResult(){
        // The intent carries no data; the image is passed through ShareState.resultBitmap.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored, including a purchase screen that was
        // cancelled.
        if (resultCode == RESULT_OK) {

            List<LocalMedia> selectList = null;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // An empty selection sets nothing and does not finish. With one selection, the
                    // compressed file is used when there is one, otherwise the original. Either
                    // file is decoded sampled to fit a square of screen width.
                    if(selectList.size()>0) {
                        LocalMedia media = selectList.get(0);

                        int targetSize = DisplayUtils.getDisplayMetrics(this).widthPixels;

                        if(media.isCompressed()) {
                            String filePath = new File(media.getCompressPath()).getAbsolutePath();
                            ShareState.resultBitmap = BitmapHelper.decodeSampledBitmap(filePath, targetSize, targetSize);

                            finishWithResult();
                        }
                        else {
                            String fullPath = new File(media.getPath()).getAbsolutePath();
                            ShareState.resultBitmap = BitmapHelper.decodeSampledBitmap(fullPath, targetSize, targetSize);

                            finishWithResult();
                        }
                    }

                    break;

                // Returning from the purchase screen falls through to the filter-list reload
                // below. Unknown request codes return before that reload.
                case 3025: //升级返回
                    break;

                default:
                    return;
            }

            if(PurchaseStore.isFilterUnlocked(this)){
                filterlistview.setDataList(LookupFilterFactory.getLookupFilters());
            }
        }
    }

    @Override
    public void onFilterSelected(FilterItem filter) {

        // A locked lookup filter, while filters are not unlocked, opens the purchase screen with
        // "PUTCHASE_FILTER" and is not applied. Any other choice is applied as "@adjust lut
        // <assetPath>", with the current intensity set again for the new filter.
        if(filter instanceof LookupFilterInfo &&
                filter.locked){
            if(!PurchaseStore.isFilterUnlocked(this)){
                //弹出升级提示框
                Intent i = new Intent(this, AppPurchaseActivity.class);
                i.putExtra("PURCHASE_TYPE", "PUTCHASE_FILTER");
                startActivityForResult(i, 3025);

                return;           }
        }

        //应用滤镜到 mCameraView
        currentFilterConfig = "@adjust lut "+((LookupFilterInfo)filter).assetPath;
        mCameraView.setFilterWithConfig(currentFilterConfig);
        mCameraView.setFilterIntensity(filterIntensity);
    }

    @Override
    public void onFilterAdjust() {

        // Shows or hides the intensity seek bar on each call.
        if(filterseekbar.getVisibility()==View.VISIBLE) {
            filterseekbar.setVisibility(View.GONE);
        }
        else {
            filterseekbar.setVisibility(View.VISIBLE);

        }

    }

    @OnClick(R.id.nofilterbutton)
    void noFilterButtonClicked(){
        // Clears only the filter; filterIntensity keeps its value for the next filter.
        currentFilterConfig = "";
        mCameraView.setFilterWithConfig(currentFilterConfig);
    }

    @OnClick(R.id.wanggebutton)
    void wanggeClicked(){
        if(gridlinesview.getVisibility()==View.VISIBLE) {
            gridlinesview.setVisibility(View.GONE);
        }
        else {
            gridlinesview.setVisibility(View.VISIBLE);

        }
    }

    @OnClick(R.id.filterbutton)
    void filterbuttonClicked(){

        // The list is set VISIBLE on every click. Whether it counts as shown is read from its
        // alpha, which onCreate sets to 0. Alpha 0 takes the 0,1 branch; any other alpha takes the
        // 1,0 branch and also hides the seek bar.
        filterlistview.setVisibility(View.VISIBLE);
        if(filterlistview.getAlpha() == 0) {
            com.d.a.a.c_2.a(new View[]{filterlistview}).a(200).c(0.0f, 1.0f).c();
        }
        else {
            com.d.a.a.c_2.a(new View[]{filterlistview}).a(200).c(1.0f, 0.0f).c();
            filterseekbar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.galleryButton)
    void galleryButtonCLick(){

        // Allows exactly one image, with compression on. The result comes back in onActivityResult
        // under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(false)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .glideOverride(300, 300)
                .isGif(false)
                .previewEggs(true)
                .minimumCompressSize(1000)
                .synOrAsy(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);


    }

    @OnClick(R.id.capturebutton)
    void captureButtonClicked() {

        if(mCameraView!=null) {

            // The current filter config and intensity are passed so the saved bitmap matches the
            // preview. The callback stores the bitmap and finishes at once.
            mCameraView.takePicture(new CameraGLSurfaceView.TakePictureCallback() {
                @Override
                public void takePictureOK(Bitmap bmp) {
                    ShareState.resultBitmap = bmp;

                    finishWithResult();
                }
            }, null, currentFilterConfig, filterIntensity, true);
        }


    }

    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_camera);

        ButterKnife.bind(this);

        TintHelper.setTint(this, backbutton, R.color.buttonimage_color);
        TintHelper.setTint(this, galleryButton, R.color.buttonimage_color);

        mCameraView.a(720, 960);
        mCameraView.a(true);
        mCameraView.setZOrderOnTop(true);
        mCameraView.setZOrderMediaOverlay(true);

        // 设置FLASH_MODE_AUTO
        mCameraView.a(flashModes[flashModeIndex]);

        mCameraView.setFitFullView(false);

        // The layout work is posted with runOnUiThread so the view changes in updatePreviewLayout
        // and adjustCaptureContainer run on the UI thread. It runs whatever value success has.
        mCameraView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void a(boolean success) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        updatePreviewLayout(previewMode);
                        adjustCaptureContainer();
                    }
                });
            }
        });
        mCameraView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // The tap is scaled to 0–1 of the view size; for example, a tap at (540,
                        // 720) on a 1080x1440 view gives (0.5, 0.5). If focusing fails,
                        // "continuous-video" is passed through mCameraView.a(). Returning true
                        // consumes every touch event on the view.
                        float x = event.getX() / mCameraView.getWidth();
                        float y = event.getY() / mCameraView.getHeight();

                        mCameraView.focusAtPoint(x, y, new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                if (!success) {
                                    mCameraView.a().a("continuous-video");
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // No item starts selected (index -1), and the list has no "no filter" entry because
        // nofilterbutton covers that case.
        FilterListBuilder.with(this)
                .setItemScale(2)
                .setShowTitle(true)
                .setListener(this)
                .setSelectedIndex(-1)
                .setShowNoFilter(false)
                .setFilterList(LookupFilterFactory.getLookupFilters())
                .into(filterlistview);


        // Starting at alpha 0 makes the first filter-button click take the show branch.
        filterlistview.setAlpha(0);

        filterseekbar.setRange(0,100,0,1);
        filterseekbar.setDefaultValue(100 * filterIntensity);
        filterseekbar.setOnSeekChangeListener(new TwoLineSeekBar.SeekListener() {
            @Override public void onSeekStart() {
            }

            @Override
            public void onSeekEnd(float value, float leftValue) {

            }

            @Override
            public void onSeekChanged(float value, float leftValue) {
                // Converts the 0–100 seek value to the filter's scale and applies it live; for
                // example, 45 becomes 0.45.
                filterIntensity = value / 100;
                mCameraView.setFilterIntensity(filterIntensity);
            }
        });

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The camera is released on every pause. onResume restarts the preview only when
        // permission is granted.
        CameraInstance.getInstance().h();
        mCameraView.release(null);
        mCameraView.onPause();


    }

    @OnClick(R.id.previewbutton)
    void onPreviewClicked(){

        // Toggles between 0 and 2 and then lays out the preview again for the new mode.
        if(previewMode==2){
            previewMode=0;
        }
        else
        if(previewMode==0){
            previewMode=2;
        }

        updatePreviewLayout(previewMode);
    }

    @OnClick(R.id.flashbutton)
    void onFlashClick() {


        // Cycles auto → torch → off → auto through the modulo and picks the icon by the new mode's
        // name.
        flashModeIndex++;
        flashModeIndex %= flashModes.length;
        mCameraView.a(flashModes[flashModeIndex]);

        if(flashModes[flashModeIndex].equals("auto")){
            flashbutton.setImageResource(R.drawable.flash_auto_white);
        }
        else
        if(flashModes[flashModeIndex].equals("off")){
            flashbutton.setImageResource(R.drawable.flash_off_white);
        }
        else
        if(flashModes[flashModeIndex].equals("on") || flashModes[flashModeIndex].equals("torch")){
            flashbutton.setImageResource(R.drawable.flash_white);
        }


    }

    @OnClick(R.id.switchcambutton)
    void onSwitchCamera(){

        if(mCameraView!=null) {
            // After mCameraView.b(), the layout is recomputed for the current previewMode.
            mCameraView.b();

            updatePreviewLayout(previewMode);
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 233:
                // An interrupted request delivers empty arrays and counts as a cancellation.
                if (grantResults.length == 0) {
                    break;
                }
                // Code 233 is sent only by onResume, for CAMERA alone, so any other array length
                // throws. Nothing is requested again here; the next onResume checks again.
                if (permissions.length != 1 || grantResults.length != 1) {
                    throw new RuntimeException("Error on requesting camera permission.");
                }
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume: with permission the preview restarts. If a rationale is due, a
        // confirmation dialog is shown with request code 233; otherwise the permission is
        // requested directly with the same code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            mCameraView.onResume();
        }
        else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

            PermissionConfirmationDialog.newInstance(R.string.camera_permission_confirmation,
                    new String[]{Manifest.permission.CAMERA},
                    233,
                    R.string.camera_permission_not_granted)
                    .show(getSupportFragmentManager(), "fragmentdialog");
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    233);
        }
    }

}
