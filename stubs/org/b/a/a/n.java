// Stand-in for the billing client's checkout factory (not served).
package org.b.a.a;

import android.app.Activity;

public class n {
    public interface a_2 {
        void a(h requests);
    }

    public static org.b.a.a.a_2 a(Activity activity, f billing) {
        return new org.b.a.a.a_2();
    }
}
