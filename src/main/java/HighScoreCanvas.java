/*
 * Shows an online high-score table. When it is first shown, a background thread downloads the list
 * over HTTP and splits it into entries, and paint then draws up to five name and score rows over
 * the menu image. The fetch thread and the paint thread share response, scoreLines and scoreCount;
 * scoreCount is volatile and set last, so paint draws no entries until parsing is done. A failed
 * fetch or the Back key returns to the menu canvas in screen state 104 and clears the static
 * reference to this canvas.
 */
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public final class HighScoreCanvas extends BaseCanvas implements Drawable, Runnable {

    private String response;
    private HttpConnection connection;
    private volatile int scoreCount;
    private String[] scoreLines;
    private Thread fetchThread;

    public HighScoreCanvas() {

        setFullScreenMode(true);
        // The thread is only created here; showNotify starts it.
        fetchThread = new Thread(this);
    }

    // The fetch starts once the list is on screen, so a failed fetch's return to the menu comes after it
    protected void showNotify() {
        // run sets response to "" as its first step, so once it has begun, a later showNotify does
        // not start the same thread again, which Thread would reject.
        if (response == null) {
            fetchThread.start();
        }
    }

    private void parseScores() {

        try {

            // The entry count follows '{'; entries are separated by "~~"
            int declared = Integer.parseInt(response.substring(response.indexOf('{') + 1, response.length()));
            // Example: "Ann,UK-120~~Bob-90~~{2" gives declared 2 and the entries "Ann,UK-120" and
            // "Bob-90", and leaves "{2" with no separator, which ends the loop.
            scoreLines = new String[declared];

            int count = 0;
            while (true) {

                if (response.indexOf("~~") != -1) {

                    scoreLines[count] = response.substring(0, response.indexOf("~~"));
                    response = response.substring(response.indexOf("~~") + 2);
                    // count never goes past declared - 1, so extra entries overwrite the last
                    // slot; declared 0 with any entry throws and is caught below.
                    if (count < declared - 1) {
                        count++;
                    }

                } else {
                    scoreCount = declared; // paint reads the lines once the count is set
                    break;
                }


            }

        } catch (Exception exception) {
            // Any parse error leaves scoreCount at 0, so only the headers are shown.
            exception.printStackTrace();
        }
    }

    public final void run() {
        try {
            response = "";
            connection = (HttpConnection) Connector.open("http://scores.example/backend/globalhighscore1.asp?game=CricketFever&series=N240_320");

            InputStream in = connection.openInputStream();

            int c;
            // Each byte read becomes one char, so only single-byte text comes through unchanged.
            while ((c = in.read()) != -1) {
                response += ((char) c);

            }
            in.close();
            parseScores();
        } catch (Exception exception) {
            // On any failure the screen goes back to the menu, and finally still closes the
            // connection.
            GMIDlet.highScoreCanvas = null;
            GMIDlet.menuCanvas.screenState = 104;
            GMIDlet.menuCanvas.setFullScreenMode(true);
            try {
                if (GMIDlet.display == null) {
                    GMIDlet.display = Display.getDisplay(GMIDlet.instance);
                }
                GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
            } catch (Exception e) {
            }
            exception.printStackTrace();
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception ex) {
                }
                connection = null;
            }
        }

    }

    public final void paint(Graphics g) {
        if (GameImages.menuImage == null) {
            GameImages.menuImage = loadImage("/menu.png");
        }
        g.drawImage(GameImages.menuImage, 0, 0, 20);


        // Six alternating 30-pixel bands, 184 wide and centred, run from y 97 to 277; the white
        // line splits them into name and score columns, whose text is centred 65 pixels either
        // side of the middle.
        for (int i = 0; i < 3; i++) {
            g.setColor(0x3e3e3e);
            g.fillRect((GameImages.screenWidth / 2) - (184 / 2), 97 + (60 * i), 184, 30);
            g.setColor(0x2a2a2a);
            g.fillRect((GameImages.screenWidth / 2) - (184 / 2), 97 + (30 * (1 + (2 * i))), 184, 30);
        }

        g.setColor(0xFFFFFF);
        g.fillRect(GameImages.screenWidth / 2, 97, 1, 180);

        GMIDlet.fontLarge.drawString(g, "Name", (GameImages.screenWidth / 2) - (130 / 2), 110, Graphics.HCENTER | Graphics.VCENTER);
        GMIDlet.fontLarge.drawString(g, "Score", (GameImages.screenWidth / 2) + (130 / 2), 110, Graphics.HCENTER | Graphics.VCENTER);
        // Only the first five entries are drawn; row j sits at y 110 + 30(j + 1), so the first is
        // at 140.
        for (int j = 0; j < scoreCount; j++) {
            if (j < 5) {
                // A name is cut at a comma if there is one, else at the hyphen, and the score is
                // everything after the first hyphen: "Ann,UK-120" shows Ann and 120, "Bob-90"
                // shows Bob and 90. When the first entry has no comma, the cut for entry j follows
                // whether entry j + 1 has one.
                if (scoreLines[0].indexOf(",") == -1) {
                    if (scoreLines[j + 1].indexOf(",") != -1) {
                        GMIDlet.fontLarge.drawString(g, scoreLines[j].substring(0, scoreLines[j].indexOf(",")), (GameImages.screenWidth / 2) - (130 / 2), 110 + ((j + 1) * 30), Graphics.HCENTER | Graphics.VCENTER);
                    } else {
                        GMIDlet.fontLarge.drawString(g, scoreLines[j].substring(0, scoreLines[j].indexOf("-")), (GameImages.screenWidth / 2) - (130 / 2), 110 + ((j + 1) * 30), Graphics.HCENTER | Graphics.VCENTER);
                    }
                    GMIDlet.fontLarge.drawString(g, scoreLines[j].substring(scoreLines[j].indexOf("-") + 1), (GameImages.screenWidth / 2) + (130 / 2), 110 + ((j + 1) * 30), Graphics.HCENTER | Graphics.VCENTER);
                } else if (scoreLines[j].indexOf(",") != -1) {
                    GMIDlet.fontLarge.drawString(g, scoreLines[j].substring(0, scoreLines[j].indexOf(",")), (GameImages.screenWidth / 2) - (130 / 2), 110 + ((j + 1) * 30), Graphics.HCENTER | Graphics.VCENTER);
                    GMIDlet.fontLarge.drawString(g, scoreLines[j].substring(scoreLines[j].indexOf("-") + 1), (GameImages.screenWidth / 2) + (130 / 2), 110 + ((j + 1) * 30), Graphics.HCENTER | Graphics.VCENTER);
                } else {
                    GMIDlet.fontLarge.drawString(g, scoreLines[j].substring(0, scoreLines[j].indexOf("-")), (GameImages.screenWidth / 2) - (130 / 2), 110 + ((j + 1) * 30), Graphics.HCENTER | Graphics.VCENTER);
                    GMIDlet.fontLarge.drawString(g, scoreLines[j].substring(scoreLines[j].indexOf("-") + 1), (GameImages.screenWidth / 2) + (130 / 2), 110 + ((j + 1) * 30), Graphics.HCENTER | Graphics.VCENTER);

                }
            }


        }

        g.setColor(0x000000);
        g.fillRect(0, GameImages.screenHeight - GMIDlet.fontLarge.getHeight(), GameImages.screenWidth, GMIDlet.fontLarge.getHeight());
        GMIDlet.fontLarge.drawString(g, "Back(#)", GameImages.screenWidth, GameImages.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);

    }

    public final void keyPressed(int keyCode) {
        // The right soft key, its alternate code or '#' goes back to the menu.
        if (keyCode == KeyCodes.keySoftRight || keyCode == KeyCodes.keyUnmappedSoftRight || keyCode == Canvas.KEY_POUND) {
            try {

                GMIDlet.menuCanvas.screenState = 104;
                GMIDlet.menuCanvas.setFullScreenMode(true);
                GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
                // Dropping the thread and the static canvas reference lets System.gc reclaim this
                // screen.
                if (fetchThread != null) {
                    fetchThread = null;
                }
                if (GMIDlet.highScoreCanvas != null) {
                    GMIDlet.highScoreCanvas = null;
                }
                System.gc();
            } catch (Exception e) {
            }


        }

    }
}
