// Stands in for the 2D engine (com.fruitsmobile.basket), which no registry serves: only the members that
// the menu calls. Nothing is drawn; the renderer is not rebuilt.
package com.fruitsmobile.basket;

import com.fruitsmobile.basket.graphics.Sprite;

import java.util.ArrayList;
import java.util.List;

/** A group of sprites shown and hidden together. */
public class Layer extends Sprite {
    protected final List<Sprite> children;

    public Layer(int capacity) {
        super(null);
        children = new ArrayList<>(capacity);
    }

    public void add(Sprite child) {
        children.add(child);
    }
}
