/*
 * Lets the player type a name (multi-tap letters on keys 2 to 9) and a phone number on a
 * full-screen canvas. On Submit it ranks the level's score into the top five, writes one record to
 * the CricketFever record store and starts a background thread that sends name, number and score
 * over HTTP. The record packs the five scores, name, number, code and level unlock between the
 * marker characters ~ ! @ # $ % ^ & *, and load reads it back whole into savedData. The level is
 * read from the menu canvas's selectedLevel each time, and Back hands control back to the menu
 * canvas.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

// Score submission screen (name and number typed on the phone keys, then sent to the score server)
// and owner of the saved record "s0~s1!s2@s3#s4$playerName%playerNumber^playerCode&levelUnlock*".
public final class GameState extends Canvas implements Runnable {
    /**
     * The whole saved record as text; it stays empty when nothing was saved or reading the store
     * failed.
     */
    public static String savedData = "";
    public String playerName = "";
    public int playerNumber;
    public String playerCode = "";

    /**
     * Letters of keys 2 to 9 in key order, indexed by keyCode - '2', so key 2 is ABC and key 9 is
     * WXYZ.
     */
    private static final String[] LETTERS = { "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ" };
    /**
     * Also places the highlight bar in paint, 60 pixels lower for the number.
     */
    private int field; // 0 name, 1 number
    /**
     * Together with lastKeyTime this decides whether a repeated key cycles the last letter or
     * appends a new one.
     */
    private int lastKey;
    private long lastKeyTime;
    private String status = "";
    /**
     * Set by the first Submit so further Submit presses neither save again nor start another
     * thread until Back clears it.
     */
    private boolean sent;

    public GameState() {
        setFullScreenMode(true);
        // Carries over what the shared instance holds, typed earlier or loaded, so a new screen
        // starts with it; with no shared instance the fields keep their empty defaults.
        if (GMIDlet.gameState != null) {
            playerName = GMIDlet.gameState.playerName;
            playerNumber = GMIDlet.gameState.playerNumber;
            playerCode = GMIDlet.gameState.playerCode;
        }
    }

    public static void load() {
        try {
            // Creates the store if it is absent; only record id 1 is ever read or written.
            RecordStore store = RecordStore.openRecordStore("CricketFever", true);
            if (store.getNumRecords() > 0) {
                savedData = new String(store.getRecord(1));
            }
            store.closeRecordStore();
        } catch (Exception ex) {
            savedData = "";
        }
    }

    // A won or submitted level: its score takes its place in the top 5, and the record is written
    public void saveScore() {
        // The score comes from the fixed per-level table, not from the innings: selectedLevel 7
        // gives 500.
        int score = Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel];
        int[] top = GMIDlet.menuCanvas.highScores;
        // Inserts before the first entry it strictly beats, shifting the rest down and dropping
        // the last: score 500 into {900,750,300,0,0} gives {900,750,500,300,0}; a score not above
        // any entry changes nothing.
        for (int i = 0; i < top.length; i++) {
            if (score > top[i]) {
                for (int j = top.length - 1; j > i; j--) {
                    top[j] = top[j - 1];
                }
                top[i] = score;
                break;
            }
        }
        // Copies the typed name and number to the shared instance so later screens start from
        // them.
        GMIDlet.gameState.playerName = playerName;
        GMIDlet.gameState.playerNumber = playerNumber;
        savedData = top[0] + "~" + top[1] + "!" + top[2] + "@" + top[3] + "#" + top[4] + "$" + playerName + "%" + playerNumber
                + "^" + playerCode + "&" + GMIDlet.menuCanvas.levelUnlock + "*";
        try {
            RecordStore store = RecordStore.openRecordStore("CricketFever", true);
            byte[] data = savedData.getBytes();
            // Overwrites record 1 when it exists, otherwise adds it; on an error the new text
            // still stays in savedData.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Sends name, number and score to the score server
    public void run() {
        HttpConnection connection = null;
        try {
            // Runs on the thread started by keyPressed, so the network wait does not hold up key
            // handling.
            connection = (HttpConnection) Connector.open("http://scores.example/backend/submitscore.asp?game=CricketFever&series=N240_320&name="
                    + playerName + "&number=" + playerNumber + "&score=" + Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel]);
            // Only HTTP 200 counts as submitted; any other code or an exception shows the failure
            // text.
            status = connection.getResponseCode() == HttpConnection.HTTP_OK ? "Score submitted" : "Submission failed";
        } catch (Exception ex) {
            status = "Submission failed";
        } finally {
            try {
                // Closed in finally so the connection is released on both paths; an error while
                // closing is ignored.
                if (connection != null) connection.close();
            } catch (Exception ex) {
            }
        }
        // The status text changed on this thread, so the canvas is repainted to show it.
        repaint();
    }

    public void keyPressed(int keyCode) {
        if (keyCode == KeyCodes.keySoftLeft || keyCode == KeyCodes.keyUnmappedSoftLeft || keyCode == Canvas.KEY_STAR) {
            if (!sent) {
                sent = true;
                status = "Sending...";
                saveScore();
                new Thread(this).start();
            }
        } else if (keyCode == KeyCodes.keySoftRight || keyCode == KeyCodes.keyUnmappedSoftRight || keyCode == Canvas.KEY_POUND) {
            // Clearing sent and status lets the next visit submit again.
            sent = false;
            status = "";
            GMIDlet.menuCanvas.nextAction = 1;
            GMIDlet.menuCanvas.screenState = 111;
            GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
        } else if (keyCode == KeyCodes.keyNavUp || keyCode == KeyCodes.keyNavDown) {
            // field is only 0 or 1, so 1 - field flips between name and number; Up and Down do the
            // same.
            field = 1 - field;
        } else if (keyCode == KeyCodes.keyNavLeft) {
            if (field == 0 && playerName.length() > 0) {
                playerName = playerName.substring(0, playerName.length() - 1);
                // Clearing lastKey makes the next letter key append rather than cycle the letter
                // that is now last.
                lastKey = 0;
            } else if (field == 1) {
                // Integer division drops the last digit: 1234 becomes 123, and 0 stays 0.
                playerNumber = playerNumber / 10;
            }
        } else if (field == 1 && keyCode >= '0' && keyCode <= '9') {
            // Digits are taken only below 100000000, so the number has at most nine digits and
            // stays in int range: 99999999 * 10 + 9 = 999999999.
            if (playerNumber < 100000000) {
                playerNumber = playerNumber * 10 + keyCode - '0';
            }
        } else if (field == 0 && keyCode >= '2' && keyCode <= '9') {
            // Multi-tap: the same key again within a second gives the next letter on it
            String letters = LETTERS[keyCode - '2'];
            long now = System.currentTimeMillis();
            if (keyCode == lastKey && now - lastKeyTime < 1000 && playerName.length() > 0) {
                // Pressing 2 twice within 1000 ms: A is appended, then found at index 0 of ABC and
                // replaced by B; a fourth press wraps to A as (2 + 1) % 3 = 0.
                int next = (letters.indexOf(playerName.charAt(playerName.length() - 1)) + 1) % letters.length();
                playerName = playerName.substring(0, playerName.length() - 1) + letters.charAt(next);
            } else {
                // A different key, a pause of a second or more, or an empty name appends the key's
                // first letter.
                playerName = playerName + letters.charAt(0);
            }
            lastKey = keyCode;
            lastKeyTime = now;
        }
        repaint();
    }

    public void paint(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        if (GameImages.menuImage == null) {
            // Loaded lazily on the first paint and kept in the shared GameImages slot for later
            // paints.
            GameImages.menuImage = BaseCanvas.loadImage("/menu.png");
        }
        // Anchor 20 is TOP | LEFT; 17 below is TOP | HCENTER, 36 BOTTOM | LEFT and 40 BOTTOM |
        // RIGHT.
        g.drawImage(GameImages.menuImage, 0, 0, 20);
        FontRenderer font = GMIDlet.fontLarge;
        font.drawString(g, "Your Score: " + Drawable.levelScores[GMIDlet.menuCanvas.selectedLevel], w / 2, 100, 17);
        g.setColor(0x3e3e3e);
        // The bar sits at y 140 for the name and 200 for the number, 5 pixels above each field's
        // text.
        g.fillRect(w / 2 - 110, 140 + field * 60, 220, 30);
        font.drawString(g, "Name: " + playerName, w / 2 - 100, 145, 20);
        // A number of 0 shows as an empty field.
        font.drawString(g, "Number: " + (playerNumber == 0 ? "" : String.valueOf(playerNumber)), w / 2 - 100, 205, 20);
        GMIDlet.fontSmall.drawString(g, "Up/Down: field  Left: delete", w / 2, 250, 17);
        font.drawString(g, status, w / 2, 275, 17);
        g.setColor(0);
        // A black strip one font height tall behind the soft-key labels drawn at the bottom
        // corners.
        g.fillRect(0, h - font.getHeight(), w, font.getHeight());
        font.drawString(g, "Submit(*)", 1, h, 36);
        font.drawString(g, "Back(#)", w, h, 40);
    }
}
