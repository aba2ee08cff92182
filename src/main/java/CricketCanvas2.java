/*
 * Runs the batting screen of a cricket game on an MIDP canvas, one ball at a time. Each paint
 * draws the field, reads the shot flags that keyPressed set on the shared animator, and scores a
 * shot timed inside the over's frame zone from a per-over table. It then calls drawDelivery, which
 * picks a random delivery once the field view's frame reaches 24, draws the ball and, after a hit,
 * replaces the later steps of its path from one of five shot tables. When advanceFrame ends the
 * ball, paint shows the result for 18 endTimer steps, counts balls, overs, runs, strike and
 * dismissals behind one-shot int latches, checks the level goal and clears the per-ball fields.
 * Image groups live in shared GameImages fields whose loaders fill only null arrays, so a set
 * index is always changed between a free and a load; '#' moves between overs, batters and levels,
 * and showNotify and hideNotify build and release the players on GMIDlet.instance.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Extends BaseCanvas, whose loadImage and resetGraphics helpers it calls. Most state is held in
 * public fields, and paint reads several of them back through GMIDlet.gameCanvas rather than
 * through this, for example runs, wickets, strikerSwap, ballsBowled, bowlerSet and bowlerType in
 * the panels.
 */
public final class CricketCanvas2 extends BaseCanvas {
    /**
     * Counts paints during play and wraps from 2000 back to 0; the result display advances
     * endTimer only when this is even, so that display moves at half the paint rate.
     */
    public int frameCount = 0;
    /**
     * Set when '#' closes the pause popup and cleared when '#' opens it, in both cases only while
     * the menu's own sound setting is on; playHitSound tests the soundOn of GMIDlet.gameCanvas
     * before starting the effect.
     */
    public boolean soundOn;
    /**
     * Team total. One scoring ball adds to it once, during its result display, and the goals of
     * levels 5 and 6 compare it with 40 and 60.
     */
    public int runs;
    /**
     * Runs of the current ball: 0 until a timed shot maps its hit frame to 1, 2, 3, 4 or 6, and -8
     * once a catch or a bowled ball is seen. Many drawing and frame checks treat "at most 0 and
     * not -8" as a ball still on its way to the batter.
     */
    public int ballRuns;
    /**
     * Set when '*' leaves for the menu; while it holds, paint skips all game drawing.
     */
    public boolean quitting;
    /**
     * Completed overs, raised once when the sixth ball of an over is counted. With
     * menuCanvas.levelOvers it selects the over's bowler type, spin, timing zone and run table.
     */
    public int overs;
    /**
     * Indices into the GameData batter arrays and player names; strikerSwap decides which of the
     * pair is credited with runs and which is dismissed.
     */
    public int strikerIndex = 0;
    public int nonStrikerIndex = 1;
    /**
     * Copies of the batter pair used for the top panel. They are refreshed only when '#' is
     * pressed on a result or score screen, so within an over the panel keeps showing the pair
     * taken at the last such press.
     */
    private int savedStriker = 0;
    private int savedNonStriker = 1;
    /**
     * Shot picked by the last accepted left key, 0 to 5, each value mapped to one of six animator
     * shot flags; both resets set it back to 0.
     */
    public int leftShotIndex;
    /**
     * Shot picked by the last accepted right key, 0 to 3, mapped to one of four animator shot
     * flags.
     */
    public int rightShotIndex;
    /**
     * ballCounted and overCounted latch the ball and over counts: the result display block runs on
     * many paints, and without them one ball would be counted once per paint.
     */
    private int ballCounted;
    private int overCounted;
    /**
     * Makes showNotify return at once if it is entered again before it has finished building the
     * players.
     */
    private boolean notifyBusy;
    /**
     * True while the level-start or pause popup is up; also set whenever the screen is wider than
     * tall and when the canvas is hidden during play. While it holds, paint skips the game and
     * draws only the popup.
     */
    public boolean popupShown;
    /**
     * pendingLeft and pendingRight record the side of the last accepted shot key and are never
     * both true. A pending left shot on delivery 0 or 9, or a pending right shot on delivery 3 or
     * 8, counts as a miss in the bowled check.
     */
    public boolean pendingLeft;
    public boolean pendingRight;

    // Ball trajectory: x, y and shadow y per animation frame
    private int[] ballX;
    /**
     * Each array holds 22 steps. drawDelivery builds fresh arrays from literals on every paint at
     * field frame 24, and a shot table may then overwrite indices 12 to 21, so those overwrites
     * last only for that paint.
     */
    private int[] ballY;
    /**
     * Draw code adds 40 to these values, so an entry below -40 puts the shadow above the top edge;
     * -172, for example, is drawn at y -132.
     */
    private int[] ballShadowY;

    /**
     * Delivery 0 to 11, drawn once per ball. Pairs share a path (0 and 9, 1 and 10, 2 and 11, 3
     * and 8, 4 and 7, 5 and 6), while the groups 0-2, 3-5, 6-8 and 9-11 decide which shot a key
     * picks and which timing check applies. It is 0 until frame 24, so a key pressed earlier picks
     * as if for delivery 0.
     */
    private int deliveryKind;
    /**
     * Ball animation frame, raised by advanceFrame once per paint while the field view is at frame
     * 24. The timing zone, the run tables and the catch checks all read it.
     */
    private int ballFrame;
    /**
     * Latch that fixes the random delivery for the rest of the ball, since the choosing branch
     * runs on every paint at frame 24.
     */
    private int deliveryReady;
    /**
     * Set when a shot flag of the delivery's group is seen with ballFrame strictly inside the
     * zone. drawDelivery draws the shot path only when this, swingContact and positive ballRuns
     * all hold.
     */
    public boolean shotPlayed;
    /**
     * Set as soon as a shot flag of the delivery's group is seen, timed or not; the run tables do
     * nothing until it is set.
     */
    private boolean shotAttempted;
    /**
     * Shot keys are taken only while this and keyAccepted are both true; both resets set it to
     * true.
     */
    private boolean inputReady = true;
    /**
     * Random 0 to 2, drawn again on every paint before field frame 24, so the value from the last
     * such paint stays for the ball. It selects between paths inside a shot table, and in two
     * tables it decides a catch or a fielding move.
     */
    private int shotPathVariant;
    /**
     * Latch so the hit frame is turned into runs only on the first paint after shotAttempted is
     * set. If that frame is not in the table, ballRuns stays 0 for the rest of the ball.
     */
    private boolean shotPending = true;
    /**
     * Set by advanceFrame when the ball's animation is over. It starts the result display in paint
     * and is cleared when that display ends.
     */
    private boolean ballEnded;
    /**
     * Counts up every second paint while ballEnded holds. Below 18 the result is shown and
     * counted; at 18 the ball is closed, and a non-zero value with ballEnded cleared triggers the
     * next-ball reset.
     */
    private int endTimer;
    // Set when the batsman is out on this ball
    private boolean batsmanOut;
    /**
     * batterSetsSwapped and batterImagesReloaded latch the odd-run image swap, so the batter and
     * runner images are freed and reloaded only once per ball.
     */
    private int batterSetsSwapped = 0;
    private int batterImagesReloaded = 0;
    /**
     * Cleared by the first accepted shot key, so only one shot is chosen per ball; later presses
     * still set shotKeyPressed. The next-ball reset restores it.
     */
    private boolean keyAccepted = true;
    /**
     * Set when delivery 0, 9, 3 or 8 reaches the batter after no key, a mistimed shot or a key on
     * the wrong side. It drives the wicket collapse in drawWicket and, through it, the wicket
     * count.
     */
    private boolean bowledOut;
    // Frame counter of the wicket collapse animation
    private int collapseFrame;
    /**
     * Raised only by countWicket. Level 1's goal and the '#' handler after a dismissal compare it
     * with the level's wicket limit.
     */
    public int wickets;
    public int[] scores;
    /**
     * Balls of the current over, 0 to 6. It stays at 6 through the display after the last ball, so
     * the top panel shows the over as "n.0", and the next-ball reset returns it to 0 only after a
     * full over.
     */
    public int ballsBowled;
    /**
     * wicketCounted and runCounted latch the wicket and the run credit to once per ball across the
     * repeated paints.
     */
    private int wicketCounted;
    private int runCounted;
    /**
     * Exclusive bounds set by setZone. A shot connects when zoneStart < ballFrame < zoneEnd, so
     * zone 16 to 27 accepts frames 17 to 26.
     */
    private int zoneStart;
    private int zoneEnd;
    /**
     * Set when a shot flag is seen outside the zone; on delivery 0, 9, 3 or 8 it leads to a bowled
     * ball.
     */
    private boolean mistimed;
    /**
     * Set by any left or right key press, even one that keyAccepted refuses. If it is still false
     * when delivery 0, 9, 3 or 8 reaches the batter, he is bowled.
     */
    private boolean shotKeyPressed;
    /**
     * Random pick among the shots that the key's side offers for the current delivery group.
     */
    private int randomChoice;
    /**
     * Cleared by both resets and only read elsewhere in this class. Without it no shot path is
     * drawn or stepped, even after a timed hit.
     */
    public boolean swingContact;
    /**
     * Step along the post-hit path, 0 to 15. drawShotPath maps it to array indices 12 to 21, and
     * advanceFrame ends the ball when it reaches 15.
     */
    private int shotPathStep;
    /**
     * When false, strikerIndex is on strike; when true, nonStrikerIndex is. It flips on 1 or 3
     * runs and at the end of each over that is not the level's last.
     */
    public boolean strikerSwap;
    /**
     * Latch so the dismissed batter is marked unavailable once, while the search for a replacement
     * goes on across paints.
     */
    private int dismissalRecorded = 0;
    /**
     * Set after the display of a dismissal, or by level 1's goal when its wicket target is
     * reached. Paint then shows the scorecard until '#'.
     */
    public boolean inningsOver;
    /**
     * Set after the display of an over's sixth ball; '#' handles it much like inningsOver. The
     * next-ball reset leaves both flags alone.
     */
    public boolean overComplete;
    /**
     * Set on each drawDelivery call during the level's spin overs and cleared by the next-ball
     * reset. It selects the spin frame timings and the spin frames of the catches.
     */
    private boolean spinBowling;
    /**
     * Lets requestRepaint redraw a result or score screen only once, until a key press clears it.
     */
    private int resultRepainted = 0;
    /**
     * Marks that this ball completed the over, so the end of its display can set overComplete.
     */
    private boolean overEnded;
    /**
     * Shown after the bowler's name in the bottom panel; overs that the switch in drawDelivery
     * does not cover keep the last value.
     */
    String bowlerType = "";
    // Folder indices of the animation / image sets
    private int batterSet = 0;
    private int runnerSet = 1;
    public int bowlerSet = 2;
    private int fielderSet = 3;
    private int secondFielderSet = 4;
    // Digit images for the score screen
    private Image[] scoreDigits;
    /**
     * Latches playHitSound so the effect player is started at most once per ball.
     */
    private int sfxStarted = 0;
    /**
     * Set by a level goal at the end of a ball's display; paint then shows the won image until
     * fire opens the score screen.
     */
    public boolean gameWon;
    /**
     * Runs of the balls after a boundary or six, kept for the level 2 and level 3 goal checks.
     */
    private int lastRunA;
    private int lastRunB;
    private int lastRunC;
    /**
     * Level 2 goal state: set by a six, so the next ball wins on another six and disarms on
     * anything else.
     */
    private boolean previousBallSix;
    /**
     * Run of consecutive boundaries for levels 3 and 4; any ball that is not a 4 or a 6 sets it
     * back to 0.
     */
    private int boundaryStreak = 0;
    /**
     * Latch for the level background in loadPanelImages; clearing it makes the next call load the
     * background again.
     */
    private int backgroundLoaded = 0;
    // Final score screen
    private boolean gameOver;

    /**
     * Switches to full-screen mode and allocates the six-entry scores array. Images come from the
     * loaders, and the audio players come from showNotify.
     */
    public CricketCanvas2() {
        setFullScreenMode(true);
        scores = new int[6];
    }

    /**
     * Loads the panel graphics (shadow, top/bottom panel, background, balls, texts).
     * Guarded by null checks to avoid reloading already-cached images.
     */
    public final void loadPanelImages() {
        if (GameImages.shadow == null) {
            GameImages.shadow = loadImage("/panel/shadow.png");
        }
        if (GameImages.topPanelImage == null) {
            GameImages.topPanelImage = loadImage("/panel/toppanel_1.png");
        }

        // Unlike the other images, the background is guarded by backgroundLoaded rather than a
        // null check. The next-ball reset and '*' clear that flag, so the next call reloads the
        // background for the current level.
        if (backgroundLoaded == 0) {
            // Levels 0, 3 and 6 use gbg1, levels 1 and 4 gbg1_2, and levels 2 and 5 gbg1_3. Any
            // other levelIndex keeps the previous background but still sets the flag.
            switch (GMIDlet.menuCanvas.levelIndex) {
                case 0:
                case 3:
                case 6: {
                    GameImages.gameBackground = loadImage("/panel/gbg1.png");
                    break;
                }
                case 1:
                case 4: {
                    GameImages.gameBackground = loadImage("/panel/gbg1_2.png");
                    break;
                }
                case 2:
                case 5: {
                    GameImages.gameBackground = loadImage("/panel/gbg1_3.png");
                    break;
                }
            }
            backgroundLoaded = 1;
        }
        if (GameImages.bottomPanel == null) {
            GameImages.bottomPanel = loadImage("/panel/btm_panel.png");
        }
        if (GameImages.ballBg == null) {
            GameImages.ballBg = loadImage("/panel/ball_bg.png");
        }
        if (GameImages.ballImages == null) {
            GameImages.ballImages = new Image[7];
            for (int i = 0; i < 7; i++) {
                GameImages.ballImages[i] = loadImage(new StringBuffer("/panel/ball_").append(i).append(".png").toString());
            }
        }
        if (GameImages.indicatorImage == null) {
            GameImages.indicatorImage = loadImage("/panel/zhishi.png");
        }
        if (GameImages.resultTexts == null) {
            GameImages.resultTexts = new Image[6];
            for (int i = 0; i < 6; i++) {
                // File names count from 1, so index 5, which paint shows for a dismissal, is
                // txt_6.png, and indices 0 to 4 are the texts for 1, 2, 3, 4 and 6 runs.
                GameImages.resultTexts[i] = loadImage(new StringBuffer("/panel/txt_").append(i + 1).append(".png").toString());
            }
        }
    }

    /**
     * Loads the 3-frame wicket collapse animation sequence (wicket0-wicket2).
     */
    public static void loadWicketImages() {
        // drawWicket draws frame 0 at y 261, frame 1 at 257 and frame 2 at 236, as collapseFrame
        // goes from 0 to 1, then 2 or 3.
        if (GameImages.wicketImages == null) {
            GameImages.wicketImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                GameImages.wicketImages[i] = loadImage(new StringBuffer("/wicket/wicket").append(i).append(".png").toString());
            }
        }
    }

    /**
     * Loads all batsman swing animation frames for the current batterSet.
     * Includes: init, cover drive (2 variants), hook, midwicket (3 variants),
     * square cut/drive/pull, and sweep.
     */
    public final void loadBatterImages() {
        // Every path is "/" + folderNames[batterSet] + the shot folder + a frame number from 1;
        // batterSet 0 and the third init frame give "/" + folderNames[0] + "/init/3.png". Because
        // an array is loaded only while null, a new batterSet takes effect only after
        // freeBatterImages has nulled the arrays.
        if (GameImages.initImages == null) {
            GameImages.initImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                GameImages.initImages[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[batterSet]).append("/init/").append(i + 1).append(".png").toString());
            }
        }
        if (GameImages.coverDriveImages == null) {
            GameImages.coverDriveImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameImages.coverDriveImages[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[batterSet]).append("/coverdrive/").append(i + 1).append(".png").toString());
            }
        }
        if (GameImages.coverDrive2Images == null) {
            GameImages.coverDrive2Images = new Image[5];
            for (int i = 0; i < 5; i++) {
                GameImages.coverDrive2Images[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[batterSet]).append("/coverdrive2/").append(i + 1).append(".png").toString());
            }
        }
        if (GameImages.hookImages == null) {
            GameImages.hookImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameImages.hookImages[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[batterSet]).append("/Hook/").append(i + 1).append(".png").toString());
            }
        }
        if (GameImages.midwicketImages == null) {
            GameImages.midwicketImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameImages.midwicketImages[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[batterSet]).append("/midwicket/").append(i + 1).append(".png").toString());
            }
        }
        if (GameImages.midwicketPullImages == null) {
            GameImages.midwicketPullImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameImages.midwicketPullImages[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[batterSet]).append("/midwicketpull/").append(i + 1).append(".png").toString());
            }
        }
        if (GameImages.midwicketSixImages == null) {
            GameImages.midwicketSixImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameImages.midwicketSixImages[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[batterSet]).append("/midwicketsix/").append(i + 1).append(".png").toString());
            }
        }
        if (GameImages.squareCutImages == null) {
            GameImages.squareCutImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameImages.squareCutImages[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[batterSet]).append("/squarecut/").append(i + 1).append(".png").toString());
            }
        }
        if (GameImages.squareDriveImages == null) {
            GameImages.squareDriveImages = new Image[5];
            for (int i = 0; i < 5; i++) {
                GameImages.squareDriveImages[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[batterSet]).append("/squaredrive/").append(i + 1).append(".png").toString());
            }
        }
        if (GameImages.squarePullImages == null) {
            GameImages.squarePullImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameImages.squarePullImages[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[batterSet]).append("/squarepull/").append(i + 1).append(".png").toString());
            }
        }
        if (GameImages.sweepImages == null) {
            GameImages.sweepImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameImages.sweepImages[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[batterSet]).append("/sweep/").append(i + 1).append(".png").toString());
            }
        }
    }

    /**
     * Releases all batsman swing frame images to free memory.
     */
    public static void freeBatterImages() {
        // Nulling the fields is what lets the null-guarded loader read the folder of the new
        // batterSet on its next call; System.gc then asks for the old frames to be collected.
        if (GameImages.initImages != null) GameImages.initImages = null;
        if (GameImages.coverDriveImages != null) GameImages.coverDriveImages = null;
        if (GameImages.coverDrive2Images != null) GameImages.coverDrive2Images = null;
        if (GameImages.hookImages != null) GameImages.hookImages = null;
        if (GameImages.midwicketImages != null) GameImages.midwicketImages = null;
        if (GameImages.midwicketPullImages != null) GameImages.midwicketPullImages = null;
        if (GameImages.midwicketSixImages != null) GameImages.midwicketSixImages = null;
        if (GameImages.squareCutImages != null) GameImages.squareCutImages = null;
        if (GameImages.squareDriveImages != null) GameImages.squareDriveImages = null;
        if (GameImages.squarePullImages != null) GameImages.squarePullImages = null;
        if (GameImages.sweepImages != null) GameImages.sweepImages = null;
        System.gc();
    }

    /**
     * Loads the runner image of the runnerSet folder.
     */
    public final void loadRunnerImages() {
        // One image per set, frame 1 of the runner folder; paint draws it at 131,142 on every play
        // frame.
        if (GameImages.runnerImage == null) {
            GameImages.runnerImage = loadImage(new StringBuffer("/").append(GameData.folderNames[runnerSet]).append("/1.png").toString());
        }
    }

    /**
     * Releases the runner image.
     */
    public static void freeRunnerImages() {
        // Must run before loadRunnerImages for a changed runnerSet to take effect, as in the
        // odd-run swap and the end of an over.
        if (GameImages.runnerImage != null) GameImages.runnerImage = null;
        System.gc();
    }

    /**
     * Loads bowler delivery animation frames (4 frames).
     */
    public final void loadBowlerImages() {
        // Four frames from the bowler subfolder of the bowlerSet folder. At the end of an over
        // bowlerSet trades with fielderSet, so the same folder serves as bowler in one over and as
        // fielder in the next.
        if (GameImages.bowlerImages == null) {
            GameImages.bowlerImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameImages.bowlerImages[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[bowlerSet]).append("/bowler/").append(i + 1).append(".png").toString());
            }
        }
    }

    /**
     * Releases bowler delivery animation frames.
     */
    public static void freeBowlerImages() {
        if (GameImages.bowlerImages != null) GameImages.bowlerImages = null;
        System.gc();
    }

    /**
     * Loads all fielder animation frames: fielding stance, happy, and gotBall.
     */
    public final void loadFielderImages() {
        // Three frames for each of the fielding, happy and gotBall poses, all from the fielderSet
        // folder.
        if (GameImages.fielderFieldingImages == null) {
            GameImages.fielderFieldingImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                GameImages.fielderFieldingImages[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[fielderSet]).append("/fielder/fielding/").append(i + 1).append(".png").toString());
            }
        }
        if (GameImages.fielderHappyImages == null) {
            GameImages.fielderHappyImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                GameImages.fielderHappyImages[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[fielderSet]).append("/fielder/happy/").append(i + 1).append(".png").toString());
            }
        }
        if (GameImages.fielderGotBallImages == null) {
            GameImages.fielderGotBallImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                GameImages.fielderGotBallImages[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[fielderSet]).append("/fielder/gotBall/").append(i + 1).append(".png").toString());
            }
        }
    }

    /**
     * Releases all fielder animation frame images.
     */
    public static void freeFielderImages() {
        // Needed before a changed fielderSet can load, as in the over-end swap and the rotation
        // after a dismissal.
        if (GameImages.fielderFieldingImages != null) GameImages.fielderFieldingImages = null;
        if (GameImages.fielderHappyImages != null) GameImages.fielderHappyImages = null;
        if (GameImages.fielderGotBallImages != null) GameImages.fielderGotBallImages = null;
        System.gc();
    }

    /**
     * Loads the second fielder's happy/gotBall images from the secondFielderSet folder.
     */
    public final void loadFielderHappyImages() {
        // Same happy and gotBall poses as the first fielder, read from the secondFielderSet folder
        // into separate arrays.
        if (GameImages.fielderHappyB == null) {
            GameImages.fielderHappyB = new Image[3];
            for (int i = 0; i < 3; i++) {
                GameImages.fielderHappyB[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[secondFielderSet]).append("/fielder/happy/").append(i + 1).append(".png").toString());
            }
        }
        if (GameImages.fielderGotBallB == null) {
            GameImages.fielderGotBallB = new Image[3];
            for (int i = 0; i < 3; i++) {
                GameImages.fielderGotBallB[i] = loadImage(new StringBuffer("/").append(GameData.folderNames[secondFielderSet]).append("/fielder/gotBall/").append(i + 1).append(".png").toString());
            }
        }
    }

    /**
     * Releases the second fielder's happy/gotBall images.
     */
    public static void freeFielderHappyImages() {
        // Freed only in the '#' handling after a dismissal, where secondFielderSet is rotated
        // before the reload.
        if (GameImages.fielderHappyB != null) GameImages.fielderHappyB = null;
        if (GameImages.fielderGotBallB != null) GameImages.fielderGotBallB = null;
        System.gc();
    }

    /**
     * Increments the wicket count once per dismissal.
     * The wicketCounted flag prevents double-counting.
     */
    public final void countWicket() {
        // Within this class it is called only from drawWicket while bowledOut holds; the next-ball
        // reset clears wicketCounted for the following ball.
        if (wicketCounted == 0) {
            wickets++;
            wicketCounted = 1;
        }
    }

    /**
     * Draws the wicket; once bowled, steps through the collapse frames
     * (collapseFrame from 0 to 4).
     */
    private void drawWicket(Graphics graphics) {
        // collapseFrame 0 draws the standing wicket, 1 the first collapse frame, 2 and 3 the last
        // one; at 4 nothing is drawn.
        if (collapseFrame == 0) {
            graphics.drawImage(GameImages.wicketImages[0], getWidth() / 2, 261, Graphics.TOP | Graphics.HCENTER);
        } else if (collapseFrame < 2) {
            graphics.drawImage(GameImages.wicketImages[1], getWidth() / 2, 257, Graphics.TOP | Graphics.HCENTER);
        } else if (collapseFrame < 4) {
            graphics.drawImage(GameImages.wicketImages[2], getWidth() / 2, 236, Graphics.TOP | Graphics.HCENTER);
        }
        // Called on every paint, so once bowledOut is set the collapse moves one step per call and
        // stops at 4, while countWicket's latch keeps the repeated calls to one wicket.
        if (bowledOut) {
            countWicket();
            if (collapseFrame < 4) collapseFrame++;
        }
    }

    /**
     * Cover drive path: overwrites indices 12 to 21 of the current arrays for ballRuns 1, 2, 3, 4
     * or 6 and shotPathVariant. drawDelivery calls it only with positive runs, and a run and
     * variant pair with no case keeps the delivery's own values. Index 21 never gets a shadow
     * value, and drawShotPath draws no shadow at that step.
     */
    private void setCoverDriveTrajectory() {
        switch (ballRuns) {
            case 1:
                switch (shotPathVariant) {
                    case 0: case 1:
                        ballX[12] = 163; ballY[12] = 197; ballShadowY[12] = 207;
                        ballX[13] = 167; ballY[13] = 181; ballShadowY[13] = 191;
                        ballX[14] = 172; ballY[14] = 169; ballShadowY[14] = 179;
                        ballX[15] = 176; ballY[15] = 159; ballShadowY[15] = 169;
                        ballX[16] = 176; ballY[16] = 163; ballShadowY[16] = 169;
                        // Once drawn, negative entries fall off the canvas: -157 + 60 gives x -97
                        // and -170 + 40 gives y -130, so from step 17 on this path shows nothing.
                        ballX[17] = -157; ballY[17] = -170; ballShadowY[17] = -180;
                        ballX[18] = -162; ballY[18] = -162; ballShadowY[18] = -172;
                        ballX[19] = -168; ballY[19] = -154; ballShadowY[19] = -164;
                        ballX[20] = -174; ballY[20] = -147; ballShadowY[20] = -157;
                        ballX[21] = -232; ballY[21] = -139;
                        break;
                    case 2:
                        ballX[12] = 166; ballY[12] = 197; ballShadowY[12] = 207;
                        ballX[13] = 170; ballY[13] = 184; ballShadowY[13] = 194;
                        ballX[14] = 178; ballY[14] = 170; ballShadowY[14] = 179;
                        ballX[15] = 187; ballY[15] = 162; ballShadowY[15] = 169;
                        ballX[16] = 188; ballY[16] = 168; ballShadowY[16] = 174;
                        ballX[17] = -157; ballY[17] = -170; ballShadowY[17] = -180;
                        ballX[18] = -162; ballY[18] = -162; ballShadowY[18] = -172;
                        ballX[19] = -168; ballY[19] = -154; ballShadowY[19] = -164;
                        ballX[20] = -174; ballY[20] = -147; ballShadowY[20] = -157;
                        ballX[21] = -232; ballY[21] = -139;
                        break;
                }
                break;
            case 2:
                switch (shotPathVariant) {
                    case 0:
                        ballX[12] = 172; ballY[12] = 192; ballShadowY[12] = 202;
                        ballX[13] = 186; ballY[13] = 178; ballShadowY[13] = 188;
                        ballX[14] = 195; ballY[14] = 166; ballShadowY[14] = 176;
                        ballX[15] = 204; ballY[15] = 156; ballShadowY[15] = 166;
                        ballX[16] = 211; ballY[16] = 149; ballShadowY[16] = 159;
                        ballX[17] = 216; ballY[17] = 144; ballShadowY[17] = 154;
                        ballX[18] = -182; ballY[18] = -147; ballShadowY[18] = -157;
                        ballX[19] = -190; ballY[19] = -137; ballShadowY[19] = -147;
                        ballX[20] = -174; ballY[20] = -147; ballShadowY[20] = -157;
                        ballX[21] = -232; ballY[21] = -139;
                        break;
                    case 1: case 2:
                        ballX[12] = 165; ballY[12] = 197; ballShadowY[12] = 207;
                        ballX[13] = 172; ballY[13] = 180; ballShadowY[13] = 190;
                        ballX[14] = 180; ballY[14] = 168; ballShadowY[14] = 178;
                        ballX[15] = 190; ballY[15] = 159; ballShadowY[15] = 169;
                        ballX[16] = 204; ballY[16] = 154; ballShadowY[16] = 164;
                        ballX[17] = 204; ballY[17] = 154; ballShadowY[17] = 159;
                        ballX[18] = -211; ballY[18] = -182; ballShadowY[18] = -192;
                        ballX[19] = -220; ballY[19] = -176; ballShadowY[19] = -186;
                        ballX[20] = -229; ballY[20] = -171; ballShadowY[20] = -181;
                        ballX[21] = -238; ballY[21] = -166;
                        break;
                }
                break;
            case 3:
                switch (shotPathVariant) {
                    case 0: case 1: case 2:
                        ballX[12] = 172; ballY[12] = 192; ballShadowY[12] = 202;
                        ballX[13] = 188; ballY[13] = 176; ballShadowY[13] = 186;
                        ballX[14] = 202; ballY[14] = 159; ballShadowY[14] = 169;
                        ballX[15] = 217; ballY[15] = 143; ballShadowY[15] = 153;
                        ballX[16] = 230; ballY[16] = 133; ballShadowY[16] = 143;
                        ballX[17] = 241; ballY[17] = 126; ballShadowY[17] = 136;
                        ballX[18] = 250; ballY[18] = 124; ballShadowY[18] = 130;
                        ballX[19] = -207; ballY[19] = -162; ballShadowY[19] = -172;
                        ballX[20] = -216; ballY[20] = -158; ballShadowY[20] = -168;
                        ballX[21] = -228; ballY[21] = -153;
                        break;
                }
                break;
            case 4:
                switch (shotPathVariant) {
                    case 0:
                        ballX[12] = 162; ballY[12] = 200; ballShadowY[12] = 210;
                        ballX[13] = 168; ballY[13] = 178; ballShadowY[13] = 188;
                        ballX[14] = 173; ballY[14] = 159; ballShadowY[14] = 169;
                        ballX[15] = 178; ballY[15] = 139; ballShadowY[15] = 149;
                        ballX[16] = 182; ballY[16] = 119; ballShadowY[16] = 129;
                        ballX[17] = 185; ballY[17] = 100; ballShadowY[17] = 110;
                        // With 4 runs and variant 0 the table stops at index 18, so indices 19 to
                        // 21 keep the delivery's values.
                        ballX[18] = -192; ballY[18] = -100;
                        // Caught at the end of the flight
                        if (spinBowling) {
                            if (ballFrame == 36) { GMIDlet.fieldView.rightFielderCaught = true; batsmanOut = true; }
                        } else {
                            if (ballFrame == 26) { GMIDlet.fieldView.rightFielderCaught = true; batsmanOut = true; }
                        }
                        break;
                    // Variants 1 and 2 of a four stay on the field through step 19 and have no
                    // fielder event.
                    case 1:
                        ballX[12] = 163; ballY[12] = 200; ballShadowY[12] = 210;
                        ballX[13] = 170; ballY[13] = 178; ballShadowY[13] = 188;
                        ballX[14] = 178; ballY[14] = 159; ballShadowY[14] = 169;
                        ballX[15] = 189; ballY[15] = 139; ballShadowY[15] = 149;
                        ballX[16] = 196; ballY[16] = 118; ballShadowY[16] = 128;
                        ballX[17] = 205; ballY[17] = 98;  ballShadowY[17] = 108;
                        ballX[18] = 211; ballY[18] = 83;  ballShadowY[18] = 93;
                        ballX[19] = 225; ballY[19] = 84;  ballShadowY[19] = 94;
                        ballX[20] = -214; ballY[20] = -142; ballShadowY[20] = -152;
                        ballX[21] = -221; ballY[21] = -135;
                        break;
                    case 2:
                        ballX[12] = 165; ballY[12] = 200; ballShadowY[12] = 210;
                        ballX[13] = 176; ballY[13] = 179; ballShadowY[13] = 189;
                        ballX[14] = 186; ballY[14] = 159; ballShadowY[14] = 169;
                        ballX[15] = 196; ballY[15] = 139; ballShadowY[15] = 149;
                        ballX[16] = 208; ballY[16] = 118; ballShadowY[16] = 128;
                        ballX[17] = 218; ballY[17] = 98;  ballShadowY[17] = 108;
                        ballX[18] = 225; ballY[18] = 84;  ballShadowY[18] = -94;
                        ballX[19] = 231; ballY[19] = 87;  ballShadowY[19] = -167;
                        ballX[20] = -224; ballY[20] = -147; ballShadowY[20] = -157;
                        ballX[21] = -232; ballY[21] = -139;
                        break;
                }
                break;
            // Six runs: the path keeps climbing to y 44 or 38 by step 20 before jumping off-canvas
            // at step 21.
            case 6:
                switch (shotPathVariant) {
                    case 0:
                        ballX[12] = 161; ballY[12] = 203; ballShadowY[12] = 213;
                        ballX[13] = 166; ballY[13] = 183; ballShadowY[13] = 193;
                        ballX[14] = 170; ballY[14] = 162; ballShadowY[14] = 172;
                        ballX[15] = 174; ballY[15] = 145; ballShadowY[15] = 155;
                        ballX[16] = 179; ballY[16] = 124; ballShadowY[16] = 134;
                        ballX[17] = 184; ballY[17] = 100; ballShadowY[17] = 110;
                        ballX[18] = 190; ballY[18] = 80;  ballShadowY[18] = 90;
                        ballX[19] = 195; ballY[19] = 62;  ballShadowY[19] = 72;
                        ballX[20] = 199; ballY[20] = 44;  ballShadowY[20] = 54;
                        ballX[21] = -182; ballY[21] = -75;
                        break;
                    case 1: case 2:
                        ballX[12] = 162; ballY[12] = 203; ballShadowY[12] = 213;
                        ballX[13] = 171; ballY[13] = 183; ballShadowY[13] = 193;
                        ballX[14] = 177; ballY[14] = 162; ballShadowY[14] = 172;
                        ballX[15] = 184; ballY[15] = 145; ballShadowY[15] = 155;
                        ballX[16] = 192; ballY[16] = 121; ballShadowY[16] = 131;
                        ballX[17] = 200; ballY[17] = 100; ballShadowY[17] = 110;
                        ballX[18] = 205; ballY[18] = 78;  ballShadowY[18] = 88;
                        ballX[19] = 213; ballY[19] = 58;  ballShadowY[19] = 68;
                        ballX[20] = 218; ballY[20] = 38;  ballShadowY[20] = 48;
                        ballX[21] = -207; ballY[21] = -82;
                        break;
                }
                break;
        }
    }

    /**
     * Square cut and square drive path, with the same contract as setCoverDriveTrajectory. Every
     * case here writes all ten steps 12 to 21, and only 4 runs splits by variant, 0 against 1 and
     * 2.
     */
    private void setSquareCutDriveTrajectory() {
        switch (ballRuns) {
            case 1:
                switch (shotPathVariant) {
                    case 0: case 1: case 2:
                        ballX[12] = 166; ballY[12] = 202; ballShadowY[12] = 212;
                        ballX[13] = 179; ballY[13] = 192; ballShadowY[13] = 202;
                        ballX[14] = 192; ballY[14] = 184; ballShadowY[14] = 194;
                        ballX[15] = 207; ballY[15] = 185; ballShadowY[15] = 195;
                        ballX[16] = 220; ballY[16] = 188; ballShadowY[16] = 198;
                        ballX[17] = -207; ballY[17] = -199; ballShadowY[17] = -209;
                        ballX[18] = -216; ballY[18] = -197; ballShadowY[18] = -207;
                        ballX[19] = -227; ballY[19] = -194; ballShadowY[19] = -204;
                        ballX[20] = -233; ballY[20] = -151; ballShadowY[20] = -165;
                        ballX[21] = -234; ballY[21] = -96;
                        break;
                }
                break;
            case 2:
                switch (shotPathVariant) {
                    case 0: case 1: case 2:
                        ballX[12] = 173; ballY[12] = 210; ballShadowY[12] = 220;
                        ballX[13] = 186; ballY[13] = 197; ballShadowY[13] = 207;
                        ballX[14] = 201; ballY[14] = 184; ballShadowY[14] = 194;
                        ballX[15] = 216; ballY[15] = 173; ballShadowY[15] = 183;
                        ballX[16] = 232; ballY[16] = 165; ballShadowY[16] = 175;
                        ballX[17] = 248; ballY[17] = 164; ballShadowY[17] = 174;
                        ballX[18] = 260; ballY[18] = 166; ballShadowY[18] = 176;
                        ballX[19] = 266; ballY[19] = 170; ballShadowY[19] = 180;
                        ballX[20] = -233; ballY[20] = -151; ballShadowY[20] = -165;
                        ballX[21] = -234; ballY[21] = -96;
                        break;
                }
                break;
            case 3:
                switch (shotPathVariant) {
                    case 0: case 1: case 2:
                        ballX[12] = 169; ballY[12] = 215; ballShadowY[12] = 225;
                        ballX[13] = 187; ballY[13] = 199; ballShadowY[13] = 209;
                        ballX[14] = 209; ballY[14] = 183; ballShadowY[14] = 193;
                        ballX[15] = 227; ballY[15] = 170; ballShadowY[15] = 180;
                        ballX[16] = 247; ballY[16] = 160; ballShadowY[16] = 170;
                        ballX[17] = 268; ballY[17] = 156; ballShadowY[17] = 166;
                        ballX[18] = 288; ballY[18] = 156; ballShadowY[18] = 166;
                        ballX[19] = -225; ballY[19] = -174; ballShadowY[19] = -184;
                        ballX[20] = -232; ballY[20] = -168; ballShadowY[20] = -178;
                        ballX[21] = -234; ballY[21] = -96;
                        break;
                }
                break;
            // Variant 0 of a four rises to y 132 by step 18; variants 1 and 2 stay flatter, ending
            // at y 150.
            case 4:
                switch (shotPathVariant) {
                    case 0:
                        ballX[12] = 169; ballY[12] = 215; ballShadowY[12] = 225;
                        ballX[13] = 187; ballY[13] = 199; ballShadowY[13] = 209;
                        ballX[14] = 209; ballY[14] = 183; ballShadowY[14] = 193;
                        ballX[15] = 227; ballY[15] = 170; ballShadowY[15] = 180;
                        ballX[16] = 247; ballY[16] = 158; ballShadowY[16] = 168;
                        ballX[17] = 269; ballY[17] = 144; ballShadowY[17] = 154;
                        ballX[18] = 288; ballY[18] = 132; ballShadowY[18] = 142;
                        ballX[19] = -227; ballY[19] = -175; ballShadowY[19] = -185;
                        ballX[20] = -233; ballY[20] = -151; ballShadowY[20] = -165;
                        ballX[21] = -234; ballY[21] = -96;
                        break;
                    case 1: case 2:
                        ballX[12] = 173; ballY[12] = 210; ballShadowY[12] = 220;
                        ballX[13] = 192; ballY[13] = 198; ballShadowY[13] = 208;
                        ballX[14] = 212; ballY[14] = 187; ballShadowY[14] = 197;
                        ballX[15] = 233; ballY[15] = 178; ballShadowY[15] = 188;
                        ballX[16] = 252; ballY[16] = 169; ballShadowY[16] = 179;
                        ballX[17] = 270; ballY[17] = 159; ballShadowY[17] = 169;
                        ballX[18] = 288; ballY[18] = 150; ballShadowY[18] = 170;
                        ballX[19] = -227; ballY[19] = -175; ballShadowY[19] = -185;
                        ballX[20] = -233; ballY[20] = -151; ballShadowY[20] = -165;
                        ballX[21] = -234; ballY[21] = -96;
                        break;
                }
                break;
            case 6:
                switch (shotPathVariant) {
                    case 0: case 1: case 2:
                        ballX[12] = 169; ballY[12] = 215; ballShadowY[12] = 225;
                        ballX[13] = 187; ballY[13] = 199; ballShadowY[13] = 209;
                        ballX[14] = 206; ballY[14] = 182; ballShadowY[14] = 192;
                        ballX[15] = 225; ballY[15] = 164; ballShadowY[15] = 174;
                        ballX[16] = 241; ballY[16] = 146; ballShadowY[16] = 156;
                        ballX[17] = 258; ballY[17] = 127; ballShadowY[17] = 137;
                        ballX[18] = 275; ballY[18] = 106; ballShadowY[18] = 116;
                        ballX[19] = 292; ballY[19] = 83;  ballShadowY[19] = 93;
                        ballX[20] = -227; ballY[20] = -112; ballShadowY[20] = -122;
                        ballX[21] = -234; ballY[21] = -96;
                        break;
                }
                break;
        }
    }

    /**
     * Hook, square pull and midwicket pull path. Here 3 and 4 runs share one path, only 1 run
     * splits by variant, and x falls toward and below 0 as the ball goes to the left.
     */
    private void setHookAndPullTrajectory() {
        switch (ballRuns) {
            case 1:
                switch (shotPathVariant) {
                    case 0:
                        ballX[12] = 60; ballY[12] = 194; ballShadowY[12] = 204;
                        ballX[13] = 48; ballY[13] = 188; ballShadowY[13] = 198;
                        ballX[14] = 36; ballY[14] = 184; ballShadowY[14] = 194;
                        ballX[15] = 24; ballY[15] = 183; ballShadowY[15] = 193;
                        ballX[16] = 14; ballY[16] = 184; ballShadowY[16] = 194;
                        ballX[17] = 4; ballY[17] = 188; ballShadowY[17] = 195;
                        ballX[18] = 1; ballY[18] = 193; ballShadowY[18] = 194;
                        ballX[19] = -2; ballY[19] = -201; ballShadowY[19] = -211;
                        ballX[20] = 0; ballY[20] = -172; ballShadowY[20] = -182;
                        ballX[21] = -3; ballY[21] = -81;
                        break;
                    case 1: case 2:
                        ballX[12] = 60; ballY[12] = 190; ballShadowY[12] = 200;
                        ballX[13] = 48; ballY[13] = 184; ballShadowY[13] = 194;
                        ballX[14] = 36; ballY[14] = 179; ballShadowY[14] = 189;
                        ballX[15] = 24; ballY[15] = 175; ballShadowY[15] = 185;
                        ballX[16] = 13; ballY[16] = 171; ballShadowY[16] = 181;
                        ballX[17] = 7; ballY[17] = 171; ballShadowY[17] = 175;
                        ballX[18] = -14; ballY[18] = -201; ballShadowY[18] = -211;
                        ballX[19] = -2; ballY[19] = -201; ballShadowY[19] = -211;
                        ballX[20] = 0; ballY[20] = -172; ballShadowY[20] = -182;
                        ballX[21] = -3; ballY[21] = -81;
                        break;
                }
                break;
            case 2:
                switch (shotPathVariant) {
                    case 0: case 1: case 2:
                        ballX[12] = 60; ballY[12] = 191; ballShadowY[12] = 201;
                        ballX[13] = 48; ballY[13] = 184; ballShadowY[13] = 194;
                        ballX[14] = 35; ballY[14] = 176; ballShadowY[14] = 186;
                        ballX[15] = 23; ballY[15] = 169; ballShadowY[15] = 179;
                        ballX[16] = 11; ballY[16] = 165; ballShadowY[16] = 175;
                        ballX[17] = -1; ballY[17] = 162; ballShadowY[17] = 172;
                        ballX[18] = -12; ballY[18] = 162; ballShadowY[18] = 172;
                        ballX[19] = -19; ballY[19] = 164; ballShadowY[19] = 168;
                        ballX[20] = 0; ballY[20] = -172; ballShadowY[20] = -182;
                        ballX[21] = -3; ballY[21] = -81;
                        break;
                }
                break;
            // The shared 3 and 4 run path reaches x -58 by step 18, which is drawn at -58 + 60 =
            // 2, the left edge.
            case 3: case 4:
                switch (shotPathVariant) {
                    case 0: case 1: case 2:
                        ballX[12] = 61; ballY[12] = 200; ballShadowY[12] = 210;
                        ballX[13] = 46; ballY[13] = 190; ballShadowY[13] = 200;
                        ballX[14] = 27; ballY[14] = 180; ballShadowY[14] = 190;
                        ballX[15] = 5; ballY[15] = 171; ballShadowY[15] = 181;
                        ballX[16] = -15; ballY[16] = 163; ballShadowY[16] = 173;
                        ballX[17] = -36; ballY[17] = 158; ballShadowY[17] = 168;
                        ballX[18] = -58; ballY[18] = 152; ballShadowY[18] = 162;
                        ballX[19] = -11; ballY[19] = -176; ballShadowY[19] = -186;
                        ballX[20] = 0; ballY[20] = -172; ballShadowY[20] = -182;
                        ballX[21] = -3; ballY[21] = -81;
                        break;
                }
                break;
            case 6:
                switch (shotPathVariant) {
                    case 0: case 1: case 2:
                        ballX[12] = 59; ballY[12] = 201; ballShadowY[12] = 211;
                        ballX[13] = 46; ballY[13] = 190; ballShadowY[13] = 200;
                        ballX[14] = 29; ballY[14] = 176; ballShadowY[14] = 186;
                        ballX[15] = 11; ballY[15] = 162; ballShadowY[15] = 172;
                        ballX[16] = -3; ballY[16] = 149; ballShadowY[16] = 159;
                        ballX[17] = -24; ballY[17] = 129; ballShadowY[17] = 139;
                        ballX[18] = -41; ballY[18] = 150; ballShadowY[18] = 160;
                        ballX[19] = -59; ballY[19] = 92; ballShadowY[19] = 102;
                        ballX[20] = -11; ballY[20] = -101; ballShadowY[20] = -111;
                        ballX[21] = -3; ballY[21] = -81;
                        break;
                }
                break;
        }
    }

    /**
     * Midwicket and midwicket six path. With 4 runs, variant 0 is a catch by the left fielder at
     * ballFrame 38 under spin or 30 otherwise, variant 1 raises leftFielderFielding at ballFrame
     * 30 or 20, and variant 2 has no fielder event.
     */
    private void setMidwicketTrajectory() {
        switch (ballRuns) {
            case 1:
                switch (shotPathVariant) {
                    case 0: case 1: case 2:
                        ballX[12] = 67; ballY[12] = 182; ballShadowY[12] = 192;
                        ballX[13] = 57; ballY[13] = 172; ballShadowY[13] = 182;
                        ballX[14] = 46; ballY[14] = 169; ballShadowY[14] = 179;
                        ballX[15] = 36; ballY[15] = 169; ballShadowY[15] = 179;
                        ballX[16] = 36; ballY[16] = 173; ballShadowY[16] = 178;
                        ballX[17] = -53; ballY[17] = -179; ballShadowY[17] = -189;
                        ballX[18] = -44; ballY[18] = -175; ballShadowY[18] = -185;
                        ballX[19] = -34; ballY[19] = -172; ballShadowY[19] = -182;
                        ballX[20] = -3; ballY[20] = -152; ballShadowY[20] = -162;
                        ballX[21] = -49; ballY[21] = -139;
                        break;
                }
                break;
            case 2:
                switch (shotPathVariant) {
                    case 0:
                        ballX[12] = 67; ballY[12] = 182; ballShadowY[12] = 192;
                        ballX[13] = 57; ballY[13] = 173; ballShadowY[13] = 183;
                        ballX[14] = 46; ballY[14] = 167; ballShadowY[14] = 177;
                        ballX[15] = 35; ballY[15] = 163; ballShadowY[15] = 173;
                        ballX[16] = 25; ballY[16] = 165; ballShadowY[16] = 175;
                        ballX[17] = -32; ballY[17] = -186; ballShadowY[17] = -196;
                        ballX[18] = -22; ballY[18] = -183; ballShadowY[18] = -193;
                        ballX[19] = -12; ballY[19] = -181; ballShadowY[19] = -191;
                        ballX[20] = -2; ballY[20] = -178; ballShadowY[20] = -188;
                        ballX[21] = -49; ballY[21] = -139;
                        break;
                    case 1: case 2:
                        ballX[12] = 67; ballY[12] = 184; ballShadowY[12] = 194;
                        ballX[13] = 61; ballY[13] = 172; ballShadowY[13] = 182;
                        ballX[14] = 55; ballY[14] = 164; ballShadowY[14] = 174;
                        ballX[15] = 49; ballY[15] = 157; ballShadowY[15] = 167;
                        ballX[16] = 42; ballY[16] = 150; ballShadowY[16] = 160;
                        ballX[17] = 42; ballY[17] = 154; ballShadowY[17] = 158;
                        ballX[18] = -48; ballY[18] = -166; ballShadowY[18] = -176;
                        ballX[19] = -42; ballY[19] = -157; ballShadowY[19] = -167;
                        ballX[20] = -2; ballY[20] = -178; ballShadowY[20] = -88;
                        ballX[21] = -49; ballY[21] = -139;
                        break;
                }
                break;
            case 3:
                switch (shotPathVariant) {
                    case 0: case 1: case 2:
                        ballX[12] = 67; ballY[12] = 175; ballShadowY[12] = 185;
                        ballX[13] = 62; ballY[13] = 161; ballShadowY[13] = 171;
                        ballX[14] = 58; ballY[14] = 147; ballShadowY[14] = 157;
                        ballX[15] = 55; ballY[15] = 137; ballShadowY[15] = 147;
                        ballX[16] = 48; ballY[16] = 125; ballShadowY[16] = 135;
                        ballX[17] = 46; ballY[17] = 129; ballShadowY[17] = 139;
                        ballX[18] = 46; ballY[18] = 131; ballShadowY[18] = 139;
                        ballX[19] = -16; ballY[19] = -176; ballShadowY[19] = -186;
                        ballX[20] = -5; ballY[20] = -175; ballShadowY[20] = -185;
                        ballX[21] = -23; ballY[21] = -80;
                        break;
                }
                break;
            case 4:
                switch (shotPathVariant) {
                    case 0:
                        ballX[12] = 69; ballY[12] = 178; ballShadowY[12] = 188;
                        ballX[13] = 66; ballY[13] = 167; ballShadowY[13] = 177;
                        ballX[14] = 51; ballY[14] = 155; ballShadowY[14] = 165;
                        ballX[15] = 43; ballY[15] = 144; ballShadowY[15] = 154;
                        ballX[16] = 36; ballY[16] = 133; ballShadowY[16] = 143;
                        ballX[17] = 30; ballY[17] = 120; ballShadowY[17] = 130;
                        ballX[18] = -52; ballY[18] = -157; ballShadowY[18] = -167;
                        ballX[19] = -46; ballY[19] = -146; ballShadowY[19] = -156;
                        ballX[20] = -40; ballY[20] = -136; ballShadowY[20] = -146;
                        ballX[21] = -23; ballY[21] = -80;
                        // Caught at the end of the flight
                        if (spinBowling) {
                            if (ballFrame == 38) { GMIDlet.fieldView.leftFielderCaught = true; batsmanOut = true; }
                        } else {
                            if (ballFrame == 30) { GMIDlet.fieldView.leftFielderCaught = true; batsmanOut = true; }
                        }
                        break;
                    case 1:
                        ballX[12] = 67; ballY[12] = 176; ballShadowY[12] = 186;
                        ballX[13] = 61; ballY[13] = 164; ballShadowY[13] = 174;
                        ballX[14] = 56; ballY[14] = 152; ballShadowY[14] = 162;
                        ballX[15] = 51; ballY[15] = 140; ballShadowY[15] = 150;
                        ballX[16] = 47; ballY[16] = 127; ballShadowY[16] = 137;
                        ballX[17] = 44; ballY[17] = 117; ballShadowY[17] = 126;
                        ballX[18] = 40; ballY[18] = 111; ballShadowY[18] = 121;
                        ballX[19] = 37; ballY[19] = 113; ballShadowY[19] = 123;
                        ballX[20] = -52; ballY[20] = -139; ballShadowY[20] = -149;
                        ballX[21] = -49; ballY[21] = -139;
                        // The fielding flag is set on the paint where ballFrame hits that frame;
                        // unlike the catch it sets no dismissal.
                        if (spinBowling) {
                            if (ballFrame == 30) GMIDlet.fieldView.leftFielderFielding = true;
                        } else {
                            if (ballFrame == 20) GMIDlet.fieldView.leftFielderFielding = true;
                        }
                        break;
                    case 2:
                        ballX[12] = 64; ballY[12] = 177; ballShadowY[12] = 187;
                        ballX[13] = 50; ballY[13] = 165; ballShadowY[13] = 175;
                        ballX[14] = 39; ballY[14] = 154; ballShadowY[14] = 164;
                        ballX[15] = 27; ballY[15] = 145; ballShadowY[15] = 155;
                        ballX[16] = 14; ballY[16] = 133; ballShadowY[16] = 143;
                        ballX[17] = 6; ballY[17] = 124; ballShadowY[17] = 134;
                        ballX[18] = -1; ballY[18] = 116; ballShadowY[18] = 126;
                        ballX[19] = -13; ballY[19] = -158; ballShadowY[19] = -168;
                        ballX[20] = -3; ballY[20] = -152; ballShadowY[20] = -162;
                        ballX[21] = -49; ballY[21] = -139;
                        break;
                }
                break;
            case 6:
                switch (shotPathVariant) {
                    case 0:
                        ballX[12] = 65; ballY[12] = 176; ballShadowY[12] = 186;
                        ballX[13] = 59; ballY[13] = 163; ballShadowY[13] = 173;
                        ballX[14] = 53; ballY[14] = 149; ballShadowY[14] = 159;
                        ballX[15] = 46; ballY[15] = 131; ballShadowY[15] = 141;
                        ballX[16] = 40; ballY[16] = 115; ballShadowY[16] = 125;
                        ballX[17] = 30; ballY[17] = 90;  ballShadowY[17] = 100;
                        ballX[18] = 23; ballY[18] = 67;  ballShadowY[18] = 77;
                        ballX[19] = 13; ballY[19] = 46;  ballShadowY[19] = 56;
                        ballX[20] = -84; ballY[20] = -87; ballShadowY[20] = -97;
                        ballX[21] = -75; ballY[21] = -75;
                        break;
                    case 1: case 2:
                        ballX[12] = 67; ballY[12] = 175; ballShadowY[12] = 185;
                        ballX[13] = 62; ballY[13] = 161; ballShadowY[13] = 171;
                        ballX[14] = 58; ballY[14] = 144; ballShadowY[14] = 154;
                        ballX[15] = 52; ballY[15] = 126; ballShadowY[15] = 136;
                        ballX[16] = 48; ballY[16] = 109; ballShadowY[16] = 119;
                        ballX[17] = 43; ballY[17] = 92;  ballShadowY[17] = 102;
                        ballX[18] = 40; ballY[18] = 76;  ballShadowY[18] = 86;
                        ballX[19] = 36; ballY[19] = 65;  ballShadowY[19] = 75;
                        ballX[20] = -32; ballY[20] = -91; ballShadowY[20] = -101;
                        ballX[21] = -23; ballY[21] = -80;
                        break;
                }
                break;
        }
    }

    /**
     * Every run value and variant gets the same sweep path, so a sweep is drawn the same whatever
     * it scores.
     */
    private void setSweepTrajectory() {
        switch (ballRuns) {
            case 1: case 2: case 3: case 4: case 6:
                switch (shotPathVariant) {
                    case 0: case 1: case 2:
                        ballX[12] = 43;  ballY[12] = 211; ballShadowY[12] = 221;
                        ballX[13] = 19;  ballY[13] = 221; ballShadowY[13] = 231;
                        ballX[14] = -5;  ballY[14] = 232; ballShadowY[14] = 242;
                        ballX[15] = -31; ballY[15] = 245; ballShadowY[15] = 255;
                        ballX[16] = -55; ballY[16] = 257; ballShadowY[16] = 267;
                        ballX[17] = -25; ballY[17] = -224; ballShadowY[17] = -234;
                        ballX[18] = -12; ballY[18] = -226; ballShadowY[18] = -236;
                        ballX[19] = 0;   ballY[19] = -229; ballShadowY[19] = -239;
                        ballX[20] = -2;  ballY[20] = -178; ballShadowY[20] = -88;
                        ballX[21] = -49; ballY[21] = -139;
                        break;
                }
                break;
        }
    }

    /**
     * Draws the delivery: picks the bowler type, chooses one of 12 ball
     * trajectories when the bowling frame reaches 24, draws the ball in flight
     * and, after a played shot, along the shot path.
     */
    private void drawDelivery(Graphics graphics) {
        // First spin frame of the phase after index 12; 26 follows thirteen two-frame spin steps
        // for indices 0 to 12.
        final int ballStart = 26;
        // Stretches each fast-ball step: 0 holds each index for 2 frames and 1 for 3, so the ball
        // reaches index 12 by frame 14 or 21. Only the level-2 out-swing over sets it to 1.
        int swingOffset = 0;
        // Spin overs by level length: with 2 overs the second, with 3 the first two, with 4 the
        // second and third, with 5 the second, third and fifth. These are the Off Spin and Leg
        // Spin overs of the next switch, and setZone gives them the 16 to 27 zone. Only the
        // next-ball reset clears it.
        switch (GMIDlet.menuCanvas.gameMode) {
            case 0:
                switch (GMIDlet.menuCanvas.levelOvers) {
                    case 2:
                        switch (overs) {
                            case 1: spinBowling = true; break;
                        }
                        break;
                    case 3:
                        switch (overs) {
                            case 0: case 1: spinBowling = true; break;
                        }
                        break;
                    case 4:
                        switch (overs) {
                            case 1: case 2: spinBowling = true; break;
                        }
                        break;
                    case 5:
                        switch (overs) {
                            case 1: case 2: case 4: spinBowling = true; break;
                        }
                        break;
                }
                break;
        }
        // Bowler type of the current over
        switch (GMIDlet.menuCanvas.gameMode) {
            case 0:
                switch (GMIDlet.menuCanvas.levelOvers) {
                    case 2:
                        switch (overs) {
                            case 0: bowlerType = "Medium Pace Out-Swing"; swingOffset = 1; break;
                            case 1: bowlerType = "Off Spin"; break;
                        }
                        break;
                    case 3:
                        switch (overs) {
                            case 0: case 1: bowlerType = "Off Spin"; break;
                            case 2: bowlerType = "Fast In-Swing"; swingOffset = 0; break;
                        }
                        break;
                    case 4:
                        switch (overs) {
                            case 0: case 3: bowlerType = "Fast In-Swing"; swingOffset = 0; break;
                            case 1: bowlerType = "Off Spin"; break;
                            case 2: bowlerType = "Leg Spin"; break;
                        }
                        break;
                    case 5:
                        switch (overs) {
                            case 0: case 3: bowlerType = "Fast In-Swing"; swingOffset = 0; break;
                            case 1: case 4: bowlerType = "Off Spin"; break;
                            case 2: bowlerType = "Leg Spin"; break;
                        }
                        break;
                }
                break;
        }
        // Before field frame 24 only the wicket is drawn, and the path variant is rerolled on
        // every paint; abs of nextInt() % 3 gives 0 to 2.
        if (GMIDlet.fieldView.frame < 24) {
            drawWicket(graphics);
            shotPathVariant = Math.abs(GMIDlet.menuCanvas.random.nextInt() % 3);
        } else if (GMIDlet.fieldView.frame == 24) {
            // abs of nextInt() % 12 gives 0 to 11, since the remainder lies between -11 and 11.
            if (deliveryReady == 0) {
                deliveryKind = Math.abs(GMIDlet.menuCanvas.random.nextInt() % 12);
                deliveryReady = 1;
            }
            // The arrays are rebuilt from these literals on every paint at frame 24, which
            // restores indices 12 to 21 before a shot table writes them again below.
            switch (deliveryKind) {
                case 0: case 9:
                    ballX = new int[]{136,135,134,133,132,131,130,129,128,127,126,126,127,-160,-160,-160,-160,-160,-160,-160,-160,-160};
                    ballY = new int[]{116,127,137,148,159,170,181,192,204,215,225,231,236,-240,-240,-240,-250,-160,-160,-160,-160,-160};
                    ballShadowY = new int[]{-138,177,187,189,193,198,203,208,214,219,233,243,252,-280,-280,-280,-250,-160,-160,-160,-160,-160};
                    break;
                case 1: case 10:
                    // Overs 3 and 8 use a second set of paths for this pair and for the 2/11, 4/7
                    // and 5/6 pairs. Here x stays near 135 rather than drifting from 138 to 152,
                    // and the other pairs likewise keep visible positions through index 17.
                    if (overs == 3 || overs == 8) {
                        ballX = new int[]{136,136,136,136,136,136,135,135,135,135,136,136,136,135,135,135,135,135,-111,-160,-160,-160};
                        ballY = new int[]{116,127,137,148,159,170,181,192,204,215,226,228,224,211,215,233,243,246,-111,-160,-160,-160};
                        ballShadowY = new int[]{133,177,183,188,193,198,203,208,214,219,232,238,244,266,274,282,288,288,-111,-160,-160,-160};
                    } else {
                        ballX = new int[]{136,136,136,136,136,136,135,135,135,135,138,140,142,144,146,148,150,152,-111,-160,-160,-160};
                        ballY = new int[]{116,127,137,148,159,170,181,192,204,215,226,228,224,226,230,233,243,246,-111,-160,-160,-160};
                        ballShadowY = new int[]{133,177,183,188,193,198,203,208,214,219,232,238,244,266,274,282,288,288,-111,-160,-160,-160};
                    }
                    break;
                case 2: case 11:
                    if (overs == 3 || overs == 8) {
                        ballX = new int[]{140,141,141,141,141,141,142,143,143,144,144,144,142,140,140,140,140,140,-111,-160,-160,-160};
                        ballY = new int[]{116,127,137,148,159,170,181,192,204,215,226,235,244,249,257,264,267,267,-111,-160,-160,-160};
                        ballShadowY = new int[]{133,177,183,188,193,198,203,208,214,219,232,244,250,266,274,282,288,288,-111,-160,-160,-160};
                    } else {
                        ballX = new int[]{140,141,141,141,141,141,142,143,143,144,146,148,150,152,154,158,162,162,-111,-160,-160,-160};
                        ballY = new int[]{116,127,137,148,159,170,181,192,204,215,226,235,244,249,257,264,267,267,-111,-160,-160,-160};
                        ballShadowY = new int[]{133,177,183,188,193,198,203,208,214,219,232,244,250,266,274,282,288,288,-111,-160,-160,-160};
                    }
                    break;
                case 3: case 8:
                    ballX = new int[]{135,132,130,129,128,126,124,122,120,118,120,122,124,-160,-160,-160,-160,-160,-160,-160,-160,-160};
                    ballY = new int[]{110,122,134,147,160,173,186,197,208,219,228,234,242,-240,-240,-240,-250,-160,-160,-160,-160,-160};
                    ballShadowY = new int[]{-138,177,187,189,193,198,203,208,214,223,233,243,252,-280,-280,-280,-250,-160,-160,-160,-160,-160};
                    break;
                case 4: case 7:
                    if (overs == 3 || overs == 8) {
                        ballX = new int[]{135,132,130,127,124,122,120,117,114,110,108,104,100,96,92,88,84,82,-111,-160,-160,-160};
                        ballY = new int[]{110,122,134,147,160,173,186,197,208,219,228,234,242,249,257,264,267,267,-111,-160,-160,-160};
                        ballShadowY = new int[]{-138,177,187,189,193,198,203,208,214,223,233,243,252,266,274,282,288,288,-160,-160,-160,-160};
                    } else {
                        ballX = new int[]{135,132,130,127,124,122,120,117,114,112,112,112,112,-118,-124,-130,-135,-144,-111,-160,-160,-160};
                        ballY = new int[]{110,122,134,147,160,173,186,197,208,219,228,234,242,-242,-248,-252,-256,-262,-111,-160,-160,-160};
                        ballShadowY = new int[]{-138,177,187,189,193,198,203,208,214,223,233,243,252,-280,-280,-280,-250,-160,-160,-160,-160,-160};
                    }
                    break;
                case 5: case 6:
                    if (overs == 3 || overs == 8) {
                        ballX = new int[]{133,129,127,125,120,117,115,113,110,108,100,98,94,90,86,83,78,74,-111,-160,-160,-160};
                        ballY = new int[]{110,121,133,145,159,173,184,197,208,220,228,234,242,249,257,264,267,267,-245,-111,-160,-160};
                        ballShadowY = new int[]{-138,177,187,189,193,198,203,208,214,223,233,243,252,266,274,282,288,288,-160,-160,-160,-160};
                    } else {
                        ballX = new int[]{133,129,127,125,120,117,115,113,110,108,100,100,100,98,99,100,100,100,-111,-160,-160,-160};
                        ballY = new int[]{110,121,133,145,159,173,184,197,208,220,228,234,242,249,257,264,267,267,-245,-111,-160,-160};
                        ballShadowY = new int[]{-138,177,187,189,193,198,203,208,214,223,233,243,252,266,274,282,288,288,-160,-160,-160,-160};
                    }
                    break;
            }
            // The incoming ball is drawn only while no runs are booked and no dismissal has set
            // -8; once a hit scores, this block stops and the shot path takes over.
            if (ballRuns <= 0 && ballRuns != -8) {
                // Spin: one array index per two frames, indices 0 to 12 over frames 0 to 25, and
                // the ball grows from 8 to 11 as it comes in.
                if (spinBowling) {
                    if (ballFrame < 2) {
                        drawBallCircle(graphics, ballX[0] + 60, ballY[0] + 40, 8);
                    } else if (ballFrame < 4) {
                        drawBallShadow(graphics, ballX[1] + 60, ballShadowY[1] + 40, 8);
                        drawBallCircle(graphics, ballX[1] + 60, ballY[1] + 40, 8);
                    } else if (ballFrame < 6) {
                        drawBallShadow(graphics, ballX[2] + 60, ballShadowY[2] + 40, 8);
                        drawBallCircle(graphics, ballX[2] + 60, ballY[2] + 40, 8);
                    } else if (ballFrame < 8) {
                        drawBallShadow(graphics, ballX[3] + 60, ballShadowY[3] + 40, 8);
                        drawBallCircle(graphics, ballX[3] + 60, ballY[3] + 40, 8);
                    } else if (ballFrame < 10) {
                        drawBallShadow(graphics, ballX[4] + 60, ballShadowY[4] + 40, 8);
                        drawBallCircle(graphics, ballX[4] + 60, ballY[4] + 40, 8);
                    } else if (ballFrame < 12) {
                        drawBallShadow(graphics, ballX[5] + 60, ballShadowY[5] + 40, 8);
                        drawBallCircle(graphics, ballX[5] + 60, ballY[5] + 40, 8);
                    } else if (ballFrame < 14) {
                        drawBallShadow(graphics, ballX[6] + 60, ballShadowY[6] + 40, 8);
                        drawBallCircle(graphics, ballX[6] + 60, ballY[6] + 40, 8);
                    } else if (ballFrame < 16) {
                        drawBallShadow(graphics, ballX[7] + 60, ballShadowY[7] + 40, 8);
                        drawBallCircle(graphics, ballX[7] + 60, ballY[7] + 40, 8);
                    } else if (ballFrame < 18) {
                        drawBallShadow(graphics, ballX[8] + 60, ballShadowY[8] + 40, 9);
                        drawBallCircle(graphics, ballX[8] + 60, ballY[8] + 40, 9);
                    } else if (ballFrame < 20) {
                        drawBallShadow(graphics, ballX[9] + 60, ballShadowY[9] + 40, 9);
                        drawBallCircle(graphics, ballX[9] + 60, ballY[9] + 40, 9);
                    } else if (ballFrame < 22) {
                        drawBallShadow(graphics, ballX[10] + 60, ballShadowY[10] + 40, 10);
                        drawBallCircle(graphics, ballX[10] + 60, ballY[10] + 40, 10);
                    } else if (ballFrame < 24) {
                        drawBallShadow(graphics, ballX[11] + 60, ballShadowY[11] + 40, 11);
                        drawBallCircle(graphics, ballX[11] + 60, ballY[11] + 40, 11);
                    } else if (ballFrame < 26) {
                        drawBallShadow(graphics, ballX[12] + 60, ballShadowY[12] + 40, 11);
                        drawBallCircle(graphics, ballX[12] + 60, ballY[12] + 40, 11);
                    }
                } else if (ballFrame < 0) {
                    drawBallCircle(graphics, ballX[0] + 60, ballY[0] + 40, 8);
                } else if (ballFrame < 0 + (swingOffset + 2)) {
                    drawBallShadow(graphics, ballX[2] + 60, ballShadowY[2] + 40, 8);
                    drawBallCircle(graphics, ballX[2] + 60, ballY[2] + 40, 8);
                } else if (ballFrame < 0 + ((swingOffset + 2) << 1)) {
                    drawBallShadow(graphics, ballX[4] + 60, ballShadowY[4] + 40, 8);
                    drawBallCircle(graphics, ballX[4] + 60, ballY[4] + 40, 8);
                } else if (ballFrame < 0 + (swingOffset + 2) * 3) {
                    drawBallShadow(graphics, ballX[6] + 60, ballShadowY[6] + 40, 8);
                    drawBallCircle(graphics, ballX[6] + 60, ballY[6] + 40, 8);
                } else if (ballFrame < 0 + ((swingOffset + 2) << 2)) {
                    drawBallShadow(graphics, ballX[7] + 60, ballShadowY[7] + 40, 9);
                    drawBallCircle(graphics, ballX[7] + 60, ballY[7] + 40, 9);
                } else if (ballFrame < 0 + (swingOffset + 2) * 5) {
                    drawBallShadow(graphics, ballX[8] + 60, ballShadowY[8] + 40, 10);
                    drawBallCircle(graphics, ballX[8] + 60, ballY[8] + 40, 10);
                } else if (ballFrame < 0 + (swingOffset + 2) * 6) {
                    drawBallShadow(graphics, ballX[9] + 60, ballShadowY[9] + 40, 11);
                    drawBallCircle(graphics, ballX[9] + 60, ballY[9] + 40, 11);
                } else if (ballFrame < 0 + (swingOffset + 2) * 7) {
                    drawBallShadow(graphics, ballX[12] + 60, ballShadowY[12] + 40, 11);
                    drawBallCircle(graphics, ballX[12] + 60, ballY[12] + 40, 11);
                }
            }
            // After a played shot the path depends on which shot animation runs
            if (swingContact && ballRuns > 0 && shotPlayed) {
                // The animator's done flags, set by the timing checks in paint, pick the table in
                // this order: cover drives, square cut or drive, hook and pulls, midwicket shots,
                // then sweep. If none is set, the delivery's own values are drawn as the shot
                // path.
                if (!GMIDlet.animator.coverDriveDone && !GMIDlet.animator.coverDrive2Done) {
                    if (!GMIDlet.animator.squareCutDone && !GMIDlet.animator.squareDriveDone) {
                        if (!GMIDlet.animator.hookDone && !GMIDlet.animator.midwicketPullDone && !GMIDlet.animator.squarePullDone) {
                            if (!GMIDlet.animator.midwicketDone && !GMIDlet.animator.midwicketSixDone) {
                                if (GMIDlet.animator.sweepDone) {
                                    setSweepTrajectory();
                                }
                            } else {
                                setMidwicketTrajectory();
                            }
                        } else {
                            setHookAndPullTrajectory();
                        }
                    } else {
                        setSquareCutDriveTrajectory();
                    }
                } else {
                    setCoverDriveTrajectory();
                }
                drawShotPath(graphics);
            }
            // All ten shot animations receive the graphics on every paint at frame 24, whatever
            // shot was chosen.
            GMIDlet.animator.drawCoverDrive(graphics);
            GMIDlet.animator.drawCoverDrive2(graphics);
            GMIDlet.animator.drawHook(graphics);
            GMIDlet.animator.drawMidwicket(graphics);
            GMIDlet.animator.drawMidwicketPull(graphics);
            GMIDlet.animator.drawMidwicketSix(graphics);
            GMIDlet.animator.drawSquareCut(graphics);
            GMIDlet.animator.drawSquareDrive(graphics);
            GMIDlet.animator.drawSquarePull(graphics);
            GMIDlet.animator.drawSweep(graphics);
        }
        // animateIdle and drawWicket run at every field frame, so before frame 24 drawWicket is
        // called twice per paint.
        GMIDlet.animator.animateIdle(graphics);
        drawWicket(graphics);

        // Ball passing the batsman; a missed ball on the stumps bowls him out
        if (GMIDlet.fieldView.frame == 24) {
            // Spin: indices 13 to 17 over frames 26 to 35, and with nothing hit advanceFrame ends
            // the ball when ballFrame reaches 26 + 18 = 44.
            if (spinBowling) {
                if (ballFrame >= ballStart && ballRuns <= 0 && ballRuns != -8) {
                    if (ballFrame < 28) {
                        drawBallCircle(graphics, ballX[13] + 60, ballY[13] + 40, 12);
                        // Deliveries 0 and 9 bowl the batter when no shot key was pressed, the
                        // shot was mistimed or the left key was used; 3 and 8 do the same with the
                        // right key. Both frames of this step repeat the check, which only ever
                        // sets the flags.
                        if ((deliveryKind == 0 || deliveryKind == 9) &&
                                (mistimed || !shotKeyPressed || pendingLeft)) {
                            bowledOut = true;
                            batsmanOut = true;
                        }
                        if ((deliveryKind == 3 || deliveryKind == 8) &&
                                (mistimed || !shotKeyPressed || pendingRight)) {
                            bowledOut = true;
                            batsmanOut = true;
                        }
                    } else if (ballFrame < 0 + 30) {
                        drawBallShadow(graphics, ballX[14] + 60, ballShadowY[14] + 40, 12);
                        drawBallCircle(graphics, ballX[14] + 60, ballY[14] + 40, 13);
                    } else if (ballFrame < 32) {
                        drawBallShadow(graphics, ballX[15] + 60, ballShadowY[15] + 40, 12);
                        drawBallCircle(graphics, ballX[15] + 60, ballY[15] + 40, 13);
                    } else if (ballFrame < 0 + 34) {
                        drawBallShadow(graphics, ballX[16] + 60, ballShadowY[16] + 40, 12);
                        drawBallCircle(graphics, ballX[16] + 60, ballY[16] + 40, 14);
                    } else if (ballFrame < 0 + 36) {
                        drawBallCircle(graphics, ballX[17] + 60, ballY[17] + 40, 14);
                    }
                }
                // After a hit, advanceFrame ignores this limit and counts ballFrame to 36 instead.
                advanceFrame(ballStart + 18);
            } else {
                // Fast: this phase starts at 7 × (swingOffset + 2), frame 14 or 21, and shows
                // indices 13, 15, 16 and 17, skipping 14.
                if (ballFrame >= 0 + (swingOffset + 2) * 7 && ballRuns <= 0 && ballRuns != -8) {
                    if (ballFrame < 0 + ((swingOffset + 2) << 3)) {
                        drawBallCircle(graphics, ballX[13] + 60, ballY[13] + 40, 12);
                        if ((deliveryKind == 0 || deliveryKind == 9) &&
                                (mistimed || !shotKeyPressed || pendingLeft)) {
                            bowledOut = true;
                            batsmanOut = true;
                        }
                        if ((deliveryKind == 3 || deliveryKind == 8) &&
                                (mistimed || !shotKeyPressed || pendingRight)) {
                            bowledOut = true;
                            batsmanOut = true;
                        }
                    } else if (ballFrame < 0 + (swingOffset + 2) * 9) {
                        drawBallShadow(graphics, ballX[15] + 60, ballShadowY[15] + 40, 12);
                        drawBallCircle(graphics, ballX[15] + 60, ballY[15] + 40, 13);
                    } else if (ballFrame < 0 + (swingOffset + 2) * 10) {
                        drawBallShadow(graphics, ballX[16] + 60, ballShadowY[16] + 40, 12);
                        drawBallCircle(graphics, ballX[16] + 60, ballY[16] + 40, 14);
                    } else if (ballFrame < 0 + (swingOffset + 2) * 11) {
                        drawBallCircle(graphics, ballX[17] + 60, ballY[17] + 40, 15);
                    }
                }
                // With nothing hit the ball ends at 11 × (swingOffset + 2) + 4: frame 26 with
                // offset 0, or 37 with offset 1.
                advanceFrame(0 + (swingOffset + 2) * 11 + 4);
            }
        }
    }

    /**
     * Draws the ball along its path after a shot, one position per shotPathStep.
     */
    private void drawShotPath(Graphics graphics) {
        // Nothing is drawn until the animator stage passes 5, the same condition under which
        // advanceFrame moves shotPathStep on.
        if (GMIDlet.animator.stage <= 5) return;
        // Steps map to indices as 0→12, 1→13, 2→14, 3→15, 4 and 5→16, 6→17, 7→18, 8 and 9→19, 10
        // and 11→20, 12 and 13→21; steps 14 and 15 draw nothing. The ball shrinks from 8 to 7 and
        // the shadow from 8 to 5 along the way.
        if (shotPathStep < 1) {
            drawBallShadow(graphics, ballX[12] + 60, ballShadowY[12] + 40, 8);
            drawBallCircle(graphics, ballX[12] + 60, ballY[12] + 40, 8);
        } else if (shotPathStep < 2) {
            drawBallShadow(graphics, ballX[13] + 60, ballShadowY[13] + 40, 8);
            drawBallCircle(graphics, ballX[13] + 60, ballY[13] + 40, 8);
        } else if (shotPathStep < 3) {
            drawBallShadow(graphics, ballX[14] + 60, ballShadowY[14] + 40, 8);
            drawBallCircle(graphics, ballX[14] + 60, ballY[14] + 40, 8);
        } else if (shotPathStep < 4) {
            drawBallShadow(graphics, ballX[15] + 60, ballShadowY[15] + 40, 7);
            drawBallCircle(graphics, ballX[15] + 60, ballY[15] + 40, 8);
        } else if (shotPathStep < 6) {
            drawBallShadow(graphics, ballX[16] + 60, ballShadowY[16] + 40, 7);
            drawBallCircle(graphics, ballX[16] + 60, ballY[16] + 40, 8);
        } else if (shotPathStep < 7) {
            drawBallShadow(graphics, ballX[17] + 60, ballShadowY[17] + 40, 7);
            drawBallCircle(graphics, ballX[17] + 60, ballY[17] + 40, 8);
        } else if (shotPathStep < 8) {
            drawBallShadow(graphics, ballX[18] + 60, ballShadowY[18] + 40, 5);
            drawBallCircle(graphics, ballX[18] + 60, ballY[18] + 40, 7);
        } else if (shotPathStep < 10) {
            drawBallShadow(graphics, ballX[19] + 60, ballShadowY[19] + 40, 5);
            drawBallCircle(graphics, ballX[19] + 60, ballY[19] + 40, 7);
        } else if (shotPathStep < 12) {
            drawBallShadow(graphics, ballX[20] + 60, ballShadowY[20] + 40, 5);
            drawBallCircle(graphics, ballX[20] + 60, ballY[20] + 40, 7);
        } else if (shotPathStep < 14) {
            drawBallCircle(graphics, ballX[21] + 60, ballY[21] + 40, 7);
        }
    }

    /**
     * Advances the ball animation frame and marks the ball as ended once
     * the delivery (frameEnd) or the shot path is complete.
     */
    private void advanceFrame(int frameEnd) {
        // A ball with no runs and no dismissal only counts ballFrame up to frameEnd, and the ball
        // ends on the first call that finds it already there.
        if (ballRuns <= 0 && ballRuns != -8) {
            if (ballFrame < frameEnd) ballFrame++;
            else ballEnded = true;
            return;
        }
        // After a hit or a dismissal the path moves on only while swingContact holds, and
        // ballFrame keeps counting to 36 regardless. Whichever of path step 15 or frame 36 comes
        // first ends the ball; a hit at frame 12 leaves 24 more calls before frame 36.
        if (swingContact && (ballRuns > 0 || ballRuns == -8)) {
            if (shotPathStep < 15 && GMIDlet.animator.stage > 5) shotPathStep++;
            else if (shotPathStep >= 15) ballEnded = true;
        }
        if (ballFrame < 36) ballFrame++;
        else ballEnded = true;
    }

    // Draw the ball
    private static void drawBallCircle(Graphics graphics, int x, int y, int radius) {
        // Fills the radius-by-radius box whose top-left corner is radius to the left of and above
        // (x, y): at (196, 156) with radius 8 it covers 188 to 196 by 148 to 156. The colour stays
        // set on the Graphics afterwards.
        graphics.setColor(0xD0EC64);
        graphics.fillArc(x - radius, y - radius, radius, radius, 0, 360);
    }

    // Draw the ball's shadow on the ground
    private static void drawBallShadow(Graphics graphics, int x, int y, int radius) {
        // Same box as drawBallCircle in a dark grey; callers draw it first so the ball is painted
        // over it.
        graphics.setColor(0x4D4948);
        graphics.fillArc(x - radius, y - radius, radius, radius, 0, 360);
    }

    // Frame window in which a pressed shot connects
    private void setZone() {
        // Each over's zone matches its run table: spin overs use 16 to 27, fast overs 8 to 15 and
        // the level-2 out-swing over 14 to 22. The connecting frames, 17 to 26, 9 to 14 and 15 to
        // 21, are exactly the ones those tables score. Until a case applies both bounds are 0,
        // which no frame passes.
        switch (GMIDlet.menuCanvas.gameMode) {
            case 0:
                switch (GMIDlet.menuCanvas.levelOvers) {
                    case 2:
                        switch (overs) {
                            case 0: zoneStart = 14; zoneEnd = 22; break;
                            case 1: zoneStart = 16; zoneEnd = 27; break;
                        }
                        break;
                    case 3:
                        switch (overs) {
                            case 0: case 1: zoneStart = 16; zoneEnd = 27; break;
                            case 2: zoneStart = 8; zoneEnd = 15; break;
                        }
                        break;
                    case 4:
                        switch (overs) {
                            case 0: case 3: zoneStart = 8; zoneEnd = 15; break;
                            case 1: case 2: zoneStart = 16; zoneEnd = 27; break;
                        }
                        break;
                    case 5:
                        switch (overs) {
                            case 0: case 3: zoneStart = 8; zoneEnd = 15; break;
                            case 1: case 2: case 4: zoneStart = 16; zoneEnd = 27; break;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Returns at once when the soundOn of GMIDlet.gameCanvas is off; otherwise it starts sfxPlayer
     * at most once per ball, because only resetMatch and the next-ball reset clear sfxStarted. A
     * failed start is ignored and still counts as started.
     */
    public final void playHitSound() {
        if (!GMIDlet.gameCanvas.soundOn) return;
        if (sfxStarted == 0) {
            if (GMIDlet.gameCanvas.soundOn) {
                try {
                    if (GMIDlet.instance.sfxPlayer != null) GMIDlet.instance.sfxPlayer.start();
                } catch (Exception ignored) {}
            }
        }
        sfxStarted = 1;
    }

    // Map the frame at which the ball was hit to the runs scored (fast bowling)
    private void setFastBallRuns() {
        // Runs once per ball, on the first paint after a shot is attempted: frame 9 gives 1, 10
        // gives 2, 11 gives 3, 12 gives 6, and 13 or 14 gives 4. Any other frame, such as a
        // mistimed 7, leaves ballRuns at 0 but still closes the latch.
        if (!shotAttempted || !shotPending) return;
        switch (ballFrame) {
            case 9: ballRuns = 1; break;
            case 10: ballRuns = 2; break;
            case 11: ballRuns = 3; break;
            case 12: ballRuns = 6; break;
            case 13: case 14: ballRuns = 4; break;
        }
        shotPending = false;
    }

    // Map the frame at which the ball was hit to the runs scored (spin bowling)
    private void setSpinBallRuns() {
        // The scores mirror each other around the middle of the 17 to 26 window: 22 and 23 give 6,
        // 21 and 24 give 4, 20 and 25 give 3, 19 and 26 give 2, and 17 and 18 give 1.
        if (!shotAttempted || !shotPending) return;
        switch (ballFrame) {
            case 17: case 18: ballRuns = 1; break;
            case 19: case 26: ballRuns = 2; break;
            case 20: case 25: ballRuns = 3; break;
            case 21: case 24: ballRuns = 4; break;
            case 22: case 23: ballRuns = 6; break;
        }
        shotPending = false;
    }

    /**
     * Restores the per-ball fields, the innings counters, the batting statistics, the image set
     * indices and the level goal state; '#' on the score screen calls it. Unlike the next-ball
     * reset in paint, it also clears runs, wickets, overs, the batter indices and GameData. Set
     * indices go back to their starting values without freeing images, so loaded arrays stay in
     * use until something frees them.
     */
    public final void resetMatch() {
        sfxStarted = 0;
        GMIDlet.animator.reset();
        GMIDlet.fieldView.reset();
        leftShotIndex = 0;
        rightShotIndex = 0;
        pendingLeft = false;
        pendingRight = false;
        deliveryKind = 0;
        ballFrame = 0;
        deliveryReady = 0;
        shotPlayed = false;
        shotAttempted = false;
        inputReady = true;
        shotPending = true;
        ballEnded = false;
        endTimer = 0;
        batsmanOut = false;
        shotPathVariant = 0;
        keyAccepted = true;
        bowledOut = false;
        collapseFrame = 0;
        ballsBowled = 0;
        runs = 0;
        frameCount = 0;
        ballRuns = 0;
        quitting = false;
        notifyBusy = false;
        popupShown = false;
        wickets = 0;
        wicketCounted = 0;
        overs = 0;
        runCounted = 0;
        mistimed = false;
        shotKeyPressed = false;
        randomChoice = 0;
        swingContact = false;
        shotPathStep = 0;
        dismissalRecorded = 0;
        inningsOver = false;
        overComplete = false;
        strikerSwap = false;
        strikerIndex = 0;
        nonStrikerIndex = 1;
        savedStriker = 0;
        savedNonStriker = 1;
        spinBowling = false;
        // Five per-batter statistic slots are cleared, and all six availability slots are set back
        // to 1.
        for (int i = 0; i < 5; i++) {
            GameData.batterScores[i] = 0;
            GameData.batterRuns[i] = 0;
            GameData.batterFours[i] = 0;
            GameData.batterSixes[i] = 0;
            GameData.ballsFaced[i] = 0;
        }
        for (int i = 0; i < 6; i++) {
            GameData.batterAvailable[i] = 1;
        }
        overEnded = false;
        batterSet = 0;
        bowlerSet = 2;
        runnerSet = 1;
        fielderSet = 3;
        secondFielderSet = 4;
        ballCounted = 0;
        overCounted = 0;
        batterSetsSwapped = 0;
        batterImagesReloaded = 0;
        GMIDlet.instance.playerState = 0;
        gameWon = false;
        gameOver = false;
        lastRunA = 0;
        lastRunB = 0;
        lastRunC = 0;
        previousBallSix = false;
        boundaryStreak = 0;
        wickets = 0;
        System.gc();
    }

    // Per-frame rendering entry point
    public final void paint(Graphics graphics) {

        // Keeps the shared screen size current on every paint.
        GameImages.screenWidth = getWidth();
        GameImages.screenHeight = getHeight();

        // A screen wider than tall shows only the warning and sets popupShown, so turning back to
        // portrait brings up the popup rather than resuming play.
        if (GameImages.screenWidth > GameImages.screenHeight) {

            graphics.setColor(0x000000);
            graphics.fillRect(0, 0, getWidth(), getHeight());
            graphics.drawImage(GameImages.warningImage, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);

            popupShown = true;

        } else {

            if (!popupShown) {
                if (!quitting) {
                    resetGraphics(graphics);
                    if (frameCount < 2000) frameCount++;
                    else frameCount = 0;
                    // Score screen: the background and digit images are loaded on first use here
                    // and dropped by '#'.
                    if (gameOver) {
                        if (GameImages.sbgImage == null) GameImages.sbgImage = loadImage("/sbg.png");
                        graphics.drawImage(GameImages.sbgImage, 0, 0, Graphics.LEFT | Graphics.TOP);
                        if (scoreDigits == null) {
                            scoreDigits = new Image[10];
                            for (int i = 0; i < scoreDigits.length; i++) {
                                scoreDigits[i] = loadImage(new StringBuffer("/score/s").append(i).append(".png").toString());
                            }
                        }
                        GMIDlet.fontLarge.drawString(graphics, "Your Score", GameImages.screenWidth >>> 1, (GameImages.screenHeight >>> 1) - 35, Graphics.HCENTER | Graphics.VCENTER);
                        final int[] levelScores = Drawable.levelScores;
                        // The level score is drawn one digit image at a time, with a start x that
                        // depends on the digit count. 1234 gives 1, 2, 3 and 4 from 1234/1000,
                        // (1234-1000)/100, (1234-1200)/10 and 1234-1230, starting at x 79; five
                        // digits start at 63, three at 108 and two at 126, and one digit is
                        // centred.
                        if (levelScores[GMIDlet.menuCanvas.selectedLevel] >= 10000) {
                            graphics.drawImage(scoreDigits[levelScores[GMIDlet.menuCanvas.selectedLevel] / 10000], 63, 175, Graphics.LEFT | Graphics.TOP);
                            graphics.drawImage(scoreDigits[(levelScores[GMIDlet.menuCanvas.selectedLevel] - levelScores[GMIDlet.menuCanvas.selectedLevel] / 10000 * 10000) / 1000], 63 + scoreDigits[0].getWidth(), 175, Graphics.LEFT | Graphics.TOP);
                            graphics.drawImage(scoreDigits[(levelScores[GMIDlet.menuCanvas.selectedLevel] - levelScores[GMIDlet.menuCanvas.selectedLevel] / 1000 * 1000) / 100], 63 + (scoreDigits[0].getWidth() << 1), 175, Graphics.LEFT | Graphics.TOP);
                            graphics.drawImage(scoreDigits[(levelScores[GMIDlet.menuCanvas.selectedLevel] - levelScores[GMIDlet.menuCanvas.selectedLevel] / 100 * 100) / 10], 63 + scoreDigits[0].getWidth() * 3, 175, Graphics.LEFT | Graphics.TOP);
                            graphics.drawImage(scoreDigits[levelScores[GMIDlet.menuCanvas.selectedLevel] - levelScores[GMIDlet.menuCanvas.selectedLevel] / 10 * 10], 63 + (scoreDigits[0].getWidth() << 2), 175, Graphics.LEFT | Graphics.TOP);
                        } else if (levelScores[GMIDlet.menuCanvas.selectedLevel] >= 1000 && levelScores[GMIDlet.menuCanvas.selectedLevel] < 10000) {
                            graphics.drawImage(scoreDigits[levelScores[GMIDlet.menuCanvas.selectedLevel] / 1000], 79, 175, Graphics.LEFT | Graphics.TOP);
                            graphics.drawImage(scoreDigits[(levelScores[GMIDlet.menuCanvas.selectedLevel] - levelScores[GMIDlet.menuCanvas.selectedLevel] / 1000 * 1000) / 100], 79 + scoreDigits[0].getWidth(), 175, Graphics.LEFT | Graphics.TOP);
                            graphics.drawImage(scoreDigits[(levelScores[GMIDlet.menuCanvas.selectedLevel] - levelScores[GMIDlet.menuCanvas.selectedLevel] / 100 * 100) / 10], 79 + (scoreDigits[0].getWidth() << 1), 175, Graphics.LEFT | Graphics.TOP);
                            graphics.drawImage(scoreDigits[levelScores[GMIDlet.menuCanvas.selectedLevel] - levelScores[GMIDlet.menuCanvas.selectedLevel] / 10 * 10], 79 + scoreDigits[0].getWidth() * 3, 175, Graphics.LEFT | Graphics.TOP);
                        } else if (levelScores[GMIDlet.menuCanvas.selectedLevel] >= 100 && levelScores[GMIDlet.menuCanvas.selectedLevel] < 1000) {
                            graphics.drawImage(scoreDigits[levelScores[GMIDlet.menuCanvas.selectedLevel] / 100], 108, 175, Graphics.LEFT | Graphics.TOP);
                            graphics.drawImage(scoreDigits[(levelScores[GMIDlet.menuCanvas.selectedLevel] - levelScores[GMIDlet.menuCanvas.selectedLevel] / 100 * 100) / 10], 108 + scoreDigits[0].getWidth(), 175, Graphics.LEFT | Graphics.TOP);
                            graphics.drawImage(scoreDigits[levelScores[GMIDlet.menuCanvas.selectedLevel] - levelScores[GMIDlet.menuCanvas.selectedLevel] / 10 * 10], 108 + (scoreDigits[0].getWidth() << 1), 175, Graphics.LEFT | Graphics.TOP);
                        } else if (levelScores[GMIDlet.menuCanvas.selectedLevel] >= 10 && levelScores[GMIDlet.menuCanvas.selectedLevel] < 100) {
                            graphics.drawImage(scoreDigits[levelScores[GMIDlet.menuCanvas.selectedLevel] / 10], 126, 175, Graphics.LEFT | Graphics.TOP);
                            graphics.drawImage(scoreDigits[levelScores[GMIDlet.menuCanvas.selectedLevel] - levelScores[GMIDlet.menuCanvas.selectedLevel] / 10 * 10], 126 + scoreDigits[0].getWidth(), 175, Graphics.LEFT | Graphics.TOP);
                        } else {
                            graphics.drawImage(scoreDigits[levelScores[GMIDlet.menuCanvas.selectedLevel]], GameImages.screenWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
                        }
                        // These labels match keyPressed, where '*' on the score screen shows a new
                        // GameState and '#' moves to the next level.
                        GMIDlet.fontLarge.drawString(graphics, "Submit(*)", 0, GameImages.screenHeight, Graphics.LEFT | Graphics.BOTTOM);
                        GMIDlet.fontLarge.drawString(graphics, "Next Level(#)", GameImages.screenWidth, GameImages.screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
                    } else if (gameWon) {
                        graphics.setColor(0x000000);
                        graphics.fillRect(0, 0, getWidth(), getHeight());
                        if (GameImages.wonImage == null) GameImages.wonImage = loadImage("/panel/won.png");
                        graphics.drawImage(GameImages.wonImage, GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                    } else if (!inningsOver && !overComplete) {
                        graphics.drawImage(GameImages.gameBackground, 0, 0, Graphics.LEFT | Graphics.TOP);
                        GMIDlet.fieldView.paintBowler(graphics);
                        GMIDlet.fieldView.paintFielders(graphics);
                        graphics.drawImage(GameImages.runnerImage, 131, 142, Graphics.LEFT | Graphics.TOP);
                        // Timing check for the right-side shots
                        setZone();
                        // Only the flags of the delivery's group count: right shots for deliveries
                        // 0-2 and 9-11, left shots for 3-5 and 6-8. A flag inside the zone sets
                        // its done flag, which later picks the path table, and one outside sets
                        // mistimed; in a spin over a flag seen at ballFrame 20 connects and one
                        // seen at 27 does not.
                        switch (deliveryKind) {
                            case 0: case 1: case 2:
                                if (GMIDlet.animator.squareCutShot) {
                                    shotAttempted = true;
                                    if (ballFrame > zoneStart && ballFrame < zoneEnd) {
                                        shotPlayed = true;
                                        GMIDlet.animator.squareCutDone = true;
                                    } else mistimed = true;
                                } else if (GMIDlet.animator.squareDriveShot) {
                                    shotAttempted = true;
                                    if (ballFrame > zoneStart && ballFrame < zoneEnd) {
                                        shotPlayed = true;
                                        GMIDlet.animator.squareDriveDone = true;
                                    } else mistimed = true;
                                }
                                break;
                            case 9: case 10: case 11:
                                if (GMIDlet.animator.coverDriveShot) {
                                    shotAttempted = true;
                                    if (ballFrame > zoneStart && ballFrame < zoneEnd) {
                                        shotPlayed = true;
                                        GMIDlet.animator.coverDriveDone = true;
                                    } else mistimed = true;
                                } else if (GMIDlet.animator.coverDrive2Shot) {
                                    shotAttempted = true;
                                    if (ballFrame > zoneStart && ballFrame < zoneEnd) {
                                        shotPlayed = true;
                                        GMIDlet.animator.coverDrive2Done = true;
                                    } else mistimed = true;
                                }
                                break;
                        }
                        // Timing check for the left-side shots
                        setZone();
                        switch (deliveryKind) {
                            case 3: case 4: case 5:
                                if (GMIDlet.animator.hookShot) {
                                    shotAttempted = true;
                                    if (ballFrame > zoneStart && ballFrame < zoneEnd) {
                                        shotPlayed = true;
                                        GMIDlet.animator.hookDone = true;
                                    } else mistimed = true;
                                } else if (GMIDlet.animator.squarePullShot) {
                                    shotAttempted = true;
                                    if (ballFrame > zoneStart && ballFrame < zoneEnd) {
                                        shotPlayed = true;
                                        GMIDlet.animator.squarePullDone = true;
                                    } else mistimed = true;
                                } else if (GMIDlet.animator.midwicketPullShot) {
                                    shotAttempted = true;
                                    if (ballFrame > zoneStart && ballFrame < zoneEnd) {
                                        shotPlayed = true;
                                        GMIDlet.animator.midwicketPullDone = true;
                                    } else mistimed = true;
                                }
                                break;
                            case 6: case 7: case 8:
                                if (GMIDlet.animator.midwicketShot) {
                                    shotAttempted = true;
                                    if (ballFrame > zoneStart && ballFrame < zoneEnd) {
                                        shotPlayed = true;
                                        GMIDlet.animator.midwicketDone = true;
                                    } else mistimed = true;
                                } else if (GMIDlet.animator.midwicketSixShot) {
                                    shotAttempted = true;
                                    if (ballFrame > zoneStart && ballFrame < zoneEnd) {
                                        shotPlayed = true;
                                        GMIDlet.animator.midwicketSixDone = true;
                                    } else mistimed = true;
                                } else if (GMIDlet.animator.sweepShot) {
                                    shotAttempted = true;
                                    if (ballFrame > zoneStart && ballFrame < zoneEnd) {
                                        shotPlayed = true;
                                        GMIDlet.animator.sweepDone = true;
                                    } else mistimed = true;
                                }
                                break;
                        }
                        // Map the hit frame to the runs scored, by bowler type of the over
                        switch (GMIDlet.menuCanvas.gameMode) {
                            case 0:
                                switch (GMIDlet.menuCanvas.levelOvers) {
                                    case 2:
                                        switch (overs) {
                                            // The level-2 out-swing over has its own table for its
                                            // 14 to 22 zone: 15 gives 1, 16 gives 2, 17 or 21
                                            // gives 3, 18 or 20 gives 4, and 19 gives 6, with the
                                            // same once-per-ball latch as the helper methods.
                                            case 0: {
                                                if (!shotAttempted || !shotPending) break;
                                                switch (ballFrame) {
                                                    case 15:
                                                        ballRuns = 1;
                                                        break;
                                                    case 16:
                                                        ballRuns = 2;
                                                        break;
                                                    case 17:
                                                    case 21:
                                                        ballRuns = 3;
                                                        break;
                                                    case 18:
                                                    case 20:
                                                        ballRuns = 4;
                                                        break;
                                                    case 19:
                                                        ballRuns = 6;
                                                        break;
                                                }
                                                shotPending = false;
                                                break;
                                            }
                                            case 1: setSpinBallRuns(); break;
                                        }
                                        break;
                                    case 3:
                                        switch (overs) {
                                            case 0: case 1: setSpinBallRuns(); break;
                                            case 2: setFastBallRuns(); break;
                                        }
                                        break;
                                    case 4:
                                        switch (overs) {
                                            case 0: case 3: setFastBallRuns(); break;
                                            case 1: case 2: setSpinBallRuns(); break;
                                        }
                                        break;
                                    case 5:
                                        switch (overs) {
                                            case 0: case 3: setFastBallRuns(); break;
                                            case 1: case 2: case 4: setSpinBallRuns(); break;
                                        }
                                        break;
                                }
                                break;
                        }
                        // Drawn after the run mapping, so a hit scored on this paint gets its shot
                        // path in the same paint. drawDelivery also advances ballFrame, so the
                        // next paint's checks see the next frame.
                        drawDelivery(graphics);
                        graphics.drawImage(GameImages.bottomPanel, 0, GameImages.screenHeight - GameImages.bottomPanel.getHeight(), Graphics.LEFT | Graphics.TOP);
                        // While the field view shows bowler info, the bottom line holds the
                        // bowler's name, taken by bowlerSet, and the over's bowler type; otherwise
                        // it holds the ball row of the over.
                        if (GMIDlet.fieldView.bowlerInfoVisible) {
                            GMIDlet.fontSmall.drawString(graphics,
                                    new StringBuffer(String.valueOf(GameData.playerNames[GMIDlet.gameCanvas.bowlerSet])).append(" (").append(GMIDlet.gameCanvas.bowlerType)
                                    .append(")").toString(), GMIDlet.scorecardCanvas.getWidth() / 2,
                                    GMIDlet.scorecardCanvas.getHeight() - 15, Graphics.HCENTER | Graphics.VCENTER);
                        } else {
                            GMIDlet.scorecardCanvas.paintBallRow(graphics, GMIDlet.gameCanvas.ballsBowled);
                        }
                        // A catch or a bowled ball ends the shot
                        if (GMIDlet.fieldView.rightFielderCaught || GMIDlet.fieldView.leftFielderCaught
                                || bowledOut) {
                            // Runs on every paint after a catch or a bowled ball is seen.
                            GMIDlet.fieldView.leftFielderCheering = true;
                            GMIDlet.fieldView.rightFielderCheering = true;
                            // With -8 the incoming ball and the shot path stop drawing, and the
                            // run text and the run credit are skipped, since both need positive
                            // runs; batsmanOut brings up the out text instead.
                            ballRuns = -8;
                        }
                        // Result display: ballEnded stays true for 18 endTimer steps, about 36
                        // paints, and this block runs on each of them, so every count inside it is
                        // latched.
                        if (ballEnded) {
                            if (frameCount % 2 == 0) endTimer++;
                            if (endTimer < 18) {
                                // Count the ball and the over
                                if (ballsBowled < 6) {
                                    // At 6 the outer guard stops further counting, and overs rises
                                    // once through overCounted; the count stays at 6 until the
                                    // next-ball reset after the display.
                                    if (ballCounted == 0) {
                                        ballsBowled++;
                                        System.out.println(new StringBuffer("allballs==").append(ballsBowled).toString());
                                        ballCounted = 1;
                                    }
                                    if (ballsBowled == 6) {
                                        if (overCounted == 0) {
                                            overs++;
                                            overCounted = 1;
                                        }
                                        overEnded = true;
                                    }
                                }
                                if (batsmanOut) {
                                    // Dismiss the batsman on strike and bring in the next one
                                    if (dismissalRecorded == 0) {
                                        // The batter credited on this ball, chosen by strikerSwap,
                                        // is marked unavailable once.
                                        if (!strikerSwap) {
                                            GameData.batterAvailable[strikerIndex] = 0;
                                        } else {
                                            GameData.batterAvailable[nonStrikerIndex] = 0;
                                        }
                                        dismissalRecorded = 1;
                                    }
                                    // A replacement is found one index per paint: with striker 0
                                    // out and non-striker 1, one paint moves to 1, which equals
                                    // the non-striker, and the next moves to 2, where it stops.
                                    // The index never passes 5.
                                    if (!strikerSwap) {
                                        if ((strikerIndex == nonStrikerIndex || GameData.batterAvailable[strikerIndex] == 0) && strikerIndex < 5) {
                                            strikerIndex++;
                                        }
                                    } else {
                                        if ((nonStrikerIndex == strikerIndex || GameData.batterAvailable[nonStrikerIndex] == 0) && nonStrikerIndex < 5) {
                                            nonStrikerIndex++;
                                        }
                                    }

                                    graphics.drawImage(GameImages.resultTexts[5], GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                } else {
                                    // Display shot result text
                                    switch (ballRuns) {
                                        // Texts 0 to 4 stand for 1, 2, 3, 4 and 6 runs, and 4 and
                                        // 6 also start the music; a ball with 0 runs shows no
                                        // text.
                                        case 1: graphics.drawImage(GameImages.resultTexts[0], GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER); break;
                                        case 2: graphics.drawImage(GameImages.resultTexts[1], GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER); break;
                                        case 3: graphics.drawImage(GameImages.resultTexts[2], GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER); break;
                                        case 4: graphics.drawImage(GameImages.resultTexts[3], GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER); GMIDlet.instance.startMusic(); break;
                                        case 6: graphics.drawImage(GameImages.resultTexts[4], GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER); GMIDlet.instance.startMusic(); break;
                                    }
                                    // Credited once per ball to the batter on strike by
                                    // strikerSwap: batterScores and batterRuns both receive the
                                    // runs, and a 4 or 6 also raises that batter's boundary count.
                                    if (ballRuns > 0 && runCounted == 0) {
                                        if (!strikerSwap) {
                                            if (ballRuns == 4) {
                                                GameData.batterFours[strikerIndex]++;
                                            } else if (ballRuns == 6) {
                                                GameData.batterSixes[strikerIndex]++;
                                            }
                                            GameData.batterScores[strikerIndex] += ballRuns;
                                            GameData.batterRuns[strikerIndex] += ballRuns;
                                        } else {
                                            if (ballRuns == 4) {
                                                GameData.batterFours[nonStrikerIndex]++;
                                            } else if (ballRuns == 6) {
                                                GameData.batterSixes[nonStrikerIndex]++;
                                            }
                                            GameData.batterScores[nonStrikerIndex] += ballRuns;
                                            GameData.batterRuns[nonStrikerIndex] += ballRuns;
                                        }
                                        // Odd runs change the strike
                                        if (ballRuns == 3 || ballRuns == 1) {
                                            if (strikerSwap) {
                                                strikerSwap = false;
                                            } else {
                                                strikerSwap = true;
                                            }
                                        }
                                        // The team total rises only here, so a dismissal ball adds
                                        // nothing even if a hit had scored before the catch.
                                        runs += ballRuns;
                                        runCounted = 1;
                                    }
                                }
                            } else {
                                // Display over: these flags switch paint to the scorecard from the
                                // next paint, and the next-ball reset below leaves them set.
                                if (overEnded) {
                                    overComplete = true;
                                }
                                if (batsmanOut) {
                                    inningsOver = true;
                                }
                                // Level goals
                                switch (GMIDlet.menuCanvas.gameMode) {
                                    case 0:
                                        // The goal is checked once per ball, after its display,
                                        // chosen by levelIndex: 0 wins on any six; 1 wins when
                                        // overs reach quickLevelOvers[1] unless wickets reached
                                        // quickLevelWickets[1] first, which ends the innings; 2
                                        // needs two sixes in a row, 3 three boundaries in a row
                                        // and 4 four in a row; 5 and 6 need a total of 40 or 60.
                                        switch (GMIDlet.menuCanvas.levelIndex) {
                                            case 0:
                                                if (ballRuns == 6) gameWon = true;
                                                break;
                                            case 1:
                                                System.out.println(new StringBuffer("wicketNums=").append(wickets).toString());
                                                System.out.println(new StringBuffer("level1_wickets[1]=").append(Drawable.quickLevelWickets[1]).toString());
                                                System.out.println(new StringBuffer("CountOvers=").append(overs).toString());
                                                System.out.println(new StringBuffer("level1_over[1]=").append(Drawable.quickLevelOvers[1]).toString());
                                                if (wickets == Drawable.quickLevelWickets[1]) {
                                                    inningsOver = true;
                                                } else if (overs == Drawable.quickLevelOvers[1]) {
                                                    gameWon = true;
                                                }
                                                break;
                                            case 2:
                                                // A six arms previousBallSix, and the next ball wins
                                                // on a six or disarms otherwise, so 6, 4, 6, 6 wins
                                                // on the fourth ball.
                                                if (!previousBallSix) {
                                                    if (ballRuns == 6) previousBallSix = true;
                                                } else {
                                                    lastRunA = ballRuns;
                                                    if (lastRunA == 6) gameWon = true;
                                                    else {
                                                        lastRunA = 0;
                                                        previousBallSix = false;
                                                    }
                                                }
                                                break;
                                            case 3:
                                                // boundaryStreak goes from 0 to 1 on a boundary,
                                                // from 1 to 2 on another, and a third wins; any
                                                // other ball drops it to 0, so 4, 6, 1, 4, 4, 6 wins
                                                // on the sixth ball.
                                                switch (boundaryStreak) {
                                                    case 0:
                                                        if (ballRuns == 6 || ballRuns == 4) boundaryStreak = 1;
                                                        break;
                                                    case 1:
                                                        lastRunA = ballRuns;
                                                        if (lastRunA == 6 || lastRunA == 4) boundaryStreak = 2;
                                                        else boundaryStreak = 0;
                                                        break;
                                                    case 2:
                                                        lastRunB = ballRuns;
                                                        if (lastRunB == 6 || lastRunB == 4) {
                                                            gameWon = true;
                                                            boundaryStreak = 0;
                                                        } else {
                                                            lastRunA = 0;
                                                            boundaryStreak = 0;
                                                        }
                                                        break;
                                                    case 3:
                                                        lastRunC = ballRuns;
                                                        if (lastRunC == 6 || lastRunC == 4) {
                                                            gameWon = true;
                                                            boundaryStreak = 0;
                                                        } else {
                                                            lastRunC = 0;
                                                            boundaryStreak = 0;
                                                            lastRunA = 0;
                                                            boundaryStreak = 0;
                                                        }
                                                        break;
                                                }
                                                break;
                                            case 4:
                                                // Counts up on each boundary and resets on anything
                                                // else, so 4, 6, 6, 4 wins on the fourth ball, while
                                                // 4, 6, 2 starts over.
                                                if (ballRuns == 6 || ballRuns == 4) boundaryStreak++;
                                                else boundaryStreak = 0;
                                                if (boundaryStreak == 4) gameWon = true;
                                                break;
                                            case 5: if (runs >= 40) gameWon = true; break;
                                            case 6: if (runs >= 60) gameWon = true; break;
                                        }
                                        break;
                                }
                                // Odd runs: swap the batsman and runner image sets
                                if (ballRuns == 1 || ballRuns == 3) {
                                    // The two latches make the free and the reload happen once per
                                    // ball; freeing first is required because the loaders skip
                                    // arrays that are not null.
                                    if (batterSetsSwapped == 0) {
                                        final int previousBatterSet = batterSet;
                                        batterSet = runnerSet;
                                        runnerSet = previousBatterSet;
                                        freeRunnerImages();
                                        freeBatterImages();
                                        batterSetsSwapped = 1;
                                    }
                                    if (batterSetsSwapped == 1 && batterImagesReloaded == 0) {
                                        loadRunnerImages();
                                        loadBatterImages();
                                        batterImagesReloaded = 1;
                                    }
                                }
                                // Clearing ballEnded while endTimer is still 18 makes the
                                // next-ball reset below run in this same paint.
                                ballEnded = false;
                            }
                        }
                        // Drawn on every play paint unless a popup is pending. Names and scores
                        // come from the saved indices, while the marker follows strikerSwap:
                        // beside the first row at y 27 when false, the second at 46 when true.
                        if (!GMIDlet.menuCanvas.loadingPending && !popupShown) {
                            final int striker = savedStriker;
                            final int nonStriker = savedNonStriker;
                            graphics.drawImage(GameImages.topPanelImage, GameImages.screenWidth / 2, 0, Graphics.TOP | Graphics.HCENTER);
                            GMIDlet.fontSmall.drawString(graphics, new StringBuffer("Your Team     ").append(String.valueOf(GMIDlet.gameCanvas.runs)).append("/").append(String.valueOf(GMIDlet.gameCanvas.wickets)).toString(), 117, 6, Graphics.LEFT | Graphics.TOP);
                            GMIDlet.fontSmall.drawString(graphics, GameData.playerNames[striker], 117 + GameImages.indicatorImage.getWidth() + 3, 24, Graphics.LEFT | Graphics.TOP);
                            GMIDlet.fontSmall.drawString(graphics, String.valueOf(GameData.batterScores[striker]), 117 + GameImages.indicatorImage.getWidth() + 3 + 70, 24, Graphics.LEFT | Graphics.TOP);
                            GMIDlet.fontSmall.drawString(graphics, GameData.playerNames[nonStriker], 117 + GameImages.indicatorImage.getWidth() + 3, 43, Graphics.LEFT | Graphics.TOP);
                            GMIDlet.fontSmall.drawString(graphics, String.valueOf(GameData.batterScores[nonStriker]), 117 + GameImages.indicatorImage.getWidth() + 3 + 70, 43, Graphics.LEFT | Graphics.TOP);
                            if (!GMIDlet.gameCanvas.strikerSwap) {
                                graphics.drawImage(GameImages.indicatorImage, 112, 27, Graphics.LEFT | Graphics.TOP);
                            } else {
                                graphics.drawImage(GameImages.indicatorImage, 112, 46, Graphics.LEFT | Graphics.TOP);
                            }
                            // After the sixth ball overs is already raised and ballsBowled is
                            // still 6, so the text reads "1.0" rather than "0.6"; mid-over, overs
                            // 0 with 4 balls in a two-over level reads "Overs: 0.4 (2)".
                            if (GMIDlet.gameCanvas.ballsBowled == 6) {
                                GMIDlet.fontSmall.drawString(graphics, new StringBuffer("Overs: ").append(String.valueOf(GMIDlet.gameCanvas.overs)).append(".0").append(" (").append(String.valueOf(GMIDlet.menuCanvas.levelOvers)).append(")").toString(), GMIDlet.scorecardCanvas.getWidth() / 2, 61, Graphics.HCENTER | Graphics.TOP);
                            } else {
                                GMIDlet.fontSmall.drawString(graphics, new StringBuffer("Overs: ").append(String.valueOf(GMIDlet.gameCanvas.overs)).append(".").append(String.valueOf(GMIDlet.gameCanvas.ballsBowled)).append(" (").append(String.valueOf(GMIDlet.menuCanvas.levelOvers)).append(")").toString(), GMIDlet.scorecardCanvas.getWidth() / 2, 61, Graphics.HCENTER | Graphics.TOP);
                            }
                        }
                        // Prepare the next ball
                        if (!ballEnded && endTimer > 0) {
                            // Clears the per-ball state but keeps runs, wickets, overs, batter
                            // indices, image sets, goal state, overComplete and inningsOver. Any
                            // new per-ball field has to be cleared here as well as in resetMatch.
                            sfxStarted = 0;
                            GMIDlet.animator.reset();
                            GMIDlet.fieldView.reset();
                            pendingLeft = false;
                            pendingRight = false;
                            deliveryKind = 0;
                            ballFrame = 0;
                            deliveryReady = 0;
                            shotPlayed = false;
                            shotAttempted = false;
                            inputReady = true;
                            shotPending = true;
                            ballEnded = false;
                            batsmanOut = false;
                            shotPathVariant = 0;
                            keyAccepted = true;
                            bowledOut = false;
                            wicketCounted = 0;
                            collapseFrame = 0;
                            // Only a full over takes ballsBowled back to 0; otherwise the count
                            // carries into the next ball.
                            if (ballsBowled == 6) {
                                ballsBowled = 0;
                            }
                            runCounted = 0;
                            mistimed = false;
                            shotKeyPressed = false;
                            randomChoice = 0;
                            swingContact = false;
                            shotPathStep = 0;
                            dismissalRecorded = 0;
                            endTimer = 0;
                            ballRuns = 0;
                            spinBowling = false;
                            overEnded = false;
                            leftShotIndex = 0;
                            rightShotIndex = 0;
                            ballCounted = 0;
                            overCounted = 0;
                            batterSetsSwapped = 0;
                            batterImagesReloaded = 0;
                            GMIDlet.instance.playerState = 0;

                            // Makes the next loadPanelImages call load the background again.
                            backgroundLoaded = 0;

                            System.gc();
                        }
                    } else {
                        // Reached while inningsOver or overComplete is set; the scorecard canvas
                        // draws this screen until '#'.
                        System.out.println(new StringBuffer("isSixBall==").append(overComplete).toString());
                        GMIDlet.scorecardCanvas.paintScorecard(graphics);
                    }
                }
            }

            // Drawn over the frame while a level is loading or the pause popup is up. Levels 2, 3
            // and 4, whose goals are streaks, get fixed target text, and other levels show
            // levelName. Setting popupShown keeps the game drawing stopped until fire or '#'
            // clears it.
            if (GMIDlet.menuCanvas.loadingPending || popupShown) {
                if (GameImages.popImage == null) GameImages.popImage = loadImage("/panel/pop.png");
                graphics.drawImage(GameImages.popImage, GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                if (GMIDlet.menuCanvas.levelIndex == 4) {
                    GMIDlet.fontSmall.drawString(graphics, "Target: Back to back ", getWidth() / 2, getHeight() / 2 - 90 + 33 - 2, Graphics.TOP | Graphics.HCENTER);
                    GMIDlet.fontSmall.drawString(graphics, "4 boundaries", getWidth() / 2, getHeight() / 2 - 90 + 33 + 12, Graphics.TOP | Graphics.HCENTER);
                } else if (GMIDlet.menuCanvas.levelIndex == 2) {
                    GMIDlet.fontSmall.drawString(graphics, "Target: Back to back ", getWidth() / 2, getHeight() / 2 - 90 + 33 - 2, Graphics.TOP | Graphics.HCENTER);
                    GMIDlet.fontSmall.drawString(graphics, "sixes", getWidth() / 2, getHeight() / 2 - 90 + 33 + 12, Graphics.TOP | Graphics.HCENTER);
                } else if (GMIDlet.menuCanvas.levelIndex == 3) {
                    GMIDlet.fontSmall.drawString(graphics, "Target: Back to back ", getWidth() / 2, getHeight() / 2 - 90 + 33 - 2, Graphics.TOP | Graphics.HCENTER);
                    GMIDlet.fontSmall.drawString(graphics, "3 boundaries", getWidth() / 2, getHeight() / 2 - 90 + 33 + 12, Graphics.TOP | Graphics.HCENTER);
                } else {
                    GMIDlet.fontSmall.drawString(graphics, new StringBuffer("Target: ").append(GMIDlet.menuCanvas.levelName).toString(), getWidth() / 2, getHeight() / 2 - 90 + 33 + 5, Graphics.TOP | Graphics.HCENTER);
                }
                GMIDlet.fontSmall.drawString(graphics, new StringBuffer("Overs remaining: ").append(GMIDlet.menuCanvas.levelOvers).toString(), getWidth() / 2, getHeight() / 2 - 90 + 66 + 3, Graphics.TOP | Graphics.HCENTER);

                GMIDlet.fontSmall.drawString(graphics, new StringBuffer("Wickets: ").append(GMIDlet.menuCanvas.levelWickets).toString(),
                        getWidth() / 2, getHeight() / 2 - 90 + 99, Graphics.TOP | Graphics.HCENTER);
                GMIDlet.fontSmall.drawString(graphics, new StringBuffer("Points: ").append(GMIDlet.menuCanvas.levelPoints).toString(),
                        getWidth() / 2, getHeight() / 2 - 90 + 132 - 5, Graphics.TOP | Graphics.HCENTER);

                popupShown = true;
            }

        }
    }

    /**
     * Handles keypresses during gameplay.
     * Shot keys 1 play a left-side shot (pendingLeft), shot keys 2 a right-side shot (pendingRight).
     * Shot keys 3 close the target popup or leave the won screen.
     * '*' leaves to the menu, or opens the next screen from the score screen.
     * '#' continues after a wicket, an over or the score screen, otherwise toggles the pause popup.
     */
    public final void keyPressed(int keyCode) {
        // Left shot: for deliveries 3 to 5 the pick is hook, square pull or midwicket pull, and
        // for 6 to 8 midwicket, midwicket six or sweep, matching the flags that paint checks for
        // those groups. Other deliveries keep leftShotIndex at its reset value 0, which sets
        // hookShot.
        if (keyCode == KeyCodes.keyNavLeft || keyCode == KeyCodes.keyUnmappedLeft || keyCode == KeyCodes.keyLeft) {
            // Recorded even when the key is refused, so the bowled check sees any press.
            shotKeyPressed = true;
            if (inputReady && keyAccepted) {
                pendingLeft = true;
                if (pendingLeft) {
                    pendingRight = false;
                    randomChoice = Math.abs(GMIDlet.menuCanvas.random.nextInt() % 3);
                    switch (deliveryKind) {
                        case 3: case 4: case 5:
                            switch (randomChoice) {
                                case 0: leftShotIndex = 0; break;
                                case 1: leftShotIndex = 1; break;
                                case 2: leftShotIndex = 3; break;
                            }
                            break;
                        case 6: case 7: case 8:
                            switch (randomChoice) {
                                case 0: leftShotIndex = 2; break;
                                case 1: leftShotIndex = 4; break;
                                case 2: leftShotIndex = 5; break;
                            }
                            break;
                    }
                }
                switch (GMIDlet.gameCanvas.leftShotIndex) {
                    case 0: GMIDlet.animator.hookShot = true; break;
                    case 1: GMIDlet.animator.squarePullShot = true; break;
                    case 2: GMIDlet.animator.midwicketShot = true; break;
                    case 3: GMIDlet.animator.midwicketPullShot = true; break;
                    case 4: GMIDlet.animator.midwicketSixShot = true; break;
                    case 5: GMIDlet.animator.sweepShot = true; break;
                }
                // Later presses in the same ball set shotKeyPressed only and cannot change the
                // chosen shot.
                keyAccepted = false;
            }
        } else if (keyCode == KeyCodes.keyNavRight || keyCode == KeyCodes.keyUnmappedRight || keyCode == KeyCodes.keyRight) {
            shotKeyPressed = true;
            if (inputReady && keyAccepted) {
                pendingRight = true;
                if (pendingRight) {
                    pendingLeft = false;
                    // Right shot: square cut or square drive for deliveries 0 to 2, the two cover
                    // drives for 9 to 11; other deliveries keep rightShotIndex at 0, the first
                    // cover drive.
                    randomChoice = Math.abs(GMIDlet.menuCanvas.random.nextInt() % 2);
                    switch (deliveryKind) {
                        case 0: case 1: case 2:
                            switch (randomChoice) {
                                case 0: rightShotIndex = 2; break;
                                case 1: rightShotIndex = 3; break;
                            }
                            break;
                        case 9: case 10: case 11:
                            switch (randomChoice) {
                                case 0: rightShotIndex = 0; break;
                                case 1: rightShotIndex = 1; break;
                            }
                            break;
                    }
                }
                switch (GMIDlet.gameCanvas.rightShotIndex) {
                    case 0: GMIDlet.animator.coverDriveShot = true; break;
                    case 1: GMIDlet.animator.coverDrive2Shot = true; break;
                    case 2: GMIDlet.animator.squareCutShot = true; break;
                    case 3: GMIDlet.animator.squareDriveShot = true; break;
                }
                keyAccepted = false;
            }
        } else if (keyCode == KeyCodes.keyNavFire || keyCode == KeyCodes.keyUnmappedFire || keyCode == KeyCodes.keyFire) {
            // Fire closes the level-start popup only during play while loadingPending is set; the
            // pause popup is closed by '#'. Fire also lets requestRepaint draw once more and, on
            // the won screen, moves on to the score screen.
            if (!inningsOver && !overComplete && !gameWon && GMIDlet.menuCanvas.loadingPending) {
                if (GameImages.popImage != null) GameImages.popImage = null;
                popupShown = false;
                GMIDlet.menuCanvas.loadingPending = false;
            }
            resultRepainted = 0;
            if (gameWon) {
                if (GameImages.wonImage != null) {
                    GameImages.wonImage = null;
                    System.gc();
                }
                gameOver = true;
            }
        } else if (keyCode == KeyCodes.keySoftLeft || keyCode == KeyCodes.keyUnmappedSoftLeft || keyCode == KEY_STAR) {
            // '*' leaves for the menu only during live play with no popup up; on the score screen
            // it shows a new GameState instead.
            if (!popupShown && !inningsOver && !overComplete && !gameWon) {
                quitting = true;
                backgroundLoaded = 0;
                GMIDlet.menuCanvas.nextAction = 1;
                GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
                GMIDlet.menuCanvas.screenState = 109;
            }
            if (gameOver) {
                GMIDlet.display.setCurrent(new GameState());
            }
        } else if (keyCode == KeyCodes.keySoftRight || keyCode == KeyCodes.keyUnmappedSoftRight || keyCode == KEY_POUND) {
            // On any result or score screen the current batter pair is copied for the top panel,
            // and the score screen images are dropped so their memory can be reclaimed.
            if (inningsOver || overComplete || gameOver) {
                savedStriker = strikerIndex;
                savedNonStriker = nonStrikerIndex;
                if (GameImages.sbgImage != null) GameImages.sbgImage = null;
                if (GameImages.resultImageA != null) GameImages.resultImageA = null;
                if (GameImages.resultImageB != null) GameImages.resultImageB = null;
                if (GameImages.resultImageC != null) GameImages.resultImageC = null;
                if (GameImages.resultImageD != null) GameImages.resultImageD = null;
                if (scoreDigits != null) scoreDigits = null;
            }
            if (gameOver) {
                // Advance to the next level
                GMIDlet.menuCanvas.loadingPending = true;
                // On the last quick level the mode and level both advance and the menu is shown,
                // and the switch below then applies only while gameMode is still 0. In mode 0 the
                // level index steps by one, and the level's overs, wickets, name and points are
                // read from the Drawable tables at the new index.
                if (GMIDlet.menuCanvas.levelIndex == Drawable.quickLevelNames.length - 1) {
                    GMIDlet.menuCanvas.nextAction = 2;
                    GMIDlet.menuCanvas.gameMode++;
                    GMIDlet.menuCanvas.levelIndex++;
                    GMIDlet.menuCanvas.screenState = 111;
                    GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
                }
                switch (GMIDlet.menuCanvas.gameMode) {
                    case 0:
                        if (GMIDlet.menuCanvas.levelIndex < Drawable.quickLevelNames.length) GMIDlet.menuCanvas.levelIndex++;
                        GMIDlet.menuCanvas.levelOvers = Drawable.quickLevelOvers[GMIDlet.menuCanvas.levelIndex];
                        GMIDlet.menuCanvas.levelWickets = Drawable.quickLevelWickets[GMIDlet.menuCanvas.levelIndex];
                        GMIDlet.menuCanvas.levelName = Drawable.quickLevelNames[GMIDlet.menuCanvas.levelIndex];
                        GMIDlet.menuCanvas.levelPoints = Drawable.quickLevelPoints[GMIDlet.menuCanvas.levelIndex];
                        break;
                }
                // The new level is unlocked, the score saved and the level selected before
                // resetMatch clears the match for it.
                GMIDlet.menuCanvas.levelUnlock = GMIDlet.menuCanvas.levelIndex;
                GMIDlet.gameState.saveScore();
                GMIDlet.menuCanvas.selectedLevel = GMIDlet.menuCanvas.levelIndex;
                resultRepainted = 0;
                overComplete = false;
                inningsOver = false;
                resetMatch();
                gameOver = false;
            } else if (inningsOver) {
                // All five image groups are freed first. If the level's wicket or over limit is
                // reached the menu takes over with them still freed; otherwise every set index
                // moves on by one, wrapping from 4 to 0, and the images are loaded for the new
                // sets.
                freeBatterImages();
                freeRunnerImages();
                freeBowlerImages();
                freeFielderImages();
                freeFielderHappyImages();
                if (wickets == GMIDlet.menuCanvas.levelWickets || overs == GMIDlet.menuCanvas.levelOvers) {
                    GMIDlet.menuCanvas.screenState = 112;
                    GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
                } else {
                    // Next batsman: rotate all image sets
                    if (batterSet < 4) {
                        batterSet++;
                    } else {
                        batterSet = 0;
                    }
                    if (bowlerSet < 4) {
                        bowlerSet++;
                    } else {
                        bowlerSet = 0;
                    }
                    if (runnerSet < 4) {
                        runnerSet++;
                    } else {
                        runnerSet = 0;
                    }
                    if (fielderSet < 4) {
                        fielderSet++;
                    } else {
                        fielderSet = 0;
                    }
                    if (secondFielderSet < 4) {
                        secondFielderSet++;
                    } else {
                        secondFielderSet = 0;
                    }
                    GMIDlet.gameCanvas.loadBatterImages();
                    GMIDlet.gameCanvas.loadRunnerImages();
                    GMIDlet.gameCanvas.loadBowlerImages();
                    GMIDlet.gameCanvas.loadFielderImages();
                    GMIDlet.gameCanvas.loadFielderHappyImages();
                }
                resultRepainted = 0;
                overComplete = false;
                inningsOver = false;
            } else if (overComplete) {
                // The level's last over hands over to the menu; any other over swaps the sets and
                // flips the strike.
                if (overs == GMIDlet.menuCanvas.levelOvers) {
                    GMIDlet.menuCanvas.screenState = 112;
                    GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
                } else {
                    // New over: swap bowler/fielder sets and batsman/runner sets, change strike
                    freeBowlerImages();
                    freeFielderImages();
                    // Bowler and fielder folders trade places, and so do batter and runner; each
                    // group is freed before its index changes and loaded after, because the
                    // loaders only fill null arrays.
                    final int previousBowlerSet = bowlerSet;
                    bowlerSet = fielderSet;
                    fielderSet = previousBowlerSet;
                    loadBowlerImages();
                    loadFielderImages();
                    freeBatterImages();
                    freeRunnerImages();
                    final int previousBatterSet = batterSet;
                    batterSet = runnerSet;
                    runnerSet = previousBatterSet;
                    loadBatterImages();
                    loadRunnerImages();
                    if (strikerSwap) {
                        strikerSwap = false;
                    } else {
                        strikerSwap = true;
                    }
                }
                resultRepainted = 0;
                overComplete = false;
                inningsOver = false;
            } else if (popupShown) {
                // Closing the pause popup sets soundOn and opening it clears soundOn, each only
                // when the menu has sound enabled.
                if (GMIDlet.menuCanvas.soundOn) {
                    soundOn = true;
                }
                popupShown = false;
            } else {
                if (GMIDlet.menuCanvas.soundOn) {
                    soundOn = false;
                }
                popupShown = true;
            }
        }
    }

    // On result screens repaint only once
    public final void requestRepaint() {
        if (!inningsOver && !overComplete && !gameWon && !gameOver) {
            repaint();
        } else if (resultRepainted == 0) {
            repaint();
            resultRepainted = 1;
        }
    }

    /**
     * Called when canvas becomes visible; (re)creates the audio players
     * if they are missing or closed.
     */
    protected final void showNotify() {
        // A nested or repeated call returns at once while the players are still being built.
        if (notifyBusy) return;
        notifyBusy = true;
        try {
            // A player is rebuilt when it is missing, closed or in the PREFETCHED state, and the
            // old one is closed first; a player in any other state is kept.
            if (GMIDlet.instance.musicPlayer == null || GMIDlet.instance.musicPlayer.getState() == Player.CLOSED || GMIDlet.instance.musicPlayer.getState() == Player.PREFETCHED) {
                if (GMIDlet.instance.musicPlayer != null) GMIDlet.instance.musicPlayer.close();
                // The music comes from an AMR resource and the effect from a MIDI resource, each
                // prefetched here ahead of its first start() call.
                final InputStream resourceAsStream = this.getClass().getResourceAsStream("/sound/app-5.amr");
                GMIDlet.instance.musicPlayer = Manager.createPlayer(resourceAsStream, "audio/amr");
                GMIDlet.instance.musicPlayer.prefetch();
                GMIDlet.instance.musicPlayer.realize();
            }
            if (GMIDlet.instance.sfxPlayer == null || GMIDlet.instance.sfxPlayer.getState() == Player.CLOSED || GMIDlet.instance.sfxPlayer.getState() == Player.PREFETCHED) {
                if (GMIDlet.instance.sfxPlayer != null) GMIDlet.instance.sfxPlayer.close();
                final InputStream resourceAsStream = this.getClass().getResourceAsStream("/sound/bottle_pop_1.mid");
                GMIDlet.instance.sfxPlayer = Manager.createPlayer(resourceAsStream, "audio/midi");
                GMIDlet.instance.sfxPlayer.prefetch();
                GMIDlet.instance.sfxPlayer.realize();
            }
        } catch (Exception ignored) {
        }
        // Any exception above is ignored, and this line still clears the busy flag.
        notifyBusy = false;
    }

    /**
     * Called when canvas is hidden; shows the pause popup during play,
     * releases the music player and stops the sound effect player.
     */
    protected final void hideNotify() {
        // Hiding the canvas during play brings up the pause popup for when it is shown again.
        if (!overComplete && !inningsOver && !gameWon) popupShown = true;
        // The music player is stopped, closed and dropped, so showNotify builds a new one.
        if (GMIDlet.instance.musicPlayer != null) {
            try { GMIDlet.instance.stopMusic(); GMIDlet.instance.musicPlayer.close(); } catch (Exception ignored) {}
            GMIDlet.instance.musicPlayer = null;
        }
        // The effect player is only stopped and kept; a stopped player goes back to PREFETCHED,
        // one of the states in which showNotify rebuilds it.
        if (GMIDlet.instance.sfxPlayer != null) {
            try { GMIDlet.instance.sfxPlayer.stop(); } catch (Exception ignored) {}
        }
    }

}
