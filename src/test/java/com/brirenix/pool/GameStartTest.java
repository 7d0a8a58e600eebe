/*
 * Taps Main's menu at centred coordinates and checks which scene each start button shows and what
 * it sets first. Single-player starts reuse the Activity's own games with the chosen table and
 * GameConfig.standardMode; versus starts show new games with playMode 1 online, 2 Bluetooth, or 0
 * after the secret button.
 */
package com.brirenix.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brirenix.aq.game.EightBallGame;
import com.brirenix.aq.game.GameConfig;
import com.brirenix.aq.game.NineBallGame;

import org.junit.Test;

public class GameStartTest extends MenuTestBase {
    @Test
    public void singlePlayerStartsTheActivitysOwnGames() throws Exception {
        launch();
        tap(0, 55);
        tap(75, 17); // table 1
        tap(-260, 206);
        tap(-326, 57);
        // Cleared first so that the assertion below proves the top-row start sets it.
        GameConfig.standardMode = false;
        tap(-126, -30);
        assertSame(main.eightBallGame, view.getScene());
        assertEquals(1, main.eightBallGame.tableIndex);
        assertTrue(GameConfig.standardMode);

        // A fresh launch makes new game objects, so the table is 0 again, and the bottom-row start
        // must clear standardMode, which the first half left true.
        launch();
        tap(-326, 57);
        tap(113, 110);
        assertSame(main.nineBallGame, view.getScene());
        assertEquals(0, main.nineBallGame.tableIndex);
        assertFalse(GameConfig.standardMode);
    }

    @Test
    public void versusStartsNewOnlineAndBluetoothGames() throws Exception {
        launch();
        tap(-142, 80);
        // -1 is no value the menu sets, so the check below proves the online button wrote 1.
        EightBallGame.playMode = -1;
        tap(-126, -25);
        assertTrue(view.getScene() instanceof EightBallGame);
        assertNotSame(main.eightBallGame, view.getScene());
        assertEquals(1, EightBallGame.playMode);

        launch();
        tap(-142, 80);
        tap(113, 115);
        assertTrue(view.getScene() instanceof NineBallGame);
        assertEquals(2, NineBallGame.playMode);
    }

    @Test
    public void secretButtonMakesOnlineGamesPlayModeZero() throws Exception {
        launch();
        tap(-229, -147);
        assertTrue(shown("vsLayer"));
        NineBallGame.playMode = -1;
        tap(113, -25);
        assertEquals(0, NineBallGame.playMode);
    }
}
