// Stand-in for the Facebook Audience Network rewarded ad (not served): loads at once, show reports shown then closed.
package com.facebook2.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class r implements a_2 {
    private final String id;
    private t listener;
    private boolean loaded, destroyed;

    public r(Context context, String id) {
        this.id = id;
    }

    public void a(t listener) {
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

    public boolean d() {
        return loaded;
    }

    public void b() {
        if (!loaded) return;
        loaded = false;
        post(() -> {
            listener.b();
            listener.a();
        });
    }

    public void c() {
        destroyed = true;
        loaded = false;
    }

    private void post(Runnable job) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) job.run();
        });
    }
}
