/*
 * Draws text from a font image whose glyphs sit in one row, mapping each character code to a
 * horizontal offset in that image. load must run before any drawing, because it sets the glyph
 * size, charMap and charX. drawText and drawScrollingText pass the text to the shared TextWrapper,
 * copy its lines into the lines array, and centre each line through drawWord. Scrolling keeps
 * state across calls: the wrap is kept until resetScroll, and scrollOffset and lineLimit bound the
 * window of lines drawn. The measure methods run the same paths with measuring set, which skips
 * drawing, and then clear the wrapper.
 */
package com.app.graphics.font;

import com.app.ScreenSize;
import com.app.splash.LoadingScene;
import com.app.text.TextLine;
import com.app.text.TextWrapper;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {
    private int imageWidth;
    private String[] lines;
    private int columns;
    private int charWidth;
    private int glyphCount;
    /**
     * Copy of lineLimit, taken on each scrolling draw.
     */
    private int lastVisible;
    private int[] charMap;
    /**
     * True until drawScrollingText wraps its text. resetScroll sets it again.
     */
    private boolean needsWrap;
    private TextWrapper wrapper;
    /**
     * Index of the first line drawn when the text has more lines than fit.
     */
    private int scrollOffset;
    private Image fontImage;
    private int charHeight;
    private TextLine line;
    /**
     * Exclusive end of the drawn window. It starts at maxLines and moves together with
     * scrollOffset, so the window always holds maxLines lines.
     */
    private int lineLimit;
    private int[] charX;
    /**
     * While true, the draw methods lay out text but draw nothing.
     */
    private boolean measuring;

    public BitmapFont() {
        charWidth = 0;
        charHeight = 0;
        imageWidth = 0;
        columns = 0;
        glyphCount = 0;
        measuring = false;
        scrollOffset = 0;
        wrapper = new TextWrapper();
        needsWrap = true;
    }

    public final void load(Image img, int fontWidth, int asciiBegin, int asciiEnd, int latinBegin, int latinEnd) {
        try {
            int currentX = 0;
            int index = 0;
            fontImage = img;
            charHeight = fontImage.getHeight();
            imageWidth = fontImage.getWidth();
            charWidth = fontWidth;
            // For example, a 760-pixel-wide image with 8-pixel glyphs gives 95 columns.
            columns = imageWidth / charWidth;
            glyphCount = columns;
            charMap = new int[glyphCount + 1];
            charX = new int[glyphCount + 1];
            int charCode = asciiBegin;
            // Glyphs lie side by side in one row of the image.
            for (int i = 0; i < glyphCount; i++) {
                charX[i] = currentX;
                currentX += charWidth;
            }
            // Slot i of charMap names glyph i of the image, so the image must hold the ASCII range
            // first. If the two ranges hold more codes than columns + 1, the write throws and the
            // error goes to LoadingScene.show.
            for (int code = asciiBegin; code <= asciiEnd; code++) {
                charMap[index] = code;
                charCode++;
                index++;
            }
            // Latin codes continue at the slot where the ASCII range stopped.
            charCode = latinBegin;
            for (int code = latinBegin; code <= latinEnd; code++) {
                charMap[index] = charCode;
                charCode++;
                index++;
            }
        } catch (Exception e) {
            LoadingScene.show(e.toString(), "LOADGAMEFONT");
        }
    }

    public final int getCharWidth() {
        return charWidth;
    }

    public final int getCharHeight() {
        return charHeight;
    }

    public final void drawWord(Graphics g, String word, int x, int y, int anchor) {
        try {
            int len = word.length();
            int srcX = 0;
            int destX = x;
            if (len == 0) {
                return;
            }
            for (int i = 0; i < len; i++) {
                char ch = word.charAt(i);
                // This scans every slot. A character with no code in charMap keeps the srcX of the
                // previous character, or 0 for the first, and so draws that glyph.
                for (int j = 0; j < charX.length; j++) {
                    if (charMap[j] == ch) {
                        srcX = charX[j];
                    }
                }
                // Each glyph is charWidth wide and as tall as the whole image, so each character
                // advances destX by the same amount.
                g.drawRegion(fontImage, srcX, 0, charWidth, charHeight, 0, destX, y, anchor);
                destX += charWidth;
            }
        } catch (Exception e) {
            LoadingScene.show(e.toString(), "DRAWWORD");
        }
    }

    public final void drawText(Graphics g, String rawText, int y, int anchor) {
        try {
            // Wraps to the full screen width. Lines start at the given y and each later line sits
            // one charHeight lower.
            wrapper.layout(rawText, charWidth, ScreenSize.width, null);
            if (!measuring) {
                lines = new String[wrapper.lines.size()];
                for (int i = 0; i < wrapper.lines.size(); i++) {
                    line = (TextLine) wrapper.lines.elementAt(i);
                    lines[i] = line.text.toString();
                }
                for (int i = 0; i < wrapper.lines.size(); i++) {
                    // Centring uses length - 1. With width 240 and 5 chars of 8 pixels, x = 120 -
                    // 16 = 104.
                    drawWord(g, lines[i], ScreenSize.width / 2 - ((lines[i].length() - 1) * charWidth) / 2, y, anchor);
                    y += charHeight;
                }
            }
        } catch (Exception e) {
            LoadingScene.show(e.toString(), "DRAWTEXT");
        }
    }

    public final void drawScrollingText(Graphics g, String rawText, int maxLen, int maxLines, int x, int y, int anchor, int extraSpacing, String prefix) {
        try {
            // The text is wrapped only on the first call after resetScroll. Later calls reuse
            // lines and ignore a changed rawText or maxLen.
            if (needsWrap) {
                wrapper.layout(rawText, charWidth, maxLen, prefix);
                lines = new String[wrapper.lines.size()];
                for (int i = 0; i < wrapper.lines.size(); i++) {
                    line = (TextLine) wrapper.lines.elementAt(i);
                    lines[i] = line.text.toString();
                }
                needsWrap = false;
                lineLimit = maxLines;
            }
            lastVisible = lineLimit;
            if (!measuring) {
                // With more lines than fit, only the window from scrollOffset to lineLimit is
                // drawn, without extraSpacing. Otherwise every line is drawn and extraSpacing is
                // added below each.
                if (maxLines < wrapper.lines.size()) {
                    for (int idx = scrollOffset; idx < lineLimit; idx++) {
                        // Centred in the span from x to maxLen. With x 10, maxLen 230 and 4 chars
                        // of 8 pixels, x = 120 - 12 = 108.
                        drawWord(g, lines[idx], (maxLen - x) / 2 + x - (charWidth * (lines[idx].length() - 1)) / 2, y, anchor);
                        y += charHeight;
                    }
                } else if (maxLines >= wrapper.lines.size()) {
                    for (int lineIdx = 0; lineIdx < wrapper.lines.size(); lineIdx++) {
                        drawWord(g, lines[lineIdx], (maxLen - x) / 2 + x - (charWidth * (lines[lineIdx].length() - 1)) / 2, y, anchor);
                        y += charHeight + extraSpacing;
                    }
                }
            }
        } catch (Exception e) {
            LoadingScene.show(e.toString(), "DRAWTEXTSCROLL");
        }
    }

    public final void drawScrollingText(Graphics g, String rawText, int maxLen, int maxLines, int x, int y, int anchor, String prefix) {
        drawScrollingText(g, rawText, maxLen, maxLines, x, y, anchor, 0, prefix);
    }

    public final int getLastVisible() {
        return lastVisible;
    }

    public final void resetScroll() {
        needsWrap = true;
        scrollOffset = 0;
    }

    /**
     * Moves the window down one line only while its end is before the last wrapped line.
     */
    public final void scrollDown() {
        if (lineLimit < wrapper.lines.size()) {
            scrollOffset++;
            lineLimit++;
        }
    }

    public final TextWrapper getWrapper() {
        return wrapper;
    }

    /**
     * Moves the window up one line while it is not at the top. Its size stays the same.
     */
    public final void scrollUp() {
        if (scrollOffset != 0) {
            scrollOffset--;
            lineLimit--;
        }
    }

    /**
     * Counts the lines drawText's wrap would produce without drawing. Afterwards it clears the
     * wrapper's lines and resets scrolling, so the next scrolling draw wraps again.
     */
    public final int measureLines(Graphics g, String text) {
        int count = 0;
        measuring = true;
        drawText(g, text, 0, 0);
        measuring = false;
        count = wrapper.lines.size();
        wrapper.lines.removeAllElements();
        resetScroll();
        return count;
    }

    public final int measureWrapped(String text, int maxLen, int maxLines, int x, int y, int extra, String prefix) {
        int count = 0;
        measuring = true;
        // The Graphics is never used, because measuring skips every drawWord call. If an earlier
        // scrolling draw left needsWrap false, no new wrap happens and the count is that of the
        // lines already held.
        drawScrollingText(null, text, maxLen, maxLines, x, y, 20, prefix);
        measuring = false;
        count = wrapper.lines.size();
        wrapper.lines.removeAllElements();
        resetScroll();
        return count;
    }
}
