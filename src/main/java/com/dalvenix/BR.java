package com.dalvenix;

/** Hand-written stand-in for the data binding compiler's BR class: the bindable variable ids. */
public final class BR {
    private BR() {}

    public static final int _all = 0;
    public static final int back = 1;
    public static final int dataLoaded = 2;
    public static final int force = 3;
    public static final int loading = 4;
    public static final int rightText = 5;
    public static final int rightVisible = 6;
    public static final int showBack = 7;
    public static final int showMenu = 8;
    public static final int submitEnabled = 9;
    public static final int text = 10;
    public static final int title = 11;
    public static final int updateInfo = 12;

    private static final String[] NAMES = {
        "_all", "back", "dataLoaded", "force", "loading", "rightText", "rightVisible",
        "showBack", "showMenu", "submitEnabled", "text", "title", "updateInfo"
    };

    /** The variable name of id, or null for an unknown id. */
    public static String nameOf(int id) {
        return id >= 0 && id < NAMES.length ? NAMES[id] : null;
    }
}
