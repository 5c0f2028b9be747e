/*
 * Wraps an AdMob interstitial. The constructor reads the unit id once, creates the ad and attaches
 * a listener that turns AdMob load, failure and close callbacks into AdBase events. A caller runs
 * loadAd, waits for the loaded event or for isAdLoaded to turn true, then calls showAd; closing
 * the shown ad reports closed. After destroy, loadAd and showAd do nothing and isAdLoaded returns
 * false.
 */
package as.asd.adlibrary.screen;

import android.content.Context;
import android.util.Log;

import ads.adlibrary.AdIds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob interstitial, reporting loaded, failed and closed like FacebookInterstitialHelper.
 */
public class AdmobScreenHelper extends AdBase {

    static String TAG = "ScreenBaAdmobHelpr";
    private InterstitialAd interstitialAd;

    public AdmobScreenHelper(Context context) {
        super(context);
        // The id is read only here, so it stays fixed for this object's life.
        placementId = AdIds.getAdMobInterstitialUnitId(context);
        interstitialAd = new InterstitialAd(context);
        // Written in full: AdBase.AdListener hides the AdMob name here.
        interstitialAd.setAdUnitId(placementId);
        // Written in full: AdBase.AdListener hides the AdMob name here.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "Screenad Admob Load sucees");
                notifyLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(TAG, "Screenad Admob Load error:" + errorCode);
                notifyFailed();
            }

            @Override
            public void onAdClosed() {
                // Reported only for an ad that was shown and then closed.
                notifyClosed();
            }
        });
    }

    @Override
    public void loadAd() {
        Log.e(TAG, "lq admob ScreenAd startLoadAd");
        // An empty id calls notifyFailed synchronously, so the listener runs inside this loadAd
        // call.
        if (placementId.equalsIgnoreCase("")) {
            notifyFailed();
            return;
        }
        // Null once destroy has run; loadAd then sends nothing and no event follows.
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void showAd() {
        // Does nothing until an ad has loaded, so showing needs the loaded event or isAdLoaded
        // first.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            Log.e(TAG, "lq admob ScreenAd showAd");
            interstitialAd.show();
        }
    }

    @Override
    public boolean isAdLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public void destroy() {
        // An AdMob interstitial has no destroy; dropping it is enough.
        interstitialAd = null;
    }
}
