package com.app.blackjack.screen;

import com.app.ScreenStack;
import com.app.menu.MenuItem;
import com.framework.midp.menu.MenuScreen;
import com.app.game.screen.HudUtil;
import com.app.game.screen.SaveStore;
import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.common.GameState;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.core.screen.ScreenSwitch2;
import com.app.blackjack.game.table.GameScreen2;
import com.app.blackjack.screen2.ChoiceScreen;
import com.app.engine.GameView;
import com.app.engine.Scene;

import javax.microedition.lcdui.Graphics;

/**
 * Title menu with a new game entry and a load game entry.
 */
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
        // Selections are ignored while the menu is still scrolling.
        if (item == newGameButton && !super.isScrolling()) {
            // New game goes to ChoiceScreen through ScreenSwitch2, loads images and closes the
            // title text.
            GameView.setScene(new ScreenSwitch2(new ChoiceScreen()));
            Images.load();
            TitleMenu.reloadAssets = true;
            TitleMenu.gameStorage.closeText();
            return;
        }
        if (item == loadGameButton && !super.isScrolling()) {
            try {
                // The store is opened and read on every load selection. Scores index 0 is the bet,
                // index 1 the timestamp.
                saveStore.open("SAVEGAME");
                saveStore.allocate();
                saveStore.readRecords();
                Scene target;
                // With no saved records, loading falls back to ChoiceScreen, as a new game does.
                if (saveStore.getRecordCount() != 0) {
                    TitleMenu.reloadAssets = true;
                    TitleMenu.gameStorage.closeText();
                    GameState.setBet(saveStore.getScores()[0]);
                    GameState.setTimestamp(saveStore.getScores()[1]);
                    GameState.setLoaded(true);
                    target = new GameScreen2();
                } else {
                    TitleMenu.reloadAssets = true;
                    TitleMenu.gameStorage.closeText();
                    target = new ChoiceScreen();
                }
                // Images are loaded in both branches before switching scenes.
                Images.load();
                GameView.setScene(new ScreenSwitch2(target));
            } catch (Exception e) {
                e.printStackTrace();
                HudUtil.setLevel(15);
                HudUtil.enable(true);
            }
            return;
        }
        if (super.isFinished() && super.isScrolling()) {
            GameView.setScene(ScreenStack.pop());
        }
    }

    /**
     * The store is closed only if onInit created it, then released.
     */
    public final void onExit() {
        stopThread();
        newGameButton = null;
        loadGameButton = null;
        if (saveStore != null) {
            saveStore.close();
            saveStore = null;
        }
        super.onExit();
    }

    public final void onKeyPressed(int key) {
        super.handleKey(key);
        // Key -6 returns to the previous scene, after the menu has handled the key.
        if (key == -6) {
            GameView.setScene(ScreenStack.pop());
        }
    }

    /**
     * Both items must be added before super.onInit and layout so they are placed.
     */
    public final void onInit() {
        super.setDelay(100L);
        super.disable(false);
        super.setLeftImage(Images.arrowImage);
        super.setRightImage(Images.arrowImage);
        super.setLeftFrames(new int[]{1, 2, 3, 4, 5});
        super.setRightFrames(new int[]{1, 2, 3, 4, 5});
        super.setLeftSize(18, 18);
        super.setRightSize(18, 18);
        super.setFocusImage(Images.focusImage);
        super.setBackgroundImage(Images.backgroundImage);
        super.setWrap(true);
        super.setCropX(8);
        super.setCropY(32);
        super.setCropWidth(90);
        super.setCropHeight(192);
        super.setCropStep(219);
        super.setHighlightR(20);
        super.setHighlightG(129);
        super.setHighlightB(25);
        super.setHighlightWidth(1);
        super.setShadowOffset(75);
        super.setShadowWidth(1);
        super.setLeftImage(Fonts.spriteSheet);
        super.setPadding(15);
        super.setRowHeight(21);
        super.setHeader(GameController.menuHeader);
        super.setFooter(null);
        this.saveStore = new SaveStore();
        this.newGameButton = new MenuItem(GameController.newGameText);
        addItem(this.newGameButton);
        this.loadGameButton = new MenuItem(GameController.loadGameText);
        addItem(this.loadGameButton);
        TitleMenu.reloadAssetsIfFlagged();
        super.onInit();
        layout();
    }

    public final void setupScreen() {
        super.startThread();
    }

    public final void onHide() {
        TitleMenu.gameStorage.stopText();
        stopThread();
    }

    public final void onShow() {
        TitleMenu.gameStorage.playText();
        startThread();
    }
}
