package gartevex.edithandle.filters;

/**
 * Holds only the chosen mode; it starts at -1, so the effect is off.
 */
public class ChromaticAberrationFilter {
    /**
     * The aberration mode passed to the chain; -1 means none, which drops the effect.
     */
    public int selectedIndex = -1;
}
