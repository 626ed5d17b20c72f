/*
 * Shows the stored player name under a title, reading it in onInit from the PLAYERNAME record
 * through SaveStore. Between onShow and onHide a background thread asks for a redraw about every
 * 105 ms, and render recomputes the positions each frame from the screen and font sizes. One key
 * opens NameScreen to change the name. The other sets MenuScreen.reloadAssets and builds a new
 * menu, which restores the sound text the menu closed before opening this screen.
 */
package com.app.blackjack.screen;

import com.app.ScreenSize;
import com.app.graphics.font.BitmapFont;
import com.app.game.screen.SaveStore;
import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.sprite2.SpinnerSprite;
import com.app.engine.GameView;
import com.app.ui.MapScene;

import javax.microedition.lcdui.Graphics;

public final class NameScreen2 extends MapScene implements Runnable {

    public NameScreen2() {
        super(true, false);
    }

    /**
     * Key press handler.
     * @param key
     */
    public final void onKeyPressed(int key) {
        if (key == -6)
            GameView.setScene(new NameScreen());
        else if (key == -7) {
            // The flag must be set before the menu is built, because MenuScreen.onInit checks it
            // to reload and play the sound text.
            MenuScreen.reloadAssets = true;
            GameView.setScene(new MenuScreen());
        }
    }

    /**
     * Renders a screen onto its graphical surface.
     * @param graphics
     */
    public final void render(Graphics graphics) {
        renderMap(graphics);
        nameX = ScreenSize.width / 2 - enteredName.length() * font.getCharWidth() / 2;
        // Lines step by 1.5 panel character heights. The title block is centred on the middle, and
        // the name starts just below it, then moves halfway toward two font lines above the
        // bottom. For example, height 208, step 15 and four title lines give titleY 74 and nameY
        // 134; a font height of 12 adds (184 - 134) / 2 = 25, so nameY is 159.
        titleY = ScreenSize.height / 2 - getPanel().measureLines(graphics, titleText) * (getPanel().getCharHeight() + getPanel().getCharHeight() / 2) / 2;
        nameY = titleY + getPanel().measureLines(graphics, titleText) * (getPanel().getCharHeight() + getPanel().getCharHeight() / 2);
        nameY += (ScreenSize.height - (font.getCharHeight() << 1) - nameY) / 2;
        font.drawWord(graphics, enteredName, nameX, nameY, 17);
        getPanel().drawScrollingText(graphics, titleText, endX, 10, startX, titleY, 17, null);
        // Resetting the scroll after each draw makes the title start again from its first line on
        // every frame.
        getPanel().resetScroll();
    }

    /**
     * Refreshes the view periodically while the animation runs.
     */
    public final void run() {
        // Loops until running is cleared or animThread no longer refers to this thread, so
        // stopAnimation ends it after the current sleep and a restart leaves the old thread to
        // exit.
        while (running && animThread == Thread.currentThread()) {
            try {
                Thread.sleep(105L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            GameView.refresh();
        }
    }

    /**
     * Stop the animation.
     */
    private void stopAnimation() {
        running = false;
        animThread = null;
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
     * Invoked when the screen is left.
     */
    public final void onExit() {
        stopAnimation();
        titleY = 0;
        nameY = 0;
        nameX = 0;
        running = false;
        font = null;
        recordStore = null;
        titleText = null;
    }

    /**
     * First construction time.
     */
    public final void onInit() {
    	 super.setHeaderImage(Images.headerImage);
         super.setLeftText(GameController.changeLabel);
         super.setTiles(Fonts.tiles);
         super.setTiled(true);
         super.setPanelImage(Images.panelImage);
         super.setRightText(GameController.backLabel);
         super.setBackgroundImage(Images.backgroundImage);
         super.setBgR(20);
         super.setBgG(129);
         super.setBgB(25);
         super.setHudR(1);
         super.setHudG(75);
         super.setHudB(1);
         super.setMapCols(15);
         super.setMapRows(21);
         super.setPanelX(8);
         super.setPanelY(32);
         super.setPanelW(90);
         super.setPanelH(192);
         super.setPanelGap(219);
        titleY = 0;
        nameY = 0;
        nameX = 0;
        running = false;
        margin = 12;
        startX = margin;
        endX = ScreenSize.width - margin;
        font = new BitmapFont();
        recordStore = new SaveStore();
        new SpinnerSprite();
        font.load(Images.fontImage, 13, 32, 90, 192, 219);
        super.onInit();
        titleText = GameController.nameTitle;
        getPanel().resetScroll();
        // The store is read only here, so the shown name stays the same while this screen is up.
        recordStore.open("PLAYERNAME");
        recordStore.readRecords();
        enteredName = recordStore.getName();
        recordStore.close();
        startAnimation();
    }

    /**
     * When leaving the screen.
     */
    public final void onHide() {
        // Only the refresh thread is paused; this screen leaves the menu's sound alone.
        stopAnimation();
    }

    /**
     * When going back to the screen.
     */
    public final void onShow() {
        startAnimation();
    }

    private boolean running;
    private BitmapFont font;
    private volatile Thread animThread;
    private SaveStore recordStore;
    private int nameX, titleY, nameY;
    private String enteredName, titleText;
    private int startX, endX, margin;
}
