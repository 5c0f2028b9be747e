// Stand-in for the Facebook Audience Network interstitial (not served): loads at once, show reports shown then dismissed.
package com.facebook2.ads;

import android.content.Context;

public class i extends FullScreenAd {
    private l listener;

    public i(Context context, String id) {
        super(id);
    }

    public void a(l listener) {
        this.listener = listener;
    }

    public void a() {
        load(listener);
    }

    public boolean c() {
        return loaded;
    }

    public void d() {
        if (use()) {
            post(() -> {
                listener.d(this);
                listener.e(this);
            });
        }
    }

    public void b() {
        destroy();
    }
}
