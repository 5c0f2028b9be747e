// Stand-in for the job dispatcher's driver (not served).
package com.firebase.jobdispatcher;

import android.content.Context;

public class g {
    final Context context;

    public g(Context context) {
        this.context = context;
    }
}
