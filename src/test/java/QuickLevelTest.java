/*
 * Plays quick levels through the running GMIDlet on a 360 by 360 off-screen image. start walks the
 * menus to a chosen quick level and stops on its target popup; ball runs one delivery frame by
 * frame and presses a stroke key when the ball reaches an aimed frame. Tests read or set fields of
 * the game canvas, the menu canvas and the batsman animation, and some set overs, wickets, runs or
 * the menu's Random to reach an end condition within a few balls. The static m, g and screen are
 * shared by all tests, and the first start boots the game to the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Random;

import javax.microedition.lcdui.Image;

import org.junit.Test;

// Quick levels (gameMode 0, CricketCanvas2) through the real GMIDlet. Steps that must not be split by the
// emulator's own repaints run whole on its event thread (Display.callSerially), as Game's frames do.
public class QuickLevelTest {
    interface Aim { int frame(int zoneStart); }
    /**
     * An Aim maps the ball's zoneStart to the ballFrame at which to press; SIX gives 12 for zone
     * 8, 19 for zone 14 and 22 otherwise, and a null aim plays no stroke.
     */
    static final Aim NO_STROKE = null, SIX = z -> z == 8 ? 12 : z == 14 ? 19 : 22;
    static Image screen;
    static CricketCanvas2 g;
    static CricketCanvas m;

    // The key, then one frame of whatever screen it leads to
    static void press(int key) throws Exception {
        // The key is handled on the event thread, then one frame is painted there too.
        Game.serially(() -> Game.current().getClass().getMethod("keyPressed", int.class).invoke(Game.current(), key));
        Game.frames(1);
    }

    static int get(Object o, String name) throws Exception {
        Object v = Game.field(o, name);
        // Booleans read as 1 or 0, so one helper serves flags and counters.
        return v instanceof Boolean ? (((Boolean) v).booleanValue() ? 1 : 0) : ((Integer) v).intValue();
    }

    // Play -> quick levels -> the level -> Loading; returns with the level's target popup shown
    static void start(int level) throws Exception {
        if (m == null) { Game.toMenu(); screen = Image.createImage(360, 360); }
        m = GMIDlet.menuCanvas;
        g = GMIDlet.gameCanvas;
        // Forcing the menu canvas to state 104 and showing it starts from the main menu wherever
        // the last test stopped.
        Game.serially(() -> { m.screenState = 104; GMIDlet.display.setCurrent(m); });
        Game.frames(1);
        press(Game.FIRE);
        while (get(m, "selectedGroup") > 0) press(Game.UP);
        press(Game.FIRE);
        // Steps selectedQuickLevel one key at a time towards level: from 2 to 5 is three Downs,
        // from 5 to 2 three Ups.
        for (int i = get(m, "selectedQuickLevel"); i != level; i += i < level ? 1 : -1) press(i < level ? Game.DOWN : Game.UP);
        press(Game.FIRE);
        // Up to 100 frames for loading to hand over to the game canvas; one more frame paints the
        // popup.
        for (int i = 0; i < 100 && Game.current() != g; i++) Game.frames(1);
        Game.frames(1);
        assertTrue(g.popupShown && m.loadingPending);
        assertEquals(Drawable.quickLevelOvers[level], m.levelOvers);
        assertEquals(Drawable.quickLevelWickets[level], m.levelWickets);
    }

    // One delivery, to its end; with an aim the stroke for the ball's side (6 off, 4 leg) is pressed
    // when the ball reaches the aimed frame
    static void ball(Aim aim) throws Exception {
        // s[0] records that the animation reached frame 24, s[1] that the stroke was pressed, so
        // it is pressed at most once.
        boolean[] s = new boolean[2];
        Game.Step shot = () -> {
            BatsmanAnimation f = GMIDlet.fieldView;
            s[0] |= f.frame == 24;
            if (aim != null && f.frame == 24 && !s[1] && get(g, "ballFrame") >= aim.frame(get(g, "zoneStart"))) {
                g.keyPressed(get(g, "deliveryKind") % 9 < 3 ? Game.RIGHT : Game.LEFT);
                s[1] = true;
            }
        };
        for (int i = 0; i < 500; i++) {
            // The check runs before and after each paint in one event-thread step, so the key goes
            // in on the first frame at or past the aim.
            Game.serially(() -> { shot.run(); g.paint(screen.getGraphics()); shot.run(); });
            // The delivery has ended once frame 24 was seen and the animation frame falls below
            // it; 500 frames without that fail.
            if (s[0] && GMIDlet.fieldView.frame < 24) return;
        }
        fail("the ball never ended");
    }

    // n deliveries, going on (#) after a wicket or an over
    static void balls(int n, Aim aim) throws Exception {
        for (int b = 0; b < n; b++) {
            ball(aim);
            // # closes the end-of-over or end-of-innings screen so the next delivery can start.
            if (g.inningsOver || g.overComplete) press(Game.POUND);
        }
    }

    static void toLostScreenAndMenu() throws Exception {
        // # from the finished innings leads to menu state 112, Fire to 113 and # on; state 106 is
        // passed with # and other states with frames until 104.
        press(Game.POUND);
        assertSame(m, Game.current());
        assertEquals(112, m.screenState);
        press(Game.FIRE);
        assertEquals(113, m.screenState);
        press(Game.POUND);
        for (int i = 0; i < 60 && m.screenState != 104; i++) {
            if (m.screenState == 106) press(Game.POUND); else Game.frames(1);
        }
        assertEquals(104, m.screenState);
    }

    static void pauseAndPick(int item) throws Exception {
        press(Game.STAR);
        assertSame(m, Game.current());
        assertEquals(109, m.screenState);
        // Five frames on the pause menu must leave both the ball frame and the animation frame
        // where they were.
        int ballFrame = get(g, "ballFrame"), frame = GMIDlet.fieldView.frame;
        Game.frames(5);
        assertEquals(ballFrame, get(g, "ballFrame"));
        assertEquals(frame, GMIDlet.fieldView.frame);
        while (get(m, "subMenuIndex") != item) press(Game.DOWN);
        press(Game.FIRE);
    }

    @Test
    public void hitASixIsWonByItsFirstSixThenYourScoreAndTheNextLevel() throws Exception {
        start(0);
        press(Game.FIRE);
        while (!g.gameWon && g.wickets < m.levelWickets && g.overs < m.levelOvers) balls(1, SIX);
        assertTrue(g.gameWon);
        assertTrue(GameData.batterSixes[0] + GameData.batterSixes[1] > 0);
        press(Game.FIRE);
        assertTrue(Game.text().contains("Your Score|"));
        press(Game.POUND);
        assertEquals(1, m.levelIndex);
        assertEquals(1, m.selectedLevel);
        assertEquals(Drawable.quickLevelPoints[1], m.levelPoints);
        assertTrue(g.popupShown && m.loadingPending);
        // Next Level starts level 1 afresh: the sum is 0 only when runs, overs, balls and the
        // first batter's sixes are all 0.
        assertEquals(0, g.runs + g.overs + g.ballsBowled + GameData.batterSixes[0]);
    }

    @Test
    public void boundaryLevelsAreWonByAsManyBoundariesInARowAsTheirTargetsShow() throws Exception {
        for (int level = 3; level <= 4; level++) { // "Back to back 3 boundaries", "Back to back 4 boundaries"
            start(level);
            press(Game.FIRE);
            for (int row = 0, b = 0; !g.gameWon; b++) {
                assertTrue("won within 300 balls", b < 300);
                // Resetting overs and wickets every ball keeps the innings going, so only the run
                // of boundaries decides the level.
                g.overs = 0;
                g.wickets = 0;
                int runs = g.runs;
                ball(SIX);
                // row counts consecutive balls that scored 4 or 6 and drops to 0 otherwise: 4, 6,
                // 1 give 1, 2, 0; the level must be won exactly when row equals level.
                row = g.runs - runs == 4 || g.runs - runs == 6 ? row + 1 : 0;
                assertEquals("boundaries in a row: " + row, row == level, g.gameWon);
                if (g.inningsOver || g.overComplete) press(Game.POUND);
            }
        }
    }

    @Test
    public void winningTheLastQuickLevelLeadsToTheMatchLevels() throws Exception {
        start(6);
        press(Game.FIRE);
        // Starting on 54 runs of the 60 this level needs, a few balls win it.
        g.runs = 54;
        while (!g.gameWon) balls(1, SIX);
        press(Game.FIRE);
        press(Game.POUND);
        // Next Level after the last quick level leads to state 122 with gameMode 1, the match
        // levels.
        for (int i = 0; i < 60 && m.screenState != 122; i++) Game.frames(1);
        Game.frames(1);
        assertEquals(122, m.screenState);
        assertEquals(1, m.gameMode);
    }

    @Test
    public void pauseThenResumeContinuesTheSameBall() throws Exception {
        start(5);
        press(Game.FIRE);
        while (GMIDlet.fieldView.frame < 24 || get(g, "ballFrame") < 5) Game.frames(1);
        int ballFrame = get(g, "ballFrame");
        pauseAndPick(0);
        assertSame(g, Game.current());
        assertEquals(24, GMIDlet.fieldView.frame);
        // After Resume the same ball goes on: ballFrame moved past its old value, and ballsBowled
        // stays 0 until that ball ends.
        assertTrue(get(g, "ballFrame") > ballFrame);
        assertEquals(0, g.ballsBowled);
        ball(NO_STROKE);
        assertEquals(1, g.ballsBowled);
    }

    @Test
    public void pauseThenRestartStartsTheLevelAgainAndMainMenuLeavesIt() throws Exception {
        start(5);
        press(Game.FIRE);
        balls(1, z -> z + 3);
        assertEquals(1, g.ballsBowled);
        pauseAndPick(1);
        for (int i = 0; i < 100 && Game.current() != g; i++) Game.frames(1);
        Game.frames(1);
        assertTrue(g.popupShown && m.loadingPending);
        // A sum of 0 shows that Restart reset every counter and the animation frame.
        assertEquals(0, g.runs + g.wickets + g.overs + g.ballsBowled + GMIDlet.fieldView.frame);
        assertEquals(0, GameData.batterScores[0] + GameData.ballsFaced[0] + GameData.batterScores[1] + GameData.ballsFaced[1]);
        assertFalse(g.strikerSwap);
        press(Game.FIRE);
        balls(1, z -> z + 3);
        assertEquals(1, g.ballsBowled);
        pauseAndPick(2);
        for (int i = 0; i < 60 && m.screenState != 104; i++) Game.frames(1);
        assertEquals(104, m.screenState);
        assertNull("its wickets, not a match's, are released with the level", GameImages.wicketImages);
    }

    @Test
    public void hitRunsGoToTheStrikerAndTheTotalAndOddRunsChangeTheStrike() throws Exception {
        start(6);
        press(Game.FIRE);
        boolean odd = false, even = false;
        for (int b = 0; b < 30 && !(odd && even); b++) {
            boolean swap = g.strikerSwap;
            // strikerSwap means nonStrikerIndex is the batter on strike.
            int striker = swap ? g.nonStrikerIndex : g.strikerIndex, other = swap ? g.strikerIndex : g.nonStrikerIndex;
            int runs = g.runs, mine = GameData.batterScores[striker], his = GameData.batterScores[other];
            int k = b % 4;
            // k cycles 0 to 3, so the aim moves from one to four frames past zoneStart to vary the
            // runs scored.
            ball(z -> z + 1 + k);
            int hit = g.runs - runs;
            if (hit > 0) {
                assertEquals(mine + hit, GameData.batterScores[striker]);
                assertEquals(his, GameData.batterScores[other]);
                // Odd runs flip strikerSwap and even runs keep it: 1 run turns false into true, 2
                // leave it.
                assertEquals(hit % 2 == 1, swap != g.strikerSwap);
                odd |= hit % 2 == 1;
                even |= hit % 2 == 0;
            }
            if (g.overComplete || g.inningsOver) press(Game.POUND);
        }
        assertTrue(odd && even);
    }

    @Test
    public void aWicketAtTheLevelsWicketCountEndsTheInnings() throws Exception {
        start(6);
        press(Game.FIRE);
        // One wicket short of the limit, unplayed balls go on until the next wicket ends the
        // innings or the overs run out; the assertions then require the wicket.
        g.wickets = m.levelWickets - 1;
        while (!g.inningsOver && g.overs < m.levelOvers) {
            ball(NO_STROKE);
            if (g.overComplete && !g.inningsOver) press(Game.POUND);
        }
        assertEquals(m.levelWickets, g.wickets);
        assertTrue(g.inningsOver);
        toLostScreenAndMenu();
    }

    @Test
    public void theEndOfTheOversEndsTheInningsEvenWithAWicketOnTheLastBall() throws Exception {
        start(0);
        // The last ball of the last over: overs one below levelOvers with 5 balls already bowled.
        g.overs = m.levelOvers - 1;
        g.ballsBowled = 5;
        m.random = new Random(6); // its last ball is straight: unplayed, it bowls the batsman
        press(Game.FIRE);
        ball(NO_STROKE);
        // Both flags are set, and overs reaches levelOvers with the wicket still counted.
        assertTrue(g.overComplete && g.inningsOver);
        assertEquals(m.levelOvers, g.overs);
        assertEquals(1, g.wickets);
        toLostScreenAndMenu();
    }
}
