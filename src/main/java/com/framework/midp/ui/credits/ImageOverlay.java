/*
 * Paints an image centred horizontally inside a coloured border, moving it up one pixel per paint.
 * The base timeLeft is extended by half the screen height plus topY, and the image starts just
 * below the screen.
 */
package com.framework.midp.ui.credits;

import com.app.ScreenSize;
import com.framework.midp.image.ImageLoader;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageOverlay extends Overlay {
    private Image image;
    private int imgY = 0;
    private int red;
    private int green;
    private int blue;
    private int topY = 0;
    private int imgWidth;
    private int imgHeight;

    public ImageOverlay(Image image, int red, int green, int blue, int topY) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.topY = topY;
        // With a 320-high screen and topY 40, timeLeft becomes 320 + 160 + 40 = 520 paints.
        timeLeft += ScreenSize.height / 2 + this.topY;

        if (image != null) {
            this.image = ImageLoader.setImage(image);
            this.imgWidth = this.image.getWidth();
            this.imgHeight = this.image.getHeight();
            // Starting at the screen height plus the image height keeps the image below the bottom
            // edge until it has scrolled that far.
            this.imgY = ScreenSize.height + this.imgHeight;
        }
    }

    public final void paint(Graphics g) {
        g.setColor(red, green, blue);
        if (image != null) {
            // The fill is 4 pixels larger on each side, so a 100x50 image gets a 108x58 border;
            // anchor 20 is Graphics.TOP | Graphics.LEFT.
            g.fillRect(ScreenSize.width / 2 - imgWidth / 2 - 4, imgY + topY - 4, imgWidth + 8, imgHeight + 8);
            g.drawImage(image, ScreenSize.width / 2 - this.imgWidth / 2, imgY + topY, 20);
            imgY--;
        }
        // timeLeft counts down even with no image, so a null image still ends after the same
        // number of paints.
        timeLeft--;
    }
}
