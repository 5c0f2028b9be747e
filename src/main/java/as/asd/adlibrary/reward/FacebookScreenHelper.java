/*
 * Adapts an ad object of type r from com.facebook2.ads to the AdBase contract, with an id taken
 * from AdIds. The listener maps the error callback to notifyFailed, b(ad) to notifyLoaded, b() to
 * notifyDisplayed and a() to notifyClosed. Clicks are only logged. loadAd, isAdLoaded and destroy
 * check for a destroyed instance.
 */
package as.asd.adlibrary.reward;

import android.content.Context;
import android.util.Log;

import ads.adlibrary.AdIds;

import com.facebook2.ads.r;
import com.facebook2.ads.t;

public class FacebookScreenHelper extends AdBase {
    static String TAG = "ScreenBaFacebookHelpr";

    private r rewardedAd;

    public FacebookScreenHelper(Context context) {
        super(context);
        rewardedAd = new r(context, AdIds.getUnusedAdUnitId(context));
        rewardedAd.a(new t() {
            @Override
            public void a(com.facebook2.ads.a_2 ad) {

            }

            @Override
            public void a(com.facebook2.ads.a_2 ad, com.facebook2.ads.c_2 facebookAdError) {
                // The failure is reported first. The message from facebookAdError.b() is then
                // logged.
                notifyFailed();
                Log.e(TAG, "Screenad Facebook Load error:" + facebookAdError.b());
            }

            @Override
            public void b() {
                notifyDisplayed();
            }

            @Override
            public void a() {
                notifyClosed();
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
        });
    }

    @Override
    public void loadAd() {
        Log.e(TAG, "lq facebook ScreenAd startLoadAd");
        // After destroy, loadAd does nothing instead of throwing.
        if (rewardedAd != null) {
            rewardedAd.a();
        }
    }

    @Override
    public boolean showAd() {
        // Must not be called after destroy, because rewardedAd is read here without a null
        // check.
        if (rewardedAd.d()) {
            Log.e(TAG, "lq facebook ScreenAd showAd");
            rewardedAd.b();
            return true;
        }
        return false;
    }

    @Override
    public boolean isAdLoaded() {
        // A destroyed helper reports that nothing is loaded.
        return rewardedAd != null ? rewardedAd.d() : false;
    }

    @Override
    public void destroy() {
        Log.e(TAG, "lq facebook ScreenAd destory");
        // The instance is released once and nulled, and loadAd and isAdLoaded check for that null.
        if (rewardedAd != null) {
            rewardedAd.c();
            rewardedAd = null;
        }
    }
}
