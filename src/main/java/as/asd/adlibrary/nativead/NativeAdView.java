/*
 * Base LinearLayout for native ad views. Subclasses call inflateLayout to fill adContainer,
 * callers attach a NativeAdListener through setAdListener, and placementId starts as "".
 */
package as.asd.adlibrary.nativead;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class NativeAdView extends LinearLayout {
    public static String LOAD_TIME_KEY = "NATIVELOADTIME";
    protected LinearLayout adContainer;
    protected String placementId = "";
    protected NativeAdListener adListener;

    public NativeAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    protected void inflateLayout(int layoutId) {
        //inflate Ad Layout
        adContainer = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, this, true);
    }

    public void setAdListener(NativeAdListener listener) {
        this.adListener = listener;
    }
}
