/*
 * Native ad view that, when built from XML attributes, inflates R.layout.view_nativead into itself
 * through the base inflateLayout, which sets adContainer.
 */
package as.asd.adlibrary.nativead;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import ads.adlibrary.R;

public class FbNativeAdView extends NativeAdView {
    static String TAG = "FbNativeAdView";

    public FbNativeAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initView() {
        inflateLayout(R.layout.view_nativead);
    }

}
