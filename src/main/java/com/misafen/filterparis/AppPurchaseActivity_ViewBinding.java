/*
 * Connects AppPurchaseActivity's layout views to its fields and routes three button clicks to its
 * handler methods. The constructor looks up each id in source and casts it to the field's type.
 * Each button view is also kept in this object so unbind can remove its listener. unbind clears
 * the fields, the listeners and target. A second call throws because target is then null.
 */
package com.misafen.filterparis;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eightbitlab.com.blurview.BlurView;

public class AppPurchaseActivity_ViewBinding<T extends AppPurchaseActivity> implements Unbinder {
    /**
     * Set to null by unbind, which makes unbind a one-time operation.
     */
    protected T target;

    /**
     * The three button views are held only so unbind can detach their click listeners.
     */
    private View unlockAllButtonView;

    private View unlockFilterButtonView;

    private View watchAdButtonView;

    @UiThread
    public AppPurchaseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string is used in the exception that is thrown if the id is missing from
        // source or the view has the wrong type.
        View view = Utils.findRequiredView(source, R.id.button_unlockfilter_withwatchvideo, "field 'watchAdVideoButton' and method 'startLoadAdwardAdClicked'");
        target.watchAdVideoButton = Utils.castView(view, R.id.button_unlockfilter_withwatchvideo, "field 'watchAdVideoButton'", LinearLayout.class);
        watchAdButtonView = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before its
        // re-enable runnable has run on the main thread. This prevents a double tap from starting
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startLoadAdwardAdClicked();
            }
        });


        // These views have no click handlers, so they are found and cast in one call and no view
        // reference is kept.
        target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", BlurView.class);
        target.textview_unlockall_price = Utils.findRequiredViewAsType(source, R.id.textview_unlockall_price, "field 'textview_unlockall_price'", TextView.class);
        target.textview_unlockfilter_content = Utils.findRequiredViewAsType(source, R.id.textview_unlockfilter_content, "field 'textview_unlockfilter_content'", TextView.class);
        target.textview_unlockfilter_title = Utils.findRequiredViewAsType(source, R.id.textview_unlockfilter_title, "field 'textview_unlockfilter_title'", TextView.class);
        target.textview_unlockfilter_price = Utils.findRequiredViewAsType(source, R.id.textview_unlockfilter_price, "field 'textview_unlockfilter_price'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.button_unlocall, "field 'button_unlocall' and method 'unlockAllClicked'");
        target.button_unlocall = Utils.castView(view2, R.id.button_unlocall, "field 'button_unlocall'", LinearLayout.class);
        unlockAllButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.unlockAllClicked();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.button_unlockfilter, "field 'button_unlockfilter' and method 'unlockFilterClicked'");
        target.button_unlockfilter = Utils.castView(view3, R.id.button_unlockfilter, "field 'button_unlockfilter'", LinearLayout.class);
        unlockFilterButtonView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.unlockFilterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.watchAdVideoButton = null;
        target.blurView = null;
        target.textview_unlockall_price = null;
        target.textview_unlockfilter_content = null;
        target.textview_unlockfilter_title = null;
        target.textview_unlockfilter_price = null;
        target.button_unlocall = null;
        target.button_unlockfilter = null;

        // Removing the listeners drops the anonymous classes' captured reference to target from
        // the views.
        watchAdButtonView.setOnClickListener(null);
        watchAdButtonView = null;
        unlockAllButtonView.setOnClickListener(null);
        unlockAllButtonView = null;
        unlockFilterButtonView.setOnClickListener(null);
        unlockFilterButtonView = null;

        this.target = null;
    }
}
