/*
 * Wraps a banner view of type g from com.facebook2.ads inside the BaBanBaseView container and
 * forwards its callbacks to the base class notify methods. initView builds the inner view with a
 * placement id from AdIds, sizes it, attaches it and registers the listener. loadAd then either
 * reports an empty id as an error or calls adView.a(). destroyView calls adView.b() and drops the
 * inner view. loadAd relies on initView having already set placementId and adView.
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

import com.facebook2.ads.d_2;
import com.facebook2.ads.f;
import com.facebook2.ads.g;

public class BaFacebookBannerView extends BaBanBaseView {

    static String TAG = "BaFacebookBannerView";

    private g adView;

    public BaFacebookBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        placementId = AdIds.getFacebookInterstitialPlacementId(getContext());
        adView = new g(getContext(), placementId, f.c);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // The width is the full display width in pixels, and the context is cast to Activity to
        // read it. The height is 50 dp converted to pixels, for example 150 px at density 3.
        params.width = DisplayUtils.getDisplayMetrics((Activity) getContext()).widthPixels;
        params.height = DisplayUtils.dpToPx(getContext(), 50.0F);
        addView(adView, params);
        adView.setAdListener(new d_2() {
            @Override
            public void a(com.facebook2.ads.a_2 ad) {
            }

            @Override
            public void a(com.facebook2.ads.a_2 ad, com.facebook2.ads.c_2 facebookAdError) {
                // The text from facebookAdError.b() is logged and then passed to notifyError
                // together with this view, so the owner learns which banner failed.
                Log.e(TAG, "lq facebook bannerad loaderror:" + facebookAdError.b());
                notifyError(facebookAdError.b(), BaFacebookBannerView.this);
            }

            @Override
            public void b(com.facebook2.ads.a_2 ad) {
                Log.e(TAG, "lq facebook bannerad loaded");
                notifyLoaded(BaFacebookBannerView.this);
            }

            @Override
            public void c(com.facebook2.ads.a_2 ad) {
                Log.e(TAG, "lq facebook bannerad clicked");
                notifyClicked(BaFacebookBannerView.this);
            }
        });
    }

    @Override
    public void loadAd() {
        super.loadAd();
        Log.e(TAG, "lq facebook BannerAd startloadad " + " id: " + AdIds.getFacebookInterstitialPlacementId(getContext()));
        // An empty placement id is reported as "id is null" instead of making a request.
        // placementId must not be null here.
        if (placementId.equalsIgnoreCase("")) {
            notifyError("id is null", this);
        } else {
            adView.a();
        }
    }

    @Override
    protected void destroyView() {
        super.destroyView();
        Log.e(TAG, "lq facebook BannerAd destoryViewAd");
        // The view is nulled after release, so a second destroyView skips the release.
        if (adView != null) {
            adView.b();
            adView = null;
        }
    }

    @Override
    public void setAdListener(BannerAdListener adListener) {
        super.setAdListener(adListener);
    }
}
