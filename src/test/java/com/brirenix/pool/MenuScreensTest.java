/*
 * Taps through the menu and reads its private sprites' visibility and positions. It checks that
 * each main button opens its screen with the back button, that a button acts only on a release
 * over it, that settings set Options and the table and move markers, that the table choice is
 * saved, and that a narrower view moves the rate button.
 */
package com.brirenix.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.fruitsmobile.basket.graphics.Sprite;
import com.fruitsmobile.basket.settings.Options;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class MenuScreensTest extends MenuTestBase {
    @Test
    public void buttonsOpenTheirScreensAndBackReturns() throws Exception {
        launch();
        // The single-player, versus, settings and high score buttons, in the order of the layers
        // below.
        float[][] buttons = {{-326, 57}, {-142, 80}, {0, 55}, {142, 30}};
        String[] layers = {"singleLayer", "vsLayer", "settingLayer", "highscoreLayer"};
        for (int i = 0; i < 4; i++) {
            tap(buttons[i][0], buttons[i][1]);
            assertTrue(layers[i], shown(layers[i]));
            assertFalse(shown("titleLayer"));
            assertTrue(shown("backButton"));
            // outside the back texture, inside its doubled touch area
            tap(-260, 206);
            assertTrue(shown("titleLayer"));
            assertFalse(shown(layers[i]));
            assertFalse(shown("backButton"));
        }
    }

    @Test
    public void aButtonActsOnlyWhenReleasedOverIt() throws Exception {
        launch();
        MenuButton single = this.<MenuButton[]>field("menuButtons")[0];
        // touch() runs no frames, unlike tap(), so pressed is read right after the capture that a
        // down inside the button makes.
        touch(MotionEvent.ACTION_DOWN, -326, 57);
        assertTrue(single.pressed);
        touch(MotionEvent.ACTION_MOVE, 0, -200);
        assertFalse(single.pressed);
        touch(MotionEvent.ACTION_UP, 0, -200);
        // The release was off the button, so even after a few frames the main screen still shows.
        frames();
        assertTrue(shown("titleLayer"));

        touch(MotionEvent.ACTION_DOWN, -326, 57);
        touch(MotionEvent.ACTION_MOVE, 0, -200);
        // Moving back inside the button presses it again, since -300, 60 lies within its touch
        // area.
        touch(MotionEvent.ACTION_MOVE, -300, 60);
        assertTrue(single.pressed);
        touch(MotionEvent.ACTION_UP, -300, 60);
        frames();
        assertFalse(single.pressed);
        assertTrue(shown("singleLayer"));
    }

    @Test
    public void settingsSetOptionsAndMoveMarkers() throws Exception {
        launch();
        tap(0, 55);
        Sprite[] markers = field("selectMarkers");
        tap(190, -88);
        assertFalse(Options.isHit());
        assertAt(markers[0], 163, -84);
        tap(75, -88);
        assertTrue(Options.isHit());
        assertAt(markers[0], 35, -84);
        tap(190, -35);
        assertFalse(Options.isStyle());
        assertAt(markers[1], 163, -31);
        tap(75, -35);
        assertTrue(Options.isStyle());
        assertAt(markers[1], 35, -31);
        tap(190, 17);
        assertEquals(2, menu.tableIndex);
        assertAt(markers[2], 163, 22);
        tap(-40, 17);
        assertEquals(0, menu.tableIndex);
        assertAt(markers[2], -72, 22);

        tap(-160, 100);
        assertTrue(shown("tableLayer"));
        assertFalse(shown("settingLayer"));
    }

    @Test
    public void tableChoiceIsSavedAndRestoredAtTheNextStart() throws Exception {
        launch();
        tap(0, 55);
        tap(-160, 100);
        tap(195, 20);
        assertAt(field("tableMarker"), 195, 20);
        assertEquals(3, prefs().getInt("TABLE", -1));

        launch();
        assertAt(field("tableMarker"), 195, 20);
        // The table screen's saved choice comes back at the next start, but the settings screen's
        // tableIndex does not: it starts at 0.
        assertEquals(0, menu.tableIndex);
    }

    @Test
    @Config(qualifiers = "w640dp-h480dp-land")
    public void belowEightHundredWideTheRateButtonMoves() throws Exception {
        launch();
        assertEquals(640, view.getWidth());
        // At this width the rate button sits at -142, -60 rather than at -348, -150, where
        // ServicesTest taps it on an 800-wide view.
        assertAt(this.<MenuButton[]>field("menuButtons")[5], -142, -60);
    }
}
