/*
 * Checks the menu's three service calls: the leaderboard button submits the best of slots HS0 to
 * HS5, the rate button opens the store page for the app's package, and the banner ad shows only on
 * the main screen.
 */
package com.brirenix.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ServicesTest extends MenuTestBase {
    @Test
    public void leaderboardShowsTheBestScoreOfSlotsZeroToFive() {
        prefs().edit()
                .putInt("HS1", 120).putInt("HS4", 340).putInt("HS7", 900).commit();
        launch();
        tap(286, 78);
        assertEquals("Best score: 340", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void rateOpensTheStorePage() {
        launch();
        tap(-348, -150);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.zh.zhuoqiu", intent.getDataString());
    }

    @Test
    public void bannerShowsOnlyOnTheMainScreen() {
        launch();
        assertEquals(View.VISIBLE, banner().getVisibility());
        tap(-326, 57);
        assertEquals(View.GONE, banner().getVisibility());
        tap(-260, 206);
        assertEquals(View.VISIBLE, banner().getVisibility());
        tap(-326, 57);
        // Starting a game hides the banner too, not only opening another screen.
        tap(-126, -30);
        assertTrue(view.getScene() != menu);
        assertEquals(View.GONE, banner().getVisibility());
    }
}
