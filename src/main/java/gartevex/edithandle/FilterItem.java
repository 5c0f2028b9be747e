package gartevex.edithandle;

import gartevex.edithandle.filters.FilterType;

/**
 * One entry of a FuncBottomListView; the image comes from thumbnailPath, else iconPath.
 */
public class FilterItem {
    public String title;
    public String iconPath;
    public String thumbnailPath;
    public FilterType filterType;
    /**
     * A locked item shows the lock mark until setHasPurchase(true).
     */
    public boolean locked;
}
