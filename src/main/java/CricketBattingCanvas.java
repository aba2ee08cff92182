/*
 * Runs the batting side of a cricket match on a full-screen MIDP canvas. Each paint call advances
 * one frame of the bowler's run-up, the ball's flight, the batter's stroke, the fielders'
 * reactions and the end-of-ball bookkeeping. A key press picks a stroke. paint then checks
 * ballTimer against a hit window that depends on the over, maps the ballTimer of that frame to
 * runs, and moves the ball through coordinate tables. Per-ball state sits in instance flags that a
 * block at the end of paint clears once the ball is over. Batter statistics and images live in the
 * static Drawable and GameImages fields, which the static loaders must fill before paint draws
 * them.
 */
import java.io.InputStream;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * resetMatch restores every piece of innings state. The end-of-ball block in paint restores only
 * the per-ball subset. Among the values that block leaves alone for the next ball are runsScored,
 * wickets, overNumber, ballInOver (unless the over is complete), the batter indexes, strikeSwapped
 * and ballHistory.
 */
public final class CricketBattingCanvas extends BaseCanvas
{
    /**
     * Incremented once per drawn frame of play and wrapped back to 0 after 2000. Animations step
     * with frameCounter % n, so they change only every n frames. For example, the idle stance
     * moves one frame whenever frameCounter is a multiple of 8.
     */
    private int frameCounter = 0;
    /**
     * Team total for the innings. The runs of a ball are added once, during that ball's
     * end-of-ball display. Level goals 5 to 8 compare this total with fixed targets.
     */
    private int runsScored;
    /**
     * Result of the ball in progress. It stays 0 until an assignScore method sets 1, 2, 3, 4 or 6.
     * paint overwrites it with -8 on every frame in which a catch or bowled is active, and
     * drawBallRow stores -8 as the wicket icon.
     */
    private int ballRuns;
    /**
     * Set by the left soft key or * when leaving for the menu. While it is true, paint draws no
     * match scene.
     */
    public boolean exitRequested;
    /**
     * Completed overs, raised when the sixth ball of an over finishes. Nearly every per-over table
     * switches on it: the bowler, pace, hit window, runs curve, stroke speed and special-ball
     * overs.
     */
    private int overNumber;

    /**
     * Squad indexes of the two batters at the crease. A is on strike while strikeSwapped is false,
     * B while it is true. After a wicket, paint walks the striker's index forward until it reaches
     * a batter who is neither out nor the partner.
     */
    private int batterIndexA = 0;
    private int batterIndexB = 1;
    /**
     * Copies of the batter indexes used by the top panel. They are refreshed only when a scorecard
     * is dismissed, so a new batter's name appears after the wicket scorecard rather than at the
     * moment of dismissal.
     */
    private int savedBatterA = 0;
    private int savedBatterB = 1;

    /**
     * Stroke code chosen by keyPressed for the current ball: 0 to 5 for the left key and 0 to 3
     * for the right. Each code turns on exactly one of the stroke Shot flags below.
     */
    private int leftShotKind;
    private int rightShotKind;

    /**
     * Set while showNotify is building the music player, so a nested call returns without starting
     * a second load.
     */
    private boolean soundLoading;
    
    /**
     * While true, paint skips the match scene, so play, ballTimer and frameCounter all stand
     * still. It is set by the target popup, by a landscape screen, or by the pause toggle on the
     * right soft key.
     */
    public boolean showingPopup;
    /**
     * Set when the level is lost. paint then draws only the lost picture, and Fire returns to the
     * menu.
     */
    private boolean matchLost;
    private boolean inningsEnded;
    private boolean strokePlayed;
    /**
     * Each stroke has a pair of flags. The Shot flag is set when keyPressed picks that stroke. The
     * Done flag is set when paint finds the press inside the hit window. The Done flags choose
     * which way the ball flies after contact in drawBowlingScene.
     */
    private boolean hookShot;
    private boolean hookDone;
    
    private boolean squarePullShot;
    private boolean squarePullDone;
    private boolean midwicketShot;
    private boolean midwicketDone;
    private boolean midwicketPullShot;
    private boolean midwicketPullDone;
    private boolean midwicketSixShot;
    private boolean midwicketSixDone;
    private boolean sweepShot;
    private boolean sweepDone;
    private boolean coverDriveShot;
    private boolean coverDriveDone;
    private boolean coverDrive2Shot;
    private boolean coverDrive2Done;
    private boolean squareCutShot;
    private boolean squareCutDone;
    private boolean squareDriveShot;
    private boolean squareDriveDone;
    
    /**
     * Frame of the idle stance animation, moving back and forth between 0 and 2. initReversing is
     * true while the frame counts down.
     */
    private int initFrame;
    private boolean initReversing;
    
    /**
     * Run-up frame from 0 to 24. The bowler sprite follows it. The ball is only bowled, struck and
     * moved once ballFrame reaches 24, where it stays until the end-of-ball reset.
     */
    private int ballFrame;
    /**
     * Celebration sprite index, 0 to 2, for each of the four fielders drawn along the boundary.
     */
    private int happyFrameA;
    private int happyFrameB;
    private int happyFrameC;
    private int happyFrameD;
    
    /**
     * True while the matching fielder is celebrating. paint sets all four whenever a catch or
     * bowled is active.
     */
    private boolean happyAnimA;
    private boolean happyAnimB;
    private boolean happyAnimC;
    private boolean happyAnimD;
    
    /**
     * How many frame steps each celebration has taken. A fielder stops stepping once its count
     * passes 2.
     */
    private int happyStepA;
    private int happyStepB;
    private int happyStepC;
    private int happyStepD;
    
    /**
     * Frame of the catching animation. drawGotBallFielder advances it once per frame up to 2.
     */
    private int gotBallFrame;
    private boolean gotBallAnimActive;
    /**
     * Frame of the fielding animation. drawFieldingFielder advances it on even frames up to 2.
     */
    private int fieldingFrame;
    private boolean fieldingAnimActive;
    /**
     * Frame of the batter's stroke. Each sprite is held for two values: 0 and 1 show image 0, 2
     * and 3 show image 1, and so on.
     */
    private int shotFrame;
    /**
     * Anchor of the first stroke sprite. Only the first frame of some strokes uses it; the later
     * frames use literal coordinates.
     */
    private int shotDrawX;
    private int shotDrawY;
    /**
     * Which key side chose the stroke. Each stroke method draws only when its own side and Shot
     * flag are both set, and the bowled test reads these two flags.
     */
    private boolean leftKeyShot;
    private boolean rightKeyShot;
    /**
     * Tables of 24 screen points for the ball, rebuilt every frame once the ball is in flight.
     * Entries 0 to 11 take the ball to the bat. Entries 12 and later hold the rest of the
     * delivery, or the stroke's path after a hit. ballShadowY gives the y of the shadow dot under
     * each point.
     */
    private int[] ballPathX;
    private int[] ballPathY;
    private int[] ballShadowY;
    /**
     * Line of the current delivery, 0 to 11, drawn at random once per ball. It chooses the
     * approach path, the strokes keyPressed can pick, which stroke flags paint tests, and whether
     * an unplayed ball can hit the stumps.
     */
    private int deliveryKind;
    /**
     * Frames since the ball entered flight. The ball's position, the hit window test, the runs
     * curve, the catch timing and the end of the ball are all read from it.
     */
    private int ballTimer;
    /**
     * Stays 1 once deliveryKind has been drawn for this ball, so the draw in drawBowlingScene
     * happens once per ball rather than once per frame.
     */
    private int variantChosen;
    /**
     * True until a stroke animation starts. While true, drawInitAnim draws the idle stance in the
     * batter's place.
     */
    private boolean idleAnim = true;
    /**
     * Set when the stroke was tested with ballTimer inside the hit window. Hit sounds and the
     * struck ball's path both require it.
     */
    private boolean strokeHit;
    /**
     * Set on each frame that paint tests a stroke flag. The assignScore methods act only while it
     * is set.
     */
    private boolean shotPending;
    /**
     * Must be true, together with readyToBat, for a left or right key press to choose a stroke.
     */
    private boolean canDeliver = true;
    /**
     * Chooses among the path variants after a hit. It is rolled on every run-up frame, so its
     * value is fixed once the ball is in flight.
     */
    private int randomShotIndex;
    /**
     * Cleared by the first assignScore call of a ball, so runs are fixed from the first frame on
     * which the stroke is tested.
     */
    private boolean shotAllowed = true;
    /**
     * Set when the ball's flight or hit path has finished. It starts paint's end-of-ball display,
     * which clears it again after 14 ticks.
     */
    private boolean ballEnded;
    /**
     * Ticks of the end-of-ball display, raised on even frames up to 14. A positive value once
     * ballEnded is false starts the per-ball reset.
     */
    private int ballEndTimer;
    /**
     * Set at one exact ballTimer after certain fours. paint then swaps that fielder's sprite for
     * the catching animation and counts the wicket.
     */
    private boolean catchByFielderA;
    private boolean catchByFielderB;
    /**
     * Set by a catch or a bowled. It makes the end-of-ball display show the wicket caption, mark
     * the striker out, and open the wicket scorecard.
     */
    private boolean wicketFlag;
    /**
     * Set at one exact ballTimer after certain fours. It only swaps that fielder's sprite for the
     * fielding animation and records no wicket.
     */
    private boolean fieldedByFielderA;
    private boolean fieldedByFielderB;
    /**
     * Cleared by the first accepted stroke key, so each ball takes a single stroke. The
     * end-of-ball reset restores it.
     */
    private boolean readyToBat = true;
    /**
     * Set by the bowled test in drawBowlingScene. It starts the stumps animation and counts the
     * wicket.
     */
    private boolean stumpsHit;
    /**
     * Stumps animation frame, raised once per drawWicketAnim call after stumpsHit is set, up to 4.
     */
    private int stumpsFrame;
    /**
     * Wickets lost. countWicket raises it at most once per ball. When it equals wicketLimit on
     * dismissing a scorecard, the level is lost unless already won.
     */
    private int wickets;
    /**
     * Result of each ball of the current over, indexed by ball. drawBallRow writes and draws it.
     */
    private int[] ballHistory;
    /**
     * Balls finished in the current over, 0 to 6. It stays 6 through the last ball's display and
     * is set back to 0 by the reset that follows.
     */
    private int ballInOver;
    /**
     * Guard flag for countWicket: 0 until a wicket is counted for this ball, then 1 until the next
     * reset.
     */
    private int wicketCounted;
    /**
     * Stays 1 once the ball's runs have been added to the batter and team, so the end-of-ball
     * display, which runs for many frames, counts them once.
     */
    private int ballScoredFlag;
    /**
     * Exclusive ballTimer bounds for a stroke to connect, set per over by updateHitWindow. With 3
     * and 13, presses tested at ballTimer 4 to 12 connect.
     */
    private int hitWindowStart;
    private int hitWindowEnd;
    /**
     * Set when a stroke is tested outside the hit window. The bowled test treats a missed stroke
     * like no stroke at all.
     */
    private boolean missedBall;
    /**
     * Set by any left or right key press, including one ignored because a stroke was already
     * chosen. With it false, the ball counts as unplayed in the bowled test.
     */
    private boolean batSwingFlag;
    /**
     * Random choice made in keyPressed and mapped through deliveryKind to a stroke code.
     */
    private int strokePick;
    /**
     * Set once the stroke animation reaches its contact frame. After that the struck ball's path
     * is drawn and hitPathFrame advances.
     */
    private boolean swingContact;
    /**
     * Steps along the struck ball's path, entries 12 to 22, and ends the ball when it reaches 22.
     */
    private int hitPathFrame;
    /**
     * False while batter A faces, true while batter B faces. It flips after 1 or 3 runs and
     * carries across balls and overs.
     */
    private boolean strikeSwapped;
    /**
     * Set to 1 after the striker has been marked out, so the dismissal is written once during the
     * multi-frame wicket display.
     */
    private int outMarked = 0;
    /**
     * When either of these is set, paint draws the scorecard instead of the match scene until the
     * right soft key or # dismisses it.
     */
    private boolean wicketScorecard;
    private boolean overScorecard;
    /**
     * Set by checkSpecialBall for certain overs. It switches the ball to a fixed schedule of two
     * ticks per path entry and moves the catch and fielding triggers to later ballTimer values.
     */
    private boolean specialBallFlag;
	/**
	 * Lets refresh repaint once while a scorecard or result screen is up. Key handlers reset it to
	 * 0 so the next change is drawn.
	 */
	private int repaintFlag = 0;
	/**
	 * Frames the bowler waits before the run-up starts. ballFrame only advances once this reaches
	 * 10.
	 */
	private int runUpDelay;
	/**
	 * Set when the ball just finished completes an over. The end-of-ball step turns it into the
	 * over scorecard.
	 */
	private boolean overCompleted;
	/**
	 * True during the first 16 run-up frames. The bottom panel then shows the bowler caption
	 * instead of the over's ball row.
	 */
	private boolean bowlerInfoVisible;
	/**
	 * Caption parts shown under the bowler. drawBowlingScene rewrites them every frame from the
	 * over tables; these initial values apply only until then.
	 */
	private String bowlerType = "Fast Out-Swing";
	private String bowlerName = "Wahab Riaz";
	/**
	 * Guard flag for playHitSound: 0 until the hit sound has played for this ball, 1 afterwards
	 * until the next reset.
	 */
	private int soundPlayedFlag = 0;
	/**
	 * Set when the level goal is met. paint shows the won picture, Fire then opens the score
	 * screen, and the scorecard's button reads Next Level.
	 */
	private boolean matchWon;
	/**
	 * Results of recent balls, kept by the streak goals of levels 2 to 4.
	 */
	private int lastScore;
	private int lastScoreB;
	private int lastScoreC;
	/**
	 * Set by a six under level 2's goal. The next evaluation then needs another six to win.
	 */
	private boolean pendingBoundary;
	/**
	 * Count of consecutive boundaries for the streak goals of levels 3 and 4.
	 */
	private int patternState;
	/**
	 * Wickets allowed for the level, read from Drawable.matchLevelWickets when a scorecard is
	 * dismissed.
	 */
	private int wicketLimit;
	/**
	 * 0 makes the next loadImages call load the batting background. Both the end-of-ball reset and
	 * the exit key set it back to 0.
	 */
	private int battingBgLoaded;
	
	/**
	 * Digit images for the score screen, loaded on first use.
	 */
	private Image[] scoreDigits;
	
	/**
	 * Set by Fire on the won screen. While true, paint shows the score screen, and # moves on to
	 * the next level.
	 */
	private boolean resultShown;

    public CricketBattingCanvas()
    {
        // Full-screen mode gives the canvas the whole display, which the hard-coded drawing
        // coordinates assume.
        setFullScreenMode(true);
        // One slot per ball of a six-ball over.
        ballHistory = new int[6];
    }

    /**
     * Fills the shared interface images, each only if its GameImages field is still null, so
     * repeated calls reuse what is already loaded. The batting background is the exception: it
     * follows battingBgLoaded instead of a null test.
     */
    public final void loadImages()
    { 
    	
    	if(GameImages.topPanel == null){
    		GameImages.topPanel = loadImage("/panel/toppanel_2.png");
    	}
    	
    	if(GameImages.shadow == null){
    		GameImages.shadow = loadImage("/panel/shadow.png");
    	}
    	 
		
		// Mode 1 and mode 2 use different background files. Any other mode leaves battingBg
		// unchanged but still marks it loaded.
		if(battingBgLoaded == 0){
			switch (GMIDlet.menuCanvas.gameMode) {
			case 1:
				GameImages.battingBg = loadImage("/panel/gbg2.png");
				break;
			case 2:
				GameImages.battingBg = loadImage("/panel/gbg3.png");
				break;
			}
			battingBgLoaded = 1;
		}
		
		
    	
        if(GameImages.bottomPanel == null){
        	GameImages.bottomPanel = loadImage("/panel/btm_panel.png");
        }
        
        if(GameImages.ballBg == null){
        	GameImages.ballBg = loadImage("/panel/ball_bg.png");
        }
        
        // Seven result icons, as drawBallRow uses them: indexes 0 to 4 for 0 to 4 runs, 5 for a
        // six and 6 for a wicket.
        if(GameImages.ballImages == null){
        	GameImages.ballImages = new Image[7];
        	for(int i = 0; i < 7; i++){
        		GameImages.ballImages[i] = loadImage("/panel/ball_" + i + ".png");
        	}
        }
        
        if(GameImages.indicatorImage == null){
        	GameImages.indicatorImage = loadImage("/panel/zhishi.png");
        }
        
        // Six captions, matched to the end-of-ball display in paint: indexes 0 to 4 for 1, 2, 3, 4
        // and 6 runs, and 5 for a wicket. File numbers count from 1, so index i loads txt_(i + 1).
        if(GameImages.resultTexts == null){
        	GameImages.resultTexts = new Image[6];
    		for (int i = 0; i < 6; i++) {
    			GameImages.resultTexts[i] = loadImage("/panel/txt_" + (i + 1) + ".png");
    		}
        }
        
        // Row strips for the scorecard: red for the header band, and two greens for other rows and
        // for the batters at the crease.
        if(GameImages.bgRed1 == null){
        	GameImages.bgRed1 = loadImage("/panel_2_3/1rbg.png");
        }
        
        if(GameImages.bgGreen1 == null){
        	GameImages.bgGreen1 = loadImage("/panel_2_3/1gbg.png");
        }
        
        if(GameImages.bgGreen2 == null){
        	GameImages.bgGreen2 = loadImage("/panel_2_3/1gbg2.png");
        }
        
    }

    /**
     * Loads the three stumps frames once. drawWicketAnim draws index 0 standing and 1 and 2 as the
     * stumps break.
     */
    public static void loadWicketImages()
    {
    	if(GameImages.wicketImages == null){
    		GameImages.wicketImages = new Image[3];
    		for (int i = 0; i < 3; i++) {
    			GameImages.wicketImages[i] = loadImage("/wicket_2_3/wicket" + i + ".png");
    		}
    	}
    }

    /**
     * Loads the opponent's images from folders named after menuCanvas.oppCountry. Each array is
     * filled only while its field is null, so a set that is already loaded is kept even if
     * oppCountry has changed since.
     */
    public static void loadTeamImages()
    {
        String country = GMIDlet.menuCanvas.oppCountry;
        int i;

        if (GameImages.fieldingFlag == null) {
        	// A small flag, drawn in the mode 2 top panel beside the opponent's name.
        	GameImages.fieldingFlag = loadImage("/flags_small/" + country + ".png");
        }
        
        if(GameImages.bowlerImages == null){
        	GameImages.bowlerImages = new Image[4];
        	
            for (i = 0; i < 4; i++){
            	// Four bowler frames, named 1 to 4. For i = 0 the path is "/" + country +
            	// "/bowler/1.png".
            	GameImages.bowlerImages[i] = loadImage("/" + country + "/bowler/" + (i + 1) + ".png");
            }
        }
        
        if(GameImages.fieldingImages == null){
        	// Three frames each for the fielding, celebrating and catching fielder animations,
        	// which paint and the drawFielder methods index from 0 to 2.
        	GameImages.fieldingImages = new Image[3];
            for (i = 0; i < 3; i++){
            	GameImages.fieldingImages[i] = loadImage("/" + country + "/fielder/fielding/" + (i + 1) + ".png");
            }
        }
        
        
        if(GameImages.happyImages == null){
        	GameImages.happyImages = new Image[3];
            for (i = 0; i < 3; i++){
            	GameImages.happyImages[i] = loadImage("/" + country + "/fielder/happy/" + (i + 1) + ".png");
            }
        }
        
        if(GameImages.gotBallImages == null){
        	GameImages.gotBallImages = new Image[3];
            for (i = 0; i < 3; i++){
            	GameImages.gotBallImages[i] = loadImage("/" + country + "/fielder/gotBall/" + (i + 1) + ".png");
            }
        }

    }

    /**
     * Loads the batting side's images from folders named after menuCanvas.myCountry. As with the
     * team loader, an array already present is kept. Each stroke folder holds four frames, except
     * coverdrive2 and squaredrive, which hold five to match their longer animations.
     */
    public static void loadBatImages()
    {
        String country = GMIDlet.menuCanvas.myCountry;
        int i;
        
        if (GameImages.battingFlag == null) {
            GameImages.battingFlag = loadImage("/flags_small/" + country + ".png");
        }
        
        // One still image drawn under the batter on every scene frame.
        if (GameImages.batStance == null) {
        	GameImages.batStance = loadImage("/" + country + "/1.png");
        }
        
        // Three frames of the idle stance that drawInitAnim moves back and forth.
        if(GameImages.initImages == null){
        	GameImages.initImages = new Image[3];
        	for (i = 0; i < 3; i++) {
        		GameImages.initImages[i] = loadImage("/" + country + "/init/" + (i + 1) + ".png");
            }
        }
        
        if(GameImages.coverDriveImages == null){
        	GameImages.coverDriveImages = new Image[4];
            for (i = 0; i < 4; i++) {
            	GameImages.coverDriveImages[i] = loadImage("/" + country + "/coverdrive/" + (i + 1) + ".png");
            }
        }
        
        if(GameImages.coverDrive2Images == null){
        	GameImages.coverDrive2Images = new Image[5];
            for (i = 0; i < 5; i++) {
            	GameImages.coverDrive2Images[i] = loadImage("/" + country + "/coverdrive2/" + (i + 1) + ".png");
            }
        }
        
        if(GameImages.hookImages == null){
        	GameImages.hookImages = new Image[4];
            for (i = 0; i < 4; i++) {
            	GameImages.hookImages[i] = loadImage("/" + country + "/Hook/" + (i + 1) + ".png");
            }
        }
        
        if(GameImages.midwicketImages == null){
        	GameImages.midwicketImages = new Image[4];
            for (i = 0; i < 4; i++) {
            	GameImages.midwicketImages[i] = loadImage("/" + country + "/midwicket/" + (i + 1) + ".png");
            }
        }
        
        if(GameImages.midwicketPullImages == null){
        	GameImages.midwicketPullImages = new Image[4];
            for (i = 0; i < 4; i++) {
            	GameImages.midwicketPullImages[i] = loadImage("/" + country + "/midwicketpull/" + (i + 1) + ".png");
            }
        }
        
        if(GameImages.midwicketSixImages == null){
        	GameImages.midwicketSixImages = new Image[4];
            for (i = 0; i < 4; i++) {
            	GameImages.midwicketSixImages[i] = loadImage("/" + country + "/midwicketsix/" + (i + 1) + ".png");
            }
        }
        
        if(GameImages.squareCutImages == null){
        	GameImages.squareCutImages = new Image[4];
            for (i = 0; i < 4; i++) {
            	GameImages.squareCutImages[i] = loadImage("/" + country + "/squarecut/" + (i + 1) + ".png");
            }
        }
        
        if(GameImages.squareDriveImages == null){
        	GameImages.squareDriveImages = new Image[5];
            for (i = 0; i < 5; i++) {
            	GameImages.squareDriveImages[i] = loadImage("/" + country + "/squaredrive/" + (i + 1) + ".png");
            }
        }
        
        if(GameImages.squarePullImages == null){
        	GameImages.squarePullImages = new Image[4];
            for (i = 0; i < 4; i++) {
            	GameImages.squarePullImages[i] = loadImage("/" + country + "/squarepull/" + (i + 1) + ".png");
            }
        }
        
        if(GameImages.sweepImages == null){
        	GameImages.sweepImages = new Image[4];
            for (i = 0; i < 4; i++) {
            	GameImages.sweepImages[i] = loadImage("/" + country + "/sweep/" + (i + 1) + ".png");
            }
        }
    }

    /**
     * Plays the platform's info alert sound at most once per ball, and only while the game's sound
     * setting is on. soundPlayedFlag is reset by the end-of-ball block, so the next ball can sound
     * again.
     */
    private void playHitSound()
    {
        if(GMIDlet.gameCanvas.soundOn){
            if(soundPlayedFlag == 0){
                AlertType.INFO.playSound(GMIDlet.display);
            }
            soundPlayedFlag = 1;
        }
    }

    /**
     * Draws the over's ball-by-ball row in the bottom panel and records the current ball into it.
     * It is called with ballInOver as count, once the bowler caption is hidden.
     */
    private void drawBallRow(Graphics g, int count)
    {
        
        // The in-progress ball is written to slot count on every frame, so that slot follows
        // ballRuns live. It is drawn only after ballInOver moves past it at the end of the ball.
        // There is no slot 6, so when count is 6 nothing is written and all six results are drawn.
        if(count == 0){
            ballHistory[0] = ballRuns;
        }else if(count == 1){
            ballHistory[1] = ballRuns;
        }else if(count == 2){
            ballHistory[2] = ballRuns;
        }else if(count == 3){
            ballHistory[3] = ballRuns;
        }else if(count == 4){
            ballHistory[4] = ballRuns;
        }else if(count == 5){
            ballHistory[5] = ballRuns;
        }
        
        // Six empty slots from x 80, each spaced by the background width plus 10 px. With a 20 px
        // background, slot 3 starts at 80 + 30 * 3 = 170.
        for (int i = 0; i < 6; i++)
        {
        	g.drawImage(GameImages.ballBg, 80 + (GameImages.ballBg.getWidth() + 10) * i, 336, Graphics.TOP | Graphics.LEFT);
        }

        // Only the first count slots, the finished balls of this over, get an icon. Older results
        // beyond count stay in the array until a later ball overwrites them.
        int i = 0;
        while (i < count)
        {
            // Runs 0 to 4 use icons 0 to 4, a six uses icon 5 and the wicket marker -8 uses icon
            // 6. Any other value draws no icon.
            switch (ballHistory[i])
            {
                case 0:
                    g.drawImage(GameImages.ballImages[0], 80 + ((GameImages.ballBg.getWidth() + 10) * i) + 3, 338, Graphics.TOP | Graphics.LEFT);
                    break;
                case 1:
                    g.drawImage(GameImages.ballImages[1], 80 + ((GameImages.ballBg.getWidth() + 10) * i) + 3, 338, Graphics.TOP | Graphics.LEFT);
                    break;
                case 2:
                    g.drawImage(GameImages.ballImages[2], 80 + ((GameImages.ballBg.getWidth() + 10) * i) + 3, 338, Graphics.TOP | Graphics.LEFT);
                    break;
                case 3:
                    g.drawImage(GameImages.ballImages[3], 80 + ((GameImages.ballBg.getWidth() + 10) * i) + 3, 338, Graphics.TOP | Graphics.LEFT);
                    break;
                case 4:
                    g.drawImage(GameImages.ballImages[4], 80 + ((GameImages.ballBg.getWidth() + 10) * i) + 3, 338, Graphics.TOP | Graphics.LEFT);
                    break;
                case 6:
                    g.drawImage(GameImages.ballImages[5], 80 + ((GameImages.ballBg.getWidth() + 10) * i) + 3, 338, Graphics.TOP | Graphics.LEFT);
                    break;
                case -8:
                	// The wicket icon sits one pixel right of and one pixel above the other icons.
                	g.drawImage(GameImages.ballImages[6], 80 + ((GameImages.ballBg.getWidth() + 10) * i) + 3 + 1, 338 - 1, Graphics.TOP | Graphics.LEFT);
                	break;
                default:
                    break;
            }
            i++;
        }

    }

    /**
     * Adds a wicket at most once per ball. Catches call it on every frame of the catch and the
     * stumps animation on every frame after stumpsHit, so the guard is what keeps the count at
     * one.
     */
    private void countWicket()
    {
        if(wicketCounted == 0){
            wickets++;
            wicketCounted = 1;
        }
    }

    /**
     * stumpsFrame 0 draws the standing stumps, 1 the first breaking frame, and 2 and 3 the last.
     * At 4 none of the branches draws.
     */
    private void drawWicketAnim(Graphics g)
    {
        if(stumpsFrame == 0){
            g.drawImage( GameImages.wicketImages[0], 166, 261, Graphics.TOP | Graphics.LEFT);
        }else if (stumpsFrame < 2){
            g.drawImage(GameImages.wicketImages[1], 153, 246, Graphics.TOP | Graphics.LEFT);
        }else if (stumpsFrame < 4){
            g.drawImage(GameImages.wicketImages[2], 123, 237, Graphics.TOP | Graphics.LEFT);
        }

        // The animation only advances, and the wicket is only counted, once the bowled test has
        // set stumpsHit.
        if(stumpsHit){
            countWicket();
            if (stumpsFrame < 4){
                stumpsFrame++;
            }
        }
    }

    

    /**
     * Draws the batter's waiting stance while no stroke has started, moving through frames 0, 1,
     * 2, 1, 0 at one step every 8 frames. It also resets shotDrawX and shotDrawY on every call,
     * whether or not it draws.
     */
    private void drawInitAnim(Graphics g)
    {
        shotDrawX = 149;
        shotDrawY = 189;
        
        if(idleAnim){
        	g.drawImage(GameImages.shadow, 149, 300, Graphics.TOP | Graphics.LEFT);
        	g.drawImage(GameImages.initImages[initFrame], shotDrawX, shotDrawY, Graphics.TOP | Graphics.LEFT);

            // Counting up: at frame 2 the else branch turns on reversing, so the next step counts
            // down.
            if (initFrame < 2 && !initReversing){
                if((frameCounter % 8) == 0){
                    initFrame++;
                }
            }else{
                initReversing = true;
            }

            // Counting down: at frame 0 the else branch turns reversing off again. Each branch
            // checks its own guard, so at most one step happens per multiple of 8.
            if (initFrame > 0 && initReversing){
                if((frameCounter % 8) == 0){
                    initFrame--;
                }
            }else{
                initReversing = false;
            }
        }
    }

    /**
     * Draws the catching fielder. Frame 0 goes at (x0, y0), frames 1 and 2 at (x1, y1). It
     * advances one frame per call until frame 2, which it then holds. Nothing is drawn until paint
     * turns gotBallAnimActive on for a catch.
     */
    private void drawGotBallFielder(Graphics g, int x0, int y0, int x1, int y1)
    {
        if (gotBallAnimActive)
        {
            int tx = 0;
            int ty = 0;

            if (gotBallFrame == 0)
            {
                tx = x0;
                ty = y0;
            }
            else if (gotBallFrame >= 1)
            {
                tx = x1;
                ty = y1;
            }

            // gotBallFrame stays between 0 and 2, matching the three catching images.
            g.drawImage(GameImages.gotBallImages[gotBallFrame], tx, ty, Graphics.TOP | Graphics.LEFT);

            if (gotBallFrame < 2)
            {
                gotBallFrame++;
            }
        }
    }

    /**
     * Like drawGotBallFielder, but draws the fielding animation and steps it only on even
     * frameCounter values. The three frames therefore last about twice as long.
     */
    private void drawFieldingFielder(Graphics g, int x0, int y0, int x1, int y1)
    {
        if (fieldingAnimActive)
        {
            int tx = 0;
            int ty = 0;

            if (fieldingFrame == 0)
            {
                tx = x0;
                ty = y0;
            }
            else if (fieldingFrame >= 1)
            {
                tx = x1;
                ty = y1;
            }

            g.drawImage(GameImages.fieldingImages[fieldingFrame], tx, ty, Graphics.TOP | Graphics.LEFT);
            
            // Holds frame 2 once reached, and advances only on even frames.
            if ((fieldingFrame < 2) && ((frameCounter % 2) == 0))
            {
                fieldingFrame++;
            }
        }
    }

    /**
     * Sets how fast the stroke animation plays. In the first over of every four (overNumber 0, 4,
     * 8, 12, 16) shotFrame rises once per paint. In other overs it rises only on even frameCounter
     * values. Modes 1 and 2 use identical rules. Any levelOvers value other than 2, 3, 4, 5, 10
     * and 20 does not advance shotFrame here.
     */
    private void advanceShotFrame()
    {
        switch (GMIDlet.menuCanvas.gameMode)
        {
            case 1:
                switch (GMIDlet.menuCanvas.levelOvers)
                {
                    case 2:
                    case 3:
                    case 4:
                        // For 2 to 4 overs only over 0 runs at full speed. A four-image stroke
                        // then reaches its last frame, 7, in 7 paints instead of about 14.
                        if (overNumber == 0)
                        {
                            shotFrame++;
                        }
                        else if ((frameCounter % 2) == 0)
                        {
                            shotFrame++;
                        }

                        break;
                    // With five overs, the fifth over (overNumber 4) starts a new cycle and also
                    // runs at full speed.
                    case 5:
                        if ((overNumber == 0) || (overNumber == 4))
                        {
                            shotFrame++;
                        }
                        else if ((frameCounter % 2) == 0)
                        {
                            shotFrame++;
                        }

                        break;
                    // Ten overs: overs 0, 4 and 8 open four-over cycles.
                    case 10:
                        if ((overNumber == 0) || (overNumber == 4) || (overNumber == 8))
                        {
                            shotFrame++;
                        }
                        else if ((frameCounter % 2) == 0)
                        {
                            shotFrame++;
                        }

                        break;
                    // Twenty overs: every fourth over from 0 runs at full speed.
                    case 20:
                        if ((overNumber == 0) || (overNumber == 4) || (overNumber == 8) || (overNumber == 12) || (overNumber == 16))
                        {
                            shotFrame++;
                        }
                        else if ((frameCounter % 2) == 0)
                        {
                            shotFrame++;
                        }

                        break;
                }

                break;
            // Mode 2 repeats mode 1's cases exactly.
            case 2:
                switch (GMIDlet.menuCanvas.levelOvers)
                {
                    case 2:
                    case 3:
                    case 4:
                        if (overNumber == 0)
                        {
                            shotFrame++;
                        }
                        else if ((frameCounter % 2) == 0)
                        {
                            shotFrame++;
                        }

                        break;
                    case 5:
                        if ((overNumber == 0) || (overNumber == 4))
                        {
                            shotFrame++;
                        }
                        else if ((frameCounter % 2) == 0)
                        {
                            shotFrame++;
                        }

                        break;
                    case 10:
                        if ((overNumber == 0) || (overNumber == 4) || (overNumber == 8))
                        {
                            shotFrame++;
                        }
                        else if ((frameCounter % 2) == 0)
                        {
                            shotFrame++;
                        }

                        break;
                    case 20:
                        if ((overNumber == 0) || (overNumber == 4) || (overNumber == 8) || (overNumber == 12) || (overNumber == 16))
                        {
                            shotFrame++;
                        }
                        else if ((frameCounter % 2) == 0)
                        {
                            shotFrame++;
                        }

                        break;
                }

                break;
        }
    }

    /**
     * Right-key cover drive: four images, two frames each. Contact, shown by swingContact, comes
     * at frames 4 and 5. The hit sound can only start during frames 0 and 1, and only once the
     * press has connected with runs or a wicket on record. Like every stroke method, it is called
     * each frame while the ball is in flight and does nothing unless its side flag and Shot flag
     * are both set.
     */
    private void drawCoverDrive(Graphics g)
    {
        shotDrawX = 156;
        shotDrawY = 192;
        
        if (rightKeyShot && coverDriveShot)
        {
        	idleAnim = false;
            if (shotFrame < 2){
                // ballRuns is already set on the frame the stroke is tested, since assignScore
                // runs before the next frame. On a connecting press the sound can play here, and
                // playHitSound keeps it to once per ball.
                if (strokeHit && ((ballRuns > 0) || (ballRuns == -8)))
                {
                    playHitSound();
                }

                g.drawImage(GameImages.shadow, 149, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.coverDriveImages[0], shotDrawX, shotDrawY, Graphics.TOP | Graphics.LEFT);
            }else if (shotFrame < 4){
            	g.drawImage(GameImages.shadow, 159, 298, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.coverDriveImages[1], 157, 187, Graphics.TOP | Graphics.LEFT);
            }else if (shotFrame < 6){
            	g.drawImage(GameImages.shadow, 161, 293, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.coverDriveImages[2], 156, 195, Graphics.TOP | Graphics.LEFT);
                // From this frame the ball's hit path may be drawn and hitPathFrame advances, so
                // an early contact frame makes the ball leave the bat sooner.
                swingContact = true;
            }else if (shotFrame < 8){
            	g.drawImage(GameImages.shadow, 161, 291, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.coverDriveImages[3], 154, 174, Graphics.TOP | Graphics.LEFT);
            }

            // Stops at frame 7 so the last image (frames 6 and 7) stays on screen until the
            // end-of-ball reset.
            if (shotFrame < 7)
            {
                advanceShotFrame();
            }
        }
    }

    /**
     * Second right-key cover drive: five images, so it runs to frame 9. Contact comes later than
     * in the other strokes, at frames 6 and 7. The struck ball therefore starts moving two frames
     * later than in a four-image stroke played at the same speed.
     */
    private void drawCoverDrive2(Graphics g)
    {
        shotDrawX = 156;
        shotDrawY = 192;
        
        if (rightKeyShot && coverDrive2Shot)
        {
        	idleAnim = false;
            if (shotFrame < 2){
                if (strokeHit && ((ballRuns > 0) || (ballRuns == -8)))
                {
                    playHitSound();
                }

                g.drawImage(GameImages.shadow, 149, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.coverDrive2Images[0], shotDrawX, shotDrawY, Graphics.TOP | Graphics.LEFT);
            }else if (shotFrame < 4){
            	g.drawImage(GameImages.shadow, 165, 292, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.coverDrive2Images[1], 149, 190, Graphics.TOP | Graphics.LEFT);
            }else if (shotFrame < 6){
            	g.drawImage(GameImages.shadow, 166, 290, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.coverDrive2Images[2], 158, 192, Graphics.TOP | Graphics.LEFT);
            }else if (shotFrame < 8){
            	g.drawImage(GameImages.shadow, 168, 289, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.coverDrive2Images[3], 158, 171, Graphics.TOP | Graphics.LEFT);
                // The contact image is the fourth of five here, unlike the four-image strokes,
                // where contact is image 2.
                swingContact = true;
            }
            else if (shotFrame < 10)
            {
            	g.drawImage(GameImages.shadow, 170, 191, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.coverDrive2Images[4], 159, 190, Graphics.TOP | Graphics.LEFT);
            }

            // Held at frame 9, the fifth image.
            if (shotFrame < 9)
            {
                advanceShotFrame();
            }
        }
    }

    /**
     * Left-key hook: four images, contact at frames 4 and 5. Unlike the other strokes, it clears
     * idleAnim only inside the first frame pair, which is still the first frame it draws.
     */
    private void drawHook(Graphics g)
    {
        shotDrawX = 157;
        shotDrawY = 191;
        if (leftKeyShot && hookShot)
        {
            // Frames 0 and 1 keep the stroke anchor fields set above. The later frames use their
            // own coordinates.
            if (shotFrame < 2){
            	idleAnim = false;
                if (strokeHit && ((ballRuns > 0) || (ballRuns == -8)))
                {
                    playHitSound();
                }

                g.drawImage(GameImages.shadow, 149, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.hookImages[0], shotDrawX, shotDrawY, Graphics.TOP | Graphics.LEFT);
            }else if (shotFrame < 4){
            	g.drawImage(GameImages.shadow, 150, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.hookImages[1], 158, 187, Graphics.TOP | Graphics.LEFT);
            }else if (shotFrame < 6){
                // Contact starts on the third image, from this frame on.
                swingContact = true;
                g.drawImage(GameImages.shadow, 148, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.hookImages[2], 158, 188, Graphics.TOP | Graphics.LEFT);
            }else if (shotFrame < 8){
            	g.drawImage(GameImages.shadow, 151, 301, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.hookImages[3], 156, 190, Graphics.TOP | Graphics.LEFT);
            }

            if (shotFrame < 7)
            {
                advanceShotFrame();
            }
        }
    }

    /**
     * Left-key midwicket stroke, offered on deliveries 6 to 8. Four images, contact at frames 4
     * and 5, held on frame 7. On contact, the ball path comes from the midwicket branch of
     * drawBowlingScene.
     */
    private void drawMidwicket(Graphics g)
    {
        
        if (leftKeyShot && midwicketShot)
        {
        	idleAnim = false;
            if (shotFrame < 2){
                if (strokeHit && ((ballRuns > 0) || (ballRuns == -8)))
                {
                    playHitSound();
                }

                g.drawImage(GameImages.shadow, 149, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.midwicketImages[0], 155, 193, Graphics.TOP | Graphics.LEFT);
            }else if (shotFrame < 4){
            	g.drawImage(GameImages.shadow, 149, 301, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.midwicketImages[1], 159, 187, Graphics.TOP | Graphics.LEFT);
            }else if (shotFrame < 6){
                swingContact = true;
                g.drawImage(GameImages.shadow, 152, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.midwicketImages[2], 160, 191, Graphics.TOP | Graphics.LEFT);
            }else if (shotFrame < 8){
            	g.drawImage(GameImages.shadow, 156, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.midwicketImages[3], 157, 177, Graphics.TOP | Graphics.LEFT);
            }

            if (shotFrame < 7)
            {
                advanceShotFrame();
            }
        }
    }

    /**
     * Left-key midwicket pull, offered on deliveries 3 to 5. It shares the hook's branch for the
     * struck ball's path, so the two send the ball the same way.
     */
    private void drawMidwicketPull(Graphics g)
    {
        if (leftKeyShot && midwicketPullShot)
        {
        	idleAnim = false;
            if (shotFrame < 2){
                if (strokeHit && ((ballRuns > 0) || (ballRuns == -8)))
                {
                    playHitSound();
                }

                g.drawImage(GameImages.shadow, 149, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.midwicketPullImages[0], 156, 190, Graphics.TOP | Graphics.LEFT);
            }else if (shotFrame < 4){
            	g.drawImage(GameImages.shadow, 152, 301, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.midwicketPullImages[1], 152, 185, Graphics.TOP | Graphics.LEFT);
            }else if (shotFrame < 6){
                swingContact = true;
                g.drawImage(GameImages.shadow, 150, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.midwicketPullImages[2], 150, 188, Graphics.TOP | Graphics.LEFT);
            }else if (shotFrame < 8){
            	g.drawImage(GameImages.shadow, 160, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.midwicketPullImages[3], 151, 184, Graphics.TOP | Graphics.LEFT);
            }

            if (shotFrame < 7)
            {
                advanceShotFrame();
            }
        }
    }

    /**
     * Left-key midwicket six stroke, offered on deliveries 6 to 8. Despite its name, the runs
     * still come from the assignScore curve. It shares the midwicket branch for the ball's path.
     */
    private void drawMidwicketSix(Graphics g)
    {
        
        if (leftKeyShot && midwicketSixShot)
        {
        	idleAnim = false;
            if (shotFrame < 2){
                if (strokeHit && ((ballRuns > 0) || (ballRuns == -8)))
                {
                    playHitSound();
                }

                g.drawImage(GameImages.shadow, 149, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.midwicketSixImages[0], 156, 198, Graphics.TOP | Graphics.LEFT);
            }else if (shotFrame < 4){
            	g.drawImage(GameImages.shadow, 148, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.midwicketSixImages[1], 144, 188, Graphics.TOP | Graphics.LEFT);
            }
            else if (shotFrame < 6)
            {
                swingContact = true;
                g.drawImage(GameImages.shadow, 140, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.midwicketSixImages[2], 140, 186, Graphics.TOP | Graphics.LEFT);
            }
            else if (shotFrame < 8)
            {
            	g.drawImage(GameImages.shadow, 144, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.midwicketSixImages[3], 135, 174, Graphics.TOP | Graphics.LEFT);
            }

            if (shotFrame < 7)
            {
                advanceShotFrame();
            }
        }
    }

    /**
     * Right-key square cut, offered on deliveries 0 to 2. Four images, contact at frames 4 and 5.
     * The second image is drawn well to the left (x 103) of the others.
     */
    private void drawSquareCut(Graphics g)
    {
        
        if (rightKeyShot && squareCutShot)
        {
        	idleAnim = false;
            if (shotFrame < 2)
            {
                if (strokeHit && ((ballRuns > 0) || (ballRuns == -8)))
                {
                    playHitSound();
                }

                g.drawImage(GameImages.shadow, 149, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.squareCutImages[0], 155, 194, Graphics.TOP | Graphics.LEFT);
            }
            else if (shotFrame < 4)
            {
            	g.drawImage(GameImages.shadow, 139, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.squareCutImages[1], 103, 186, Graphics.TOP | Graphics.LEFT);
            }
            else if (shotFrame < 6)
            {
                swingContact = true;
                g.drawImage(GameImages.shadow, 137, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.squareCutImages[2], 134, 188, Graphics.TOP | Graphics.LEFT);
            }
            else if (shotFrame < 8)
            {
                g.drawImage(GameImages.shadow, 142, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.squareCutImages[3], 136, 165, Graphics.TOP | Graphics.LEFT);
            }

            if (shotFrame < 7)
            {
                advanceShotFrame();
            }
        }
    }

    /**
     * Right-key square drive, offered on deliveries 0 to 2. Five images, running to frame 9, but
     * contact comes at frames 4 and 5 like the four-image strokes. The last two images are the
     * follow-through.
     */
    private void drawSquareDrive(Graphics g)
    {
        
        if (rightKeyShot && squareDriveShot)
        {
        	idleAnim = false;
            if (shotFrame < 2)
            {
                if (strokeHit && ((ballRuns > 0) || (ballRuns == -8)))
                {
                    playHitSound();
                }

                g.drawImage(GameImages.shadow, 149, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.squareDriveImages[0], 157, 200, Graphics.TOP | Graphics.LEFT);
            }
            else if (shotFrame < 4)
            {
                g.drawImage(GameImages.shadow, 168, 292, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.squareDriveImages[1], 159, 201, Graphics.TOP | Graphics.LEFT);
            }
            else if (shotFrame < 6)
            {
                swingContact = true;
                g.drawImage(GameImages.shadow, 171, 294, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.squareDriveImages[2], 158, 200, Graphics.TOP | Graphics.LEFT);
            }
            else if (shotFrame < 8)
            {
            	g.drawImage(GameImages.shadow, 178, 289, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.squareDriveImages[3], 159, 216, Graphics.TOP | Graphics.LEFT);
            }
            else if (shotFrame < 10)
            {
            	g.drawImage(GameImages.shadow, 178, 290, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.squareDriveImages[4], 158, 214, Graphics.TOP | Graphics.LEFT);
            }

            if (shotFrame < 9)
            {
                advanceShotFrame();                                                         
            }
        }
    }

    /**
     * Left-key square pull, offered on deliveries 3 to 5. Four images, contact at frames 4 and 5.
     * It shares the hook's branch for the struck ball's path.
     */
    private void drawSquarePull(Graphics g)
    {
        
        if (leftKeyShot && squarePullShot)
        {
        	idleAnim = false;
            if (shotFrame < 2)
            {
                if (strokeHit && ((ballRuns > 0) || (ballRuns == -8)))
                {
                    playHitSound();
                }

                g.drawImage(GameImages.shadow, 149, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.squarePullImages[0], 156, 190, Graphics.TOP | Graphics.LEFT);
            }
            else if (shotFrame < 4)
            {
            	g.drawImage(GameImages.shadow, 150, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.squarePullImages[1], 152, 186, Graphics.TOP | Graphics.LEFT);
            }
            else if (shotFrame < 6)
            {
                swingContact = true;
                g.drawImage(GameImages.shadow, 148, 301, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.squarePullImages[2], 148, 188, Graphics.TOP | Graphics.LEFT);
            }
            else if (shotFrame < 8)
            {
            	g.drawImage(GameImages.shadow, 152, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.squarePullImages[3], 147, 178, Graphics.TOP | Graphics.LEFT);
            }

            if (shotFrame < 7)
            {
                advanceShotFrame();
            }
        }
    }

    /**
     * Left-key sweep, offered on deliveries 6 to 8. Four images, contact at frames 4 and 5. Only
     * the sweep reaches the innermost branch of the path selection in drawBowlingScene.
     */
    private void drawSweep(Graphics g)
    {
        
        if (leftKeyShot && sweepShot)
        {
        	idleAnim = false;
            if (shotFrame < 2)
            {
                if (strokeHit && ((ballRuns > 0) || (ballRuns == -8)))
                {
                    playHitSound();
                }

                g.drawImage(GameImages.shadow, 149, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.sweepImages[0], 154, 200, Graphics.TOP | Graphics.LEFT);
            }
            else if (shotFrame < 4)
            {
            	g.drawImage(GameImages.shadow, 164, 298, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.sweepImages[1], 163, 210, Graphics.TOP | Graphics.LEFT);
            }
            else if (shotFrame < 6)
            {
                swingContact = true;
                g.drawImage(GameImages.shadow, 163, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.sweepImages[2], 116, 205, Graphics.TOP | Graphics.LEFT);
            }
            else if (shotFrame < 8)
            {
            	g.drawImage(GameImages.shadow, 159, 300, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.sweepImages[3], 147, 208, Graphics.TOP | Graphics.LEFT);
            }

            if (shotFrame < 7)
            {
                advanceShotFrame();
            }

        }
    }

    /**
     * Sets specialBallFlag in the fourth over of every four-over cycle: over 3 for 4 or 5 overs, 3
     * and 7 for 10, and 3, 7, 11, 15 and 19 for 20. Modes 1 and 2 match. These are the overs that
     * use assignScoreD and the 17 to 26 hit window. The flag is never cleared here; the
     * end-of-ball reset clears it.
     */
    private void checkSpecialBall()
    {
        switch (GMIDlet.menuCanvas.gameMode)
        {
            case 1:
                switch (GMIDlet.menuCanvas.levelOvers)
                {
                    case 4:
                    {
                        switch (overNumber)
                        {
                            case 3:
                                specialBallFlag = true;
                                break;
                        }
                    }
                    break;
                    case 5:
                    {
                        switch (overNumber)
                        {
                            case 3:
                                specialBallFlag = true;
                                break;
                        }
                    }
                    break;
                    case 10:
                    {
                        switch (overNumber)
                        {
                            case 3:
                            case 7:
                                specialBallFlag = true;
                                break;
                        }
                    }
                    break;
                    case 20:
                    {
                        switch (overNumber)
                        {
                            case 3:
                            case 7:
                            case 11:
                            case 15:
                            case 19:
                                specialBallFlag = true;
                                break;
                        }
                    }
                    break;
                }
                break;
            case 2:
                switch (GMIDlet.menuCanvas.levelOvers)
                {
                    case 4:
                    {
                        switch (overNumber)
                        {
                            case 3:
                                specialBallFlag = true;
                                break;
                        }
                    }
                    break;
                    case 5:
                    {
                        switch (overNumber)
                        {
                            case 3:
                                specialBallFlag = true;
                                break;
                        }
                    }
                    break;
                    case 10:
                    {
                        switch (overNumber)
                        {
                            case 3:
                            case 7:
                                specialBallFlag = true;
                                break;
                        }
                    }
                    break;
                    case 20:
                    {
                        switch (overNumber)
                        {
                            case 3:
                            case 7:
                            case 11:
                            case 15:
                            case 19:
                                specialBallFlag = true;
                                break;
                        }
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Sets bowlerName for the opponent's first fast bowler from oppTeamIndex 0 to 7. Any other
     * index leaves the previous name. The other choosers work the same way, each with its own list
     * of names.
     */
    public final void chooseFastBowler()
    {
        switch (GMIDlet.menuCanvas.oppTeamIndex)
        {
            case 0:
                bowlerName = "Brett Lee";
                break;
            case 1:
                bowlerName = "Tim Bresnan";
                break;
            case 2:
                bowlerName = "Zaheer Khan";
                break;
            case 3:
                bowlerName = "Jacob Oram";
                break;
            case 4:
                bowlerName = "Wahab Riaz";
                break;
            case 5:
                bowlerName = "Dale Steyn";
                break;
            case 6:
                bowlerName = "N.Kulasekara";
                break;
            case 7:
                bowlerName = "Kemar Roach";
                break;
        }
    }

    /**
     * Name for overs captioned as fast in-swing. It follows the same 0 to 7 team index as the
     * other choosers.
     */
    private void chooseFastInBowler()
    {
        switch (GMIDlet.menuCanvas.oppTeamIndex)
        {
            case 0:
                bowlerName = "Shaun Tait";
                break;
            case 1:
                bowlerName = "C.Tremlett";
                break;
            case 2:
                bowlerName = "Ashish Nehra";
                break;
            case 3:
                bowlerName = "Tim Southee";
                break;
            case 4:
                bowlerName = "Umar Gul";
                break;
            case 5:
                bowlerName = "Morne Morkel";
                break;
            case 6:
                bowlerName = "Lasith Malinga";
                break;
            case 7:
                bowlerName = "Andre Russell";
                break;
        }
    }

    /**
     * Name for overs captioned as medium pace out-swing.
     */
    private void chooseMediumBowler()
    {
        switch (GMIDlet.menuCanvas.oppTeamIndex)
        {
            case 0:
                bowlerName = "M.Johnson";
                break;
            case 1:
                bowlerName = "Ravi Bopara";
                break;
            case 2:
                bowlerName = "Munaf Patel";
                break;
            case 3:
                bowlerName = "Scott Styris";
                break;
            case 4:
                bowlerName = "Abdul Razzaq";
                break;
            case 5:
                bowlerName = "Jacques Kallis";
                break;
            case 6:
                bowlerName = "Angelo Mathews";
                break;
            case 7:
                bowlerName = "Darren Sammy";
                break;
        }
    }

    /**
     * Name for overs captioned as leg spin. Index 3 gives the same name as chooseMediumBowler's
     * index 3.
     */
    private void chooseSpinBowler()
    {
        switch (GMIDlet.menuCanvas.oppTeamIndex)
        {
            case 0:
                bowlerName = "Jason Krejza";
                break;
            case 1:
                bowlerName = "Graeme Swann";
                break;
            case 2:
                bowlerName = "Harbhajan Singh";
                break;
            case 3:
                bowlerName = "Scott Styris";
                break;
            case 4:
                bowlerName = "Shahid Afridi";
                break;
            case 5:
                bowlerName = "Robin Peterson";
                break;
            case 6:
                bowlerName = "Ajantha Mendis";
                break;
            case 7:
                bowlerName = "Devendra Bishoo";
                break;
        }
    }

    /**
     * Name for overs captioned as off spin.
     */
    private void chooseOffSpinBowler()
    {
        switch (GMIDlet.menuCanvas.oppTeamIndex)
        {
            case 0:
                bowlerName = "Michael Clarke";
                break;
            case 1:
                bowlerName = "James Tredwell";
                break;
            case 2:
                bowlerName = "Yusuf Pathan";
                break;
            case 3:
                bowlerName = "Hamish Bennett";
                break;
            case 4:
                bowlerName = "Mohammad Hafeez";
                break;
            case 5:
                bowlerName = "Johan Botha";
                break;
            case 6:
                bowlerName = "M.Muralitharan";
                break;
            case 7:
                bowlerName = "Sulieman Benn";
                break;
        }
    }

    /**
     * Draws everything that moves during a delivery and advances its clock. It first settles the
     * over's bowler caption and pace. While ballFrame is below 24 it only draws the stumps and
     * rolls randomShotIndex. At 24 it builds the path tables for deliveryKind, draws the
     * approaching or struck ball, runs every stroke animation, tests for a bowled batter, and
     * steps ballTimer or hitPathFrame until it sets ballEnded. paint calls it once per scene
     * frame.
     */
    private void drawBowlingScene(Graphics g)
    {
        // paceStep + 2 is the number of ballTimer ticks each path step lasts, and startOffset
        // shifts the whole schedule. Both stay 0 wherever the chosen case does not set them. With
        // startOffset -5 and paceStep 0, the first flight frame (ballTimer 0) already shows entry
        // 6, and entry 11 appears at ballTimer 7.
        int startOffset = 0;
        int paceStep = 0;
        // Called every frame, so the flag is set from the first frame of a special over.
        checkSpecialBall();
        
        // The first table, by mode and match length, picks the caption and pace for each over.
        // Modes 1 and 2 have identical cases. A case that names a spinner leaves the pace values
        // at 0.
        switch (GMIDlet.menuCanvas.gameMode){
        case 1:
          switch (GMIDlet.menuCanvas.levelOvers)
            {
              // Two-over games: a fast out-swinger with the -5 head start, then a fast in-swinger.
              case 2:
                  switch (overNumber)
                  {
                    case 0:
                      paceStep = 0;
                      startOffset = -5;
                      bowlerType = "Fast Out-Swing";
                      chooseFastBowler();
                    break;
                    case 1:
                      paceStep = 0;
                      startOffset = 0;
                      bowlerType = "Fast In-Swing";
                      chooseFastInBowler();
                      break;
                  }
              break;
              case 3:
                  switch (overNumber)
                  {
                    case 0:
                      paceStep = 0;
                      startOffset = -5;
                      bowlerType = "Fast Out-Swing";
                      chooseFastBowler();
                      break;
                    case 1:
                      paceStep = 0;
                      startOffset = 0;
                      bowlerType = "Fast In-Swing";
                      chooseFastInBowler();
                      break;
                    case 2:
                      bowlerType = "Medium Pace Out-Swing";
                      chooseMediumBowler();
                      paceStep = 1;
                      startOffset = 0;
                      break;
                  }
              break;
              // Four-over games add a medium pacer, paceStep 1 (three ticks per step), and a leg
              // spinner in over 3.
              case 4:
                  switch (overNumber)
                  {
                    case 0:
                      paceStep = 0;
                      startOffset = -5;
                      bowlerType = "Fast Out-Swing";
                      chooseFastBowler();
                      break;
                    case 1:
                      paceStep = 0;
                      startOffset = 0;
                      bowlerType = "Fast In-Swing";
                      chooseFastInBowler();
                      break;
                    case 2:
                      bowlerType = "Medium Pace Out-Swing";
                      chooseMediumBowler();
                      paceStep = 1;
                      startOffset = 0;
                      break;
                    case 3:
                      bowlerType = "Leg Spin";
                      chooseSpinBowler();
                      break;
                  }
              break;
              case 5:
                  switch (overNumber)
                  {
                    case 0:
                    case 4:
                      paceStep = 0;
                      startOffset = -5;
                      bowlerType = "Fast Out-Swing";
                      chooseFastBowler();
                      break;
                    case 1:
                      paceStep = 0;
                      startOffset = 0;
                      bowlerType = "Fast In-Swing";
                      chooseFastInBowler();
                      break;
                    case 2:
                      bowlerType = "Medium Pace Out-Swing";
                      chooseMediumBowler();
                      paceStep = 1;
                      startOffset = 0;
                      break;
                    case 3:
                      bowlerType = "Leg Spin";
                      chooseSpinBowler();
                      break;
                  }
                  break;
              // Ten overs repeat the four-over pattern. Over 3 is off spin and over 7 leg spin.
              case 10:
                  switch (overNumber)
                  {
                    case 0:
                    case 4:
                    case 8:
                      paceStep = 0;
                      startOffset = -5;
                      bowlerType = "Fast Out-Swing";
                      chooseFastBowler();
                      break;
                    case 1:
                    case 5:
                    case 9:
                      paceStep = 0;
                      startOffset = 0;
                      bowlerType = "Fast In-Swing";
                      chooseFastInBowler();
                      break;
                    case 2:
                    case 6:
                      bowlerType = "Medium Pace Out-Swing";
                      chooseMediumBowler();
                      paceStep = 1;
                      startOffset = 0;
                      break;
                    case 3:
                      bowlerType = "Off Spin";
                      chooseOffSpinBowler();
                      break;
                    case 7:
                      bowlerType = "Leg Spin";
                      chooseSpinBowler();
                      break;
                  }
                  break;
              // Twenty overs repeat the cycle five times. The fourth over of each cycle is spin:
              // off spin in the first three cycles, leg spin in the last two.
              case 20:
                  switch (overNumber)
                  {
                    case 0:
                    case 4:
                    case 8:
                    case 12:
                    case 16:
                      paceStep = 0;
                      startOffset = -5;
                      bowlerType = "Fast Out-Swing";
                      chooseFastBowler();
                      break;
                    case 1:
                    case 5:
                    case 9:
                    case 13:
                    case 17:
                      paceStep = 0;
                      startOffset = 0;
                      bowlerType = "Fast In-Swing";
                      chooseFastInBowler();
                      break;
                    case 2:
                    case 6:
                    case 10:
                    case 14:
                    case 18:
                      bowlerType = "Medium Pace Out-Swing";
                      chooseMediumBowler();
                      paceStep = 1;
                      startOffset = 0;
                      break;
                    case 3:
                    case 7:
                    case 11:
                      bowlerType = "Off Spin";
                      chooseOffSpinBowler();
                      break;
                    case 15:
                    case 19:
                      bowlerType = "Leg Spin";
                      chooseSpinBowler();
                      break;
                  }
                  break;
          }
          break;
          case 2:
              switch (GMIDlet.menuCanvas.levelOvers)
              {
                case 2:
                    switch (overNumber)
                  {
                    case 0:
                      paceStep = 0;
                      startOffset = -5;
                      bowlerType = "Fast Out-Swing";
                      chooseFastBowler();
                      break;
                    case 1:
                      paceStep = 0;
                      startOffset = 0;
                      bowlerType = "Fast In-Swing";
                      chooseFastInBowler();
                      break;
                  }
                break;
                case 3:
                    switch (overNumber)
                  {
                    case 0:
                      paceStep = 0;
                      startOffset = -5;
                      bowlerType = "Fast Out-Swing";
                      chooseFastBowler();
                      break;
                    case 1:
                      paceStep = 0;
                      startOffset = 0;
                      bowlerType = "Fast In-Swing";
                      chooseFastInBowler();
                      break;
                    case 2:
                      bowlerType = "Medium Pace Out-Swing";
                      chooseMediumBowler();
                      paceStep = 1;
                      startOffset = 0;
                      break;
                  }
                  break;
                case 4:
                    switch (overNumber)
                  {
                    case 0:
                      paceStep = 0;
                      startOffset = -5;
                      bowlerType = "Fast Out-Swing";
                      chooseFastBowler();
                      break;
                    case 1:
                      paceStep = 0;
                      startOffset = 0;
                      bowlerType = "Fast In-Swing";
                      chooseFastInBowler();
                      break;
                    case 2:
                      bowlerType = "Medium Pace Out-Swing";
                      chooseMediumBowler();
                      paceStep = 1;
                      startOffset = 0;
                      break;
                    case 3:
                      bowlerType = "Leg Spin";
                      chooseSpinBowler();
                      break;
                  } 
                break;
                case 5:
                    switch (overNumber)
                  {
                    case 0:
                    case 4:
                      paceStep = 0;
                      startOffset = -5;
                      bowlerType = "Fast Out-Swing";
                      chooseFastBowler();
                      break;
                    case 1:
                      paceStep = 0;
                      startOffset = 0;
                      bowlerType = "Fast In-Swing";
                      chooseFastInBowler();
                      break;
                    case 2:
                      bowlerType = "Medium Pace Out-Swing";
                      chooseMediumBowler();
                      paceStep = 1;
                      startOffset = 0;
                      break;
                    case 3:
                      bowlerType = "Leg Spin";
                      chooseSpinBowler();
                      break;
                  }
                break;
                case 10:
                    switch (overNumber)
                  {
                    case 0:
                    case 4:
                    case 8:
                      paceStep = 0;
                      startOffset = -5;
                      bowlerType = "Fast Out-Swing";
                      chooseFastBowler();
                      break;
                    case 1:
                    case 5:
                    case 9:
                      paceStep = 0;
                      startOffset = 0;
                      bowlerType = "Fast In-Swing";
                      chooseFastInBowler();
                      break;
                    case 2:
                    case 6:
                      bowlerType = "Medium Pace Out-Swing";
                      chooseMediumBowler();
                      paceStep = 1;
                      startOffset = 0;
                      break;
                    case 3:
                      bowlerType = "Off Spin";
                      chooseOffSpinBowler();
                      break;
                    case 7:
                      bowlerType = "Leg Spin";
                      chooseSpinBowler();
                      break;
                  }
                break;
                case 20:
                    switch (overNumber)
                  {
                    case 0:
                    case 4:
                    case 8:
                    case 12:
                    case 16:
                      paceStep = 0;
                      startOffset = -5;
                      bowlerType = "Fast Out-Swing";
                      chooseFastBowler();
                      break;
                    case 1:
                    case 5:
                    case 9:
                    case 13:
                    case 17:
                      paceStep = 0;
                      startOffset = 0;
                      bowlerType = "Fast In-Swing";
                      chooseFastInBowler();
                      break;
                    case 2:
                    case 6:
                    case 10:
                    case 14:
                    case 18:
                      bowlerType = "Medium Pace Out-Swing";
                      chooseMediumBowler();
                      paceStep = 1;
                      startOffset = 0;
                      break;
                    case 3:
                    case 7:
                    case 11:
                      bowlerType = "Off Spin";
                      chooseOffSpinBowler();
                      break;
                    case 15:
                    case 19:
                      bowlerType = "Leg Spin";
                      chooseSpinBowler();
                      break;
                  }
                break;
              }
              break;
        }
    	
    	// A second table, keyed only on levelOvers, overrides the first for 5, 10 and 20 overs in
    	// both modes. Where one of its cases sets only the caption, the pace from the first table
    	// remains. With 5 overs in over 4, the first table sets startOffset -5, and this table
    	// relabels the over as off spin without changing that value.
    	switch (GMIDlet.menuCanvas.levelOvers)
        {
          // Five overs: one of each bowler type in turn, ending with off spin.
          case 5:
              switch (overNumber)
              {
              case 0:
                  bowlerType = "Fast Out-Swing";
                  chooseFastBowler();
                  paceStep = 0;
                  startOffset = -5;
                  break;
                case 1:
                    bowlerType = "Fast In-Swing";
                    chooseFastInBowler();
                    paceStep = 0;
                    startOffset = 0;
                    break;
                  case 2:
                    bowlerType = "Medium Pace Out-Swing";
                    chooseMediumBowler();
                    paceStep = 1;
                    startOffset = 0;
                    break;
                  case 3:
                    bowlerType = "Leg Spin";
                    chooseSpinBowler();
                    break;
                  case 4:
                    bowlerType = "Off Spin";
                    chooseOffSpinBowler();
                  	break;
              }
          break;
            // Ten overs: the five-type sequence twice, overs 0 to 4 and 5 to 9.
            case 10:
                switch (overNumber)
                {
                  case 0:
                  case 5:
                    paceStep = 0;
                    startOffset = -5;
                    bowlerType = "Fast Out-Swing";
                    chooseFastBowler();
                    break;
                  case 1:
                  case 6:
                      bowlerType = "Fast In-Swing";
                      chooseFastInBowler();
                      paceStep = 0;
                      startOffset = 0;
                    break;
                  case 2:
                  case 7:
                      bowlerType = "Medium Pace Out-Swing";
                      chooseMediumBowler();
                      paceStep = 1;
                      startOffset = 0;
                    break;
                  case 3:
                  case 8:
                      bowlerType = "Leg Spin";
                      chooseSpinBowler();
                    break;
                  case 4:
                  case 9:
                      bowlerType = "Off Spin";
                      chooseOffSpinBowler();
                    break;
                }
              break;
            // Twenty overs: pace at both ends of the innings and spin through the middle overs.
            case 20:
                switch (overNumber)
                {
                  case 0:
                  case 2:
                  case 17:
                  case 19:
                    paceStep = 0;
                    startOffset = -5;
                    bowlerType = "Fast Out-Swing";
                    chooseFastBowler();
                    break;
                  case 1:
                  case 3:
                  case 16:
                  case 18:
                    paceStep = 0;
                    startOffset = 0;
                    bowlerType = "Fast In-Swing";
                    chooseFastInBowler();
                    break;
                  case 4:
                  case 6:
                  case 13:
                  case 15:
                    bowlerType = "Medium Pace Out-Swing";
                    chooseMediumBowler();
                    paceStep = 1;
                    startOffset = 0;
                    break;
                  case 5:
                  case 8:
                  case 10:
                  case 12:
                    bowlerType = "Leg Spin";
                    chooseSpinBowler();
                    break;
                  case 7:
                  case 9:
                  case 11:
                  case 14:
                    bowlerType = "Off Spin";
                    chooseOffSpinBowler();
                    break;
                }
              break;
        }
    	
        // During the run-up the stumps are drawn and randomShotIndex is rolled on every frame, so
        // the value used after a hit comes from the last run-up frame. Math.abs of nextInt() % 3
        // gives 0, 1 or 2, because the remainder of a negative draw is negative.
        if (ballFrame < 24)
        {
            drawWicketAnim(g);
            randomShotIndex = Math.abs(GMIDlet.menuCanvas.random.nextInt() % 3);
        }
        else if (ballFrame == 24)
        {
            // deliveryKind is drawn once per ball: Math.abs of nextInt() % 12 gives 0 to 11.
            // variantChosen is cleared only by the end-of-ball reset and by resetMatch.
            if (variantChosen == 0)
            {
                deliveryKind = Math.abs(GMIDlet.menuCanvas.random.nextInt() % 12);
                variantChosen = 1;
            }
            // The tables are allocated again on every frame, so the after-hit code below must
            // rewrite entries 12 to 23 on each frame too. Kinds come in pairs that share a path:
            // 0/9, 1/10, 2/11, 3/8, 4/7 and 5/6. The members of a pair still differ in the strokes
            // keyPressed can pick for them.
            switch (deliveryKind)
            {
                case 0:
                case 9:
                    // A straight line down the middle. Entries from 14 are negative, so after
                    // entry 13 the ball is placed at negative coordinates, above and left of the
                    // drawing origin.
                    ballPathX = new int[] { 197, 196, 195, 194, 193, 192, 191, 190, 189, 188, 187, 186, 182, 179, -156, -160, -160, -160, -160, -160, -160, -160, -160, -160 };
                    ballPathY = new int[] { 154, 167, 178, 187, 197, 206, 215, 224, 234, 244, 253, 262, 272, 281, -243, -240, -240, -240, -250, -160, -160, -160, -160, -160 };
                    ballShadowY = new int[] { -183, 189, 198, 205, 213, 220, 227, 234, 242, 250, 257, 264, 278, 291, -273, -280, -280, -280, -250, -160, -160, -160, -160, -160 };
                    break;
                case 1:
                case 10:
                    // In overs 5, 8, 10 and 12 a variant is used whose later entries keep a
                    // straighter x. Other overs use tables whose later entries drift further.
                    if ((overNumber == 5) || (overNumber == 8) || (overNumber == 10) || (overNumber == 12))
                    {
                        ballPathX = new int[] { 197, 197, 197, 198, 198, 198, 199, 199, 199, 199, 200, 200, 200, 200, 201, 201, 201, 202, -111, -160, -160, -160, -160, -160 };
                        ballPathY = new int[] { 154, 165, 177, 187, 197, 206, 215, 224, 234, 243, 253, 263, 269, 276, 280, 289, 300, 305, -111, -160, -160, -160, -160, -160 };
                        ballShadowY = new int[] { 133, 187, 197, 205, 213, 220, 227, 234, 242, 249, 257, 265, 275, 286, 294, 305, 326, 327, -111, -160, -160, -160, -160, -160 };
                    }
                    else
                    {
                        ballPathX = new int[] { 197, 197, 197, 198, 198, 198, 199, 199, 199, 199, 200, 200, 202, 202, 204, 206, 208, 210, -111, -160, -160, -160, -160, -160 };
                        ballPathY = new int[] { 154, 165, 177, 187, 197, 206, 215, 224, 234, 243, 253, 263, 269, 276, 280, 289, 300, 305, -111, -160, -160, -160, -160, -160 };
                        ballShadowY = new int[] { 133, 187, 197, 205, 213, 220, 227, 234, 242, 249, 257, 265, 275, 286, 294, 305, 326, 327, -111, -160, -160, -160, -160, -160 };
                    }
                    break;
                case 2:
                case 11:
                    if ((overNumber == 5) || (overNumber == 8) || (overNumber == 10) || (overNumber == 12))
                    {
                        ballPathX = new int[] { 197, 198, 199, 200, 201, 202, 203, 203, 204, 204, 204, 205, 204, 203, 202, 201, 201, 201, -111, -160, -160, -160, -160, -160 };
                        ballPathY = new int[] { 154, 163, 173, 183, 194, 204, 214, 224, 235, 245, 256, 266, 272, 278, 285, 290, 298, 307, -111, -160, -160, -160, -160, -160 };
                        ballShadowY = new int[] { 136, 185, 193, 201, 210, 218, 226, 234, 243, 251, 260, 268, 280, 292, 303, 312, 322, 326, -111, -160, -160, -160, -160, -160 };
                    }
                    else
                    {
                        ballPathX = new int[] { 197, 198, 199, 200, 201, 202, 203, 203, 204, 204, 204, 205, 206, 208, 210, 212, 214, 216, -111, -160, -160, -160, -160, -160 };
                        ballPathY = new int[] { 154, 163, 173, 183, 194, 204, 214, 224, 235, 245, 256, 266, 272, 278, 285, 290, 298, 307, -111, -160, -160, -160, -160, -160 };
                        ballShadowY = new int[] { 136, 185, 193, 201, 210, 218, 226, 234, 243, 251, 260, 268, 280, 292, 303, 312, 322, 326, -111, -160, -160, -160, -160, -160 };
                    }
                    break;
                case 3:
                case 8:
                    // Angles the other way, to the left. As with kinds 0 and 9, the entries turn
                    // negative early, from entry 13.
                    ballPathX = new int[] { 197, 195, 192, 190, 188, 195, 182, 180, 177, 175, 174, 173, 172, -156, -160, -111, -111, -111, -111, -160, -160, -160, -160, -160 };
                    ballPathY = new int[] { 154, 162, 172, 182, 192, 203, 213, 223, 234, 245, 255, 265, 274, -253, -270, -111, -111, -111, -111, -160, -160, -160, -160, -160 };
                    ballShadowY = new int[] { 136, 184, 192, 200, 208, 217, 225, 233, 242, 251, 259, 267, 276, -253, -270, -111, -111, -111, -111, -160, -160, -160, -160, -160 };
                    break;
                case 4:
                case 7:
                    if ((overNumber == 5) || (overNumber == 8) || (overNumber == 10) || (overNumber == 12))
                    {
                        ballPathX = new int[] { 197, 196, 194, 191, 190, 188, 186, 183, 180, 178, 175, 170, 164, 163, 160, 161, 162, 162, -111, -160, -160, -160, -160, -160 };
                        ballPathY = new int[] { 154, 162, 172, 181, 191, 202, 211, 211, 232, 242, 252, 262, 273, 282, 290, 300, 306, 313, -111, -160, -160, -160, -160, -160 };
                        ballShadowY = new int[] { 136, 184, 192, 199, 207, 216, 223, 221, 240, 248, 266, 264, 277, 292, 202, 316, 324, 326, -111, -160, -160, -160, -160, -160 };
                    }
                    else
                    {
                        ballPathX = new int[] { 197, 196, 194, 191, 190, 188, 186, 183, 180, 178, 175, 170, 158, 155, 153, 150, 148, 145, -111, -160, -160, -160, -160, -160 };
                        ballPathY = new int[] { 154, 162, 172, 181, 191, 202, 211, 211, 232, 242, 252, 262, 273, 282, 290, 300, 306, 313, -111, -160, -160, -160, -160, -160 };
                        ballShadowY = new int[] { 136, 184, 192, 199, 207, 216, 223, 221, 240, 248, 266, 264, 277, 292, 202, 316, 324, 326, -111, -160, -160, -160, -160, -160 };
                    }
                    break;
                case 5:
                case 6:
                    if ((overNumber == 5) || (overNumber == 8) || (overNumber == 10) || (overNumber == 12))
                    {
                        ballPathX = new int[] { 197, 193, 189, 186, 181, 177, 173, 169, 164, 159, 154, 148, 146, 145, 144, 145, 145, 145, -111, -160, -160, -160, -160, -160 };
                        ballPathY = new int[] { 154, 162, 172, 181, 191, 202, 211, 211, 232, 242, 252, 262, 273, 282, 190, 300, 306, 313, -111, -160, -160, -160, -160, -160 };
                        ballShadowY = new int[] { 136, 184, 192, 199, 207, 216, 223, 221, 240, 248, 266, 264, 277, 292, 202, 316, 324, 326, -111, -160, -160, -160, -160, -160 };
                    }
                    else
                    {
                        ballPathX = new int[] { 197, 193, 189, 186, 181, 177, 173, 169, 164, 163, 162, 160, 158, 148, 146, 145, 144, 143, -111, -160, -160, -160, -160, -160 };
                        ballPathY = new int[] { 154, 162, 172, 181, 191, 202, 211, 211, 232, 242, 252, 262, 273, 282, 190, 300, 306, 313, -111, -160, -160, -160, -160, -160 };
                        ballShadowY = new int[] { 136, 184, 192, 199, 207, 216, 223, 221, 240, 248, 266, 264, 277, 292, 202, 316, 324, 326, -111, -160, -160, -160, -160, -160 };
                    }
                    break;
            }

            // The approaching ball is drawn only while ballRuns is still 0. A scored hit or the -8
            // wicket marker removes it.
            if ((ballRuns <= 0) && (ballRuns != -8))
            {
                if (!specialBallFlag)
                {
                    // Each band is paceStep + 2 ticks wide and shifted by startOffset, and some
                    // entries are skipped. With paceStep 1 and startOffset 0: ballTimer 0 to 2
                    // shows entry 2, 3 to 5 entry 4, 6 to 8 entry 6, 9 to 11 entry 8, and so on up
                    // to entry 11 at 18 to 20. The dot radius grows from 6 to 10 along the way.
                    if (ballTimer < startOffset)
                    {
                        drawWhiteDot(g, ballPathX[0], ballPathY[0], 6);
                    }
                    else if (ballTimer < (startOffset + (paceStep + 2)))
                    {
                        drawGreenDot(g, ballPathX[2], ballShadowY[2], 6);
                        drawWhiteDot(g, ballPathX[2], ballPathY[2], 6);
                    }
                    else if (ballTimer < (startOffset + ((paceStep + 2) << 1)))
                    {
                        drawGreenDot(g, ballPathX[4], ballShadowY[4], 6);
                        drawWhiteDot(g, ballPathX[4], ballPathY[4], 7);
                    }
                    else if (ballTimer < (startOffset + (paceStep + 2) * 3))
                    {
                        drawGreenDot(g, ballPathX[6], ballShadowY[6], 8);
                        drawWhiteDot(g, ballPathX[6], ballPathY[6], 8);
                    }
                    else if (ballTimer < (startOffset + ((paceStep + 2) << 2)))
                    {
                        drawGreenDot(g, ballPathX[8], ballShadowY[8], 8);
                        drawWhiteDot(g, ballPathX[8], ballPathY[8], 9);
                    }
                    else if (ballTimer < (startOffset + (paceStep + 2) * 5))
                    {
                        drawGreenDot(g, ballPathX[9], ballShadowY[9], 9);
                        drawWhiteDot(g, ballPathX[9], ballPathY[9], 10);
                    }
                    else if (ballTimer < (startOffset + (paceStep + 2) * 6))
                    {
                        drawGreenDot(g, ballPathX[10], ballShadowY[10], 9);
                        drawWhiteDot(g, ballPathX[10], ballPathY[10], 10);
                    }
                    else if (ballTimer < (startOffset + (paceStep + 2) * 7))
                    {
                        drawGreenDot(g, ballPathX[11], ballShadowY[11], 10);
                        drawWhiteDot(g, ballPathX[11], ballPathY[11], 10);
                    }
                }
                else if (ballTimer < 2)
                {
                    // In the overs flagged by checkSpecialBall, each entry from 0 to 11 is shown
                    // for exactly two ticks, whatever the pace values. Entry 11 appears at
                    // ballTimer 22 and 23. assignScoreD, used in the same overs, gives its six for
                    // ballTimer 22 and 23 as well.
                    drawWhiteDot(g, ballPathX[0], ballPathY[0], 6);
                }
                else if (ballTimer < 4)
                {
                    drawGreenDot(g, ballPathX[1], ballShadowY[1], 6);
                    drawWhiteDot(g, ballPathX[1], ballPathY[1], 6);
                }
                else if (ballTimer < 6)
                {
                    drawGreenDot(g, ballPathX[2], ballShadowY[2], 6);
                    drawWhiteDot(g, ballPathX[2], ballPathY[2], 6);
                }
                else if (ballTimer < 8)
                {
                    drawGreenDot(g, ballPathX[3], ballShadowY[3], 6);
                    drawWhiteDot(g, ballPathX[3], ballPathY[3], 7);
                }
                else if (ballTimer < 10)
                {
                    drawGreenDot(g, ballPathX[4], ballShadowY[4], 7);
                    drawWhiteDot(g, ballPathX[4], ballPathY[4], 7);
                }
                else if (ballTimer < 12)
                {
                    drawGreenDot(g, ballPathX[5], ballShadowY[5], 7);
                    drawWhiteDot(g, ballPathX[5], ballPathY[5], 8);
                }
                else if (ballTimer < 14)
                {
                    drawGreenDot(g, ballPathX[6], ballShadowY[6], 8);
                    drawWhiteDot(g, ballPathX[6], ballPathY[6], 8);
                }
                else if (ballTimer < 16)
                {
                    drawGreenDot(g, ballPathX[7], ballShadowY[7], 8);
                    drawWhiteDot(g, ballPathX[7], ballPathY[7], 9);
                }
                else if (ballTimer < 18)
                {
                    drawGreenDot(g, ballPathX[8], ballShadowY[8], 9);
                    drawWhiteDot(g, ballPathX[8], ballPathY[8], 9);
                }
                else if (ballTimer < 20)
                {
                    drawGreenDot(g, ballPathX[9], ballShadowY[9], 9);
                    drawWhiteDot(g, ballPathX[9], ballPathY[9], 10);
                }
                else if (ballTimer < 22)
                {
                    drawGreenDot(g, ballPathX[10], ballShadowY[10], 10);
                    drawWhiteDot(g, ballPathX[10], ballPathY[10], 10);
                }
                else if (ballTimer < 24)
                {
                    drawGreenDot(g, ballPathX[11], ballShadowY[11], 10);
                    drawWhiteDot(g, ballPathX[11], ballPathY[11], 10);
                }
            }

            // Path of the ball after it was hit, chosen by the played shot and the runs scored
            if (swingContact && (ballRuns > 0) && strokeHit)
            {
                // The nested tests pick the direction from the stroke's Done flag. Cover drives
                // reach the outermost else, square cut and square drive the next, the hook and
                // both pulls the next, the midwicket strokes the next, and only the sweep the
                // innermost branch. Within each branch, ballRuns and randomShotIndex choose the
                // curve.
                if (!coverDriveDone && !coverDrive2Done)
                {
                    if (!squareCutDone && !squareDriveDone)
                    {
                        if (!hookDone && !midwicketPullDone && !squarePullDone)
                        {
                            if (!midwicketDone && !midwicketSixDone)
                            {
                                // Every scoring value gives the same sweep path, and all three
                                // values of randomShotIndex share it.
                                if (sweepDone && ((ballRuns == 6) || (ballRuns == 4) || (ballRuns == 2) || (ballRuns == 3) || (ballRuns == 1)))
                                {
                                    switch (randomShotIndex)
                                    {
                                        case 0:
                                        case 1:
                                        case 2:
                                            ballPathX[12] = 113;
                                            ballPathY[12] = 243;
                                            ballShadowY[12] = 253;
                                            ballPathX[13] = 94;
                                            ballPathY[13] = 255;
                                            ballShadowY[13] = 265;
                                            ballPathX[14] = 76;
                                            ballPathY[14] = 264;
                                            ballShadowY[14] = 274;
                                            ballPathX[15] = 59;
                                            ballPathY[15] = 273;
                                            ballShadowY[15] = 283;
                                            ballPathX[16] = 41;
                                            ballPathY[16] = 281;
                                            ballShadowY[16] = 291;
                                            ballPathX[17] = 19;
                                            ballPathY[17] = 190;
                                            ballShadowY[17] = -234;
                                            ballPathX[18] = -12;
                                            ballPathY[18] = -226;
                                            ballShadowY[18] = -236;
                                            ballPathX[19] = 0;
                                            ballPathY[19] = -229;
                                            ballShadowY[19] = -239;
                                            ballPathX[20] = -2;
                                            ballPathY[20] = -178;
                                            ballShadowY[20] = -88;
                                            ballPathX[21] = -49;
                                            ballPathY[21] = -139;
                                            ballShadowY[21] = -149;
                                            ballPathX[22] = -46;
                                            ballPathY[22] = -120;
                                            ballShadowY[22] = -130;
                                            ballPathX[23] = -192;
                                            ballPathY[23] = -100;
                                            break;
                                    }
                                }
                            }
                            else if (ballRuns == 6)
                            {
                                // A six off a midwicket stroke has two curves: randomShotIndex 0
                                // uses the first, and 1 and 2 share a flatter, wider one.
                                switch (randomShotIndex)
                                {
                                    case 0:
                                        ballPathX[12] = 129;
                                        ballPathY[12] = 220;
                                        ballShadowY[12] = 230;
                                        ballPathX[13] = 120;
                                        ballPathY[13] = 209;
                                        ballShadowY[13] = 219;
                                        ballPathX[14] = 109;
                                        ballPathY[14] = 199;
                                        ballShadowY[14] = 209;
                                        ballPathX[15] = 100;
                                        ballPathY[15] = 186;
                                        ballShadowY[15] = 196;
                                        ballPathX[16] = 91;
                                        ballPathY[16] = 175;
                                        ballShadowY[16] = 185;
                                        ballPathX[17] = 79;
                                        ballPathY[17] = 161;
                                        ballShadowY[17] = 171;
                                        ballPathX[18] = 69;
                                        ballPathY[18] = 146;
                                        ballShadowY[18] = 156;
                                        ballPathX[19] = 56;
                                        ballPathY[19] = 124;
                                        ballShadowY[19] = 134;
                                        ballPathX[20] = 47;
                                        ballPathY[20] = 100;
                                        ballShadowY[20] = 110;
                                        ballPathX[21] = 38;
                                        ballPathY[21] = 116;
                                        ballShadowY[21] = 126;
                                        ballPathX[22] = -58;
                                        ballPathY[22] = -81;
                                        ballShadowY[22] = -91;
                                        ballPathX[23] = -192;
                                        ballPathY[23] = -100;
                                        break;
                                    case 1:
                                    case 2:
                                        ballPathX[12] = 129;
                                        ballPathY[12] = 220;
                                        ballShadowY[12] = 230;
                                        ballPathX[13] = 115;
                                        ballPathY[13] = 209;
                                        ballShadowY[13] = 219;
                                        ballPathX[14] = 101;
                                        ballPathY[14] = 199;
                                        ballShadowY[14] = 209;
                                        ballPathX[15] = 87;
                                        ballPathY[15] = 186;
                                        ballShadowY[15] = 196;
                                        ballPathX[16] = 72;
                                        ballPathY[16] = 173;
                                        ballShadowY[16] = 183;
                                        ballPathX[17] = 56;
                                        ballPathY[17] = 158;
                                        ballShadowY[17] = 168;
                                        ballPathX[18] = 37;
                                        ballPathY[18] = 135;
                                        ballShadowY[18] = 145;
                                        ballPathX[19] = 25;
                                        ballPathY[19] = 121;
                                        ballShadowY[19] = 131;
                                        ballPathX[20] = 11;
                                        ballPathY[20] = 101;
                                        ballShadowY[20] = 111;
                                        ballPathX[21] = 6;
                                        ballPathY[21] = 119;
                                        ballShadowY[21] = 129;
                                        ballPathX[22] = -22;
                                        ballPathY[22] = -93;
                                        ballShadowY[22] = -103;
                                        ballPathX[23] = -192;
                                        ballPathY[23] = -100;
                                        break;
                                }
                            }
                            else if (ballRuns == 3)
                            {
                                // A three off a midwicket stroke has a single path. Its entries
                                // turn negative from entry 18, so the last dots are placed off
                                // screen.
                                switch (randomShotIndex)
                                {
                                    case 0:
                                    case 1:
                                    case 2:
                                        ballPathX[12] = 126;
                                        ballPathY[12] = 218;
                                        ballShadowY[12] = 228;
                                        ballPathX[13] = 117;
                                        ballPathY[13] = 211;
                                        ballShadowY[13] = 221;
                                        ballPathX[14] = 107;
                                        ballPathY[14] = 202;
                                        ballShadowY[14] = 212;
                                        ballPathX[15] = 98;
                                        ballPathY[15] = 193;
                                        ballShadowY[15] = 203;
                                        ballPathX[16] = 89;
                                        ballPathY[16] = 184;
                                        ballShadowY[16] = 194;
                                        ballPathX[17] = 82;
                                        ballPathY[17] = 177;
                                        ballShadowY[17] = 187;
                                        ballPathX[18] = -30;
                                        ballPathY[18] = -179;
                                        ballShadowY[18] = -189;
                                        ballPathX[19] = -16;
                                        ballPathY[19] = -176;
                                        ballShadowY[19] = -186;
                                        ballPathX[20] = -5;
                                        ballPathY[20] = -175;
                                        ballShadowY[20] = -185;
                                        ballPathX[21] = -23;
                                        ballPathY[21] = -80;
                                        ballShadowY[21] = -90;
                                        ballPathX[22] = -22;
                                        ballPathY[22] = -93;
                                        ballShadowY[22] = -103;
                                        ballPathX[23] = -192;
                                        ballPathY[23] = -100;
                                        break;
                                }
                            }
                            else if (ballRuns == 4)
                            {
                                // A four off a midwicket stroke has three variants. Variant 0 ends
                                // in a catch by fielder A, variant 1 is fielded by fielder A, and
                                // variant 2 runs uninterrupted.
                                switch (randomShotIndex)
                                {
                                    case 0:
                                        ballPathX[12] = 128;
                                        ballPathY[12] = 223;
                                        ballShadowY[12] = 233;
                                        ballPathX[13] = 116;
                                        ballPathY[13] = 214;
                                        ballShadowY[13] = 224;
                                        ballPathX[14] = 103;
                                        ballPathY[14] = 207;
                                        ballShadowY[14] = 217;
                                        ballPathX[15] = 92;
                                        ballPathY[15] = 198;
                                        ballShadowY[15] = 208;
                                        ballPathX[16] = 80;
                                        ballPathY[16] = 189;
                                        ballShadowY[16] = 199;
                                        ballPathX[17] = 70;
                                        ballPathY[17] = 181;
                                        ballShadowY[17] = 191;
                                        ballPathX[18] = 59;
                                        ballPathY[18] = 173;
                                        ballShadowY[18] = 183;
                                        ballPathX[19] = 49;
                                        ballPathY[19] = 165;
                                        ballShadowY[19] = 175;
                                        ballPathX[20] = 39;
                                        ballPathY[20] = 158;
                                        ballShadowY[20] = 168;
                                        ballPathX[21] = -23;
                                        ballPathY[21] = -80;
                                        ballShadowY[21] = -90;
                                        ballPathX[22] = -22;
                                        ballPathY[22] = -93;
                                        ballShadowY[22] = -103;
                                        ballPathX[23] = -192;
                                        ballPathY[23] = -100;

                                        // The catch fires on one exact ballTimer value: 38 in
                                        // special overs, 30 otherwise. After a hit, ballTimer
                                        // rises by one per frame, so it equals the value on at
                                        // most one frame. paint then shows the catch, counts the
                                        // wicket and writes -8 over ballRuns, and the four is not
                                        // added.
                                        if (specialBallFlag)
                                        {
                                            if (ballTimer == 38)
                                            {
                                                catchByFielderA = true;
                                                wicketFlag = true;
                                            }
                                        }
                                        else if (ballTimer == 30)
                                        {
                                            catchByFielderA = true;
                                            wicketFlag = true;
                                        }
                                        break;
                                    case 1:
                                        ballPathX[12] = 125;
                                        ballPathY[12] = 222;
                                        ballShadowY[12] = 232;
                                        ballPathX[13] = 116;
                                        ballPathY[13] = 214;
                                        ballShadowY[13] = 224;
                                        ballPathX[14] = 107;
                                        ballPathY[14] = 204;
                                        ballShadowY[14] = 214;
                                        ballPathX[15] = 96;
                                        ballPathY[15] = 195;
                                        ballShadowY[15] = 205;
                                        ballPathX[16] = 84;
                                        ballPathY[16] = 186;
                                        ballShadowY[16] = 196;
                                        ballPathX[17] = 74;
                                        ballPathY[17] = 177;
                                        ballShadowY[17] = 187;
                                        ballPathX[18] = 65;
                                        ballPathY[18] = 167;
                                        ballShadowY[18] = 177;
                                        ballPathX[19] = 50;
                                        ballPathY[19] = 151;
                                        ballShadowY[19] = 161;
                                        ballPathX[20] = 45;
                                        ballPathY[20] = 145;
                                        ballShadowY[20] = 155;
                                        ballPathX[21] = -49;
                                        ballPathY[21] = -139;
                                        ballShadowY[21] = -149;
                                        ballPathX[22] = -46;
                                        ballPathY[22] = -120;
                                        ballShadowY[22] = -130;
                                        ballPathX[23] = -192;
                                        ballPathY[23] = -100;

                                        // Fielding only changes fielder A's sprite to the fielding
                                        // animation. No wicket is set, so the four still counts.
                                        if (specialBallFlag)
                                        {
                                            if (ballTimer == 30)
                                            {
                                                fieldedByFielderA = true;
                                            }
                                        }
                                        else if (ballTimer == 20)
                                        {
                                            fieldedByFielderA = true;
                                        }
                                        break;
                                    case 2:
                                        ballPathX[12] = 126;
                                        ballPathY[12] = 221;
                                        ballShadowY[12] = 231;
                                        ballPathX[13] = 118;
                                        ballPathY[13] = 212;
                                        ballShadowY[13] = 222;
                                        ballPathX[14] = 111;
                                        ballPathY[14] = 201;
                                        ballShadowY[14] = 211;
                                        ballPathX[15] = 104;
                                        ballPathY[15] = 191;
                                        ballShadowY[15] = 201;
                                        ballPathX[16] = 98;
                                        ballPathY[16] = 181;
                                        ballShadowY[16] = 191;
                                        ballPathX[17] = 90;
                                        ballPathY[17] = 173;
                                        ballShadowY[17] = 183;
                                        ballPathX[18] = 84;
                                        ballPathY[18] = 162;
                                        ballShadowY[18] = 172;
                                        ballPathX[19] = 79;
                                        ballPathY[19] = 153;
                                        ballShadowY[19] = 163;
                                        ballPathX[20] = 73;
                                        ballPathY[20] = 143;
                                        ballShadowY[20] = 153;
                                        ballPathX[21] = -49;
                                        ballPathY[21] = -139;
                                        ballShadowY[21] = -149;
                                        ballPathX[22] = -46;
                                        ballPathY[22] = -120;
                                        ballShadowY[22] = -130;
                                        ballPathX[23] = -192;
                                        ballPathY[23] = -100;
                                        break;
                                }
                            }
                            else if (ballRuns == 1)
                            {
                                // Singles off a midwicket stroke share one short path. Its dots
                                // are placed at negative coordinates from entry 17.
                                switch (randomShotIndex)
                                {
                                    case 0:
                                    case 1:
                                    case 2:
                                        ballPathX[12] = 131;
                                        ballPathY[12] = 212;
                                        ballShadowY[12] = 222;
                                        ballPathX[13] = 123;
                                        ballPathY[13] = 206;
                                        ballShadowY[13] = 216;
                                        ballPathX[14] = 114;
                                        ballPathY[14] = 201;
                                        ballShadowY[14] = 211;
                                        ballPathX[15] = 104;
                                        ballPathY[15] = 199;
                                        ballShadowY[15] = 209;
                                        ballPathX[16] = 94;
                                        ballPathY[16] = 198;
                                        ballShadowY[16] = 208;
                                        ballPathX[17] = -53;
                                        ballPathY[17] = -179;
                                        ballShadowY[17] = -189;
                                        ballPathX[18] = -44;
                                        ballPathY[18] = -175;
                                        ballShadowY[18] = -185;
                                        ballPathX[19] = -34;
                                        ballPathY[19] = -172;
                                        ballShadowY[19] = -82;
                                        ballPathX[20] = -3;
                                        ballPathY[20] = -152;
                                        ballShadowY[20] = -162;
                                        ballPathX[21] = -49;
                                        ballPathY[21] = -139;
                                        ballShadowY[21] = -149;
                                        ballPathX[22] = -46;
                                        ballPathY[22] = -120;
                                        ballShadowY[22] = -130;
                                        ballPathX[23] = -192;
                                        ballPathY[23] = -100;
                                        break;
                                }
                            }
                            else if (ballRuns == 2)
                            {
                                // Twos have two paths: randomShotIndex 0 and the pair 1 and 2.
                                switch (randomShotIndex)
                                {
                                    case 0:
                                        ballPathX[12] = 136;
                                        ballPathY[12] = 206;
                                        ballShadowY[12] = 216;
                                        ballPathX[13] = 129;
                                        ballPathY[13] = 197;
                                        ballShadowY[13] = 207;
                                        ballPathX[14] = 122;
                                        ballPathY[14] = 188;
                                        ballShadowY[14] = 198;
                                        ballPathX[15] = 115;
                                        ballPathY[15] = 180;
                                        ballShadowY[15] = 190;
                                        ballPathX[16] = 109;
                                        ballPathY[16] = 173;
                                        ballShadowY[16] = 183;
                                        ballPathX[17] = -32;
                                        ballPathY[17] = -186;
                                        ballShadowY[17] = -196;
                                        ballPathX[18] = -22;
                                        ballPathY[18] = -183;
                                        ballShadowY[18] = -193;
                                        ballPathX[19] = -12;
                                        ballPathY[19] = -181;
                                        ballShadowY[19] = -191;
                                        ballPathX[20] = -2;
                                        ballPathY[20] = -178;
                                        ballShadowY[20] = -188;
                                        ballPathX[21] = -49;
                                        ballPathY[21] = -139;
                                        ballShadowY[21] = -149;
                                        ballPathX[22] = -46;
                                        ballPathY[22] = -120;
                                        ballShadowY[22] = -130;
                                        ballPathX[23] = -192;
                                        ballPathY[23] = -100;
                                        break;
                                    case 1:
                                    case 2:
                                        ballPathX[12] = 136;
                                        ballPathY[12] = 204;
                                        ballShadowY[12] = 214;
                                        ballPathX[13] = 123;
                                        ballPathY[13] = 200;
                                        ballShadowY[13] = 210;
                                        ballPathX[14] = 109;
                                        ballPathY[14] = 196;
                                        ballShadowY[14] = 206;
                                        ballPathX[15] = 95;
                                        ballPathY[15] = 194;
                                        ballShadowY[15] = 204;
                                        ballPathX[16] = 81;
                                        ballPathY[16] = 191;
                                        ballShadowY[16] = 201;
                                        ballPathX[17] = 69;
                                        ballPathY[17] = 189;
                                        ballShadowY[17] = 199;
                                        ballPathX[18] = 59;
                                        ballPathY[18] = 188;
                                        ballShadowY[18] = 198;
                                        ballPathX[19] = -42;
                                        ballPathY[19] = -157;
                                        ballShadowY[19] = -167;
                                        ballPathX[20] = -2;
                                        ballPathY[20] = -178;
                                        ballShadowY[20] = -88;
                                        ballPathX[21] = -49;
                                        ballPathY[21] = -139;
                                        ballShadowY[21] = -149;
                                        ballPathX[22] = -46;
                                        ballPathY[22] = -120;
                                        ballShadowY[22] = -130;
                                        ballPathX[23] = -192;
                                        ballPathY[23] = -100;
                                        break;
                                }
                            }
                        }
                        else if (ballRuns == 6)
                        {
                            // Hook and pulls: a six travels left along a shallow curve to x 7 by
                            // entry 21.
                            switch (randomShotIndex)
                            {
                                case 0:
                                case 1:
                                case 2:
                                    ballPathX[12] = 125;
                                    ballPathY[12] = 228;
                                    ballShadowY[12] = 238;
                                    ballPathX[13] = 112;
                                    ballPathY[13] = 224;
                                    ballShadowY[13] = 234;
                                    ballPathX[14] = 99;
                                    ballPathY[14] = 220;
                                    ballShadowY[14] = 230;
                                    ballPathX[15] = 85;
                                    ballPathY[15] = 218;
                                    ballShadowY[15] = 228;
                                    ballPathX[16] = 73;
                                    ballPathY[16] = 215;
                                    ballShadowY[16] = 225;
                                    ballPathX[17] = 60;
                                    ballPathY[17] = 212;
                                    ballShadowY[17] = 222;
                                    ballPathX[18] = 46;
                                    ballPathY[18] = 210;
                                    ballShadowY[18] = 220;
                                    ballPathX[19] = 35;
                                    ballPathY[19] = 207;
                                    ballShadowY[19] = 217;
                                    ballPathX[20] = 22;
                                    ballPathY[20] = 204;
                                    ballShadowY[20] = 214;
                                    ballPathX[21] = 7;
                                    ballPathY[21] = 198;
                                    ballShadowY[21] = 208;
                                    ballPathX[22] = -229;
                                    ballPathY[22] = -127;
                                    ballShadowY[22] = -137;
                                    ballPathX[23] = -192;
                                    ballPathY[23] = -100;
                                    break;
                            }
                        }
                        else if ((ballRuns != 4) && (ballRuns != 3))
                        {
                            // Singles and twos off the hook and pulls have their own paths. Fours
                            // and threes fall through to the final else below.
                            if (ballRuns == 1)
                            {
                                switch (randomShotIndex)
                                {
                                    case 0:
                                    case 1:
                                    case 2:
                                        ballPathX[12] = 133;
                                        ballPathY[12] = 216;
                                        ballShadowY[12] = 226;
                                        ballPathX[13] = 123;
                                        ballPathY[13] = 216;
                                        ballShadowY[13] = 226;
                                        ballPathX[14] = 114;
                                        ballPathY[14] = 216;
                                        ballShadowY[14] = 226;
                                        ballPathX[15] = 103;
                                        ballPathY[15] = 216;
                                        ballShadowY[15] = 226;
                                        ballPathX[16] = 90;
                                        ballPathY[16] = 216;
                                        ballShadowY[16] = 226;
                                        ballPathX[17] = -56;
                                        ballPathY[17] = -228;
                                        ballShadowY[17] = -238;
                                        ballPathX[18] = -41;
                                        ballPathY[18] = -230;
                                        ballShadowY[18] = -240;
                                        ballPathX[19] = -2;
                                        ballPathY[19] = -201;
                                        ballShadowY[19] = -211;
                                        ballPathX[20] = 0;
                                        ballPathY[20] = -172;
                                        ballShadowY[20] = -182;
                                        ballPathX[21] = -3;
                                        ballPathY[21] = -81;
                                        ballShadowY[21] = -191;
                                        ballPathX[22] = -229;
                                        ballPathY[22] = -127;
                                        ballShadowY[22] = -137;
                                        ballPathX[23] = -192;
                                        ballPathY[23] = -100;
                                        break;
                                }
                            }
                            else if (ballRuns == 2)
                            {
                                switch (randomShotIndex)
                                {
                                    case 0:
                                    case 1:
                                    case 2:
                                        ballPathX[12] = 133;
                                        ballPathY[12] = 220;
                                        ballShadowY[12] = 230;
                                        ballPathX[13] = 117;
                                        ballPathY[13] = 222;
                                        ballShadowY[13] = 232;
                                        ballPathX[14] = 101;
                                        ballPathY[14] = 223;
                                        ballShadowY[14] = 233;
                                        ballPathX[15] = 86;
                                        ballPathY[15] = 225;
                                        ballShadowY[15] = 235;
                                        ballPathX[16] = 72;
                                        ballPathY[16] = 227;
                                        ballShadowY[16] = 237;
                                        ballPathX[17] = 56;
                                        ballPathY[17] = 228;
                                        ballShadowY[17] = 238;
                                        ballPathX[18] = 41;
                                        ballPathY[18] = 230;
                                        ballShadowY[18] = 240;
                                        ballPathX[19] = -2;
                                        ballPathY[19] = -201;
                                        ballShadowY[19] = -211;
                                        ballPathX[20] = 0;
                                        ballPathY[20] = -172;
                                        ballShadowY[20] = -182;
                                        ballPathX[21] = -3;
                                        ballPathY[21] = -81;
                                        ballShadowY[21] = -191;
                                        ballPathX[22] = -229;
                                        ballPathY[22] = -127;
                                        ballShadowY[22] = -137;
                                        ballPathX[23] = -192;
                                        ballPathY[23] = -100;
                                        break;
                                }
                            }
                        }
                        else
                        {
                            // Fours and threes off the hook and pulls reuse the same curve as the
                            // six.
                            switch (randomShotIndex)
                            {
                                case 0:
                                case 1:
                                case 2:
                                    ballPathX[12] = 125;
                                    ballPathY[12] = 228;
                                    ballShadowY[12] = 238;
                                    ballPathX[13] = 112;
                                    ballPathY[13] = 224;
                                    ballShadowY[13] = 234;
                                    ballPathX[14] = 99;
                                    ballPathY[14] = 220;
                                    ballShadowY[14] = 230;
                                    ballPathX[15] = 85;
                                    ballPathY[15] = 218;
                                    ballShadowY[15] = 228;
                                    ballPathX[16] = 73;
                                    ballPathY[16] = 215;
                                    ballShadowY[16] = 225;
                                    ballPathX[17] = 60;
                                    ballPathY[17] = 212;
                                    ballShadowY[17] = 222;
                                    ballPathX[18] = 46;
                                    ballPathY[18] = 210;
                                    ballShadowY[18] = 220;
                                    ballPathX[19] = 35;
                                    ballPathY[19] = 207;
                                    ballShadowY[19] = 217;
                                    ballPathX[20] = 22;
                                    ballPathY[20] = 204;
                                    ballShadowY[20] = 214;
                                    ballPathX[21] = 7;
                                    ballPathY[21] = 198;
                                    ballShadowY[21] = 208;
                                    ballPathX[22] = -229;
                                    ballPathY[22] = -127;
                                    ballShadowY[22] = -137;
                                    ballPathX[23] = -192;
                                    ballPathY[23] = -100;
                                    break;
                            }
                        }
                    }
                    else if (ballRuns == 6)
                    {
                        // Square cut and square drive send the ball to the right. A six rises from
                        // x 227 to 352 by entry 21.
                        switch (randomShotIndex)
                        {
                            case 0:
                            case 1:
                            case 2:
                                ballPathX[12] = 227;
                                ballPathY[12] = 238;
                                ballShadowY[12] = 248;
                                ballPathX[13] = 240;
                                ballPathY[13] = 231;
                                ballShadowY[13] = 241;
                                ballPathX[14] = 255;
                                ballPathY[14] = 220;
                                ballShadowY[14] = 230;
                                ballPathX[15] = 268;
                                ballPathY[15] = 211;
                                ballShadowY[15] = 221;
                                ballPathX[16] = 282;
                                ballPathY[16] = 205;
                                ballShadowY[16] = 215;
                                ballPathX[17] = 296;
                                ballPathY[17] = 197;
                                ballShadowY[17] = 207;
                                ballPathX[18] = 311;
                                ballPathY[18] = 189;
                                ballShadowY[18] = 199;
                                ballPathX[19] = 326;
                                ballPathY[19] = 183;
                                ballShadowY[19] = 193;
                                ballPathX[20] = 339;
                                ballPathY[20] = 176;
                                ballShadowY[20] = 186;
                                ballPathX[21] = 352;
                                ballPathY[21] = 168;
                                ballShadowY[21] = 178;
                                ballPathX[22] = -229;
                                ballPathY[22] = -127;
                                ballShadowY[22] = -137;
                                ballPathX[23] = -192;
                                ballPathY[23] = -100;
                                break;
                        }
                    }
                    else if (ballRuns == 3)
                    {
                        switch (randomShotIndex)
                        {
                            case 0:
                            case 1:
                            case 2:
                                ballPathX[12] = 227;
                                ballPathY[12] = 238;
                                ballShadowY[12] = 248;
                                ballPathX[13] = 241;
                                ballPathY[13] = 231;
                                ballShadowY[13] = 241;
                                ballPathX[14] = 255;
                                ballPathY[14] = 224;
                                ballShadowY[14] = 234;
                                ballPathX[15] = 269;
                                ballPathY[15] = 220;
                                ballShadowY[15] = 230;
                                ballPathX[16] = 282;
                                ballPathY[16] = 214;
                                ballShadowY[16] = 224;
                                ballPathX[17] = 296;
                                ballPathY[17] = 209;
                                ballShadowY[17] = 219;
                                ballPathX[18] = 308;
                                ballPathY[18] = 204;
                                ballShadowY[18] = 214;
                                ballPathX[19] = 321;
                                ballPathY[19] = 198;
                                ballShadowY[19] = 208;
                                ballPathX[20] = 332;
                                ballPathY[20] = 194;
                                ballShadowY[20] = 204;
                                ballPathX[21] = 345;
                                ballPathY[21] = 190;
                                ballShadowY[21] = 200;
                                ballPathX[22] = -229;
                                ballPathY[22] = -127;
                                ballShadowY[22] = -137;
                                ballPathX[23] = -192;
                                ballPathY[23] = -100;
                                break;
                        }
                    }
                    else if (ballRuns == 4)
                    {
                        // A four off a square stroke has two curves: randomShotIndex 0 and the
                        // pair 1 and 2.
                        switch (randomShotIndex)
                        {
                            case 0:
                                ballPathX[12] = 227;
                                ballPathY[12] = 238;
                                ballShadowY[12] = 248;
                                ballPathX[13] = 241;
                                ballPathY[13] = 231;
                                ballShadowY[13] = 241;
                                ballPathX[14] = 255;
                                ballPathY[14] = 224;
                                ballShadowY[14] = 234;
                                ballPathX[15] = 269;
                                ballPathY[15] = 220;
                                ballShadowY[15] = 230;
                                ballPathX[16] = 282;
                                ballPathY[16] = 214;
                                ballShadowY[16] = 224;
                                ballPathX[17] = 296;
                                ballPathY[17] = 209;
                                ballShadowY[17] = 219;
                                ballPathX[18] = 308;
                                ballPathY[18] = 204;
                                ballShadowY[18] = 214;
                                ballPathX[19] = 321;
                                ballPathY[19] = 198;
                                ballShadowY[19] = 208;
                                ballPathX[20] = 332;
                                ballPathY[20] = 194;
                                ballShadowY[20] = 204;
                                ballPathX[21] = 345;
                                ballPathY[21] = 190;
                                ballShadowY[21] = 200;
                                ballPathX[22] = -229;
                                ballPathY[22] = -127;
                                ballShadowY[22] = -137;
                                ballPathX[23] = -192;
                                ballPathY[23] = -100;
                                break;
                            case 1:
                            case 2:
                                ballPathX[12] = 227;
                                ballPathY[12] = 238;
                                ballShadowY[12] = 248;
                                ballPathX[13] = 241;
                                ballPathY[13] = 234;
                                ballShadowY[13] = 244;
                                ballPathX[14] = 255;
                                ballPathY[14] = 229;
                                ballShadowY[14] = 239;
                                ballPathX[15] = 269;
                                ballPathY[15] = 224;
                                ballShadowY[15] = 234;
                                ballPathX[16] = 283;
                                ballPathY[16] = 221;
                                ballShadowY[16] = 231;
                                ballPathX[17] = 296;
                                ballPathY[17] = 216;
                                ballShadowY[17] = 226;
                                ballPathX[18] = 309;
                                ballPathY[18] = 212;
                                ballShadowY[18] = 222;
                                ballPathX[19] = 322;
                                ballPathY[19] = 208;
                                ballShadowY[19] = 218;
                                ballPathX[20] = 335;
                                ballPathY[20] = 204;
                                ballShadowY[20] = 214;
                                ballPathX[21] = 348;
                                ballPathY[21] = 201;
                                ballShadowY[21] = 211;
                                ballPathX[22] = -229;
                                ballPathY[22] = -127;
                                ballShadowY[22] = -137;
                                ballPathX[23] = -192;
                                ballPathY[23] = -100;
                                break;
                        }
                    }
                    else if ((ballRuns == 2) || (ballRuns == 1))
                    {
                        // Ones and twos off a square stroke share a path. Its entries from 19 are
                        // negative, so the ball is drawn at negative coordinates from there.
                        switch (randomShotIndex)
                        {
                            case 0:
                            case 1:
                            case 2:
                                ballPathX[12] = 227;
                                ballPathY[12] = 238;
                                ballShadowY[12] = 248;
                                ballPathX[13] = 241;
                                ballPathY[13] = 234;
                                ballShadowY[13] = 244;
                                ballPathX[14] = 255;
                                ballPathY[14] = 229;
                                ballShadowY[14] = 239;
                                ballPathX[15] = 269;
                                ballPathY[15] = 224;
                                ballShadowY[15] = 234;
                                ballPathX[16] = 283;
                                ballPathY[16] = 221;
                                ballShadowY[16] = 231;
                                ballPathX[17] = 297;
                                ballPathY[17] = 218;
                                ballShadowY[17] = 228;
                                ballPathX[18] = 310;
                                ballPathY[18] = 215;
                                ballShadowY[18] = 225;
                                ballPathX[19] = -322;
                                ballPathY[19] = -208;
                                ballShadowY[19] = -218;
                                ballPathX[20] = -335;
                                ballPathY[20] = -204;
                                ballShadowY[20] = -214;
                                ballPathX[21] = -348;
                                ballPathY[21] = -201;
                                ballShadowY[21] = -211;
                                ballPathX[22] = -229;
                                ballPathY[22] = -127;
                                ballShadowY[22] = -137;
                                ballPathX[23] = -192;
                                ballPathY[23] = -100;
                                break;
                        }
                    }
                }
                else if (ballRuns == 6)
                {
                    // Cover drives. A six has two steep curves rising toward the top right:
                    // randomShotIndex 0 and the pair 1 and 2.
                    switch (randomShotIndex)
                    {
                        case 0:
                            ballPathX[12] = 220;
                            ballPathY[12] = 241;
                            ballShadowY[12] = 251;
                            ballPathX[13] = 229;
                            ballPathY[13] = 228;
                            ballShadowY[13] = 238;
                            ballPathX[14] = 238;
                            ballPathY[14] = 215;
                            ballShadowY[14] = 225;
                            ballPathX[15] = 247;
                            ballPathY[15] = 201;
                            ballShadowY[15] = 211;
                            ballPathX[16] = 256;
                            ballPathY[16] = 185;
                            ballShadowY[16] = 195;
                            ballPathX[17] = 268;
                            ballPathY[17] = 168;
                            ballShadowY[17] = 178;
                            ballPathX[18] = 280;
                            ballPathY[18] = 148;
                            ballShadowY[18] = 158;
                            ballPathX[19] = 291;
                            ballPathY[19] = 126;
                            ballShadowY[19] = 136;
                            ballPathX[20] = 301;
                            ballPathY[20] = 106;
                            ballShadowY[20] = 116;
                            ballPathX[21] = 317;
                            ballPathY[21] = 93;
                            ballShadowY[21] = 103;
                            ballPathX[22] = 324;
                            ballPathY[22] = 107;
                            ballShadowY[22] = 117;
                            ballPathX[23] = -192;
                            ballPathY[23] = -100;
                            break;
                        case 1:
                        case 2:
                            ballPathX[12] = 220;
                            ballPathY[12] = 241;
                            ballShadowY[12] = 251;
                            ballPathX[13] = 235;
                            ballPathY[13] = 227;
                            ballShadowY[13] = 237;
                            ballPathX[14] = 250;
                            ballPathY[14] = 214;
                            ballShadowY[14] = 224;
                            ballPathX[15] = 264;
                            ballPathY[15] = 200;
                            ballShadowY[15] = 210;
                            ballPathX[16] = 277;
                            ballPathY[16] = 184;
                            ballShadowY[16] = 194;
                            ballPathX[17] = 292;
                            ballPathY[17] = 167;
                            ballShadowY[17] = 177;
                            ballPathX[18] = 306;
                            ballPathY[18] = 150;
                            ballShadowY[18] = 160;
                            ballPathX[19] = 319;
                            ballPathY[19] = 129;
                            ballShadowY[19] = 139;
                            ballPathX[20] = 329;
                            ballPathY[20] = 113;
                            ballShadowY[20] = 123;
                            ballPathX[21] = 339;
                            ballPathY[21] = 101;
                            ballShadowY[21] = 111;
                            ballPathX[22] = 346;
                            ballPathY[22] = 111;
                            ballShadowY[22] = 121;
                            ballPathX[23] = -192;
                            ballPathY[23] = -100;
                            break;
                    }
                }
                else if (ballRuns == 3)
                {
                    switch (randomShotIndex)
                    {
                        case 0:
                        case 1:
                        case 2:
                            ballPathX[12] = 220;
                            ballPathY[12] = 239;
                            ballShadowY[12] = 249;
                            ballPathX[13] = 237;
                            ballPathY[13] = 231;
                            ballShadowY[13] = 241;
                            ballPathX[14] = 253;
                            ballPathY[14] = 224;
                            ballShadowY[14] = 234;
                            ballPathX[15] = 267;
                            ballPathY[15] = 217;
                            ballShadowY[15] = 227;
                            ballPathX[16] = 281;
                            ballPathY[16] = 208;
                            ballShadowY[16] = 218;
                            ballPathX[17] = 295;
                            ballPathY[17] = 200;
                            ballShadowY[17] = 210;
                            ballPathX[18] = 311;
                            ballPathY[18] = 193;
                            ballShadowY[18] = 203;
                            ballPathX[19] = 325;
                            ballPathY[19] = 187;
                            ballShadowY[19] = 197;
                            ballPathX[20] = -216;
                            ballPathY[20] = -57;
                            ballShadowY[20] = -168;
                            ballPathX[21] = -228;
                            ballPathY[21] = -153;
                            ballShadowY[21] = -163;
                            ballPathX[22] = -219;
                            ballPathY[22] = -94;
                            ballShadowY[22] = -104;
                            ballPathX[23] = -192;
                            ballPathY[23] = -100;
                            break;
                    }
                }
                else if (ballRuns == 4)
                {
                    // A four off a cover drive has three variants. Variant 0 ends in a catch by
                    // fielder B, variant 1 is fielded by fielder B, and variant 2 runs out to x
                    // 355.
                    switch (randomShotIndex)
                    {
                        case 0:
                            // Variant 0 rewrites entries 12 to 19 only, so entries 20 to 23 keep
                            // the values of the delivery table built earlier in this frame.
                            ballPathX[12] = 220;
                            ballPathY[12] = 239;
                            ballShadowY[12] = 249;
                            ballPathX[13] = 226;
                            ballPathY[13] = 225;
                            ballShadowY[13] = 235;
                            ballPathX[14] = 234;
                            ballPathY[14] = 211;
                            ballShadowY[14] = 221;
                            ballPathX[15] = 241;
                            ballPathY[15] = 197;
                            ballShadowY[15] = 207;
                            ballPathX[16] = 246;
                            ballPathY[16] = 182;
                            ballShadowY[16] = 192;
                            ballPathX[17] = 253;
                            ballPathY[17] = 169;
                            ballShadowY[17] = 179;
                            ballPathX[18] = 259;
                            ballPathY[18] = 155;
                            ballShadowY[18] = 165;
                            ballPathX[19] = 263;
                            ballPathY[19] = 144;
                            ballShadowY[19] = 154;

                            // Fielder B's catch fires at ballTimer 36 in special overs and 26
                            // otherwise. As with fielder A, paint turns it into a wicket and -8.
                            if (specialBallFlag)
                            {
                                if (ballTimer == 36)
                                {
                                    catchByFielderB = true;
                                    wicketFlag = true;
                                }
                            }
                            else if (ballTimer == 26)
                            {
                                catchByFielderB = true;
                                wicketFlag = true;
                            }
                            break;
                        case 1:
                            ballPathX[12] = 220;
                            ballPathY[12] = 239;
                            ballShadowY[12] = 249;
                            ballPathX[13] = 232;
                            ballPathY[13] = 226;
                            ballShadowY[13] = 236;
                            ballPathX[14] = 245;
                            ballPathY[14] = 213;
                            ballShadowY[14] = 223;
                            ballPathX[15] = 259;
                            ballPathY[15] = 200;
                            ballShadowY[15] = 210;
                            ballPathX[16] = 271;
                            ballPathY[16] = 188;
                            ballShadowY[16] = 198;
                            ballPathX[17] = 282;
                            ballPathY[17] = 176;
                            ballShadowY[17] = 186;
                            ballPathX[18] = 294;
                            ballPathY[18] = 166;
                            ballShadowY[18] = 176;
                            ballPathX[19] = 306;
                            ballPathY[19] = 156;
                            ballShadowY[19] = 166;
                            ballPathX[20] = 314;
                            ballPathY[20] = 146;
                            ballShadowY[20] = 156;
                            ballPathX[21] = 317;
                            ballPathY[21] = 144;
                            ballShadowY[21] = 154;
                            ballPathX[22] = -229;
                            ballPathY[22] = -127;
                            ballShadowY[22] = -137;
                            ballPathX[23] = -192;
                            ballPathY[23] = -100;

                            // Fielding by fielder B fires at ballTimer 30 in special overs and 24
                            // otherwise. It only changes the sprite; the four stands.
                            if (specialBallFlag)
                            {
                                if (ballTimer == 30)
                                {
                                    fieldedByFielderB = true;
                                }
                            }
                            else if (ballTimer == 24)
                            {
                                fieldedByFielderB = true;
                            }
                            break;
                        case 2:
                            ballPathX[12] = 222;
                            ballPathY[12] = 241;
                            ballShadowY[12] = 251;
                            ballPathX[13] = 236;
                            ballPathY[13] = 231;
                            ballShadowY[13] = 241;
                            ballPathX[14] = 252;
                            ballPathY[14] = 221;
                            ballShadowY[14] = 231;
                            ballPathX[15] = 267;
                            ballPathY[15] = 211;
                            ballShadowY[15] = 221;
                            ballPathX[16] = 282;
                            ballPathY[16] = 200;
                            ballShadowY[16] = 210;
                            ballPathX[17] = 297;
                            ballPathY[17] = 189;
                            ballShadowY[17] = 199;
                            ballPathX[18] = 312;
                            ballPathY[18] = 179;
                            ballShadowY[18] = 189;
                            ballPathX[19] = 326;
                            ballPathY[19] = 170;
                            ballShadowY[19] = 180;
                            ballPathX[20] = 337;
                            ballPathY[20] = 162;
                            ballShadowY[20] = 172;
                            ballPathX[21] = 347;
                            ballPathY[21] = 153;
                            ballShadowY[21] = 163;
                            ballPathX[22] = 355;
                            ballPathY[22] = 144;
                            ballShadowY[22] = 154;
                            ballPathX[23] = -192;
                            ballPathY[23] = -100;
                            break;
                    }
                }
                else if (ballRuns == 1)
                {
                    // Singles off a cover drive move the dot to negative coordinates from entry
                    // 17.
                    switch (randomShotIndex)
                    {
                        case 0:
                        case 1:
                        case 2:
                            ballPathX[12] = 222;
                            ballPathY[12] = 241;
                            ballShadowY[12] = 251;
                            ballPathX[13] = 235;
                            ballPathY[13] = 232;
                            ballShadowY[13] = 242;
                            ballPathX[14] = 246;
                            ballPathY[14] = 223;
                            ballShadowY[14] = 233;
                            ballPathX[15] = 257;
                            ballPathY[15] = 216;
                            ballShadowY[15] = 226;
                            ballPathX[16] = 269;
                            ballPathY[16] = 209;
                            ballShadowY[16] = 219;
                            ballPathX[17] = -157;
                            ballPathY[17] = -170;
                            ballShadowY[17] = -180;
                            ballPathX[18] = -162;
                            ballPathY[18] = -162;
                            ballShadowY[18] = -172;
                            ballPathX[19] = -168;
                            ballPathY[19] = -154;
                            ballShadowY[19] = -164;
                            ballPathX[20] = -174;
                            ballPathY[20] = -147;
                            ballShadowY[20] = -157;
                            ballPathX[21] = -232;
                            ballPathY[21] = -139;
                            ballShadowY[21] = -149;
                            ballPathX[22] = -229;
                            ballPathY[22] = -127;
                            ballShadowY[22] = -137;
                            ballPathX[23] = -192;
                            ballPathY[23] = -100;
                            break;
                    }
                }
                else if (ballRuns == 2)
                {
                    // Twos off a cover drive have three separate paths, one for each
                    // randomShotIndex value.
                    switch (randomShotIndex)
                    {
                        case 0:
                            ballPathX[12] = 222;
                            ballPathY[12] = 241;
                            ballShadowY[12] = 251;
                            ballPathX[13] = 232;
                            ballPathY[13] = 233;
                            ballShadowY[13] = 243;
                            ballPathX[14] = 242;
                            ballPathY[14] = 225;
                            ballShadowY[14] = 235;
                            ballPathX[15] = 253;
                            ballPathY[15] = 217;
                            ballShadowY[15] = 227;
                            ballPathX[16] = 264;
                            ballPathY[16] = 209;
                            ballShadowY[16] = 219;
                            ballPathX[17] = 275;
                            ballPathY[17] = 201;
                            ballShadowY[17] = 211;
                            ballPathX[18] = 286;
                            ballPathY[18] = 193;
                            ballShadowY[18] = 203;
                            ballPathX[19] = -190;
                            ballPathY[19] = -137;
                            ballShadowY[19] = -147;
                            ballPathX[20] = -174;
                            ballPathY[20] = -147;
                            ballShadowY[20] = -157;
                            ballPathX[21] = -232;
                            ballPathY[21] = -139;
                            ballShadowY[21] = -149;
                            ballPathX[22] = -229;
                            ballPathY[22] = -127;
                            ballShadowY[22] = -137;
                            ballPathX[23] = -192;
                            ballPathY[23] = -100;
                            break;
                        case 1:
                            ballPathX[12] = 221;
                            ballPathY[12] = 240;
                            ballShadowY[12] = 250;
                            ballPathX[13] = 230;
                            ballPathY[13] = 226;
                            ballShadowY[13] = 236;
                            ballPathX[14] = 238;
                            ballPathY[14] = 215;
                            ballShadowY[14] = 225;
                            ballPathX[15] = 247;
                            ballPathY[15] = 202;
                            ballShadowY[15] = 212;
                            ballPathX[16] = 256;
                            ballPathY[16] = 191;
                            ballShadowY[16] = 201;
                            ballPathX[17] = 263;
                            ballPathY[17] = 182;
                            ballShadowY[17] = 192;
                            ballPathX[18] = -211;
                            ballPathY[18] = -182;
                            ballShadowY[18] = -92;
                            ballPathX[19] = -220;
                            ballPathY[19] = -176;
                            ballShadowY[19] = -186;
                            ballPathX[20] = -229;
                            ballPathY[20] = -171;
                            ballShadowY[20] = -181;
                            ballPathX[21] = -238;
                            ballPathY[21] = -166;
                            ballShadowY[21] = -176;
                            ballPathX[22] = -229;
                            ballPathY[22] = -127;
                            ballShadowY[22] = -137;
                            ballPathX[23] = -192;
                            ballPathY[23] = -100;
                            break;
                        case 2:
                            ballPathX[12] = 221;
                            ballPathY[12] = 240;
                            ballShadowY[12] = 250;
                            ballPathX[13] = 225;
                            ballPathY[13] = 224;
                            ballShadowY[13] = 234;
                            ballPathX[14] = 232;
                            ballPathY[14] = 202;
                            ballShadowY[14] = 212;
                            ballPathX[15] = 234;
                            ballPathY[15] = 195;
                            ballShadowY[15] = 205;
                            ballPathX[16] = 239;
                            ballPathY[16] = 183;
                            ballShadowY[16] = 193;
                            ballPathX[17] = -159;
                            ballPathY[17] = -167;
                            ballShadowY[17] = -177;
                            ballPathX[18] = -166;
                            ballPathY[18] = -60;
                            ballShadowY[18] = -170;
                            ballPathX[19] = -171;
                            ballPathY[19] = -153;
                            ballShadowY[19] = -163;
                            ballPathX[20] = -176;
                            ballPathY[20] = -146;
                            ballShadowY[20] = -156;
                            ballPathX[21] = -181;
                            ballPathY[21] = -139;
                            ballShadowY[21] = -149;
                            ballPathX[22] = -229;
                            ballPathY[22] = -127;
                            ballShadowY[22] = -137;
                            ballPathX[23] = -192;
                            ballPathY[23] = -100;
                            break;
                    }
                }

                // hitPathFrame picks the dot. Frames 0 to 7 show entries 12 to 19, one frame each.
                // Frames 8 to 13 show entries 20, 21 and 22 for two frames each, with entry 22
                // drawn without a shadow. Nothing is drawn from frame 14, though hitPathFrame
                // keeps counting to 22 before the ball ends. The radius shrinks from 8 to 5 as the
                // ball travels.
                if (hitPathFrame < 1)
                {
                    drawGreenDot(g, ballPathX[12], ballShadowY[12], 8);
                    drawWhiteDot(g, ballPathX[12], ballPathY[12], 8);
                }
                else if (hitPathFrame < 2)
                {
                    drawGreenDot(g, ballPathX[13], ballShadowY[13], 8);
                    drawWhiteDot(g, ballPathX[13], ballPathY[13], 8);
                }
                else if (hitPathFrame < 3)
                {
                    drawGreenDot(g, ballPathX[14], ballShadowY[14], 8);
                    drawWhiteDot(g, ballPathX[14], ballPathY[14], 8);
                }
                else if (hitPathFrame < 4)
                {
                    drawGreenDot(g, ballPathX[15], ballShadowY[15], 7);
                    drawWhiteDot(g, ballPathX[15], ballPathY[15], 8);
                }
                else if (hitPathFrame < 5)
                {
                    drawGreenDot(g, ballPathX[16], ballShadowY[16], 7);
                    drawWhiteDot(g, ballPathX[16], ballPathY[16], 8);
                }
                else if (hitPathFrame < 6)
                {
                    drawGreenDot(g, ballPathX[17], ballShadowY[17], 7);
                    drawWhiteDot(g, ballPathX[17], ballPathY[17], 8);
                }
                else if (hitPathFrame < 7)
                {
                    drawGreenDot(g, ballPathX[18], ballShadowY[18], 5);
                    drawWhiteDot(g, ballPathX[18], ballPathY[18], 7);
                }
                else if (hitPathFrame < 8)
                {
                    drawGreenDot(g, ballPathX[19], ballShadowY[19], 5);
                    drawWhiteDot(g, ballPathX[19], ballPathY[19], 7);
                }
                else if (hitPathFrame < 10)
                {
                    drawGreenDot(g, ballPathX[20], ballShadowY[20], 4);
                    drawWhiteDot(g, ballPathX[20], ballPathY[20], 7);
                }
                else if (hitPathFrame < 12)
                {
                    drawGreenDot(g, ballPathX[21], ballShadowY[21], 4);
                    drawWhiteDot(g, ballPathX[21], ballPathY[21], 6);
                }
                else if (hitPathFrame < 14)
                {
                    drawWhiteDot(g, ballPathX[22], ballPathY[22], 5);
                }
            }

            // All ten stroke methods are called on every flight frame. Each draws only if its side
            // flag and Shot flag are both set, and keyPressed sets one Shot flag per ball, so only
            // the chosen stroke appears.
            drawCoverDrive(g);
            drawCoverDrive2(g);
            drawHook(g);
            drawMidwicket(g);
            drawMidwicketPull(g);
            drawMidwicketSix(g);
            drawSquareCut(g);
            drawSquareDrive(g);
            drawSquarePull(g);
            drawSweep(g);
        }

        // Called after the strokes. The stance appears only while idleAnim is still true, which is
        // until the chosen stroke's method first runs.
        drawInitAnim(g);
        // Called on every scene frame, after the batter. Once stumpsHit is set, it also steps the
        // stumps animation and counts the wicket.
        drawWicketAnim(g);
        
        if (ballFrame == 24)
        {
            // In special overs, once the ball passes entry 11 it shows entries 12 to 18 for two
            // ticks each from ballTimer 24. The bowled test runs on the first of these. Other
            // overs use the paceStep bands in the else branch.
            if (specialBallFlag)
            {
                if ((ballTimer >= 24) && (ballRuns <= 0) && (ballRuns != -8))
                {
                    if (ballTimer < 26)
                    {
                        drawWhiteDot(g, ballPathX[12], ballPathY[12], 12);
                        
                        // Kinds 0 and 9 hit the stumps unless a key was pressed, the stroke was
                        // not from the left key, and the press was not marked missed. Kinds 3 and
                        // 8 likewise need the stroke not to come from the right key. Other kinds
                        // never hit the stumps, so an unplayed ball on them simply passes.
                        if (((deliveryKind == 0) || (deliveryKind == 9)) && (missedBall || !batSwingFlag || leftKeyShot))
                        {
                            stumpsHit = true;
                            wicketFlag = true;
                        }
                        
                        if (((deliveryKind == 3) || (deliveryKind == 8)) && (missedBall || !batSwingFlag || rightKeyShot))
                        {
                            stumpsHit = true;
                            wicketFlag = true;
                        }
                    }
                    else if (ballTimer < 28)
                    {
                        drawGreenDot(g, ballPathX[13], ballShadowY[13], 10);
                        drawWhiteDot(g, ballPathX[13], ballPathY[13], 13);
                    }
                    else if (ballTimer < 30)
                    {
                        drawGreenDot(g, ballPathX[14], ballShadowY[14], 10);
                        drawWhiteDot(g, ballPathX[14], ballPathY[14], 13);
                    }
                    else if (ballTimer < 32)
                    {
                        drawGreenDot(g, ballPathX[15], ballShadowY[15], 10);
                        drawWhiteDot(g, ballPathX[15], ballPathY[15], 14);
                    }
                    else if (ballTimer < 34)
                    {
                        drawGreenDot(g, ballPathX[16], ballShadowY[16], 12);
                        drawWhiteDot(g, ballPathX[16], ballPathY[16], 14);
                    }
                    else if (ballTimer < 36)
                    {
                        drawGreenDot(g, ballPathX[17], ballShadowY[17], 12);
                        drawWhiteDot(g, ballPathX[17], ballPathY[17], 15);
                    }
                    else if (ballTimer < 38)
                    {
                        drawWhiteDot(g, ballPathX[18], ballPathY[18], 16);
                    }
                }

                // A ball that was never hit runs until ballTimer reaches 45. After a hit or a
                // wicket, the ball ends when hitPathFrame reaches 22 (which needs swingContact) or
                // when ballTimer reaches 44, whichever comes first.
                if ((ballRuns <= 0) && (ballRuns != -8))
                {
                    if (ballTimer < 45)
                    {
                        ballTimer++;
                    }
                    else
                    {
                        ballEnded = true;
                    }
                }
                else
                {
                    if (swingContact && ((ballRuns > 0) || (ballRuns == -8)))
                    {
                        if (hitPathFrame < 22)
                        {
                            hitPathFrame++;
                        }
                        else
                        {
                            ballEnded = true;
                        }
                    }

                    if (ballTimer < 44)
                    {
                        ballTimer++;
                    }
                    else
                    {
                        ballEnded = true;
                    }
                }
            }
            else
            {
                // The tail of the flight keeps the same band width. With startOffset -5 and
                // paceStep 0, the ball sits on entry 12 for ballTimer 9 and 10 (the bowled test),
                // then shows entries 13, 15 and 17 for two ticks each, then entry 18 for ballTimer
                // 17 and 18.
                if ((ballTimer >= (startOffset + (paceStep + 2) * 7)) && (ballRuns <= 0) && (ballRuns != -8))
                {
                    if (ballTimer < (startOffset + ((paceStep + 2) << 3)))
                    {
                        drawWhiteDot(g, ballPathX[12], ballPathY[12], 12);
                        
                        if (((deliveryKind == 0) || (deliveryKind == 9)) && (missedBall || !batSwingFlag || leftKeyShot))
                        {
                            stumpsHit = true;
                            wicketFlag = true;
                        }

                        if (((deliveryKind == 3) || (deliveryKind == 8)) && (missedBall || !batSwingFlag || rightKeyShot))
                        {
                            stumpsHit = true;
                            wicketFlag = true;
                        }

                    }
                    else if (ballTimer < (startOffset + (paceStep + 2) * 9))
                    {
                        drawGreenDot(g, ballPathX[13], ballShadowY[13], 10);
                        drawWhiteDot(g, ballPathX[13], ballPathY[13], 13);
                    }
                    else if (ballTimer < (startOffset + (paceStep + 2) * 10))
                    {
                        drawGreenDot(g, ballPathX[15], ballShadowY[15], 10);
                        drawWhiteDot(g, ballPathX[15], ballPathY[15], 14);
                    }
                    else if (ballTimer < (startOffset + (paceStep + 2) * 11))
                    {
                        drawGreenDot(g, ballPathX[17], ballShadowY[17], 10);
                        drawWhiteDot(g, ballPathX[17], ballPathY[17], 14);
                    }
                    else if (ballTimer < (startOffset + (paceStep + 2) * 12))
                    {
                        drawWhiteDot(g, ballPathX[18], ballPathY[18], 15);
                    }
                }

                if ((ballRuns <= 0) && (ballRuns != -8))
                {
                    // An unplayed ball ends once ballTimer reaches startOffset + (paceStep + 2) *
                    // 12 + 8. That is 27 for startOffset -5 and paceStep 0, and 44 for a
                    // medium-pace over (0 and 1).
                    if (ballTimer < (startOffset + (paceStep + 2) * 12 + 8))
                    {
                        ballTimer++;
                    }
                    else
                    {
                        ballEnded = true;
                    }
                }
                else
                {
                    // Same end rule as in special overs: hitPathFrame reaching 22 after contact,
                    // or ballTimer reaching 44.
                    if (swingContact && ((ballRuns > 0) || (ballRuns == -8)))
                    {
                        if (hitPathFrame < 22)
                        {
                            hitPathFrame++;
                        }
                        else
                        {
                            ballEnded = true;
                        }
                    }

                    if (ballTimer < 44)
                    {
                        ballTimer++;
                    }
                    else
                    {
                        ballEnded = true;
                    }
                }
            }
        }

        
    }

    /**
     * fillArc with width and height r fills an r by r disc whose bottom-right corner is (cx, cy),
     * so r works as the diameter. 16777215 is 0xFFFFFF, white.
     */
    private static void drawWhiteDot(Graphics g, int cx, int cy, int r)
    {
        g.setColor(16777215);
        g.fillArc(cx - r, cy - r, r, r, 0, 360);
    }

    /**
     * Same geometry as drawWhiteDot, in dark green. It is drawn at the ballShadowY point, under
     * the white ball.
     */
    private static void drawGreenDot(Graphics g, int cx, int cy, int r)
    {
        g.setColor(33, 55, 12);
        g.fillArc(cx - r, cy - r, r, r, 0, 360);
    }

    /**
     * Sets the exclusive ballTimer bounds within which a stroke connects, by the over's position
     * in a four-over cycle. Position 0 uses 3 to 13, position 1 uses 7 to 17, position 2 uses 11
     * to 21 and position 3 uses 17 to 26. Modes 1 and 2 share the table. In a 10-over game,
     * overNumber 6 is position 2, so strokes tested at ballTimer 12 to 20 connect. Combinations
     * not listed keep the previous window.
     */
    private void updateHitWindow()
    {
        switch (GMIDlet.menuCanvas.gameMode)
        {
            case 1:
                switch (GMIDlet.menuCanvas.levelOvers)
                {
                    case 2:
                        switch (overNumber)
                        {
                            case 0:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                        }
                        break;
                    case 3:
                        switch (overNumber)
                        {
                            case 0:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            case 2:
                                hitWindowStart = 11;
                                hitWindowEnd = 21;
                                break;
                        }
                        break;
                    case 4:
                        switch (overNumber)
                        {
                            case 0:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            case 2:
                                hitWindowStart = 11;
                                hitWindowEnd = 21;
                                break;
                            case 3:
                                hitWindowStart = 17;
                                hitWindowEnd = 26;
                                break;
                        }
                        break;
                    case 5:
                        switch (overNumber)
                        {
                            case 0:
                            case 4:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            case 2:
                                hitWindowStart = 11;
                                hitWindowEnd = 21;
                                break;
                            case 3:
                                hitWindowStart = 17;
                                hitWindowEnd = 26;
                                break;
                        }
                        break;
                    case 10:
                        switch (overNumber)
                        {
                            case 0:
                            case 4:
                            case 8:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                            case 5:
                            case 9:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            case 2:
                            case 6:
                                hitWindowStart = 11;
                                hitWindowEnd = 21;
                                break;
                            case 3:
                            case 7:
                                hitWindowStart = 17;
                                hitWindowEnd = 26;
                                break;
                        }
                        break;
                    case 20:
                        switch (overNumber)
                        {
                            case 0:
                            case 4:
                            case 8:
                            case 12:
                            case 16:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                            case 5:
                            case 9:
                            case 13:
                            case 17:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            case 2:
                            case 6:
                            case 10:
                            case 14:
                            case 18:
                                hitWindowStart = 11;
                                hitWindowEnd = 21;
                                break;
                            case 3:
                            case 7:
                            case 11:
                            case 15:
                            case 19:
                                hitWindowStart = 17;
                                hitWindowEnd = 26;
                                break;
                        }
                        break;
                }
                break;
            case 2:
                switch (GMIDlet.menuCanvas.levelOvers)
                {
                    case 2:
                        switch (overNumber)
                        {
                            case 0:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                        }
                        break;
                    case 3:
                        switch (overNumber)
                        {
                            case 0:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            case 2:
                                hitWindowStart = 11;
                                hitWindowEnd = 21;
                                break;
                        }
                        break;
                    case 4:
                        switch (overNumber)
                        {
                            case 0:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            case 2:
                                hitWindowStart = 11;
                                hitWindowEnd = 21;
                                break;
                            case 3:
                                hitWindowStart = 17;
                                hitWindowEnd = 26;
                                break;
                        }
                        break;
                    case 5:
                        switch (overNumber)
                        {
                            case 0:
                            case 4:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            case 2:
                                hitWindowStart = 11;
                                hitWindowEnd = 21;
                                break;
                            case 3:
                                hitWindowStart = 17;
                                hitWindowEnd = 26;
                                break;
                        }
                        break;
                    case 10:
                        switch (overNumber)
                        {
                            case 0:
                            case 4:
                            case 8:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                            case 5:
                            case 9:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            case 2:
                            case 6:
                                hitWindowStart = 11;
                                hitWindowEnd = 21;
                                break;
                            case 3:
                            case 7:
                                hitWindowStart = 17;
                                hitWindowEnd = 26;
                                break;
                        }
                        break;
                    case 20:
                        switch (overNumber)
                        {
                            case 0:
                            case 4:
                            case 8:
                            case 12:
                            case 16:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                            case 5:
                            case 9:
                            case 13:
                            case 17:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            case 2:
                            case 6:
                            case 10:
                            case 14:
                            case 18:
                                hitWindowStart = 11;
                                hitWindowEnd = 21;
                                break;
                            case 3:
                            case 7:
                            case 11:
                            case 15:
                            case 19:
                                hitWindowStart = 17;
                                hitWindowEnd = 26;
                                break;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Runs for first-position overs rise toward ballTimer 8 and fall away on both sides: 4 or 12
     * give 1, 5 or 11 give 2, 6 or 10 give 3, 7 or 9 give 4, and 8 gives a six. These ticks are
     * exactly the 4-to-12 window. Any other tick leaves ballRuns at 0. Either way shotAllowed is
     * cleared, so only the first frame the stroke is tested counts.
     */
    private void assignScoreA()
    {
        if (shotPending && shotAllowed)
        {
            switch (ballTimer)
            {
                case 4:
                case 12:
                  ballRuns = 1;
                    break;
                case 5:
                case 11:
                  ballRuns = 2;
                    break;
                case 6:
                case 10:
                  ballRuns = 3;
                    break;
                case 7:
                case 9:
                  ballRuns = 4;
                    break;
                case 8:
                  ballRuns = 6;
                    break;
            }

            shotAllowed = false;
        }
    }

    /**
     * Second-position overs: centred on ballTimer 12, which gives a six, with the curve spread
     * over 5 to 19. The hit window only accepts 8 to 16, so a connecting stroke scores 2, 3, 4 or
     * 6. For example, ballTimer 13 gives 4.
     */
    private void assignScoreB()
    {
        if (shotPending && shotAllowed)
        {
            switch (ballTimer)
            {
                case 5:
                case 6:
                case 18:
                case 19:
                  ballRuns = 1;
                    break;
                case 7:
                case 8:
                case 16:
                case 17:
                  ballRuns = 2;
                    break;
                case 9:
                case 10:
                case 14:
                case 15:
                  ballRuns = 3;
                    break;
                case 11:
                case 13:
                  ballRuns = 4;
                    break;
                case 12:
                  ballRuns = 6;
                    break;
            }

            shotAllowed = false;
        }
    }

    /**
     * Third-position overs: centred on ballTimer 16. The curve covers 9 to 23, but the window
     * accepts only 12 to 20, where the values run 2, 3, 3, 4, 6, 4, 3, 3, 2.
     */
    private void assignScoreC()
    {
        if (shotPending && shotAllowed)
        {
            switch (ballTimer)
            {
                case 9:
                case 10:
                case 22:
                case 23:
                  ballRuns = 1;
                    break;
                case 11:
                case 12:
                case 20:
                case 21:
                  ballRuns = 2;
                    break;
                case 13:
                case 14:
                case 18:
                case 19:
                  ballRuns = 3;
                    break;
                case 15:
                case 17:
                  ballRuns = 4;
                    break;
                case 16:
                  ballRuns = 6;
                    break;
            }

            shotAllowed = false;
        }
    }

    /**
     * Fourth-position and special overs: sixes at ballTimer 22 and 23, the two ticks when the ball
     * shows entry 11 in a special over. The 18-to-25 window gives 3, 3, 4, 4, 6, 6, 4, 4.
     */
    private void assignScoreD()
    {
        if (shotPending && shotAllowed)
        {
            switch (ballTimer)
            {
                case 14:
                case 15:
                case 30:
                case 31:
                  ballRuns = 1;
                    break;
                case 16:
                case 17:
                case 28:
                case 29:
                  ballRuns = 2;
                    break;
                case 18:
                case 19:
                case 26:
                case 27:
                  ballRuns = 3;
                    break;
                case 20:
                case 21:
                case 24:
                case 25:
                  ballRuns = 4;
                    break;
                case 22:
                case 23:
                  ballRuns = 6;
                    break;
            }

            shotAllowed = false;
        }
    }

    /**
     * Draws the batting scorecard shown between balls after a wicket or a completed over. It shows
     * a row per squad member with status, runs, balls, fours and sixes, the over count and total,
     * and the button label for #.
     */
    private void drawScoreboard(Graphics g)
    {
    	// The scorecard background is loaded on first use and then kept in GameImages.
    	if(GameImages.scoreBg == null){
    		GameImages.scoreBg = loadImage("/sbg.png");
    	}
    	g.drawImage(GameImages.scoreBg, 0, 0, Graphics.TOP | Graphics.LEFT);
    	
        // The two batters at the crease get the lighter strip. Rows are 17 px apart from y 110, so
        // batter 3 is drawn at 110 + 51 = 161. An index of 11 or more has no row and is skipped.
        if(batterIndexA < 11){
        	// Tiles are repeated getWidth() / tile-width times (integer division) from x 2, so any
        	// remainder at the right edge is left uncovered.
        	for(int i = 0; i < getWidth() / GameImages.bgGreen2.getWidth(); i++){
        		g.drawImage(GameImages.bgGreen2, 2 + (i * GameImages.bgGreen2.getWidth()), 110 + (17 * batterIndexA), Graphics.TOP | Graphics.LEFT);
        	}
        }

        if(batterIndexB < 11){
        	for(int i = 0; i < getWidth() / GameImages.bgGreen2.getWidth(); i++){
        		g.drawImage(GameImages.bgGreen2, 2 + (i * GameImages.bgGreen2.getWidth()), 110 + (17 * batterIndexB), Graphics.TOP | Graphics.LEFT);
        	}
        }

        // All other rows get the darker strip.
        for (int i = 0; i < 11; i++)
        {
            if ((i != batterIndexA) && (i != batterIndexB))
            {
            		for(int j = 0; j < getWidth() / GameImages.bgGreen1.getWidth();j++){
                		g.drawImage(GameImages.bgGreen1, 2 + (j * GameImages.bgGreen1.getWidth()), 110 + (i * 17), Graphics.TOP | Graphics.LEFT);
	            	}
            }
        }

        g.setColor(16777215);
        
        // Status text: BAT for the two current batters, OUT where Drawable.batterStatus is 0, and
        // DNB otherwise. resetMatch sets every status to 1.
        for (int i = 0; i < 11; i++)
        {
            if ((i == batterIndexA) || (i == batterIndexB)){
            	GMIDlet.fontSmall.drawString(g, "BAT", 110, 110 + (i * 17) + 2, Graphics.TOP | Graphics.LEFT);
            }else{
                if (Drawable.batterStatus[i] == 0){
                	GMIDlet.fontSmall.drawString(g, "OUT", 110, 110 + (i * 17) + 2, Graphics.TOP | Graphics.LEFT);
                }else{
                	GMIDlet.fontSmall.drawString(g, "DNB", 110, 110 + (i * 17) + 2, Graphics.TOP | Graphics.LEFT);
                }
            }
            g.drawLine(2, 110 + (i * 17), getWidth() - 4, 110 + (i * 17));
            GMIDlet.fontSmall.drawString(g, GMIDlet.menuCanvas.squad[i], 4, 110 + (i * 17) + 2, Graphics.TOP | Graphics.LEFT);
            GMIDlet.fontSmall.drawString(g, String.valueOf(Drawable.batterRuns[i]), 175, 110 + (i * 17) + 2, Graphics.TOP | Graphics.LEFT);
            GMIDlet.fontSmall.drawString(g, String.valueOf(Drawable.batterBalls[i]), 225, 110 + (i * 17) + 2, Graphics.TOP | Graphics.LEFT);
            GMIDlet.fontSmall.drawString(g, String.valueOf(Drawable.batterFours[i]), 275, 110 + (i * 17) + 2, Graphics.TOP | Graphics.LEFT);
            GMIDlet.fontSmall.drawString(g, String.valueOf(Drawable.batterSixes[i]), 320, 110 + (i * 17) + 2, Graphics.TOP | Graphics.LEFT);
        }
        // The frame height leaves about 92 px above and 80 px below for the header and footer.
        g.drawRect(2, 110, getWidth() - 4, getHeight() - 92 - 80);

        for(int i = 0; i < getWidth() / GameImages.bgRed1.getWidth(); i++){
        	g.drawImage(GameImages.bgRed1, i * GameImages.bgRed1.getWidth(), 91, Graphics.TOP | Graphics.LEFT);
        }
        
        // Mode 1 labels the side generically; mode 2 uses menuCanvas.myCountry.
        if (GMIDlet.menuCanvas.gameMode == 1){
        	GMIDlet.fontSmall.drawString(g, "My Team", 15, 94, Graphics.TOP | Graphics.LEFT);
        }else{
        	GMIDlet.fontSmall.drawString(g, GMIDlet.menuCanvas.myCountry, 15, 94, Graphics.TOP | Graphics.LEFT);
        }
        
        g.drawLine(158, 110, 158, getHeight() - 62);
        g.drawLine(255, 110, 255, getHeight() - 62);
        GMIDlet.fontSmall.drawString(g, Drawable.columnHeaders[0], 123, 94, Graphics.TOP | Graphics.LEFT);
        GMIDlet.fontSmall.drawString(g, Drawable.columnHeaders[1], 179, 94, Graphics.TOP | Graphics.LEFT);
        GMIDlet.fontSmall.drawString(g, Drawable.columnHeaders[2], 224, 94, Graphics.TOP | Graphics.LEFT);
        GMIDlet.fontSmall.drawString(g, Drawable.columnHeaders[3], 269, 94, Graphics.TOP | Graphics.LEFT);
        GMIDlet.fontSmall.drawString(g, Drawable.columnHeaders[4], 314, 94, Graphics.TOP | Graphics.LEFT);
        // Footer in red: overs as overNumber.ballInOver, then the total and wickets.
        GMIDlet.fontSmallRed.drawString(g, "Over " + String.valueOf(overNumber) + "." + String.valueOf(ballInOver) + " (" + String.valueOf(GMIDlet.menuCanvas.levelOvers) + " Overs)" , 4, getHeight() - 50, Graphics.TOP | Graphics.LEFT);
        GMIDlet.fontSmallRed.drawString(g, "   " + String.valueOf(runsScored) + " / " + String.valueOf(wickets), 150, getHeight() - 50, Graphics.TOP | Graphics.LEFT);
      
        // Once the level is won, # leads on to the next level, which the label reflects.
        if(matchWon){
        	GMIDlet.fontLarge.drawString(g, "Next Level" + "(#)", getWidth() - 2, getHeight() - 2, Graphics.BOTTOM | Graphics.RIGHT);
        }else{
        	GMIDlet.fontLarge.drawString(g, "Continue" + "(#)", getWidth() - 2, getHeight() - 2, Graphics.BOTTOM | Graphics.RIGHT);
        }
        
    }


    /**
     * Returns every innings field to its starting value: per-ball flags, counters, score, wickets,
     * overs, both batters (indexes 0 and 1) and the squad statistics. It is called when # moves on
     * to the next level, and possibly by other screens through its public access.
     */
    public final void resetMatch()
    {
    	soundPlayedFlag = 0;
        hookShot = false;
        hookDone = false;
        squarePullShot = false;
        squarePullDone = false;
        midwicketShot = false;
        midwicketDone = false;
        midwicketPullShot = false;
        midwicketPullDone = false;
        midwicketSixShot = false;
        midwicketSixDone = false;
        sweepShot = false;
        sweepDone = false;
        coverDriveShot = false;
        coverDriveDone = false;
        coverDrive2Shot = false;
        coverDrive2Done = false;
        squareCutShot = false;
        squareCutDone = false;
        squareDriveShot = false;
        squareDriveDone = false;
        initFrame = 0;
        initReversing = false;
        ballFrame = 0;
        runUpDelay = 0;
        happyFrameA = 0;
        happyFrameB = 0;
        happyFrameC = 0;
        happyFrameD = 0;
        happyAnimA = false;
        happyAnimB = false;
        happyAnimC = false;
        happyAnimD = false;
        happyStepA = 0;
        happyStepB = 0;
        happyStepC = 0;
        happyStepD = 0;
        gotBallFrame = 0;
        gotBallAnimActive = false;
        fieldingFrame = 0;
        fieldingAnimActive = false;
        leftShotKind = 0;
        rightShotKind = 0;
        shotFrame = 0;
        leftKeyShot = false;
        rightKeyShot = false;
        deliveryKind = 0;
        ballTimer = 0;
        variantChosen = 0;
        idleAnim = true;
        strokeHit = false;
        shotPending = false;
        canDeliver = true;
        shotAllowed = true;
        ballEnded = false;
        ballEndTimer = 0;
        catchByFielderA = false;
        catchByFielderB = false;
        wicketFlag = false;
        randomShotIndex = 0;
        fieldedByFielderA = false;
        fieldedByFielderB = false;
        readyToBat = true;
        stumpsHit = false;
        stumpsFrame = 0;
        ballInOver = 0;
        runsScored = 0;
        frameCounter = 0;
        ballRuns = 0;
        exitRequested = false;
        soundLoading = false;
        showingPopup = false;
        matchLost = false;
        wickets = 0;
        wicketCounted = 0;
        overNumber = 0;
        ballScoredFlag = 0;
        missedBall = false;
        batSwingFlag = false;
        strokePick = 0;
        swingContact = false;
        hitPathFrame = 0;
        inningsEnded = false;
        strokePlayed = false;
        outMarked = 0;
        savedBatterA = 0;
        savedBatterB = 1;
        wicketScorecard = false;
        overScorecard = false;
        batterIndexA = 0;
        batterIndexB = 1;
        specialBallFlag = false;

        // Per-batter tallies for the 11 squad slots are zeroed, and 12 status entries are marked
        // not out (1). drawScoreboard shows OUT only for status 0.
        for (int i = 0; i < 11; i++)
        {
            Drawable.batterRuns[i] = 0;
            Drawable.batterFours[i] = 0;
            Drawable.batterSixes[i] = 0;
            Drawable.batterBalls[i] = 0;
        }
        for (int i = 0; i < 12; i++)
        {
            Drawable.batterStatus[i] = 1;
        }

        overCompleted = false;
        matchWon = false;
        lastScore = 0;
        lastScoreB = 0;
        lastScoreC = 0;
        pendingBoundary = false;
        patternState = 0;
        resultShown = false;
        // A hint to the VM to reclaim objects left over from the previous innings.
        System.gc();
    }

    /**
     * Draws one frame. Within it, the match state is advanced by a fixed order of steps: draw the
     * bowler and fielders, advance the run-up, run drawBowlingScene, handle the end of the ball,
     * test the stroke against the hit window, assign runs, then reset for the next ball. The score
     * screen, won picture, scorecards, popup and lost picture replace or overlay the scene
     * depending on the flags.
     */
    public final void paint(Graphics g)
    {
    	
    	// Screen size is re-read every frame into GameImages, where the other drawing code reads
    	// it.
    	GameImages.screenWidth = getWidth();
    	GameImages.screenHeight = getHeight();
    	
    	// A screen wider than it is tall gets only the warning picture. showingPopup is left true,
    	// so play stays paused after the screen turns back.
    	if(GameImages.screenWidth > GameImages.screenHeight){
    		g.setColor(0x000000);
    		g.fillRect(0, 0, getWidth(), getHeight());
    		g.drawImage(GameImages.warningImage, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
    		showingPopup = true;
    		return;
    	}
    	
        // The scene runs only when play is not paused, not leaving, and not lost. frameCounter and
        // every timer advance only here.
        if (!showingPopup && !exitRequested && !matchLost)
        {
        	resetGraphics(g);
        	
        	if (frameCounter < 2000){
        		frameCounter++;
        	}else{
                frameCounter = 0;
        	}

            // Score screen after a won level. It shows the stored Drawable.levelScores entry for
            // selectedLevel as digit images, with Submit on * and Next Level on #.
            if(resultShown)
            {
            	if(GameImages.scoreBg == null){
            		GameImages.scoreBg = loadImage("/sbg.png");
            	}
            	g.drawImage(GameImages.scoreBg, 0, 0, Graphics.TOP | Graphics.LEFT);
            	
            	if(scoreDigits == null){
            		scoreDigits = new Image[10];
            		for(int i = 0; i < scoreDigits.length; i++){
            			scoreDigits[i] = loadImage("/score/s" + i + ".png");
            		}
            	}

            	GMIDlet.fontLarge.drawString(g, "Your Score", (GameImages.screenWidth >>> 1), (GameImages.screenHeight >>> 1) - 35, Graphics.HCENTER | Graphics.VCENTER);
            	
            	// Digits come from subtracting the higher place values and dividing. For 12345:
            	// 12345 / 10000 = 1, (12345 - 10000) / 1000 = 2, (12345 - 12000) / 100 = 3, (12345
            	// - 12300) / 10 = 4, and 12345 - 12340 = 5. Each digit is one digit-image width to
            	// the right of the previous one.
            	if(Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] >= 10000){
            		g.drawImage(scoreDigits[Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] / 10000], 63, 175, Graphics.TOP | Graphics.LEFT);
            		g.drawImage(scoreDigits[(Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] - (Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] / 10000 * 10000)) / 1000], 63 + scoreDigits[0].getWidth(), 175, Graphics.TOP | Graphics.LEFT);
            		g.drawImage(scoreDigits[(Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] - ((Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] / 1000) * 1000)) / 100], 63 + (scoreDigits[0].getWidth() << 1), 175, Graphics.TOP | Graphics.LEFT);
            		g.drawImage(scoreDigits[(Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] - ((Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] / 100) * 100)) / 10], 63 + scoreDigits[0].getWidth() * 3, 175, Graphics.TOP | Graphics.LEFT);
            		g.drawImage(scoreDigits[Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] - ((Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] / 10) * 10)], 63 + (scoreDigits[0].getWidth() << 2), 175, Graphics.TOP | Graphics.LEFT);
            	}else if(Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] >= 1000 && Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] < 10000){
            		g.drawImage(scoreDigits[Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] / 1000], 79, 175, Graphics.TOP | Graphics.LEFT);
            		g.drawImage(scoreDigits[(Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] - ((Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] / 1000) * 1000)) / 100], 79 + scoreDigits[0].getWidth(), 175, Graphics.TOP | Graphics.LEFT);
            		g.drawImage(scoreDigits[(Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] - ((Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] / 100) * 100)) / 10], 79 + (scoreDigits[0].getWidth() << 1), 175, Graphics.TOP | Graphics.LEFT);
            		g.drawImage(scoreDigits[Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] - ((Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] / 10) * 10)], 79 + scoreDigits[0].getWidth() * 3, 175, Graphics.TOP | Graphics.LEFT);
            	}else if(Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] >= 100 && Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] < 1000){
            		g.drawImage(scoreDigits[Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] / 100], 108, 175, Graphics.TOP | Graphics.LEFT);
            		g.drawImage(scoreDigits[(Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] - ((Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] / 100) * 100)) / 10], 108 + scoreDigits[0].getWidth(), 175, Graphics.TOP | Graphics.LEFT);
            		g.drawImage(scoreDigits[Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] - ((Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] / 10) * 10)], 108 + (scoreDigits[0].getWidth() << 1), 175, Graphics.TOP | Graphics.LEFT);
            	}else if(Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] >= 10 && Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] < 100){
              		g.drawImage(scoreDigits[Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] / 10], 126, 175, Graphics.TOP | Graphics.LEFT);
            		g.drawImage(scoreDigits[Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] - ((Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel] / 10) * 10)], 126 + scoreDigits[0].getWidth(), 175, Graphics.TOP | Graphics.LEFT);
            	}else{
            		g.drawImage(scoreDigits[Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel]], GameImages.screenWidth / 2, 175, Graphics.TOP | Graphics.HCENTER);
            	}
            	  	
            	GMIDlet.fontLarge.drawString(g, "Submit" + "(*)", 0, GameImages.screenHeight , Graphics.BOTTOM | Graphics.LEFT);
            	GMIDlet.fontLarge.drawString(g, "Next Level" + "(#)", GameImages.screenWidth, GameImages.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
            }
            else if (matchWon)
            {
            	// Won picture on black, shown until Fire opens the score screen.
            	// GameImages.resultImage is shared with the lost picture, so Fire clears it to
            	// make the next one load its own file.
            	g.setColor(0x000000);
            	g.fillRect(0, 0, getWidth(), getHeight());
            	
            	if(GameImages.resultImage == null){
            		GameImages.resultImage = loadImage("/panel/won.png");
            	}
            	
            	g.drawImage(GameImages.resultImage, GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            }
            else if (!wicketScorecard && !overScorecard && !matchWon)
            {
            	// Live match scene, drawn back to front: background, bowler, fielders, batter,
            	// ball and stroke, bottom panel, result caption, top panel.
            	g.drawImage(GameImages.battingBg, 0, 0, Graphics.TOP | Graphics.LEFT);
            	
            	// The bowler's first image holds for the first 18 run-up frames, with the caption
            	// shown for the first 16. Images 1, 2 and 3 follow at frames 18, 20 and 22 and
            	// later.
            	if (ballFrame < 16)
                {
                    bowlerInfoVisible = true;
                    g.drawImage(GameImages.bowlerImages[0], 197, 147, Graphics.TOP | Graphics.LEFT);
                }
                else if (ballFrame < 18)
                {
                    bowlerInfoVisible = false;
                    g.drawImage(GameImages.bowlerImages[0], 197, 147, Graphics.TOP | Graphics.LEFT);
                }
                else if (ballFrame < 20)
                {
                	g.drawImage(GameImages.bowlerImages[1], 200, 149, Graphics.TOP | Graphics.LEFT);
                }
                else if (ballFrame < 22)
                {
                	g.drawImage(GameImages.bowlerImages[2], 202, 140, Graphics.TOP | Graphics.LEFT);
                }
                else
                {
                    g.drawImage(GameImages.bowlerImages[3], 193, 156, Graphics.TOP | Graphics.LEFT);
                }

                // runUpDelay holds the bowler for 10 paints. ballFrame then rises by one per
                // paint, so after a reset the ball enters flight on the 34th paint.
                if (ballFrame < 24)
                {
                    if (runUpDelay < 10)
                    {
                        runUpDelay++;
                    }
                    else
                    {
                        ballFrame++;
                    }
                }

                // Fielder A shows the celebration sprite unless a catch or fielding event has
                // swapped in the other animation for this ball.
                if (!catchByFielderA && !fieldedByFielderA)
                {
                	g.drawImage(GameImages.happyImages[happyFrameA], 23, 145, Graphics.TOP | Graphics.LEFT);
                }
                else if (catchByFielderA)
                {
                    // Called on every frame of the catch, which countWicket's guard keeps to a
                    // single wicket.
                    countWicket();
                    gotBallAnimActive = true;
                    drawGotBallFielder(g, 22, 147, 27, 143);
                }
                else if (fieldedByFielderA)
                {
                    fieldingAnimActive = true;
                    drawFieldingFielder(g, 32, 158, 24, 168);
                }

                // Fielders B and D only ever show the celebration sprite.
                g.drawImage(GameImages.happyImages[happyFrameB], 92, 128, Graphics.TOP | Graphics.LEFT);
                
                if (!catchByFielderB && !fieldedByFielderB)
                {
                	g.drawImage(GameImages.happyImages[happyFrameC], 259, 128, Graphics.TOP | Graphics.LEFT);
                }
                else if (catchByFielderB)
                {
                    countWicket();
                    gotBallAnimActive = true;
                    drawGotBallFielder(g, 259, 129, 265, 126);
                }
                else if (fieldedByFielderB)
                {
                    fieldingAnimActive = true;
                    drawFieldingFielder(g, 270, 141, 263, 152);
                }

                g.drawImage(GameImages.happyImages[happyFrameD], 321, 140, Graphics.TOP | Graphics.LEFT);
                
                // Each celebrating fielder steps on its own period of 8, 14, 18 or 20 frames, so
                // the four move out of step. On reaching frame 2 the sprite goes back to frame 0,
                // and its flag is cleared only if its step count is exactly 3 at that point.
                if (happyAnimA)
                {
                    if (happyFrameA < 2)
                    {
                        if ((happyStepA <= 2) && ((frameCounter % 8) == 0))
                        {
                            happyStepA++;
                            happyFrameA++;
                        }
                    }
                    else
                    {
                        if (happyStepA == 3)
                        {
                            happyAnimA = false;
                        }

                        happyFrameA = 0;
                    }
                }

                if (happyAnimB)
                {
                    if (happyFrameB < 2)
                    {
                        if ((happyStepB <= 2) && ((frameCounter % 14) == 0))
                        {
                            happyStepB++;
                            happyFrameB++;
                        }
                    }
                    else
                    {
                        if (happyStepB == 3)
                        {
                            happyAnimB = false;
                        }

                        happyFrameB = 0;
                    }
                }

                if (happyAnimC)
                {
                    if (happyFrameC < 2)
                    {
                        if ((happyStepC <= 2) && ((frameCounter % 18) == 0))
                        {
                            happyStepC++;
                            happyFrameC++;
                        }
                    }
                    else
                    {
                        if (happyStepC == 3)
                        {
                            happyAnimC = false;
                        }

                        happyFrameC = 0;
                    }
                }

                if (happyAnimD)
                {
                    if (happyFrameD < 2)
                    {
                        if ((happyStepD <= 2) && ((frameCounter % 20) == 0))
                        {
                            happyStepD++;
                            happyFrameD++;
                        }
                    }
                    else
                    {
                        if (happyStepD == 3)
                        {
                            happyAnimD = false;
                        }

                        happyFrameD = 0;
                    }
                }

                // The still stance is drawn every frame, under whatever drawBowlingScene draws
                // next.
                g.drawImage(GameImages.batStance, 143, 154, Graphics.TOP | Graphics.LEFT);

                // Must run before the end-of-ball block and the stroke tests below. It sets
                // ballEnded, stumpsHit and the catch flags, and advances ballTimer, which those
                // steps then read.
                drawBowlingScene(g);

                // The bottom panel covers the lower screen after the ball is drawn. The caption or
                // ball row is then drawn on top of it.
                g.drawImage(GameImages.bottomPanel, 0, GameImages.screenHeight - GameImages.bottomPanel.getHeight(), Graphics.TOP | Graphics.LEFT);
                
                if(bowlerInfoVisible){
                	GMIDlet.fontSmall.drawString(g, bowlerName + " (" + bowlerType + ")", getWidth() / 2, getHeight() - 15, Graphics.HCENTER | Graphics.VCENTER);
                }else{
                	drawBallRow(g, ballInOver);
                }

                // Every frame with a catch or bowled active starts all four celebrations and
                // writes -8 into ballRuns. That value stops the ball dots in drawBowlingScene and
                // makes the ball row record a wicket.
                if (catchByFielderB || catchByFielderA || stumpsHit){
                    happyAnimA = true;
                    happyAnimB = true;
                    happyAnimC = true;
                    happyAnimD = true;
                    ballRuns = -8;
                }

                // The end-of-ball display lasts 14 ticks on even frames, about 28 paints. The
                // first tick counts the ball; the last evaluates the level goal and opens any
                // scorecard.
                if (ballEnded)
                {
                    if ((frameCounter % 2) == 0)
                    {
                        if (ballEndTimer < 14)
                        {
                            // The ball is counted on the first tick only, and ballInOver never
                            // exceeds 6.
                            if ((ballEndTimer == 0) && (ballInOver < 6))
                            {
                                ballInOver++;
                                
                                // The sixth ball completes the over. It raises overNumber now, so
                                // the over scorecard and the next ball's tables use the new over.
                                if (ballInOver == 6)
                                {
                                    overNumber++;
                                    overCompleted = true;
                                }
                            }

                            ballEndTimer++;
                        }
                        else
                        {
                        	// Writes the mode, level and ball result to standard output.
                        	System.out.println("GMIDlet.introScreen.select_match_place_id=" + GMIDlet.menuCanvas.gameMode);
                        	System.out.println("GMIDlet.introScreen.level_id=" + GMIDlet.menuCanvas.levelIndex);
                        	System.out.println("scores=" + ballRuns);
                            // Level goals by menuCanvas.levelIndex, checked once per ball for
                            // modes 1 and 2: level 0 wins on a six; level 1 wins when overNumber
                            // reaches the level's overs; levels 2 to 4 track boundaries through
                            // pendingBoundary or patternState; levels 5 to 8 compare runsScored
                            // with 40, 60, 100 and 200.
                            switch (GMIDlet.menuCanvas.gameMode)
                            {
                                case 1:
                                case 2:
                                    switch (GMIDlet.menuCanvas.levelIndex)
                                    {
                                    	case 0:
                                    		if(ballRuns == 6){
                                    			matchWon = true;
                                    		}
                                    		break;
                                        case 1:
                                            if ((GMIDlet.menuCanvas.gameMode == 1) && (overNumber == Drawable.matchLevelOvers[1]))
                                            {
                                                matchWon = true;
                                            }
                                            if ((GMIDlet.menuCanvas.gameMode == 2) && (overNumber == Drawable.matchLevelOvers[1]))
                                            {
                                                matchWon = true;
                                            }
                                            break;
                                        // Level 2: a six sets pendingBoundary. While it is set, a
                                        // six at the next evaluation wins, and anything else
                                        // clears it.
                                        case 2:
                                            if (!pendingBoundary)
                                            {
                                                if (ballRuns == 6)
                                                {
                                                    pendingBoundary = true;
                                                }
                                            }
                                            else
                                            {
                                                lastScore = ballRuns;
                                                
                                                if (lastScore == 6)
                                                {
                                                    matchWon = true;
                                                }
                                                else
                                                {
                                                    lastScore = 0;
                                                    pendingBoundary = false;
                                                }
                                            }
                                            break;
                                        // Level 3: patternState counts fours or sixes seen at
                                        // successive evaluations, 0 to 2. A third one wins, and
                                        // any other result sends it back to 0.
                                        case 3:
                                            switch (patternState)
                                            {
                                                case 0:
                                                    if ((ballRuns == 6) || (ballRuns == 4))
                                                    {
                                                        patternState = 1;
                                                    }
                                                    break;
                                                case 1:
                                                    lastScore = ballRuns;
                                                    
                                                    if ((lastScore == 6) || (lastScore == 4))
                                                    {
                                                        patternState = 2;
                                                    }
                                                    else
                                                    {
                                                        patternState = 0;
                                                    }
                                                    break;
                                                case 2:
                                                    lastScoreB = ballRuns;
                                                    
                                                    if ((lastScoreB == 6) || (lastScoreB == 4))
                                                    {
                                                        matchWon = true;
                                                        patternState = 0;
                                                    }
                                                    else
                                                    {
                                                        lastScore = 0;
                                                        patternState = 0;
                                                        lastScoreB = 0;
                                                    }
                                                    break;
                                            }
                                            break;
                                        // Level 4: the same counter with one more state, so a
                                        // fourth boundary at state 3 wins.
                                        case 4:
                                            switch (patternState)
                                            {
                                                case 0:
                                                    if ((ballRuns == 6) || (ballRuns == 4))
                                                    {
                                                        patternState = 1;
                                                    }
                                                    break;
                                                case 1:
                                                    lastScore = ballRuns;
                                                    
                                                    if ((lastScore == 6) || (lastScore == 4))
                                                    {
                                                        patternState = 2;
                                                    }
                                                    else
                                                    {
                                                        patternState = 0;
                                                    }
                                                    break;
                                                case 2:
                                                    lastScoreB = ballRuns;
                                                    
                                                    if ((lastScoreB == 6) || (lastScoreB == 4))
                                                    {
                                                        patternState = 3;
                                                    }
                                                    else
                                                    {
                                                        lastScore = 0;
                                                        patternState = 0;
                                                    }
                                                    break;
                                                case 3:
                                                    lastScoreC = ballRuns;
                                                    
                                                    if ((lastScoreC == 6) || (lastScoreC == 4))
                                                    {
                                                        matchWon = true;
                                                        patternState = 0;
                                                    }
                                                    else
                                                    {
                                                        lastScoreC = 0;
                                                        patternState = 0;
                                                        lastScore = 0;
                                                        patternState = 0;
                                                    }
                                                    break;
                                            }
                                            break;
                                        // Levels 5 to 7 win once the team total reaches the
                                        // target. The check is made at the end of each ball, after
                                        // that ball's runs were added during the display.
                                        case 5:
                                        	if(runsScored >= 40){
                                                matchWon = true;
                                        	}
                                        	break;
                                        case 6:
                                        	if(runsScored >= 60){
                                                matchWon = true;
                                        	}
                                        	break;
                                        case 7:
                                        	if(runsScored >= 100){
                                                matchWon = true;
                                        	}
                                        	break;
                                        case 8:
                                        	if(runsScored >= 200){
                                        		if(GMIDlet.menuCanvas.gameMode == 1){
                                        			matchWon = true;
                                        		}else{
                                        			matchLost = true;
                                        		}
                                        	}
                                        	break;
                                    }
                                    
                                    break;
                            }

                            // Scorecards open only after the display has finished, so the result
                            // caption is seen first.
                            if (overCompleted)
                            {
                                overScorecard = true;
                            }

                            if (wicketFlag)
                            {
                                wicketScorecard = true;
                            }

                            // Clearing ballEnded while ballEndTimer is still positive makes the
                            // reset block at the end of this paint run in the same frame.
                            ballEnded = false;
                        }
                    }
                    // Runs on every display frame while the ball is a wicket: mark the striker out
                    // once, then move the striker's index by at most one place per frame.
                    if (wicketFlag)
                    {
                        if (outMarked == 0)
                        {
                            if (!strikeSwapped)
                            {
                                Drawable.batterStatus[batterIndexA] = 0;
                            }
                            else
                            {
                                Drawable.batterStatus[batterIndexB] = 0;
                            }
                            outMarked = 1;
                        }
                        
                        // With A out and partner B at index 1, index A goes from 0 to 1 on the
                        // first frame (out), then to 2 on the next (equal to B), and stays at 2.
                        // Stopping below 11 keeps the index at 11 once the squad is used up.
                        if (!strikeSwapped)
                        {
                            if (((batterIndexA == batterIndexB) || (Drawable.batterStatus[batterIndexA] == 0)) && (batterIndexA < 11))
                            {
                                batterIndexA++;
                            }
                        }
                        else if (((batterIndexB == batterIndexA) || (Drawable.batterStatus[batterIndexB] == 0)) && (batterIndexB < 11))
                        {
                            batterIndexB++;
                        }

                        g.drawImage(GameImages.resultTexts[5], GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                    }
                    else
                    {
                    	
                        // Caption for the runs scored; 0 or any other value shows none. Fours and
                        // sixes also call the MIDlet's startMusic.
                        switch (ballRuns)
                        {
                            case 1:
                            	g.drawImage(GameImages.resultTexts[0], GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                break;
                            case 2:
                            	g.drawImage(GameImages.resultTexts[1], GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                break;
                            case 3:
                            	g.drawImage(GameImages.resultTexts[2], GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                break;
                            case 4:
                            	g.drawImage(GameImages.resultTexts[3], GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                GMIDlet.instance.startMusic();
                                break;
                            case 6:
                            	g.drawImage(GameImages.resultTexts[4], GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                GMIDlet.instance.startMusic();
                                break;
                        }

                        // Credits the runs once per ball to the batter on strike and to the team.
                        // Fours and sixes are also counted, and the batter's ball count rises only
                        // on scoring balls.
                        if ((ballRuns > 0) && (ballScoredFlag == 0))
                        {
                            if (!strikeSwapped)
                            {
                                if (ballRuns == 4)
                                {
                                    Drawable.batterFours[batterIndexA]++;
                                }
                                else if (ballRuns == 6)
                                {
                                    Drawable.batterSixes[batterIndexA]++;
                                }
                                Drawable.batterRuns[batterIndexA] += ballRuns;
                                Drawable.batterBalls[batterIndexA]++;
                            }
                            else
                            {
                                if (ballRuns == 4)
                                {
                                    Drawable.batterFours[batterIndexB]++;
                                }
                                else if (ballRuns == 6)
                                {
                                    Drawable.batterSixes[batterIndexB]++;
                                }
                                Drawable.batterBalls[batterIndexB]++;
                                Drawable.batterRuns[batterIndexB] += ballRuns;
                            }

                            // Odd runs (1 or 3) change ends, so the other batter faces next. Even
                            // runs keep the striker.
                            if ((ballRuns == 3) || (ballRuns == 1))
                            {
                                if (strikeSwapped)
                                {
                                    strikeSwapped = false;
                                }
                                else
                                {
                                    strikeSwapped = true;
                                }
                            }

                            runsScored += ballRuns;
                            ballScoredFlag = 1;
                        }
                    }
                }

                // Top panel, drawn unless the target popup or pause is up. It uses the saved
                // batter indexes, which change only when a scorecard is dismissed.
                if (!GMIDlet.menuCanvas.loadingPending && !showingPopup)
                {
                    int batterA;
                    int batterB;

                    batterA = savedBatterA;
                    batterB = savedBatterB;

                    g.drawImage(GameImages.topPanel, GameImages.screenWidth / 2, 1, Graphics.HCENTER | Graphics.TOP);
                    
                    switch (GMIDlet.menuCanvas.gameMode)
                    {
                        case 1:
                        	
                        	// Mode 1 shows generic team names; mode 2 shows both flags and country
                        	// names from Drawable.countryNames.
                        	GMIDlet.fontSmall.drawString(g, "My Team" + "     " + String.valueOf(runsScored) + "/" + String.valueOf(wickets), 105, 9, Graphics.TOP | Graphics.LEFT);
                        	GMIDlet.fontSmall.drawString(g, "Opp Team" + "     ", 105, 30, Graphics.TOP | Graphics.LEFT);
                        	
	                        break;
                        case 2:
                        	
                        	g.drawImage(GameImages.battingFlag, 101, 11, Graphics.TOP | Graphics.LEFT);
                        	GMIDlet.fontSmall.drawString(g, Drawable.countryNames[GMIDlet.menuCanvas.myTeamIndex] + "     " + String.valueOf(runsScored) + "/" + String.valueOf(wickets), 135, 11, Graphics.TOP | Graphics.LEFT);
                        	g.drawImage(GameImages.fieldingFlag, 101, 31, Graphics.TOP | Graphics.LEFT);
                        	GMIDlet.fontSmall.drawString(g, Drawable.countryNames[GMIDlet.menuCanvas.oppTeamIndex] + "     ", 135, 31, Graphics.TOP | Graphics.LEFT);
                        	

	                        break;
                    }

                    // For selectedLevel 12 to 15 or above 20, the first three letters of the
                    // level's name are also shown.
                    if (((GMIDlet.menuCanvas.selectedLevel > 11) && (GMIDlet.menuCanvas.selectedLevel < 16)) || (GMIDlet.menuCanvas.selectedLevel > 20))
                    {

                    	GMIDlet.fontSmall.drawString(g, Drawable.levelNames[GMIDlet.menuCanvas.levelIndex].substring(0, 3), 200, 32, Graphics.TOP | Graphics.LEFT);
                    }

                    // An index above 10 has no squad entry, so a placeholder name and 0 runs are
                    // shown. This happens when the last wicket walks an index to 11.
                    if (batterA > 10)
                    {
                    	GMIDlet.fontSmall.drawString(g, "Null", 101, 49, Graphics.TOP | Graphics.LEFT);                   	
                    	GMIDlet.fontSmall.drawString(g, "0", 229, 50, Graphics.TOP | Graphics.LEFT);
                    }
                    else
                    {
                    	GMIDlet.fontSmall.drawString(g, GMIDlet.menuCanvas.squad[batterA], 101, 49, Graphics.TOP | Graphics.LEFT);
                    	GMIDlet.fontSmall.drawString(g, String.valueOf(Drawable.batterRuns[batterA]), 229, 50, Graphics.TOP | Graphics.LEFT);
                    }

                    if (batterB > 10)
                    {
                    	GMIDlet.fontSmall.drawString(g, "Null", 101, 67, Graphics.TOP | Graphics.LEFT);
                    	GMIDlet.fontSmall.drawString(g, "0", 229, 67, Graphics.TOP | Graphics.LEFT);
                    }
                    else
                    {
                    	GMIDlet.fontSmall.drawString(g, GMIDlet.menuCanvas.squad[batterB], 101, 67, Graphics.TOP | Graphics.LEFT);
                    	GMIDlet.fontSmall.drawString(g, String.valueOf(Drawable.batterRuns[batterB]), 229, 67, Graphics.TOP | Graphics.LEFT);
                    }

                    // The marker sits beside whichever batter is on strike.
                    if (!strikeSwapped)
                    {
                    	g.drawImage(GameImages.indicatorImage, 205, 52, Graphics.TOP | Graphics.LEFT);
                    }
                    else
                    {
                    	g.drawImage(GameImages.indicatorImage, 205, 71, Graphics.TOP | Graphics.LEFT);									
                    }

                    // While the just-finished sixth ball is still being displayed, ballInOver is 6
                    // and the count reads overNumber.0. For example, after the first over of five:
                    // Overs: 1.0 (5).
                    if (ballInOver == 6)
                    {                   	
                    	GMIDlet.fontSmall.drawString(g, "Overs: " + String.valueOf(overNumber) + ".0" + " (" + String.valueOf(GMIDlet.menuCanvas.levelOvers) + ")", getWidth() / 2, 88, Graphics.TOP | Graphics.HCENTER);
                    }
                    else
                    {
                    	GMIDlet.fontSmall.drawString(g, "Overs: " + String.valueOf(overNumber) + "." + String.valueOf(ballInOver) + " (" + String.valueOf(GMIDlet.menuCanvas.levelOvers) + ")", getWidth() / 2, 88, Graphics.TOP | Graphics.HCENTER);
                    }
                }

                // Refreshes the window for the current over before the tests below. overNumber can
                // change within this paint when an over ends.
                updateHitWindow();
                
                // Right-key strokes are tested only on the deliveries they are offered for: cut
                // and square drive on 0 to 2, cover drives on 9 to 11. A stroke flag set on any
                // other kind is never tested, so shotPending stays false and no runs are assigned.
                // Each test runs on every frame while the flag is set.
                switch (deliveryKind)
                {
                    case 0:
                    case 1:
                    case 2:
                        if (squareCutShot)
                        {
                            shotPending = true;

                            // ballTimer here already includes this frame's increment from
                            // drawBowlingScene. With the 3-to-13 window, strokes tested at
                            // ballTimer 4 to 12 set strokeHit and the Done flag that steers the
                            // struck ball.
                            if ((ballTimer > hitWindowStart) && (ballTimer < hitWindowEnd))
                            {
                                playHitSound();
                                strokeHit = true;
                                squareCutDone = true;
                            }
                            else
                            {
                                missedBall = true;
                            }
                        }
                        else if (squareDriveShot)
                        {
                            shotPending = true;

                            if ((ballTimer > hitWindowStart) && (ballTimer < hitWindowEnd))
                            {
                                playHitSound();
                                strokeHit = true;
                                squareDriveDone = true;
                            }
                            else
                            {
                                missedBall = true;
                            }

                        }
                        break;
                    case 9:
                    case 10:
                    case 11:
                        if (coverDriveShot)
                        {
                            shotPending = true;

                            if ((ballTimer > hitWindowStart) && (ballTimer < hitWindowEnd))
                            {
                                playHitSound();
                                strokeHit = true;
                                coverDriveDone = true;
                            }
                            else
                            {
                                missedBall = true;
                            }
                        }
                        else if (coverDrive2Shot)
                        {
                            shotPending = true;

                            if ((ballTimer > hitWindowStart) && (ballTimer < hitWindowEnd))
                            {
                                playHitSound();
                                strokeHit = true;
                                coverDrive2Done = true;
                            }
                            else
                            {
                                missedBall = true;
                            }
                        }
                        break;
                }

                // Recomputes the window for the left-key tests. overNumber has not changed since
                // the call above, so the bounds are the same.
                updateHitWindow();
                
                // Left-key strokes: hook and both pulls are tested on deliveries 3 to 5;
                // midwicket, midwicket six and sweep on 6 to 8.
                switch (deliveryKind)
                {
                    case 3:
                    case 4:
                    case 5:
                        if (hookShot)
                        {
                            shotPending = true;

                            if ((ballTimer > hitWindowStart) && (ballTimer < hitWindowEnd))
                            {
                                playHitSound();
                                strokeHit = true;
                                hookDone = true;
                            }
                            else
                            {
                                missedBall = true;
                            }
                        }
                        else if (squarePullShot)
                        {
                            shotPending = true;

                            if ((ballTimer > hitWindowStart) && (ballTimer < hitWindowEnd))
                            {
                                playHitSound();
                                strokeHit = true;
                                squarePullDone = true;
                            }
                            else
                            {
                                missedBall = true;
                            }
                        }
                        else if (midwicketPullShot)
                        {
                            shotPending = true;

                            if ((ballTimer > hitWindowStart) && (ballTimer < hitWindowEnd))
                            {
                                playHitSound();
                                strokeHit = true;
                                midwicketPullDone = true;
                            }
                            else
                            {
                                missedBall = true;
                            }
                        }
                        break;
                    case 6:
                    case 7:
                    case 8:
                        if (midwicketShot)
                        {
                            shotPending = true;

                            if ((ballTimer > hitWindowStart) && (ballTimer < hitWindowEnd))
                            {
                                playHitSound();
                                strokeHit = true;
                                midwicketDone = true;
                            }
                            else
                            {
                                missedBall = true;
                            }
                        }
                        else if (midwicketSixShot)
                        {
                            shotPending = true;

                            if ((ballTimer > hitWindowStart) && (ballTimer < hitWindowEnd))
                            {
                                playHitSound();
                                strokeHit = true;
                                midwicketSixDone = true;
                            }
                            else
                            {
                                missedBall = true;
                            }
                        }
                        else if (sweepShot)
                        {
                            shotPending = true;

                            if ((ballTimer > hitWindowStart) && (ballTimer < hitWindowEnd))
                            {
                                playHitSound();
                                strokeHit = true;
                                sweepDone = true;
                            }
                            else
                            {
                                missedBall = true;
                            }
                        }
                        break;
                }

                // Chooses the runs curve by position in the four-over cycle, matching
                // updateHitWindow: A for position 0, B for 1, C for 2 and D for 3. Each
                // assignScore method acts once per ball, on the first frame with shotPending set.
                // That is the frame the stroke is first tested, in the same paint as the key press
                // or the next one.
                switch (GMIDlet.menuCanvas.gameMode)
                {
                    case 1:
                        switch (GMIDlet.menuCanvas.levelOvers)
                        {
                            case 2:
                                switch (overNumber)
                                {
                                    case 0:
                                        assignScoreA();
                                        break;
                                    case 1:
                                        assignScoreB();
                                        break;
                                }
                                break;
                            case 3:
                                switch (overNumber)
                                {
                                    case 0:
                                        assignScoreA();
                                        break;
                                    case 1:
                                        assignScoreB();
                                        break;
                                    case 2:
                                        assignScoreC();
                                        break;
                                }
                                break;
                            case 4:
                                switch (overNumber)
                                {
                                    case 0:
                                        assignScoreA();
                                        break;
                                    case 1:
                                        assignScoreB();
                                        break;
                                    case 2:
                                        assignScoreC();
                                        break;
                                    case 3:
                                        assignScoreD();
                                        break;
                                }
                                break;
                            case 5:
                                switch (overNumber)
                                {
                                    case 0:
                                    case 4:
                                        assignScoreA();
                                        break;
                                    case 1:
                                        assignScoreB();
                                        break;
                                    case 2:
                                        assignScoreC();
                                        break;
                                    case 3:
                                        assignScoreD();
                                        break;
                                }
                                break;
                            case 10:
                                switch (overNumber)
                                {
                                    case 0:
                                    case 4:
                                    case 8:
                                        assignScoreA();
                                        break;
                                    case 1:
                                    case 5:
                                    case 9:
                                        assignScoreB();
                                        break;
                                    case 2:
                                    case 6:
                                        assignScoreC();
                                        break;
                                    case 3:
                                    case 7:
                                        assignScoreD();
                                        break;
                                }
                                break;
                            case 20:
                                switch (overNumber)
                                {
                                    case 0:
                                    case 4:
                                    case 8:
                                    case 12:
                                    case 16:
                                        assignScoreA();
                                        break;
                                    case 1:
                                    case 5:
                                    case 9:
                                    case 13:
                                    case 17:
                                        assignScoreB();
                                        break;
                                    case 2:
                                    case 6:
                                    case 10:
                                    case 14:
                                    case 18:
                                        assignScoreC();
                                        break;
                                    case 3:
                                    case 7:
                                    case 11:
                                    case 15:
                                    case 19:
                                        assignScoreD();
                                        break;
                                }
                                break;
                        }
                        break;
                    case 2:
                        switch (GMIDlet.menuCanvas.levelOvers)
                        {
                            case 2:
                                switch (overNumber)
                                {
                                    case 0:
                                        assignScoreA();
                                        break;
                                    case 1:
                                        assignScoreB();
                                        break;
                                }
                         
                                break;
                            case 3:
                                switch (overNumber)
                                {
                                    case 0:
                                        assignScoreA();
                                        break;
                                    case 1:
                                        assignScoreB();
                                        break;
                                    case 2:
                                        assignScoreC();
                                        break;
                                }
                                break;
                            case 4:
                                switch (overNumber)
                                {
                                    case 0:
                                        assignScoreA();
                                        break;
                                    case 1:
                                        assignScoreB();
                                        break;
                                    case 2:
                                        assignScoreC();
                                        break;
                                    case 3:
                                        assignScoreD();
                                        break;
                                }
                                break;
                            case 5:
                                switch (overNumber)
                                {
                                    case 0:
                                    case 4:
                                        assignScoreA();
                                        break;
                                    case 1:
                                        assignScoreB();
                                        break;
                                    case 2:
                                        assignScoreC();
                                        break;
                                    case 3:
                                        assignScoreD();
                                        break;
                                }
                                break;
                            case 10:
                                switch (overNumber)
                                {
                                    case 0:
                                    case 4:
                                    case 8:
                                        assignScoreA();
                                        break;
                                    case 1:
                                    case 5:
                                    case 9:
                                        assignScoreB();
                                        break;
                                    case 2:
                                    case 6:
                                        assignScoreC();
                                        break;
                                    case 3:
                                    case 7:
                                        assignScoreD();
                                        break;
                                }
                                break;
                            case 20:
                                switch (overNumber)
                                {
                                    case 0:
                                    case 4:
                                    case 8:
                                    case 12:
                                    case 16:
                                        assignScoreA();
                                        break;
                                    case 1:
                                    case 5:
                                    case 9:
                                    case 13:
                                    case 17:
                                        assignScoreB();
                                        break;
                                    case 2:
                                    case 6:
                                    case 10:
                                    case 14:
                                    case 18:
                                        assignScoreC();
                                        break;
                                    case 3:
                                    case 7:
                                    case 11:
                                    case 15:
                                    case 19:
                                        assignScoreD();
                                        break;
                                }
                                break;
                        }
                        break;
                }

                // Ball finished: prepare the next delivery
                if (!ballEnded && (ballEndTimer > 0))
                {
                    // Runs in the paint that ended the display, because ballEndTimer is still
                    // positive. Zeroing ballEndTimer below keeps it from running again. Every
                    // per-ball flag, frame and timer returns to its starting value, so the next
                    // run-up begins on the next paint. The score, wickets, overNumber, batter
                    // indexes and strikeSwapped are kept.
                    soundPlayedFlag = 0;
                    hookShot = false;
                    hookDone = false;
                    squarePullShot = false;
                    squarePullDone = false;
                    midwicketShot = false;
                    midwicketDone = false;
                    midwicketPullShot = false;
                    midwicketPullDone = false;
                    midwicketSixShot = false;
                    midwicketSixDone = false;
                    sweepShot = false;
                    sweepDone = false;
                    coverDriveShot = false;
                    coverDriveDone = false;
                    coverDrive2Shot = false;
                    coverDrive2Done = false;
                    squareCutShot = false;
                    squareCutDone = false;
                    squareDriveShot = false;
                    squareDriveDone = false;
                    initFrame = 0;
                    initReversing = false;
                    ballFrame = 0;
                    runUpDelay = 0;
                    happyFrameA = 0;
                    happyFrameB = 0;
                    happyFrameC = 0;
                    happyFrameD = 0;
                    happyAnimA = false;
                    happyAnimB = false;
                    happyAnimC = false;
                    happyAnimD = false;
                    happyStepA = 0;
                    happyStepB = 0;
                    happyStepC = 0;
                    happyStepD = 0;
                    gotBallFrame = 0;
                    gotBallAnimActive = false;
                    fieldingFrame = 0;
                    fieldingAnimActive = false;
                    shotFrame = 0;
                    leftKeyShot = false;
                    rightKeyShot = false;
                    deliveryKind = 0;
                    ballTimer = 0;
                    variantChosen = 0;
                    idleAnim = true;
                    strokeHit = false;
                    shotPending = false;
                    canDeliver = true;
                    shotAllowed = true;
                    ballEnded = false;
                    catchByFielderA = false;
                    catchByFielderB = false;
                    wicketFlag = false;
                    randomShotIndex = 0;
                    fieldedByFielderA = false;
                    fieldedByFielderB = false;
                    readyToBat = true;
                    stumpsHit = false;
                    wicketCounted = 0;
                    stumpsFrame = 0;

                    // The over's ball count restarts only after a full over. ballHistory keeps its
                    // old entries, which drawBallRow overwrites slot by slot.
                    if (ballInOver == 6)
                    {
                        ballInOver = 0;
                    }

                    ballScoredFlag = 0;
                    missedBall = false;
                    batSwingFlag = false;
                    strokePick = 0;
                    swingContact = false;
                    hitPathFrame = 0;
                    outMarked = 0;
                    ballEndTimer = 0;
                    ballRuns = 0;
                    specialBallFlag = false;
                    overCompleted = false;
                    leftShotKind = 0;
                    rightShotKind = 0;
                    // The level-goal trackers are cleared here along with the rest of the per-ball
                    // state.
                    lastScore = 0;
                    lastScoreB = 0;
                    // Makes the next loadImages call load the background again.
                    battingBgLoaded = 0;
                    pendingBoundary = false;
                    patternState = 0;

                    // A hint to the VM to reclaim objects from the finished ball, including the
                    // path arrays allocated each frame.
                    System.gc();
                }
            }
            else
            {
                // Reached while a wicket or over scorecard is open. Play stays stopped until #
                // dismisses the scorecard.
                drawScoreboard(g);
            }
        }

        // Drawn whenever the target popup is pending or play is paused, and it sets showingPopup,
        // so the scene stays skipped. Fire clears both flags for the target popup. The right soft
        // key toggles the pause once loadingPending is false.
        if (GMIDlet.menuCanvas.loadingPending || showingPopup)
        {
        	if(GameImages.popImage == null){
        		GameImages.popImage = loadImage("/panel/pop.png");
        	}
        	
        	g.drawImage(GameImages.popImage, GameImages.screenWidth / 2, GameImages.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);

        	// Levels 2, 3 and 4 get fixed two-line goal texts. The others show the menu's level
        	// name.
        	if(GMIDlet.menuCanvas.levelIndex == 4){
            	GMIDlet.fontSmall.drawString(g, "Target: " + "Back to back ", getWidth() / 2, (getHeight() / 2) - 90 + 33 - 2, Graphics.TOP | Graphics.HCENTER);
            	GMIDlet.fontSmall.drawString(g, "4 boundaries", getWidth() / 2, (getHeight() / 2) - 90 + 33 + 12, Graphics.TOP | Graphics.HCENTER);
        	}else if(GMIDlet.menuCanvas.levelIndex == 2){
            	GMIDlet.fontSmall.drawString(g, "Target: " + "Back to back ", getWidth() / 2, (getHeight() / 2) - 90 + 33 - 2, Graphics.TOP | Graphics.HCENTER);
            	GMIDlet.fontSmall.drawString(g, "sixes", getWidth() / 2, (getHeight() / 2) - 90 + 33 + 12, Graphics.TOP | Graphics.HCENTER);	
        	}else if(GMIDlet.menuCanvas.levelIndex == 3){
            	GMIDlet.fontSmall.drawString(g, "Target: " + "Back to back ", getWidth() / 2, (getHeight() / 2) - 90 + 33 - 2, Graphics.TOP | Graphics.HCENTER);	
            	GMIDlet.fontSmall.drawString(g, "3 boundaries", getWidth() / 2, (getHeight() / 2) - 90 + 33 + 12, Graphics.TOP | Graphics.HCENTER);	
        	}else{
            	GMIDlet.fontSmall.drawString(g, "Target: " + GMIDlet.menuCanvas.levelName, getWidth() / 2, (getHeight() / 2) - 90 + 33 + 5, Graphics.TOP | Graphics.HCENTER);
        	}
        	
        	GMIDlet.fontSmall.drawString(g, "Overs remaining: " + GMIDlet.menuCanvas.levelOvers, getWidth() / 2, (getHeight() / 2) - 90 + 66 + 3, Graphics.TOP | Graphics.HCENTER);
        	GMIDlet.fontSmall.drawString(g, "Wickets: " + GMIDlet.menuCanvas.levelWickets, getWidth() / 2, (getHeight() / 2) - 90 + 99, Graphics.TOP | Graphics.HCENTER);	
        	GMIDlet.fontSmall.drawString(g, "Points: " + GMIDlet.menuCanvas.levelPoints, getWidth() / 2, (getHeight() / 2) - 90 + 132 - 5, Graphics.TOP | Graphics.HCENTER);	
        
        	showingPopup = true;
        }
        
        // Drawn after everything else, so the lost picture covers the screen even while the scene
        // is skipped.
        if(matchLost){
        	g.setColor(0x000000);
        	g.fillRect(0, 0, getWidth(), getHeight());
        	
        	if(GameImages.resultImage == null){
        		GameImages.resultImage = loadImage("/panel/lost.png");
        	}
        	
        	g.drawImage(GameImages.resultImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
        
    }

    /**
     * Left and right keys pick a stroke for the coming ball. Fire dismisses popups and result
     * screens. The left soft key or * leaves for the menu. The right soft key or # pauses,
     * dismisses a scorecard, or advances to the next level. Key codes are compared against the
     * navigation, unmapped and game-key constants in KeyCodes.
     */
    public final void keyPressed(int keyCode)
    {
    	if (keyCode == KeyCodes.keyNavLeft || keyCode == KeyCodes.keyUnmappedLeft || keyCode == KeyCodes.keyLeft){
    		// Recorded before the readyToBat test, so any press marks the ball as played in the
    		// bowled test, even one ignored because a stroke was already chosen.
    		batSwingFlag = true;
        	
            // Only the first accepted press of a ball chooses a stroke. A press during the run-up
            // is accepted too.
            if (readyToBat && canDeliver)
            {
                leftKeyShot = true;

                if (leftKeyShot)
                {
                    rightKeyShot = false;
                    // A random draw of 0, 1 or 2 is mapped through deliveryKind to a stroke code.
                    // Kinds 3 to 5 offer the hook, square pull and midwicket pull; kinds 6 to 8
                    // offer the midwicket stroke, midwicket six and sweep. On any other kind,
                    // including before the delivery is drawn (deliveryKind 0), leftShotKind keeps
                    // its last value, which is 0 (hook) after a reset.
                    strokePick = Math.abs(GMIDlet.menuCanvas.random.nextInt() % 3);

                    switch (deliveryKind)
                    {
                        case 3:
                        case 4:
                        case 5:
                            switch (strokePick)
                            {
                                case 0:
                                    leftShotKind = 0;
                                    break;
                                case 1:
                                    leftShotKind = 1;
                                    break;
                                case 2:
                                    leftShotKind = 3;
                                    break;
                            }
                            break;
                        case 6:
                        case 7:
                        case 8:
                            switch (strokePick)
                            {
                                case 0:
                                    leftShotKind = 2;
                                    break;
                                case 1:
                                    leftShotKind = 4;
                                    break;
                                case 2:
                                    leftShotKind = 5;
                                    break;
                            }
                            break;
                    }
                }

                // Turns the code into the Shot flag that the stroke methods and paint's hit test
                // look for.
                switch (leftShotKind)
                {
                    case 0:
                        hookShot = true;
                        break;
                    case 1:
                        squarePullShot = true;
                        break;
                    case 2:
                        midwicketShot = true;
                        break;
                    case 3:
                        midwicketPullShot = true;
                        break;
                    case 4:
                        midwicketSixShot = true;
                        break;
                    case 5:
                        sweepShot = true;
                        break;
                }

                // Closes stroke selection for this ball until the end-of-ball reset.
                readyToBat = false;
            }
    	}else if (keyCode == KeyCodes.keyNavRight || keyCode == KeyCodes.keyUnmappedRight || keyCode == KeyCodes.keyRight){
			batSwingFlag = true;
        	
            if (readyToBat && canDeliver)
            {
                rightKeyShot = true;
        
                if (rightKeyShot)
                {
                    leftKeyShot = false;
                    // The right key draws 0 or 1. Kinds 0 to 2 map to the square cut or square
                    // drive, and kinds 9 to 11 to either cover drive. Other kinds keep
                    // rightShotKind, which is 0 (cover drive) after a reset.
                    strokePick = Math.abs(GMIDlet.menuCanvas.random.nextInt() % 2);

                    switch (deliveryKind)
                    {
                        case 0:
                        case 1:
                        case 2:
                            switch (strokePick)
                            {
                                case 0:
                                    rightShotKind = 2;
                                    break;
                                case 1:
                                    rightShotKind = 3;
                                    break;
                            }
                            break;
                        case 9:
                        case 10:
                        case 11:
                            switch (strokePick)
                            {
                                case 0:
                                    rightShotKind = 0;
                                    break;
                                case 1:
                                    rightShotKind = 1;
                                    break;
                            }
                            break;
                    }
                }

                switch (rightShotKind)
                {
                    case 0:
                        coverDriveShot = true;
                        break;
                    case 1:
                        coverDrive2Shot = true;
                        break;
                    case 2:
                        squareCutShot = true;
                        break;
                    case 3:
                        squareDriveShot = true;
                        break;
                }

                readyToBat = false;
            }
    	}else if (keyCode == KeyCodes.keyNavFire || keyCode == KeyCodes.keyUnmappedFire || keyCode == KeyCodes.keyFire){
    		// GameImages.resultImage holds whichever of the won and lost pictures was loaded, and
    		// paint loads one only when the field is null. Clearing it lets the next result screen
    		// load its own file.
    		if(GameImages.resultImage != null){
    			GameImages.resultImage = null;
    			System.gc();
    		}
    		
    		// From the lost picture, Fire returns to the menu canvas at screen state 111.
    		if(matchLost){
    			GMIDlet.menuCanvas.screenState = 111;
    			GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
    		}
	    
    		// Closes the target popup shown before play and resumes the scene. This happens only
    		// outside the scorecards and the won picture.
    		if(!wicketScorecard && !overScorecard && !matchWon && GMIDlet.menuCanvas.loadingPending){
	    		if(GameImages.popImage != null){
	    			GameImages.popImage = null;
	    		}
	    		
	    		System.gc();
	    		
	    		showingPopup = false;
	            GMIDlet.menuCanvas.loadingPending = false;
    		}
    		
	        repaintFlag = 0;
	 
	        // On the won picture, Fire opens the score screen in paint's resultShown branch.
	        if(matchWon){
	        	resultShown = true;
	        }
    	}else if (keyCode == KeyCodes.keySoftLeft || keyCode == KeyCodes.keyUnmappedSoftLeft || keyCode == KEY_STAR)
        {
    		// Leaving is blocked while a scorecard is open. Otherwise the match canvas hands
    		// control to the menu, which first has its images loaded through
    		// CricketCanvas.loadMenuImages.
    		if(!wicketScorecard && !overScorecard){
    			battingBgLoaded = 0;

	            exitRequested = true;
	            GMIDlet.menuCanvas.nextAction = 1;
	            CricketCanvas.loadMenuImages();
	            GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
	            GMIDlet.menuCanvas.screenState = 109;
    		}
	
	        // From the score screen, * shows a new GameState screen.
	        if (resultShown)
	        {
	            GMIDlet.display.setCurrent(new GameState());
	        }
        }else if (keyCode == KeyCodes.keySoftRight || keyCode == KeyCodes.keyUnmappedSoftRight || keyCode == KEY_POUND)
        {
            // On the score screen, # moves to the next level. It sets loadingPending so the target
            // popup appears first, then saves the score and resets the innings.
            if (resultShown){
                GMIDlet.menuCanvas.loadingPending = true;

                switch (GMIDlet.menuCanvas.gameMode){
                    case 1:
                        // At the last level of mode 1 the game moves into mode 2 and returns to
                        // the menu. Otherwise the next level's overs, wicket limit, name and
                        // points are copied from the Drawable tables, with levelUnlock set to the
                        // new index plus 7.
                        if (GMIDlet.menuCanvas.levelIndex == (Drawable.levelNames.length - 1))
                        {
                        	GMIDlet.menuCanvas.nextAction = 2;
                        	GMIDlet.menuCanvas.gameMode++;
                            GMIDlet.menuCanvas.levelIndex++;
                            GMIDlet.menuCanvas.levelUnlock = GMIDlet.menuCanvas.levelIndex + 7;
                            GMIDlet.menuCanvas.screenState = 111;
                            GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
                        }
                        else
                        {
                            if (GMIDlet.menuCanvas.levelIndex < Drawable.levelNames.length)
                            {
                            	GMIDlet.menuCanvas.levelIndex++;
                            	GMIDlet.menuCanvas.levelOvers = Drawable.matchLevelOvers[GMIDlet.menuCanvas.levelIndex];
                            	GMIDlet.menuCanvas.levelWickets = Drawable.matchLevelWickets[GMIDlet.menuCanvas.levelIndex];
                            	GMIDlet.menuCanvas.levelName = Drawable.levelNames[GMIDlet.menuCanvas.levelIndex];
                            	GMIDlet.menuCanvas.levelPoints = Drawable.matchLevelPoints[GMIDlet.menuCanvas.levelIndex];
                            	GMIDlet.menuCanvas.levelUnlock = GMIDlet.menuCanvas.levelIndex + 7;
                            }

                        }
                        break;
                    // Mode 2 copies the same level data, but its levelUnlock offset is 16.
                    case 2:
                        if (GMIDlet.menuCanvas.levelIndex < Drawable.levelNames.length)
                        {
                        	GMIDlet.menuCanvas.levelIndex++;
                        }
                        GMIDlet.menuCanvas.levelOvers = Drawable.matchLevelOvers[GMIDlet.menuCanvas.levelIndex];
                        GMIDlet.menuCanvas.levelWickets = Drawable.matchLevelWickets[GMIDlet.menuCanvas.levelIndex];
                        GMIDlet.menuCanvas.levelName = Drawable.levelNames[GMIDlet.menuCanvas.levelIndex];
                        GMIDlet.menuCanvas.levelPoints = Drawable.matchLevelPoints[GMIDlet.menuCanvas.levelIndex];
                        GMIDlet.menuCanvas.levelUnlock = GMIDlet.menuCanvas.levelIndex + 16;
                        break;
                }

                GMIDlet.gameState.saveScore();
                // selectedLevel numbers mode 1 levels from 7 and mode 2 levels from 16. Mode 2
                // level index 3 becomes 19. After the mode 1 to mode 2 switch above, the 16 offset
                // applies.
                GMIDlet.menuCanvas.selectedLevel = (GMIDlet.menuCanvas.gameMode == 1 ? 7 : 16) + GMIDlet.menuCanvas.levelIndex;
                repaintFlag = 0;
                overScorecard = false;
                wicketScorecard = false;
                resetMatch();
                resultShown = false;
            }
            else if (!wicketScorecard && !overScorecard)
            {
                // Outside scorecards and the score screen, # pauses or resumes. paint skips the
                // scene while showingPopup is set.
                if (showingPopup)
                {
                    showingPopup = false;
                }
                else
                {
                    showingPopup = true;
                }
            }
            else
            {
                // Dismissing a scorecard is the point where the top panel picks up the current
                // batters.
                savedBatterA = batterIndexA;
                savedBatterB = batterIndexB;

                switch (GMIDlet.menuCanvas.gameMode)
                {
                    case 1:
	                    // The wicket limit comes from the level table each time a scorecard is
	                    // closed.
	                    wicketLimit = Drawable.matchLevelWickets[GMIDlet.menuCanvas.levelIndex];
	                    
	                    // Except on level 1, whose goal is reached by lasting the overs, using up
	                    // all levelOvers loses the match when its scorecard is dismissed.
	                    if (GMIDlet.menuCanvas.levelIndex != 1)
	                    {
	                        if (resultShown)
	                        {
	                            switch (GMIDlet.menuCanvas.gameMode)
	                            {
	                                case 1:
	                                    if (GMIDlet.menuCanvas.levelIndex < Drawable.levelNames.length)
	                                    {
	                                    	GMIDlet.menuCanvas.levelIndex++;
	                                    }
	                                    GMIDlet.menuCanvas.levelOvers = Drawable.matchLevelOvers[GMIDlet.menuCanvas.levelIndex];
	                                    GMIDlet.menuCanvas.levelWickets = Drawable.matchLevelWickets[GMIDlet.menuCanvas.levelIndex];
	                                    GMIDlet.menuCanvas.levelName = Drawable.levelNames[GMIDlet.menuCanvas.levelIndex];
	                                    break;
	                                case 2:
	                                    if (GMIDlet.menuCanvas.levelIndex < Drawable.levelNames.length)
	                                    {
	                                    	GMIDlet.menuCanvas.levelIndex++;
	                                    }
	                                    GMIDlet.menuCanvas.levelOvers = Drawable.matchLevelOvers[GMIDlet.menuCanvas.levelIndex];
	                                    GMIDlet.menuCanvas.levelWickets = Drawable.matchLevelWickets[GMIDlet.menuCanvas.levelIndex];
	                                    GMIDlet.menuCanvas.levelName = Drawable.levelNames[GMIDlet.menuCanvas.levelIndex];
	                                    break;
	                            }

	                            repaintFlag = 0;
	                            resetMatch();
	                        }
	                        else if (overNumber == GMIDlet.menuCanvas.levelOvers)
	                        {

	                            matchLost = true;

	                        }
	                    }
	                    break;
                    case 2:
	                    wicketLimit = Drawable.matchLevelWickets[GMIDlet.menuCanvas.levelIndex];
	                    if (GMIDlet.menuCanvas.levelIndex != 1)
	                    {
	                        if (resultShown)
	                        {
	                            switch (GMIDlet.menuCanvas.gameMode)
	                            {
	                                case 1:
	                                    if (GMIDlet.menuCanvas.levelIndex < Drawable.levelNames.length)
	                                    {
	                                    	GMIDlet.menuCanvas.levelIndex++;
	                                    }
	                                    GMIDlet.menuCanvas.levelOvers = Drawable.matchLevelOvers[GMIDlet.menuCanvas.levelIndex];
	                                    GMIDlet.menuCanvas.levelWickets = Drawable.matchLevelWickets[GMIDlet.menuCanvas.levelIndex];
	                                    GMIDlet.menuCanvas.levelName = Drawable.levelNames[GMIDlet.menuCanvas.levelIndex];
	                                    break;
	                                case 2:
	                                    if (GMIDlet.menuCanvas.levelIndex < Drawable.levelNames.length)
	                                    {
	                                    	GMIDlet.menuCanvas.levelIndex++;
	                                    }
	                                    GMIDlet.menuCanvas.levelOvers = Drawable.matchLevelOvers[GMIDlet.menuCanvas.levelIndex];
	                                    GMIDlet.menuCanvas.levelWickets = Drawable.matchLevelWickets[GMIDlet.menuCanvas.levelIndex];
	                                    GMIDlet.menuCanvas.levelName = Drawable.levelNames[GMIDlet.menuCanvas.levelIndex];
	                                    break;
	                            }

	                            repaintFlag = 0;
	                        }
	                        else if (overNumber == GMIDlet.menuCanvas.levelOvers)
	                        {
	
	                            matchLost = true;
	
	                        }
	                    }
	                    break;
                }

                // Losing the allowed number of wickets loses the match, unless the last ball
                // already won it.
                if ((wickets == wicketLimit) && !matchWon)
                {
                	
                    matchLost = true;
                    
                }

                // Clears whichever scorecard flags are set, so paint returns to the scene for the
                // next run-up. repaintFlag is reset so refresh draws the change.
                if (wicketScorecard && !overScorecard)
                {
                    repaintFlag = 0;
                    wicketScorecard = false;
                }
                else if (overScorecard && !wicketScorecard)
                {
                    repaintFlag = 0;
                    overScorecard = false;
                }
                else if (wicketScorecard && overScorecard)
                {
                    repaintFlag = 0;
                    overScorecard = false;
                    wicketScorecard = false;
                }
            }
            // Applies to every # press, so the new state is drawn at once.
            repaint();
        }
    }

    /**
     * Repaints on every call while the match scene is live. While a scorecard, the won picture or
     * the score screen is up, it repaints once and then waits until a key handler sets repaintFlag
     * back to 0.
     */
    public final void refresh()
    {
        if (!wicketScorecard && !overScorecard && !matchWon && !resultShown)
        {
            repaint();
        }
        else if (repaintFlag == 0)
        {
            repaint();
            repaintFlag = 1;
        }
    }

    /**
     * Prepares the background music player when the canvas becomes visible. It builds one from the
     * bundled AMR resource through Manager.createPlayer when there is none or the existing one is
     * closed or prefetched.
     */
    protected final void showNotify()
    {
    	// Returns early while a load is already in progress.
    	if (soundLoading){
    		return;
    	}
    	
    	soundLoading = true;
    	
    	try
        {
    		// A prefetched player is also closed and rebuilt, so only an unrealized, realized or
    		// started player is kept.
    		if(GMIDlet.instance.musicPlayer == null 
            		|| GMIDlet.instance.musicPlayer.getState() == Player.CLOSED 
            		|| GMIDlet.instance.musicPlayer.getState() == Player.PREFETCHED)
            {
	        	// The old player is closed before its field is replaced, releasing its resources.
	        	if (GMIDlet.instance.musicPlayer != null) GMIDlet.instance.musicPlayer.close();
	        	InputStream is = this.getClass().getResourceAsStream("/sound/app-5.amr");
	    		GMIDlet.instance.musicPlayer = Manager.createPlayer(is, "audio/amr");
	            GMIDlet.instance.musicPlayer.prefetch();
	            GMIDlet.instance.musicPlayer.realize();
            }
        }
        catch (Exception e)
        {
        }
    	
    	// Cleared after the try block, so a failed load does not block later attempts. Any
    	// exception is swallowed, leaving musicPlayer as it was when the failure happened.
    	soundLoading = false;
                    
    }

    /**
     * Stops and closes the music player when the canvas is hidden, and nulls it so the next
     * showNotify builds a fresh one. Errors while stopping or closing are ignored, and the field
     * is nulled regardless.
     */
    protected final void hideNotify()
    {
    	if(GMIDlet.instance.musicPlayer != null){
    		try{
    			GMIDlet.instance.stopMusic();
    			GMIDlet.instance.musicPlayer.close();
            }
            catch (Exception e)
            {
            }
            GMIDlet.instance.musicPlayer = null;
    	}
    }

}
