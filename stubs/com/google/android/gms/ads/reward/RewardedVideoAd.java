// Stand-in for AdMob's rewarded video (not served): loads at once when it has an id, show plays through to the reward.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

/**
 * Nothing is fetched or played: an empty id fails with 3, else it loads; show at once fires
 * opened, started, rewarded, completed, closed.
 */
public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded, destroyed;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final String id, AdRequest request) {
        post(() -> {
            if (TextUtils.isEmpty(id)) {
                listener.onRewardedVideoAdFailedToLoad(3); // no fill
            } else {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        post(() -> {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewarded(new RewardItem());
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoAdClosed();
        });
    }

    public void destroy(Context context) {
        destroyed = true;
        loaded = false;
    }

    private void post(Runnable job) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) job.run();
        });
    }
}
