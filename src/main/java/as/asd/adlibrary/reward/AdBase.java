/*
 * Base for a full-screen ad that keeps a context and one optional listener. Subclasses implement
 * load, show, loaded-check and destroy, and call the notify helpers, each of which skips silently
 * when no listener is set.
 */
package as.asd.adlibrary.reward;

import android.content.Context;

public abstract class AdBase {
    protected Context context;
    private AdListener listener;

    public interface AdListener {
        void onAdLoaded(AdBase ad);

        void onAdClosed(AdBase ad);

        void onAdFailed(AdBase ad);

        void onAdClicked(AdBase ad);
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

    /**
     * Hands this ad to the listener, so one listener can serve several ads.
     */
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

    protected void notifyDisplayed() {
        // The listener has no "displayed" event; nothing to tell.
    }

    public abstract void loadAd();

    public abstract boolean showAd();

    public abstract boolean isAdLoaded();

    public abstract void destroy();
}
