/*
 * Holds one tunable filter setting: its type, its allowed range and step, its default, and its
 * current value, which starts out equal to the default.
 */
package gartevex;

import gartevex.edithandle.filters.FilterType;

public class FilterAdjustment {
    public FilterType type;
    public float minValue;
    public float defaultValue;
    public float maxValue;

    public float step;
    public float value;

    /**
     * Position of this filter in the last built chain, or -1 when it was not emitted.
     */
    public int index = -1;
    public int counter = 0;


    public FilterAdjustment(FilterType type, float min, float def, float max, float step) {
        this.type = type;
        this.minValue = min;
        this.defaultValue = def;
        this.maxValue = max;
        this.value = def;
        this.step = step;
    }

}
