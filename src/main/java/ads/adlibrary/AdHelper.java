/*
 * Static ad-gating helpers: setAdRemoved writes an ADHASREMOVED preference, isAdRemoved answers
 * from PurchaseStore.isAllUnlocked instead of that preference, and canShowAds returns true for
 * every context.
 */
package ads.adlibrary;

import android.content.Context;

import as.asd.adlibrary.purchase.PurchaseStore;
import util.PrefStore;

public class AdHelper {

    static String tag = "AppHelpr";

    public static void setAdRemoved(Context context, boolean removed){
        PrefStore.put(context,"ADHASREMOVED",removed);
    }

    public  static boolean isAdRemoved(Context context){
        return  PurchaseStore.isAllUnlocked(context);
    }

    public static boolean canShowAds(Context context){
        return  true;
    }
}
