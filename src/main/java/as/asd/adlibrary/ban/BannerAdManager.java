/*
 * Process-wide manager that loads one banner at a time and places it in a container. It starts
 * with Facebook when AdHelper.canShowAds allows, otherwise with AdMob, and falls back to AdMob
 * after a Facebook error. loadAd throttles requests through a timestamp in PrefStore, tears down
 * older banners and starts a load. The manager is each banner's listener: onBannerLoaded records
 * the time, keeps the banner as currentBanner and attaches it to the last container passed to
 * showBanner. The context and the container are held through weak references.
 */
package as.asd.adlibrary.ban;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import cn.common.util.DisplayUtils;

import java.lang.ref.WeakReference;

import ads.adlibrary.AdHelper;
import util.PrefStore;

public class BannerAdManager implements BannerAdListener {
    private BaAdmobBannerView admobBanner;
    private BaFacebookBannerView facebookBanner;
    private BaBanBaseView currentBanner;
    /**
     * This is the last container given to showBanner. onBannerLoaded attaches a banner here when
     * the banner arrives after showBanner was called.
     */
    private WeakReference<ViewGroup> containerRef;
    /**
     * loadAd sets this before throttling. shouldShowBanner reads the stored timestamp through it.
     */
    private WeakReference<Context> contextRef;

    private BannerAdManager() {

    }

    private static class BannerAdManagerHolder {
        /**
         * Holder idiom: the instance is created the first time getInstance touches this class.
         */
        private static BannerAdManager instance = new BannerAdManager();
    }

    public static BannerAdManager getInstance() {
        return BannerAdManagerHolder.instance;
    }

    private void loadAdmobBanner(Context context) {
        // Any Exception or Error during construction or loading is caught and dropped, so no
        // fallback follows from it.
        try {
            admobBanner = new BaAdmobBannerView(context, null);
            admobBanner.setAdListener(this);
            admobBanner.loadAd();
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    private void loadFacebookBanner(Context context) {

        try {
            facebookBanner = new BaFacebookBannerView(context, null);
            facebookBanner.setAdListener(this);
            facebookBanner.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    private void clearShowTime(Context context) {
        // The value 1 matches the default that shouldShowBanner reads. After clearing, the elapsed
        // time is about the current epoch in milliseconds, so the next check passes.
        PrefStore.put(context, "LAST_BANNERAD_SHOWTIME", 1L);
    }

    private void recordShowTime(Context context) {
        PrefStore.put(context, "LAST_BANNERAD_SHOWTIME", System.currentTimeMillis());
    }

    // a new banner is requested at most once a minute
    private boolean shouldShowBanner() {
        if (contextRef != null && contextRef.get() != null) {
            Context context = contextRef.get();
            // Example: a last show at 1,000,000 ms and a current time of 1,050,000 ms give 50,000,
            // which is not above 60,000, so this returns false. With nothing stored, the default
            // of 1 makes the gap huge and it returns true.
            return (System.currentTimeMillis() - PrefStore.get(context, "LAST_BANNERAD_SHOWTIME", 1L) > 1 * 60 * 1000);
        }
        // Without a live context the timestamp cannot be read, so loading is allowed.
        return true;
    }

    public void resetShowTime(Context context) {
        clearShowTime(context);
    }

    public void showBanner(final ViewGroup container) {
        try {
            // The container is remembered even when no banner is ready, so that a later
            // onBannerLoaded can fill it.
            containerRef = new WeakReference<ViewGroup>(container);
            if (currentBanner != null && containerRef.get() != null) {
                final ViewGroup target = containerRef.get();
                // Any earlier children are cleared so the container holds only the current banner.
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.width = DisplayUtils.getDisplayMetrics((Activity) target.getContext()).widthPixels;
                params.height = DisplayUtils.dpToPx(target.getContext(), 50.0F);
                // A banner still shown in another screen's container is moved from there.
                if (currentBanner.getParent() != null) {
                    ((ViewGroup) currentBanner.getParent()).removeView(currentBanner);
                }
                target.addView(currentBanner, params);
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    @Override
    public void onBannerLoaded(BaBanBaseView banner) {
        // The throttle time is written on a successful load, not on the request, so failed loads
        // do not start the one-minute wait.
        recordShowTime(banner.getContext());
        currentBanner = banner;
        if (containerRef != null && containerRef.get() != null) {
            showBanner(containerRef.get());
        }
    }

    @Override
    public void onBannerError(String error, BaBanBaseView banner) {
        // Only a Facebook error leads to AdMob. An AdMob error ends the chain, which keeps the two
        // networks from calling each other in a loop.
        if (banner instanceof BaFacebookBannerView) {
            loadAdmobBanner(banner.getContext());
        }
    }

    @Override
    public void onBannerClicked(BaBanBaseView banner) {

    }

    @Override
    public void onBannerClosed(BaBanBaseView banner) {

    }

    @Override
    public void onBannerFailed(final BaBanBaseView banner) {
        // The retry runs after 2000 ms. The throttle is cleared first so that loadAd is not
        // blocked by the one-minute check. new Handler() posts to the Looper of the thread that
        // calls this method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (banner.getContext() != null) {
                    clearShowTime(banner.getContext());
                    loadAd(banner.getContext());
                }
            }
        }, 2000);
    }

    public void destroy() {
        try {
            // currentBanner normally refers to one of the two fields below. Each view is removed
            // from its parent before destroyView and then dropped.
            if (currentBanner != null) {
                ViewGroup parent = (ViewGroup) currentBanner.getParent();
                if (parent != null) {
                    parent.removeView(currentBanner);
                }
                currentBanner.destroyView();
                currentBanner = null;
            }
            if (admobBanner != null) {
                ViewGroup parent = (ViewGroup) admobBanner.getParent();
                if (parent != null) {
                    parent.removeView(admobBanner);
                }
                admobBanner.destroyView();
                admobBanner = null;
            }
            if (facebookBanner != null) {
                ViewGroup parent = (ViewGroup) facebookBanner.getParent();
                if (parent != null) {
                    parent.removeView(facebookBanner);
                }
                facebookBanner.destroyView();
                facebookBanner = null;
            }
        } catch (Exception e) {
        } catch (Error e) {
        }

    }


    public void loadAd(Context context) {
        // When ads are removed, nothing happens and contextRef keeps its old value.
        if (AdHelper.isAdRemoved(context)) {
            return;
        }
        contextRef = new WeakReference<>(context);
        if (shouldShowBanner()) {
            // Earlier banners are torn down before the new request, so the banner that loads next
            // replaces them.
            destroy();
            if (AdHelper.canShowAds(contextRef.get())) {
                loadFacebookBanner(context);
            } else {
                loadAdmobBanner(context);
            }
        }
    }
}
