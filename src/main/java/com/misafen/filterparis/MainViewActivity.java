/*
 * Drives the main photo-editing screen: the bitmap held in ShareState.resultBitmap is fitted to
 * the screen, shown in a GL surface view, and re-rendered each time the config string built by the
 * FilterManager changes. Picks from the lookup, light-shadow and adjust lists, the seek bar and
 * the random button write into the manager, then push buildConfig() output to the view. Lock flags
 * from the applied items decide, through updateTopBar, whether sharing is blocked and the purchase
 * panel is shown. Billing results, the EventBus purchase event and onResume refresh purchase and
 * ad state, and saving goes through a permission request, a GL bitmap read, a file save and then a
 * rating prompt or a share chooser.
 */
package com.misafen.filterparis;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ads.adlibrary.AdHelper;
import as.asd.adlibrary.reward.RewardAdManager;
import as.asd.adlibrary.screen.AdBase;
import as.asd.adlibrary.screen.ScreenAdManager;
import as.asd.adlibrary.ban.BannerAdManager;
import as.asd.adlibrary.purchase.AppPurchaseView;
import as.asd.adlibrary.purchase.PurchaseStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.common.util.BitmapUtils;
import cn.common.util.DisplayUtils;
import cn.dralafen.FileCache;

import com.appsflyer.adx.custom.utils.AppUtils;
import com.misafen.filterparis.filters.FuncType;
import com.misafen.filterparis.filters.LookupFilterFactory;
import com.misafen.filterparis.filters.ShareState;
import com.misafen.filterparis.view.MainBottomBar;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import gartevex.FilterAdjustment;
import gartevex.FilterManager;
import gartevex.edithandle.FilterItem;
import gartevex.edithandle.FilterListener;
import gartevex.edithandle.FuncBottomListView;
import gartevex.edithandle.FuncListBuilder;
import gartevex.edithandle.filters.AdjustFilterInfo;
import gartevex.edithandle.filters.ColorBlendFilter;
import gartevex.edithandle.filters.FilterType;
import gartevex.edithandle.filters.LightShadowFilterInfo;
import gartevex.edithandle.filters.LookupFilterInfo;

import org.b.a.a.aw;
import org.b.a.a.n;
import org.b.a.a.x;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.ImageGLSurfaceView;

import util.MainTopBar;
import util.RateHelper;
import util.TwoLineSeekBar;
import util.ViewUtils;
import util.image.FileUtils;
import util.image.ImageUtils;

/**
 * Implements the ad, bottom-bar, filter-list and top-bar callbacks, so panel switches, item picks,
 * toolbar taps and interstitial events all arrive in this one activity and share its fields.
 */
public class MainViewActivity extends BaseActivity implements AdBase.AdListener,
        MainBottomBar.FilterSelectListener, FilterListener, MainTopBar.Callback {

    @BindView(R.id.apppurchaseview)
    AppPurchaseView apppurchaseview;

    @BindView(R.id.topbar)
    MainTopBar topbar;
    @BindView(R.id.mainbottombar)
    MainBottomBar mainbottombar;
    @BindView(R.id.mimageContainer)
    FrameLayout mimageContainer;
    @BindView(R.id.adContainerView)
    FrameLayout adContainerView;

    @BindView(R.id.originiamgeview)
    ImageView originiamgeview;
    @BindView(R.id.mSeekbar)
    TwoLineSeekBar mSeekbar;

    @BindView(R.id.filtercontainer)
    FrameLayout filtercontainer;
    @BindView(R.id.filterListView)
    FuncBottomListView filterListView;

    @BindView(R.id.adjustcontainer)
    FrameLayout adjustcontainer;
    @BindView(R.id.adjustListView)
    FuncBottomListView adjustListView;
    @BindView(R.id.bottomcontainer)
    FrameLayout bottomcontainer;

    @BindView(R.id.randomfilterbutton)
    ImageButton randomfilterbutton;

    @BindView(R.id.lightshadowfiltercontainer)
    FrameLayout lightshadowfiltercontainer;
    @BindView(R.id.lightshadowfilterlistview)
    FuncBottomListView lightshadowfilterlistview;

    @BindView(R.id.showProgressTextView)
    TextView showProgressTextView;

    @BindView(R.id.view_spalashscreen)
    FrameLayout view_spalashscreen;

    /**
     * Rebuilt by createGLView for each new image. It stays null until setupViews calls
     * createGLView, so nothing may touch it before onCreate finishes setupViews.
     */
    ImageGLSurfaceView glSurfaceView;
    /**
     * Holds every filter setting. resetState swaps in a fresh instance, so adjustments read
     * earlier are dropped; buildConfig() turns the current settings into the string the GL view
     * renders.
     */
    FilterManager filterManager;

    /**
     * Which bottom panel is active. It decides which adjustment the seek bar edits and which list
     * container is visible; resetState leaves it unchanged.
     */
    FuncType currentFilterType = FuncType.LookupFilter;
    /**
     * The adjust item picked last. FILTER_NONE hides the seek bar in the adjust panel; LEVEL_Dark
     * and LEVEL_Light are applied only when a drag ends, the others while dragging.
     */
    private FilterType currentFilter = FilterType.FILTER_NONE;

    private x inAppClient;
    /**
     * Built during field initialisation from this activity and the application's billing object;
     * setupBilling starts it and takes the in-app client from it.
     */
    private final org.b.a.a.a_2 billingClient = n.a(this, PicApplication.getInstance().getBilling());

    /**
     * The native library asks for images by name through this callback, and they are read from the
     * app's assets. An asset that cannot be opened yields null; a failed close is ignored because
     * the bitmap has already been decoded.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {


        @Override
        public Bitmap loadImage(String name, Object arg) {
            AssetManager am = getAssets();

            InputStream is = null;
            try {
                is = am.open(name);
            } catch (IOException e) {
                return null;
            }

            final Bitmap image = BitmapFactory.decodeStream(is);
            try {
                is.close();
            } catch (IOException e) {
            }
            return image;

        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {

        }
    };

    /**
     * Set when an interstitial was ready and requested, cleared by onAdClosed or onAdFailed. While
     * it is true, maybeShowAd requests nothing more.
     */
    private boolean adShowing = false;
    /**
     * Counts only the first two actions. Once it reaches 2 it stays there, so every later action
     * may show an interstitial.
     */
    private int actionCount = 0;


    /**
     * Whether the item currently applied from each list is locked. updateTopBar ORs all five
     * flags, and resetState clears them. In the shown code only the lookup and light-shadow flags
     * are ever set to true.
     */
    private boolean lookupLocked = false;
    private boolean lightShadowLocked = false;
    private boolean adjustLocked = false;
    private boolean colorEffectLocked = false;
    private boolean allLocked = false;


    @Override
    public void onCameraButtonClicked(MainTopBar bar) {
        openCamera();
    }

    @Override
    public void onShareClicked(MainTopBar bar) {
        // The share button's selected state also serves as the lock marker that updateTopBar sets,
        // so it decides whether a save may go ahead.
        if (topbar.getShareButtonSelected()) {
            Toast.makeText(this,"Please unlock all!", Toast.LENGTH_SHORT).show();

        } else {
            saveAndShare();
        }

    }

    /**
     * Only LEVEL_Dark and LEVEL_Light in the adjust panel take this path. The value is written
     * straight into their adjustment and the config is rebuilt. It runs from onSeekEnd, while
     * applyFilterIntensity skips these two during a drag, so they render once per drag.
     */
    private void applyAdjustValue(float value) {
        if (currentFilterType == FuncType.AdjustFilter && (currentFilter == FilterType.LEVEL_Dark || currentFilter == FilterType.LEVEL_Light)) {
            filterManager.getAdjustment(currentFilter).value = value;
            String config = filterManager.buildConfig();
            glSurfaceView.setFilterWithConfig(config);
        }
    }

    /**
     * Works on the io scheduler and delivers events on the main thread. A position -1 marker comes
     * first, so the list is installed with one shared plain thumbnail; then one event per lookup
     * filter carries that filter's rendered thumbnail path.
     */
    private void generateThumbnails(final Bitmap source) {
        Observable.create(new ObservableOnSubscribe<HashMap<String, Object>>() {
            @Override
            public void subscribe(ObservableEmitter<HashMap<String, Object>> emitter) {
                FileUtils.prepareTempDir(MainViewActivity.this);
                // One side is 150 and the other is 150*height/width in integer math, keeping the
                // aspect ratio. For example, a 1400x1050 source gives 150*1050/1400 = 112.
                Bitmap thumbBmp = BitmapUtils.scale(source, false, 150 * source.getHeight() / source.getWidth(), 150);
                File file = FileUtils.tempFile(System.currentTimeMillis() + "thumbbmp.jpg");
                BitmapUtils.save(thumbBmp, file);
                ArrayList<LookupFilterInfo> items = LookupFilterFactory.getLookupFilters();
                for (int i = 0; i < items.size(); i++) {
                    // Every lookup item points at the same unfiltered thumbnail until its own
                    // filtered file arrives through setItemImage.
                    items.get(i).thumbnailPath = file.getAbsolutePath();
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("image", "");
                map.put("position", -1);
                emitter.onNext(map);

                for (int i = 0; i < items.size(); i++) {
                    // Renders the item's LUT at full intensity 1.0 with the "@adjust lut
                    // <assetPath>" config, whatever the intensity the user later picks.
                    Bitmap bmp = CGENativeLibrary.filterImage_MultipleEffects(thumbBmp, "@adjust lut " + items.get(i).assetPath, 1.0f);
                    // i plus the millisecond time is numeric addition, not string joining, so the
                    // name is a single number. Within one run, consecutive items get different
                    // names.
                    file = FileUtils.tempFile(i + System.currentTimeMillis() + ".jpg");
                    BitmapUtils.save(bmp, file);
                    map = new HashMap<>();
                    map.put("image", file.getAbsolutePath());
                    map.put("position", i);
                    emitter.onNext(map);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HashMap<String, Object>>() {
            @Override
            public void accept(HashMap<String, Object> result) {
                String image = (String) result.get("image");
                int position = (Integer) result.get("position");
                // A negative position is the marker event from before the loop; it installs the
                // whole list instead of updating one item.
                if (position < 0) {
                    filterListView.setDataList(LookupFilterFactory.getLookupFilters());
                    filterListView.refresh();
                } else {
                    filterListView.setItemImage(position, image);
                }
            }
        });
    }

    /**
     * Sends the seek value to the adjustment for the active panel. The adjust panel uses the
     * picked adjust filter, except the two level types handled by applyAdjustValue. The
     * light-shadow panel uses AddBlend, and every other type, NONEFILTER included, uses
     * FILTER_LOOKUP.
     */
    private void applyFilterIntensity(float filterIntensity) {
        if (currentFilterType == FuncType.AdjustFilter) {
            if (currentFilter != FilterType.LEVEL_Dark && currentFilter != FilterType.LEVEL_Light) {
                filterManager.setAdjustmentValue(filterIntensity, currentFilter, glSurfaceView);
            }
        } else if (currentFilterType == FuncType.LightShadowFilter) {
            filterManager.setAdjustmentValue(filterIntensity, FilterType.AddBlend, glSurfaceView);
        } else {
            filterManager.setAdjustmentValue(filterIntensity, FilterType.FILTER_LOOKUP, glSurfaceView);
        }
    }

    /**
     * The seek bar is synced before the NONEFILTER reset, and updateSeekbar changes nothing for
     * that type. Switching to NONEFILTER replaces the manager and re-renders the empty config. At
     * most one container is visible afterwards, and NONEFILTER hides all three.
     */
    private void setFilterType(FuncType filterType) {
        this.currentFilterType = filterType;
        updateSeekbar(currentFilterType);
        if (filterType == FuncType.NONEFILTER) {
            resetState();
            String config = filterManager.buildConfig();
            glSurfaceView.setFilterWithConfig(config);
        }
        if (filterType == FuncType.LookupFilter) {
            ViewUtils.show(filtercontainer);
        } else {
            ViewUtils.hide(filtercontainer);
        }
        if (filterType == FuncType.AdjustFilter) {
            ViewUtils.show(adjustcontainer);
        } else {
            ViewUtils.hide(adjustcontainer);
        }
        if (filterType == FuncType.LightShadowFilter) {
            ViewUtils.show(lightshadowfiltercontainer);
        } else {
            ViewUtils.hide(lightshadowfiltercontainer);
        }
    }

    /**
     * Formats with at least one integer digit and exactly two decimals, so 0.4 is shown as "0.40"
     * and 1.5 as "1.50".
     */
    private void showProgress(float progress) {
        DecimalFormat df = new DecimalFormat("##0.00");
        String content = df.format(progress);
        showProgressTextView.setText(content);
        ViewUtils.show(showProgressTextView);
    }

    /**
     * Loads the chosen adjustment's range, default, step and stored value into the bar, so
     * switching panels shows the value saved earlier. Only the adjust panel changes visibility
     * here; the other panels are toggled by togglePanel. NONEFILTER or a null adjustment leaves
     * the bar untouched.
     */
    private void updateSeekbar(FuncType filterType) {
        FilterAdjustment adjustment = null;
        if (filterType == FuncType.AdjustFilter) {
            if (currentFilter != FilterType.FILTER_NONE) {
                ViewUtils.show(mSeekbar);
            } else {
                ViewUtils.hide(mSeekbar);
            }
            adjustment = filterManager.getAdjustment(currentFilter);
        } else if (filterType == FuncType.LookupFilter) {
            adjustment = filterManager.getAdjustment(FilterType.FILTER_LOOKUP);
        } else if (filterType == FuncType.LightShadowFilter) {
            adjustment = filterManager.getAdjustment(FilterType.AddBlend);
        }
        if (adjustment != null) {
            mSeekbar.reset();
            mSeekbar.setRange(adjustment.minValue, adjustment.maxValue, adjustment.defaultValue, adjustment.step);
            mSeekbar.setValue(adjustment.value);
        }
    }

    /**
     * Asks for the three in-app product ids. When a non-empty result arrives, each id's unlock
     * result and price go to PurchaseStore, and "alllock" also sets the ad-removed flag. Any
     * throwable in the callback is only printed.
     */
    private void setupBilling() {
        billingClient.b();
        inAppClient = billingClient.c();
        ArrayList<String> inappList = new ArrayList<>();
        inappList.add("alllock");
        inappList.add("coloreffectlock");
        inappList.add("filterlock");
        inAppClient.a(x.d_2.b().c().a("inapp", inappList), new x.a_2() {
            @Override
            public void a(x.c_2 products) {
                try {
                    if (products != null && products.a() > 0) {
                        x.b_2 skuSet = products.a("inapp");
                        if (skuSet != null) {
                            PurchaseStore.setAllLockUnlocked(MainViewActivity.this, skuSet.a("alllock"));
                            PurchaseStore.setColorEffectUnlocked(MainViewActivity.this, skuSet.a("coloreffectlock"));
                            PurchaseStore.setFilterLockUnlocked(MainViewActivity.this, skuSet.a("filterlock"));

                            AdHelper.setAdRemoved(MainViewActivity.this, skuSet.a("alllock"));

                            aw sku = skuSet.b("coloreffectlock");
                            if (null != sku) {
                                PurchaseStore.setColorEffectPrice(MainViewActivity.this, sku.b);
                            }

                            sku = skuSet.b("filterlock");
                            if (null != sku) {
                                PurchaseStore.setFilterPrice(MainViewActivity.this, sku.b);
                            }

                            sku = skuSet.b("alllock");
                            if (null != sku) {
                                PurchaseStore.setAllLockPrice(MainViewActivity.this, sku.b);
                            }
                        }
                        // Runs the same refresh as the EventBus purchase event, by a direct call,
                        // whenever the result held products, even if the "inapp" set was missing.
                        onMessageEvent(true);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });

        // Called right after the query is sent, without waiting for its result, so it reads
        // whatever unlock state PurchaseStore already holds.
        offerUnlockAd();

    }

    /**
     * Needs the ButterKnife-bound views, so it runs after binding in onCreate. It sets up the
     * three lists, the seek bar and the compare touch, then loads the bundled default image. That
     * image is shown only after the GL surface exists, through setupImageView.
     */
    private void setupViews() {
        resetState();
        setFilterType(FuncType.LookupFilter);
        FuncListBuilder.with(this).setListener(this).setSelectedIndex(-1).setAutoScroll(true).setItemSpacing(2f).setShowOriginal(false)
                .setItems(LookupFilterFactory.getLightShadowFilters()).setShowTitle(true).into(lightshadowfilterlistview);
        // The adjust list alone has borders, no titles, no auto-scroll and a -1 default position.
        FuncListBuilder.with(this).setListener(this).setItemSpacing(5f).setAutoScroll(false).setShowOriginal(false).setHasBorder(true).setDefaultPosition(-1).setItems(LookupFilterFactory.buildAdjustFilters()).setShowTitle(false).into(adjustListView);
        FuncListBuilder.with(this).setItemSpacing(2f).setAutoScroll(true).setListener(this).setSelectedIndex(-1).setShowOriginal(false).setItems(LookupFilterFactory.getLookupFilters()).into(filterListView);

        mSeekbar.setOnSeekChangeListener(new TwoLineSeekBar.SeekListener() {
            @Override
            public void onSeekStart() {

            }

            @Override
            public void onSeekChanged(float value, float leftValue) {
                // While dragging, the label shows the value and every adjustment except the two
                // level types is applied at once.
                showProgress(value);
                applyFilterIntensity(value);
            }

            @Override
            public void onSeekEnd(float value, float leftValue) {
                applyAdjustValue(value);
                ViewUtils.hide(showProgressTextView);
            }
        });

        // Holding a finger on the image brings the unfiltered ImageView to the front for
        // comparison. Up, cancel and any other action except move bring the GL view back.
        // Returning true consumes every event.
        mimageContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    //1.获取手指第一次接触屏幕
                    case MotionEvent.ACTION_DOWN:
                        originiamgeview.setVisibility(View.VISIBLE);
                        originiamgeview.bringToFront();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    //手指离开屏幕
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    default:
                        glSurfaceView.bringToFront();
                        glSurfaceView.setVisibility(View.VISIBLE);
                        originiamgeview.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });

        // The default asset is loaded and then passed to scaleDown with 1400 as its limit before
        // any view uses it.
        ShareState.resultBitmap = FileUtils.loadAsset(this, "resetimage5.jpg");
        ShareState.resultBitmap = ImageUtils.scaleDown(ShareState.resultBitmap, 1400f);
        createGLView();
    }

    /**
     * setupImageView changes views, so the surface-created callback posts it to the UI thread
     * instead of running it where the callback is delivered.
     */
    private void createGLView() {
        // A previous GL view is released and removed first when a new image arrives.
        if (glSurfaceView != null) {
            glSurfaceView.a();
            mimageContainer.removeView(glSurfaceView);
            glSurfaceView = null;
        }
        glSurfaceView = new ImageGLSurfaceView(this, null);
        mimageContainer.addView(glSurfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        glSurfaceView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {
                MainViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setupImageView();
                    }
                });
            }
        });
    }

    /**
     * A new image starts with no filters: the state is reset, the container resized and thumbnails
     * regenerated. The original goes to the compare ImageView and into the GL view with the empty
     * config.
     */
    private void setupImageView() {
        resetState();
        layoutImage();
        generateThumbnails(ShareState.resultBitmap);
        originiamgeview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        originiamgeview.setImageBitmap(ShareState.resultBitmap);

        glSurfaceView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
        glSurfaceView.setImageBitmap(ShareState.resultBitmap);
        glSurfaceView.setFilterWithConfig(filterManager.buildConfig());

    }

    /**
     * Fits the bitmap into the screen minus the banner (50dp, or 0 when ads are removed) and the
     * 130dp control bar, keeping its aspect ratio, and centres it. At density 3 on 1080x1920 the
     * gap is 540, giving a 1080x1380 area. A 1400x1050 image is wider (1.33 > 0.78), so scale =
     * 1400/1080 and the size is 1080x810 with top margin 285. A 1000x2000 image scales by height
     * to 690x1380 with left margin 195.
     */
    private void layoutImage() {
        if (ShareState.resultBitmap != null) {
            final int paddingTop = DisplayUtils.dpToPx(this, 0);
            final int adHeight = DisplayUtils.dpToPx(this, AdHelper.isAdRemoved(this) ? 0 : 50);
            int controlBarHeight = DisplayUtils.dpToPx(this, 130);
            final int gap = adHeight + controlBarHeight;// ad banner + control bar
            final int displayHeight = getResources().getDisplayMetrics().heightPixels;
            final int displayWidth = getResources().getDisplayMetrics().widthPixels;

            final float expectedWidth = displayWidth - (paddingTop * 2);
            final float expectedHeight = displayHeight - gap - paddingTop * 2;
            final float w = ShareState.resultBitmap.getWidth();
            final float h = ShareState.resultBitmap.getHeight();
            float scale = w / expectedWidth;
            final float imageRatio = w / h;
            final float areaRatio = expectedWidth / expectedHeight;
            // A narrower image than the area is bounded by height, otherwise by width, so neither
            // side overflows.
            if (imageRatio < areaRatio) {
                scale = h / expectedHeight;
            }

            final Point size = new Point((int) (w / scale), (int) (h / scale));
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
            params.width = size.x;
            params.height = size.y;
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.leftMargin = (displayWidth - size.x) / 2;
            params.topMargin = (displayHeight - gap - size.y) / 2;

            mimageContainer.setLayoutParams(params);
        }
    }

    /**
     * onActivityResult handles request code 3023 by rebuilding the GL view.
     */
    private void openCamera() {
        final Intent intent = new Intent(this, CameraActivity.class);
        startActivityForResult(intent, 3023);
    }

    /**
     * Each call bumps the persisted ShareCount. From the third call on (count > 2), and only while
     * not yet marked shared, it marks shared right away and shows the rating dialog, so the dialog
     * appears at most once, even after Cancel. It returns true so the caller shows a toast instead
     * of the share chooser. The first and second calls return false.
     */
    private boolean showRateDialogIfNeeded() {
        showSavingDialog();
        int count = FileCache.getInstance(this).getInt("ShareCount", 0);
        boolean shared = ShareState.hasShared(this);
        count = count + 1;
        FileCache.getInstance(this).putInt("ShareCount", count);
        if (count > 2  && !shared) {
            // show rate
            ShareState.markShared(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("").setMessage(getResources().getString(R.string.dlg_fivestar_content))
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RateHelper.openStore(MainViewActivity.this);
                            dialog.dismiss();
                            ShareState.markShared(MainViewActivity.this);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }
        return false;
    }

    /**
     * The panel type is kept, but the filters, list selections and all five lock flags are
     * cleared. The final updateTopBar then unblocks sharing and hides the purchase panel.
     */
    private void resetState() {
        currentFilter = FilterType.FILTER_NONE;
        filterManager = new FilterManager();
        filterListView.clearSelection();
        adjustListView.clearSelection();
        lightshadowfilterlistview.clearSelection();

        lookupLocked = false;
        lightShadowLocked = false;
        adjustLocked = false;
        colorEffectLocked = false;
        allLocked = false;

        updateTopBar();
    }

    /**
     * The first two calls only count. From the third on, each call asks for an interstitial when
     * one is ready and none is showing, and the ad is shown only if ads are not removed.
     */
    private void maybeShowAd() {
        if (actionCount < 2) {
            actionCount++;
        } else {
            if (!adShowing) {
                boolean hasAdReady = ScreenAdManager.getInstance().hasAdReady();
                if (hasAdReady) {
                    adShowing = true;
                    if (!AdHelper.isAdRemoved(this)) {
                        ScreenAdManager.getInstance().showAd();
                    }
                }
            }
        }
    }

    /**
     * Skipped once everything is unlocked. A click on the reward ad stores the light-leak reward
     * time in PurchaseStore and shows a toast. The ad is loaded only after the listener is set.
     */
    private void offerUnlockAd() {
        if (!PurchaseStore.isAllUnlocked(this)) {
            RewardAdManager.getInstance().setListener(new as.asd.adlibrary.reward.AdBase.AdListener() {
                @Override
                public void onAdLoaded(as.asd.adlibrary.reward.AdBase rewardAd) {
                }

                @Override
                public void onAdFailed(as.asd.adlibrary.reward.AdBase rewardAd) {
                }

                @Override
                public void onAdClosed(as.asd.adlibrary.reward.AdBase rewardAd) {
                }

                @Override
                public void onAdClicked(as.asd.adlibrary.reward.AdBase rewardAd) {
                    // unlock
                    PurchaseStore.setLightLeakRewardTime(MainViewActivity.this);
                    Toast.makeText(MainViewActivity.this, "Unlock successful!", Toast.LENGTH_SHORT).show();
                }

            });
            RewardAdManager.getInstance().loadAd(this);
        }
    }

    /**
     * Sharing is blocked and the purchase panel shown only when some applied item is locked and
     * not everything is bought. In every other case both are cleared.
     */
    private void updateTopBar() {
            if (adjustLocked || lookupLocked || colorEffectLocked || lightShadowLocked || allLocked) {
                if (!PurchaseStore.isAllUnlocked(this)) {
                    topbar.setShareButtonSelected(true, R.color.ios7_white);
                    showPurchaseView();
                } else {
                    topbar.setShareButtonSelected(false, R.color.white);
                   hidePurchaseView();
                }

            } else {
                topbar.setShareButtonSelected(false, R.color.white);
                hidePurchaseView();
            }
        }

        /**
         * Does nothing unless the panel is visible. The panel becomes GONE in the callback passed
         * to the helper chain, not at once.
         */
        private void hidePurchaseView() {
            if (apppurchaseview.getVisibility() == View.VISIBLE) {
                com.d.a.a.c_2.a(new View[]{apppurchaseview}).b(0.0F, apppurchaseview.getHeight())
                        .a(200L).a(new com.d.a.a.b_2.b_3() {
                    @Override
                    public void a() {
                        apppurchaseview.setVisibility(View.GONE);
                    }
                }).c();
            }
        }

        /**
         * The panel is made visible before the chain starts. updateVisibility runs on every call,
         * even when the panel was already showing.
         */
        private void showPurchaseView() {
            if (apppurchaseview.getVisibility() != View.VISIBLE) {
                apppurchaseview.setVisibility(View.VISIBLE);
                // fall back to 80dp while the view has no measured height yet
                int top = apppurchaseview.getHeight() == 0 ? DisplayUtils.dpToPx(this, 80) : apppurchaseview.getHeight();
                com.d.a.a.c_2.a(new View[]{apppurchaseview}).b(top, 0.0F).a(200L).c();
            }
            apppurchaseview.updateVisibility();
        }

    /**
     * Typeface.createFromAsset throws if the font asset is missing, so the file name must match
     * the bundled asset exactly.
     */
    private void setCustomTypeface(){
        Typeface font = Typeface.createFromAsset(getAssets(),  "Helvetica Condensed Bold.ttf" );
        showProgressTextView.setTypeface(font);
    }

    @Override
    public void onAdLoaded(AdBase ad) {

    }

    @Override
    public void onFilterSelected(FuncType filterType) {
        setFilterType(filterType);
    }

    /**
     * Every pick counts toward maybeShowAd. Adjust items only record which adjustment the seek bar
     * edits and do not re-render. Lookup and light-shadow items record their lock, set their asset
     * path and re-render. The seek bar and top bar are then synced.
     */
    @Override
    public void onItemSelected(FilterItem item) {
        maybeShowAd();
        if (item instanceof AdjustFilterInfo) {
            currentFilter = item.filterType;
        } else if (item instanceof LookupFilterInfo) {
            lookupLocked = item.locked;
            LookupFilterInfo lookupFilterItem = (LookupFilterInfo) item;
            filterManager.setLutPath(lookupFilterItem.assetPath);
            String config = filterManager.buildConfig();
            glSurfaceView.setFilterWithConfig(config);
        } else if (item instanceof LightShadowFilterInfo) {
            lightShadowLocked = item.locked;
            LightShadowFilterInfo lightShadowFilterItem = (LightShadowFilterInfo) item;
            filterManager.setAddPath(lightShadowFilterItem.assetPath);
            String config = filterManager.buildConfig();
            glSurfaceView.setFilterWithConfig(config);
        }
        updateSeekbar(currentFilterType);

        updateTopBar();
    }

    /**
     * The chain runs permission request, GL result bitmap, saveImage and then onSaved. When the
     * rating dialog is shown, a toast replaces the share chooser; otherwise the saved path is
     * shared as a JPEG stream. Only throwables raised while setting up the request dismiss the
     * dialog here.
     */
    public void saveAndShare() {
        showSavingDialog();
        try {
            RxPermissions rxPermissions = new RxPermissions(this);
            // Nothing happens if permission is denied, and the saving dialog stays up in that
            // case, until Back dismisses it.
            rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) {
                    if (granted) {
                        glSurfaceView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
                            @Override
                            public void get(Bitmap bmp) {
                                FileUtils.saveImage(MainViewActivity.this, bmp, true, null, new FileUtils.SaveCallback() {
                                    @Override
                                    public void onSaved(boolean isSuccess, String imagePath) {
                                        if (!showRateDialogIfNeeded()) {

                                            Intent intent = new Intent(Intent.ACTION_SEND);
                                            intent.setType("image/jpeg");
                                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
                                            startActivity(Intent.createChooser(intent, "Select"));
                                        } else {
                                            Toast.makeText(MainViewActivity.this, "Photo save successfully", Toast.LENGTH_SHORT).show();
                                        }
                                        dismissProgressDialog();
                                    }
                                });
                            }
                        });
                    }
                }
            });
        } catch (Throwable t) {
            dismissProgressDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the purchase view first, whatever its code or result,
        // before the codes this activity handles.
        apppurchaseview.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 3023 comes from openCamera. Both codes rebuild the GL view, which shows
                // ShareState.resultBitmap through setupImageView, and failures are only printed.
                case 3023:
                case 3024:
                    try {
                        createGLView();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    break;
                // The lists are reloaded only for purchases PurchaseStore already reports as
                // unlocked.
                case 3025:
                    if (PurchaseStore.isFilterUnlocked(this)) {
                        filterListView.setDataList(LookupFilterFactory.getLookupFilters());
                    }
                    if (PurchaseStore.isColorEffectUnlocked(this)) {
                        lightshadowfilterlistview.setDataList(LookupFilterFactory.getLightShadowFilters());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Refreshes the bar's range and value first. Visibility is toggled only for the lookup and
     * light-shadow panels, because updateSeekbar decides it for the adjust panel.
     */
    @Override
    public void togglePanel() {
        updateSeekbar(currentFilterType);
        if (currentFilterType == FuncType.LookupFilter || currentFilterType == FuncType.LightShadowFilter) {
            if (mSeekbar.getVisibility() == View.VISIBLE) {
                ViewUtils.hide(mSeekbar);
            } else {
                ViewUtils.show(mSeekbar);
            }
        }
    }

    @Override
    public void onAdClosed(AdBase ad) {
        // Clearing the flag lets maybeShowAd request another interstitial; a failed ad clears it
        // the same way.
        adShowing = false;
    }
    @Override
    public void onAdFailed(AdBase ad) {
        adShowing = false;
    }

    /**
     * Until marked shared, Back shows the rating dialog instead of leaving. Ok opens the store and
     * marks shared but stays on the screen, and Exit finishes. After marking, Back behaves
     * normally.
     */
    @Override
    public void onBackPressed() {
        if (!ShareState.hasShared(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("").setMessage(getResources().getString(R.string.dlg_fivestar_content))
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            RateHelper.openStore(MainViewActivity.this);
                            dialog.dismiss();
                            ShareState.markShared(MainViewActivity.this);
                        }
                    }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before any view access. The image-load callback is registered
        // before setupViews creates the GL view. setupViews runs before setupBilling, so the lists
        // the billing callback updates are already built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        AppUtils.showRate(this);
        ButterKnife.bind(this);
        view_spalashscreen.setVisibility(View.VISIBLE);
        // The splash view is hidden 800 ms after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.hide(view_spalashscreen);
            }
        },800L);

        // The interstitial listener and banner are attached only when ads are not removed;
        // otherwise the listener is cleared and the banner container hidden.
        if (!AdHelper.isAdRemoved(this)) {
            ScreenAdManager.getInstance().setListener(this);
            adContainerView.setVisibility(View.VISIBLE);
            BannerAdManager.getInstance().showBanner(adContainerView);
        } else {
            ScreenAdManager.getInstance().setListener(null);
            adContainerView.setVisibility(View.GONE);
        }

        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
        topbar.setMainTopBarCallBack(this);
        mainbottombar.setBottomBarCallBack(this);
        mainbottombar.setBottomButtonSelectedWithFuncType(currentFilterType);
        setupViews();
        EventBus.getDefault().register(this);
        setupBilling();

        setCustomTypeface();
    }

    /**
     * Releases the purchase view and the three ad singletons, and unregisters from EventBus to
     * match the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        apppurchaseview.onDestroy();
        RewardAdManager.getInstance().destroy();
        BannerAdManager.getInstance().destroy();
        ScreenAdManager.getInstance().destroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. The Boolean is ignored and the stored purchase flags are read,
     * so any posted Boolean refreshes the lists, top bar and ads the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Boolean purchased) {
        if (PurchaseStore.isColorEffectUnlocked(this)) {
            lightshadowfilterlistview.setHasPurchase(true);

        }
        if (PurchaseStore.isFilterUnlocked(this)) {
            filterListView.setHasPurchase(true);
        }
        if (AdHelper.isAdRemoved(this)) {
            updateTopBar();
            ScreenAdManager.getInstance().setListener(null);
            adContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * Resets, then builds one random look and renders it once at the end. Lookup is picked at 0.4
     * from all entries, or only the first 13 when filters are not bought, so at least 13 entries
     * must exist. Light-shadow is picked at 0.5 from all, or the first 24. Colour blend at 0.15
     * has a 50% chance, contrast is fixed at 1.5 and brightness at 0.2. The lock flags stay
     * cleared from resetState.
     */
    @OnClick(R.id.randomfilterbutton)
    void onRandomFilterButtonClicked() {
        maybeShowAd();
        resetState();
        Random random = new Random();

        // lookup
        ArrayList<LookupFilterInfo> lookupFilterItems = LookupFilterFactory.getLookupFilters();
        int total = lookupFilterItems.size();
        if (!PurchaseStore.isFilterUnlocked(PicApplication.appContext)) {
            total = 13;
        }
        int lookupIndex = random.nextInt(total);
        LookupFilterInfo lookupFilterItem = lookupFilterItems.get(lookupIndex);
        if (lookupFilterItem != null) {
            filterListView.setItemSelected(lookupIndex);
            filterManager.setLutPath(lookupFilterItem.assetPath);
            filterManager.getAdjustment(FilterType.FILTER_LOOKUP).value = 0.4f;
        }

        // light shadow
        ArrayList<LightShadowFilterInfo> lightShadowFilterItems = LookupFilterFactory.getLightShadowFilters();
        int lightShadowTotal = lightShadowFilterItems.size();
        if (!PurchaseStore.isColorEffectUnlocked(PicApplication.appContext)) {
            lightShadowTotal = 24;
        }
        int lightShadowIndex = random.nextInt(lightShadowTotal);
        LightShadowFilterInfo lightShadowFilterItem = lightShadowFilterItems.get(lightShadowIndex);
        if (lightShadowFilterItem != null) {
            lightshadowfilterlistview.setItemSelected(lightShadowIndex);
            // null is passed instead of the view; the single render happens after all settings are
            // written.
            filterManager.setAdjustmentValue(0.5f, FilterType.AddBlend, null);
            filterManager.setAddPath(lightShadowFilterItem.assetPath);
        }


        boolean colorBlend = random.nextBoolean();
        if (colorBlend) {
            ColorBlendFilter colorBlendFilter = new ColorBlendFilter();
            colorBlendFilter.setColor(0xff8c28f2);
            filterManager.setColorBlend(colorBlendFilter);
            filterManager.setAdjustmentValue(0.15f, FilterType.ColorBlend, null);
        }
        filterManager.getAdjustment(FilterType.CONTRAST).value = 1.5f;
        filterManager.getAdjustment(FilterType.BRIGHTNESS).value = 0.2f;

        // nextInt(10) > 5 holds for 6 to 9, so the 0.7 vignette is applied 4 times in 10.
        int vignette = random.nextInt(10);
        if (vignette > 5) {
            filterManager.getAdjustment(FilterType.VIGNETTE).value = 0.7f;
            filterManager.setEnabled(true);
        }
        String config = filterManager.buildConfig();
        glSurfaceView.setFilterWithConfig(config);
    }

    /**
     * Every resume reloads the banner and interstitial when ads are shown. Otherwise it reapplies
     * the purchased state through onMessageEvent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!AdHelper.isAdRemoved(this)) {
            BannerAdManager.getInstance().loadAd(this);
            ScreenAdManager.getInstance().loadAd(this);
            adContainerView.setVisibility(View.VISIBLE);
        } else {
            onMessageEvent(true);
        }
    }
}
