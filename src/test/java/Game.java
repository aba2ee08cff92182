import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

// Test helper: boots the real GMIDlet in MicroEmulator's headless host (one per test JVM),
// presses keys and paints the current screen onto an off-screen image, one frame a call.
public final class Game {
    public static final int STAR = Canvas.KEY_STAR, POUND = Canvas.KEY_POUND;
    /**
     * Directions are sent as the number keys 2, 8, 4, 6 and 5, which the game's screens take as
     * navigation and fire.
     */
    public static final int UP = '2', DOWN = '8', LEFT = '4', RIGHT = '6', FIRE = '5';
    private static Image screen;

    public static void boot() throws Exception {
        // A second call does nothing, because the headless host is started only once per JVM.
        if (screen == null) {
            Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "360", "360", "GMIDlet" });
            // Waits up to 100 × 50 ms = 5 s for the MIDlet to show its first screen.
            for (int i = 0; i < 100 && (GMIDlet.display == null || GMIDlet.display.getCurrent() == null); i++) {
                Thread.sleep(50);
            }
            screen = Image.createImage(360, 360);
        }
    }

    // A private field of one of the game's objects
    public static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only in the object's own class, not in its superclasses.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    public static Canvas current() {
        return (Canvas) GMIDlet.display.getCurrent();
    }

    interface Step {
        void run() throws Exception;
    }

    // Runs a step on the emulator's event thread, the one its own repaints (RepaintTask) paint on
    static void serially(final Step step) throws Exception {
        // The single-slot array and the latch carry the step's exception and its completion back
        // to the test thread, where the exception is rethrown.
        final Exception[] failure = new Exception[1];
        final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        GMIDlet.display.callSerially(new Runnable() {
            public void run() {
                try {
                    step.run();
                } catch (Exception e) {
                    failure[0] = e;
                } finally {
                    done.countDown();
                }
            }
        });
        // A stuck event thread fails the test after 20 s rather than hanging it.
        if (!done.await(20, java.util.concurrent.TimeUnit.SECONDS)) throw new AssertionError("event thread stuck");
        if (failure[0] != null) throw failure[0];
    }

    public static void frames(final int n) throws Exception {
        serially(new Step() {
            public void run() throws Exception {
                for (int i = 0; i < n; i++) {
                    Canvas c = current();
                    // getMethod finds only public methods, so every screen painted this way must
                    // declare paint public.
                    c.getClass().getMethod("paint", javax.microedition.lcdui.Graphics.class).invoke(c, screen.getGraphics());
                }
            }
        });
    }

    // Paints the current screen once and returns every string it draws, each followed by '|'
    public static String text() throws Exception {
        final StringBuffer drawn = new StringBuffer();
        serially(new Step() {
            public void run() throws Exception {
                Canvas c = current();
                c.getClass().getMethod("paint", javax.microedition.lcdui.Graphics.class).invoke(c, recorder(drawn));
            }
        });
        return drawn.toString();
    }

    // A Graphics that appends every string drawn on it to drawn, each followed by '|'
    public static javax.microedition.lcdui.Graphics recorder(final StringBuffer drawn) {
        return new javax.microedition.lcdui.Graphics() {
            public void drawString(String s, int x, int y, int anchor) {
                drawn.append(s).append('|');
            }

            // the rest draws nothing (the base class would print a trace for each call)
            public void drawImage(javax.microedition.lcdui.Image img, int x, int y, int anchor) {
            }

            public void fillRect(int x, int y, int w, int h) {
            }

            public void drawRect(int x, int y, int w, int h) {
            }

            public void drawLine(int x1, int y1, int x2, int y2) {
            }

            public void setClip(int x, int y, int w, int h) {
            }
        };
    }

    public static void key(final int code) throws Exception {
        serially(new Step() {
            public void run() throws Exception {
                Canvas c = current();
                c.getClass().getMethod("keyPressed", int.class).invoke(c, code);
                // The key may have switched screens, so the frame is painted on the one now
                // current.
                c = current();
                c.getClass().getMethod("paint", javax.microedition.lcdui.Graphics.class).invoke(c, screen.getGraphics());
            }
        });
    }

    // From a fresh start to the main menu: loading bar, sound question (# = sound on), intro
    public static void toMenu() throws Exception {
        boot();
        // Sixty frames take the loading bar to the sound question (state 102).
        frames(60);
        key(POUND);
        key(FIRE);
    }
}
