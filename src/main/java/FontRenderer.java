import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// The bitmap glyphs are missing: the text is drawn with the device font in the .fnt file's colour.
public final class FontRenderer {

    private final Font font;
    private final int color;

    private FontRenderer(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    // The resource holds one character: 0 white, g green, r red
    public static FontRenderer loadFont(String resource, int size) throws Exception {
        InputStream in = FontRenderer.class.getResourceAsStream(resource);
        int kind = in.read();
        in.close();
        int color = kind == 'g' ? 0x00FF00 : kind == 'r' ? 0xFF0000 : 0xFFFFFF;
        return new FontRenderer(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
                size >= 16 ? Font.SIZE_LARGE : Font.SIZE_SMALL), color);
    }

    public void drawString(Graphics g, String text, int x, int y, int anchor) {
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= font.getHeight() / 2;
            anchor = (anchor & ~Graphics.VCENTER) | Graphics.TOP;
        }
        int previous = g.getColor();
        g.setColor(color);
        g.setFont(font);
        g.drawString(text, x, y, anchor);
        g.setColor(previous);
    }

    public int getHeight() {
        return font.getHeight();
    }

    public int stringWidth(String text) {
        return font.stringWidth(text);
    }
}
