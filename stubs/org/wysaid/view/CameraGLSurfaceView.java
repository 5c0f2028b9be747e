// Stand-in for CGE's camera preview view (no camera here): keeps what it is set to and answers with plain bitmaps.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.wysaid.camera.CameraInstance;

/**
 * Opens no camera and renders nothing; settings are only stored for the getters, and every
 * callback reports success later on the main thread.
 */
public class CameraGLSurfaceView extends SurfaceView {
    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    public interface OnCreateCallback {
        void a(boolean success);
    }

    public interface ReleaseOKCallback {
        void okay();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnCreateCallback onCreateCallback;
    private int pictureWidth, pictureHeight, previewWidth, previewHeight;
    private boolean backForward = true;
    private boolean fitFullView;
    private String flashMode;
    private String filterConfig;
    private float filterIntensity = 1.0f;
    private PointF focusPoint;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // picture size
    public void a(int w, int h) {
        pictureWidth = w;
        pictureHeight = h;
    }

    // true: back camera
    public void a(boolean isBackForward) {
        backForward = isBackForward;
    }

    // flash mode
    public void a(String mode) {
        flashMode = mode;
    }

    // preview size
    public void b(int w, int h) {
        previewWidth = w;
        previewHeight = h;
    }

    // switch camera
    public void b() {
        backForward = !backForward;
    }

    public CameraInstance a() {
        return CameraInstance.getInstance();
    }

    public void setFitFullView(boolean fit) {
        fitFullView = fit;
    }

    public void setOnCreateCallback(OnCreateCallback cb) {
        onCreateCallback = cb;
    }

    /**
     * Only stored; no filter is applied to any preview.
     */
    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    /**
     * Always reports focus success, with no camera behind it.
     */
    public void focusAtPoint(float x, float y, final Camera.AutoFocusCallback cb) {
        focusPoint = new PointF(x, y);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                cb.onAutoFocus(true, null);
            }
        });
    }

    /**
     * Returns a blank bitmap at the picture size, ignoring shutter, filter and mirror; a(w, h)
     * must set positive sizes first, as createBitmap rejects zero.
     */
    public void takePicture(final TakePictureCallback cb, Camera.ShutterCallback shutter, String config, float intensity, boolean mirror) {
        final Bitmap bmp = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                cb.takePictureOK(bmp);
            }
        });
    }

    public void release(final ReleaseOKCallback cb) {
        if (cb != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    cb.okay();
                }
            });
        }
    }

    public void onPause() {
    }

    // The "camera" opens once the view is attached and laid out, as its surface would be.
    public void onResume() {
        post(new Runnable() {
            @Override
            public void run() {
                if (onCreateCallback != null) {
                    onCreateCallback.a(true);
                }
            }
        });
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public float getFilterIntensity() {
        return filterIntensity;
    }

    public String getFlashMode() {
        return flashMode;
    }

    public boolean isCameraBackForward() {
        return backForward;
    }

    public boolean isFitFullView() {
        return fitFullView;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    // null until a focus was asked for; x and y are fractions of the view.
    public PointF getFocusPoint() {
        return focusPoint;
    }
}
