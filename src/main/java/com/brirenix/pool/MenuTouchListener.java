package com.brirenix.pool;

import com.fruitsmobile.basket.input.TouchHandler;

/** Takes the pointer captured by the secret button on the main screen. */
final class MenuTouchListener implements TouchHandler {
    // MainMenuScene.SCREEN_VS
    private static final int SCREEN_VS = 2;

    private final MainMenuScene menu;

    MenuTouchListener(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void onTouchHeld(float x, float y) {
    }

    /** Opens the versus screen with modeFlag set, so that its online buttons start playMode 0. */
    @Override
    public void onTouchReleased(float x, float y) {
        menu.modeFlag = true;
        menu.requestScreen(SCREEN_VS);
    }
}
