/*
 * Plays match levels end to end in the running GMIDlet: each test returns to the main menu, walks
 * Play, a level group and a row to pick a level, passes loading and the target popup, then plays
 * deliveries by pressing a shot key when the match canvas's ball timer reaches a chosen value.
 * State is read by reflection on private fields of the match canvas and from the shared Drawable
 * scorecard arrays. As a shot's result depends on the game's random deliveries, some tests retry a
 * level until the case they check comes up.
 */
import static org.junit.Assert.*;


import org.junit.Test;

// Match levels (gameMode 1) through the real GMIDlet: Play -> MATCH LEVELS -> a level -> CricketBattingCanvas
public class MatchLevelTest {
    /**
     * Looked up by overNumber % 4 through sixAt(); tests add or subtract a little from it to aim
     * for other results or leave it out for no shot.
     */
    static final int[] SIX_AT = { 8, 12, 16, 22 }; // ball timer of a six in overs 0-3 of every four

    static Object get(Object o, String name) throws Exception {
        return Game.field(o, name);
    }

    static int num(String name) throws Exception {
        return ((Integer) get(GMIDlet.matchCanvas, name)).intValue();
    }

    static boolean is(String name) throws Exception {
        return ((Boolean) get(GMIDlet.matchCanvas, name)).booleanValue();
    }

    static CricketCanvas menu() {
        return GMIDlet.menuCanvas;
    }

    // From wherever the game is back to the main menu (104)
    static void home() throws Exception {
        Game.boot();
        // Up to 3000 steps, each a key or a frame chosen by where the game is: on the match canvas
        // Fire after a loss, # on a scorecard, else * to pause; on the pause menu (109) Main Menu;
        // # on 102 and 106; Fire on 103; otherwise a frame so screens can advance.
        for (int n = 0; n < 3000 && !(Game.current() == menu() && menu().screenState == 104); n++) {
            if (Game.current() == GMIDlet.matchCanvas) {
                Game.key(is("matchLost") ? Game.FIRE : is("wicketScorecard") || is("overScorecard") ? Game.POUND : Game.STAR);
            } else if (menu().screenState == 109) {
                pauseMenu(2); // Main Menu
            } else if (menu().screenState == 102 || menu().screenState == 106) {
                Game.key(Game.POUND);
            } else if (menu().screenState == 103) {
                Game.key(Game.FIRE);
            } else {
                Game.frames(1);
            }
        }
        assertEquals(104, menu().screenState);
    }

    // Pause menu (109): 0 Resume, 1 Restart, 2 Main Menu
    static void pauseMenu(int item) throws Exception {
        while (((Integer) get(menu(), "subMenuIndex")).intValue() != item) Game.key(Game.DOWN);
        // Down is pressed until subMenuIndex equals item, then Fire picks that entry.
        Game.key(Game.FIRE);
    }

    // Main menu -> Play -> level group -> row of the group; returns on 119 (series) or in the match
    static void pick(int group, int row) throws Exception {
        home();
        Game.key(Game.FIRE);
        for (int i = 0; i < 2; i++) Game.key(Game.UP);
        for (int i = 0; i < group; i++) Game.key(Game.DOWN);
        Game.key(Game.FIRE);
        for (int i = 0; i < 9; i++) Game.key(Game.UP);
        for (int i = 0; i < row; i++) Game.key(Game.DOWN);
        // Match levels are numbered from 7 and series from 16, the same offsets as
        // Drawable.levelScores: group 1 row 0 is 7, group 2 row 3 is 7 + 9 + 3 = 19.
        assertEquals(7 + 9 * (group - 1) + row, menu().selectedLevel);
        Game.key(Game.FIRE);
        // A series stops at state 119, so only the loading state 105 leads on into the match.
        if (menu().screenState == 105) toMatch();
    }

    // Loading (105) until the match canvas shows, then OK on the target popup
    static void toMatch() throws Exception {
        for (int n = 0; n < 500 && Game.current() != GMIDlet.matchCanvas; n++) {
            Game.frames(1);
            Thread.sleep(2);
        }
        assertSame(GMIDlet.matchCanvas, Game.current());
        Thread.sleep(100);
        // Fire is pressed up to five times while the menu still has loading pending or the match
        // canvas shows its popup.
        for (int n = 0; n < 5 && (menu().loadingPending || is("showingPopup")); n++) Game.key(Game.FIRE);
    }

    static void waitFor(Object screen) throws Exception {
        // Polls up to 200 times, 5 ms apart, for the display to show screen, then fails if it does
        // not.
        for (int n = 0; n < 200 && Game.current() != screen; n++) Thread.sleep(5);
        assertSame(screen, Game.current());
    }

    static boolean over() throws Exception {
        // Every loop in ball() checks this, so play stops once the match canvas is gone or has set
        // won or lost.
        return Game.current() != GMIDlet.matchCanvas || is("matchWon") || is("matchLost");
    }

    // One delivery: the shot key that fits the ball's line (lines 0-2 and 9-11: 6, lines 3-8: 4), pressed
    // when the ball timer is at 'at' (0: no shot); the scorecard after a wicket or an over is closed with #
    static void ball(int at) throws Exception {
        while (!over() && (is("wicketScorecard") || is("overScorecard"))) Game.key(Game.POUND);
        // Frames run until ballFrame reaches 24, then until ballTimer is at - 1; Game.key paints
        // one frame after the key press.
        for (int n = 0; n < 300 && !over() && num("ballFrame") < 24; n++) Game.frames(1);
        for (int n = 0; n < 300 && !over() && at > 0 && num("ballTimer") < at - 1; n++) Game.frames(1);
        if (!over() && at > 0) Game.key(num("deliveryKind") % 9 < 3 ? Game.RIGHT : Game.LEFT);
        // Then frames run until ballFrame is back at 0, the end of the delivery; each wait is
        // capped at 300 frames.
        for (int n = 0; n < 300 && !over() && num("ballFrame") != 0; n++) Game.frames(1);
    }

    static int sixAt() throws Exception {
        return SIX_AT[num("overNumber") % 4];
    }

    static int sum(int[] a) {
        int s = 0;
        for (int i = 0; i < a.length; i++) s += a[i];
        return s;
    }

    @Test
    public void aMatchLevelEndsWonOrLostAsItsGoalSays() throws Exception {
        pick(1, 0); // level 7: hit a six in 2 overs
        assertFalse(menu().myCountry.equals(menu().oppCountry));
        assertEquals(11, menu().squad.length);
        assertTrue(Game.text().indexOf("(Fast Out-Swing)") > 0); // the opponent's bowler and his kind
        // Alternates a shot one past the six timer with no shot; the test asserts only that won or
        // lost matches whether any six was recorded.
        for (int n = 0; n < 30 && !over(); n++) ball(n % 2 == 0 ? sixAt() + 1 : 0); // fours and no shots
        boolean six = sum(Drawable.batterSixes) > 0;
        assertEquals(six, is("matchWon"));
        assertEquals(!six, is("matchLost"));
        Game.key(Game.FIRE);
        // A win keeps the match canvas with its result shown; a loss returns to the menu, where 35
        // frames later state 106 shows and the bowler images are null.
        if (six) {
            assertTrue(is("resultShown")); // Your Score: Submit(*), Next Level(#)
        } else {
            waitFor(menu());
            Game.frames(35);
            assertEquals(106, menu().screenState); // Your Score, Menu(#)
            assertNull("the match's art is released", GameImages.bowlerImages);
        }
    }

    @Test
    public void nextLevelPlaysTheNextLevelsOversAndWickets() throws Exception {
        // Retries the first match level up to ten times, shooting on the six timer every ball,
        // until a match is won.
        for (int t = 0; t < 10 && !(GMIDlet.matchCanvas == Game.current() && is("matchWon")); t++) {
            pick(1, 0);
            for (int n = 0; n < 30 && !over(); n++) ball(sixAt());
        }
        Game.key(Game.FIRE);
        assertTrue(Game.text().indexOf("Your Score|Submit(*)|Next Level(#)") >= 0);
        Game.key(Game.POUND);
        // After Next Level the menu holds row 1's figures: 3 overs and 5 wickets from the Drawable
        // tables.
        assertEquals(1, menu().levelIndex);
        assertEquals(8, menu().levelUnlock);
        assertEquals(Drawable.levelNames[1], menu().levelName);
        assertEquals(3, menu().levelOvers);
        assertEquals(5, menu().levelWickets);
        // A sum of 0 means runs, overs and every batter's runs and sixes were all reset, as none
        // of them goes negative.
        assertEquals(0, num("runsScored") + num("overNumber") + sum(Drawable.batterRuns) + sum(Drawable.batterSixes));
        Game.key(Game.FIRE);
        ball(0);
        // One unplayed delivery of the new level makes ballInOver 1, so the count restarted.
        assertEquals(1, num("ballInOver"));
    }

    @Test
    public void pauseResumesTheMatchWhereItWasAndRestartAndMainMenuWork() throws Exception {
        pick(1, 2);
        ball(sixAt() - 1);
        ball(0);
        while (is("wicketScorecard") || is("overScorecard")) Game.key(Game.POUND);
        // Twelve frames move into the next delivery before its state is recorded for the pause.
        Game.frames(12);
        int[] was = { num("runsScored"), num("overNumber"), num("ballInOver"), num("wickets"), num("ballFrame") };
        Game.key(Game.STAR);
        waitFor(menu());
        assertEquals(109, menu().screenState);
        pauseMenu(0);
        waitFor(GMIDlet.matchCanvas);
        assertFalse(is("exitRequested"));
        // was[4] is copied into the expected array so only runs, over, ball and wickets are
        // compared here; ballFrame is checked after the frames that follow.
        assertArrayEquals(was, new int[] { num("runsScored"), num("overNumber"), num("ballInOver"), num("wickets"), was[4] });
        Game.frames(2);
        assertTrue(num("ballFrame") > was[4]); // the same delivery goes on
        Game.key(Game.STAR);
        waitFor(menu());
        pauseMenu(1);
        toMatch();
        assertEquals(0, num("runsScored") + num("overNumber") + num("ballInOver"));
        // Restart reloads the same level, so levelIndex stays 2 while its counts are back at 0.
        assertEquals(2, menu().levelIndex);
        home(); // pause menu: Main Menu
    }

    @Test
    public void runsBallsFoursAndSixesGoToTheStrikerOddRunsChangeStrikeAndAWicketBringsTheNextBatter() throws Exception {
        int scoring = 0, wickets = 0;
        // Up to six tries of level 8 until at least one scoring ball and one wicket have been
        // checked.
        for (int t = 0; t < 6 && (scoring == 0 || wickets == 0); t++) {
            pick(1, 1); // level 8: bat out 3 overs, 5 wickets
            for (int n = 0; n < 40 && !over(); n++) {
                int a = num("batterIndexA"), b = num("batterIndexB"), runs = num("runsScored"), out = num("wickets");
                boolean swapped = is("strikeSwapped");
                // strikeSwapped means batterIndexB is on strike rather than batterIndexA.
                int striker = swapped ? b : a;
                // Clones taken before the ball, so the change made by that single delivery can be
                // compared.
                int[] r = (int[]) Drawable.batterRuns.clone(), balls = (int[]) Drawable.batterBalls.clone();
                int fours = Drawable.batterFours[striker], sixes = Drawable.batterSixes[striker];
                ball(n % 2 == 1 ? 0 : sixAt() - 2 + n % 4); // threes, fours or sixes, and no shots
                int scored = num("runsScored") - runs;
                if (num("wickets") > out) {
                    assertEquals(0, Drawable.batterStatus[striker]);
                    // The incoming batter is one past the higher current index and takes the out
                    // batter's slot: with batters 2 and 3 in, the new one is 4.
                    assertEquals(Math.max(a, b) + 1, swapped ? num("batterIndexB") : num("batterIndexA"));
                    String card = Game.text(); // the scorecard lists the 11 batters
                    for (int i = 0; i < 11 && !over(); i++) assertTrue(card.indexOf(menu().squad[i] + "|") >= 0);
                    wickets++;
                } else if (scored > 0) {
                    assertEquals(r[striker] + scored, Drawable.batterRuns[striker]);
                    assertEquals(balls[striker] + 1, Drawable.batterBalls[striker]);
                    assertEquals(sum(r) + scored, sum(Drawable.batterRuns));
                    assertEquals(fours + (scored == 4 ? 1 : 0), Drawable.batterFours[striker]);
                    assertEquals(sixes + (scored == 6 ? 1 : 0), Drawable.batterSixes[striker]);
                    // Odd runs flip strikeSwapped and even runs keep it: 3 runs turn false into
                    // true, 4 keep false.
                    assertEquals(swapped ^ scored % 2 == 1, is("strikeSwapped"));
                    scoring++;
                }
            }
        }
        assertTrue(scoring > 0 && wickets > 0);
    }

    @Test
    public void theInningsEndsAtTheLevelsWicketsOrOvers() throws Exception {
        pick(1, 0); // 2 overs, 5 wickets; no shots: no six, the match is lost
        for (int n = 0; n < 30 && !over(); n++) ball(0);
        assertTrue(is("matchLost"));
        int wickets = num("wickets"), overs = num("overNumber");
        // Either all 5 wickets fell within 2 overs, or 2 overs were bowled with fewer than 5 down.
        assertTrue(wickets == 5 && overs <= 2 || overs == 2 && wickets < 5);
    }
}
