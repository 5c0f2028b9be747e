/*
 * Adapts the Google Mobile Ads rewarded-video object to the AdBase contract. The constructor takes
 * a unit id from AdIds and registers a listener. loadAd sends a plain AdRequest, showAd plays the
 * video only once it has loaded, and destroy releases the object along with the context. The
 * loaded, failed-to-load and completed events go to notifyLoaded, notifyFailed and notifyClosed.
 * The other callbacks, including onRewarded, do nothing. After destroy, rewardedAd is null, so
 * loadAd, showAd and isAdLoaded must not be called.
 */
package as.asd.adlibrary.reward;

import android.content.Context;
import android.util.Log;

import ads.adlibrary.AdIds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdmobRewardHelper extends AdBase {
    static String TAG = "AdwardAdAdmobHelpr";

    private RewardedVideoAd rewardedAd;
    private String adUnitId = "";

    public AdmobRewardHelper(Context context) {
        super(context);
        adUnitId = AdIds.getAdMobNativeUnitId(context);
        rewardedAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(TAG, "lq admob AdwardAd onAdLoaded");
                notifyLoaded();

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // The integer is the SDK's load error code and is only logged. Every failure is
                // reported the same way.
                Log.e(TAG, "lq admob AdwardAd load failed :" + String.valueOf(i));
                notifyFailed();
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.e(TAG, "lq admob AdwardAd watchad finish:");
                // Finishing the video is what gets reported as closed. Closing early reaches
                // onRewardedVideoAdClosed, which sends nothing.
                notifyClosed();

            }
        });
    }

    @Override
    public void loadAd() {
        Log.e(TAG, "lq admob AdwardAd startLoadAd");
        AdRequest.Builder builder = new AdRequest.Builder();
        rewardedAd.loadAd(adUnitId,builder.build());
    }

    @Override
    public boolean showAd() {
        // Nothing is shown when no ad has loaded, and false tells the caller to load first.
        if (rewardedAd.isLoaded()) {
            Log.e(TAG, "lq admob AdwardAd showAd");
            rewardedAd.show();
            return true;
        }
        return false;
    }

    @Override
    public boolean isAdLoaded() {
        return rewardedAd.isLoaded();
    }

    @Override
    public void destroy() {
        // Both the ad and the context are dropped. The null check turns a second destroy into a
        // no-op.
        if (rewardedAd != null) {
            rewardedAd.destroy(context);
            rewardedAd = null;
            context = null;
        }
    }
}
