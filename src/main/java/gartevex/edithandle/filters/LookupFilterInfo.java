package gartevex.edithandle.filters;

import gartevex.edithandle.FilterItem;

/**
 * A filter list entry whose colour mapping comes from one lookup image.
 */
public class LookupFilterInfo extends FilterItem {
    /**
     * The lookup table image, relative to the assets folder.
     */
    public String assetPath;
}
