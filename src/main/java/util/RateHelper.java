package util;

import android.app.Activity;

public class RateHelper {
    // The store page of this app, for rating.
    public static void openStore(Activity activity) {
        // Uses this app's package name, with the web store as fallback.
        MarketHelper.openApp(activity.getPackageName(), activity);
    }
}
