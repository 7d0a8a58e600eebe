package com.brirenix.pool;

import com.fruitsmobile.basket.graphics.Sprite;
import com.fruitsmobile.basket.image.Texture;
import com.fruitsmobile.basket.input.TouchHandler;

/**
 * A menu button. The scene captures a pointer to it when a touch lands inside it; while that
 * pointer is held on it the button is pressed (shown at scale * pressedScale), and a release on it
 * calls listener.onAction(action). A release off it does nothing.
 */
public class MenuButton extends Sprite implements TouchHandler {
    public int action;
    public float pressedScale = 1f;
    /** Grows the touch area around the texture, e.g. 2 doubles it each way. */
    public float hitScale = 1f;
    public SceneListener listener;
    public boolean pressed;

    public MenuButton(Texture texture) {
        super(texture);
    }

    /** Tests a point in the scene's centred coordinates. */
    public boolean contains(float px, float py) {
        return Math.abs(px - x) <= texture.width * scale * hitScale / 2
                && Math.abs(py - y) <= texture.height * scale * hitScale / 2;
    }

    @Override
    public void onTouchHeld(float px, float py) {
        pressed = contains(px, py);
    }

    @Override
    public void onTouchReleased(float px, float py) {
        pressed = false;
        if (contains(px, py))
            listener.onAction(action);
    }
}
