/*
 * Shows an AdMob banner inside the base banner frame and passes on its results. initView, which
 * the base constructor calls, reads the banner unit id, creates the AdView at screen width by 50dp
 * and attaches a listener that turns AdMob load success and failure into notifyLoaded and
 * notifyError. loadAd then requests an ad and destroyView frees it, so loadAd needs the AdView
 * that initView made and must not follow destroyView.
 */
package as.asd.adlibrary.ban;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import cn.common.util.DisplayUtils;

import ads.adlibrary.AdIds;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Banner view holding an AdMob banner; forwards loaded and error events like
 * BaFacebookBannerView.
 */
public class BaAdmobBannerView extends BaBanBaseView {

    static String TAG = "BaAdmobBannerView";

    /**
     * Created in initView, which runs inside the base constructor; giving this field an
     * initializer would reset it after initView had set it.
     */
    private AdView adView;

    public BaAdmobBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        placementId = AdIds.getAdMobBannerUnitId(getContext());
        adView = new AdView(getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(placementId);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // The context must be an Activity or this cast throws; the width is the full screen width
        // in pixels.
        params.width = DisplayUtils.getDisplayMetrics((Activity) getContext()).widthPixels;
        // 50dp in pixels, e.g. 100 at density 2.0.
        params.height = DisplayUtils.dpToPx(getContext(), 50.0F);
        addView(adView, params);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "lq admob bannerad loaded");
                // Passes this view so a listener shared by several banners can tell which one
                // loaded.
                notifyLoaded(BaAdmobBannerView.this);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(TAG, "lq admob bannerad loaderror:" + errorCode);
                // The AdMob int error code becomes the error string, e.g. 3 gives "3".
                notifyError(String.valueOf(errorCode), BaAdmobBannerView.this);
            }
        });
    }

    @Override
    public void loadAd() {
        super.loadAd();
        Log.e(TAG, "lq admob BannerAd startloadad id: " + placementId);
        // An empty unit id reports an error at once and sends no request.
        if (placementId.equalsIgnoreCase("")) {
            notifyError("id is null", this);
        } else {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    protected void destroyView() {
        super.destroyView();
        // The null check lets destroyView run twice without harm; the AdView is released and
        // dropped.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
