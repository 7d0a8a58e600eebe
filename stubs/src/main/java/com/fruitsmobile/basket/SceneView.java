// Stands in for the 2D engine's surface (com.fruitsmobile.basket), which no registry serves. It runs the
// shown scene and draws nothing: the renderer is not rebuilt.
package com.fruitsmobile.basket;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** The view that shows one scene at a time: its size, its touches and one update a frame. */
public class SceneView extends View {
    private static final long FRAME_MS = 16;

    private Scene scene;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (scene != null)
                scene.update(SystemClock.uptimeMillis());
            postDelayed(this, FRAME_MS);
        }
    };

    public SceneView(Context context) {
        super(context);
    }

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
        if (getWidth() > 0)
            scene.onResize(getWidth(), getHeight());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (scene != null)
            scene.onResize(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        int id = event.getPointerId(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                TouchDispatcher.down(id, event.getX(index), event.getY(index));
                if (scene != null)
                    scene.handleTouch(id);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++)
                    TouchDispatcher.move(event.getPointerId(i), event.getX(i), event.getY(i));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                TouchDispatcher.up(id, event.getX(index), event.getY(index));
                break;
        }
        return true;
    }
}
