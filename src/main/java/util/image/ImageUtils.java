package util.image;

import android.graphics.Bitmap;

public class ImageUtils {
    // Shrinks so the longer side is at most maxSide, keeping the aspect ratio; never enlarges.
    public static Bitmap scaleDown(Bitmap bitmap, float maxSide) {
        // Example: 4000x3000 with maxSide 1000 gives scale 0.25, so 1000x750. A small bitmap is
        // returned itself.
        float scale = maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
