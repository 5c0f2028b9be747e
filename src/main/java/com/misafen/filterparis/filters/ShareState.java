/*
 * Holds bitmaps shared statically across screens. Also keeps a "HasShare" flag in FileCache, which
 * reads false until markShared stores true.
 */
package com.misafen.filterparis.filters;

import android.content.Context;
import android.graphics.Bitmap;

import cn.dralafen.FileCache;

public class ShareState {
    public static Bitmap resultBitmap = null;
    public static Bitmap previewBitmap = null;

    public static boolean hasShared(Context context) {
        return FileCache.getInstance(context).getBoolean("HasShare", false);
    }

    public static void markShared(Context context) {
        FileCache.getInstance(context).putBoolean("HasShare", true);
    }

}
