// Stands in for the 2D engine (com.fruitsmobile.basket), which no registry serves: only the members that
// the menu calls.
package com.fruitsmobile.basket.input;

/** Receives a captured pointer, in coordinates relative to the capture origin. */
public interface TouchHandler {
    /** The pointer is down at x, y: called when it is captured and on each move. */
    void onTouchHeld(float x, float y);

    /** The pointer was lifted at x, y, which ends the capture. */
    void onTouchReleased(float x, float y);
}
