/*
 * Sets up the game at startup: fills the shared KeyCodes values, loads five bitmap fonts and
 * creates the state, canvases and animators in static fields that other classes read through
 * GMIDlet. It then shows the menu canvas and starts a 40 ms repaint timer. The lifecycle callbacks
 * forward show and hide to whichever of the menu or game canvas is current. startMusic and
 * stopMusic drive a music player, guarded by the sound setting.
 */
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class GMIDlet extends MIDlet {

    public static GMIDlet instance;
    public static CricketCanvas menuCanvas;
    public static CricketCanvas2 gameCanvas;
    public static ScorecardCanvas scorecardCanvas;
    public static SpriteAnimator animator;
    public static BatsmanAnimation fieldView;
    public static FontRenderer fontLarge;
    public static FontRenderer fontLargeGreen;
    public static FontRenderer fontSmall;
    public static FontRenderer fontSmallRed;
    public static FontRenderer fontSmallGreen;
    public static Display display;
    public static GameState gameState;
    Player musicPlayer;
    Player sfxPlayer;
    public int playerState;
    public static HighScoreCanvas highScoreCanvas;
    public static CricketBattingCanvas matchCanvas;

    public GMIDlet() {
        instance = this;
        // The negative codes are matched in keyPressed for the arrows, fire and the two soft keys;
        // the keypad digits set below give a second set of directions and fire.
        KeyCodes.keyNavUp = -1;
        KeyCodes.keyNavDown = -2;
        KeyCodes.keyNavLeft = -3;
        KeyCodes.keyNavRight = -4;
        KeyCodes.keyNavFire = -5;
        KeyCodes.keySoftLeft = -6;
        KeyCodes.keySoftRight = -7;
        // Every alternate is 10000, so comparisons against them only match a key reporting exactly
        // that code.
        KeyCodes.keyUnmappedUp = 10000;
        KeyCodes.keyUnmappedDown = 10000;
        KeyCodes.keyUnmappedLeft = 10000;
        KeyCodes.keyUnmappedRight = 10000;
        KeyCodes.keyUnmappedFire = 10000;
        KeyCodes.keyUnmappedSoftLeft = 10000;
        KeyCodes.keyUnmappedSoftRight = 10000;
        KeyCodes.keyUp = Canvas.KEY_NUM2;
        KeyCodes.keyDown = Canvas.KEY_NUM8;
        KeyCodes.keyLeft = Canvas.KEY_NUM4;
        KeyCodes.keyRight = Canvas.KEY_NUM6;
        KeyCodes.keyFire = Canvas.KEY_NUM5;

        // If one font fails, the fonts after it are not loaded, and construction goes on with
        // those fields null.
        try {

            fontLarge = FontRenderer.loadFont("/20_0_Fugu.fnt", 20);
            fontLargeGreen = FontRenderer.loadFont("/20_g_Fugu.fnt", 20);
            fontSmall = FontRenderer.loadFont("/12_0_Fugu.fnt", 12);
            fontSmallRed = FontRenderer.loadFont("/12_r_Fugu.fnt", 12);
            fontSmallGreen = FontRenderer.loadFont("/12_g_Fugu.fnt", 12);
        } catch (Exception ex) {
            System.out.println("Font is not create!!");
        }
        gameState = new GameState();
        menuCanvas = new CricketCanvas();
        gameCanvas = new CricketCanvas2();
        matchCanvas = new CricketBattingCanvas();
        scorecardCanvas = new ScorecardCanvas();
        animator = new SpriteAnimator();
        fieldView = new BatsmanAnimation();
        try {
            // The display is fetched once and kept in the static field, which HighScoreCanvas and
            // RepaintTask also read.
            if (display == null) {
                display = Display.getDisplay(this);
            }
            display.setCurrent(menuCanvas);
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("start up exception.").append(e).toString());
        }

        // The timer starts at once with a 40 ms period, about 25 ticks a second, and each tick
        // repaints the current canvas through RepaintTask.
        new Timer().schedule(new RepaintTask(), 0L, 40L);


    }

    public void startApp() {
        Canvas current;

        // Only the menu and game canvases get showNotify here; other screens resume without it.
        current = (Canvas) display.getCurrent();
        if (current == menuCanvas) {
            menuCanvas.showNotify();
        } else if (current == gameCanvas) {

            gameCanvas.showNotify();
        }

    }

    public void pauseApp() {
        Canvas current;

        current = (Canvas) display.getCurrent();
        if (current == gameCanvas) {

            // The popup is set only while neither the over nor the innings has finished.
            if (!gameCanvas
                    .overComplete == true && !gameCanvas.inningsOver == true) {
                gameCanvas.popupShown = true;
            }

            gameCanvas.hideNotify();


        } else {
            if (current == menuCanvas) {
                menuCanvas.hideNotify();
            }
        }

    }

    public void destroyApp(boolean unconditional) {
    }

    public final void startMusic() {
        startMusic:
        {
            // With sound off, the labelled break skips the whole start.
            if (!gameCanvas.soundOn) {
                break startMusic;
            }
            try {
                if (musicPlayer != null) {
                    // playerState 1 marks the player as started, so repeated calls do not start it
                    // again; player errors are ignored.
                    if (playerState == 0) {
                        musicPlayer.start();
                        playerState = 1;
                    }
                }
            } catch (Exception exception) {
            }
        }
    }

    public final void stopMusic() {
        if (musicPlayer != null) {
            try {
                musicPlayer.stop();
            } catch (Exception exception) {
            }
        }
    }
}
