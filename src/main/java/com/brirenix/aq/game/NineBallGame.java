// The nine-ball game itself is not part of this code, which is the game's menu: this class holds
// only what the menu sets on it before showing it.
package com.brirenix.aq.game;

import com.fruitsmobile.basket.Scene;

public class NineBallGame extends Scene {
    /** Set by the versus screen: 1 online, 2 Bluetooth, 0 after the secret button. */
    public static int playMode;

    /** The settings screen's table, 0-2. */
    public int tableIndex;

    public NineBallGame() {
        super(0);
    }
}
