/*
 * Wraps a string into lines that fit a pixel width and draws one page of them centred on screen,
 * with small triangle arrows showing whether earlier or later pages exist. drawPage calls
 * splitLines, which builds the line list in the static lines Vector, then sizes and clamps the
 * page from currentPage, draws its rows and drops the list. All state is static, so calls share
 * it, and lastLineLength carries a search starting point from one line, and one call, to the next.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class TextPager implements Drawable
{
	/**
	 * widthBreak keeps the width-based break so it can be restored when no break character is
	 * found; breakIndex is the cut position for the line being built.
	 */
	private static int widthBreak, breakIndex = 0;
	/**
	 * Starting guess for the next width search, the length of the previous line; starts at 1.
	 */
	private static int lastLineLength = 1;
	private static String remainingText;

	private static Vector lines;
	/**
	 * Step of the width search: -1 shrinks the prefix, +1 grows it.
	 */
	private static int direction = 0;

	private static int pageCount = 0;

	/**
	 * Page to show, counted from 1; callers may set any value, since drawPage clamps it to
	 * 1..pageCount.
	 */
	public static int currentPage = 0;

	/**
	 * Appends wrapped lines to lines and returns it; any exception stops the split, is printed,
	 * and the lines found so far are returned.
	 */
	private static Vector splitLines(String text, FontRenderer font, int wrapWidth, String breakChars)
	{
		if (lines == null) {
			lines = new Vector();
		}
		remainingText = text;

		try {
			while (!remainingText.equals("")) {
				// A newline beyond index 0 is used as the break if the text before it fits. A
				// newline at index 0 leaves breakIndex 0, so an empty line is added and the
				// newline is stripped below.
				if ((breakIndex = remainingText.indexOf("\n")) > 0) {
					if (font.stringWidth(remainingText.substring(0, breakIndex)) > wrapWidth)
						breakIndex = -1;
				}

				if (breakIndex == -1) {
					if (font.stringWidth(remainingText) <= wrapWidth) {
						breakIndex = remainingText.length();
					} else {
						// Starts from the previous line's length and walks one character at a time
						// until the prefix fits but one more character would not. Ending at 0 is
						// bumped to 1 so each pass consumes at least one character.
						breakIndex = Math.min(lastLineLength, remainingText.length() - 1);
						// step back while the prefix is too wide, forward otherwise
						direction = (font.stringWidth(remainingText.substring(0, breakIndex)) > wrapWidth) ? -1 : +1;
						if (breakIndex < remainingText.length())
							do {
								if ((font.stringWidth(remainingText.substring(0, breakIndex)) <= wrapWidth) &&
											(font.stringWidth(remainingText.substring(0, breakIndex + 1)) > wrapWidth)) break;
								breakIndex += direction;
							} while (breakIndex != remainingText.length());
						if (breakIndex == 0) breakIndex = 1;
					}
					// Moves the cut back to just after the nearest of breakChars, so the break
					// character ends the line. Example: "hello world" whose width cut is 8 ("hello
					// wo") backs up to 6, giving "hello " and "world". With no break character,
					// the width cut is kept.
					if (!breakChars.equals(""))
					{
						widthBreak = breakIndex;
						if (breakIndex < remainingText.length()) {
							do {
								if (breakChars.indexOf(remainingText.substring(breakIndex - 1, breakIndex)) != -1) break;
								breakIndex--;
							} while (breakIndex != 0);
							if (breakIndex == 0) {
								breakIndex = widthBreak;
							}
						}
					}
				}

				lastLineLength = breakIndex;
				lines.addElement(remainingText.substring(0, breakIndex));
				if (breakIndex == remainingText.length()) {
					remainingText = "";
				} else {
					remainingText = remainingText.substring(breakIndex);
					// Drops the newline that ended this line so it does not start the next one.
					if (remainingText.substring(0, 1).equals("\n")) {
						remainingText = remainingText.substring(1);
					}
				}
			}
		} catch (Exception ex) {
			System.out.println("getSubsection:" + ex);
		}
		return lines;
	}

	/**
	 * pageCount is the ceiling of lines over lineLimit: 7 lines with lineLimit 3 gives 7 % 3 = 1,
	 * so 2 + 1 = 3 pages.
	 */
	public static void drawPage(Graphics g, String text, int y, int lineLimit, int lineHeight, int wrapWidth, FontRenderer font, int arrowOffset, int arrowColor)
	{
		if ((lines = splitLines(text, font, wrapWidth, " ,.?!")).size() % lineLimit == 0) {
			pageCount = lines.size() / lineLimit;
		} else {
			pageCount = lines.size() / lineLimit + 1;
		}

		if (currentPage > pageCount) currentPage = pageCount;
		if (currentPage < 1) currentPage = 1; 

		for (int i = currentPage * lineLimit - lineLimit; i < currentPage * lineLimit && i < lines.size(); i++)
		{
			font.drawString(g, (String)lines.elementAt(i), 
			(GameImages.screenWidth / 2), 
			y + (i - currentPage * lineLimit + lineLimit) * lineHeight, 17);
		}
		// Clearing the list makes the next splitLines call start a new Vector; without it each
		// call would append to the previous text's lines.
		if (lines != null) lines = null;
		
		g.setColor( arrowColor );
		if (currentPage == 1 && pageCount != 1) {
			// down arrow
			g.drawLine((GameImages.screenWidth / 2) - 3 - 3, y + lineHeight * (lineLimit - 1) + arrowOffset, (GameImages.screenWidth / 2) - 3 + 3, y + lineHeight * (lineLimit - 1) + arrowOffset);
			g.drawLine((GameImages.screenWidth / 2) - 3 - 2, y + lineHeight * (lineLimit - 1) + arrowOffset + 1, (GameImages.screenWidth / 2) - 3 + 2, y + lineHeight * (lineLimit - 1) + arrowOffset + 1);
			g.drawLine((GameImages.screenWidth / 2) - 3 - 1, y + lineHeight * (lineLimit - 1) + arrowOffset + 2, (GameImages.screenWidth / 2) - 3 + 1, y + lineHeight * (lineLimit - 1) + arrowOffset + 2);
			g.drawLine((GameImages.screenWidth / 2) - 3, y + lineHeight * (lineLimit - 1) + arrowOffset + 3, (GameImages.screenWidth / 2) - 3, y + lineHeight * (lineLimit - 1) + arrowOffset + 3);
		} else if (currentPage == pageCount && pageCount != 1) {
			// up arrow
			g.drawLine((GameImages.screenWidth / 2) - 3, y + lineHeight * (lineLimit - 1) + arrowOffset - 1, (GameImages.screenWidth / 2) - 3, y + lineHeight * (lineLimit - 1) + arrowOffset - 1);
			g.drawLine((GameImages.screenWidth / 2) - 3 - 1, y + lineHeight * (lineLimit - 1) + arrowOffset, (GameImages.screenWidth / 2) - 3 + 1, y + lineHeight * (lineLimit - 1) + arrowOffset);
			g.drawLine((GameImages.screenWidth / 2) - 3 - 2, y + lineHeight * (lineLimit - 1) + arrowOffset + 1, (GameImages.screenWidth / 2) - 3 + 2, y + lineHeight * (lineLimit - 1) + arrowOffset + 1);
			g.drawLine((GameImages.screenWidth / 2) - 3 - 3, y + lineHeight * (lineLimit - 1) + arrowOffset + 2, (GameImages.screenWidth / 2) - 3 + 3, y + lineHeight * (lineLimit - 1) + arrowOffset + 2);
		} else if (pageCount != 1) {
			// up and down arrows
			g.drawLine((GameImages.screenWidth / 2) - 3, y + lineHeight * (lineLimit - 1) + arrowOffset - 3, (GameImages.screenWidth / 2) - 3, y + lineHeight * (lineLimit - 1) + arrowOffset - 3);
			g.drawLine((GameImages.screenWidth / 2) - 3 - 1, y + lineHeight * (lineLimit - 1) + arrowOffset - 2, (GameImages.screenWidth / 2) - 3 + 1, y + lineHeight * (lineLimit - 1) + arrowOffset - 2);
			g.drawLine((GameImages.screenWidth / 2) - 3 - 2, y + lineHeight * (lineLimit - 1) + arrowOffset - 1, (GameImages.screenWidth / 2) - 3 + 2, y + lineHeight * (lineLimit - 1) + arrowOffset - 1);
			g.drawLine((GameImages.screenWidth / 2) - 3 - 3, y + lineHeight * (lineLimit - 1) + arrowOffset, (GameImages.screenWidth / 2) - 3 + 3, y + lineHeight * (lineLimit - 1) + arrowOffset);
			g.drawLine((GameImages.screenWidth / 2) - 3 - 3, y + lineHeight * (lineLimit - 1) + arrowOffset + 2, (GameImages.screenWidth / 2) - 3 + 3, y + lineHeight * (lineLimit - 1) + arrowOffset + 2);
			g.drawLine((GameImages.screenWidth / 2) - 3 - 2, y + lineHeight * (lineLimit - 1) + arrowOffset + 3, (GameImages.screenWidth / 2) - 3 + 2, y + lineHeight * (lineLimit - 1) + arrowOffset + 3);
			g.drawLine((GameImages.screenWidth / 2) - 3 - 1, y + lineHeight * (lineLimit - 1) + arrowOffset + 4, (GameImages.screenWidth / 2) - 3 + 1, y + lineHeight * (lineLimit - 1) + arrowOffset + 4);
			g.drawLine((GameImages.screenWidth / 2) - 3, y + lineHeight * (lineLimit - 1) + arrowOffset + 5, (GameImages.screenWidth / 2) - 3, y + lineHeight * (lineLimit - 1) + arrowOffset + 5);
		}
	}
}
