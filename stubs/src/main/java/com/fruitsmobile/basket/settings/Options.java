// Stands in for the 2D engine (com.fruitsmobile.basket), which no registry serves: only the members that
// the menu calls.
package com.fruitsmobile.basket.settings;

/** The player's hit and style choices from the settings screen, kept while the app runs. */
public final class Options {
    private static boolean hit = true, style = true;

    private Options() {
    }

    public static boolean isHit() {
        return hit;
    }

    public static void setHit(boolean on) {
        hit = on;
    }

    public static boolean isStyle() {
        return style;
    }

    public static void setStyle(boolean on) {
        style = on;
    }
}
