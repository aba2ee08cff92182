/*
 * Runs the front end of a cricket game as one canvas whose paint and keyPressed both switch on
 * screenState. The screens are a splash with a loading bar, a sound prompt, an intro, the main and
 * pause menus, text pages, the high-score table, level-group and level lists, team selection, and
 * the score and result screens. Key presses only change fields and screenState; the next paint
 * draws the new screen, loads the images it needs into shared static GameImages slots and nulls
 * those of the screens it replaces. Picking a level fills gameMode, levelIndex and the level's
 * name, overs, wickets and points. States 105 and 111 each spend 30 paints loading or freeing game
 * images before they hand over the display or choose the next screen.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Most image state lives in static GameImages fields rather than in this object, so whatever one
 * screen nulls, another must reload before drawing; that is why nearly every paint case checks for
 * null before it draws an image. loadImage and resetGraphics come from BaseCanvas.
 */
public final class CricketCanvas extends BaseCanvas {
  
    /**
     * Counts paints from 0 up to 2000 and then starts again at 0; the splash screen reads only its
     * parity, so the loading bar advances once every two frames.
     */
    private int frameCounter = 0;
    /**
     * One counter shared by three unrelated waits: the splash bar (23 steps), the 30-paint load in
     * state 105 and the 30-paint unload in state 111. Each path resets it to 0 when it finishes,
     * so the next wait starts from zero.
     */
    private int loadingTicks = 0;
    /**
     * Current screen, a code from 101 to 122 read by both paint and keyPressed; a value with no
     * case in paint draws nothing beyond resetGraphics, and a key with no matching case for it is
     * ignored.
     */
    public int screenState;
    /**
     * Main-menu row, kept in 0..6 by the wrapping up and down keys; it indexes
     * Drawable.mainMenuItems and picks the action on fire.
     */
    private int menuIndex;
    /**
     * Pause-menu row on state 109, wrapping within 0..3: resume, restart, leave through the unload
     * screen, exit.
     */
    private int subMenuIndex;
    /**
     * Sound preference; every change made here is copied to GMIDlet.gameCanvas.soundOn as well,
     * and the main menu shows it as the label of item 2.
     */
    public boolean soundOn;
    /**
     * Team indexes 0..7 in the order used by loadFlagImages, setSquad, the country switches and
     * Drawable.countryNames: 0 Australia, 1 England, 2 India, 3 New Zealand, 4 Pakistan, 5 South
     * Africa, 6 Sri Lanka, 7 West Indies.
     */
    public int myTeamIndex = 0;
    public int oppTeamIndex = 0;
    /**
     * Level parameters are copied from the Drawable tables when a level is picked on state 114:
     * the quick tables for gameMode 0 and the match tables for modes 1 and 2.
     */
    public String levelName;
    public int levelOvers;
    /**
     * Top five scores parsed from the saved record; an entry of zero is drawn as three dashes in
     * the table on state 108.
     */
    public int[] highScores = new int[5];

    /**
     * Vertical gap in pixels between the bottom edge of the splash image and the outline of the
     * loading bar.
     */
    private int loadingBarGap = 30;
    /**
     * Height of the black soft-key strip on the sound prompt; the labels sit 2 px above the bottom
     * edge of the screen, inside this strip.
     */
    private int bottomBarHeight = 21;
    /**
     * The main and pause menus put their first row at y 105 and each following row 32 px lower, so
     * the seventh main-menu row sits at 105 + 6 × 32 = 297.
     */
    private int menuY = 105;
    private int menuSpacing = 32;
    /**
     * Level group 0..2, highlighted on state 122 and listed on state 114. It chooses which
     * per-group selection and which names list state 114 uses, and the offset added to form
     * selectedLevel.
     */
    private int selectedGroup;
    /**
     * The level list puts its first row at y 110 with rows 34 px apart; both values are passed to
     * drawScrollMenu.
     */
    private int listY = 110;
    private int listSpacing = 34;
    /**
     * Number of list rows drawn at once. Paint sets it to 6 on every frame of state 114, and the
     * up and down keys use it to decide when the list scrolls.
     */
    private int visibleRows = 6;
    /**
     * One generator serves both opponent draws: the 56-way pairing in state 105 and the retry loop
     * in state 120.
     */
    public Random random;
    private int levelSubIndex;
    /**
     * Counts of batter scores of 50–99 and of 100 or more; each paint of state 113 adds to them
     * from the first five GameData.batterRuns entries.
     */
    private int fiftyCount = 0;
    private int hundredCount = 0;
    /**
     * Holds the value carried to the right by the single bubble pass in state 113; after the pass
     * it equals the largest of the five topScores.
     */
    private int largerScore;
    /**
     * Holds 0, 1 or 2, derived from selectedLevel. Mode 0 plays on GMIDlet.gameCanvas with the
     * quick tables; modes 1 and 2 play on GMIDlet.matchCanvas with the match tables, and mode 2
     * goes through team selection first.
     */
    public int gameMode;
    /**
     * Position of the picked level inside its mode's table; for example, selectedLevel 19 gives
     * gameMode 2 and levelIndex 3.
     */
    public int levelIndex = 0;
    public int levelPoints;
    public int levelWickets;
    /**
     * Display names of the two sides, set from the team indexes in states 105 and 120 and by
     * setSquad.
     */
    public String oppCountry;
    public String myCountry;
    /**
     * Each level group remembers its own selection, so returning to a group puts the highlight
     * back on the row last used there; up and down change only the field of the current
     * selectedGroup.
     */
    private int selectedQuickLevel;
    private int selectedMatchLevel;
    private int selectedSeriesLevel;
    /**
     * True until the next paint of state 120 has drawn an opponent. Fire on the team screen sets
     * it again, so each visit to the versus screen draws once and later repaints keep the same
     * opponent.
     */
    private boolean pickingOpponent = true;
    /**
     * Flat level number 0..24: quick levels are 0–6, match levels 7 + row and series levels 16 +
     * row. It is recalculated only inside the paint of state 114, so the fire handler uses the row
     * of the last drawn frame.
     */
    public int selectedLevel;
    /**
     * Compared with list row indexes by drawScrollMenu, and gates the level groups on state 122;
     * rows whose index is above it get the lock image.
     */
    public int levelUnlock = 0;
    /**
     * Scroll offset of the level list, shared by all three groups; drawScrollMenu uses it only to
     * find the first locked row when the selection is past levelUnlock.
     */
    private int levelFirstRow = 0;
    /**
     * Set true when state 105 starts loading; nothing in this class sets it back to false.
     */
    public boolean loadingPending;
    /**
     * Digit images 0–9 for the score screen, loaded on its first paint and dropped by
     * releaseScoreImages.
     */
    private Image[] scoreDigits;
    /**
     * Names list currently shown on state 114, whose length bounds the down key. State 111 sets it
     * to null when moving to the next group, and the next paint of 114 fills it again.
     */
    private String currentList[];
    /**
     * Eleven names for the player's team, filled by setSquad.
     */
    public String squad[];
    /**
     * Where state 111 goes after unloading: 1 leads to the main menu, 2 to the next level group,
     * and any other value to the score screen. Nothing in this class sets it to 1 or 2; it is
     * reset to 0 once used.
     */
    public int nextAction;

    
    /**
     * Sets the canvas up once: it records the screen size in GameImages, restores scores and
     * player fields from the save, opens the two audio players and loads the landscape warning
     * image.
     */
    public CricketCanvas() {
        setFullScreenMode(true);
        GameImages.screenWidth = getWidth();
        GameImages.screenHeight = getHeight();
        random = new Random();
        // savedData is read right after GameState.load; a null or empty value skips parsing and
        // keeps the field defaults.
        GameState.load();
        // Saved record: five high scores, player data and the unlocked level, separated by ~ ! @ # $ % ^ & *
        if (GameState.savedData != null && !GameState.savedData.equals("")) {
            try {
                // Each field is the text between two consecutive delimiters. For example,
                // 120~95!80@60#40$P%7^x&3* gives scores 120, 95, 80, 60 and 40, name P, number 7,
                // code x and unlock 3. Every indexOf finds the first occurrence of its delimiter,
                // so field order in the record is fixed.
                highScores[0] = Integer.parseInt(GameState.savedData.substring(0, GameState.savedData.indexOf('~')));
                highScores[1] = Integer.parseInt(GameState.savedData.substring(GameState.savedData.indexOf('~') + 1, GameState.savedData.indexOf('!')));
                highScores[2] = Integer.parseInt(GameState.savedData.substring(GameState.savedData.indexOf('!') + 1, GameState.savedData.indexOf('@')));
                highScores[3] = Integer.parseInt(GameState.savedData.substring(GameState.savedData.indexOf('@') + 1, GameState.savedData.indexOf('#')));
                highScores[4] = Integer.parseInt(GameState.savedData.substring(GameState.savedData.indexOf('#') + 1, GameState.savedData.indexOf('$')));
                GMIDlet.gameState.playerName = GameState.savedData.substring(GameState.savedData.indexOf('$') + 1, GameState.savedData.indexOf('%'));
                GMIDlet.gameState.playerNumber = Integer.parseInt(GameState.savedData.substring(GameState.savedData.indexOf('%') + 1, GameState.savedData.indexOf('^')));
                GMIDlet.gameState.playerCode = GameState.savedData.substring(GameState.savedData.indexOf('^') + 1, GameState.savedData.indexOf('&'));
                levelUnlock = Integer.parseInt(GameState.savedData.substring(GameState.savedData.indexOf('&') + 1, GameState.savedData.indexOf('*')));
            }
            catch (Exception ex) {
                // A missing delimiter or a non-numeric field ends parsing here; fields parsed
                // before the failing one keep their new values and the rest keep their defaults.
                System.out.println("0000000000");
                ex.printStackTrace();
            }
        }
        // The saved unlock level is overridden: every level is available
        levelUnlock = 22;
        // Start on the splash screen with its loading bar.
        screenState = 101;
        GMIDlet instance = GMIDlet.instance;
        try {
            // The music player is created again only when it is absent, closed or prefetched; a
            // player in any other state is kept as it is.
            if (instance.musicPlayer == null || instance.musicPlayer.getState() == Player.CLOSED || instance.musicPlayer.getState() == Player.PREFETCHED) {
                // Loads an AMR clip from the application's resources. Prefetch is requested before
                // realize, and in MMAPI a realize call on a player that is already prefetched
                // returns at once.
                instance.musicPlayer = Manager.createPlayer(instance.getClass().getResourceAsStream("/sound/app-55.amr"), "audio/amr");
                instance.musicPlayer.prefetch();
                instance.musicPlayer.realize();
            }
        }
        catch (Exception ex2) {}
        try {
            if (instance.sfxPlayer == null || instance.sfxPlayer.getState() == Player.CLOSED || instance.sfxPlayer.getState() == Player.PREFETCHED) {
                // The sound-effect player follows the same rule, but with a MIDI clip.
                instance.sfxPlayer = Manager.createPlayer(instance.getClass().getResourceAsStream("/sound/bottle_pop_1.mid"), "audio/midi");
                instance.sfxPlayer.prefetch();
                instance.sfxPlayer.realize();
            }
        }
        catch (Exception ex3) {}
        // Loaded here because paint draws it whenever the screen is wider than it is tall, before
        // any state's own images.
        GameImages.warningImage = BaseCanvas.loadImage("/warning_landscape.png");
    }
    
    /**
     * Lazily loads the menu background and the two button images into GameImages. A slot is filled
     * only when it is null, so after the first load each call costs three null checks; being
     * static, it needs no instance of this canvas.
     */
    public static void loadMenuImages() {
        if (GameImages.menuImage == null) {
            GameImages.menuImage = BaseCanvas.loadImage("/menu.png");
        }
        if (GameImages.buttonImage == null) {
            GameImages.buttonImage = BaseCanvas.loadImage("/btn.png");
        }
        if (GameImages.buttonSelectedImage == null) {
            GameImages.buttonSelectedImage = BaseCanvas.loadImage("/btn1.png");
        }
    }
    
    /**
     * Drops the three level-list images so the garbage collector can reclaim them; state 114
     * reloads them on its next paint.
     */
    private static void releaseListItemImages() {
        if (GameImages.listItemLockImage != null) {
            GameImages.listItemLockImage = null;
        }
        if (GameImages.listItemImage != null) {
            GameImages.listItemImage = null;
        }
        if (GameImages.listItemSelectedImage != null) {
            GameImages.listItemSelectedImage = null;
        }
    }
    
    /**
     * Builds the eight-flag array once, in team-index order; later calls return at once while the
     * array exists. State 105 in mode 2 sets the array back to null.
     */
    private static void loadFlagImages() {
        if (GameImages.flagImages == null) {
            GameImages.flagImages = new Image[8];
            GameImages.flagImages[0] = BaseCanvas.loadImage("/flags/Australia.png");
            GameImages.flagImages[1] = BaseCanvas.loadImage("/flags/England.png");
            GameImages.flagImages[2] = BaseCanvas.loadImage("/flags/India.png");
            GameImages.flagImages[3] = BaseCanvas.loadImage("/flags/New-Zealand.png");
            GameImages.flagImages[4] = BaseCanvas.loadImage("/flags/Pakistan.png");
            GameImages.flagImages[5] = BaseCanvas.loadImage("/flags/SouthAfrica.png");
            GameImages.flagImages[6] = BaseCanvas.loadImage("/flags/SriLanka.png");
            GameImages.flagImages[7] = BaseCanvas.loadImage("/flags/WestIndies.png");
        }
    }
    
    /**
     * Sets myCountry and the eleven-name squad for myTeamIndex; an index outside 0..7 matches no
     * case and leaves both unchanged. It is called once the team pair is fixed, in state 105 for
     * mode 1 and in state 120 for mode 2.
     */
    private void setSquad() {
        switch (myTeamIndex) {
            case 0: {
                myCountry = "Australia";
                squad = new String[] { "S.Watson", "Brad Haddin", "R.Ponting", "M.Clarke", "C.White", "M.Hussey", "S.Smith", "M.Johnson", "J.Krejza", "Brett Lee", "Shaun Tait" };
                break;
            }
            case 1: {
                myCountry = "England";
                squad = new String[] { "A.Strauss", "Matt Prior", "J.Trott", "Ian Bell", "Eoin Morgan", "Ravi Bopara", "Luke Wright", "J.Tredwell", "Tim Bresnan", "G.Swann", "C.Tremlett" };
                break;
            }
            case 2: {
                myCountry = "India";
                squad = new String[] { "V.Sehwag", "S.Tendulkar", "G.Gambhir", "Y.Pathan", "Y.Singh", "MS Dhoni", "V.Kohli", "H.Singh", "Z.Khan", "A.Nehra", "M.Patel" };
                break;
            }
            case 3: {
                myCountry = "New Zealand";
                squad = new String[] { "M.Guptill", "B.McCullum", "J.Ryder", "Ross Taylor", "K.Williamson", "S.Styris", "J.Franklin", "N.McCullum", "Jacob Oram", "Tim Southee", "H.Bennett" };
                break;
            }
            case 4: {
                myCountry = "Pakistan";
                squad = new String[] { "K.Akmal", "M.Hafeez", "Asad Shafiq", "Y.Khan", "M.-ul-Haq", "U.Akmal", "S.Afridi", "A.Razzaq", "A.Rehman", "Umar Gul", "Wahab Riaz" };
                break;
            }
            case 5: {
                myCountry = "South Africa";
                squad = new String[] { "H.Amla", "G.Smith", "J.Kallis", "A.d.Villiers", "J.Duminy", "M.v.Wyk", "J.Botha", "F.d.Plessis", "R.Peterson", "D.Steyn", "M.Morkel" };
                break;
            }
            case 6: {
                myCountry = "Sri Lanka";
                squad = new String[] { "U.Tharanga", "T.Dilshan", "K.Sangakkara", "M.J", "A.Mathews", "T.S", "C.Silva", "N.Kulasekara", "L.Malinga", "M.M", "A.Mendis" };
                break;
            }
            case 7: {
                myCountry = "West Indies";
                squad = new String[] { "C.Gayle", "D.Smith", "D.Sammy", "D.Bravo", "D.Thomas", "R Sarwan", "K.Pollard", "A.Russell", "S.Benn", "K.Roach", "D.Bishoo" };
                break;
            }
        }
    }
    
    /**
     * Draws one frame of the current screen, and for several states also moves on to the next one,
     * so state changes happen both here and in keyPressed. Full-screen mode and the screen size
     * are re-read on every frame, so the orientation check below always uses current values.
     */
    @Override
    public final void paint(final Graphics g) {
        setFullScreenMode(true);
        GameImages.screenWidth = getWidth();
        GameImages.screenHeight = getHeight();
        // In landscape only the warning image is drawn, centred on black (anchor 3 =
        // HCENTER|VCENTER). Returning here also stops frameCounter and all progress of the current
        // state until the screen is taller than it is wide again.
        if (GameImages.screenWidth > GameImages.screenHeight) {
            g.setColor(0);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.drawImage(GameImages.warningImage, getWidth() / 2, getHeight() / 2, 3);
            return;
        }
        BaseCanvas.resetGraphics(g);
        // frameCounter runs 0, 1, …, 2000 and then returns to 0; only its parity is read in this
        // class.
        if (frameCounter < 2000) {
            ++frameCounter;
        }
        else {
            frameCounter = 0;
        }
        switch (screenState) {
        	case 101: {
                // Splash: the loading image is centred on a white background with a growing bar
                // below it.
                if (GameImages.loadingImage == null) {
                    GameImages.loadingImage = BaseCanvas.loadImage("/loading.png");
                }
                // 0xFFFFFF is white; the bar outline is black and its fill is 0xFF0000 red.
                g.setColor(16777215);
                g.fillRect(0, 0, GameImages.screenWidth, GameImages.screenHeight);
                g.drawImage(GameImages.loadingImage, GameImages.screenWidth / 2, GameImages.screenHeight / 2, 3);
                // With one step every second frame, loadingTicks passes 22 after about 46 frames.
                // At 22 the fill is 22 × 5 = 110 px, exactly the inside width of the outline drawn
                // with width 111.
                if (frameCounter % 2 == 0) {
                    loadingTicks++;
                }
                if (loadingTicks <= 22) {
                    g.setColor(0);
                    // The outline starts at the left edge of the centred splash image and sits
                    // loadingBarGap (30) px below the image's bottom edge.
                    g.drawRect(GameImages.screenWidth / 2 - GameImages.loadingImage.getWidth() / 2, GameImages.screenHeight / 2 + GameImages.loadingImage.getHeight() / 2 + loadingBarGap, 111, 8);
                    g.setColor(16711680);
                    g.fillRect(GameImages.screenWidth / 2 - GameImages.loadingImage.getWidth() / 2 + 1, GameImages.screenHeight / 2 + GameImages.loadingImage.getHeight() / 2 + loadingBarGap + 1, loadingTicks * 5, 7);
                    return;
                }
                // The bar is full, so the shared counter is reset for later waits and the screen
                // moves on to the sound prompt.
                loadingTicks = 0;
                screenState = 102;
                return;
            }
            case 102: {
                // Sound prompt: the splash image is freed, and sound.png is shown centred on
                // white; the answer is handled by the soft-key branches of keyPressed.
                if (GameImages.loadingImage != null) {
                    GameImages.loadingImage = null;
                }
                if (GameImages.soundImage == null) {
                    GameImages.soundImage = BaseCanvas.loadImage("/sound.png");
                }
                g.setColor(16777215);
                g.fillRect(0, 0, GameImages.screenWidth, GameImages.screenHeight);
                g.drawImage(GameImages.soundImage, GameImages.screenWidth >>> 1, GameImages.screenHeight >>> 1, 3);
                g.setColor(0);
                // The black strip is bottomBarHeight tall. Labels are anchored by their bottom
                // edge (36 = BOTTOM|LEFT, 40 = BOTTOM|RIGHT), 2 px above the edge of the screen:
                // Yes on the right and No on the left.
                g.fillRect(0, GameImages.screenHeight - bottomBarHeight, GameImages.screenWidth, bottomBarHeight);
                GMIDlet.fontLarge.drawString(g, "Yes(#)", GameImages.screenWidth - 2, GameImages.screenHeight - 2, 40);
                GMIDlet.fontLarge.drawString(g, "No(*)", 2, GameImages.screenHeight - 2, 36);
                return;
            }
            case 103: {
                // Intro: the sound prompt image is freed and the intro is drawn from the top-left
                // corner (anchor 20 = TOP|LEFT); fire moves on to the main menu.
                if (GameImages.soundImage != null) {
                    GameImages.soundImage = null;
                }
                if (GameImages.introImage == null) {
                    GameImages.introImage = BaseCanvas.loadImage("/intro.png");
                }
                g.drawImage(GameImages.introImage, 0, 0, 20);
                return;
            }
            case 104: {
                // Main menu: the intro image is freed, the menu images are made available, and
                // Drawable.mainMenuItems is drawn with menuIndex highlighted.
                if (GameImages.introImage != null) {
                    GameImages.introImage = null;
                }
                loadMenuImages();
                g.drawImage(GameImages.menuImage, 0, 0, 20);
                drawMenu(g, Drawable.mainMenuItems, menuIndex, GameImages.screenWidth >>> 1, menuY, menuSpacing);
                return;
            }
            case 105: {
                // Loading screen for a new game. It first frees what earlier screens held: the
                // level-list images for modes 0 and 1, the flags for mode 2 (only the team screens
                // use them), and the shared background.
                switch (gameMode) {
                    case 0:
                    case 1: {
                        releaseListItemImages();
                        break;
                    }
                    case 2: {
                        if (GameImages.flagImages != null) {
                            GameImages.flagImages = null;
                        }
                        System.gc();
                        break;
                    }
                }
                if (GameImages.backgroundImage != null) {
                    GameImages.backgroundImage = null;
                }
                g.setColor(0);
                g.fillRect(0, 0, GameImages.screenWidth, GameImages.screenHeight);
                GMIDlet.fontLarge.drawString(g, "Loading...", GameImages.screenWidth >>> 1, GameImages.screenHeight >>> 1, 3);
                // Each paint is one loading step: steps 1..29 run the loaders, and step 30 hands
                // the display to the game canvas. The loaders are therefore called up to 29 times
                // during one load.
                ++loadingTicks;
                loadingPending = true;
                switch (gameMode) {
                    // Mode 0 resets the game canvas and loads its panel, wicket and player images
                    // before the display switches to GMIDlet.gameCanvas.
                    case 0: {
                        if (loadingTicks < 30) {
                            GMIDlet.gameCanvas.resetMatch();
                            GMIDlet.gameCanvas.loadPanelImages();
                            CricketCanvas2.loadWicketImages();
                            GMIDlet.gameCanvas.loadFielderHappyImages();
                            GMIDlet.gameCanvas.loadBatterImages();
                            GMIDlet.gameCanvas.loadRunnerImages();
                            GMIDlet.gameCanvas.loadBowlerImages();
                            GMIDlet.gameCanvas.loadFielderImages();
                            return;
                        }
                        // Once another Displayable is current, this canvas stops being painted;
                        // loadingTicks is cleared so the next wait starts from 0.
                        GMIDlet.display.setCurrent(GMIDlet.gameCanvas);
                        loadingTicks = 0;
                        return;
                    }
                    case 1:
                    case 2: {
                        // Modes 1 and 2 load into GMIDlet.matchCanvas. On the first step of mode 1
                        // both teams are drawn at random; mode 2 already has them from the team
                        // screens.
                        if (loadingTicks < 30) {
                            if (loadingTicks == 1 && gameMode == 1) {
                                // Random pairing of two different teams
                                switch (Math.abs(random.nextInt() % 56)) {
                                    // The 56 cases are the 8 × 7 ordered pairs of different teams.
                                    // Case k gives myTeamIndex k / 7 and, as opponent, the (k %
                                    // 7)-th of the other seven teams in ascending order. For k = 9
                                    // that is team 1 against the third of 0, 2, 3, …, which is 3.
                                    // Math.abs of nextInt() % 56 always lies in 0..55.
                                    case 0: {
                                        myTeamIndex = 0;
                                        oppTeamIndex = 1;
                                        break;
                                    }
                                    case 1: {
                                        myTeamIndex = 0;
                                        oppTeamIndex = 2;
                                        break;
                                    }
                                    case 2: {
                                        myTeamIndex = 0;
                                        oppTeamIndex = 3;
                                        break;
                                    }
                                    case 3: {
                                        myTeamIndex = 0;
                                        oppTeamIndex = 4;
                                        break;
                                    }
                                    case 4: {
                                        myTeamIndex = 0;
                                        oppTeamIndex = 5;
                                        break;
                                    }
                                    case 5: {
                                        myTeamIndex = 0;
                                        oppTeamIndex = 6;
                                        break;
                                    }
                                    case 6: {
                                        myTeamIndex = 0;
                                        oppTeamIndex = 7;
                                        break;
                                    }
                                    case 7: {
                                        myTeamIndex = 1;
                                        oppTeamIndex = 0;
                                        break;
                                    }
                                    case 8: {
                                        myTeamIndex = 1;
                                        oppTeamIndex = 2;
                                        break;
                                    }
                                    case 9: {
                                        myTeamIndex = 1;
                                        oppTeamIndex = 3;
                                        break;
                                    }
                                    case 10: {
                                        myTeamIndex = 1;
                                        oppTeamIndex = 4;
                                        break;
                                    }
                                    case 11: {
                                        myTeamIndex = 1;
                                        oppTeamIndex = 5;
                                        break;
                                    }
                                    case 12: {
                                        myTeamIndex = 1;
                                        oppTeamIndex = 6;
                                        break;
                                    }
                                    case 13: {
                                        myTeamIndex = 1;
                                        oppTeamIndex = 7;
                                        break;
                                    }
                                    case 14: {
                                        myTeamIndex = 2;
                                        oppTeamIndex = 0;
                                        break;
                                    }
                                    case 15: {
                                        myTeamIndex = 2;
                                        oppTeamIndex = 1;
                                        break;
                                    }
                                    case 16: {
                                        myTeamIndex = 2;
                                        oppTeamIndex = 3;
                                        break;
                                    }
                                    case 17: {
                                        myTeamIndex = 2;
                                        oppTeamIndex = 4;
                                        break;
                                    }
                                    case 18: {
                                        myTeamIndex = 2;
                                        oppTeamIndex = 5;
                                        break;
                                    }
                                    case 19: {
                                        myTeamIndex = 2;
                                        oppTeamIndex = 6;
                                        break;
                                    }
                                    case 20: {
                                        myTeamIndex = 2;
                                        oppTeamIndex = 7;
                                        break;
                                    }
                                    case 21: {
                                        myTeamIndex = 3;
                                        oppTeamIndex = 0;
                                        break;
                                    }
                                    case 22: {
                                        myTeamIndex = 3;
                                        oppTeamIndex = 1;
                                        break;
                                    }
                                    case 23: {
                                        myTeamIndex = 3;
                                        oppTeamIndex = 2;
                                        break;
                                    }
                                    case 24: {
                                        myTeamIndex = 3;
                                        oppTeamIndex = 4;
                                        break;
                                    }
                                    case 25: {
                                        myTeamIndex = 3;
                                        oppTeamIndex = 5;
                                        break;
                                    }
                                    case 26: {
                                        myTeamIndex = 3;
                                        oppTeamIndex = 6;
                                        break;
                                    }
                                    case 27: {
                                        myTeamIndex = 3;
                                        oppTeamIndex = 7;
                                        break;
                                    }
                                    case 28: {
                                        myTeamIndex = 4;
                                        oppTeamIndex = 0;
                                        break;
                                    }
                                    case 29: {
                                        myTeamIndex = 4;
                                        oppTeamIndex = 1;
                                        break;
                                    }
                                    case 30: {
                                        myTeamIndex = 4;
                                        oppTeamIndex = 2;
                                        break;
                                    }
                                    case 31: {
                                        myTeamIndex = 4;
                                        oppTeamIndex = 3;
                                        break;
                                    }
                                    case 32: {
                                        myTeamIndex = 4;
                                        oppTeamIndex = 5;
                                        break;
                                    }
                                    case 33: {
                                        myTeamIndex = 4;
                                        oppTeamIndex = 6;
                                        break;
                                    }
                                    case 34: {
                                        myTeamIndex = 4;
                                        oppTeamIndex = 7;
                                        break;
                                    }
                                    case 35: {
                                        myTeamIndex = 5;
                                        oppTeamIndex = 0;
                                        break;
                                    }
                                    case 36: {
                                        myTeamIndex = 5;
                                        oppTeamIndex = 1;
                                        break;
                                    }
                                    case 37: {
                                        myTeamIndex = 5;
                                        oppTeamIndex = 2;
                                        break;
                                    }
                                    case 38: {
                                        myTeamIndex = 5;
                                        oppTeamIndex = 3;
                                        break;
                                    }
                                    case 39: {
                                        myTeamIndex = 5;
                                        oppTeamIndex = 4;
                                        break;
                                    }
                                    case 40: {
                                        myTeamIndex = 5;
                                        oppTeamIndex = 6;
                                        break;
                                    }
                                    case 41: {
                                        myTeamIndex = 5;
                                        oppTeamIndex = 7;
                                        break;
                                    }
                                    case 42: {
                                        myTeamIndex = 6;
                                        oppTeamIndex = 0;
                                        break;
                                    }
                                    case 43: {
                                        myTeamIndex = 6;
                                        oppTeamIndex = 1;
                                        break;
                                    }
                                    case 44: {
                                        myTeamIndex = 6;
                                        oppTeamIndex = 2;
                                        break;
                                    }
                                    case 45: {
                                        myTeamIndex = 6;
                                        oppTeamIndex = 3;
                                        break;
                                    }
                                    case 46: {
                                        myTeamIndex = 6;
                                        oppTeamIndex = 4;
                                        break;
                                    }
                                    case 47: {
                                        myTeamIndex = 6;
                                        oppTeamIndex = 5;
                                        break;
                                    }
                                    case 48: {
                                        myTeamIndex = 6;
                                        oppTeamIndex = 7;
                                        break;
                                    }
                                    case 49: {
                                        myTeamIndex = 7;
                                        oppTeamIndex = 0;
                                        break;
                                    }
                                    case 50: {
                                        myTeamIndex = 7;
                                        oppTeamIndex = 1;
                                        break;
                                    }
                                    case 51: {
                                        myTeamIndex = 7;
                                        oppTeamIndex = 2;
                                        break;
                                    }
                                    case 52: {
                                        myTeamIndex = 7;
                                        oppTeamIndex = 3;
                                        break;
                                    }
                                    case 53: {
                                        myTeamIndex = 7;
                                        oppTeamIndex = 4;
                                        break;
                                    }
                                    case 54: {
                                        myTeamIndex = 7;
                                        oppTeamIndex = 5;
                                        break;
                                    }
                                    case 55: {
                                        myTeamIndex = 7;
                                        oppTeamIndex = 6;
                                        break;
                                    }
                                }
                                // Both sides are named in the same index order as the flags and
                                // squads.
                                switch (myTeamIndex) {
                                    case 0: {
                                        myCountry = "Australia";
                                        break;
                                    }
                                    case 1: {
                                        myCountry = "England";
                                        break;
                                    }
                                    case 2: {
                                        myCountry = "India";
                                        break;
                                    }
                                    case 3: {
                                        myCountry = "New Zealand";
                                        break;
                                    }
                                    case 4: {
                                        myCountry = "Pakistan";
                                        break;
                                    }
                                    case 5: {
                                        myCountry = "South Africa";
                                        break;
                                    }
                                    case 6: {
                                        myCountry = "Sri Lanka";
                                        break;
                                    }
                                    case 7: {
                                        myCountry = "West Indies";
                                        break;
                                    }
                                }
                                switch (oppTeamIndex) {
                                    case 0: {
                                        oppCountry = "Australia";
                                        break;
                                    }
                                    case 1: {
                                        oppCountry = "England";
                                        break;
                                    }
                                    case 2: {
                                        oppCountry = "India";
                                        break;
                                    }
                                    case 3: {
                                        oppCountry = "New Zealand";
                                        break;
                                    }
                                    case 4: {
                                        oppCountry = "Pakistan";
                                        break;
                                    }
                                    case 5: {
                                        oppCountry = "South Africa";
                                        break;
                                    }
                                    case 6: {
                                        oppCountry = "Sri Lanka";
                                        break;
                                    }
                                    case 7: {
                                        oppCountry = "West Indies";
                                        break;
                                    }
                                }
                                // The squad depends on myTeamIndex, so it is filled only after the
                                // pairing above.
                                setSquad();
                                // Debug output; the first line takes a fresh draw from random, not
                                // the value that chose the pairing.
                                System.out.println(new StringBuffer().append("Math.abs(random.nextInt()%56)=").append(Math.abs(random.nextInt() % 56)).toString());
                                System.out.println(new StringBuffer().append("myTeamIndex=").append(myTeamIndex).toString());
                                System.out.println(new StringBuffer().append("myCountry=").append(myCountry).toString());
                                System.out.println(new StringBuffer().append("oppCountry=").append(oppCountry).toString());
                            }
                            // The match-canvas loaders run on every step from 1 to 29, as in mode
                            // 0.
                            GMIDlet.matchCanvas.resetMatch();
                            GMIDlet.matchCanvas.loadImages();
                            CricketBattingCanvas.loadWicketImages();
                            CricketBattingCanvas.loadBatImages();
                            CricketBattingCanvas.loadTeamImages();
                            return;
                        }
                        // After 30 steps the match canvas takes over the display.
                        GMIDlet.display.setCurrent(GMIDlet.matchCanvas);
                        loadingTicks = 0;
                        return;
                    }
                }
                return;
            }
            case 106: {
                // Score screen: the lost image from state 112 is freed; the background, a button
                // and the ten digit images are loaded; and Drawable.levelScores[selectedLevel] is
                // drawn as digit images.
                if (GameImages.lostImage != null) {
                    GameImages.lostImage = null;
                }
                if (GameImages.backgroundImage == null) {
                    GameImages.backgroundImage = BaseCanvas.loadImage("/sbg.png");
                }
                g.drawImage(GameImages.backgroundImage, 0, 0, 20);
                if (GameImages.listItemImage == null) {
                    GameImages.listItemImage = BaseCanvas.loadImage("/btn.png");
                }
                g.drawImage(GameImages.listItemImage, GameImages.screenWidth >>> 1, (GameImages.screenHeight >>> 1) - 35, 3);
                GMIDlet.fontLarge.drawString(g, "Your Score", GameImages.screenWidth >>> 1, (GameImages.screenHeight >>> 1) - 25, 3);
                if (scoreDigits == null) {
                    scoreDigits = new Image[10];
                    for (int i = 0; i < scoreDigits.length; ++i) {
                        scoreDigits[i] = BaseCanvas.loadImage(new StringBuffer().append("/score/s").append(i).append(".png").toString());
                    }
                }
                // Score drawn digit by digit
                if (Drawable.levelScores[selectedLevel] >= 10000) {
                    // Digits come from division and subtraction. For 12345: 12345 / 10000 = 1,
                    // (12345 − 10000) / 1000 = 2, (12345 − 12000) / 100 = 3, (12345 − 12300) / 10
                    // = 4, and 12345 − 12340 = 5. Each digit is placed one digit-0 width to the
                    // right of the previous one.
                    g.drawImage(scoreDigits[Drawable.levelScores[selectedLevel] / 10000], 63, 175, 20);
                    g.drawImage(scoreDigits[(Drawable.levelScores[selectedLevel] - Drawable.levelScores[selectedLevel] / 10000 * 10000) / 1000], 63 + scoreDigits[0].getWidth(), 175, 20);
                    g.drawImage(scoreDigits[(Drawable.levelScores[selectedLevel] - Drawable.levelScores[selectedLevel] / 1000 * 1000) / 100], 63 + (scoreDigits[0].getWidth() << 1), 175, 20);
                    g.drawImage(scoreDigits[(Drawable.levelScores[selectedLevel] - Drawable.levelScores[selectedLevel] / 100 * 100) / 10], 63 + scoreDigits[0].getWidth() * 3, 175, 20);
                    g.drawImage(scoreDigits[Drawable.levelScores[selectedLevel] - Drawable.levelScores[selectedLevel] / 10 * 10], 63 + (scoreDigits[0].getWidth() << 2), 175, 20);
                }
                else if (Drawable.levelScores[selectedLevel] >= 1000 && Drawable.levelScores[selectedLevel] < 10000) {
                    // Shorter numbers start further right, so they stay near the centre: four
                    // digits at x 79, three at 108 and two at 126, all at y 175.
                    g.drawImage(scoreDigits[Drawable.levelScores[selectedLevel] / 1000], 79, 175, 20);
                    g.drawImage(scoreDigits[(Drawable.levelScores[selectedLevel] - Drawable.levelScores[selectedLevel] / 1000 * 1000) / 100], 79 + scoreDigits[0].getWidth(), 175, 20);
                    g.drawImage(scoreDigits[(Drawable.levelScores[selectedLevel] - Drawable.levelScores[selectedLevel] / 100 * 100) / 10], 79 + (scoreDigits[0].getWidth() << 1), 175, 20);
                    g.drawImage(scoreDigits[Drawable.levelScores[selectedLevel] - Drawable.levelScores[selectedLevel] / 10 * 10], 79 + scoreDigits[0].getWidth() * 3, 175, 20);
                }
                else if (Drawable.levelScores[selectedLevel] >= 100 && Drawable.levelScores[selectedLevel] < 1000) {
                    // For 347: 347 / 100 = 3, (347 − 300) / 10 = 4 and 347 − 340 = 7, drawn at
                    // 108, 108 + w and 108 + 2w, where w is the width of digit 0.
                    g.drawImage(scoreDigits[Drawable.levelScores[selectedLevel] / 100], 108, 175, 20);
                    g.drawImage(scoreDigits[(Drawable.levelScores[selectedLevel] - Drawable.levelScores[selectedLevel] / 100 * 100) / 10], 108 + scoreDigits[0].getWidth(), 175, 20);
                    g.drawImage(scoreDigits[Drawable.levelScores[selectedLevel] - Drawable.levelScores[selectedLevel] / 10 * 10], 108 + (scoreDigits[0].getWidth() << 1), 175, 20);
                }
                else if (Drawable.levelScores[selectedLevel] >= 10 && Drawable.levelScores[selectedLevel] < 100) {
                    g.drawImage(scoreDigits[Drawable.levelScores[selectedLevel] / 10], 126, 175, 20);
                    g.drawImage(scoreDigits[Drawable.levelScores[selectedLevel] - Drawable.levelScores[selectedLevel] / 10 * 10], 126 + scoreDigits[0].getWidth(), 175, 20);
                }
                else {
                    // A single digit 0..9 indexes the array directly and is centred horizontally
                    // (anchor 17 = HCENTER|TOP).
                    g.drawImage(scoreDigits[Drawable.levelScores[selectedLevel]], GameImages.screenWidth / 2, 175, 17);
                }
                // Star leads to the submit prompt and pound back to the main menu; both free the
                // score images first.
                GMIDlet.fontLarge.drawString(g, "Submit(*)", 2, GameImages.screenHeight - 2, 36);
                GMIDlet.fontLarge.drawString(g, "Menu(#)", GameImages.screenWidth - 2, GameImages.screenHeight - 2, 40);
                return;
            }
            case 107: {
                // Help text, paged by TextPager. Up and down change TextPager.currentPage, and
                // pound returns to the menu with the page reset to 0.
                g.drawImage(GameImages.menuImage, 0, 0, 20);
                TextPager.drawPage(g, "India's biggest street cricket game is now with you anytime anywhere. Get to your neighborhood pitch, time every shot to perfection and score runs. Just use the 4 and 6 buttons to hit elegant strokes on the leg side and off side. Mis-time a shot and you risk getting out. What are you waiting for? Start scoring now! For detailed terms & conditions and to experience the full Gully Cricket PC game check out www.street-game.example", 90, 9, 24, 300, GMIDlet.fontLarge, 25, 16777215);
                // A black strip one font height tall is painted over the bottom of the page, and
                // the Back label is drawn on it.
                g.setColor(0);
                g.fillRect(0, GameImages.screenHeight - GMIDlet.fontLarge.getHeight(), GameImages.screenWidth, GMIDlet.fontLarge.getHeight());
                GMIDlet.fontLarge.drawString(g, "Back(#)", GameImages.screenWidth - 2, GameImages.screenHeight - 2, 40);
                return;
            }
            case 108: {
                // High-score table: six 32 px bands from y 111 to 303, with a 1 px black divider
                // down the centre over the same 192 px height.
                g.drawImage(GameImages.menuImage, 0, 0, 20);
                // For i = 0..2 the lighter 0x3E3E3E band is at 111 + 64i and the darker 0x2A2A2A
                // band at 111 + 32(2i + 1), giving lighter bands at 111, 175 and 239 and darker
                // ones at 143, 207 and 271.
                for (int i = 0; i < 3; ++i) {
                    g.setColor(4079166);
                    g.fillRect(GameImages.screenWidth / 2 - 92, 111 + (i << 5 << 1), 184, 32);
                    g.setColor(2763306);
                    g.fillRect(GameImages.screenWidth / 2 - 92, 111 + 32 * (1 + (i << 1)), 184, 32);
                }
                g.setColor(0);
                g.fillRect(getWidth() / 2, 111, 1, 192);
                GMIDlet.fontLarge.drawString(g, "Rank", GameImages.screenWidth / 2 - 60, 120, 3);
                GMIDlet.fontLarge.drawString(g, "Score", GameImages.screenWidth / 2 + 60, 120, 3);
                // Headers sit at y 120 and entry i at 120 + 32(i + 1), so each entry is one band
                // below the previous; ranks go 60 px left of centre and scores 60 px right.
                for (int i = 0; i < 5; ++i) {
                    String score;
                    if (highScores[i] == 0) {
                        score = "---";
                    }
                    else {
                        score = String.valueOf(highScores[i]);
                    }
                    final String rank = String.valueOf(i + 1);
                    GMIDlet.fontLarge.drawString(g, rank, GameImages.screenWidth / 2 - 60, 120 + 32 * (i + 1), 3);
                    GMIDlet.fontLarge.drawString(g, score, GameImages.screenWidth / 2 + 60, 120 + 32 * (i + 1), 3);
                }
                g.setColor(0);
                g.fillRect(0, GameImages.screenHeight - GMIDlet.fontLarge.getHeight(), GameImages.screenWidth, GMIDlet.fontLarge.getHeight());
                GMIDlet.fontLarge.drawString(g, "Back(#)", GameImages.screenWidth - 2, GameImages.screenHeight - 2, 40);
                return;
            }
            case 109: {
                // Pause menu during a game: Drawable.gameMenuItems is drawn over the menu
                // background with subMenuIndex highlighted.
                loadMenuImages();
                if (GameImages.menuImage == null) {
                    GameImages.menuImage = BaseCanvas.loadImage("/menu.png");
                }
                g.drawImage(GameImages.menuImage, 0, 0, 20);
                drawMenu(g, Drawable.gameMenuItems, subMenuIndex, GameImages.screenWidth >>> 1, menuY, menuSpacing);
                return;
            }
            case 111: {
                // Leaving a game takes 30 paints. Mode 0 frees the game canvas's images and modes
                // 1 and 2 the match canvas's images, with System.gc() between batches, and the
                // menu images are reloaded.
                switch (gameMode) {
                    case 0: {
                        if (loadingTicks < 30) {
                            ++loadingTicks;
                            if (GameImages.shadow != null) {
                                GameImages.shadow = null;
                            }
                            if (GameImages.topPanelImage != null) {
                                GameImages.topPanelImage = null;
                            }
                            if (GameImages.bottomPanel != null) {
                                GameImages.bottomPanel = null;
                            }
                            if (GameImages.ballBg != null) {
                                GameImages.ballBg = null;
                            }
                            if (GameImages.ballImages != null) {
                                GameImages.ballImages = null;
                            }
                            if (GameImages.indicatorImage != null) {
                                GameImages.indicatorImage = null;
                            }
                            if (GameImages.resultTexts != null) {
                                GameImages.resultTexts = null;
                            }
                            if (GameImages.wicketImages != null) {
                                GameImages.wicketImages = null;
                            }
                            if (GameImages.popImage != null) {
                                GameImages.popImage = null;
                            }
                            if (GameImages.wonImage != null) {
                                GameImages.wonImage = null;
                            }
                            if (GameImages.sbgImage != null) {
                                GameImages.sbgImage = null;
                            }
                            System.gc();
                            if (GameImages.gameBackground != null) {
                                GameImages.gameBackground = null;
                            }
                            System.gc();
                            CricketCanvas2.freeBatterImages();
                            CricketCanvas2.freeRunnerImages();
                            CricketCanvas2.freeBowlerImages();
                            CricketCanvas2.freeFielderImages();
                            CricketCanvas2.freeFielderHappyImages();
                            // Reloading the menu images on each of the 29 steps costs only null
                            // checks after the first, since loadMenuImages fills only empty slots.
                            loadMenuImages();
                        }
                        else {
                            // After step 30, nextAction picks the destination; any value other
                            // than 1 or 2 leads to the score screen. It is then reset, so the next
                            // exit starts from that default.
                            if (nextAction == 1) {
                                screenState = 104;
                            }
                            else if (nextAction == 2) {
                                // Moving on to the next group clears currentList, which is
                                // refilled when state 114 is next painted; selectedGroup stops at
                                // 2.
                                currentList = null;
                                if (selectedGroup < 2) {
                                    ++selectedGroup;
                                }
                                screenState = 122;
                            }
                            else {
                                screenState = 106;
                            }
                            nextAction = 0;
                            loadingTicks = 0;
                        }
                        break;
                    }
                    case 1:
                    case 2: {
                        // The same 30-step unload for the match canvas clears its batting,
                        // fielding, panel and background images in batches before reloading the
                        // menu images.
                        if (loadingTicks < 30) {
                            ++loadingTicks;
                            if (GameImages.battingFlag != null) {
                                GameImages.battingFlag = null;
                            }
                            if (GameImages.batStance != null) {
                                GameImages.batStance = null;
                            }
                            if (GameImages.initImages != null) {
                                GameImages.initImages = null;
                            }
                            if (GameImages.coverDriveImages != null) {
                                GameImages.coverDriveImages = null;
                            }
                            if (GameImages.coverDrive2Images != null) {
                                GameImages.coverDrive2Images = null;
                            }
                            if (GameImages.hookImages != null) {
                                GameImages.hookImages = null;
                            }
                            if (GameImages.midwicketImages != null) {
                                GameImages.midwicketImages = null;
                            }
                            if (GameImages.midwicketPullImages != null) {
                                GameImages.midwicketPullImages = null;
                            }
                            if (GameImages.midwicketSixImages != null) {
                                GameImages.midwicketSixImages = null;
                            }
                            if (GameImages.squareCutImages != null) {
                                GameImages.squareCutImages = null;
                            }
                            if (GameImages.squareDriveImages != null) {
                                GameImages.squareDriveImages = null;
                            }
                            if (GameImages.squarePullImages != null) {
                                GameImages.squarePullImages = null;
                            }
                            if (GameImages.sweepImages != null) {
                                GameImages.sweepImages = null;
                            }
                            System.gc();
                            if (GameImages.fieldingFlag != null) {
                                GameImages.fieldingFlag = null;
                            }
                            if (GameImages.bowlerImages != null) {
                                GameImages.bowlerImages = null;
                            }
                            if (GameImages.fieldingImages != null) {
                                GameImages.fieldingImages = null;
                            }
                            if (GameImages.happyImages != null) {
                                GameImages.happyImages = null;
                            }
                            System.gc();
                            if (GameImages.gotBallImages != null) {
                                GameImages.gotBallImages = null;
                            }
                            if (GameImages.wicketImages != null) {
                                GameImages.wicketImages = null;
                            }
                            if (GameImages.topPanel != null) {
                                GameImages.topPanel = null;
                            }
                            if (GameImages.shadow != null) {
                                GameImages.shadow = null;
                            }
                            if (GameImages.ballImages != null) {
                                GameImages.ballImages = null;
                            }
                            if (GameImages.ballBg != null) {
                                GameImages.ballBg = null;
                            }
                            if (GameImages.ballImages != null) {
                                GameImages.ballImages = null;
                            }
                            if (GameImages.bottomPanel != null) {
                                GameImages.bottomPanel = null;
                            }
                            if (GameImages.indicatorImage != null) {
                                GameImages.indicatorImage = null;
                            }
                            if (GameImages.resultTexts != null) {
                                GameImages.resultTexts = null;
                            }
                            if (GameImages.bgRed1 != null) {
                                GameImages.bgRed1 = null;
                            }
                            if (GameImages.bgGreen1 != null) {
                                GameImages.bgGreen1 = null;
                            }
                            System.gc();
                            if (GameImages.bgGreen2 != null) {
                                GameImages.bgGreen2 = null;
                            }
                            System.gc();
                            loadMenuImages();
                        }
                        else {
                            // The destination rule is the same as in mode 0.
                            if (nextAction == 1) {
                                screenState = 104;
                            }
                            else if (nextAction == 2) {
                                currentList = null;
                                if (selectedGroup < 2) {
                                    ++selectedGroup;
                                }
                                screenState = 122;
                            }
                            else {
                                screenState = 106;
                            }
                            nextAction = 0;
                            loadingTicks = 0;
                        }
                        break;
                    }
                }
                // The Loading text is drawn on every step, including the step that changes
                // screenState.
                g.setColor(0);
                g.fillRect(0, 0, GameImages.screenWidth, GameImages.screenHeight);
                GMIDlet.fontLarge.drawString(g, "Loading...", GameImages.screenWidth >>> 1, GameImages.screenHeight >>> 1, 3);
                return;
            }
            case 112: {
                // Shown when a game is lost: lost.png is centred on black, and fire leads to the
                // scorecard in state 113. State 106 later frees this image.
                g.setColor(0);
                g.fillRect(0, 0, this.getWidth(), this.getHeight());
                if (GameImages.lostImage == null) {
                    GameImages.lostImage = BaseCanvas.loadImage("/panel/lost.png");
                }
                g.drawImage(GameImages.lostImage, this.getWidth() / 2, this.getHeight() / 2, 3);
                return;
            }
            case 113: {
                // The scorecard is drawn by GMIDlet.scorecardCanvas onto this canvas's Graphics;
                // pound moves on to state 111.
                GMIDlet.scorecardCanvas.paintScorecard(g);
                // Among the first five batters, a score of 50–99 adds one to fiftyCount and a
                // score of 100 or more adds one to hundredCount.
                for (int i = 0; i < 5; ++i) {
                    if (GameData.batterRuns[i] >= 50 && GameData.batterRuns[i] < 100) {
                        ++fiftyCount;
                    }
                    else if (GameData.batterRuns[i] >= 100) {
                        ++hundredCount;
                    }
                }
                // One bubble-sort pass over the five topScores: a larger left value swaps to the
                // right, so the maximum ends in topScores[4] and largerScore holds it. For {30,
                // 80, 10, 50, 20} the pass gives {30, 10, 50, 20, 80}; the other entries are only
                // partly ordered.
                for (int i = 0; i < 4; ++i) {
                    if (Drawable.topScores[i] > Drawable.topScores[i + 1]) {
                        largerScore = Drawable.topScores[i];
                        Drawable.topScores[i] = Drawable.topScores[i + 1];
                        Drawable.topScores[i + 1] = largerScore;
                    }
                    else {
                        largerScore = Drawable.topScores[i + 1];
                    }
                }
                return;
            }
            case 114: {
                // Level list: the level-group buttons and the menu background are freed, then the
                // list row images and the shared background are loaded.
                if (GameImages.levelButtonImage != null) {
                    GameImages.levelButtonImage = null;
                }
                if (GameImages.levelButtonSelectedImage != null) {
                    GameImages.levelButtonSelectedImage = null;
                }
                if (GameImages.levelButtonLockImage != null) {
                    GameImages.levelButtonLockImage = null;
                }
                System.gc();
                if (GameImages.menuImage != null) {
                    GameImages.menuImage = null;
                }
                if (GameImages.listItemLockImage == null) {
                    GameImages.listItemLockImage = BaseCanvas.loadImage("/select_level_lock.png");
                }
                if (GameImages.listItemImage == null) {
                    GameImages.listItemImage = BaseCanvas.loadImage("/select_level0.png");
                }
                if (GameImages.listItemSelectedImage == null) {
                    GameImages.listItemSelectedImage = BaseCanvas.loadImage("/select_level1.png");
                }
                if (GameImages.backgroundImage == null) {
                    GameImages.backgroundImage = BaseCanvas.loadImage("/sbg.png");
                }
                g.drawImage(GameImages.backgroundImage, 0, 0, 20);
                // Each group shows its own list with its own remembered row, and selectedLevel
                // adds the group's offset so the fire handler can map one flat number to gameMode
                // and levelIndex. Group 0 uses the quick names; groups 1 and 2 share
                // Drawable.levelNames.
                switch (selectedGroup) {
                    case 0: {
                        visibleRows = 6;
                        currentList = Drawable.quickLevelNames;
                        drawScrollMenu(g, visibleRows, Drawable.quickLevelNames.length, selectedQuickLevel, GameImages.screenWidth >>> 1, listY, listSpacing, Drawable.quickLevelNames);
                        selectedLevel = selectedQuickLevel;
                        return;
                    }
                    case 1: {
                        visibleRows = 6;
                        currentList = Drawable.levelNames;
                        drawScrollMenu(g, visibleRows, Drawable.levelNames.length, selectedMatchLevel, GameImages.screenWidth >>> 1, listY, listSpacing, Drawable.levelNames);
                        // Offset 7 comes after the seven quick levels 0..6.
                        selectedLevel = 7 + selectedMatchLevel;
                        return;
                    }
                    case 2: {
                        visibleRows = 6;
                        currentList = Drawable.levelNames;
                        drawScrollMenu(g, visibleRows, Drawable.levelNames.length, selectedSeriesLevel, GameImages.screenWidth >>> 1, listY, listSpacing, Drawable.levelNames);
                        // Offset 16 = 7 + 9 comes after the nine match levels 7..15.
                        selectedLevel = 16 + selectedSeriesLevel;
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
            case 115: {
                // Submit prompt: explanatory text over the background. Star opens
                // GMIDlet.gameState; pound frees the score images and returns to the menu.
                if (GameImages.backgroundImage == null) {
                    GameImages.backgroundImage = BaseCanvas.loadImage("/sbg.png");
                }
                g.drawImage(GameImages.backgroundImage, 0, 0, 20);
                TextPager.drawPage(g, "Submit your score to compete with gamers all around the globe.(This feature will depend on carrier networks and handset compatibility.", 140, 12, 18, 200, GMIDlet.fontLarge, 20, 16777215);
                GMIDlet.fontLarge.drawString(g, "Yes(*)", 1, GameImages.screenHeight - 2, 36);
                GMIDlet.fontLarge.drawString(g, "No(#)", GameImages.screenWidth - 2, GameImages.screenHeight - 2, 40);
                return;
            }
            case 117: {
                // Global scorecard prompt: star opens HighScoreCanvas, which is created on first
                // use, and pound returns to the menu. These labels are anchored at the very bottom
                // edge of the screen, not 2 px above it.
                g.drawImage(GameImages.menuImage, 0, 0, 20);
                TextPager.drawPage(g, "Retrieval of Global Scorecard depends on carrier network and handset compatibility.", 140, 12, 22, 280, GMIDlet.fontLarge, 20, 16777215);
                g.setColor(0);
                g.fillRect(0, GameImages.screenHeight - GMIDlet.fontLarge.getHeight(), GameImages.screenWidth, GMIDlet.fontLarge.getHeight());
                GMIDlet.fontLarge.drawString(g, "Submit(*)", 1, GameImages.screenHeight, 36);
                GMIDlet.fontLarge.drawString(g, "Back(#)", GameImages.screenWidth, GameImages.screenHeight, 40);
                return;
            }
            case 119: {
                // Team selection for mode 2: the list images are freed; the arrows and background
                // are loaded; the flags are built; and the flag and name of myTeamIndex are shown.
                releaseListItemImages();
                if (GameImages.arrowLeftImage == null) {
                    GameImages.arrowLeftImage = BaseCanvas.loadImage("/arr-l.png");
                }
                if (GameImages.arrowRightImage == null) {
                    GameImages.arrowRightImage = BaseCanvas.loadImage("/arr-r.png");
                }
                if (GameImages.backgroundImage == null) {
                    GameImages.backgroundImage = BaseCanvas.loadImage("/sbg.png");
                }
                g.drawImage(GameImages.backgroundImage, 0, 0, 20);
                loadFlagImages();
                GMIDlet.fontLarge.drawString(g, "SELECT YOUR TEAM", GameImages.screenWidth >>> 1, 140, 17);
                // flagImages[myTeamIndex] can be read because loadFlagImages has just run in this
                // same paint.
                g.drawImage(GameImages.flagImages[myTeamIndex], getWidth() / 2, 170, 17);
                // An arrow appears only where left or right can still move, because keyPressed
                // clamps the index to 0..7 without wrapping. Both arrows are offset using the
                // width of flag 0, whichever flag is shown.
                if (myTeamIndex != 0) {
                    g.drawImage(GameImages.arrowLeftImage, getWidth() / 2 - GameImages.flagImages[0].getWidth() / 2 - GameImages.arrowLeftImage.getWidth(), 180, 17);
                }
                if (myTeamIndex != 7) {
                    g.drawImage(GameImages.arrowRightImage, getWidth() / 2 + GameImages.flagImages[0].getWidth() / 2 + 30, 180, 17);
                }
                GMIDlet.fontLarge.drawString(g, Drawable.countryNames[myTeamIndex], getWidth() / 2, 250, 17);
                GMIDlet.fontLarge.drawString(g, "Press OK", getWidth() / 2, getHeight() - 15, 3);
                return;
            }
            case 120: {
                // Versus screen: the arrows are freed, the game canvas is reset, and on the first
                // paint after fire on the team screen an opponent is drawn.
                if (GameImages.arrowLeftImage != null) {
                    GameImages.arrowLeftImage = null;
                }
                if (GameImages.arrowRightImage != null) {
                    GameImages.arrowRightImage = null;
                }
                // gameCanvas.resetMatch runs on every paint of this state.
                GMIDlet.gameCanvas.resetMatch();
                g.drawImage(GameImages.backgroundImage, 0, 0, 20);
                // Pick an opponent different from the player's team
                while (pickingOpponent) {
                    // nextInt() % 8 followed by abs gives 0..7. A draw equal to myTeamIndex is
                    // retried, and each draw has a 7 in 8 chance of ending the loop.
                    oppTeamIndex = Math.abs(random.nextInt() % 8);
                    if (oppTeamIndex != myTeamIndex) {
                        pickingOpponent = false;
                    }
                }
                // After the loop pickingOpponent is false, so this block redraws the versus screen
                // on every paint of the state, with the opponent kept fixed.
                if (!pickingOpponent) {
                    switch (oppTeamIndex) {
                        case 0: {
                            oppCountry = "Australia";
                            break;
                        }
                        case 1: {
                            oppCountry = "England";
                            break;
                        }
                        case 2: {
                            oppCountry = "India";
                            break;
                        }
                        case 3: {
                            oppCountry = "New Zealand";
                            break;
                        }
                        case 4: {
                            oppCountry = "Pakistan";
                            break;
                        }
                        case 5: {
                            oppCountry = "South Africa";
                            break;
                        }
                        case 6: {
                            oppCountry = "Sri Lanka";
                            break;
                        }
                        case 7: {
                            oppCountry = "West Indies";
                            break;
                        }
                    }
                    // loadFlagImages refills the flags if state 105 freed them during an earlier
                    // game.
                    setSquad();
                    loadFlagImages();
                    g.drawImage(GameImages.flagImages[myTeamIndex], getWidth() / 2, 110, 17);
                    GMIDlet.fontLarge.drawString(g, Drawable.countryNames[myTeamIndex], getWidth() / 2, 180, 17);
                    GMIDlet.fontLarge.drawString(g, "VS", getWidth() / 2, 205, 17);
                    g.drawImage(GameImages.flagImages[oppTeamIndex], getWidth() / 2, 230, 17);
                    GMIDlet.fontLarge.drawString(g, Drawable.countryNames[oppTeamIndex], getWidth() / 2, 300, 17);
                    GMIDlet.fontLarge.drawString(g, "Press OK", getWidth() / 2, getHeight() - 15, 3);
                    System.out.println(new StringBuffer().append("myTeamIndex==").append(myTeamIndex).toString());
                    System.out.println(new StringBuffer().append("oppTeamIndex==").append(oppTeamIndex).toString());
                    return;
                }
                break;
            }
            case 121: {
                // About page, paged like the help text; pound frees the score images and returns
                // to the menu.
                g.drawImage(GameImages.menuImage, 0, 0, 20);
                TextPager.drawPage(g, "Did you know that Blowfish is a fatal delicacy? Now experience the same heart pounding but yet deliciously prepared menu of games @ www.mobile-studio.example. What r u waiting for? Get Hooked!", 110, 10, 22, 300, GMIDlet.fontLarge, 25, 16777215);
                g.setColor(0);
                g.fillRect(0, GameImages.screenHeight - GMIDlet.fontLarge.getHeight(), GameImages.screenWidth, GMIDlet.fontLarge.getHeight());
                GMIDlet.fontLarge.drawString(g, "Back(#)", GameImages.screenWidth, GameImages.screenHeight, 40);
                return;
            }
            case 122: {
                // Level-group screen: the main-menu buttons are freed, the three level button
                // images are loaded, and Drawable.levelGroupNames is drawn with rows 60 px apart
                // from y 120.
                if (GameImages.buttonImage != null) {
                    GameImages.buttonImage = null;
                }
                if (GameImages.buttonSelectedImage != null) {
                    GameImages.buttonSelectedImage = null;
                }
                System.gc();
                if (GameImages.levelButtonImage == null) {
                    GameImages.levelButtonImage = BaseCanvas.loadImage("/btn_level0.png");
                }
                if (GameImages.levelButtonSelectedImage == null) {
                    GameImages.levelButtonSelectedImage = BaseCanvas.loadImage("/btn_level1.png");
                }
                if (GameImages.levelButtonLockImage == null) {
                    GameImages.levelButtonLockImage = BaseCanvas.loadImage("/btn_level_lock.png");
                }
                g.drawImage(GameImages.menuImage, 0, 0, 20);
                // Local copies of the layout values are used by all three drawing branches below,
                // which differ only in which button image each row gets.
                final String[] items = Drawable.levelGroupNames;
                final int selected = selectedGroup;
                final int x = GameImages.screenWidth / 2;
                final int rowSpacing = 60;
                final int top = 120;
                // Level groups unlock at 7 and 17 completed levels
                if (levelUnlock < 7) {
                    // Below 7, only the selected row looks open and every other row gets the lock
                    // image. Above 16, every row is open. In between, rows 0 and 1 are open and
                    // row 2 is always drawn locked, even when selected. Button images are centred
                    // on the text line at top + 60i + fontHeight/2 − imageHeight/2 + 1.
                    for (int i = 0; i < items.length; ++i) {
                        if (i == selected) {
                            g.drawImage(GameImages.levelButtonSelectedImage, x, top + i * rowSpacing + GMIDlet.fontLarge.getHeight() / 2 - GameImages.levelButtonSelectedImage.getHeight() / 2 + 1, 17);
                            GMIDlet.fontLarge.drawString(g, items[i], x - 3, top + i * rowSpacing, 17);
                        }
                        else {
                            g.drawImage(GameImages.levelButtonLockImage, x, top + i * rowSpacing + GMIDlet.fontLarge.getHeight() / 2 - GameImages.levelButtonLockImage.getHeight() / 2 + 1, 17);
                            GMIDlet.fontLargeGreen.drawString(g, items[i], x - 3, top + i * rowSpacing, 17);
                        }
                    }
                    return;
                }
                if (levelUnlock > 16) {
                    for (int i = 0; i < items.length; ++i) {
                        if (i == selected) {
                            g.drawImage(GameImages.levelButtonSelectedImage, x, top + i * rowSpacing + GMIDlet.fontLarge.getHeight() / 2 - GameImages.levelButtonSelectedImage.getHeight() / 2 + 1, 17);
                            GMIDlet.fontLarge.drawString(g, items[i], x - 3, top + i * rowSpacing, 17);
                        }
                        else {
                            g.drawImage(GameImages.levelButtonImage, x, top + i * rowSpacing + GMIDlet.fontLarge.getHeight() / 2 - GameImages.levelButtonImage.getHeight() / 2 + 1, 17);
                            GMIDlet.fontLargeGreen.drawString(g, items[i], x - 3, top + i * rowSpacing, 17);
                        }
                    }
                    return;
                }
                for (int i = 0; i < items.length; ++i) {
                    if (i < 2) {
                        if (i == selected) {
                            g.drawImage(GameImages.levelButtonSelectedImage, x, top + i * rowSpacing + GMIDlet.fontLarge.getHeight() / 2 - GameImages.levelButtonSelectedImage.getHeight() / 2 + 1, 17);
                            GMIDlet.fontLarge.drawString(g, items[i], x - 3, top + i * rowSpacing, 17);
                        }
                        else {
                            g.drawImage(GameImages.levelButtonImage, x, top + i * rowSpacing + GMIDlet.fontLarge.getHeight() / 2 - GameImages.levelButtonImage.getHeight() / 2 + 1, 17);
                            GMIDlet.fontLargeGreen.drawString(g, items[i], x - 3, top + i * rowSpacing, 17);
                        }
                    }
                    else {
                        g.drawImage(GameImages.levelButtonLockImage, x, top + i * rowSpacing + GMIDlet.fontLarge.getHeight() / 2 - GameImages.levelButtonLockImage.getHeight() / 2 + 1, 17);
                        GMIDlet.fontLargeGreen.drawString(g, items[i], x - 3, top + i * rowSpacing, 17);
                    }
                }
                return;
            }
        }
    }
    
    /**
     * Drops the score screen's background, list row image and digit images, then requests
     * collection; the next screen that needs them reloads them.
     */
    private void releaseScoreImages() {
        if (GameImages.backgroundImage != null) {
            GameImages.backgroundImage = null;
        }
        if (GameImages.listItemImage != null) {
            GameImages.listItemImage = null;
        }
        if (scoreDigits != null) {
            scoreDigits = null;
        }
        System.gc();
    }
    
    /**
     * Keys are handled in seven groups, tested in order: up, down, left, right, fire, left soft or
     * star, right soft or pound. Each group accepts three codes from KeyCodes and returns after
     * its own switch, so a code is handled by the first group that lists it. Keys only update
     * fields and screenState; the next paint shows the result.
     */
    @Override
    public final void keyPressed(final int keyCode) {
        if (keyCode == KeyCodes.keyUp || keyCode == KeyCodes.keyUnmappedUp || keyCode == KeyCodes.keyNavUp) {
            switch (screenState) {
                // The main menu wraps: up from row 0 goes to row 6, the last of the seven items.
                case 104: {
                    if (menuIndex > 0) {
                        --menuIndex;
                        break;
                    }
                    menuIndex = 6;
                    break;
                }
                case 109: {
                    // The pause menu wraps from row 0 to row 3.
                    if (subMenuIndex > 0) {
                        --subMenuIndex;
                        break;
                    }
                    subMenuIndex = 3;
                    break;
                }
                case 107:
                case 115:
                case 121: {
                    // Text screens step TextPager.currentPage back by one; no lower bound is
                    // applied here.
                    --TextPager.currentPage;
                    break;
                }
                case 114: {
                    switch (selectedGroup) {
                        case 0: {
                            // Moving up a list row. levelFirstRow shrinks while it is above 0 and
                            // row − |visibleRows − levelUnlock| ≤ |visibleRows − levelUnlock|.
                            // With visibleRows 6 and levelUnlock 22 that distance is 16, so every
                            // step up from any row up to 32 scrolls back by one.
                            if (selectedQuickLevel > 0) {
                                --selectedQuickLevel;
                                if (levelFirstRow > 0) {
                                    if (selectedQuickLevel - Math.abs(visibleRows - levelUnlock) <= Math.abs(visibleRows - levelUnlock)) {
                                        --levelFirstRow;
                                        break;
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                        case 1: {
                            if (selectedMatchLevel > 0) {
                                --selectedMatchLevel;
                                if (levelFirstRow > 0) {
                                    if (selectedMatchLevel - Math.abs(visibleRows - levelUnlock) <= Math.abs(visibleRows - levelUnlock)) {
                                        --levelFirstRow;
                                        break;
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                        case 2: {
                            if (selectedSeriesLevel > 0) {
                                --selectedSeriesLevel;
                                if (levelFirstRow > 0) {
                                    if (selectedSeriesLevel - Math.abs(visibleRows - levelUnlock) <= Math.abs(visibleRows - levelUnlock)) {
                                        --levelFirstRow;
                                        break;
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
                case 122: {
                    // Level groups do not wrap; up stops at group 0.
                    if (selectedGroup > 0) {
                        --selectedGroup;
                        break;
                    }
                    break;
                }
            }
            return;
        }
        if (keyCode == KeyCodes.keyDown || keyCode == KeyCodes.keyUnmappedDown || keyCode == KeyCodes.keyNavDown) {
            switch (screenState) {
                case 104: {
                    // Down on the main menu wraps from row 6 back to row 0.
                    if (menuIndex < 6) {
                        ++menuIndex;
                        break;
                    }
                    menuIndex = 0;
                    break;
                }
                case 109: {
                    if (subMenuIndex < 3) {
                        ++subMenuIndex;
                        break;
                    }
                    subMenuIndex = 0;
                    break;
                }
                case 107:
                case 115:
                case 121: {
                    // No upper page bound is applied here.
                    ++TextPager.currentPage;
                    break;
                }
                case 114: {
                    switch (selectedGroup) {
                        case 0: {
                            // Down stops at the last entry of currentList, so a paint of state 114
                            // must already have set that list. levelFirstRow grows when
                            // levelFirstRow − levelUnlock < 1 and the new row is at least
                            // visibleRows; with levelUnlock 22, each step down from row 5 onward
                            // scrolls by one while levelFirstRow is below 23.
                            if (selectedQuickLevel < currentList.length - 1) {
                                ++selectedQuickLevel;
                                if (levelFirstRow + visibleRows - levelUnlock < visibleRows + 1 && selectedQuickLevel >= visibleRows) {
                                    ++levelFirstRow;
                                    break;
                                }
                                break;
                            }
                            break;
                        }
                        case 1: {
                            if (selectedMatchLevel < currentList.length - 1) {
                                ++selectedMatchLevel;
                                if (levelFirstRow + visibleRows - levelUnlock < visibleRows + 1 && selectedMatchLevel >= visibleRows) {
                                    ++levelFirstRow;
                                    break;
                                }
                                break;
                            }
                            break;
                        }
                        case 2: {
                            if (selectedSeriesLevel < currentList.length - 1) {
                                ++selectedSeriesLevel;
                                if (levelFirstRow + visibleRows - levelUnlock < visibleRows + 1 && selectedSeriesLevel >= visibleRows) {
                                    ++levelFirstRow;
                                    break;
                                }
                                break;
                            }
                            break;
                        }
                    }
                    break;
                }
                case 122: {
                    System.out.println(new StringBuffer().append("level_lock==").append(levelUnlock).toString());
                    System.out.println(new StringBuffer().append("selectedGroup==").append(selectedGroup).toString());
                    // Down can reach group 1 only when levelUnlock is 7 to 16, and group 2 only
                    // when it is above 16; below 7 the key has no effect.
                    if (levelUnlock > 6 && levelUnlock < 17) {
                        if (selectedGroup < 1) {
                            ++selectedGroup;
                            break;
                        }
                        break;
                    }
                    else if (levelUnlock > 16 && selectedGroup < 2) {
                        ++selectedGroup;
                        break;
                    }
                    break;
                }
            }
            return;
        }
        if (keyCode == KeyCodes.keyLeft || keyCode == KeyCodes.keyUnmappedLeft || keyCode == KeyCodes.keyNavLeft) {
            switch (screenState) {
                case 119: {
                    // The team choice is clamped to 0..7, and the arrows drawn in state 119 follow
                    // the same limits.
                    if (myTeamIndex > 0) {
                        --myTeamIndex;
                        break;
                    }
                    break;
                }
                case 114: {
                    if (levelSubIndex > 0) {
                        --levelSubIndex;
                        break;
                    }
                    levelSubIndex = 2;
                    break;
                }
            }
            return;
        }
        if (keyCode == KeyCodes.keyRight || keyCode == KeyCodes.keyUnmappedRight || keyCode == KeyCodes.keyNavRight) {
            switch (screenState) {
                case 119: {
                    if (myTeamIndex < 7) {
                        ++myTeamIndex;
                        break;
                    }
                    break;
                }
                case 114: {
                    if (levelSubIndex < 2) {
                        ++levelSubIndex;
                        break;
                    }
                    levelSubIndex = 0;
                    break;
                }
            }
            return;
        }
        if (keyCode == KeyCodes.keyFire || keyCode == KeyCodes.keyUnmappedFire || keyCode == KeyCodes.keyNavFire) {
            switch (screenState) {
                case 103: {
                    // Fire leaves the intro for the main menu.
                    screenState = 104;
                    break;
                }
                case 104: {
                    // Main-menu actions by row: 0 opens the level groups, 1 the help with its page
                    // reset, 2 toggles sound, 3 shows the high scores, 4 the global scorecard
                    // prompt, 5 the about page, and 6 exits.
                    switch (menuIndex) {
                        case 0: {
                            screenState = 122;
                            break;
                        }
                        case 1: {
                            TextPager.currentPage = 0;
                            screenState = 107;
                            break;
                        }
                        case 2: {
                            // Sound is kept the same on both canvases, and drawMenu rewrites the
                            // label to match.
                            if (soundOn) {
                                soundOn = false;
                                GMIDlet.gameCanvas.soundOn = false;
                                break;
                            }
                            soundOn = true;
                            GMIDlet.gameCanvas.soundOn = true;
                            break;
                        }
                        case 3: {
                            screenState = 108;
                            break;
                        }
                        case 4: {
                            screenState = 117;
                            break;
                        }
                        case 5: {
                            screenState = 121;
                            break;
                        }
                        case 6: {
                            // destroyApp is called directly because, under the MIDlet lifecycle,
                            // notifyDestroyed does not make the platform call it.
                            GMIDlet.instance.destroyApp(true);
                            GMIDlet.instance.notifyDestroyed();
                            break;
                        }
                    }
                    break;
                }
                case 109: {
                    switch (subMenuIndex) {
                        case 0: {
                            // Resume returns to the canvas that runs the current mode, after
                            // clearing that canvas's quit and popup flags.
                            switch (gameMode) {
                                case 0: {
                                    GMIDlet.gameCanvas.quitting = false;
                                    GMIDlet.gameCanvas.popupShown = false;
                                    GMIDlet.display.setCurrent(GMIDlet.gameCanvas);
                                    break;
                                }
                                case 1:
                                case 2: {
                                    GMIDlet.matchCanvas.exitRequested = false;
                                    GMIDlet.matchCanvas.showingPopup = false;
                                    GMIDlet.display.setCurrent(GMIDlet.matchCanvas);
                                    break;
                                }
                            }
                            break;
                        }
                        case 1: {
                            // Restart reloads the same level through state 105; leaving the game
                            // goes through the unload state 111 instead.
                            screenState = 105;
                            GMIDlet.gameCanvas.quitting = false;
                            break;
                        }
                        case 2: {
                            GMIDlet.gameCanvas.quitting = false;
                            screenState = 111;
                            break;
                        }
                        case 3: {
                            GMIDlet.instance.destroyApp(true);
                            GMIDlet.instance.notifyDestroyed();
                            break;
                        }
                    }
                    break;
                }
                case 112: {
                    screenState = 113;
                    break;
                }
                // Fire on a level turns selectedLevel 0–6 into gameMode 0, 7–15 into gameMode 1
                // and 16–24 into gameMode 2, each with levelIndex equal to selectedLevel minus the
                // group offset. A value above 24 keeps the previous mode and index.
                case 114: {
                    switch (selectedLevel) {
                        case 0: {
                            gameMode = 0;
                            levelIndex = 0;
                            break;
                        }
                        case 1: {
                            gameMode = 0;
                            levelIndex = 1;
                            break;
                        }
                        case 2: {
                            gameMode = 0;
                            levelIndex = 2;
                            break;
                        }
                        case 3: {
                            gameMode = 0;
                            levelIndex = 3;
                            break;
                        }
                        case 4: {
                            gameMode = 0;
                            levelIndex = 4;
                            break;
                        }
                        case 5: {
                            gameMode = 0;
                            levelIndex = 5;
                            break;
                        }
                        case 6: {
                            gameMode = 0;
                            levelIndex = 6;
                            break;
                        }
                        case 7: {
                            gameMode = 1;
                            levelIndex = 0;
                            break;
                        }
                        case 8: {
                            gameMode = 1;
                            levelIndex = 1;
                            break;
                        }
                        case 9: {
                            gameMode = 1;
                            levelIndex = 2;
                            break;
                        }
                        case 10: {
                            gameMode = 1;
                            levelIndex = 3;
                            break;
                        }
                        case 11: {
                            gameMode = 1;
                            levelIndex = 4;
                            break;
                        }
                        case 12: {
                            gameMode = 1;
                            levelIndex = 5;
                            break;
                        }
                        case 13: {
                            gameMode = 1;
                            levelIndex = 6;
                            break;
                        }
                        case 14: {
                            gameMode = 1;
                            levelIndex = 7;
                            break;
                        }
                        case 15: {
                            gameMode = 1;
                            levelIndex = 8;
                            break;
                        }
                        case 16: {
                            gameMode = 2;
                            levelIndex = 0;
                            break;
                        }
                        case 17: {
                            gameMode = 2;
                            levelIndex = 1;
                            break;
                        }
                        case 18: {
                            gameMode = 2;
                            levelIndex = 2;
                            break;
                        }
                        case 19: {
                            gameMode = 2;
                            levelIndex = 3;
                            break;
                        }
                        case 20: {
                            gameMode = 2;
                            levelIndex = 4;
                            break;
                        }
                        case 21: {
                            gameMode = 2;
                            levelIndex = 5;
                            break;
                        }
                        case 22: {
                            gameMode = 2;
                            levelIndex = 6;
                            break;
                        }
                        case 23: {
                            gameMode = 2;
                            levelIndex = 7;
                            break;
                        }
                        case 24: {
                            gameMode = 2;
                            levelIndex = 8;
                            break;
                        }
                    }
                    // Copies the level's name, overs, wickets and points from the table of its
                    // mode; modes 1 and 2 read the same match tables.
                    switch (gameMode) {
                        case 0: {
                            levelName = Drawable.quickLevelNames[levelIndex];
                            levelOvers = Drawable.quickLevelOvers[levelIndex];
                            levelWickets = Drawable.quickLevelWickets[levelIndex];
                            levelPoints = Drawable.quickLevelPoints[levelIndex];
                            break;
                        }
                        case 1: {
                            levelName = Drawable.levelNames[levelIndex];
                            levelOvers = Drawable.matchLevelOvers[levelIndex];
                            levelWickets = Drawable.matchLevelWickets[levelIndex];
                            levelPoints = Drawable.matchLevelPoints[levelIndex];
                            break;
                        }
                        case 2: {
                            levelName = Drawable.levelNames[levelIndex];
                            levelOvers = Drawable.matchLevelOvers[levelIndex];
                            levelWickets = Drawable.matchLevelWickets[levelIndex];
                            levelPoints = Drawable.matchLevelPoints[levelIndex];
                            break;
                        }
                    }
                    // Mode 2 goes first through team selection and the versus screen; the other
                    // modes start loading at once.
                    if (gameMode == 2) {
                        screenState = 119;
                        break;
                    }
                    screenState = 105;
                    break;
                }
                case 119: {
                    // Re-arms the opponent draw for the next paint of state 120.
                    screenState = 120;
                    pickingOpponent = true;
                    break;
                }
                case 120: {
                    // Confirming the match-up starts the 30-step load.
                    screenState = 105;
                    break;
                }
                case 122: {
                    // Fire on a group opens its level list.
                    screenState = 114;
                    break;
                }
            }
            return;
        }
        if (keyCode == KeyCodes.keySoftLeft || keyCode == KeyCodes.keyUnmappedSoftLeft || keyCode == KEY_STAR) {
            switch (screenState) {
                // Left soft or star means No on the sound prompt, Submit on the score screen, Yes
                // on the submit prompt and Submit on the global scorecard prompt.
                case 102: {
                    screenState = 103;
                    System.out.println("-------------------STOP sound-------------");
                    soundOn = false;
                    GMIDlet.gameCanvas.soundOn = false;
                    break;
                }
                case 106: {
                    // Leaving the score screen frees its images before the submit prompt, which
                    // reloads only the background.
                    this.releaseScoreImages();
                    TextPager.currentPage = 0;
                    screenState = 115;
                    break;
                }
                case 115: {
                    // GMIDlet.gameState becomes the current Displayable.
                    GMIDlet.display.setCurrent(GMIDlet.gameState);
                    break;
                }
                case 117: {
                    // HighScoreCanvas is created on first use and reused after that.
                    if (GMIDlet.highScoreCanvas == null) {
                        GMIDlet.highScoreCanvas = new HighScoreCanvas();
                    }
                    GMIDlet.display.setCurrent(GMIDlet.highScoreCanvas);
                    break;
                }
            }
            return;
        }
        if (keyCode == KeyCodes.keySoftRight || keyCode == KeyCodes.keyUnmappedSoftRight || keyCode == KEY_POUND) {
            switch (screenState) {
                // Right soft or pound means Yes on the sound prompt, and Back or Menu on the other
                // screens.
                case 102: {
                    screenState = 103;
                    System.out.println("-------------------playintro-------------");
                    soundOn = true;
                    GMIDlet.gameCanvas.soundOn = true;
                    break;
                }
                case 106:
                case 115:
                case 121: {
                    // These three routes free the score images; releaseScoreImages nulls only the
                    // slots that are set, so calling it from 115 or 121 is harmless.
                    this.releaseScoreImages();
                    TextPager.currentPage = 0;
                    screenState = 104;
                    break;
                }
                case 107:
                case 108:
                case 117: {
                    TextPager.currentPage = 0;
                    screenState = 104;
                    break;
                }
                case 113: {
                    // After the scorecard comes the unload state, which then reads nextAction.
                    screenState = 111;
                    break;
                }
            }
        }
    }
    
    /**
     * Draws a list of rows rows. While selected is below rows the list shows items 0..rows − 1
     * from the top; once selected reaches rows, the window scrolls so the selected item is always
     * in the last row. Row images, text colour and lock images are chosen by comparing item
     * indexes with levelUnlock, and total bounds the scrolled case.
     */
    private void drawScrollMenu(final Graphics graphics, final int rows, final int total, final int selected, final int x, final int y, final int spacing, final String[] items) {
        for (int i = 0; i < rows; ++i) {
            // Until selected reaches rows − 1 the highlight follows it; from rows − 1 on, the last
            // row is always highlighted.
            if (selected < rows - 1) {
                if (i == selected) {
                    graphics.drawImage(GameImages.listItemSelectedImage, x, y + i * spacing + GMIDlet.fontLarge.getHeight() / 2 - GameImages.listItemSelectedImage.getHeight() / 2 + 1, 17);
                }
                else {
                    graphics.drawImage(GameImages.listItemImage, x, y + i * spacing + GMIDlet.fontLarge.getHeight() / 2 - GameImages.listItemImage.getHeight() / 2 + 1, 17);
                }
            }
            else if (i == rows - 1) {
                graphics.drawImage(GameImages.listItemSelectedImage, x, y + i * spacing + GMIDlet.fontLarge.getHeight() / 2 - GameImages.listItemSelectedImage.getHeight() / 2 + 1, 17);
            }
            else {
                graphics.drawImage(GameImages.listItemImage, x, y + i * spacing + GMIDlet.fontLarge.getHeight() / 2 - GameImages.listItemImage.getHeight() / 2 + 1, 17);
            }
        }
        // Unscrolled window: each item's text is drawn, and rows whose index is above levelUnlock
        // are covered by the lock image and redrawn in the small green font.
        if (selected < rows) {
            for (int j = 0; j < rows; ++j) {
                GMIDlet.fontSmall.drawString(graphics, items[j], x - 3 - 100, y + j * spacing, 20);
                if (j > levelUnlock) {
                    graphics.drawImage(GameImages.listItemLockImage, x, y + j * spacing + GMIDlet.fontLarge.getHeight() / 2 - GameImages.listItemLockImage.getHeight() / 2 + 1, 17);
                    GMIDlet.fontSmallGreen.drawString(graphics, items[j], x - 3 - 100, y + j * spacing, 20);
                }
            }
        }
        else if (selected < total) {
            // Scrolled window with the selection past levelUnlock: the rows from levelUnlock −
            // levelFirstRow + 1 to the end get the lock image.
            if (selected > levelUnlock) {
                for (int row = levelUnlock - levelFirstRow + 1; row < rows; ++row) {
                    graphics.drawImage(GameImages.listItemLockImage, x, y + row * spacing + GMIDlet.fontLarge.getHeight() / 2 - GameImages.listItemLockImage.getHeight() / 2 + 1, 17);
                }
            }
            // The selected item goes in the last row, and items selected − rows + 1 .. selected −
            // 1 fill rows 0 .. rows − 2. For rows 6 and selected 8, index 8 puts items[8] in row
            // 5, and indexes 9..13 put items[3..7] in rows 0..4.
            for (int index = selected; index < selected + rows; ++index) {
                if (index == selected) {
                    // The selected item turns green once its index reaches levelUnlock.
                    if (index >= levelUnlock) {
                        GMIDlet.fontSmallGreen.drawString(graphics, items[index], x - 3 - 100, y + (rows - 1) * spacing, 20);
                    }
                    else {
                        GMIDlet.fontSmall.drawString(graphics, items[index], x - 3 - 100, y + (rows - 1) * spacing, 20);
                    }
                }
                else if (index - rows - 1 >= levelUnlock) {
                    // Other rows are green when index − rows − 1 ≥ levelUnlock, that is, when the
                    // index of the shown item minus one reaches levelUnlock.
                    GMIDlet.fontSmallGreen.drawString(graphics, items[index - rows], x - 3 - 100, y + (index - selected - 1) * spacing, 20);
                }
                else {
                    GMIDlet.fontSmall.drawString(graphics, items[index - rows], x - 3 - 100, y + (index - selected - 1) * spacing, 20);
                }
            }
        }
        // Scroll arrows: down at the top of the list, up at the end, both in between
        graphics.setColor(16777215);
        if (selected < rows) {
            graphics.drawLine(GameImages.screenWidth / 2 - 3, y + 18 * (rows - 1) + 112, GameImages.screenWidth / 2 + 3, y + 18 * (rows - 1) + 112);
            graphics.drawLine(GameImages.screenWidth / 2 - 2, y + 18 * (rows - 1) + 112 + 1, GameImages.screenWidth / 2 + 2, y + 18 * (rows - 1) + 112 + 1);
            graphics.drawLine(GameImages.screenWidth / 2 - 1, y + 18 * (rows - 1) + 112 + 2, GameImages.screenWidth / 2 + 1, y + 18 * (rows - 1) + 112 + 2);
            graphics.drawLine(GameImages.screenWidth / 2, y + 18 * (rows - 1) + 112 + 3, GameImages.screenWidth / 2, y + 18 * (rows - 1) + 112 + 3);
        }
        else if (selected >= total - 1) {
            graphics.drawLine(GameImages.screenWidth / 2, y + 18 * (rows - 1) + 112 - 1, GameImages.screenWidth / 2, y + 18 * (rows - 1) + 112 - 1);
            graphics.drawLine(GameImages.screenWidth / 2 - 1, y + 18 * (rows - 1) + 112, GameImages.screenWidth / 2 + 1, y + 18 * (rows - 1) + 112);
            graphics.drawLine(GameImages.screenWidth / 2 - 2, y + 18 * (rows - 1) + 112 + 1, GameImages.screenWidth / 2 + 2, y + 18 * (rows - 1) + 112 + 1);
            graphics.drawLine(GameImages.screenWidth / 2 - 3, y + 18 * (rows - 1) + 112 + 2, GameImages.screenWidth / 2 + 3, y + 18 * (rows - 1) + 112 + 2);
        }
        else {
            // In the middle both triangles are drawn: the up triangle with its base at 312, and
            // the down triangle starting at 314.
            graphics.drawLine(GameImages.screenWidth / 2, y + 18 * (rows - 1) + 112 - 3, GameImages.screenWidth / 2, y + 18 * (rows - 1) + 112 - 3);
            graphics.drawLine(GameImages.screenWidth / 2 - 1, y + 18 * (rows - 1) + 112 - 2, GameImages.screenWidth / 2 + 1, y + 18 * (rows - 1) + 112 - 2);
            graphics.drawLine(GameImages.screenWidth / 2 - 2, y + 18 * (rows - 1) + 112 - 1, GameImages.screenWidth / 2 + 2, y + 18 * (rows - 1) + 112 - 1);
            graphics.drawLine(GameImages.screenWidth / 2 - 3, y + 18 * (rows - 1) + 112, GameImages.screenWidth / 2 + 3, y + 18 * (rows - 1) + 112);
            graphics.drawLine(GameImages.screenWidth / 2 - 3, y + 18 * (rows - 1) + 112 + 2, GameImages.screenWidth / 2 + 3, y + 18 * (rows - 1) + 112 + 2);
            graphics.drawLine(GameImages.screenWidth / 2 - 2, y + 18 * (rows - 1) + 112 + 3, GameImages.screenWidth / 2 + 2, y + 18 * (rows - 1) + 112 + 3);
            graphics.drawLine(GameImages.screenWidth / 2 - 1, y + 18 * (rows - 1) + 112 + 4, GameImages.screenWidth / 2 + 1, y + 18 * (rows - 1) + 112 + 4);
            graphics.drawLine(GameImages.screenWidth / 2, y + 18 * (rows - 1) + 112 + 5, GameImages.screenWidth / 2, y + 18 * (rows - 1) + 112 + 5);
        }
    }
    
    /**
     * Draws every item with its button image centred under the text line, using
     * buttonSelectedImage and the green font for the selected item. For example, font height 20
     * and button height 30 put the image top at y + i × spacing − 4, and anchor 17 centres it on
     * x.
     */
    private void drawMenu(final Graphics graphics, final String[] items, final int selected, final int x, final int y, final int spacing) {
        for (int i = 0; i < items.length; ++i) {
            if (i == selected) {
                graphics.drawImage(GameImages.buttonSelectedImage, x, y + i * spacing + GMIDlet.fontLarge.getHeight() / 2 - GameImages.buttonSelectedImage.getHeight() / 2 + 1, 17);
                GMIDlet.fontLargeGreen.drawString(graphics, items[i], x, y + i * spacing, 17);
            }
            else {
                graphics.drawImage(GameImages.buttonImage, x, y + i * spacing + GMIDlet.fontLarge.getHeight() / 2 - GameImages.buttonImage.getHeight() / 2 + 1, 17);
                GMIDlet.fontLarge.drawString(graphics, items[i], x, y + i * spacing, 17);
            }
            // On the main menu, item 2 of the passed array is rewritten to match soundOn. This
            // already happens on the first pass of the loop, so item 2 has the right label when it
            // is drawn.
            if (screenState == 104) {
                if (soundOn) {
                    items[2] = "SOUND ON";
                }
                else {
                    items[2] = "SOUND OFF";
                }
            }
        }
    }
    
    /**
     * Both visibility callbacks do nothing, so hiding or showing this canvas leaves its states,
     * counters and audio untouched.
     */
    @Override
    protected final void showNotify() {
    }
    
    @Override
    protected final void hideNotify() {
    }
}
