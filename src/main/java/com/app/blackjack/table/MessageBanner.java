/*
 * Slides a banner image up from the bottom of the screen 10 px per show call, with the message and
 * the optional soft-key labels moving with it, then keeps drawing it docked at the bottom. The
 * layout is worked out on the first show after construction or reset, from that call's image.
 * isShown reports when the slide has finished. enableForcedLayout only takes effect if it is set
 * before that layout call.
 */
package com.app.blackjack.table;

import com.app.ScreenSize;
import com.app.graphics.font.BitmapFont;
import com.app.blackjack.core.screen.Images;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Message banner controller
 * 
 */
public final class MessageBanner {
    private Image background;
    private int bannerHeight = 0;
    private int lineCount = 0;
    private int textY = 0;
    private int upperTextY = 0;
    private int lowerTextY = 0;
    private int shownTextY = 0;
    private int bannerY = 0;
    private boolean shown = false;
    private boolean needsLayout = true;
    private boolean forcedLayout = false;
    private BitmapFont font = new BitmapFont();

    public MessageBanner() {
        font.load(Images.fontImage, 8, 32, 90, 192, 219);
    }

    public final void show(Graphics g, String message, Image image, String leftText, String rightText, int step) {
        if (needsLayout) {
            background = image;
            bannerHeight = background.getHeight();
            if (message != null) {
                if (!forcedLayout) {
                    lineCount = font.measureLines(g, message);
                    // This works out to screen height plus half the banner, less half the text
                    // block. Example: height 320, banner 80, 2 lines of 8 px gives 360 − 10 = 350,
                    // and the text comes to rest at 270.
                    textY = (ScreenSize.height - (ScreenSize.height - bannerHeight)) / 2 + (ScreenSize.height - bannerHeight) + bannerHeight;
                    textY -= (lineCount * font.getCharHeight() + font.getCharHeight() / 2) / 2;
                    shownTextY = textY - bannerHeight;
                } else if (forcedLayout) {
                    // Forced layout skips measuring the lines and rests the text half a character
                    // width below the banner top.
                    textY = ScreenSize.height - bannerHeight + font.getCharWidth() / 2 + bannerHeight;
                    shownTextY = ScreenSize.height - bannerHeight + font.getCharWidth() / 2;
                }
            }
            // The labels start half a banner below the screen and rest at the banner's vertical
            // middle. With height 320 and banner 80 they go from 360 to 280.
            upperTextY = ScreenSize.height - bannerHeight / 2 + bannerHeight;
            lowerTextY = ScreenSize.height - bannerHeight / 2;
            bannerY = ScreenSize.height;
            shown = false;
            needsLayout = false;
        }
        if (!shown) {
            // bannerY starts at the screen height and drops 10 per call. With an 80 px banner on a
            // 320 px screen, calls 1 to 8 slide it and call 9 docks it.
            if (bannerY <= ScreenSize.height - bannerHeight) {
                g.drawImage(background, 0, ScreenSize.height - bannerHeight, 20);
                if (message != null) font.drawText(g, message, shownTextY, 20);
                if (leftText != null && rightText != null) {
                    // The left label is centred on the left half's midpoint and the right label on
                    // the right half's midpoint. Labels are drawn only when both texts are given.
                    font.drawWord(g, leftText, ScreenSize.width / 2 / 2 - (leftText.length() - 1) * font.getCharWidth() / 2, lowerTextY, 6);
                    font.drawWord(g, rightText, ScreenSize.width / 2 + (ScreenSize.width - ScreenSize.width / 2) / 2 - (rightText.length() - 1) * font.getCharWidth() / 2, lowerTextY, 6);
                }
                shown = true;
            } else if (image != null) {
                g.drawImage(background, 0, bannerY, 20);
                // The message rises only while it is below its rest position, and after that it is
                // not drawn until the banner docks.
                if (message != null && textY > shownTextY) {
                    font.drawText(g, message, textY, 20);
                    textY -= 10;
                }
                if (leftText != null && rightText != null) {
                    font.drawWord(g, leftText, ScreenSize.width / 2 / 2 - (leftText.length() - 1) * font.getCharWidth() / 2, upperTextY, 6);
                    font.drawWord(g, rightText, ScreenSize.width / 2 + (ScreenSize.width - ScreenSize.width / 2) / 2 - (rightText.length() - 1) * font.getCharWidth() / 2, upperTextY, 6);
                    upperTextY -= 10;
                }
                bannerY -= 10;
            } else if (image == null) bannerHeight = ScreenSize.height / 4;
        } else if (shown) {
            g.drawImage(background, 0, ScreenSize.height - bannerHeight, 20);
            if (message != null) font.drawText(g, message, shownTextY, 20);
            if (leftText != null && rightText != null) {
                font.drawWord(g, leftText, ScreenSize.width / 2 / 2 - (leftText.length() - 1) * font.getCharWidth() / 2, lowerTextY, 6);
                font.drawWord(g, rightText, ScreenSize.width / 2 + (ScreenSize.width - ScreenSize.width / 2) / 2 - (rightText.length() - 1) * font.getCharWidth() / 2, lowerTextY, 6);
            }
        }
    }

    /**
     * The next show recomputes the layout and restarts the slide from the bottom.
     */
    public final void reset() {
        shown = false;
        needsLayout = true;
    }

    public final int getBannerHeight() {
        return bannerHeight;
    }

    public final void enableForcedLayout(boolean enabled) {
        forcedLayout = enabled;
    }

    public final boolean isShown() {
        return shown;
    }
}
