/*
 * Singleton that requests full-screen ads and shows the loaded one on demand. It uses Facebook
 * first when AdHelper.canShowAds allows, and AdMob otherwise or after a Facebook failure. Requests
 * are limited to one per ten minutes through a PrefStore timestamp written when a request starts.
 * canShow is set by a load and cleared by a show or a new request, so each load is shown at most
 * once unless weNeedLoadAd is true. Loaded and closed events are forwarded to the single
 * registered listener.
 */
package as.asd.adlibrary.screen;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

import ads.adlibrary.AdHelper;
import util.PrefStore;

public class ScreenAdManager implements AdBase.AdListener {
    private FacebookInterstitialHelper facebookScreenAd;
    private AdmobScreenHelper admobScreenAd;
    private AdBase currentAd;
    private AdBase.AdListener listener;
    private WeakReference<Context> contextRef;
    /**
     * When true, canShowAd skips the time check and showAd skips the canShow check.
     */
    private boolean weNeedLoadAd = false;
    private boolean canShow = false;
    /**
     * When true, canShowAd refuses new requests even after ten minutes have passed.
     */
    private boolean hasPendingRequest = false;

    private static class ScreenAdManagerHolder {
        private static ScreenAdManager instance = new ScreenAdManager();
    }

    public static ScreenAdManager getInstance() {
        return ScreenAdManagerHolder.instance;
    }

    public void resetFrequency(Context context) {
        clearShowTime(context);
    }

    private void clearShowTime(Context context) {
        // Writing 1 makes the elapsed time in canShowAd roughly the current epoch in milliseconds,
        // which is far above ten minutes, so the next request is allowed.
        PrefStore.put(context, "LAST_SCREENAD_SHOWTIME", 1L);
    }

    private void recordShowTime(Context context) {
        // A new request clears canShow until the next onAdLoaded sets it again.
        canShow = false;
        PrefStore.put(context, "LAST_SCREENAD_SHOWTIME", System.currentTimeMillis());
    }

    public void setListener(AdBase.AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(AdBase ad) {
        currentAd = ad;
        canShow = true;
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdClosed(AdBase ad) {
        if (listener != null) {
            listener.onAdClosed(ad);
        }
    }

    @Override
    public void onAdFailed(AdBase ad) {
        // Only a Facebook failure falls back to AdMob. An AdMob failure is neither retried nor
        // forwarded.
        if (ad instanceof FacebookInterstitialHelper) {
            loadAdmob();
        }
    }



    public void destroy() {
        if (admobScreenAd != null) {
            admobScreenAd.destroy();
            admobScreenAd = null;
        }
        if (facebookScreenAd != null) {
            facebookScreenAd.destroy();
            facebookScreenAd = null;
        }
        if (currentAd != null) {
            currentAd.destroy();
            currentAd = null;
        }
    }

    public void loadAd(Context context) {
        if (AdHelper.isAdRemoved(context)) {
            return;
        }
        // The timestamp is written before loading starts, so a request that fails still counts
        // toward the ten-minute wait.
        if (!hasAdReady() && canShowAd()) {
            recordShowTime(context);
            contextRef = new WeakReference<>(context);
            if (AdHelper.canShowAds(contextRef.get())) {
                loadFacebook();
            } else {
                loadAdmob();
            }
        }
    }

    private void loadAdmob() {
        if (contextRef != null && contextRef.get() != null) {
            Context context = contextRef.get();
            admobScreenAd = new AdmobScreenHelper(context);
            admobScreenAd.setListener(this);
            admobScreenAd.loadAd();
        }
    }

    private void loadFacebook() {
        if (contextRef != null && contextRef.get() != null) {
            Context context = contextRef.get();
            facebookScreenAd = new FacebookInterstitialHelper(context);
            facebookScreenAd.setListener(this);
            facebookScreenAd.loadAd();
        }
    }

    /**
     * Checks in order: a loaded Facebook ad, then AdMob, then currentAd, so an AdMob ad loaded
     * after a Facebook failure counts.
     */
    public boolean hasAdReady() {
        if (facebookScreenAd != null && facebookScreenAd.isAdLoaded()) {
            return true;
        } else if (admobScreenAd != null) {
            // Example: Facebook has failed and AdMob is still loading, so the result is false
            // without consulting currentAd.
            return admobScreenAd.isAdLoaded();
        } else if (currentAd != null) {
            return currentAd.isAdLoaded();
        }
        return false;
    }

    public void showAd() {
        Log.e("", "curBaseScreenAD " + currentAd + "  weNeedLoadAd  " + weNeedLoadAd + "  ");
        // currentAd is the helper that loaded most recently. When it is missing or not ready, the
        // call does nothing.
        if (currentAd != null && hasAdReady()) {
            if (weNeedLoadAd) {
                currentAd.showAd();
            } else {
                if (canShow) {
                    Log.e("", "curBaseScreenAD " + currentAd + "  weNeedLoadAd  " + weNeedLoadAd + "  start show ad");
                    // canShow is cleared before showing, so a second showAd for the same load does
                    // nothing.
                    canShow = false;
                    currentAd.showAd();
                }
            }
        }
    }


    // a new request is allowed at most once every ten minutes
    private boolean canShowAd() {
        if (weNeedLoadAd) {
            return true;
        }
        if (contextRef != null && contextRef.get() != null) {
            Context context = contextRef.get();
            // Example: a request at time T and a current time of T + 300,000 ms give 300,000,
            // which is not above 600,000, so this returns false. With the stored default of 1 the
            // test passes.
            return (System.currentTimeMillis() - PrefStore.get(context, "LAST_SCREENAD_SHOWTIME", 1L) > 10 * 60 * 1000) && !hasPendingRequest;
        }
        // The first loadAd calls this before contextRef is set, so that call always gets true
        // here.
        return true;
    }
}
