// Stand-in for AdMob's banner view (not served): a plain view showing "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The size is ignored and nothing is requested: an empty unit id fails with 3, any other loads.
 */
public class AdView extends TextView {
    private String id;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String id) {
        this.id = id;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            if (TextUtils.isEmpty(id)) listener.onAdFailedToLoad(3); // no fill
            else listener.onAdLoaded();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
