// Stands in for the 2D engine (com.fruitsmobile.basket), which no registry serves: only the members that
// the menu calls. SceneView feeds it the view's touches.
package com.fruitsmobile.basket;

import com.fruitsmobile.basket.input.TouchHandler;

import java.util.HashMap;
import java.util.Map;

/** Keeps the pointers that are down and passes a captured one to its handler. */
public final class TouchDispatcher {
    private static final Map<Integer, Pointer> pointers = new HashMap<>();

    private TouchDispatcher() {
    }

    public static Pointer getPointer(int touchID) {
        return pointers.get(touchID);
    }

    /** From now on the pointer's moves and release go to handler, relative to originX, originY. */
    public static void capture(int touchID, TouchHandler handler, float originX, float originY) {
        Pointer p = pointers.get(touchID);
        p.handler = handler;
        p.originX = originX;
        p.originY = originY;
        handler.onTouchHeld(p.x - originX, p.y - originY);
    }

    static void down(int touchID, float x, float y) {
        Pointer p = new Pointer();
        p.x = x;
        p.y = y;
        pointers.put(touchID, p);
    }

    static void move(int touchID, float x, float y) {
        Pointer p = pointers.get(touchID);
        if (p == null)
            return;
        p.x = x;
        p.y = y;
        if (p.handler != null)
            p.handler.onTouchHeld(x - p.originX, y - p.originY);
    }

    static void up(int touchID, float x, float y) {
        Pointer p = pointers.remove(touchID);
        if (p != null && p.handler != null)
            p.handler.onTouchReleased(x - p.originX, y - p.originY);
    }
}
