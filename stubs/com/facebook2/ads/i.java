// Stand-in for the Facebook Audience Network interstitial (not served): loads at once, show reports shown then dismissed.
package com.facebook2.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class i implements a_2 {
    private final String id;
    private l listener;
    private boolean loaded, destroyed;

    public i(Context context, String id) {
        this.id = id;
    }

    public void a(l listener) {
        this.listener = listener;
    }

    public void a() {
        post(() -> {
            if (TextUtils.isEmpty(id)) {
                listener.a(this, new c_2("No fill"));
            } else {
                loaded = true;
                listener.b(this);
            }
        });
    }

    public boolean c() {
        return loaded;
    }

    public void d() {
        if (!loaded) return;
        loaded = false;
        post(() -> {
            listener.d(this);
            listener.e(this);
        });
    }

    public void b() {
        destroyed = true;
        loaded = false;
    }

    private void post(Runnable job) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) job.run();
        });
    }
}
