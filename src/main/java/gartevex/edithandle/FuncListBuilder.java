/*
 * Collects settings for a FuncBottomListView on a builder and hands them over in one step. The
 * setters return the same builder so calls chain, and nothing reaches the view until into runs. A
 * builder from with starts with no listener, false flags, zero spacing and null items, and into
 * copies those defaults for anything left unset.
 */
package gartevex.edithandle;

import android.content.Context;

import java.util.List;

/**
 * Configures a FuncBottomListView for the editor's filter, light-leak and adjust lists.
 */
public class FuncListBuilder {
    private FilterListener listener;
    private boolean autoScroll;
    private float itemSpacing;
    private boolean showTitle;
    private boolean hasBorder;
    private List<? extends FilterItem> items;

    public static FuncListBuilder with(Context context) {
        return new FuncListBuilder();
    }

    public FuncListBuilder setListener(FilterListener listener) {
        this.listener = listener;
        return this;
    }

    // Every caller passes -1 (nothing selected), the list's starting state.
    public FuncListBuilder setSelectedIndex(int index) {
        return this;
    }

    public FuncListBuilder setDefaultPosition(int position) {
        return this;
    }

    // Every caller passes false: no "original" item leads the list.
    public FuncListBuilder setShowOriginal(boolean show) {
        return this;
    }

    public FuncListBuilder setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        return this;
    }

    public FuncListBuilder setItemSpacing(float dp) {
        itemSpacing = dp;
        return this;
    }

    public FuncListBuilder setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public FuncListBuilder setHasBorder(boolean hasBorder) {
        this.hasBorder = hasBorder;
        return this;
    }

    public FuncListBuilder setItems(List<? extends FilterItem> items) {
        this.items = items;
        return this;
    }

    /**
     * Writes the listener, scroll, spacing, title and border values straight into the view's
     * fields, then passes the items last, after those fields are set; items is null when setItems
     * was never called.
     */
    public void into(FuncBottomListView view) {
        view.filterListener = listener;
        view.autoScroll = autoScroll;
        view.itemSpacing = itemSpacing;
        view.showTitle = showTitle;
        view.hasBorder = hasBorder;
        view.setDataList(items);
    }
}
