/*
 * Draws the scorecard screen from shared game state: a row per batter with status and stats from
 * GameData, the current over and total from the game canvas, and a prompt whose wording depends on
 * gameWon. paintBallRow works on its own: it stores the latest ball's runs in the game canvas's
 * scores array and draws the six ball slots of the over. Images are loaded on first use and cached
 * in GameImages fields.
 */
import javax.microedition.lcdui.Graphics;

public final class ScorecardCanvas extends BaseCanvas implements Drawable {

    public ScorecardCanvas() {
        setFullScreenMode(true);
    }

    /**
     * Stores ballRuns at scores[ballsBowled] for 0 to 5, then draws slots 0 to ballsBowled - 1
     * only, so the slot just written is not shown in this call; with ballsBowled 2, scores[2] is
     * set and slots 0 and 1 are drawn.
     */
    public final void paintBallRow(Graphics g, int ballsBowled) {
        if (ballsBowled == 0) {
            GMIDlet.gameCanvas.scores[0] = GMIDlet.gameCanvas.ballRuns;
        } else if (ballsBowled == 1) {
            GMIDlet.gameCanvas.scores[1] = GMIDlet.gameCanvas.ballRuns;
        } else if (ballsBowled == 2) {
            GMIDlet.gameCanvas.scores[2] = GMIDlet.gameCanvas.ballRuns;
        } else if (ballsBowled == 3) {
            GMIDlet.gameCanvas.scores[3] = GMIDlet.gameCanvas.ballRuns;
        } else if (ballsBowled == 4) {
            GMIDlet.gameCanvas.scores[4] = GMIDlet.gameCanvas.ballRuns;
        } else if (ballsBowled == 5) {
            GMIDlet.gameCanvas.scores[5] = GMIDlet.gameCanvas.ballRuns;
        }
        // All six empty slots are drawn first, side by side from x 117, and the results go on top
        // of them.
        for (int j = 0; j < 6; j++) {
            g.drawImage(GameImages.ballBg, 117 + (GameImages.ballBg.getWidth() * j), 337, 20);
        }
        for (int i = 0; i < ballsBowled; i++) {
            int ballResult = GMIDlet.gameCanvas.scores[i];
            int x = 117 + (GameImages.ballBg.getWidth() * i) + 6;


            // 0 to 4 runs use the image with the same index, 6 uses image 5 and -8 uses image 6;
            // any other value, such as 5, leaves the slot empty.
            if (ballResult == 0) {
                g.drawImage(GameImages.ballImages[0], x - 3, 338, 20);

            } else if ((ballResult > 0) && (ballResult < 5)) {
                g.drawImage(GameImages.ballImages[ballResult], x - 3, 338, 20);

            } else if (ballResult == 6) {
                g.drawImage(GameImages.ballImages[5], x - 2, 338, 20);
            } else if (ballResult == -8) {
                g.drawImage(GameImages.ballImages[6], x - 2, 338, 20);
            }

        }
    }

    public final void paintScorecard(Graphics g) {
        if (GameImages.background == null) {
            GameImages.background = loadImage("/sbg.png");
        }
        if (GameImages.buttonImage == null) {
            GameImages.buttonImage = loadImage("/btn.png");
        }

        g.drawImage(GameImages.background, 0, 0, 20);
        g.setColor(0x000000);
        // Black panel from y 98 to 301 behind the title and the table.
        g.fillRect(0, 98, getWidth(), 203);

        g.drawImage(GameImages.buttonImage, getWidth() / 2, 81,
                Graphics.TOP | Graphics.HCENTER);

        GMIDlet.fontLarge.drawString(g, "SCORECARD", getWidth() / 2, 101,
                Graphics.TOP | Graphics.HCENTER);

        // The striker's and non-striker's rows get the highlight tile; an index of 5 or more has
        // no row among the five shown.
        if (GMIDlet.gameCanvas.strikerIndex < 5) {
            if (GameImages.activeRowTile == null) {
                GameImages.activeRowTile = loadImage("/panel/1gbg2.png");
            }
            // The tile is repeated getWidth() / tileWidth times from x 2, so any remainder
            // narrower than one tile stays black; row i sits at y 144 + 17i.
            for (int h = 0; h < (getWidth() / GameImages.activeRowTile.getWidth()); h++) {
                g.drawImage(GameImages.activeRowTile, 2 + (GameImages.activeRowTile.getWidth() * h), 144 + (17 * GMIDlet.gameCanvas.strikerIndex), 20);
            }

        }

        if (GMIDlet.gameCanvas.nonStrikerIndex < 5) {
            if (GameImages.activeRowTile == null) {
                GameImages.activeRowTile = loadImage("/panel/1gbg2.png");
            }
            for (int h = 0; h < (getWidth() / GameImages.activeRowTile.getWidth()); h++) {
                g.drawImage(GameImages.activeRowTile, 2 + (GameImages.activeRowTile.getWidth() * h), 144 + (17 * GMIDlet.gameCanvas.nonStrikerIndex), 20);
            }

        }

        for (int i = 0; i < 5; i++) {
            if (i != GMIDlet.gameCanvas.strikerIndex && i != GMIDlet.gameCanvas.nonStrikerIndex) {

                if (GameImages.rowTile == null) {
                    GameImages.rowTile = loadImage("/panel/1gbg.png");
                }
                for (int h = 0; h < (getWidth() / GameImages.rowTile.getWidth()); h++) {
                    g.drawImage(GameImages.rowTile, 2 + (GameImages.rowTile.getWidth() * h), 144 + (17 * i), 20);
                }

            }
        }

        g.setColor(0xffffff);

        for (int j = 0; j < 5; j++) {

            // Status is BAT for the two batters at the crease, OUT when batterAvailable is 0, and
            // DNB otherwise.
            if (j == GMIDlet.gameCanvas.strikerIndex || j == GMIDlet.gameCanvas.nonStrikerIndex) {
                GMIDlet.fontSmall.drawString(g, "BAT", 90, 144 + (17 * j) + 2, 20);

            } else if (GameData.batterAvailable[j] == 0) {

                GMIDlet.fontSmall.drawString(
                        g,
                        "OUT",
                        90,
                        144 + (17 * j) + 2,
                        20);

            } else {

                GMIDlet.fontSmall.drawString(g, "DNB", 90,
                        144 + (17 * j) + 2, 20);
            }
            g.drawLine(2, 144 + (17 * j),
                    getWidth() - 4, 144 + (17 * j));
            GMIDlet.fontSmall.drawString(g, GameData.playerNames[j], 4,
                    144 + (17 * j) + 2, 20);

            // Runs, balls, fours and sixes sit at x 155, 200, 275 and 320, under the column
            // headers drawn below.
            GMIDlet.fontSmall.drawString(g, String.valueOf(GameData.batterScores[j]),
                    155, 144 + (17 * j) + 2, 20);
            GMIDlet.fontSmall.drawString(g, String.valueOf(GameData.ballsFaced[j]),
                    200, 144 + (17 * j) + 2, 20);
            GMIDlet.fontSmall.drawString(g, String.valueOf(GameData.batterFours[j]), 275,
                    144 + (17 * j) + 2, 20);
            GMIDlet.fontSmall.drawString(g, String.valueOf(GameData.batterSixes[j]), 320,
                    144 + (17 * j) + 2, 20);

        }
        // The outline is 85 pixels high, five rows of 17.
        g.drawRect(2, 144, getWidth() - 4, 85);


        // The header strip is drawn after the rows, at y 124, just above the first row at 144.
        if (GameImages.headerTile == null) {
            GameImages.headerTile = loadImage("/panel/1rbg.png");
        }
        for (int h = 0; h < (getWidth() / GameImages.headerTile.getWidth()); h++) {
            g.drawImage(GameImages.headerTile, (GameImages.headerTile.getWidth() * h), 124, 20);
        }


        GMIDlet.fontSmall.drawString(g, "YOUR TEAM", 3, 127, 20);
        g.drawLine(145, 144, 145, 229);
        g.drawLine(240, 144, 240, 229);


        GMIDlet.fontSmall.drawString(g, Drawable.columnHeaders[0], 106, 127, 20);
        GMIDlet.fontSmall.drawString(g, Drawable.columnHeaders[1], 154, 127, 20);
        GMIDlet.fontSmall.drawString(g, Drawable.columnHeaders[2], 199, 127, 20);
        GMIDlet.fontSmall.drawString(g, Drawable.columnHeaders[3], 270, 127, 20);
        GMIDlet.fontSmall.drawString(g, Drawable.columnHeaders[4], 315, 127, 20);



        // Example: overs 3, ballsBowled 2 and levelOvers 5 give "OVER 3.2 (5 OVERS)"; the next
        // line gives "   45 / 2" for 45 runs and 2 wickets.
        GMIDlet.fontSmallRed.drawString(g,
                (new StringBuffer()).append("OVER ").append(String.valueOf(GMIDlet.gameCanvas.overs)).append(".").append(String.valueOf(GMIDlet.gameCanvas.ballsBowled)).append(" (").append(String.valueOf(GMIDlet.menuCanvas.levelOvers)).append(" OVERS)").toString(), 4, getHeight() - 100, 20);
        GMIDlet.fontSmallRed.drawString(
                g,
                (new StringBuffer()).append("   ").append(String.valueOf(GMIDlet.gameCanvas.runs)).append(" / ").append(String.valueOf(GMIDlet.gameCanvas.wickets)).toString(),
                140, getHeight() - 100, 20);

        // Anchor 40 is Graphics.BOTTOM | Graphics.RIGHT, which puts the prompt in the bottom-right
        // corner.
        if (GMIDlet.gameCanvas.gameWon == true) {
            GMIDlet.fontLarge.drawString(g, "Next Level(#)", getWidth() - 2,
                    getHeight() - 2, 40);
        } else {
            GMIDlet.fontLarge.drawString(g, "Continue(#)", getWidth() - 2,
                    getHeight() - 2, 40);
        }
    }
}
