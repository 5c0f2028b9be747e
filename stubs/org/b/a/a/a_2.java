// Stand-in for the billing client's per-activity checkout (not served); answers come on the main looper.
package org.b.a.a;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private s<ag> flow;
    private boolean stopped;

    a_2() {
    }

    public void b() {
        stopped = false;
    }

    public void d() {
        stopped = true;
    }

    public x c() {
        return new x(this);
    }

    // The purchase flow here is just its listener.
    public void a(s<ag> listener) {
        flow = listener;
    }

    public s<ag> e() {
        return flow;
    }

    public void b(final n.a_2 ready) {
        post(() -> ready.a(new h(this)));
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    void post(final Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!stopped) r.run();
        });
    }
}
