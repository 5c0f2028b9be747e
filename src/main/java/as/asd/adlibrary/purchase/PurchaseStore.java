/*
 * Keeps unlock flags, a reward-watch time and cached price strings in PrefStore under fixed keys.
 * An item counts as unlocked if its own flag is set, or if isAllUnlocked is true. isAllUnlocked is
 * true when the "alllock" flag is set or a reward was watched within the last 24 hours.
 */
package as.asd.adlibrary.purchase;

import android.content.Context;

import util.PrefStore;

public class PurchaseStore {
    public static void setAllLockUnlocked(Context context, boolean unlocked) {
        PrefStore.put(context, "alllock", unlocked);
    }

    public static boolean isAllUnlocked(Context context) {
        return PrefStore.get(context, "alllock", false) || isLightLeakRewardActive(context);
    }


    public static void setFilterLockUnlocked(Context context, boolean unlocked) {
        PrefStore.put(context, "filterlock", unlocked);
    }

    public static boolean isFilterUnlocked(Context context) {
        return PrefStore.get(context, "filterlock", false) || isAllUnlocked(context);

    }

    public static void setColorEffectUnlocked(Context context, boolean unlocked) {
        PrefStore.put(context, "coloreffectlock", unlocked);
    }

    public static boolean isColorEffectUnlocked(Context context) {
        return PrefStore.get(context, "coloreffectlock", false) || isAllUnlocked(context);

    }

    public static void setLightLeakRewardTime(Context context) {
        PrefStore.put(context, "LightleakAdwardVideoWatchTime", System.currentTimeMillis());
    }

    /**
     * The window is 24 * 60 * 60 * 1000 = 86,400,000 ms. With no stored time the default is 0, so
     * the difference is the whole current epoch time and the result is false. A stored time later
     * than now gives a negative difference, which counts as active.
     */
    public static boolean isLightLeakRewardActive(Context context) {
        return System.currentTimeMillis() - PrefStore.get(context, "LightleakAdwardVideoWatchTime", 0L)
                < 24 * 60 * 60 * 1000;
    }

    /**
     * The price argument is returned as a fallback when no price has been cached.
     */
    public static String getAllLockPrice(Context context, String price) {
        return PrefStore.get(context, "alllockprice", price);
    }

    public static void setAllLockPrice(Context context, String price) {
        PrefStore.put(context, "alllockprice", price);
    }

    public static String getFilterPrice(Context context, String price) {
        return PrefStore.get(context, "filterlockprice", price);
    }

    public static void setFilterPrice(Context context, String price) {
        PrefStore.put(context, "filterlockprice", price);
    }


    public static String getColorEffectPrice(Context context, String price) {
        return PrefStore.get(context, "coloreffectlockprice", price);
    }

    public static void setColorEffectPrice(Context context, String price) {
        PrefStore.put(context, "coloreffectlockprice", price);
    }
}
