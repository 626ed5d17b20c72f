/*
 * Builds the main menu. onInit creates seven items, the shared SoundManager if none exists yet,
 * and random positions for three chip images, then configures the inherited menu and lays it out.
 * render draws the inherited menu, a background image in two corners and the chips, and select
 * turns the chosen item into a new scene. The static reloadAssets flag lets another screen ask the
 * next menu to reload and play the sound text, while onShow, onHide and onExit pair that sound
 * with the item thread that buildItems starts.
 */
package com.app.blackjack.screen;

import com.app.ScreenSize;
import com.app.menu.MenuItem;
import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core.BlackJackMain;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.core2.SoundManager;
import com.app.engine.GameView;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Main menu. It creates and holds the static SoundManager, sound, that the other screens reach.
 */
public final class MenuScreen extends com.app.menu.MenuScreen {

    public MenuScreen() {
        super(true, false);
    }

    /**
     * Renders a screen onto its graphical surface.
     * @param graphics
     */
    public final void render(Graphics graphics) {
        super.render(graphics);
        // Each chip's y is redrawn until it reaches at least getContentHeight; the fields start at
        // zero, so the first frame picks all three. Math.abs of the remainder keeps y from 0 to
        // the height minus the third chip's height minus 1. For example, a height of 208 and a
        // chip height of 16 give 0 to 191. A y that already qualifies is kept on later frames.
        for (; floatingYA < getContentHeight(); floatingYA = Math.abs(random.nextInt() % (ScreenSize.height - floatingImageC.getHeight())))
            ;
        for (; floatingYB < getContentHeight(); floatingYB = Math.abs(random.nextInt() % (ScreenSize.height - floatingImageC.getHeight())))
            ;
        for (; floatingYC < getContentHeight(); floatingYC = Math.abs(random.nextInt() % (ScreenSize.height - floatingImageC.getHeight())))
            ;
        // The same image sits at the bottom-right corner and, turned 180 degrees by drawRegion, at
        // the top-left corner. Anchor 20 is TOP|LEFT in the MIDP Graphics constants.
        graphics.drawImage(backgroundImage2, ScreenSize.width - imageWidth, ScreenSize.height - imageHeight, 20);
        graphics.drawRegion(backgroundImage2, 0, 0, imageWidth, imageHeight, Sprite.TRANS_ROT180, 0, 0, 20);
        graphics.drawImage(floatingImageA, floatingXA, floatingYA, 20);
        graphics.drawImage(floatingImageB, floatingXB, floatingYB, 20);
        graphics.drawImage(floatingImageC, floatingXC, floatingYC, 20);
    }

    /**
     * Selects a menu item.
     */
    public final void select() {
        MenuItem menuitem = super.getSelected();
        // Items are matched by identity against the fields set in onInit, and each branch shows a
        // freshly constructed scene.
        if (menuitem == playItem) {
            GameView.setScene(new GameScreen());
            return;
        }
        if (menuitem == highScoreItem) {
            GameView.setScene(new HighScoreScreen());
            return;
        }
        if (menuitem == playerNameItem) {
        	// The sound text is closed before the name screen opens. That screen sets reloadAssets
        	// before building a new menu, whose onInit then reloads and plays the sound.
        	sound.closeText();
            GameView.setScene(new NameScreen2());
            return;
        }
        if (menuitem == optionsItem) {
            GameView.setScene(new MainMenu());
            return;
        }
        if (menuitem == helpItem) {
            GameView.setScene(new GameScreen2());
            return;
        }
        if (menuitem == creditsItem) {
            GameView.setScene(new CreditsScreen());
            return;
        }
        if (menuitem == exitItem){
        	// The sound is closed before destroyApp, and a MIDletStateChangeException is only
        	// printed.
        	sound.closeText();
            try {
            	BlackJackMain.instance.destroyApp(true);
            } catch (MIDletStateChangeException e) {
                e.printStackTrace();
            }
        }
    }

    public final void buildItems() {
        super.startThread();
    }

    /**
     * Invoked when the screen is left.
     */
    public final void onExit() {
        // Stops the item thread before the items are dropped, then lets the superclass finish.
        stopThread();
        playItem = null;
        highScoreItem = null;
        playerNameItem = null;
        optionsItem = null;
        helpItem = null;
        creditsItem = null;
        exitItem = null;
        super.onExit();
    }

    /**
     * Processes a key press action.
     * @param key
     */
    public final void onKeyPressed(int key) {
       super.handleKey(key);
    }

    /**
     * First construction time.
     */
    public final void onInit() {
        random = new Random();
        backgroundImage2 = Images.backgroundImage2;
        imageWidth = backgroundImage2.getWidth();
        imageHeight = backgroundImage2.getHeight();
        floatingImageA = Images.chip10;
        floatingImageB = Images.chip50;
        floatingImageC = Images.chip500;
        // Each chip's x is from 0 to 49, the absolute remainder of a random int.
        floatingXA = Math.abs(random.nextInt() % 50);
        floatingXB = Math.abs(random.nextInt() % 50);
        floatingXC = Math.abs(random.nextInt() % 50);
        playItem = new MenuItem(GameController.playLabel);
        addItem(playItem);
        highScoreItem = new MenuItem(GameController.highScoreLabel);
        addItem(highScoreItem);
        playerNameItem = new MenuItem(GameController.playerNameLabel);
        addItem(playerNameItem);
        optionsItem = new MenuItem(GameController.optionsLabel);
        addItem(optionsItem);
        helpItem = new MenuItem(GameController.helpLabel);
        addItem(helpItem);
        creditsItem = new MenuItem(GameController.creditsLabel);
        addItem(creditsItem);
        exitItem = new MenuItem(GameController.exitLabel);
        addItem(exitItem);
        // sound is static, so it is created once and shared by later menus and by the other
        // screens that use MenuScreen.sound.
        if (sound == null)
        	sound = new SoundManager();
        // This must come after sound exists, because a set flag makes it load and play
        // through sound.
        reloadAssetsIfFlagged();
        super.setDelay(100L);
        super.disable(false);
        super.setLeftImage(Images.arrowImage);
        super.setRightImage(Images.arrowImage);
        super.setLeftFrames(new int[] { 1, 2, 3, 4, 5 });
        super.setRightFrames(new int[] { 1, 2, 3, 4, 5 });
        super.setLeftSize(18, 18);
        super.setRightSize(18, 18);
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
        super.setHudR(20);
        super.setHudG(129);
        super.setHudB(25);
        super.setTiles(Fonts.tiles);
        super.setMapCols(15);
        super.setMapRows(21);
        super.setLeftText(null);
        super.setRightText(null);
        super.onInit();
        // layout runs last, after super.onInit has received all the settings above.
        layout();
    }

    /**
     * When leaving the screen.
     */
    public final void onHide() {
    	sound.stopText();
        stopThread();
    }

    /**
     * When going back to the screen.
     */
    public final void onShow() {
    	sound.playText();
        startThread();
    }

    /**
     * Reloads asset if flag is set.
     */
    public static void reloadAssetsIfFlagged() {
        // Acts once per request: the flag is cleared after loading and playing, so further calls
        // do nothing until another screen sets it again.
        if (reloadAssets) {
        	sound.loadText();
        	sound.playText();
            reloadAssets = false;
        }
    }

    private Image backgroundImage2, floatingImageA, floatingImageB, floatingImageC;
    private MenuItem playItem, highScoreItem, playerNameItem, optionsItem, helpItem, creditsItem, exitItem;
    private int imageWidth, imageHeight, floatingXA, floatingXB, floatingXC, floatingYA, floatingYB, floatingYC;
    private Random random;
    public static boolean reloadAssets;
    public static SoundManager sound;
}
