import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

// Test helper: boots the real GMIDlet in MicroEmulator's headless host (one per test JVM),
// presses keys and paints the current screen onto an off-screen image, one frame a call.
public final class Game {
    public static final int STAR = Canvas.KEY_STAR, POUND = Canvas.KEY_POUND;
    public static final int UP = '2', DOWN = '8', LEFT = '4', RIGHT = '6', FIRE = '5';
    private static Image screen;

    public static void boot() throws Exception {
        if (screen == null) {
            Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "360", "360", "GMIDlet" });
            for (int i = 0; i < 100 && (GMIDlet.display == null || GMIDlet.display.getCurrent() == null); i++) {
                Thread.sleep(50);
            }
            screen = Image.createImage(360, 360);
        }
    }

    public static Canvas current() {
        return (Canvas) GMIDlet.display.getCurrent();
    }

    public static void frames(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            Canvas c = current();
            java.lang.reflect.Method paint = c.getClass().getMethod("paint", javax.microedition.lcdui.Graphics.class);
            paint.invoke(c, screen.getGraphics());
        }
    }

    // Paints the current screen once and returns every string it draws, each followed by '|'
    public static String text() throws Exception {
        final StringBuffer drawn = new StringBuffer();
        Canvas c = current();
        c.getClass().getMethod("paint", javax.microedition.lcdui.Graphics.class).invoke(c, new javax.microedition.lcdui.Graphics() {
            public void drawString(String s, int x, int y, int anchor) {
                drawn.append(s).append('|');
            }
        });
        return drawn.toString();
    }

    public static void key(int code) throws Exception {
        Canvas c = current();
        java.lang.reflect.Method press = c.getClass().getMethod("keyPressed", int.class);
        press.invoke(c, code);
        frames(1);
    }

    // From a fresh start to the main menu: loading bar, sound question (# = sound on), intro
    public static void toMenu() throws Exception {
        boot();
        frames(60);
        key(POUND);
        key(FIRE);
    }
}
