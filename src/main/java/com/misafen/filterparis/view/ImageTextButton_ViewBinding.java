/*
 * Binds ImageTextButton's imageView and textView to the views with ids imageview and textview
 * under source. Binding fails if either view is missing or has another type. unbind clears both
 * fields and throws if it is called a second time.
 */
package com.misafen.filterparis.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misafen.filterparis.R;

public class ImageTextButton_ViewBinding<T extends ImageTextButton> implements Unbinder {
    protected T target;

    @UiThread
    public ImageTextButton_ViewBinding(T target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageView = null;
        target.textView = null;

        this.target = null;
    }
}
