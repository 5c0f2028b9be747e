package gartevex.edithandle.filters;

import gartevex.edithandle.FilterItem;

/**
 * A light-leak entry for the editor's list; holds only its image path.
 */
public class LightShadowFilterInfo extends FilterItem {
    /**
     * The light-leak image blended over the photo, relative to the assets folder.
     */
    public String assetPath;
}
