// Stand-in for the CGE native filter engine (not rebuilt): filtering hands back a plain copy.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    private static LoadImageCallback loadImageCallback;

    public static void setLoadImageCallback(LoadImageCallback cb, Object arg) {
        loadImageCallback = cb;
    }

    public static LoadImageCallback getLoadImageCallback() {
        return loadImageCallback;
    }

    public static Bitmap filterImage_MultipleEffects(Bitmap bmp, String config, float intensity) {
        // Config and intensity are ignored; the copy is immutable.
        return bmp.copy(Bitmap.Config.ARGB_8888, false);
    }
}
