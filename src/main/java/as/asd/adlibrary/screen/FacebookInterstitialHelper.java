/*
 * Adapts an ad object of type i from com.facebook2.ads to the AdBase contract, keyed by the
 * Facebook interstitial placement id from AdIds. The listener maps the error callback to
 * notifyFailed, b(ad) to notifyLoaded and e(ad) to notifyClosed. The c and d callbacks only log.
 * ScreenAdManager answers a failure from this class by loading AdMob. Each public method checks
 * whether interstitialAd has been destroyed, so calls after destroy do nothing beyond the empty-id
 * check in loadAd.
 */
package as.asd.adlibrary.screen;

import android.content.Context;
import android.util.Log;

import ads.adlibrary.AdIds;

import com.facebook2.ads.i;
import com.facebook2.ads.l;

public class FacebookInterstitialHelper extends AdBase {

    static String TAG = "ScreenBaFacebookHelpr";
    private i interstitialAd;

    public FacebookInterstitialHelper(Context context) {
        super(context);

        placementId = AdIds.getFacebookInterstitialPlacementId(context);
        interstitialAd = new i(context, placementId);
        interstitialAd.a(new l() {
            @Override
            public void a(com.facebook2.ads.a_2 ad) {
            }

            @Override
            public void a(com.facebook2.ads.a_2 ad, com.facebook2.ads.c_2 facebookAdError) {
                notifyFailed();
                Log.e(TAG, "Screenad Facebook Load error:" + facebookAdError.b());
            }

            @Override
            public void b(com.facebook2.ads.a_2 ad) {
                Log.e(TAG, "Screenad Facebook Load sucees");
                notifyLoaded();
            }

            @Override
            public void c(com.facebook2.ads.a_2 ad) {
                Log.e(TAG, "Screenad Facebook Load clicked");
            }

            @Override
            public void d(com.facebook2.ads.a_2 ad) {
                Log.e(TAG, "Screenad Facebook Load show");
            }

            @Override
            public void e(com.facebook2.ads.a_2 ad) {
                notifyClosed();

            }
        });
    }

    @Override
    public void loadAd() {
        Log.e(TAG, "lq facebook ScreenAd startLoadAd");
        // An empty id is failed at once through notifyFailed without calling interstitialAd.a(),
        // so a fallback can start right away.
        if (placementId.equalsIgnoreCase("")) {
            notifyFailed();
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.a();
        }
    }

    @Override
    public void showAd() {
        // The ad is shown only when c() returns true, which is the same test isAdLoaded uses.
        // Otherwise the call does nothing, and the void return gives the caller no sign of that.
        if (interstitialAd != null && interstitialAd.c()) {
            Log.e(TAG, "lq facebook ScreenAd showAd");
            interstitialAd.d();
        }

    }

    @Override
    public boolean isAdLoaded() {
        return interstitialAd != null ? interstitialAd.c() : false;
    }

    @Override
    public void destroy() {
        Log.e(TAG, "lq facebook ScreenAd destory");
        if (interstitialAd != null) {
            interstitialAd.b();
            interstitialAd = null;
        }
    }
}
