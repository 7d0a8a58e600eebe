package com.brirenix.pool;

import android.app.Activity;
import android.os.Bundle;

import com.brirenix.aq.game.EightBallGame;
import com.brirenix.aq.game.NineBallGame;
import com.fruitsmobile.basket.Scene;
import com.fruitsmobile.basket.SceneView;

/** The start: shows the main menu on the engine's view. */
public class Main extends Activity {
    public EightBallGame eightBallGame;
    public NineBallGame nineBallGame;
    /** The menu, which the games report their results to. */
    public MainMenuScene mainMenu;

    private SceneView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Assets.init(getResources());
        view = new SceneView(this);
        setContentView(view);
        Services.init(this);
        eightBallGame = new EightBallGame();
        nineBallGame = new NineBallGame();
        mainMenu = new MainMenuScene(this);
        showScene(mainMenu);
    }

    /** From the next frame on, the view runs this scene. */
    public void showScene(Scene scene) {
        view.setScene(scene);
    }
}
