// Stand-in for CGE's GL image view (engine not rebuilt): a plain ImageView that keeps the filter config it is given.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.ImageView;

public class ImageGLSurfaceView extends ImageView {
    public enum DisplayMode { DISPLAY_SCALE_TO_FILL, DISPLAY_ASPECT_FILL, DISPLAY_ASPECT_FIT }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    private static final ScaleType[] SCALE_TYPES = {ScaleType.FIT_XY, ScaleType.CENTER_CROP, ScaleType.FIT_CENTER};

    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private Bitmap bitmap;
    private String filterConfig;
    private final SparseArray<Float> intensities = new SparseArray<Float>();

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback cb) {
        surfaceCreatedCallback = cb;
        if (isAttachedToWindow()) {
            cb.surfaceCreated();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceCreatedCallback != null) {
            surfaceCreatedCallback.surfaceCreated();
        }
    }

    public void setDisplayMode(DisplayMode mode) {
        setScaleType(SCALE_TYPES[mode.ordinal()]);
    }

    @Override
    public void setImageBitmap(Bitmap bmp) {
        bitmap = bmp;
        super.setImageBitmap(bmp);
    }

    // A new config is a new filter chain: earlier per-step intensities no longer apply.
    public void setFilterWithConfig(String config) {
        filterConfig = config;
        intensities.clear();
    }

    public void setFilterIntensityForIndex(float intensity, int index, boolean shouldProcess) {
        // shouldProcess is ignored; nothing is redrawn.
        intensities.put(index, intensity);
    }

    public void getResultBitmap(QueryResultBitmapCallback cb) {
        // Answers at once on the calling thread with an unfiltered copy, or null with no image.
        cb.get(bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }

    // release
    public void a() {
        surfaceCreatedCallback = null;
        setImageBitmap(null);
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    // NaN when no intensity was set for this step since the last config.
    public float getFilterIntensity(int index) {
        return intensities.get(index, Float.NaN);
    }
}
