/*
 * Wraps a MIDP Sprite with a fixed frame sequence. moveTo stores a position that draw applies just
 * before painting, and each draw then advances to the next frame.
 */
package com.app.menu;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class AnimatedSprite extends Sprite {
 
    private int posY;
    private int posX;
    public AnimatedSprite(final Image img, int w, int h, int[] frames) {
        super(img, w, h);
        setFrameSequence(frames);
        setFrame(0);
        setRefPixelPosition(0, 0);
    }

    public final void moveTo(int x, int y) {
        posY = y;
        posX = x;
    }

    public final void draw(Graphics g) {
        setPosition(posX, posY);
        paint(g);
        nextFrame();
    }
}
