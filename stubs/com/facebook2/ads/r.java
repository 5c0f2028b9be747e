// Stand-in for the Facebook Audience Network rewarded ad (not served): loads at once, show reports shown then closed.
package com.facebook2.ads;

import android.content.Context;

public class r extends FullScreenAd {
    private t listener;

    public r(Context context, String id) {
        super(id);
    }

    public void a(t listener) {
        this.listener = listener;
    }

    public void a() {
        load(listener);
    }

    public boolean d() {
        return loaded;
    }

    public void b() {
        if (use()) {
            post(() -> {
                listener.b();
                listener.a();
            });
        }
    }

    public void c() {
        destroy();
    }
}
