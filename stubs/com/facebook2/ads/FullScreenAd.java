// Stand-in for what the Facebook Audience Network interstitial and rewarded ads share (not served): a load answers at once.
package com.facebook2.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

abstract class FullScreenAd implements a_2 {
    private final String id;
    boolean loaded, destroyed;

    FullScreenAd(String id) {
        this.id = id;
    }

    void load(final d_2 listener) {
        post(() -> {
            if (TextUtils.isEmpty(id)) {
                listener.a(this, new c_2("No fill"));
            } else {
                // Any non-empty id loads in this stub; a real Audience Network load asks its
                // server and can fail with a valid id.
                loaded = true;
                listener.b(this);
            }
        });
    }

    // Returns false when nothing is loaded; a shown ad is used up.
    boolean use() {
        boolean was = loaded;
        loaded = false;
        return was;
    }

    void destroy() {
        destroyed = true;
        loaded = false;
    }

    void post(Runnable job) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) job.run();
        });
    }
}
