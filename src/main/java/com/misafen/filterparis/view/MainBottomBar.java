/*
 * A bottom toolbar that inflates layout_mainbottombar into itself and lets the user pick an
 * editing mode. Each mode click first updates which button shows as selected. It then passes the
 * matching FuncType to the FilterSelectListener, if one is set, so clicks made before
 * setBottomBarCallBack only change the highlight. A separate ad button appears only when AdConfig
 * has an ad image; clicking it logs an event and opens AdConfig.adUrl through MarketHelper.
 */
package com.misafen.filterparis.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.misafen.filterparis.AdConfig;
import com.misafen.filterparis.R;
import com.misafen.filterparis.filters.FuncType;

import util.EventLogger;
import util.MarketHelper;
import util.image.TintHelper;

public class MainBottomBar extends LinearLayout {

    /**
     * Null until setBottomBarCallBack is called; every click handler checks it before calling it.
     */
    private FilterSelectListener filterListener;

    @BindView(R.id.adkdakbutton)
    FrameLayout adkdakbutton;

    @BindView(R.id.adimagebutton)
    ImageButton adimagebutton;

    @BindView(R.id.nonefilterbutton)
    TextView nonefilterbutton;

    @BindView(R.id.filterbutton)
    ImageButton filterbutton;

    @BindView(R.id.lightshadowbutton)
    ImageButton lightshadowbutton;

    @BindView(R.id.adjustbutton)
    ImageButton adjustbutton;

    @BindView(R.id.cropbutton)
    ImageButton cropbutton;

    @BindView(R.id.adtextview)
    TextView adtextview;

    public MainBottomBar(Context context) {
        super(context);
        initViews();
    }

    public MainBottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void resetSelection() {
        filterbutton.setSelected(false);
        adjustbutton.setSelected(false);
        lightshadowbutton.setSelected(false);
        cropbutton.setSelected(false);
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_mainbottombar, this, true);
        // Fills the @BindView fields and wires up the @OnClick handlers through
        // MainBottomBar_ViewBinding. No bound field may be used before this line.
        ButterKnife.bind(this, view);

        // Only when adImage is non-empty is the ad block shown, its image loaded with Glide and
        // its title set. Otherwise the block is GONE and takes no space.
        if (!AdConfig.adImage.equals("")) {
            adkdakbutton.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(AdConfig.adImage).into(adimagebutton);
            adtextview.setText(AdConfig.adTitle);
        } else {
            adkdakbutton.setVisibility(View.GONE);
        }

        // Tints only the four mode buttons that setBottomButtonSelectedWithFuncType can select.
        // The no-filter text button and the ad views are left as they are.
        TintHelper.setTint(getContext(), filterbutton, R.color.buttonimage_color);
        TintHelper.setTint(getContext(), adjustbutton, R.color.buttonimage_color);
        TintHelper.setTint(getContext(), cropbutton, R.color.buttonimage_color);
        TintHelper.setTint(getContext(), lightshadowbutton, R.color.buttonimage_color);
    }

    @OnClick(R.id.nonefilterbutton)
    void onNoneFilterClicked() {
        setBottomButtonSelectedWithFuncType(FuncType.NONEFILTER);
        if (filterListener != null) {
            filterListener.onFilterSelected(FuncType.NONEFILTER);
        }
    }

    @OnClick(R.id.cropbutton)
    void onCropClicked() {
        setBottomButtonSelectedWithFuncType(FuncType.Crop);
        if (filterListener != null) {
            filterListener.onFilterSelected(FuncType.Crop);
        }
    }

    @OnClick(R.id.filterbutton)
    void onFilterClicked() {
        setBottomButtonSelectedWithFuncType(FuncType.LookupFilter);
        if (filterListener != null) {
            filterListener.onFilterSelected(FuncType.LookupFilter);
        }
    }

    @OnClick(R.id.lightshadowbutton)
    void onLightShadowClicked() {
        setBottomButtonSelectedWithFuncType(FuncType.LightShadowFilter);
        if (filterListener != null) {
            filterListener.onFilterSelected(FuncType.LightShadowFilter);
        }
    }

    @OnClick(R.id.adjustbutton)
    void onAdjustClicked() {
        setBottomButtonSelectedWithFuncType(FuncType.AdjustFilter);
        if (filterListener != null) {
            filterListener.onFilterSelected(FuncType.AdjustFilter);
        }
    }

    @OnClick(R.id.adkdakbutton)
    void onadkdakbuttonClicked() {
        EventLogger.logEvent("OnAdButtonClicked", "package", AdConfig.adUrl);
        // The cast requires this view's context to be an Activity; with any other context the
        // click throws ClassCastException.
        MarketHelper.openApp(AdConfig.adUrl, (Activity) getContext());
    }

    public void setBottomBarCallBack(FilterSelectListener listener) {
        filterListener = listener;
    }

    /**
     * Clears all four mode buttons and then selects at most one, so exactly one button or none is
     * highlighted. NONEFILTER, and AD_KDAK, which has no branch, leave all four cleared. This does
     * not call the listener, so it can sync the bar with a mode chosen elsewhere.
     */
    public void setBottomButtonSelectedWithFuncType(FuncType type) {
        resetSelection();
        if (type == FuncType.Crop) {
            cropbutton.setSelected(true);
        } else if (type == FuncType.LightShadowFilter) {
            lightshadowbutton.setSelected(true);
        } else if (type == FuncType.LookupFilter) {
            filterbutton.setSelected(true);
        } else if (type == FuncType.AdjustFilter) {
            adjustbutton.setSelected(true);
        } else if (type == FuncType.NONEFILTER) {
            return;
        }
    }

    public interface FilterSelectListener {
        void onFilterSelected(FuncType type);
    }
}
