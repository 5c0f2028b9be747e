/*
 * Receives the item a FuncBottomListView tap selects, before FilterItemListener.onFilterSelected
 * runs.
 */
package gartevex.edithandle;

public interface FilterListener {
    void onItemSelected(FilterItem item);
}
