// Stands in for the 2D engine (com.fruitsmobile.basket), which no registry serves: only the members that
// the menu calls. SceneView runs the shown scene.
package com.fruitsmobile.basket;

/** A screen of the game: SceneView gives it its size, its new touches and one update a frame. */
public class Scene extends Layer {
    protected float width, height;

    public Scene(int capacity) {
        super(capacity);
    }

    public void onResize(float w, float h) {
        width = w;
        height = h;
    }

    /** Called once a frame with the time in milliseconds. */
    public void update(long time) {
    }

    /** A new pointer is down; TouchDispatcher.getPointer(touchID) tells where. */
    public void handleTouch(int touchID) {
    }
}
