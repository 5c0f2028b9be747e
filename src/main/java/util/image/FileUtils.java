/*
 * Keeps a temp folder under the cache directory, decodes bitmaps from assets, and saves JPEGs to a
 * pictures subfolder named after the app label. prepareTempDir must run before tempFile, which
 * only builds a path in that folder. saveImage writes on the calling thread and answers through
 * the callback on the main thread, whether or not it succeeded.
 */
package util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's temp folder, asset images, and saving photos to the pictures folder.
 */
public class FileUtils {

    public interface SaveCallback {
        void onSaved(boolean isSuccess, String imagePath);
    }

    private static File tempDir;

    public static void prepareTempDir(Context context) {
        tempDir = new File(context.getCacheDir(), "temp");
        tempDir.mkdirs();
    }

    /**
     * Before prepareTempDir the parent is null and the result is name alone, relative to the
     * working directory.
     */
    public static File tempFile(String name) {
        return new File(tempDir, name);
    }

    public static Bitmap loadAsset(Context context, String name) {
        // The stream is closed on every path; a failure to open or read gives null, as does data
        // BitmapFactory cannot decode.
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the bitmap as a JPEG to Pictures/<app name>/, named fileName or after the time when
     * fileName is null; addToGallery has the media scanner pick it up. The callback runs on the main
     * thread.
     */
    public static void saveImage(Context context, Bitmap bitmap, boolean addToGallery, String fileName,
                                 final SaveCallback callback) {
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName);
        final File file = new File(dir, fileName != null ? fileName : "IMG_" + System.currentTimeMillis() + ".jpg");
        boolean ok;
        // If the folder cannot be made, opening the file throws and ok ends false.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
            ok = false;
        }
        if (ok && addToGallery) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                    new String[]{"image/jpeg"}, null);
        }
        final boolean success = ok;
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                callback.onSaved(success, file.getAbsolutePath());
            }
        };
        // Runs at once on the main thread, else posts there; the path is passed even when saving
        // failed.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            answer.run();
        } else {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }
}
