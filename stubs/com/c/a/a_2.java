// Stand-in for BlurView's RenderScript blur algorithm (shrunk name, not served): nothing is blurred.
package com.c.a;

import android.content.Context;

public class a_2 {
    public a_2(Context context) {
    }
}
