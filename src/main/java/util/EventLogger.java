/*
 * Logs one event at info level as category, action and label joined by " | ".
 */
package util;

import android.util.Log;

public class EventLogger {
    private static final String TAG = "EventLogger";

    public static void logEvent(String category, String action, String label) {
        Log.i(TAG, category + " | " + action + " | " + label);
    }
}
