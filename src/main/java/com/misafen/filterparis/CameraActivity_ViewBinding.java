/*
 * Binds the camera screen's views to CameraActivity fields and wires its buttons to the activity's
 * methods. The constructor looks up each view by id in source, checks its type and stores it, and
 * gives eight buttons debounced click listeners that call the matching activity method. unbind
 * reverses this: it nulls the activity's fields and removes each listener. It must run after the
 * layout exists and on the UI thread, and unbind may run only once.
 */
package com.misafen.filterparis;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.misafen.filterparis.view.GridLines;
import gartevex.edithandle.FuncBottomListView;
import org.wysaid.view.CameraRecordGLSurfaceView;
import util.TwoLineSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and a second unbind throws.
     */
    protected T target;

    /**
     * The eight clicked views are kept here so unbind can remove their listeners; nofilter, wangge
     * and filter buttons have no activity field, so these are their only references.
     */
    private View nofilterbuttonView;
    private View wanggebuttonView;
    private View filterbuttonView;
    private View galleryButtonView;
    private View capturebuttonView;
    private View previewbuttonView;
    private View flashbuttonView;
    private View switchcambuttonView;

    /**
     * Each required lookup throws when the id is missing or the view has the wrong type, and its
     * description string names the field or method in the message; fields already set stay set if
     * a later lookup throws.
     */
    @UiThread
    public CameraActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each view that is both stored and clicked.
        View view;
        // Stored as the camera surface class; a different view type at this id throws.
        target.mCameraView = Utils.findRequiredViewAsType(source, R.id.mCameraView, "field 'mCameraView'", CameraRecordGLSurfaceView.class);
        target.mcameraviewcontainer = Utils.findRequiredViewAsType(source, R.id.mcameraviewcontainer, "field 'mcameraviewcontainer'", FrameLayout.class);
        target.filterlistview = Utils.findRequiredViewAsType(source, R.id.filterlistview, "field 'filterlistview'", FuncBottomListView.class);
        target.filterseekbar = Utils.findRequiredViewAsType(source, R.id.filterseekbar, "field 'filterseekbar'", TwoLineSeekBar.class);
        // One lookup serves both the field and the click handler, so its description names both.
        view = Utils.findRequiredView(source, R.id.flashbutton, "field 'flashbutton' and method 'onFlashClick'");
        target.flashbutton = Utils.castView(view, R.id.flashbutton, "field 'flashbutton'", ImageButton.class);
        flashbuttonView = view;
        // ButterKnife's debouncing drops a second tap on any debounced view that arrives before
        // the main thread runs the re-enable post queued by the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlashClick();
            }
        });
        // Bound as a field only; no click is hooked.
        target.gridlinesview = Utils.findRequiredViewAsType(source, R.id.gridlinesview, "field 'gridlinesview'", GridLines.class);
        view = Utils.findRequiredView(source, R.id.switchcambutton, "field 'switchcambutton' and method 'onSwitchCamera'");
        target.switchcambutton = Utils.castView(view, R.id.switchcambutton, "field 'switchcambutton'", ImageButton.class);
        switchcambuttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchCamera();
            }
        });
        // Same field-plus-click pattern as flashbutton: one lookup, a typed cast, then a debounced
        // call into the activity.
        view = Utils.findRequiredView(source, R.id.previewbutton, "field 'previewbutton' and method 'onPreviewClicked'");
        target.previewbutton = Utils.castView(view, R.id.previewbutton, "field 'previewbutton'", ImageButton.class);
        previewbuttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.galleryButton, "field 'galleryButton' and method 'galleryButtonCLick'");
        target.galleryButton = Utils.castView(view, R.id.galleryButton, "field 'galleryButton'", ImageButton.class);
        galleryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.galleryButtonCLick();
            }
        });
        // The capture container is a field only; its button is bound next.
        target.capturecontainer = Utils.findRequiredViewAsType(source, R.id.capturecontainer, "field 'capturecontainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.capturebutton, "field 'capturebutton' and method 'captureButtonClicked'");
        target.capturebutton = Utils.castView(view, R.id.capturebutton, "field 'capturebutton'", ImageButton.class);
        capturebuttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.captureButtonClicked();
            }
        });
        // Left as a plain View, with no type check.
        target.rootview = Utils.findRequiredView(source, R.id.rootview, "field 'rootview'");
        // backbutton and levelButton are bound as fields only; no click listener is set for them
        // here.
        target.backbutton = Utils.findRequiredViewAsType(source, R.id.backbutton, "field 'backbutton'", ImageButton.class);
        target.levelButton = Utils.findRequiredViewAsType(source, R.id.levelButton, "field 'levelButton'", ImageButton.class);
        // A method-only binding: the view goes into no activity field, only into
        // nofilterbuttonView for unbind.
        view = Utils.findRequiredView(source, R.id.nofilterbutton, "method 'noFilterButtonClicked'");
        nofilterbuttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noFilterButtonClicked();
            }
        });
        // Also method-only: the click calls wanggeClicked, and the view is kept only for unbind.
        view = Utils.findRequiredView(source, R.id.wanggebutton, "method 'wanggeClicked'");
        wanggebuttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wanggeClicked();
            }
        });
        // The last method-only binding; its listener calls filterbuttonClicked.
        view = Utils.findRequiredView(source, R.id.filterbutton, "method 'filterbuttonClicked'");
        filterbuttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterbuttonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise hit the already nulled view
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field leaves the activity holding no views from this layout.
        target.mCameraView = null;
        target.mcameraviewcontainer = null;
        target.filterlistview = null;
        target.filterseekbar = null;
        target.flashbutton = null;
        target.gridlinesview = null;
        target.switchcambutton = null;
        target.previewbutton = null;
        target.galleryButton = null;
        target.capturecontainer = null;
        target.capturebutton = null;
        target.rootview = null;
        target.backbutton = null;
        target.levelButton = null;

        // Each listener captures target, so removing it stops the views from keeping the activity
        // reachable.
        nofilterbuttonView.setOnClickListener(null);
        nofilterbuttonView = null;
        wanggebuttonView.setOnClickListener(null);
        wanggebuttonView = null;
        filterbuttonView.setOnClickListener(null);
        filterbuttonView = null;
        galleryButtonView.setOnClickListener(null);
        galleryButtonView = null;
        capturebuttonView.setOnClickListener(null);
        capturebuttonView = null;
        previewbuttonView.setOnClickListener(null);
        previewbuttonView = null;
        flashbuttonView.setOnClickListener(null);
        flashbuttonView = null;
        switchcambuttonView.setOnClickListener(null);
        switchcambuttonView = null;

        // Marks the binding cleared; the guard above now throws on another call.
        this.target = null;
    }
}
