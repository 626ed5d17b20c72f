/*
 * Drives an animated result scene. onInit builds either a dealer and player sprite or, when
 * GameState reports a win, a single bust sprite, from the image, size and sequence values given
 * earlier through the setters. render then draws one step per call, following a sprite's sequence
 * position or, for a win, a bar-and-banner intro. Once a sequence reaches its last stage, finished
 * is set and later renders show the background with the drawFooter and drawResult hooks. start
 * runs a thread that calls update and GameView.refresh every 105 ms while a loss or win is
 * reported.
 */
package com.app.blackjack.sprite;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.app.ScreenSize;
import com.app.graphics.font.BitmapFont;
import com.app.blackjack.common.GameState;
import com.app.blackjack.common.TableLayout;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.screens.GameOverScreen;
import com.app.blackjack.screens.OptionsScreen;
import com.app.engine.GameView;
import com.app.engine.Scene;

public abstract class GameScreen
        extends Scene
        implements Runnable {
    // Scene values
    private int textX;
    private int textY;

    /**
     * Volatile because start and stop write these from the calling thread while run reads them on
     * its own. run also exits once thread no longer names it, so a second start retires the
     * earlier loop at its next check.
     */
    private volatile Thread thread;
    private volatile boolean running;

    // Components
    private BitmapFont font;
    private OptionsScreen lossDialog;
    private GameOverScreen resultDialog;

    private FrameSprite dealerSprite;
    private FrameSprite playerSprite;
    private FrameSprite bustSprite;

    /**
     * Copied into offsetX and offsetY only in onInit, so setBaseX and setBaseY take effect at the
     * next onInit. The offsets place the won-state background and banner end from the right and
     * bottom edges.
     */
    private int baseX;
    private int baseY;
    private int offsetX;
    private int offsetY;
    /**
     * Set when the current animation has played out, which switches render to the footer and
     * result hooks; only onInit clears it, onExit does not.
     */
    private boolean finished;
    /**
     * Won-intro state: progress is the bar width in pixels, scrollX the banner's left x,
     * sceneReady marks the banner at rest, and bounceCount counts renders seen at bust position 2.
     */
    private boolean sceneReady;
    private int progress;
    private int scrollX;
    private int bounceCount;

    /**
     * render calls caption.length(), so the caption must be set before the first render.
     */
    private String caption;
    /**
     * Sheet A backs the dealer sprite, or the bust sprite when a win is reported at onInit; sheet
     * B backs only the player sprite. These setters only store values read in onInit, so a change
     * needs another onInit to show.
     */
    private Image imageA;
    private int widthA;
    private int heightA;
    private int[] frameSequenceA;
    private int[] frameSequenceB;
    private Image imageB;
    private int widthB;
    private int heightB;

    public GameScreen(boolean repeatable, boolean paintable) {
        super(repeatable, paintable);
    }

    public final void start() {
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    public abstract void drawOverlay(Graphics g);
    public abstract void drawFooter(Graphics g);
    public abstract Image getBackground();
    public abstract void update();
    public abstract void drawResult(Graphics g);

    // Updates and repaints while either result state is active, stops otherwise
    @Override
    public void run() {
        while (running && thread == Thread.currentThread()) {
            if(GameState.isLost() || GameState.isWon()) {
                update();
                GameView.refresh();
            }
            else if(!GameState.isLost() || !GameState.isWon()) {
                stop();
                return;
            }
            // 105 ms gives roughly nine to ten update and repaint rounds per second; an interrupt
            // only prints its trace and the loop goes on.
            try {
                Thread.sleep(105L);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public final void stop() {
        thread = null;
        running = false;
    }

    public final void render(Graphics g) {
        // Centers the caption and is recomputed on each render: a 240-pixel screen, 10 characters
        // and a char width of 8 give x = 120 - 40 = 80.
        GameState.setCaptionX(ScreenSize.width / 2 - caption.length() * font.getCharWidth() / 2);
        textX = GameState.getCaptionX();

        g.drawImage(Images.menuBackground, 0, 0, 20);

        if(finished) {
            if(!GameState.isWon()) {
                g.drawImage(getBackground(), TableLayout.chipsX, TableLayout.chipsY, 20);
            }else {
                // Uses the same placement as the won intro after the banner lands, so the image
                // does not jump when finished is set. Example: offsetX 50 and offsetY 55 on a 240
                // by 320 screen give x = 240 - 40 = 200 and y = 320 - 65 = 255.
                g.drawImage(getBackground(), ScreenSize.width - (offsetX - 10), (int) (ScreenSize.height - (offsetY + (double) offsetY / 5.5)), 20);
            }
            drawFooter(g);
            drawResult(g);
        } else if (!GameState.isWon()) {
            g.drawImage(getBackground(), TableLayout.chipsX, TableLayout.chipsY, 20);
            // getFrame returns the position in frameSequenceB, not the sheet frame. render
            // advances the player only at position 0, so reaching positions 2 and 3 needs other
            // code to advance it, for example through getPlayerSprite.
            switch(playerSprite.getFrame()) {
                case 0:
                    dealerSprite.paint(g);
                    playerSprite.paintAndAdvance(g);
                    break;

                case 1:
                case 2:
                    drawOverlay(g);
                    break;

                case 3:
                    drawOverlay(g);
                    // Position 3 is the last stage: from the next render on, the finished branch
                    // draws instead.
                    finished = true;
                    break;

                default:
            }
        }
        else if(GameState.isWon()) {
            // Bars grow in from the left, then the banner slides in before the result shows
            if(!sceneReady) {
                // Each bar is height / 5.7 tall, e.g. 56 px on a 320-pixel screen with the bottom
                // bar at y 263. On a 240-pixel width the bars are drawn at widths 0 through 220
                // over 12 renders, then the banner phase starts.
                if(progress < ScreenSize.width) {
                    g.fillRect(0, 0, progress, (int) (ScreenSize.height / 5.7));
                    g.fillRect(0, (int) (ScreenSize.height - ScreenSize.height / 5.7), progress, (int) (ScreenSize.height / 5.7));
                    progress += 20;
                }else {
                    // The banner moves 20 px per render until scrollX reaches width - offsetX +
                    // 25; on that render bannerEnd is drawn in its place and sceneReady flips.
                    if (scrollX < ScreenSize.width - (offsetX - 25)) {
                        g.drawImage(Images.slidingBanner, scrollX, (int) (ScreenSize.height - (Images.slidingBanner.getHeight() + (double) Images.slidingBanner.getHeight() / 3.7)), 20);
                        scrollX += 20;
                    } else {
                        g.drawImage(Images.bannerEnd, ScreenSize.width - (offsetX - 10), (int) (ScreenSize.height - (double) ScreenSize.height / 5.7) - (Images.bannerEnd.getHeight() - 10), 20);
                        sceneReady = true;
                    }
                    g.fillRect(0, 0, progress, (int) (ScreenSize.height / 5.7));
                    g.fillRect(0, (int) (ScreenSize.height - ScreenSize.height / 5.7), progress, (int) (ScreenSize.height / 5.7));
                }
            } else if(sceneReady) {
                g.drawImage(getBackground(), ScreenSize.width - (offsetX - 10), (int) (ScreenSize.height - (offsetY + (double) offsetY / 5.5)), 20);
                // render reads the bust position but never advances it. bounceCount rises once per
                // render at position 2, so finished is set on the second such render.
                switch (bustSprite.getFrame()) {
                    case 0:
                        drawOverlay(g);
                        break;
                    case 1:
                        drawOverlay(g);
                        break;
                    case 2:
                        ++bounceCount;
                        drawOverlay(g);
                        if(bounceCount == 2) {
                            finished = true;
                        }
                        break;
                    default:
                }
                g.fillRect(0, 0, progress, (int) (ScreenSize.height / 5.7));
                g.fillRect(0, (int) (ScreenSize.height - ScreenSize.height / 5.7), progress, (int) (ScreenSize.height / 5.7));
            }
        }

        font.drawWord(g, caption, textX, textY, 20);
    }


    public final FrameSprite getDealerSprite() {
        return dealerSprite;
    }

    public final FrameSprite getPlayerSprite() {
        return playerSprite;
    }

    public final OptionsScreen getLossDialog() {
        return lossDialog;
    }

    public final GameOverScreen getResultDialog() {
        return resultDialog;
    }

    protected final FrameSprite getBustSprite() {
        return bustSprite;
    }

    public final int getProgress() {
        return progress;
    }

    /**
     * Drops the font and dialogs, so render must not run again before onInit; finished, the
     * sprites and the offsets stay as they are until then.
     */
    @Override
    public void onExit() {
        font = null;
        lossDialog = null;
        resultDialog = null;
        progress = 0;
        scrollX = 0;
        sceneReady = false;
        bounceCount = 0;
    }

    @Override
    public void onInit() {
        font = new BitmapFont();
        lossDialog = new OptionsScreen();
        resultDialog = new GameOverScreen();
        progress = 0;
        scrollX = 0;
        sceneReady = false;
        bounceCount = 0;
        finished = false;
        markFullScreen(true);
        offsetX = baseX;
        offsetY = baseY;
        font.load(Images.panelImage, 13, 32, 90, 192, 219);
        // isWon at init decides which sprites exist. render checks it again, so a change in
        // between makes it use sprites that were never built.
        if(!GameState.isWon()) {
            dealerSprite = new FrameSprite(imageA, widthA, heightA, 0, 0, frameSequenceA);
            playerSprite = new FrameSprite(imageB, widthB, heightB, 0, 0, frameSequenceB);
            dealerSprite.setPosition(TableLayout.dealerX, TableLayout.dealerY);
            playerSprite.setPosition(TableLayout.playerX, TableLayout.playerY);
            textY = TableLayout.cardGap;
        }
        else if(GameState.isWon()) {
            bustSprite = new FrameSprite(imageA, widthA, heightA, 0, 0, frameSequenceA);
            bustSprite.setPosition(TableLayout.panelWidth, TableLayout.panelHeight);
            // Centers the caption in the top bar: on a 320-pixel screen with 8-pixel chars, 56 / 2
            // - 4 = 24.
            textY = (int) (ScreenSize.height / 5.7) / 2 - font.getCharHeight() / 2;
            // Starts the banner with 60 percent of its width off the left edge: a 100-pixel banner
            // begins at x = -100 + 40 = -60.
            scrollX = (int) (-Images.slidingBanner.getWidth() + Images.slidingBanner.getWidth() / 2.5);
        }
    }

    public final void setImageA(Image imageA) {
        this.imageA = imageA;
    }

    public final void setBaseX(int baseX) {
        this.baseX = baseX;
    }

    public final void setBaseY(int baseY) {
        this.baseY = baseY;
    }

    public final void setImageB(Image imageB) {
        this.imageB = imageB;
    }

    public final void setWidthB(int widthB) {
        this.widthB = widthB;
    }

    public final void setHeightB(int heightB) {
        this.heightB = heightB;
    }

    public final void setWidthA(int widthA) {
        this.widthA = widthA;
    }

    public final void setHeightA(int heightA) {
        this.heightA = heightA;
    }

    public final void setFrameSequenceA(int[] frameSequenceA) {
        this.frameSequenceA = frameSequenceA;
    }

    public final void setFrameSequenceB(int[] frameSequenceB) {
        this.frameSequenceB = frameSequenceB;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }
}
