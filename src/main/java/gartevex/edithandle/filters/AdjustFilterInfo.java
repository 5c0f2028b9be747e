/*
 * An adjust entry: icon resource and slider range, default and step, 1 unless set.
 */
package gartevex.edithandle.filters;

import gartevex.edithandle.FilterItem;

public class AdjustFilterInfo extends FilterItem {
    public int iconResId;
    public float minValue;
    public float maxValue;
    public float defaultValue;
    public float step = 1.0f;
}
