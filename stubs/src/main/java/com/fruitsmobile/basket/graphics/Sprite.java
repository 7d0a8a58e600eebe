// Stands in for the 2D engine (com.fruitsmobile.basket), which no registry serves: only the members that
// the menu calls. Nothing is drawn; the renderer is not rebuilt.
package com.fruitsmobile.basket.graphics;

import com.fruitsmobile.basket.image.Texture;

/** A texture placed by its centre at x, y, with a scale and a visibility. */
public class Sprite {
    public Texture texture;
    public float x, y;
    public float scale = 1;
    public boolean visible = true;

    public Sprite(Texture texture) {
        this.texture = texture;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
