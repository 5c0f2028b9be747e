/*
 * Builds a horizontal, scrollable row with one cell per FilterItem: an image with a lock overlay
 * and an optional title. refresh rebuilds every cell from dataList and keeps the image and lock
 * lists in step with it by index. One selected index drives the highlight, and the lock marks
 * depend on each item's flag and the purchase state. The config fields are read only while cells
 * are built or selected, so they must be set before setDataList. Images are decoded on the calling
 * thread, sampled down near the item size.
 */
package gartevex.edithandle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misafen.filterparis.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import cn.common.util.DisplayUtils;
import gartevex.edithandle.filters.AdjustFilterInfo;

/**
 * A horizontal strip of filter items: an image, an optional title and a lock mark. A tap selects
 * the item and tells the listener.
 */
public class FuncBottomListView extends HorizontalScrollView {
    /**
     * Stripped from icon paths to get a path relative to the assets folder.
     */
    private static final String ASSET_PREFIX = "file:///android_asset/";
    /**
     * Opaque orange-like ARGB colour used as the selected cell's background.
     */
    private static final int SELECTED_COLOR = 0xfff2a93b;

    // Set by FuncListBuilder and FilterListBuilder.
    FilterListener filterListener;
    FilterItemListener itemListener;
    boolean showTitle;
    /**
     * hasBorder and itemSpacing apply only to cells built by the next refresh; autoScroll is read
     * at each selection.
     */
    boolean hasBorder;
    boolean autoScroll;
    /**
     * The gap, in dp, placed before every item except the first.
     */
    float itemSpacing;
    // The image side is 30dp times this.
    int itemScale = 2;

    private LinearLayout container;
    /**
     * Starts empty so lock and selection updates work before any list is set; setDataList keeps
     * the caller's list as is, so setItemImage changes the caller's items.
     */
    private List<? extends FilterItem> dataList = new ArrayList<>();
    /**
     * Index i in images and locks matches dataList item i and container child i.
     */
    private List<ImageView> images = new ArrayList<>();
    private List<View> locks = new ArrayList<>();
    /**
     * -1 means nothing is selected.
     */
    private int selectedIndex = -1;
    /**
     * Kept across refresh, so rebuilt cells get the right lock marks.
     */
    private boolean hasPurchase;

    public FuncBottomListView(Context context) {
        super(context);
        init();
    }

    public FuncBottomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(getContext());
        container.setGravity(Gravity.CENTER_VERTICAL);
        // The row wraps its content width, so it can grow wider than the view and scroll.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return DisplayUtils.dpToPx(getContext(), value);
    }

    public void setDataList(List<? extends FilterItem> list) {
        dataList = list;
        refresh();
    }

    /**
     * Rebuilds every item view from the list, so new thumbnails and lock flags show.
     */
    public void refresh() {
        // All three are cleared together so the indices stay aligned.
        container.removeAllViews();
        images.clear();
        locks.clear();
        // E.g. itemScale 2 at density 3 gives dp(60), a 180px image side, and a 60px lock mark.
        int size = dp(30 * itemScale);
        for (int i = 0; i < dataList.size(); i++) {
            // Captured for the click listener, which looks the item up again when tapped.
            final int pos = i;
            FilterItem item = dataList.get(i);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(dp(2), dp(2), dp(2), dp(2));

            FrameLayout frame = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            if (hasBorder) {
                GradientDrawable border = new GradientDrawable();
                border.setStroke(dp(1), 0xffcccccc);
                image.setBackground(border);
                image.setPadding(dp(1), dp(1), dp(1), dp(1));
            }
            frame.addView(image, new FrameLayout.LayoutParams(size, size));
            ImageView lock = new ImageView(getContext());
            lock.setImageResource(R.drawable.icon_lock);
            // The lock mark is a third of the image side, in the top end corner.
            frame.addView(lock, new FrameLayout.LayoutParams(size / 3, size / 3, Gravity.TOP | Gravity.END));
            cell.addView(frame);

            if (showTitle) {
                TextView title = new TextView(getContext());
                title.setText(item.title);
                title.setTextSize(10);
                title.setTextColor(0xffffffff);
                title.setSingleLine();
                title.setGravity(Gravity.CENTER);
                cell.addView(title, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    FilterItem item = dataList.get(pos);
                    // Tapping the selected item with an item listener set only asks for
                    // adjustment; without one, the item is selected again and the filter listener
                    // fires again.
                    if (pos == selectedIndex && itemListener != null) {
                        itemListener.onFilterAdjust();
                        return;
                    }
                    // Selection is updated first, so listeners already see the new state.
                    setItemSelected(pos);
                    if (filterListener != null) filterListener.onItemSelected(item);
                    if (itemListener != null) itemListener.onFilterSelected(item);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Spacing goes only between items, e.g. three items get two gaps.
            if (i > 0) params.leftMargin = dp(itemSpacing);
            container.addView(cell, params);
            images.add(image);
            locks.add(lock);
            // Decodes now, so a long list stalls the calling thread while it builds.
            loadImage(pos);
        }
        // Runs after the loop, once every lock view exists, and then the highlight is restored.
        updateLocks();
        updateSelection();
    }

    public void setItemImage(int pos, String path) {
        // pos must be a valid index; only that image is reloaded, without a full refresh.
        dataList.get(pos).thumbnailPath = path;
        loadImage(pos);
    }

    public void clearSelection() {
        selectedIndex = -1;
        updateSelection();
    }

    /**
     * Marks the item selected without telling the listener.
     */
    public void setItemSelected(int pos) {
        selectedIndex = pos;
        updateSelection();
        if (autoScroll) {
            // Posted so the scroll runs after layout gives the cell its position; it reads
            // selectedIndex at run time, so the latest selection wins.
            post(new Runnable() {
                @Override
                public void run() {
                    View cell = container.getChildAt(selectedIndex);
                    if (cell != null) {
                        // Centres the cell, e.g. left 500, view width 1080, cell 180 gives 500 -
                        // 450 = 50; the scroll view clamps values outside its range.
                        smoothScrollTo(cell.getLeft() - (getWidth() - cell.getWidth()) / 2, 0);
                    }
                }
            });
        }
    }

    /**
     * Once purchased, no item shows the lock mark.
     */
    public void setHasPurchase(boolean purchased) {
        hasPurchase = purchased;
        updateLocks();
    }

    private void updateLocks() {
        for (int i = 0; i < locks.size(); i++) {
            // The mark shows only for a locked item while nothing is purchased; locks and dataList
            // must have the same size.
            locks.get(i).setVisibility(dataList.get(i).locked && !hasPurchase ? VISIBLE : GONE);
        }
    }

    private void updateSelection() {
        // One container child per item, so the child index is the item index.
        for (int i = 0; i < container.getChildCount(); i++) {
            View cell = container.getChildAt(i);
            cell.setSelected(i == selectedIndex);
            // Colour 0 is transparent, which clears the highlight on the cells not selected.
            cell.setBackgroundColor(i == selectedIndex ? SELECTED_COLOR : 0);
        }
    }

    private void loadImage(int pos) {
        FilterItem item = dataList.get(pos);
        ImageView image = images.get(pos);
        // Order of sources: a thumbnail file first, then an asset icon, then an adjust item's
        // resource; with none, the image is left unchanged.
        if (item.thumbnailPath != null && item.thumbnailPath.length() > 0) {
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageBitmap(decode(item.thumbnailPath, false));
        } else if (item.iconPath != null && item.iconPath.length() > 0) {
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The icon path may carry the asset URL prefix; removing it leaves the name that the
            // asset manager opens.
            image.setImageBitmap(decode(item.iconPath.replace(ASSET_PREFIX, ""), true));
        } else if (item instanceof AdjustFilterInfo) {
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setImageResource(((AdjustFilterInfo) item).iconResId);
        }
    }

    // Light-leak icons are the full blend images, so they are sampled down near the item size.
    private Bitmap decode(String path, boolean asset) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and decodes no pixels.
        options.inJustDecodeBounds = true;
        read(path, asset, options);
        // E.g. a 1200x800 image with a 180px side gives 800 / 180 = 4, so a 300x200 bitmap; small
        // or unreadable images fall back to 1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / dp(30 * itemScale));
        options.inJustDecodeBounds = false;
        return read(path, asset, options);
    }

    private Bitmap read(String path, boolean asset, BitmapFactory.Options options) {
        // File paths decode directly; BitmapFactory returns null for an unreadable file, which
        // clears the image.
        if (!asset) return BitmapFactory.decodeFile(path, options);
        // The asset stream is closed after each decode; a failed open gives null.
        try (InputStream in = getContext().getAssets().open(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
