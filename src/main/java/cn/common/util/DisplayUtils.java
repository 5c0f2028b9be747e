/*
 * Converts dp values to pixels and reads an activity's display metrics.
 */
package cn.common.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 30dp at density 2.625 gives 78.75, so 79.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // The metrics of the activity's display (widthPixels is the screen width).
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the metrics object with the default display's size and density.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
