/*
 * Paints a title and subtitle centred horizontally in a bitmap font, each rising one pixel per
 * paint. The title starts one character height below the screen and the subtitle three, so a fixed
 * gap stays between them. timeLeft is extended the same way as in ImageOverlay.
 */
package com.framework.midp.ui.credits;

import com.app.ScreenSize;
import com.app.graphics.font.BitmapFont;

import javax.microedition.lcdui.Graphics;

public final class TextOverlay extends Overlay {
    private int titleY = 0;
    private int subtitleY = 0;
    private int topY = 0;
    private String title, subtitle;
    private BitmapFont font;

    public TextOverlay(String title, String subtitle, BitmapFont font, int topY) {
        this.font = font;
        this.title = title;
        this.subtitle = subtitle;
        this.titleY = ScreenSize.height + font.getCharHeight();
        this.subtitleY = ScreenSize.height + (font.getCharHeight() * 3);
        this.topY = topY;
        // With a 320-high screen and topY 0, timeLeft becomes 320 + 160 = 480 paints.
        timeLeft += ScreenSize.height / 2 + this.topY;
    }

    public final void paint(Graphics g) {
        if (title != null) {
            titleY--;
            // Centring assumes a fixed character width: a 10-character title in an 8-pixel font
            // starts 40 pixels left of centre.
            this.font.drawWord(g, title, ScreenSize.width / 2 - title.length() * this.font.getCharWidth() / 2, titleY + this.topY, 20);
        }
        if (subtitle != null) {
            subtitleY--;
            this.font.drawWord(g, subtitle, ScreenSize.width / 2 - subtitle.length() * this.font.getCharWidth() / 2, subtitleY + this.topY, 20);
        }
        // Counts down even when both strings are null.
        timeLeft--;
    }

    public final int getTimeLeft() {
        return timeLeft;
    }
}
