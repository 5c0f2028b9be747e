/*
 * Every typed put and get goes to the same private preferences file; the overload picks the type,
 * so a key should stay with one type.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small typed access to the app's one SharedPreferences file.
 */
public class PrefStore {
    private static final String FILE = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, boolean value) {
        // apply changes the in-memory copy at once and saves in the background, so a following get
        // already sees the value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void put(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * A missing key gives defValue; a key stored as another type throws ClassCastException.
     */
    public static boolean get(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static long get(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static String get(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
