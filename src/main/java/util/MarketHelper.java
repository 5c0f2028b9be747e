package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a store page: a package name goes to the market app (the web store when there is none),
 * an http(s) address is opened as is.
 */
public class MarketHelper {
    public static void openApp(String pkgOrUrl, Activity activity) {
        boolean isUrl = pkgOrUrl.startsWith("http");
        try {
            activity.startActivity(view(isUrl ? pkgOrUrl : "market://details?id=" + pkgOrUrl));
        } catch (ActivityNotFoundException e) {
            // An address with no app to open it is dropped silently. Only a package falls back to
            // the web store, and a failure there reaches the caller.
            if (!isUrl) {
                activity.startActivity(view("https://play.google.com/store/apps/details?id=" + pkgOrUrl));
            }
        }
    }

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
