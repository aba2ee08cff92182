/*
 * Draws the bowler's delivery and the two fielders' poses, and advances its own frame counters
 * each time it paints. paintBowler picks one of four bowler images by frame and adds a ball faced
 * to the striker or the non-striker at frame 19. paintFielders draws each fielder idle or
 * cheering, catching or, for the left fielder, fielding, as chosen by public flags set elsewhere.
 * reset puts every counter and flag back to its start.
 */
import javax.microedition.lcdui.Graphics;

public final class BatsmanAnimation implements Drawable {

    /**
     * Delay counter that climbs to 10 and is never cleared by paintBowler, so after the first ten
     * calls frame moves on at every call.
     */
    private int frameCounter;
    public int frame;
    /**
     * 20 is Graphics.TOP | Graphics.LEFT, so each image is placed by its top-left corner.
     */
    private int anchor = 20;
    public boolean bowlerInfoVisible;
    private int leftFrame;
    private int rightFrame;
    public boolean leftFielderCheering;
    public boolean rightFielderCheering;
    private int leftCount;
    private int rightCount;
    private int catchStep;
    private boolean catchRunning;
    private int fieldingStep;
    private boolean fieldingRunning;
    public boolean leftFielderFielding;
    public boolean leftFielderCaught;
    public boolean rightFielderCaught;

    public final void paintBowler(Graphics g) {
        // Frames 0-15 show the standing bowler with info visible and 16-17 hide the info; 18-19,
        // 20-21 and 22 onward show the next three images.
        if (frame < 16) {
            bowlerInfoVisible = true;
            g.drawImage(GameImages.bowlerImages[0], 194, 130, anchor);
        } else if (frame < 18) {
            bowlerInfoVisible = false;
            g.drawImage(GameImages.bowlerImages[0], 194, 130, anchor);
        } else if (frame < 20) {
            // Once the delay is over, frame 19 is painted in a single call, so one ball is counted
            // per delivery; strikerSwap decides whose count grows.
            if (frame == 19) {
                if (GMIDlet.gameCanvas.strikerSwap) {
                    GameData.ballsFaced[GMIDlet.gameCanvas.nonStrikerIndex]++;
                } else {
                    GameData.ballsFaced[GMIDlet.gameCanvas.strikerIndex]++;
                }
            }
            g.drawImage(GameImages.bowlerImages[1], 199, 130, anchor);
        } else if (frame < 22) {
            g.drawImage(GameImages.bowlerImages[2], 199, 115, anchor);
        } else {
            g.drawImage(GameImages.bowlerImages[3], 186, 139, anchor);
        }
        // Example: calls 1-10 raise frameCounter from 0 to 10, then frame grows by one per call
        // and stops at 24.
        if (frame < 24) {
            if (frameCounter < 10) {
                frameCounter = frameCounter + 1;

            } else {
                frame = frame + 1;

            }
        }
    }

    public final void paintFielders(Graphics g) {
        if (!(leftFielderCaught) && !(leftFielderFielding)) {
            g.drawImage(GameImages.fielderHappyImages[leftFrame], 78, 129, anchor);
        } else if (leftFielderCaught) {
            GMIDlet.gameCanvas.countWicket();
            catchRunning = true;

            if (catchRunning) {

                int x = 0;
                int y = 0;


                // catchStep is shared by the left and right catch and moves 0, 1, 2 one paint at a
                // time, then stays at 2; steps 1 and 2 share one position.
                if (catchStep == 0) {

                    x = 77;
                    y = 131;

                } else if (catchStep >= 1) {

                    x = 86;
                    y = 125;
                }
                g.drawImage(GameImages.fielderGotBallImages[catchStep], x, y,
                        anchor);
                if (catchStep < 2) {
                    catchStep++;
                }

            }

        } else if (leftFielderFielding) {

            fieldingRunning = true;

            if (fieldingRunning) {

                int x = 0;
                int y = 0;

                if (fieldingStep == 0) {

                    x = 62;
                    y = 161;

                } else if (fieldingStep >= 1) {

                    x = 35;
                    y = 170;
                }
                g.drawImage(GameImages.fielderFieldingImages[fieldingStep], x, y,
                        anchor);
                // The image only advances on even frameCount values, so each is held about two
                // ticks.
                if (fieldingStep < 2) {
                    if (GMIDlet.gameCanvas.frameCount % 2 == 0) {
                        fieldingStep++;
                    }
                }



            }

        }

        if (!(rightFielderCaught)) {
            g.drawImage(GameImages.fielderHappyB[rightFrame], 229, 119,
                    anchor);
        } else if (rightFielderCaught) {


            GMIDlet.gameCanvas.countWicket();
            catchRunning = true;

            if (catchRunning) {

                int x = 0;
                int y = 0;


                if (catchStep == 0) {
                    x = 228;
                    y = 121;

                } else if (catchStep >= 1) {
                    x = 239;
                    y = 115;
                }
                g.drawImage(GameImages.fielderGotBallB[catchStep], x, y,
                        anchor);
                if (catchStep < 2) {
                    catchStep++;
                }

            }



        }


        // leftFrame steps 0, 1, 2 on every eighth frameCount while leftCount is at most 2; at 2 it
        // wraps to 0, and the flag clears only if leftCount is exactly 3 then.
        if (leftFielderCheering == true) {

            if (leftFrame < 2) {
                if (leftCount <= 2) {
                    if (GMIDlet.gameCanvas.frameCount % 8 == 0) {
                        leftCount++;
                        leftFrame++;
                    }
                }
            } else {
                if (leftCount == 3) {
                    leftFielderCheering = false;
                }
                leftFrame = 0;
            }
        }

        // Same stepping as the left fielder, but on every fourteenth frameCount.
        if (rightFielderCheering == true) {
            if (rightFrame < 2) {
                if (rightCount <= 2) {
                    if (GMIDlet.gameCanvas.frameCount % 14 == 0) {
                        rightCount++;
                        rightFrame++;

                    }
                }
            } else {
                if (rightCount == 3) {
                    rightFielderCheering = false;

                }
                rightFrame = 0;
            }
        }
    }


    public final void reset() {

        frame = 0;
        frameCounter = 0;
        leftFrame = 0;
        rightFrame = 0;
        leftFielderCheering = false;
        rightFielderCheering = false;
        leftCount = 0;
        rightCount = 0;
        catchStep = 0;
        catchRunning = false;
        fieldingStep = 0;
        fieldingRunning = false;
        leftFielderCaught = false;
        rightFielderCaught = false;
        leftFielderFielding = false;
    }
}
