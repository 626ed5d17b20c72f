/*
 * Offers the options menu, with game mode, sound, vibrate and language entries, each opening its
 * own screen. onInit applies the shared panel, colour and tile settings, creates the four items
 * and adds them, then runs super.onInit and layout. select compares the selected item by identity
 * with the stored fields and sets the matching scene, ignoring choices made while scrolling. Key
 * -6 returns to the previous scene from ScreenStack.
 */
package com.app.blackjack.screen;

import com.app.ScreenStack;
import com.app.menu.MenuItem;
import com.app.menu.MenuScreen;
import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.Images;
import com.app.engine.GameView;

import javax.microedition.lcdui.Graphics;

public final class MainMenu extends MenuScreen {
    private MenuItem soundButton;
    private MenuItem vibrateButton;
    private MenuItem languageButton;
    /**
     * Holds the game mode label and opens ModeMenu when chosen.
     */
    private MenuItem aboutButton;

    public MainMenu() {
        super(true, false);
    }

    public final void render(Graphics g) {
        super.render(g);
    }

    /**
     * The comparison is by identity, so the fields must be the same objects passed to addItem;
     * after onExit clears them, no branch matches.
     */
    protected final void select() {
        MenuItem item = super.getSelected();
        if (item == soundButton && !super.isScrolling()) {
            GameView.setScene(new SoundScreen());
            return;
        }
        if (item == vibrateButton && !super.isScrolling()) {
            GameView.setScene(new VibrateScreen());
            return;
        }
        if (item == languageButton && !super.isScrolling()) {
            GameView.setScene(new LanguageScreen());
            return;
        }
        if (item == aboutButton && !super.isScrolling()) {
            GameView.setScene(new ModeMenu());
        }
    }

    public final void buildItems() {
        super.startThread();
    }

    /**
     * The pop happens before handleKey, so the base menu still receives key -6 after the scene has
     * changed.
     */
    public final void onKeyPressed(int key) {
        if (key == -6) {
            GameView.setScene(ScreenStack.pop());
        }
        super.handleKey(key);
    }

    /**
     * The thread is stopped before the base exit runs; the item fields are cleared last.
     */
    public final void onExit() {
        stopThread();
        super.onExit();
        soundButton = null;
        vibrateButton = null;
        languageButton = null;
        aboutButton = null;
    }

    public final void onInit() {
        super.setDelay(100L);
        super.disable(false);
        super.setLeftImage(Images.arrowImage);
        super.setRightImage(Images.arrowImage);
        super.setLeftFrames(new int[]{1, 2, 3, 4, 5});
        super.setRightFrames(new int[]{1, 2, 3, 4, 5});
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
        super.setHudR(1);
        super.setHudG(75);
        super.setHudB(1);
        super.setTiles(Fonts.tiles);
        super.setMapCols(15);
        super.setMapRows(21);
        super.setLeftText(GameController.backLabel);
        super.setRightText(null);
        // Items are created in one order but added as game mode, sound, vibrate, language.
        this.aboutButton = new MenuItem(GameController.gameModeLabel);
        this.soundButton = new MenuItem(GameController.soundLabel);
        this.vibrateButton = new MenuItem(GameController.vibrateLabel);
        this.languageButton = new MenuItem(GameController.languageLabel);
        addItem(this.aboutButton);
        addItem(this.soundButton);
        addItem(this.vibrateButton);
        addItem(this.languageButton);
        super.onInit();
        layout();
    }

    /**
     * The text sound stops with the thread on hide and resumes with it on show.
     */
    public final void onHide() {
        com.app.blackjack.screen.MenuScreen.sound.stopText();
        stopThread();
    }

    public final void onShow() {
        com.app.blackjack.screen.MenuScreen.sound.playText();
        startThread();
    }
}
