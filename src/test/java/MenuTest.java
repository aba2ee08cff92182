/*
 * Checks the main menu and its screens in one booted GMIDlet shared by every test: start goes
 * through the loading bar, the sound question and the intro to the menu, and each test moves the
 * highlight with keys and reads private fields by reflection. Each test except the exit test ends
 * back on the main menu (104), where the next one expects to start.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

@FixMethodOrder(MethodSorters.NAME_ASCENDING) // exit last
public class MenuTest {
    private static CricketCanvas menu;

    @BeforeClass
    public static void start() throws Exception {
        Game.boot();
        menu = GMIDlet.menuCanvas;
        // Sixty frames pass the loading bar, after which the sound question must be showing.
        Game.frames(60);
        assertEquals("sound question after the loading bar", 102, menu.screenState);
        Game.key(Game.POUND);
        assertTrue("# turns sound on", menu.soundOn && GMIDlet.gameCanvas.soundOn);
        assertEquals("intro", 103, menu.screenState);
        Game.key(Game.FIRE);
    }

    private static int menuIndex() throws Exception {
        return ((Integer) Game.field(menu, "menuIndex")).intValue();
    }

    private static void select(int index) throws Exception {
        // Relies on Down wrapping from Exit to the first entry, so any index is reached.
        while (menuIndex() != index) {
            Game.key(Game.DOWN);
        }
        Game.key(Game.FIRE);
    }

    @Test
    public void menuHighlightMovesAndWrapsAround() throws Exception {
        assertEquals(104, menu.screenState);
        assertEquals(7, Drawable.mainMenuItems.length);
        while (menuIndex() != 0) {
            Game.key(Game.UP);
        }
        // From the first entry, Up must wrap to the last of the seven entries.
        Game.key(Game.UP);
        assertEquals("up from the first entry wraps to Exit", 6, menuIndex());
        Game.key(Game.DOWN);
        assertEquals("down from Exit wraps to the first entry", 0, menuIndex());
        Game.key(Game.DOWN);
        assertEquals(1, menuIndex());
    }

    @Test
    public void helpAndMoreGamesTurnPagesWithinTheirLimits() throws Exception {
        select(1);
        assertEquals(107, menu.screenState);
        // Help starts on page 1 of 2, and Up and Down stop at the ends rather than wrapping.
        assertEquals(1, TextPager.currentPage);
        Game.key(Game.UP);
        assertEquals("no page before the first", 1, TextPager.currentPage);
        Game.key(Game.DOWN);
        assertEquals(2, TextPager.currentPage);
        Game.key(Game.DOWN);
        Game.key(Game.DOWN);
        assertEquals("no page after the last", 2, TextPager.currentPage);
        Game.key(Game.POUND);
        assertEquals(104, menu.screenState);
        select(5);
        assertEquals(121, menu.screenState);
        Game.key(Game.DOWN);
        assertEquals("More games fits one page", 1, TextPager.currentPage);
        Game.key(Game.POUND);
        assertEquals(104, menu.screenState);
    }

    @Test
    public void pagerShowsTheLastPageOfALongText() throws Exception {
        final StringBuffer text = new StringBuffer(), drawn = new StringBuffer();
        for (int i = 1; i <= 120; i++) text.append("line ").append(i).append('\n');
        TextPager.currentPage = 99; // past the end: the last page
        Game.serially(() -> TextPager.drawPage(Game.recorder(drawn), text.toString(), 90, 9, 24, 300, GMIDlet.fontLarge, 25, 0xFFFFFF));
        assertEquals(14, TextPager.currentPage);
        assertEquals("line 118|line 119|line 120|", drawn.toString());
    }

    @Test
    public void soundEntryToggles() throws Exception {
        boolean before = menu.soundOn;
        select(2);
        assertEquals(!before, menu.soundOn);
        // The label itself is rewritten in the shared Drawable array between SOUND ON and SOUND
        // OFF.
        assertEquals(menu.soundOn ? "SOUND ON" : "SOUND OFF", Drawable.mainMenuItems[2]);
        select(2);
        assertEquals(before, menu.soundOn);
        assertEquals(before ? "SOUND ON" : "SOUND OFF", Drawable.mainMenuItems[2]);
    }

    @Test
    public void savedRecordIsParsedIntoHighScores() throws Exception {
        // Puts a known record into record 1, then a new CricketCanvas, whose constructor reads it,
        // fills its high scores and the shared GMIDlet.gameState.
        RecordStore store = RecordStore.openRecordStore("CricketFever", true);
        byte[] record = "900~750!300@0#0$Raj%98765^code&12*".getBytes();
        if (store.getNumRecords() == 0) store.addRecord(record, 0, record.length);
        else store.setRecord(1, record, 0, record.length);
        store.closeRecordStore();
        CricketCanvas parsed = new CricketCanvas();
        assertEquals(900, parsed.highScores[0]);
        assertEquals(750, parsed.highScores[1]);
        assertEquals(300, parsed.highScores[2]);
        assertEquals(0, parsed.highScores[4]);
        assertEquals("Raj", GMIDlet.gameState.playerName);
        assertEquals(98765, GMIDlet.gameState.playerNumber);
        assertEquals("code", GMIDlet.gameState.playerCode);
        assertEquals("the saved unlock is overridden: every level is open", 22, parsed.levelUnlock);
    }

    @Test
    public void highScoresShowsTheTopFive() throws Exception {
        // Only the top two scores are set; the other three entries are expected to show as ---.
        menu.highScores[0] = 500;
        menu.highScores[1] = 200;
        select(3);
        assertEquals(108, menu.screenState);
        // Each drawn string is followed by |, so rank and score alternate in the recorded text.
        assertTrue(Game.text().contains("1|500|2|200|3|---|4|---|5|---|"));
        Game.key(Game.POUND);
        assertEquals(104, menu.screenState);
    }

    @Test
    public void zzExitEndsTheMidlet() throws Exception {
        select(6);
        assertNotSame("the launcher replaces the game", GMIDlet.instance, MIDletBridge.getMIDletContext().getMIDlet());
    }
}
