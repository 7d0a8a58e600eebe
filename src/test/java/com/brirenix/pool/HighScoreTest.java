/*
 * Checks that the score labels follow the "Highscore" preferences: label i below 6 shows HS i,
 * each later label shows HS i and HS i+6 as "a/b", reset zeroes all eighteen slots but keeps
 * TABLE, and only single-player results are saved.
 */
package com.brirenix.pool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HighScoreTest extends MenuTestBase {
    @Test
    public void labelsShowSavedScoresAndResetAllZeroesThem() throws Exception {
        prefs().edit()
                .putInt("HS0", 120).putInt("HS6", 3).putInt("HS12", 2).putInt("TABLE", 2).commit();
        launch();
        ScoreLabel[] labels = field("scoreLabels");
        assertEquals("120", labels[0].getText());
        assertEquals("3/2", labels[6].getText());
        // cells 24 wide, spacing -8, centred on -25, -9
        assertArrayEquals(new float[]{-53, -37, -21}, labels[0].glyphX, 0);
        assertEquals(-25, labels[0].glyphY, 0);
        // '3' is the font's cell 3, '/' its cell 10 and '2' its cell 2.
        assertArrayEquals(new int[]{3, 10, 2}, labels[6].cells);

        tap(142, 30);
        tap(222, -110);
        for (int i = 0; i < 12; i++)
            assertEquals(i < 6 ? "0" : "0/0", labels[i].getText());
        for (int i = 0; i < 18; i++)
            assertEquals(0, prefs().getInt("HS" + i, -1));
        assertEquals(2, prefs().getInt("TABLE", -1));
    }

    @Test
    public void singlePlayerResultsChangeLabelsAndSavedSlots() throws Exception {
        launch();
        tap(-326, 57);
        tap(113, -30); // 9-ball, table 0: best score slot 3
        assertTrue(menu.submitScore(50));
        // Only a strictly higher score replaces the best, so a repeat of 50 and a lower 40 both
        // return false.
        assertFalse(menu.submitScore(50));
        assertFalse(menu.submitScore(40));
        menu.recordWin(1, 2);
        menu.recordLoss(1, 2);
        menu.recordLoss(1, 2);

        launch();
        ScoreLabel[] labels = field("scoreLabels");
        assertEquals("50", labels[3].getText());
        assertEquals("1/2", labels[11].getText());
        assertEquals(50, prefs().getInt("HS3", -1));
        assertEquals(1, prefs().getInt("HS11", -1));
        assertEquals(2, prefs().getInt("HS17", -1));
    }

    @Test
    public void versusMatchesRecordNoBestScore() throws Exception {
        launch();
        tap(-142, 80);
        tap(-126, -25);
        assertFalse(menu.submitScore(999));
        assertEquals("0", this.<ScoreLabel[]>field("scoreLabels")[0].getText());
        // Not even a zero is written for the slot.
        assertFalse(prefs().contains("HS0"));
    }
}
