// The game itself is not part of this code, which is the game's menu: this class holds only what the
// menu sets before starting a game.
package com.brirenix.aq.game;

public final class GameConfig {
    /** True for the top row of the single-player screen and every versus match, false for its bottom row. */
    public static boolean standardMode;

    private GameConfig() {
    }
}
