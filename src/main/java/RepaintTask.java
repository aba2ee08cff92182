/*
 * At each timer tick, repaints whichever known canvas is current through that canvas's own refresh
 * method, and leaves any other screen alone.
 */
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;

public final class RepaintTask extends TimerTask {
    private Canvas currentCanvas;

    public final void run() {
        currentCanvas = (Canvas) GMIDlet.display.getCurrent();
        if (currentCanvas == GMIDlet.menuCanvas) {
            GMIDlet.menuCanvas.repaint();
        } else if (currentCanvas == GMIDlet.gameCanvas) {
            GMIDlet.gameCanvas.requestRepaint();
        } else if (currentCanvas == GMIDlet.matchCanvas) {
            GMIDlet.matchCanvas.refresh();
        } else if (currentCanvas != null && currentCanvas == GMIDlet.highScoreCanvas) {
            GMIDlet.highScoreCanvas.repaint();
        }
    }
}
