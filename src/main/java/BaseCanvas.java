/*
 * Abstract base for canvases: a static helper loads images and logs failures, and a static
 * per-frame reset restores the full-screen clip and black colour.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class BaseCanvas extends Canvas {

    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException ex) {
            System.out.println("Image not loaded: " + path);
            // Failure returns null, so callers must check the image before drawing it.
            return null;
        }
    }

    // Per-frame prologue: the whole screen is drawable again, in black
    public static void resetGraphics(Graphics g) {
        g.setClip(0, 0, GameImages.screenWidth, GameImages.screenHeight);
        g.setColor(0);
    }

    /**
     * Empty body, so subclasses need not override paint.
     */
    protected void paint(Graphics g) {
    }
}
