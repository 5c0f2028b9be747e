/*
 * Connects MainBottomBar's @BindView fields to the views under source and routes clicks on six
 * views to their handler methods. Each clickable view is looked up, cast to its field type, kept
 * in a private field and given a DebouncingOnClickListener. adimagebutton and adtextview are only
 * looked up. unbind reverses all of this: it nulls every target field, removes each listener and
 * drops the kept views. A second unbind throws IllegalStateException.
 */
package com.misafen.filterparis.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misafen.filterparis.R;

public class MainBottomBar_ViewBinding<T extends MainBottomBar> implements Unbinder {
    /**
     * The bound MainBottomBar. unbind sets it to null, which is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * Views that received click listeners are kept here, so unbind can remove the listeners after
     * the target's fields are nulled.
     */
    private View cropView;
    private View noneFilterView;
    private View filterView;
    private View adjustView;
    private View lightShadowView;
    private View adKdakView;

    @UiThread
    public MainBottomBar_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The error text names both the field and the handler. Lookup fails if the id is absent,
        // and castView then fails if the view is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.cropbutton, "field 'cropbutton' and method 'onCropClicked'");
        target.cropbutton = Utils.castView(view, R.id.cropbutton, "field 'cropbutton'", ImageButton.class);
        cropView = view;
        // The anonymous listener captures the final target and keeps calling onCropClicked on it
        // until unbind removes the listener. Rapid repeat taps are filtered out before doClick
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCropClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.nonefilterbutton, "field 'nonefilterbutton' and method 'onNoneFilterClicked'");
        target.nonefilterbutton = Utils.castView(view, R.id.nonefilterbutton, "field 'nonefilterbutton'", TextView.class);
        noneFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoneFilterClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.filterbutton, "field 'filterbutton' and method 'onFilterClicked'");
        target.filterbutton = Utils.castView(view, R.id.filterbutton, "field 'filterbutton'", ImageButton.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.adjustbutton, "field 'adjustbutton' and method 'onAdjustClicked'");
        target.adjustbutton = Utils.castView(view, R.id.adjustbutton, "field 'adjustbutton'", ImageButton.class);
        adjustView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdjustClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.lightshadowbutton, "field 'lightshadowbutton' and method 'onLightShadowClicked'");
        target.lightshadowbutton = Utils.castView(view, R.id.lightshadowbutton, "field 'lightshadowbutton'", ImageButton.class);
        lightShadowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLightShadowClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.adkdakbutton, "field 'adkdakbutton' and method 'onadkdakbuttonClicked'");
        // The ad container is cast to FrameLayout, so the layout must declare adkdakbutton as one.
        target.adkdakbutton = Utils.castView(view, R.id.adkdakbutton, "field 'adkdakbutton'", FrameLayout.class);
        adKdakView = view;
        adKdakView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onadkdakbuttonClicked();
            }
        });

        // These two are bound as fields only. They get no listener, so unbind only has to clear
        // the fields.
        target.adimagebutton = Utils.findRequiredViewAsType(source, R.id.adimagebutton, "field 'adimagebutton'", ImageButton.class);
        target.adtextview = Utils.findRequiredViewAsType(source, R.id.adtextview, "field 'adtextview'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cropbutton = null;
        target.nonefilterbutton = null;
        target.filterbutton = null;
        target.adjustbutton = null;
        target.lightshadowbutton = null;
        target.adkdakbutton = null;
        target.adimagebutton = null;
        target.adtextview = null;

        // Listeners are removed after the target fields are nulled. This works because the views
        // are read from this binding's own fields, not from target.
        cropView.setOnClickListener(null);
        cropView = null;
        noneFilterView.setOnClickListener(null);
        noneFilterView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        adjustView.setOnClickListener(null);
        adjustView = null;
        lightShadowView.setOnClickListener(null);
        lightShadowView = null;
        adKdakView.setOnClickListener(null);
        adKdakView = null;

        this.target = null;
    }
}
