package gartevex.edithandle;

public interface FilterItemListener {
    /**
     * This is called after the list has marked the item selected.
     */
    void onFilterSelected(FilterItem filter);

    /**
     * Called instead of onFilterSelected when the already selected item is tapped again.
     */
    void onFilterAdjust();
}
