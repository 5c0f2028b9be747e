package com.misafen.filterparis;

// The promoted app shown in the bottom bar's ad button; empty: none.
public class AdConfig {
    /**
     * These are mutable statics, so the last write wins for the whole process.
     */
    public static String adImage = "";
    public static String adTitle = "";
    public static String adUrl = "";
}
