/*
 * Checks that saveScore merges the selected level's points into the five-entry high-score table
 * and records the player's name and number, and that a newly built CricketCanvas reads the table
 * and both details back. Both tests work on the shared static GMIDlet objects that Game.toMenu
 * sets up once before the class.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class RecordTest {
    @BeforeClass
    public static void start() throws Exception {
        Game.toMenu();
    }

    @Test
    public void recordWrittenByGameStateIsReadBackByTheMenu() throws Exception {
        GMIDlet.gameState.playerName = "RAJ";
        GMIDlet.gameState.playerNumber = 98765;
        GMIDlet.menuCanvas.highScores = new int[] { 300, 150, 0, 0, 0 };
        GMIDlet.menuCanvas.selectedLevel = 3; // 250 points
        GMIDlet.gameState.saveScore();

        // Clearing name and number first means the later assertions can only pass if the new
        // canvas restores them from the record.
        GMIDlet.gameState.playerName = "";
        GMIDlet.gameState.playerNumber = 0;
        CricketCanvas restarted = new CricketCanvas();
        // 250 falls between 300 and 150, so 150 moves down one slot and the last zero drops off.
        assertArrayEquals(new int[] { 300, 250, 150, 0, 0 }, restarted.highScores);
        assertEquals("RAJ", GMIDlet.gameState.playerName);
        assertEquals(98765, GMIDlet.gameState.playerNumber);
    }

    @Test
    public void topFiveStaysSortedAndKeepsFive() throws Exception {
        GMIDlet.menuCanvas.highScores = new int[] { 500, 400, 300, 200, 150 };
        GMIDlet.menuCanvas.selectedLevel = 3; // 250
        GMIDlet.gameState.saveScore();
        // 250 goes in ahead of 200, and 150 is pushed off the end because the table keeps five.
        assertArrayEquals(new int[] { 500, 400, 300, 250, 200 }, GMIDlet.menuCanvas.highScores);
        GMIDlet.menuCanvas.selectedLevel = 0; // 100: below all five
        GMIDlet.gameState.saveScore();
        // 100 is lower than the lowest kept score, 200, so the table stays the same.
        assertArrayEquals(new int[] { 500, 400, 300, 250, 200 }, GMIDlet.menuCanvas.highScores);
    }
}
