package cn.common.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {
    // Scales to width x height; recycleSource frees the source once the copy is made.
    public static Bitmap scale(Bitmap source, boolean recycleSource, int height, int width) {
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        // createScaledBitmap can return the source itself when the size is unchanged; recycling it
        // then would free the result.
        if (recycleSource && scaled != source) {
            source.recycle();
        }
        return scaled;
    }

    // Writes the bitmap as a JPEG.
    public static boolean save(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90. The file is created or truncated even when compress fails.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
