/*
 * Shows a two-item menu for starting a new game or resuming a saved one, built on the shared menu
 * base. onInit sets the panel, colours and tiles, creates the save store and both items, then runs
 * super.onInit and layout. select sends the chosen item to a scene wrapped in ScreenSwitch2, after
 * loading images and closing the menu text sound. Loading reads the SAVEGAME store: if it has
 * records, they seed GameState and GameScreen2 opens; otherwise ChoiceScreen opens. onShow and
 * onHide start and stop the menu thread together with the text sound, and onExit releases the
 * items and closes the store.
 */
package com.app.blackjack.screen;

import com.app.ScreenStack;
import com.app.menu.MenuItem;
import com.app.menu.MenuScreen;
import com.app.game.screen.HudUtil;
import com.app.game.screen.SaveStore;
import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.common.GameState;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.core.screen.ScreenSwitch2;
import com.app.blackjack.game.GameScreen2;
import com.app.blackjack.screen2.ChoiceScreen;
import com.app.engine.GameView;
import com.app.engine.Scene;

import javax.microedition.lcdui.Graphics;

public final class GameScreen extends MenuScreen {
    private MenuItem newGameButton;
    private MenuItem loadGameButton;
    private SaveStore saveStore;

    public GameScreen() {
        super(true, false);
    }

    public final void render(Graphics g) {
        super.render(g);
    }

    protected final void select() {
        MenuItem item = super.getSelected();
        // Each item branch also requires the menu not to be scrolling, so a choice made during a
        // scroll falls through to the final check.
        if (item == newGameButton && !super.isScrolling()) {
            // The new scene is set before Images.load runs, and reloadAssets is set to true on the
            // shared menu screen before its text sound is closed.
            GameView.setScene(new ScreenSwitch2(new ChoiceScreen()));
            Images.load();
            com.app.blackjack.screen.MenuScreen.reloadAssets = true;
            com.app.blackjack.screen.MenuScreen.sound.closeText();
            return;
        }
        if (item == loadGameButton && !super.isScrolling()) {
            try {
                // The store is opened and read on every load selection. Scores index 0 is the chips,
                // index 1 the game mode.
                saveStore.open("SAVEGAME");
                // allocate and readRecords run before getRecordCount, so the count reflects what
                // was just read from SAVEGAME.
                saveStore.allocate();
                saveStore.readRecords();
                Scene target;
                // A count of zero means there are no saved records, so the player goes to
                // ChoiceScreen as for a new game; both branches set reloadAssets and close the
                // text sound first.
                if (saveStore.getRecordCount() != 0) {
                    com.app.blackjack.screen.MenuScreen.reloadAssets = true;
                    com.app.blackjack.screen.MenuScreen.sound.closeText();
                    GameState.setChips(saveStore.getScores()[0]);
                    GameState.setGameMode(saveStore.getScores()[1]);
                    // The loaded flag is set on GameState before GameScreen2 is constructed.
                    GameState.setGameLoaded(true);
                    target = new GameScreen2();
                } else {
                    com.app.blackjack.screen.MenuScreen.reloadAssets = true;
                    com.app.blackjack.screen.MenuScreen.sound.closeText();
                    target = new ChoiceScreen();
                }
                // Images load once for either target, and before the transition scene is set.
                Images.load();
                GameView.setScene(new ScreenSwitch2(target));
            } catch (Exception e) {
                e.printStackTrace();
                HudUtil.setLevel(15);
                HudUtil.enable(true);
            }
            return;
        }
        // Reached only when no item branch matched or the menu was scrolling; a finished scroll
        // returns to the previous scene from ScreenStack.
        if (super.isFinished() && super.isScrolling()) {
            GameView.setScene(ScreenStack.pop());
        }
    }

    public final void onExit() {
        // The thread is stopped before the fields are cleared, and the store is closed only when
        // it is not null, so onExit also works if onInit never created it.
        stopThread();
        newGameButton = null;
        loadGameButton = null;
        if (saveStore != null) {
            saveStore.close();
            saveStore = null;
        }
        super.onExit();
    }

    /**
     * Key code -6 pops back to the previous scene after the base menu has already handled the key.
     */
    public final void onKeyPressed(int key) {
        super.handleKey(key);
        if (key == -6) {
            GameView.setScene(ScreenStack.pop());
        }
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
        // The store is created in onInit, not the constructor, so each init gets a fresh one that
        // onExit closes.
        this.saveStore = new SaveStore();
        this.newGameButton = new MenuItem(GameController.newGameText);
        addItem(this.newGameButton);
        this.loadGameButton = new MenuItem(GameController.loadGameText);
        addItem(this.loadGameButton);
        com.app.blackjack.screen.MenuScreen.reloadAssetsIfFlagged();
        super.onInit();
        layout();
    }

    /**
     * Only starts the animation thread; the items themselves are created in onInit.
     */
    public final void buildItems() {
        super.startThread();
    }

    public final void onHide() {
        com.app.blackjack.screen.MenuScreen.sound.stopText();
        stopThread();
    }

    /**
     * The text sound and the menu thread start and stop as a pair, so the sound plays only while
     * this screen is shown.
     */
    public final void onShow() {
        com.app.blackjack.screen.MenuScreen.sound.playText();
        startThread();
    }
}
