import javax.microedition.lcdui.Graphics;

public final class BatsmanAnimation implements Drawable {

    private int frameCounter;
    public int frame;
    private int anchor = 20;
    public boolean batsmanVisible;
    private int leftFrame;
    private int rightFrame;
    public boolean leftActive;
    public boolean rightActive;
    private int leftCount;
    private int rightCount;
    private int leftStep;
    private boolean leftRunning;
    private int rightStep;
    private boolean rightRunning;
    public boolean rightFieldShown;
    public boolean leftFieldShown;
    public boolean lastWicketShown;

    public final void paintBatsman(Graphics g) {
        if (frame < 16) {
            batsmanVisible = true;
            g.drawImage(GameImages.bowlerImages[0], 194, 130, anchor);
        } else if (frame < 18) {
            batsmanVisible = false;
            g.drawImage(GameImages.bowlerImages[0], 194, 130, anchor);
        } else if (frame < 20) {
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
            int _tmp = frame;
            g.drawImage(GameImages.bowlerImages[3], 186, 139, anchor);
        }
        if (frame < 24) {
            if (frameCounter < 10) {
                frameCounter = frameCounter + 1;

            } else {
                frame = frame + 1;

            }
        }
    }

    public final void paintFielders(Graphics g) {
        if (!(leftFieldShown) && !(rightFieldShown)) {
            g.drawImage(GameImages.fielderHappyImages[leftFrame], 78, 129, anchor);
        } else if (leftFieldShown) {
            GMIDlet.gameCanvas.countWicket();
            leftRunning = true;
            int i1 = 125;
            int h1 = 86;
            int j1 = 131;
            int j = 77;
            Graphics g1 = g;
            BatsmanAnimation o1 = this;

            if (leftRunning) {

                int x = 0;
                int y = 0;


                if (o1.leftStep == 0) {

                    x = 77;
                    y = 131;

                } else if (o1.leftStep >= 1) {

                    x = 86;
                    y = 125;
                }
                g1.drawImage(GameImages.fielderGotBallImages[o1.leftStep], x, y,
                        o1.anchor);
                if (o1.leftStep < 2) {
                    o1.leftStep++;
                }

            }

        } else if (rightFieldShown) {

            rightRunning = true;

            int l1 = 170;
            int k1 = 35;
            int i2 = 161;
            int l = 62;
            Graphics g2 = g;
            BatsmanAnimation o2 = this;

            if (rightRunning) {

                int x = 0;
                int y = 0;

                if (o2.rightStep == 0) {

                    x = 62;
                    y = 161;

                } else if (o2.rightStep >= 1) {

                    x = 35;
                    y = 170;
                }
                g2.drawImage(GameImages.fielderFieldingImages[o2.rightStep], x, y,
                        o2.anchor);
                if (o2.rightStep < 2) {
                    if (GMIDlet.gameCanvas.frameCount % 2 == 0) {
                        o2.rightStep++;
                    }
                }



            }

        }

        if (!(lastWicketShown)) {
            g.drawImage(GameImages.fielderHappyB[rightFrame], 229, 119,
                    anchor);
        } else if (lastWicketShown) {


            GMIDlet.gameCanvas.countWicket();
            leftRunning = true;


            int i1 = 115;
            int h1 = 239;
            int j1 = 121;
            int j = 228;
            Graphics g1 = g;
            BatsmanAnimation o1 = this;

            if (leftRunning) {

                int x = 0;
                int y = 0;


                if (o1.leftStep == 0) {
                    x = 228;
                    y = 121;

                } else if (o1.leftStep >= 1) {
                    x = 239;
                    y = 115;
                }
                g1.drawImage(GameImages.fielderGotBallB[o1.leftStep], x, y,
                        o1.anchor);
                if (o1.leftStep < 2) {
                    o1.leftStep++;
                }

            }



        }


        if (leftActive == true) {

            if (leftFrame < 2) {
                if (leftCount <= 2) {
                    if (GMIDlet.gameCanvas.frameCount % 8 == 0) {
                        leftCount++;
                        leftFrame++;
                    }
                }
            } else {
                if (leftCount == 3) {
                    leftActive = false;
                }
                leftFrame = 0;
            }
        }

        if (rightActive == true) {
            if (rightFrame < 2) {
                if (rightCount <= 2) {
                    if (GMIDlet.gameCanvas.frameCount % 14 == 0) {
                        rightCount++;
                        rightFrame++;

                    }
                }
            } else {
                if (rightCount == 3) {
                    rightActive = false;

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
        leftActive = false;
        rightActive = false;
        leftCount = 0;
        rightCount = 0;
        leftStep = 0;
        leftRunning = false;
        rightStep = 0;
        rightRunning = false;
        leftFieldShown = false;
        lastWicketShown = false;
        rightFieldShown = false;
    }
}
