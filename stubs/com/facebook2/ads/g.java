// Stand-in for the Facebook Audience Network banner view (not served): a plain view showing "Ad".
package com.facebook2.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * No request is sent: an empty id reports no fill, any other id a loaded ad.
 */
public class g extends TextView implements a_2 {
    private final String id;
    private d_2 listener;
    private boolean destroyed;

    public g(Context context, String id, f size) {
        super(context);
        this.id = id;
        setText("Ad");
        setGravity(Gravity.CENTER);
    }

    public void setAdListener(d_2 listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            if (TextUtils.isEmpty(id)) listener.a(this, new c_2("No fill"));
            else listener.b(this);
        });
    }

    public void b() {
        destroyed = true;
    }
}
