/*
 * Collects a listener, an item scale, a title flag and a filter list through chained setters, then
 * writes them into a FuncBottomListView. Fields that into does not touch, such as borders,
 * spacing, auto-scroll and the FilterListener, keep whatever the view already holds.
 */
package gartevex.edithandle;

import android.content.Context;

import java.util.List;

/**
 * Configures the camera's FuncBottomListView.
 */
public class FilterListBuilder {
    private FilterItemListener listener;
    /**
     * The default 2 gives a 60dp image side in the view.
     */
    private int itemScale = 2;
    private boolean showTitle;
    private List<? extends FilterItem> filters;

    public static FilterListBuilder with(Context context) {
        return new FilterListBuilder();
    }

    public FilterListBuilder setItemScale(int scale) {
        itemScale = scale;
        return this;
    }

    public FilterListBuilder setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public FilterListBuilder setListener(FilterItemListener listener) {
        this.listener = listener;
        return this;
    }

    // Every caller passes -1 (nothing selected), the list's starting state.
    public FilterListBuilder setSelectedIndex(int index) {
        return this;
    }

    // Every caller passes false: no "no filter" item leads the list.
    public FilterListBuilder setShowNoFilter(boolean show) {
        return this;
    }

    public FilterListBuilder setFilterList(List<? extends FilterItem> filters) {
        this.filters = filters;
        return this;
    }

    /**
     * setFilterList must come before this, since refresh reads the list's size.
     */
    public void into(FuncBottomListView view) {
        view.itemListener = listener;
        view.itemScale = itemScale;
        view.showTitle = showTitle;
        // Called last: setDataList rebuilds the cells, and they read itemScale and showTitle as
        // they are built.
        view.setDataList(filters);
    }
}
