/*
 * Maps the running app's package name to ad-network id strings, with one static lookup per ad
 * format: Facebook native and interstitial placements, and AdMob banner, interstitial and native
 * units. Each lookup compares context.getPackageName() against the AppPackages constants in an
 * if/else chain and returns the string of the first branch that matches, or "" when none does. The
 * methods share no state and need no call order. The numeric suffix of a returned id follows the
 * same app in all five lookups; for example, _9 is the Misafen Paris entry wherever an id is
 * returned for it.
 */
package ads.adlibrary;

import android.content.Context;

/**
 * Ad placement and unit ids for the app that is running, picked by its package name.
 * An empty string means there is no id for that app.
 */
public class AdIds {

    /**
     * Has a branch for all 16 AppPackages entries, so each listed app gets a non-empty placement
     * id here, and only some other package name falls through to the final "".
     */
    public static String getFacebookNativePlacementId(Context context){

        // getPackageName() is read again for each test and compared with equalsIgnoreCase, so a
        // package name such as "COM.MISAFEN.FILTERPARIS" still matches packageMisafenParis and
        // yields the _9 id; a null context throws NullPointerException here before any test runs.
        if (context.getPackageName().equalsIgnoreCase(AppPackages.packageRealCameraFuncy))
            return  "YOUR_FB_NATIVE_PLACEMENT_ID_1";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageParisEditor))
            return  "YOUR_FB_NATIVE_PLACEMENT_ID_2";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageHdCamera))
            return   "YOUR_FB_NATIVE_PLACEMENT_ID_3";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageKdakFilter))
            return  "YOUR_FB_NATIVE_PLACEMENT_ID_4";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packagePinkLeak))
            return "YOUR_FB_NATIVE_PLACEMENT_ID_5";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packagePinkLightFilter))
            return "YOUR_FB_NATIVE_PLACEMENT_ID_6";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageVideoDownloader))
            return  "YOUR_FB_NATIVE_PLACEMENT_ID_7";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageLomoFilter))
            return  "YOUR_FB_NATIVE_PLACEMENT_ID_8";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageMisafenParis))
            return   "YOUR_FB_NATIVE_PLACEMENT_ID_9";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageMarrsGreen))
            return   "YOUR_FB_NATIVE_PLACEMENT_ID_10";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageBabyPics))
            return   "YOUR_FB_NATIVE_PLACEMENT_ID_11";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageGirlStory))
            return  "YOUR_FB_NATIVE_PLACEMENT_ID_12";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageLightPink))
            return  "YOUR_FB_NATIVE_PLACEMENT_ID_13";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageNewAnalog))
            return   "YOUR_FB_NATIVE_PLACEMENT_ID_14";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageOilPaint))
            return  "YOUR_FB_NATIVE_PLACEMENT_ID_15";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageUselfie))
            return  "YOUR_FB_NATIVE_PLACEMENT_ID_16";


        // Reached only when no branch matched; the result is "" rather than null, so callers can
        // use string methods on it without a null check.
        return "";
    }

    /**
     * Has branches for 14 apps: packageHdCamera and packageVideoDownloader have none, so both get
     * "" here even though getFacebookNativePlacementId gives them an id.
     */
    public static String getFacebookInterstitialPlacementId(Context context){

        // Example: for packageHdCamera every one of the 14 tests is false, control leaves the
        // chain, and the method returns the final "".
        if (context.getPackageName().equalsIgnoreCase(AppPackages.packageRealCameraFuncy))
            return  "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_1";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageParisEditor))
            return  "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_2";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageKdakFilter))
            return  "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_4";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packagePinkLeak))
            return "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_5";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packagePinkLightFilter))
            return "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_6";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageLomoFilter))
            return  "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_8";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageMisafenParis))
            return   "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_9";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageMarrsGreen))
            return   "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_10";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageBabyPics))
            return   "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_11";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageGirlStory))
            return   "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_12";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageLightPink))
            return   "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_13";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageNewAnalog))
            return   "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_14";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageOilPaint))
            return  "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_15";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageUselfie))
            return  "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_16";


        return "";
    }


    /**
     * Covers the same 16 apps in the same order as getFacebookNativePlacementId, so each listed
     * app gets a banner unit id; for example, packageLomoFilter matches the eighth test and yields
     * the _8 unit.
     */
    public static String getAdMobBannerUnitId(Context context){

        // As in the other lookups, the test is case-insensitive and the first true branch returns,
        // so the later branches are not evaluated once a package matches.
        if (context.getPackageName().equalsIgnoreCase(AppPackages.packageRealCameraFuncy))
            return  "YOUR_ADMOB_BANNER_UNIT_ID_1";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageParisEditor))
            return  "YOUR_ADMOB_BANNER_UNIT_ID_2";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageHdCamera))
            return   "YOUR_ADMOB_BANNER_UNIT_ID_3";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageKdakFilter))
            return  "YOUR_ADMOB_BANNER_UNIT_ID_4";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packagePinkLeak))
            return "YOUR_ADMOB_BANNER_UNIT_ID_5";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packagePinkLightFilter))
            return "YOUR_ADMOB_BANNER_UNIT_ID_6";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageVideoDownloader))
            return  "YOUR_ADMOB_BANNER_UNIT_ID_7";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageLomoFilter))
            return  "YOUR_ADMOB_BANNER_UNIT_ID_8";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageMisafenParis))
            return   "YOUR_ADMOB_BANNER_UNIT_ID_9";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageMarrsGreen))
            return   "YOUR_ADMOB_BANNER_UNIT_ID_10";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageBabyPics))
            return   "YOUR_ADMOB_BANNER_UNIT_ID_11";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageGirlStory))
            return   "YOUR_ADMOB_BANNER_UNIT_ID_12";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageLightPink))
            return   "YOUR_ADMOB_BANNER_UNIT_ID_13";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageNewAnalog))
            return   "YOUR_ADMOB_BANNER_UNIT_ID_14";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageOilPaint))
            return  "YOUR_ADMOB_BANNER_UNIT_ID_15";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageUselfie))
            return  "YOUR_ADMOB_BANNER_UNIT_ID_16";


        // Only a package name that matches none of the 16 constants gets this empty id.
        return "";
    }

    /**
     * Like getFacebookInterstitialPlacementId, this chain has no branch for packageHdCamera or
     * packageVideoDownloader, so both apps get "" from the final return.
     */
    public static String getAdMobInterstitialUnitId(Context context){

        // Example: packageUselfie fails the first 13 tests and matches the last one, so it returns
        // the _16 unit id.
        if (context.getPackageName().equalsIgnoreCase(AppPackages.packageRealCameraFuncy))
            return  "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_1";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageParisEditor))
            return  "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_2";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageKdakFilter))
            return  "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_4";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packagePinkLeak))
            return "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_5";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packagePinkLightFilter))
            return "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_6";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageLomoFilter))
            return  "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_8";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageMisafenParis))
            return   "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_9";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageMarrsGreen))
            return   "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_10";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageBabyPics))
            return   "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_11";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageGirlStory))
            return   "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_12";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageLightPink))
            return   "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_13";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageNewAnalog))
            return   "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_14";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageOilPaint))
            return  "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_15";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageUselfie))
            return  "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_16";


        return "";
    }

    /**
     * Returns a non-empty native unit for eight apps only: the Kdak, real camera, Paris editor,
     * pink light, Misafen, Marrs green, oil paint and Uselfie packages. The pink leak, Lomo, baby
     * pics, girl story, light pink and new analog branches return "" explicitly, and
     * packageHdCamera and packageVideoDownloader have no branch and reach the final "".
     */
    public static String getAdMobNativeUnitId(Context context){

        // packageKdakFilter is tested first, and the chain stops at the first true test, so order
        // decides the result when a package appears in more than one branch; here the Kdak app
        // gets the _4 unit id.
        if (context.getPackageName().equalsIgnoreCase(AppPackages.packageKdakFilter))
            return  "YOUR_ADMOB_NATIVE_UNIT_ID_4";
        else if (context.getPackageName().equalsIgnoreCase(AppPackages.packageRealCameraFuncy))
            return  "YOUR_ADMOB_NATIVE_UNIT_ID_1";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageParisEditor))
            return  "YOUR_ADMOB_NATIVE_UNIT_ID_2";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageKdakFilter))
            return  "";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packagePinkLeak))
            return "";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packagePinkLightFilter))
            return "YOUR_ADMOB_NATIVE_UNIT_ID_6";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageLomoFilter))
            return  "";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageMisafenParis))
            return   "YOUR_ADMOB_NATIVE_UNIT_ID_9";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageMarrsGreen))
            return   "YOUR_ADMOB_NATIVE_UNIT_ID_10";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageBabyPics))
            return   "";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageGirlStory))
            return   "";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageLightPink))
            return   "";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageNewAnalog))
            return   "";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageOilPaint))
            return  "YOUR_ADMOB_NATIVE_UNIT_ID_15";
        else if(context.getPackageName().equalsIgnoreCase(AppPackages.packageUselfie))
            return  "YOUR_ADMOB_NATIVE_UNIT_ID_16";


        // Reached by any package without a branch, including packageHdCamera and
        // packageVideoDownloader, and by any package name outside AppPackages.
        return "";
    }

    /**
     * Ignores its context and returns "" for every app, so it never yields a non-empty unit id.
     */
    public static String getUnusedAdUnitId(Context context){
        return  "";
    }
}
