/*
 * Launches Main with the default configuration and checks that the view is 800 by 480 and that the
 * main screen shows while the back button and the single-player screen are hidden.
 */
package com.brirenix.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The start: run it alone with mvn test -Dtest=StartTest. */
public class StartTest extends MenuTestBase {
    @Test
    public void mainLaunchesToTheMainScreen() throws Exception {
        launch();
        assertEquals(800, view.getWidth());
        assertEquals(480, view.getHeight());
        assertTrue(shown("titleLayer"));
        assertFalse(shown("backButton"));
        assertFalse(shown("singleLayer"));
    }
}
