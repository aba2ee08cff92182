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
    public static FontRenderer fontMedium;
    public static FontRenderer fontSmallGreen;
    public static Display display;
    public static GameState gameState;
    Player musicPlayer;
    Player sfxPlayer;
    public int playerState;
    public static HighScoreCanvas highScoreCanvas;
    public static CricketBattingCanvas resultCanvas;

    public GMIDlet() {
        instance = this;
        KeyCodes.keySoftKey1 = -1;
        KeyCodes.keySoftKey2 = -2;
        KeyCodes.keySoftKey3 = -3;
        KeyCodes.keySoftKey4 = -4;
        KeyCodes.keySoftKey5 = -5;
        KeyCodes.keySoftKey6 = -6;
        KeyCodes.keySoftKey7 = -7;
        KeyCodes.keyUnmapped1 = 10000;
        KeyCodes.keyUnmapped2 = 10000;
        KeyCodes.keyUnmapped3 = 10000;
        KeyCodes.keyUnmapped4 = 10000;
        KeyCodes.keyUnmapped5 = 10000;
        KeyCodes.keyUnmapped6 = 10000;
        KeyCodes.keyUnmapped7 = 10000;
        KeyCodes.keyUp = Canvas.KEY_NUM2;
        KeyCodes.keyDown = Canvas.KEY_NUM8;
        KeyCodes.keyLeft = Canvas.KEY_NUM4;
        KeyCodes.keyRight = Canvas.KEY_NUM6;
        KeyCodes.keyFire = Canvas.KEY_NUM5;

        try {

            fontLarge = FontRenderer.loadFont("/20_0_Fugu.fnt", 20);
            fontLargeGreen = FontRenderer.loadFont("/20_g_Fugu.fnt", 20);
            fontSmall = FontRenderer.loadFont("/12_0_Fugu.fnt", 12);
            fontMedium = FontRenderer.loadFont("/12_r_Fugu.fnt", 12);
            fontSmallGreen = FontRenderer.loadFont("/12_g_Fugu.fnt", 12);
        } catch (Exception ex) {
            System.out.println("Font is not create!!");
        }
        gameState = new GameState();
        menuCanvas = new CricketCanvas();
        gameCanvas = new CricketCanvas2();
        resultCanvas = new CricketBattingCanvas();
        scorecardCanvas = new ScorecardCanvas();
        animator = new SpriteAnimator();
        fieldView = new BatsmanAnimation();
        try {
            if (display == null) {
                display = Display.getDisplay(this);
            }
            display.setCurrent(menuCanvas);
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("start up exception.").append(e).toString());
        }

        new Timer().schedule(new RepaintTask(), 0L, 40L);


    }

    public void startApp() {
        Canvas current;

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
            if (!gameCanvas.soundOn) {
                break startMusic;
            }
            try {
                if (musicPlayer != null) {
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
