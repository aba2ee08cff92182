/*
 * Drives the game's Global Scorecard and score submission against a local HTTP server that runs as
 * a child process and is set as the JVM's HTTP proxy. The tests run in name order because they
 * share that server's score list: a sees it empty, b submits one score through the game, c adds
 * six by direct requests, and d stops the server. openGlobalScorecard opens the scorecard from the
 * menu, waits for its fetch thread and returns the canvas, whose parsed lines listed then reads.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// Against the score server's stand-in (stubs/ScoreServer.java), reached as the game's HTTP proxy
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScoreSubmitTest {
    /**
     * Started once for the whole class; d destroys it early, and stop destroys it again at the
     * end.
     */
    static Process server;
    static int port;

    @BeforeClass
    public static void start() throws Exception {
        // Binding port 0 makes the system pick a free port; the socket is closed so the child
        // server can bind that port.
        ServerSocket free = new ServerSocket(0);
        port = free.getLocalPort();
        free.close();
        // Runs the single-file server source with the same Java installation as the tests.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        server = new ProcessBuilder(java, "stubs/ScoreServer.java", String.valueOf(port)).inheritIO().start();
        // Tries to connect up to 100 times, 100 ms apart, so the tests wait about ten seconds at
        // most for the server to start listening.
        for (int i = 0; i < 100; i++) {
            try {
                new Socket("127.0.0.1", port).close();
                break;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        // With these proxy settings, plain-HTTP URL connections in this JVM go to the local server
        // whatever host they name, which is how the URLs in c reach it.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        Game.toMenu();
    }

    @AfterClass
    public static void stop() {
        server.destroy();
    }

    // Lets MicroEmulator's event queue carry out the setCurrent calls made so far
    static void settle() throws Exception {
        Game.serially(() -> { });
    }

    // Menu 117 -> Submit(*): the Global Scorecard, once its fetch is over
    static HighScoreCanvas openGlobalScorecard() throws Exception {
        GMIDlet.menuCanvas.screenState = 117;
        Game.key(Game.STAR);
        HighScoreCanvas hs = GMIDlet.highScoreCanvas;
        settle(); // shown: its fetch starts (a refused one may be over already)
        // The fetch thread is read by reflection, and the join is capped at five seconds so a hung
        // fetch cannot stall the test.
        if (hs != null) ((Thread) Game.field(hs, "fetchThread")).join(5000);
        settle();
        // One frame lets the canvas act on the fetch result before its fields are read.
        Game.frames(1);
        return hs;
    }

    static String[] listed(HighScoreCanvas hs) throws Exception {
        String[] lines = (String[]) Game.field(hs, "scoreLines");
        // The parsed count must match the array length, so a short or padded array fails here.
        assertEquals(lines.length, ((Integer) Game.field(hs, "scoreCount")).intValue());
        return lines;
    }

    @Test
    public void a_emptyListParses() throws Exception {
        // The server starts with no scores, so the scorecard parses a zero-entry reply, and POUND
        // then returns to the menu.
        assertEquals(0, listed(openGlobalScorecard()).length);
        Game.key(Game.POUND);
        settle();
        assertSame(GMIDlet.menuCanvas, Game.current());
    }

    @Test
    public void b_submittedScoreIsListedAndFetchedAgain() throws Exception {
        GMIDlet.menuCanvas.selectedLevel = 2; // 200 points
        // From Your Score, two STAR presses reach the name and number entry screen, which the next
        // assertion confirms.
        GMIDlet.menuCanvas.screenState = 106; // Your Score
        Game.key(Game.STAR);
        Game.key(Game.STAR);
        settle();
        assertSame(GMIDlet.gameState, Game.current());
        for (int k : new int[] { '5', '2', '6', '6', -2, '9', '8', '7', Game.STAR }) {
            Game.key(k); // J A M->N, down to the number field, 987, Submit
        }
        // Polls for up to five seconds while the submission is still sending.
        for (int i = 0; i < 50 && "Sending...".equals(Game.field(GMIDlet.gameState, "status")); i++) {
            Thread.sleep(100);
        }
        assertEquals("Score submitted", Game.field(GMIDlet.gameState, "status"));
        Game.key(Game.POUND);
        settle();
        Game.frames(31);
        assertEquals(104, GMIDlet.menuCanvas.screenState);

        HighScoreCanvas first = openGlobalScorecard();
        assertEquals("JAN,987-200", listed(first)[0]);
        Game.key(Game.POUND);
        settle();
        // Leaving clears the shared scorecard, so opening it again builds a new canvas that
        // fetches again.
        assertNull(GMIDlet.highScoreCanvas);
        HighScoreCanvas second = openGlobalScorecard();
        assertNotSame(first, second);
        assertEquals("JAN,987-200", listed(second)[0]);
        Game.key(Game.POUND);
        settle();
    }

    @Test
    public void c_fullListShowsTheBestFive() throws Exception {
        // Six scores, 10 to 60; with the earlier 200, the best five are 200, 60, 50, 40 and 30, so
        // the fifth line is P30's.
        for (int score = 10; score <= 60; score += 10) {
            URL url = new URL("http://scores.example/backend/submitscore.asp?game=CricketFever&series=N240_320&name=P" + score
                    + "&number=1&score=" + score);
            assertEquals(200, ((HttpURLConnection) url.openConnection()).getResponseCode());
        }
        String[] lines = listed(openGlobalScorecard());
        assertEquals(5, lines.length);
        assertEquals("JAN,987-200", lines[0]);
        assertEquals("P30,1-30", lines[4]);
        Game.key(Game.POUND);
        settle();
    }

    @Test
    public void d_withNoServerTheScorecardReturnsToTheMenu() throws Exception {
        server.destroy();
        // Waiting for the process to exit ensures nothing is listening, so the scorecard's fetch
        // fails and it must go back to the menu by itself.
        server.waitFor();
        openGlobalScorecard();
        assertSame(GMIDlet.menuCanvas, Game.current());
        assertEquals(104, GMIDlet.menuCanvas.screenState);
        assertNull(GMIDlet.highScoreCanvas);
    }
}
