/*
 * Wraps a MIDP Sprite whose frames are cut from one image and played through a given frame
 * sequence at a fixed position; each paint either advances one sequence step or resets to the
 * first entry.
 */
package com.app.blackjack.sprite;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class FrameSprite extends Sprite {
    public FrameSprite(Image image, int frameWidth, int frameHeight, int xPosition, int yPosition, int[] frameSequence) {
        super(image, frameWidth, frameHeight);
        setFrameSequence(frameSequence);
        setFrame(0);
        setRefPixelPosition(0, 0);
        setPosition(xPosition, yPosition);
    }

    public final void paintAndAdvance(Graphics g) {
        super.paint(g);
        nextFrame();
    }

    /**
     * Setting position 0 also restarts the sequence for a later paintAndAdvance, since the earlier
     * position is not kept.
     */
    public final void paintFirstFrame(Graphics g) {
        setFrame(0);
        super.paint(g);
    }
}
