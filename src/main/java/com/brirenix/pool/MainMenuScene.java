/*
 * Runs a menu scene made of stacked layers, showing one at a time along with a shared back button:
 * a title screen, single-player and versus mode pickers, a settings panel, a table picker and a
 * score board. Buttons carry action codes that onAction dispatches. Those codes request screens,
 * start eight- or nine-ball games on the chosen table, or edit scores. requestScreen only records
 * a switch; update then hides the old screen on one frame and shows the new one on a later frame.
 * handleTouch hit-tests only the current screen, so touches that arrive mid-switch are dropped.
 * Eighteen score counters are loaded from the "Highscore" preferences and written back there.
 */
package com.brirenix.pool;

import android.app.Activity;
import android.content.SharedPreferences;

import com.brirenix.aq.game.EightBallGame;
import com.brirenix.aq.game.GameConfig;
import com.brirenix.aq.game.NineBallGame;
import com.fruitsmobile.basket.Layer;
import com.fruitsmobile.basket.Pointer;
import com.fruitsmobile.basket.Scene;
import com.fruitsmobile.basket.TouchDispatcher;
import com.fruitsmobile.basket.graphics.Sprite;
import com.fruitsmobile.basket.image.Texture;
import com.fruitsmobile.basket.input.TouchHandler;
import com.fruitsmobile.basket.settings.Options;
import com.zh.zhuoqiu.R;

/**
 * Every MenuButton built here gets this scene as its listener, and onAction receives their codes.
 */
public final class MainMenuScene extends Scene implements SceneListener{

    /**
     * One switch in onAction handles these codes together with the table, start, versus and reset
     * codes, so every code must be distinct.
     */
    private static final int ACTION_SINGLE = 1;
    private static final int ACTION_VS = 2;
    private static final int ACTION_SETTING = 3;
    private static final int ACTION_HIGHSCORE = 4;
    private static final int ACTION_LEADERBOARD = 5;
    private static final int ACTION_RATE = 6;
    private static final int ACTION_BACK = 10;

    private static final int SCREEN_MAIN = 0;
    private static final int SCREEN_SINGLE = 1;
    private static final int SCREEN_VS = 2;
    private static final int SCREEN_SETTING = 3;
    private static final int SCREEN_HIGHSCORE = 4;
    private static final int SCREEN_TABLE = 5;

    /**
     * requestScreen moves currentScreen into pendingScreen and the target into nextScreen. update
     * hides pendingScreen first, and shows nextScreen only on a later call, once pendingScreen is
     * back to -1. -1 marks an empty slot.
     */
    private int pendingScreen = -1,nextScreen = -1,previousScreen = -1;
    /**
     * Holds -1 from requestScreen until update shows the next screen. During that time handleTouch
     * and the guards in onAction see no screen.
     */
    public int currentScreen = -1;

    /**
     * These must stay consecutive, because onAction turns all four into a 0-3 table index by
     * subtracting ACTION_TABLE0, e.g. 122 - 120 = 2.
     */
    private static final int ACTION_TABLE0 = 120;
    private static final int ACTION_TABLE1 = 121;
    private static final int ACTION_TABLE2 = 122;
    private static final int ACTION_TABLE3 = 123;

    /**
     * The SM codes start a game with GameConfig.standardMode true, and the ON codes with it false.
     * Both reuse the activity's own game scenes.
     */
    private static final int ACTION_STARTON8 = 101;
    private static final int ACTION_STARTON9 = 102;
    private static final int ACTION_STARTSM8 = 103;
    private static final int ACTION_STARTSM9 = 104;

    /**
     * Online starts take playMode from modeFlag, while the BTOOTH ones use playMode 2. Each of
     * these builds a fresh game scene.
     */
    private static final int ACTION_VSONLINE8 = 105;
    private static final int ACTION_VSONLINE9 = 106;
    private static final int ACTION_VSBTOOTH8 = 107;
    private static final int ACTION_VSBTOOTH9 = 108;

    /**
     * Sent by the score board's reset button; zeroes every counter and every label.
     */
    private static final int RESET_ALL = 11;

    /**
     * Cleared whenever the versus screen is requested. An online start then uses playMode 0 if it
     * is true and 1 if it is false.
     */
    boolean modeFlag = false;

    private Main activity;

    private Layer titleLayer;
    private MenuButton[] menuButtons;

    private Layer singleLayer;
    private MenuButton[] singleButtons;

    private Layer vsLayer;
    private MenuButton[] vsButtons;

    /**
     * 0 for eight-ball, 1 for nine-ball and -1 after any versus start. submitScore uses it to pick
     * a best-score slot, and it ignores scores while the value is negative.
     */
    private int matchType = 0;

    private Layer settingLayer;

    /**
     * Settings markers: index 0 shows the hit option, 1 the style option and 2 the table choice.
     * refreshMarkers positions them.
     */
    private Sprite[] selectMarkers;

    // 0-3 -> table index
    private Layer tableLayer;
    private MenuButton[] tableButtons;
    /**
     * Sits on the chosen table button, placed with the same x formula as the buttons: -195 + index
     * * 130.
     */
    private Sprite tableMarker;

    private Layer highscoreLayer;
    /**
     * Twelve labels in a 4 x 3 grid, where index = row * 3 + column. Labels 0-5 show best scores
     * and 6-11 show wins/losses.
     */
    private ScoreLabel[] scoreLabels;
    private MenuButton resetButton;
    private MenuButton backButton;

    // kinds of option on the settings screen
    private static final int ACTION_HIT = 0, ACTION_STYLE = 1, ACTION_TABLE = 2,ACTION_SCREEN=3;
    /**
     * Seven x,y pairs. The hit marker uses pair 0 or 1, the style marker pair 2 or 3, and the
     * table marker pair 4 + tableIndex.
     */
    private static float[] markerPositions =  new float []{35,-84,163,-84,35,-31,163,-31,-72,22,35,22,163,22};
    // left, top, right, bottom of each option on the settings screen
    private static float[] hitRegions = new float[]{15,-107,135,-70,143,-107,238,-70,
            15,-54,135,-17,143,-54,238,-17,
            -91,-1,6,36,15,-1,135,36,143,-1,238,36,
            -255,69,-66,143};
    // kind and value of each option
    private static int[] hitActions = new int[]{0,1,0,0,1,1,1,0,2,0,2,1,2,2,3};

    /**
     * Eighteen counters stored as HS0-HS17. Slots 0-5 hold best scores at matchType * 3 +
     * tableIndex, 6-11 hold wins and 12-17 hold losses, each loss six slots after its win. For
     * example, nine-ball on table 2 keeps its best in 5, its wins in 11 and its losses in 17.
     */
    private int[] highScores = new int[18];

    /**
     * Receives a touch captured in the hidden corner area of the title screen, in place of any
     * menu button.
     */
    private TouchHandler touchListener = new MenuTouchListener(this);

    /**
     * Builds every layer hidden, adding each layer to the scene before its children. It then
     * requests the title screen and restores the saved table marker and scores.
     */
    public MainMenuScene(Main activity) {
        super(100);

        this.activity = activity;

        Sprite sprite = new Sprite(Assets.load(R.drawable.bg_carpet));
        sprite.setScale(1);
        add(sprite);

        titleLayer = new Layer(7);
        add(titleLayer);
        sprite = new Sprite(Assets.load(R.drawable.title));
        sprite.setPosition(0,-150);
        titleLayer.add(sprite);

        menuButtons = new MenuButton[6];
        int[] imgIds = new int[]{
                R.drawable.single,
                R.drawable.vs_mode,
                R.drawable.setting,
                R.drawable.highscore,
                R.drawable.leaderboard,
                R.drawable.button_rate
        };
        float[] posArray = new float[]{
                -326, 57,
                -142,80,
                 0,55,
                 142,30,
                286,78,
        -348,-150};
        int[] actionArray = new int[]{
                ACTION_SINGLE,
                ACTION_VS,
                ACTION_SETTING,
                ACTION_HIGHSCORE,
                ACTION_LEADERBOARD,
                ACTION_RATE,
        };
        // Button i takes its image, action and position from index i of the arrays above. Its
        // position is pair i of posArray, e.g. i = 2 gives (0, 55).
        for (int i = 0;i<menuButtons.length;i++){
            menuButtons[i] = new MenuButton(Assets.load(imgIds[i]));
            titleLayer.add(menuButtons[i]);
            menuButtons[i].action = actionArray[i];
            menuButtons[i].setPosition(posArray[i*2],posArray[i*2+1]);
            menuButtons[i].pressedScale = 1.2f;
            menuButtons[i].listener = this;
        }
        titleLayer.setVisible(false);

        singleLayer = new Layer(10);
        add(singleLayer);
        sprite = new Sprite(Assets.load(R.drawable.singleback));
        sprite.setPosition(0,-8);
        sprite.setScale(1);
        singleLayer.add(sprite);
        // The top row starts games with standardMode set and the bottom row with it cleared.
        // Buttons 0 and 2 are eight-ball; 1 and 3 are nine-ball.
        singleButtons = new MenuButton[4];
        singleButtons[0] = new MenuButton(Assets.load(R.drawable.mode8ball));
        singleButtons[1] = new MenuButton(Assets.load(R.drawable.mode9ball));
        singleButtons[2] = new MenuButton(Assets.load(R.drawable.mode8ball));
        singleButtons[3] = new MenuButton(Assets.load(R.drawable.mode9ball));
        singleButtons[0].action = ACTION_STARTSM8;
        singleButtons[1].action = ACTION_STARTSM9;
        singleButtons[2].action = ACTION_STARTON8;
        singleButtons[3].action = ACTION_STARTON9;
        for (int i =0;i<singleButtons.length;i++){
            singleButtons[i].scale = 0.66f;
            singleButtons[i].listener = this;
            singleLayer.add(singleButtons[i]);
        }
        singleButtons[0].setPosition(-126, -30);
        singleButtons[1].setPosition(113, -30);
        singleButtons[2].setPosition(-126, 110);
        singleButtons[3].setPosition(113, 110);
        singleLayer.setVisible(false);

        vsLayer = new Layer(10);
        add(vsLayer);
        sprite = new Sprite(Assets.load(R.drawable.vsmodeback));
        sprite.setPosition(0,-8);
        sprite.setScale(1);
        vsLayer.add(sprite);
        // Same layout as the single-player screen: the top row holds the online starts and the
        // bottom row the BTOOTH starts.
        vsButtons = new MenuButton[4];
        vsButtons[0] = new MenuButton(Assets.load(R.drawable.mode8ball));
        vsButtons[1] = new MenuButton(Assets.load(R.drawable.mode9ball));
        vsButtons[2] = new MenuButton(Assets.load(R.drawable.mode8ball));
        vsButtons[3] = new MenuButton(Assets.load(R.drawable.mode9ball));
        vsButtons[0].action = ACTION_VSONLINE8;
        vsButtons[1].action = ACTION_VSONLINE9;
        vsButtons[2].action = ACTION_VSBTOOTH8;
        vsButtons[3].action = ACTION_VSBTOOTH9;
        for (int i =0;i<vsButtons.length;i++){
            vsButtons[i].scale = 0.66f;
            vsButtons[i].listener = this;
            vsLayer.add(vsButtons[i]);
        }
        vsButtons[0].setPosition(-126,-25);
        vsButtons[1].setPosition(113,-25);
        vsButtons[2].setPosition(-126,115);
        vsButtons[3].setPosition(113,115);
        vsLayer.setVisible(false);

        settingLayer = new Layer(5);
        add(settingLayer);
        sprite = new Sprite(Assets.load(R.drawable.settingback));
        sprite.setPosition(0,-8);
        settingLayer.add(sprite);
        settingLayer.setVisible(false);
        selectMarkers = new Sprite[3];
        Texture markerImage = Assets.load(R.drawable.pitchon);
        for (int i =0;i<selectMarkers.length;i++){
            selectMarkers[i] = new Sprite(markerImage);
            settingLayer.add(selectMarkers[i]);
        }
        sprite = new Sprite(Assets.load(R.drawable.table));
        sprite.setPosition(190, 180);
        settingLayer.add(sprite);

        // Must run after selectMarkers is filled. It places the markers from Options and from
        // tableIndex, which is still 0 at this point.
        refreshMarkers();

        tableLayer = new Layer(6);
        add(tableLayer);
        tableLayer.setVisible(false);

        tableButtons = new MenuButton[4];
        tableButtons[0] = new MenuButton(Assets.load(R.drawable.table_small_one));
        tableButtons[1] = new MenuButton(Assets.load(R.drawable.table_small_two));
        tableButtons[2] = new MenuButton(Assets.load(R.drawable.table_small_three));
        tableButtons[3] = new MenuButton(Assets.load(R.drawable.table_small_four));
        for (int i =0; i<tableButtons.length;i++){
            tableButtons[i].listener = this;
            tableButtons[i].action = ACTION_TABLE0 + i;
            // Buttons sit 130 apart starting at x = -195, giving -195, -65, 65 and 195.
            tableButtons[i].setPosition(-195 + i*130,20);
            tableButtons[i].pressedScale = 1.2f;
            tableLayer.add(tableButtons[i]);
        }
        tableMarker = new Sprite(Assets.load(R.drawable.pitchon));
        // The same preferences that hold the scores also hold the TABLE value written by
        // selectTable. It defaults to 0 and is used here only to place the marker.
        SharedPreferences prefs = this.activity.getSharedPreferences("Highscore", Activity.MODE_PRIVATE);
        int tidx = prefs.getInt("TABLE", 0);
        tableMarker.setPosition(-195 + tidx*130,20);
        tableLayer.add(tableMarker);

        highscoreLayer = new Layer(16);
        add(highscoreLayer);
        highscoreLayer.setVisible(false);
        sprite = new Sprite(Assets.load(R.drawable.highscoreback));
        sprite.setPosition(0,-9);
        highscoreLayer.add(sprite);

        resetButton = new MenuButton(Assets.load(R.drawable.resetall));
        resetButton.setPosition(222,-110);
        resetButton.listener = this;
        resetButton.action = RESET_ALL;
        highscoreLayer.add(resetButton);

        scoreLabels = new ScoreLabel[12];
        DigitFont font = new DigitFont(Assets.load(R.drawable.letter1),"0123456789/", (byte) 0);
        int index = 0;

        // Row j sits at y = -9 + 51j and column i at x = -25 + 98i, so label 4 (row 1, column 1)
        // lands at (73, 42).
        for (int j=0;j<4;j++){
            float y = -9f + 51*j;
            for (int i=0;i<3;i++){
                ScoreLabel slabel = new ScoreLabel("",font,20);
                scoreLabels[index++] = slabel;
                slabel.x = -25+98*i;
                slabel.y = y;
                slabel.align = 5;
                slabel.spacing = -8;
                slabel.layout();
                highscoreLayer.add(slabel);
            }
        }
        backButton = new MenuButton(Assets.load(R.drawable.back));
        add(backButton);
        backButton.action = ACTION_BACK;
        backButton.listener = this;
        backButton.setPosition(-325,206);
        backButton.setVisible(false);
        backButton.hitScale = 2f;

        // currentScreen is still -1, so nothing is queued for hiding and the first update shows
        // the title screen directly.
        requestScreen(SCREEN_MAIN);

        // Keys that were never saved read as 0.
        for (int i=0;i<highScores.length;i++){
            highScores[i] = prefs.getInt("HS"+i, 0);
        }
        for (int i = 0;i<6;i++){
            scoreLabels[i].setText(""+highScores[i]);
        }
        // Label i shows wins from slot i and losses from slot i + 6, e.g. label 6 reads HS6 and
        // HS12.
        for (int i=6;i<12;i++){
            scoreLabels[i].setText(String.format("%d/%d", highScores[i], highScores[i+6]));
        }

    }

    /**
     * Writes all eighteen counters in one editor and uses commit, which writes synchronously
     * before returning. It is called after every score change.
     */
    private void saveScores() {
        SharedPreferences.Editor editor = activity.getSharedPreferences("Highscore", Activity.MODE_PRIVATE).edit();
        for (int i=0;i<highScores.length;i++){
            editor.putInt("HS" + i,highScores[i]);
        }
        editor.commit();

    }

    /**
     * Keeps the size that handleTouch uses to centre touch coordinates. When the width is under
     * 800 the rate button moves to (-142, -60), and nothing here moves it back if the width later
     * grows.
     */
    @Override
    public final void onResize(float w, float h){
        width = w;
        height = h;
        if (w < 800){
            menuButtons[5].setPosition(-142,-60);
        }
    }

    /**
     * Moves the marker over button tidx and stores tidx under TABLE. The tableIndex field is not
     * changed here.
     */
    private void selectTable(int tidx){
        tableMarker.setPosition(tidx*130-195,20);
        this.activity.getSharedPreferences("Highscore", Activity.MODE_PRIVATE).edit().putInt("TABLE",tidx).commit();
    }

    /**
     * Each case requests a screen, changes scores, calls Services or starts a game. Codes that
     * match no case do nothing.
     */
    @Override
    public final void onAction(int action) {
        switch (action){
            case ACTION_SINGLE:
                requestScreen(SCREEN_SINGLE);
                break;
            case ACTION_VS:
                modeFlag = false;
                requestScreen(SCREEN_VS);
                break;
            case ACTION_HIGHSCORE:
                // Requesting the screen already shown would hide it for a frame and then show it
                // again.
                if (currentScreen != SCREEN_HIGHSCORE){
                    requestScreen(SCREEN_HIGHSCORE);
                }
                break;
            case ACTION_SETTING:
                requestScreen(SCREEN_SETTING);
                break;
            case ACTION_LEADERBOARD: {
                // Sends the largest of the six best scores, e.g. {10, 40, 0, 5, 0, 0} sends 40.
                int max = highScores[0];
                for (int i = 1; i < 6; i++) {
                    if (max < highScores[i] )
                        max = highScores[i];
                }
                Services.showLeaderboard(max);
                break;
            }
            case ACTION_RATE:
                Services.rate();
                break;
            case ACTION_BACK:
                // Re-requesting the title screen would also fire the Services hidden and shown
                // hooks a second time.
                if (currentScreen != SCREEN_MAIN){
                    requestScreen(SCREEN_MAIN);
                }
                break;
            case ACTION_TABLE0:
            case ACTION_TABLE1:
            case ACTION_TABLE2:
            case ACTION_TABLE3:
                selectTable(action-ACTION_TABLE0);
                break;
            // Clears the labels and the counters together, so the board matches what saveScores
            // then writes.
            case RESET_ALL: {
                for (int i = 0; i < 6; i++) {
                    scoreLabels[i].setText("0");

                }
                for (int i=6;i<12;i++){
                    scoreLabels[i].setText(String.format("%d/%d",0,0));
                }
                for (int i=0;i<highScores.length;i++){
                    highScores[i] = 0;
                }
                saveScores();
                break;
            }
            // Setting matchType here lets a later submitScore file the score under eight-ball. The
            // title screen is queued before the game scene is shown.
            case ACTION_STARTSM8:
                matchType = 0;
                requestScreen(SCREEN_MAIN);

                GameConfig.standardMode = true;
                // The game gets the table picked on the settings screen through tableIndex, not
                // the TABLE preference.
                activity.eightBallGame.tableIndex = tableIndex;
                activity.showScene(activity.eightBallGame);

                break;
            case ACTION_STARTSM9:
                matchType = 1;
                requestScreen(SCREEN_MAIN);

                GameConfig.standardMode = true;
                activity.nineBallGame.tableIndex = tableIndex;
                activity.showScene(activity.nineBallGame);

                break;
            case ACTION_STARTON8:
                matchType = 0;
                requestScreen(SCREEN_MAIN);
                GameConfig.standardMode = false;
                activity.eightBallGame.tableIndex = tableIndex;
                activity.showScene(activity.eightBallGame);

                break;
            case ACTION_STARTON9:
                matchType = 1;
                requestScreen(SCREEN_MAIN);
                GameConfig.standardMode = false;
                activity.nineBallGame.tableIndex = tableIndex;
                activity.showScene(activity.nineBallGame);

                break;
            // Builds a new game scene on each start. matchType -1 keeps versus scores off the
            // board, and standardMode is always true for versus play.
            case ACTION_VSONLINE8:{
                matchType = -1;
                GameConfig.standardMode = true;
                requestScreen(SCREEN_MAIN);
                EightBallGame g8 = new EightBallGame();
                g8.tableIndex = tableIndex;
                // playMode is set through the class rather than the new instance, so it is shared
                // by every EightBallGame.
                EightBallGame.playMode = modeFlag?0:1;
                activity.showScene(g8);
                break;
            }
            case ACTION_VSONLINE9:{
                matchType = -1;
                GameConfig.standardMode = true;
                requestScreen(SCREEN_MAIN);
                NineBallGame g9 = new NineBallGame();
                g9.tableIndex = tableIndex;
                NineBallGame.playMode = modeFlag?0:1;
                activity.showScene(g9);
                break;
            }
            // Matches the online start except for playMode 2, which takes no account of modeFlag.
            case ACTION_VSBTOOTH8:{
                matchType = -1;
                GameConfig.standardMode = true;
                requestScreen(SCREEN_MAIN);
                EightBallGame g8 = new EightBallGame();
                g8.tableIndex = tableIndex;
                EightBallGame.playMode = 2;
                activity.showScene(g8);
                break;
            }
            case ACTION_VSBTOOTH9: {
                matchType = -1;
                GameConfig.standardMode = true;
                requestScreen(SCREEN_MAIN);
                NineBallGame g9 = new NineBallGame();
                g9.tableIndex = tableIndex;
                NineBallGame.playMode = 2;
                activity.showScene(g9);
                break;
            }
        }

    }

    /**
     * Adds a loss to slot type * 3 + tableidx + 12 and refreshes that pair's label. For example,
     * type 0 with tableidx 1 gives label 7 and loss counter HS13. type * 3 + tableidx must stay
     * within 0-5 to fit the arrays.
     */
    public final void recordLoss(int type,int tableidx) {
        int slotidx = type * 3 + tableidx + 6;
        highScores[slotidx+6]++;
        scoreLabels[slotidx].setText(String.format("%d/%d", highScores[slotidx], highScores[slotidx+6]));
        saveScores();
    }

    /**
     * Same as recordLoss, but it counts a win in slot type * 3 + tableidx + 6.
     */
    public final void recordWin(int type,int tableidx) {
        int slotidx = type * 3 + tableidx + 6;
        highScores[slotidx]++;
        scoreLabels[slotidx].setText(String.format("%d/%d", highScores[slotidx], highScores[slotidx+6]));
        saveScores();
    }

    /**
     * Returns true only when the score beats the stored best for the current matchType and
     * tableIndex; matchType 1 with tableIndex 2, for example, uses slot 5. Ties and versus matches
     * return false.
     */
    public final boolean submitScore(int score) {
        if (matchType < 0)
            return false;
        int slotidx = matchType * 3 + tableIndex;
        // A slot outside 0-5 falls back to slot 0, so the array index stays in range.
        if (slotidx<0 || slotidx>=6)
            slotidx = 0;
        if (score > highScores[slotidx]){
            highScores[slotidx] = score;
            scoreLabels[slotidx].setText(""+score);
            saveScores();
            return true;
        }
        return false;
    }

    /**
     * Advances a screen switch by one step per call. A pending hide uses up the whole call, so the
     * hide and the show always land on separate frames.
     */
    @Override
    public final void update(long tsystem) {
        if (pendingScreen != -1){
            switch(pendingScreen){
                case SCREEN_MAIN:
                    titleLayer.setVisible(false);
                    Services.onMainMenuHidden();
                    break;
                case SCREEN_SINGLE:
                    singleLayer.setVisible(false);
                    backButton.setVisible(false);
                    break;
                case SCREEN_VS:
                    vsLayer.setVisible(false);
                    backButton.setVisible(false);
                    break;
                case SCREEN_SETTING:
                    settingLayer.setVisible(false);
                    backButton.setVisible(false);
                    break;
                case SCREEN_HIGHSCORE:
                    backButton.setVisible(false);
                    highscoreLayer.setVisible(false);
                    break;
                case SCREEN_TABLE:
                    backButton.setVisible(false);
                    tableLayer.setVisible(false);
                    break;
            }
            pendingScreen = -1;
        }else if (nextScreen != -1){
            currentScreen = nextScreen;

            nextScreen = -1;

            // The title screen hides every other layer and the back button, so only the title
            // layer stays visible whatever was shown before.
            switch (currentScreen){
                case SCREEN_MAIN:
                    titleLayer.setVisible(true);
                    settingLayer.setVisible(false);
                    vsLayer.setVisible(false);
                    singleLayer.setVisible(false);
                    highscoreLayer.setVisible(false);
                    tableLayer.setVisible(false);
                    backButton.setVisible(false);
                    Services.onMainMenuShown();
                    break;
                case SCREEN_SINGLE:
                    singleLayer.setVisible(true);
                    backButton.setVisible(true);
                    break;
                case SCREEN_VS:
                    vsLayer.setVisible(true);
                    backButton.setVisible(true);
                    break;
                case SCREEN_SETTING:
                    settingLayer.setVisible(true);
                    backButton.setVisible(true);
                    break;
                case SCREEN_HIGHSCORE:
                    backButton.setVisible(true);
                    highscoreLayer.setVisible(true);
                    break;
                case SCREEN_TABLE:
                    backButton.setVisible(true);
                    tableLayer.setVisible(true);
                    break;
            }
        }
    }

    /**
     * Finds the control under a new touch on the current screen and hands the touch to it with
     * TouchDispatcher.capture. Settings options are the exception: they act at once and are not
     * captured.
     */
    public final void handleTouch(int touchID) {
        Pointer p = TouchDispatcher.getPointer(touchID);

        // Shifts the pointer to an origin at the screen centre, the same space the sprites are
        // positioned in.
        float x = p.x - width/2;
        float y = p.y - height/2;

        MenuButton target = null;
        switch (currentScreen){
            case SCREEN_MAIN:
                for (int i =0;i<menuButtons.length;i++){
                    if (menuButtons[i].contains(x,y)) {
                        target = menuButtons[i];
                        break;
                    }
                }
                // secret button
                if (Math.abs(x+229) < 24 && Math.abs(y+147) < 24){
                    // Returning here skips the capture at the end, so this area wins even when a
                    // menu button also contains the point.
                    TouchDispatcher.capture(touchID,touchListener, width/2, height/2);
                    return;
                }
                break;
            case SCREEN_SINGLE:
                // Each sub-screen checks the back button first, so it wins over any button that
                // overlaps it.
                if(backButton.contains(x, y)){
                    target = backButton;
                    break;
                }
                for (int i=0;i<singleButtons.length;i++){
                    if (singleButtons[i].contains(x, y) ) {
                        target = singleButtons[i];
                        break;
                    }
                }
                break;
            case SCREEN_VS:
                if(backButton.contains(x, y)){
                    target = backButton;
                    break;
                }
                for (int i=0;i<vsButtons.length;i++){
                    if (vsButtons[i].contains(x, y) ) {
                        target = vsButtons[i];
                        break;
                    }
                }
                break;
            case SCREEN_SETTING:
                if(backButton.contains(x, y)){
                    target = backButton;
                    break;
                }

            {
                int clickedActionIndex = -1;
                int i;
                // hitRegions holds 8 rectangles of four values each. Points on an edge miss, and
                // the first rectangle that matches wins.
                for (i = 0; i < hitRegions.length/4; i++) {
                    if (x > hitRegions[i * 4] && x < hitRegions[i * 4 + 2]
                            && y > hitRegions[i * 4 + 1] && y < hitRegions[i * 4 + 3]) {
                        clickedActionIndex = i;
                        break;
                    }
                }
                if (clickedActionIndex != -1) {
                    // Region i reads its kind from hitActions[2i] and its value from
                    // hitActions[2i+1]. Regions 0-1 set hit on/off, 2-3 set style on/off, 4-6 set
                    // tableIndex to 0-2, and 7 opens the table screen. Region 7 has only a kind,
                    // because the screen case reads no value.
                    switch (hitActions[clickedActionIndex * 2]) {
                        case ACTION_HIT:
                            Options.setHit(hitActions[clickedActionIndex * 2 + 1] != 0);
                            break;
                        case ACTION_STYLE:
                            Options.setStyle(hitActions[clickedActionIndex * 2 + 1] != 0);
                            break;
                        case ACTION_TABLE:
                            tableIndex = hitActions[clickedActionIndex * 2 + 1];
                            break;
                        case ACTION_SCREEN:
                            requestScreen(SCREEN_TABLE);
                            break;
                    }
                    // Runs after every option hit, so the markers always reflect Options and
                    // tableIndex.
                    refreshMarkers();
                }
            }
                break;
            case SCREEN_HIGHSCORE:
                if(backButton.contains(x, y)){
                    target = backButton;
                    break;
                }
                if(resetButton.contains(x, y)){
                    target = resetButton;
                    break;
                }
                break;
            case SCREEN_TABLE:
                if (backButton.contains(x, y)){
                    target = backButton;
                    break;
                }
                for (int i=0;i<tableButtons.length;i++){
                    if (tableButtons[i].contains(x,y)){
                        target = tableButtons[i];
                        break;
                    }
                }
                break;
        }
        // A touch on empty space, or during a switch while currentScreen is -1, is not captured.
        if (target != null)
            TouchDispatcher.capture(touchID,target,width/2,height/2);

    }

    /**
     * Table used for the next game start. refreshMarkers indexes markerPositions with it, so it
     * must stay within 0-2.
     */
    public int tableIndex = 0;

    public final void refreshMarkers() {
        // pairs 0 - 1: Hit
        // pairs 2 - 3: Style
        // pairs 4 - 6: tableIndex
        if (Options.isHit())
            selectMarkers[0].setPosition(markerPositions[0], markerPositions[1]);
        else
            selectMarkers[0].setPosition(markerPositions[2], markerPositions[3]);
        if (Options.isStyle())
            selectMarkers[1].setPosition(markerPositions[4], markerPositions[5]);
        else
            selectMarkers[1].setPosition(markerPositions[6], markerPositions[7]);

        // Reads pair 4 + tableIndex; for example, tableIndex 2 reads indices 12 and 13, giving
        // (163, 22).
        selectMarkers[2].setPosition(markerPositions[8+tableIndex*2],markerPositions[8+tableIndex*2+1]);
    }

    /**
     * Only records the switch; update does the hiding and showing. If it is called twice before
     * update, the second call sees currentScreen -1 and sets pendingScreen to -1. The first screen
     * is then never hidden, unless the target is the title screen, which hides every layer anyway.
     */
    public final void requestScreen(int screen) {
        pendingScreen = currentScreen;
        previousScreen = pendingScreen;
        nextScreen = screen;
        currentScreen = -1;
    }

}
