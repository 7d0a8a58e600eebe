// Stands in for the 2D engine (com.fruitsmobile.basket), which no registry serves: only the members that
// the menu calls.
package com.fruitsmobile.basket;

import com.fruitsmobile.basket.input.TouchHandler;

/** One finger on the view, at x, y in the view's pixels. */
public final class Pointer {
    public float x, y;
    TouchHandler handler;
    float originX, originY;
}
