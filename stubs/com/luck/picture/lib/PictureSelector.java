// Replacement for PictureSelector's gallery picker (not served): the system image picker, one image.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The mime type is ignored; forResult always asks for images.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    // The picked image's Uri path (a file:// Uri gives the file's path).
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<LocalMedia>();
        Uri uri = data == null ? null : data.getData();
        if (uri != null) {
            list.add(new LocalMedia(uri.getPath()));
        }
        return list;
    }
}
