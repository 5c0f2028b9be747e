// Stand-in for an ad kit's rate prompt (not served): does nothing visible.
package com.appsflyer.adx.custom.utils;

import android.app.Activity;

public class AppUtils {
    public static void showRate(Activity activity) {
    }
}
