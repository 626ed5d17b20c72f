/*
 * Runs a four-stage result animation, one step per paint call. The stages are a one-frame static
 * pose, a flash sprite run, the static pose again and a pulse sprite run, each over its own
 * background with the shared result panel and menu drawn above it. The constructor's mode picks
 * the sheets, backgrounds and positions. finished is raised at the end of each pulse run while the
 * cycle continues, so callers poll isFinished and can clear it with setFinished.
 */
package com.app.blackjack.sprite;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.app.blackjack.common.TableLayout;
import com.app.blackjack.core.screen.Images;

public final class ResultAnimator {
    private FrameSprite flashSprite;

    private FrameSprite pulseSprite;

    private FrameSprite staticSprite;

    private int[] flashFrames;

    private int[] pulseFrames;

    private int[] staticFrames;

    private Image flashImage;

    private Image pulseImage;

    private Image staticImage;

    /**
     * 0 and 2 draw the static pose, 1 the flash run and 3 the pulse run.
     */
    private int state;

    private int originX;

    private int originY;

    private boolean finished;

    /**
     * Counts state-3 calls in the current pulse run.
     */
    private int pulseCount;

    public ResultAnimator(boolean mode) {
        flashFrames = new int[]{0, 1, 2, 3};
        // The pulse sequence starts at sheet frame 1. staticFrames holds only sheet frame 0 of the
        // same pulse sheet, so the static pose is that sheet's first frame, drawn a few pixels
        // aside.
        pulseFrames = new int[]{1, 2, 3};
        staticFrames = new int[]{0};
        state = 0;
        finished = false;
        pulseCount = 0;

        if(mode) {
            setOrigin(38, 125);
            flashSprite = new FrameSprite(Images.primaryFlashSheet, 31, 49, 35, 156, flashFrames);
            pulseSprite = new FrameSprite(Images.primaryPulseSheet, 58, 28, 86, 211, pulseFrames);
            staticSprite = new FrameSprite(Images.primaryPulseSheet, 58, 28, 92, 210, staticFrames);
            flashImage = Images.primaryFlashBackground;
            pulseImage = Images.primaryPulseBackground;
            staticImage = Images.primaryStaticBackground;
        }
        else if(!mode) {
            setOrigin(32, 114);
            flashSprite = new FrameSprite(Images.alternateFlashSheet, 35, 56, 32, 135, flashFrames);
            pulseSprite = new FrameSprite(Images.alternatePulseSheet, 85, 29, 63, 206, pulseFrames);
            staticSprite = new FrameSprite(Images.alternatePulseSheet, 85, 29, 68, 206, staticFrames);
            flashImage = Images.alternateFlashBackground;
            pulseImage = Images.alternatePulseBackground;
            staticImage = Images.alternateStaticBackground;
        }
    }

    private void setOrigin(int x, int y) {
        originX = x;
        originY = y;
    }

    /**
     * Anchor 20 is Graphics.TOP | Graphics.LEFT.
     */
    private static void drawAt(Graphics g, Image img, int x, int y) {
        g.drawImage(img, x, y, 20);
    }

    // Cycles static -> flash -> static -> pulse; finishes after each full pulse run
    public final void paint(Graphics g) {
        switch (state) {
            case 0:
                drawAt(g, staticImage, originX, originY);
                g.drawImage(Images.resultPanel, TableLayout.cursorPad, TableLayout.panelX, 20);
                g.drawImage(Images.resultMenu, TableLayout.menuTop, TableLayout.cursorMaxX, 20);
                staticSprite.setFrame(0);
                staticSprite.paint(g);
                state = 1;
                return;

            case 1:
                drawAt(g, flashImage, originX, originY);
                g.drawImage(Images.resultPanel, TableLayout.cursorPad, TableLayout.panelX, 20);
                g.drawImage(Images.resultMenu, TableLayout.menuTop, TableLayout.cursorMaxX, 20);
                flashSprite.paint(g);
                flashSprite.nextFrame();
                // The test runs after nextFrame. The first run shows positions 0, 1 and 2 and
                // leaves the sprite at 3; later runs start there, wrap, and show 3, 0, 1, 2.
                if(flashSprite.getFrameSequenceLength() - 1 == flashSprite.getFrame())
                {
                    state = 2;
                    return;
                }
                break;

            case 2:
                drawAt(g, staticImage, originX, originY);
                g.drawImage(Images.resultPanel, TableLayout.cursorPad, TableLayout.panelX, 20);
                g.drawImage(Images.resultMenu, TableLayout.menuTop, TableLayout.cursorMaxX, 20);
                staticSprite.setFrame(0);
                staticSprite.paint(g);
                state = 3;
                return;

            case 3:
                drawAt(g, pulseImage, originX, originY);
                g.drawImage(Images.resultPanel, TableLayout.cursorPad, TableLayout.panelX, 20);
                g.drawImage(Images.resultMenu, TableLayout.menuTop, TableLayout.cursorMaxX, 20);
                pulseSprite.paint(g);
                pulseSprite.nextFrame();
                ++pulseCount;
                // Three calls per run with a three-entry sequence: positions 0, 1 and 2 are shown
                // and the sprite wraps back to 0, so every pulse run looks the same.
                if(pulseCount == pulseSprite.getFrameSequenceLength())
                {
                    state = 0;
                    pulseCount = 0;
                    finished = true;
                }
                break;

            default:
        }
    }

    /**
     * Draws the pulse background and the pulse sprite at position 0 (sheet frame 1) without
     * changing state. Because it resets the pulse position, calling it during a pulse run restarts
     * the frames while pulseCount keeps counting.
     */
    public final void paintStaticFrame(Graphics g) {
        drawAt(g, pulseImage, originX, originY);
        g.drawImage(Images.resultPanel, TableLayout.cursorPad, TableLayout.panelX, 20);
        g.drawImage(Images.resultMenu, TableLayout.menuTop, TableLayout.cursorMaxX, 20);
        pulseSprite.setFrame(0);
        pulseSprite.paint(g);
    }

    /**
     * paint never clears finished; only this setter lowers it.
     */
    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final boolean isFinished() {
        return finished;
    }
}
