package com.brirenix.pool;

/** Told when a menu button is released on itself. */
public interface SceneListener {
    void onAction(int action);
}
