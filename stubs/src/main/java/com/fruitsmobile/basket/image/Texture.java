// Stands in for the 2D engine (com.fruitsmobile.basket), which no registry serves: only the members that
// the menu calls. Nothing is drawn; the renderer is not rebuilt.
package com.fruitsmobile.basket.image;

import android.graphics.Bitmap;

/** A decoded image; only its size is kept. */
public final class Texture {
    public final int width, height;

    public Texture(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }
}
