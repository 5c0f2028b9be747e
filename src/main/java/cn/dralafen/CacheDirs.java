package cn.dralafen;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheDirs {
    // A folder under the external cache dir when asked and mounted, else under the internal one.
    public static File getDirectory(Context context, boolean external, String name) {
        File base = null;
        if (external && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null even when storage is mounted; the check below
            // then falls back to internal storage.
            base = context.getExternalCacheDir();
        }
        if (base == null) {
            base = context.getCacheDir();
        }
        // Only a path is returned; the folder is not created here.
        return new File(base, name);
    }
}
