/*
 * Binds the main editing screen's views to MainViewActivity fields. The constructor looks up
 * seventeen views by id, checking each type, and gives the random filter button a debounced click
 * listener that calls the activity. unbind nulls those seventeen fields, removes that one listener
 * and marks the binding cleared, so it may run only once and only on a bound object.
 */
package com.misafen.filterparis;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import as.asd.adlibrary.purchase.AppPurchaseView;
import com.misafen.filterparis.view.MainBottomBar;
import gartevex.edithandle.FuncBottomListView;
import util.MainTopBar;
import util.TwoLineSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainViewActivity_ViewBinding<T extends MainViewActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null.
     */
    protected T target;

    /**
     * The only clicked view, kept so unbind can remove its listener.
     */
    private View randomfilterbuttonView;

    /**
     * Each lookup throws on a missing id or a wrong type; fields set before a throw stay set.
     */
    @UiThread
    public MainViewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Typed lookups store the view after checking its class, e.g. the purchase view and bars
        // here.
        target.apppurchaseview = Utils.findRequiredViewAsType(source, R.id.apppurchaseview, "field 'apppurchaseview'", AppPurchaseView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", MainTopBar.class);
        target.mainbottombar = Utils.findRequiredViewAsType(source, R.id.mainbottombar, "field 'mainbottombar'", MainBottomBar.class);
        target.mimageContainer = Utils.findRequiredViewAsType(source, R.id.mimageContainer, "field 'mimageContainer'", FrameLayout.class);
        target.adContainerView = Utils.findRequiredViewAsType(source, R.id.adContainerView, "field 'adContainerView'", FrameLayout.class);
        target.originiamgeview = Utils.findRequiredViewAsType(source, R.id.originiamgeview, "field 'originiamgeview'", ImageView.class);
        target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.mSeekbar, "field 'mSeekbar'", TwoLineSeekBar.class);
        target.filtercontainer = Utils.findRequiredViewAsType(source, R.id.filtercontainer, "field 'filtercontainer'", FrameLayout.class);
        target.filterListView = Utils.findRequiredViewAsType(source, R.id.filterListView, "field 'filterListView'", FuncBottomListView.class);
        target.adjustcontainer = Utils.findRequiredViewAsType(source, R.id.adjustcontainer, "field 'adjustcontainer'", FrameLayout.class);
        target.adjustListView = Utils.findRequiredViewAsType(source, R.id.adjustListView, "field 'adjustListView'", FuncBottomListView.class);
        target.bottomcontainer = Utils.findRequiredViewAsType(source, R.id.bottomcontainer, "field 'bottomcontainer'", FrameLayout.class);
        // One lookup serves both the field and the click handler, so the description names both.
        view = Utils.findRequiredView(source, R.id.randomfilterbutton, "field 'randomfilterbutton' and method 'onRandomFilterButtonClicked'");
        target.randomfilterbutton = Utils.castView(view, R.id.randomfilterbutton, "field 'randomfilterbutton'", ImageButton.class);
        randomfilterbuttonView = view;
        // Debounced, so a quick second tap on any debounced view is dropped until the main thread
        // re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRandomFilterButtonClicked();
            }
        });
        // The light and shadow filter container and list are fields only, like the other
        // containers.
        target.lightshadowfiltercontainer = Utils.findRequiredViewAsType(source, R.id.lightshadowfiltercontainer, "field 'lightshadowfiltercontainer'", FrameLayout.class);
        target.lightshadowfilterlistview = Utils.findRequiredViewAsType(source, R.id.lightshadowfilterlistview, "field 'lightshadowfilterlistview'", FuncBottomListView.class);
        target.showProgressTextView = Utils.findRequiredViewAsType(source, R.id.showProgressTextView, "field 'showProgressTextView'", TextView.class);
        target.view_spalashscreen = Utils.findRequiredViewAsType(source, R.id.view_spalashscreen, "field 'view_spalashscreen'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of reaching the nulled view reference below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears all seventeen fields set by the constructor, in the same order.
        target.apppurchaseview = null;
        target.topbar = null;
        target.mainbottombar = null;
        target.mimageContainer = null;
        target.adContainerView = null;
        target.originiamgeview = null;
        target.mSeekbar = null;
        target.filtercontainer = null;
        target.filterListView = null;
        target.adjustcontainer = null;
        target.adjustListView = null;
        target.bottomcontainer = null;
        target.randomfilterbutton = null;
        target.lightshadowfiltercontainer = null;
        target.lightshadowfilterlistview = null;
        target.showProgressTextView = null;
        target.view_spalashscreen = null;

        // The listener captures target, so removing it stops the button from keeping the activity
        // reachable.
        randomfilterbuttonView.setOnClickListener(null);
        randomfilterbuttonView = null;

        this.target = null;
    }
}
