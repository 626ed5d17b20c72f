package com.app.blackjack.screen;

import com.app.ScreenSize;
import com.app.ScreenStack;
import com.app.menu.AnimatedSprite;
import com.app.graphics.font.BitmapFont;
import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.sprite2.SpinnerSprite;
import com.app.engine.GameView;
import com.app.ui.MapScene;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Scrolling text screen whose own thread repaints every 100 ms while it is shown. onHide and
 * onShow pause and resume both that thread and the shared sound text.
 */
public final class GameScreen2 extends MapScene implements Runnable {

    public GameScreen2() {
        super(true, true);
    }

    /**
     * Renders a screen onto its graphical surface.
     * @param graphics
     */
    public final void render(Graphics graphics) {
        super.renderMap(graphics);
        // The heading offset is one and a half panel character heights. For example, a character
        // height of 10 gives 10 + 5 = 15.
        headingFont.drawText(graphics, GameController.helpLabel, getPanel().getCharHeight() + getPanel().getCharHeight() / 2, 0);
        getPanel().drawScrollingText(graphics, GameController.helpText, textRight, visibleLines, textX, textY, 3, 2, "&");
        // The arrow pair follows the scroll position. If the last visible line equals visibleLines,
        // the selected left image is used. If it is past visibleLines and not yet the last wrapped
        // line, only the right image is selected. Otherwise both are normal.
        if (getPanel().getLastVisible() == visibleLines) {
            drawArrows(graphics, Images.selectedLeft, Images.selectedRight);
        } else if (getPanel().getLastVisible() > visibleLines && getPanel().getLastVisible() != getPanel().getWrapper().lines.size()) {
            drawArrows(graphics, Images.normalLeft, Images.selectedRight);
        } else
            drawArrows(graphics, Images.normalLeft, Images.normalRight);
    }

    /**
     * Draws the scroll arrows.
     * @param graphics - {@link Graphics}
     * @param left - left {@link Image}
     * @param right - right {@link Image}
     */
    private void drawArrows(Graphics graphics, Image left, Image right) {
        // Anchor 3 centres each image on its point. With a 176-wide screen and 16-wide images, the
        // left image is centred at x=160 and the right at x=144.
        arrowY = ScreenSize.height - Images.panelImage.getHeight() / 2 - left.getHeight();
        graphics.drawImage(left, ScreenSize.width - left.getWidth(), arrowY, 3);
        graphics.drawImage(right, ScreenSize.width - (right.getWidth() << 1), arrowY, 3);
    }

    /**
     * Processes a key press action.
     * @param key
     */
    public final void onKeyPressed(int key) {
        // Key -6 returns to the screen popped from ScreenStack, -1 scrolls up and -2 scrolls down.
        // Every other key is ignored.
        if (key == -6)
            GameView.setScene(ScreenStack.pop());
        else if (key == -1)
            getPanel().scrollUp();
        else if (key == -2)
            getPanel().scrollDown();
    }

    /**
     * Invoked when the screen is left.
     */
    public final void onExit() {
        // The flag is cleared before the fields are reset, so the thread stops asking for
        // refreshes.
        stopAnimation();
        getPanel().resetScroll();
        textY = 0;
        textX = 0;
        textRight = 0;
        visibleLines = 0;
        cursorSprite = null;
        headingFont = null;
        super.onExit();
    }

    /**
     * First construction time.
     */
    public final void onInit() {
        headingFont = new BitmapFont();
        new SpinnerSprite();
        headingFont.load(Images.fontImage, 13, 32, 90, 192, 219);
        super.setPanelImage(Images.panelImage);
        super.setBackgroundImage(Images.backgroundImage);
        super.setTiled(true);
        super.setPanelX(8);
        super.setPanelY(32);
        super.setPanelW(90);
        super.setPanelH(192);
        super.setPanelGap(219);
        super.setBgR(20);
        super.setBgG(129);
        super.setBgB(25);
        super.setHudR(1);
        super.setHudG(75);
        super.setHudB(1);
        super.setTiles(Fonts.tiles);
        super.setMapCols(15);
        super.setMapRows(21);
        super.setLeftText(GameController.backLabel);
        super.setRightText(null);
        super.onInit();
        // Three panel lines plus one headingFont line. For example, heights of 10 and 12 give 3*10
        // + 12 = 42.
        textY = 3 * getPanel().getCharHeight() + headingFont.getCharHeight();
        textX = 2 * getPanel().getCharWidth();
        System.out.println(textX);
        textRight = ScreenSize.width - 2 * getPanel().getCharWidth();
        System.out.println(textRight);
        // Integer count of panel lines that fit below textY plus a two-line margin. For
        // example, height 208, textY 42 and character height 10 give (208 - 62) / 10 = 14.
        visibleLines = (ScreenSize.height - (textY + 2 * getPanel().getCharHeight())) / getPanel().getCharHeight();
        System.out.println(visibleLines);
        cursorSprite = new AnimatedSprite(Images.arrowImage, 18, 18, new int[] { 1, 2, 3, 4, 5 });
        // x is the left text's width plus one cursor width; y is one cursor height above the
        // screen bottom.
        cursorSprite.moveTo((getLeftText().length() * getPanel().getCharWidth() + cursorSprite.getWidth()), (ScreenSize.height - cursorSprite.getHeight()));
        getPanel().resetScroll();
        startAnimation();
    }

    /**
     * Start the animation.
     */
    private void startAnimation() {
        running = true;
        animThread = new Thread(this);
        animThread.start();
    }

    /**
     * Stop the animation.
     */
    private void stopAnimation() {
        running = false;
        // Only the flag is cleared. A thread that is sleeping finishes its sleep and calls refresh
        // once more before it exits.
        animThread = null;
       
    }

    /**
     * Refreshes the view periodically while the animation runs.
     */
    public final void run() {
        // The 100 ms sleep gives about ten refreshes per second. An interrupt only cuts one sleep
        // short; it does not end the loop.
        while (running && animThread == Thread.currentThread()) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            GameView.refresh();
        }
    }

    /**
     * When leaving the screen.
     */
    public final void onHide() {
        MenuScreen.sound.stopText();
        stopAnimation();
    }

    /**
     * When entering the screen.
     */
    public final void onShow() {
        MenuScreen.sound.playText();
        startAnimation();
    }
   
    private volatile Thread animThread;
    private boolean running;
    private BitmapFont headingFont;
    private AnimatedSprite cursorSprite;
    private int textY, textX, textRight, arrowY, visibleLines;
}
