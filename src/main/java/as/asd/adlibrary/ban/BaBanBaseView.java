/*
 * Base frame for the banner views: it holds a placement id and one listener, and subclasses fill
 * in the init, load and destroy hooks and report through the notify helpers. Each helper does
 * nothing while no listener is set.
 */
package as.asd.adlibrary.ban;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the banner views. initView runs from this constructor, before subclass field
 * initializers.
 */
public class BaBanBaseView extends FrameLayout {
    /**
     * Its initializer runs before the constructor body, so a value that a subclass's initView
     * assigns is kept.
     */
    protected String placementId = "";
    protected BannerAdListener adListener;

    public BaBanBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An overridable hook called here runs before the subclass constructor body and before
        // subclass field initializers.
        initView();
    }

    protected void initView() {
    }

    public void loadAd() {
    }

    protected void destroyView() {
    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns the events off.
     */
    public void setAdListener(BannerAdListener adListener) {
        this.adListener = adListener;
    }

    protected void notifyLoaded(BaBanBaseView banner) {
        if (adListener != null) {
            adListener.onBannerLoaded(banner);
        }
    }

    protected void notifyError(String error, BaBanBaseView banner) {
        if (adListener != null) {
            adListener.onBannerError(error, banner);
        }
    }

    protected void notifyClicked(BaBanBaseView banner) {
        if (adListener != null) {
            adListener.onBannerClicked(banner);
        }
    }
}
