/*
 * Plays a rotating idle animation over a set of table sprites. The sprite named by activeIndex
 * steps through the shared sequence 0,1,2,1,0 while the others are held on their first frame, then
 * all rest before a random new pick. The constructor applies the TableLayout for its mode before
 * reading that layout's static positions, so the sprite placement depends on that call. paint
 * takes one step per call and keeps all timing in fields.
 */
package com.app.blackjack.sprite;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

import com.app.blackjack.common.SymbolImages;
import com.app.blackjack.common.TableLayout;
import com.app.blackjack.core.screen.Images;

public final class IdleAnimator {
    /**
     * One array shared by every sprite; its values are frame numbers in each sheet, and getFrame
     * reports positions 0 to 4 within it.
     */
    private int[] frameSequence;

    private FrameSprite firstSprite;

    private FrameSprite secondSprite;

    private FrameSprite thirdSprite;

    private FrameSprite fourthSprite;

    private Random random;

    private long currentTime;

    /**
     * Ranges from 0 to 3 and names the sprite to animate; it starts at 0, so the first sprite
     * plays first.
     */
    private int activeIndex;

    /**
     * 0 means no rest timer is running. Each animated call resets it, and the next call stamps the
     * current time.
     */
    private long startTime;
    private boolean alternate;
    /**
     * The sequence position the active sprite had before its last step; a value above 2 means its
     * run is over and a rest is due.
     */
    private int lastFrame;

    public IdleAnimator(boolean mode) {
        alternate = false;
        frameSequence = new int[]{0, 1, 2, 1, 0};
        random = new Random();
        alternate = false;
        lastFrame = 0;

        // true builds four sprites. false builds three and sets alternate, leaving fourthSprite
        // null, so each use of it is guarded by !alternate.
        if(mode) {
            alternate = false;
            TableLayout.applyLayout(SymbolImages.suitImage, mode);
            firstSprite = new FrameSprite(Images.primaryIdleFirst, 16, 16, TableLayout.hintY, TableLayout.labelX, frameSequence);
            secondSprite = new FrameSprite(Images.primaryIdleSecond, 24, 27, TableLayout.labelY, TableLayout.balanceX, frameSequence);
            thirdSprite = new FrameSprite(Images.primaryIdleThird, 32, 85, TableLayout.balanceY, TableLayout.betX, frameSequence);
            fourthSprite = new FrameSprite(Images.primaryIdleFourth, 21, 19, TableLayout.betY, TableLayout.infoX, frameSequence);
        }

        else if(!mode) {
            alternate = true;
            TableLayout.applyLayout(SymbolImages.chipImage, mode);
            firstSprite = new FrameSprite(Images.alternateIdleFirst, 10, 17, TableLayout.dealerLabelY, TableLayout.dealerLabelX, frameSequence);
            secondSprite = new FrameSprite(Images.alternateIdleSecond, 15, 16, TableLayout.dealerScoreY, TableLayout.playerLabelX, frameSequence);
            thirdSprite = new FrameSprite(Images.alternateIdleThird, 71, 79, TableLayout.playerScoreY, TableLayout.playerLabelY, frameSequence);
        }
    }

    public final void paint(Graphics g) {
        g.drawImage(TableLayout.backgroundImage, TableLayout.baseY, TableLayout.baseX, 20);

        currentTime = System.currentTimeMillis();

        if(startTime == 0L)
            startTime = System.currentTimeMillis();

        // The chosen sprite animates until it passes frame 2; then all sprites rest
        // on their first frame for five seconds and another one is picked at random.
        if(currentTime > startTime + 5000L || lastFrame <= 2) {
            startTime = 0L;
            switch (activeIndex) {
                case 0:
                    firstSprite.paint(g);
                    lastFrame = firstSprite.getFrame();
                    firstSprite.nextFrame();

                    secondSprite.paintFirstFrame(g);
                    thirdSprite.paintFirstFrame(g);
                    if (!alternate) {
                        fourthSprite.paintFirstFrame(g);
                    }
                    break;
                case 1:
                    secondSprite.paint(g);
                    lastFrame = secondSprite.getFrame();
                    secondSprite.nextFrame();

                    firstSprite.paintFirstFrame(g);
                    thirdSprite.paintFirstFrame(g);
                    if (!alternate) {
                        fourthSprite.paintFirstFrame(g);
                    }
                    break;
                case 2:
                    thirdSprite.paint(g);
                    lastFrame = thirdSprite.getFrame();
                    thirdSprite.nextFrame();

                    firstSprite.paintFirstFrame(g);
                    secondSprite.paintFirstFrame(g);
                    if (!alternate) {
                        fourthSprite.paintFirstFrame(g);
                    }
                    break;
                case 3:
                    if (!alternate) {
                        fourthSprite.paint(g);
                        lastFrame = fourthSprite.getFrame();
                        fourthSprite.nextFrame();
                    }

                    firstSprite.paintFirstFrame(g);
                    secondSprite.paintFirstFrame(g);
                    thirdSprite.paintFirstFrame(g);
                    break;
                default:
            }
            return;
        }

        // Any value above 2 keeps resting; 4 holds it until the five seconds pass.
        lastFrame = 4;

        firstSprite.paintFirstFrame(g);
        secondSprite.paintFirstFrame(g);
        thirdSprite.paintFirstFrame(g);
        if (!alternate) {
            fourthSprite.paintFirstFrame(g);
        }
        // nextInt() % 4 lies in -3 to 3, so abs gives 0 to 3. A new pick is drawn on every resting
        // call, and the last draw before the timer ends is the one used.
        activeIndex = Math.abs(random.nextInt() % 4);
    }
}
