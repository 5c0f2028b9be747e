/*
 * Singleton that loads rewarded ads from AdMob first and falls back to the Facebook helper. It
 * forwards loaded and clicked events to one outside listener. loadAd does nothing when ads are
 * removed or an ad is already loaded; otherwise it stores the context weakly and starts AdMob. An
 * AdMob failure calls loadFacebook with the same stored context. showAd prefers a loaded AdMob ad
 * over a loaded Facebook one. Closed and failed events are not forwarded.
 */
package as.asd.adlibrary.reward;

import android.content.Context;

import java.lang.ref.WeakReference;

import ads.adlibrary.AdHelper;
import util.EventLogger;

public class RewardAdManager implements AdBase.AdListener {
    private FacebookScreenHelper facebookAd;
    private AdmobRewardHelper admobAd;
    private AdBase currentAd;
    private AdBase.AdListener listener;
    private WeakReference<Context> contextRef;
    /**
     * showAd sets this to true when it finds a ready ad, and loadAd sets it back to false when it
     * starts a new request.
     */
    private boolean showStarted = false;

    private static class RewardAdManagerHolder {

        private static RewardAdManager instance = new RewardAdManager();
    }

    public static RewardAdManager getInstance() {

        return RewardAdManagerHolder.instance;
    }

    public void init(Context context) {
    }

    public void setListener(AdBase.AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(AdBase ad) {
        // currentAd is updated on every load, from either network. Only AdMob loads also send an
        // analytics event.
        currentAd = ad;
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
        if (ad instanceof AdmobRewardHelper) {//admob请求成功
            EventLogger.logEvent("解锁全部New","激励广告","load成功admob");
        }
    }

    @Override
    public void onAdClosed(AdBase ad) {
    }

    @Override
    public void onAdFailed(AdBase ad) {
        // Only AdMob failures move on to Facebook. A Facebook failure ends the attempt until
        // loadAd is called again.
        if (ad instanceof AdmobRewardHelper) {//admob请求广告失败
            loadFacebook();
        }
    }

    @Override
    public void onAdClicked(AdBase ad) {
        if (listener != null) {
            listener.onAdClicked(ad);
        }
    }

    public void destroy() {
        if (admobAd != null) {
            admobAd.destroy();
            admobAd = null;
        }
        if (facebookAd != null) {
            facebookAd.destroy();
            facebookAd = null;
        }
        // currentAd usually refers to one of the helpers above, which are already destroyed. Their
        // null checks make this second call find no ad to release.
        if (currentAd != null) {
            currentAd.destroy();
            currentAd = null;
        }
    }

    public void loadAd(Context context) {
        if (AdHelper.isAdRemoved(context)) {
            return;
        }
        // An ad already loaded from either network is kept rather than replaced.
        if (!hasAdReady()) {
            showStarted = false;
            contextRef = new WeakReference<>(context);
            loadAdmob();
        }
    }

    private void loadAdmob() {
        // If the context has been collected, no request starts and no event is logged.
        if (contextRef != null && contextRef.get() != null) {
            EventLogger.logEvent("解锁全部New","激励广告","开始请求admob");
            Context context = contextRef.get();
            admobAd = new AdmobRewardHelper(context);
            admobAd.setListener(this);
            admobAd.loadAd();
        }
    }

    private void loadFacebook() {
        if (contextRef != null && contextRef.get() != null) {
            Context context = contextRef.get();
            facebookAd = new FacebookScreenHelper(context);
            facebookAd.setListener(this);
            facebookAd.loadAd();
        }
    }

    public boolean hasAdReady() {
        return (admobAd != null && admobAd.isAdLoaded()) || (facebookAd != null && facebookAd.isAdLoaded());

    }

    public boolean showAd() {
        // Example: if both networks have loaded, AdMob is shown; if only Facebook has loaded,
        // Facebook is shown. The result is the helper's showAd value, or false when neither is
        // ready.
        if (admobAd != null && admobAd.isAdLoaded()) {
            showStarted = true;
            EventLogger.logEvent("解锁全部New","激励广告","开始播放admob");
            return admobAd.showAd();
        } else if (facebookAd != null && facebookAd.isAdLoaded()) {
            showStarted = true;
            EventLogger.logEvent("解锁全部New","激励广告","开始播放facebook");
            return facebookAd.showAd();
        }
        return false;
    }
}
