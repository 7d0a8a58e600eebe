package com.brirenix.pool;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fruitsmobile.basket.SceneView;
import com.fruitsmobile.basket.graphics.Sprite;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts Main as a user would and touches its view at the menu's centred coordinates. */
@RunWith(RobolectricTestRunner.class)
public abstract class MenuTestBase {
    protected Main main;
    protected MainMenuScene menu;
    protected SceneView view;

    protected void launch() {
        main = Robolectric.buildActivity(Main.class).setup().get();
        menu = main.mainMenu;
        view = (SceneView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        frames();
    }

    /** Runs the main looper for a few frames: a screen change takes two updates. */
    protected void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f + x, view.getHeight() / 2f + y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frames();
    }

    /** The menu's "Highscore" preferences, also before launch(). */
    protected SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Highscore", 0);
    }

    /** A private field of the menu, such as a layer or a button. */
    @SuppressWarnings("unchecked")
    protected <T> T field(String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = MainMenuScene.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(menu);
    }

    protected boolean shown(String name) throws ReflectiveOperationException {
        return this.<Sprite>field(name).visible;
    }

    protected static void assertAt(Sprite sprite, float x, float y) {
        org.junit.Assert.assertEquals(x, sprite.x, 0);
        org.junit.Assert.assertEquals(y, sprite.y, 0);
    }

    protected View banner() {
        return ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(1);
    }
}
