/*
 * Base for an interstitial ad that holds a context, a placement id and one optional listener.
 * Subclasses set the id, implement load, show, loaded-check and destroy, and report loaded, failed
 * and closed through helpers that do nothing without a listener.
 */
package as.asd.adlibrary.screen;

import android.content.Context;

public abstract class AdBase {
    protected Context context;
    /**
     * Empty until a subclass sets it; AdmobScreenHelper treats empty as a failure and sends no
     * request.
     */
    protected String placementId = "";
    private AdListener listener;

    public interface AdListener {
        void onAdLoaded(AdBase ad);

        void onAdClosed(AdBase ad);

        void onAdFailed(AdBase ad);
    }

    public AdBase(Context context) {
        this.context = context;
    }

    /**
     * Replaces any earlier listener; null turns the events off.
     */
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    protected void notifyLoaded() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    protected void notifyFailed() {
        if (listener != null) {
            listener.onAdFailed(this);
        }
    }

    protected void notifyClosed() {
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }

    public abstract void loadAd();

    public abstract void showAd();

    public abstract boolean isAdLoaded();

    public abstract void destroy();
}
