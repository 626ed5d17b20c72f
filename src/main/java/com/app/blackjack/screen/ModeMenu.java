/*
 * A two-item menu that stores the chosen play mode in the "MODE" record: the first item saves
 * index 0 and the second saves 1, and either one then shows the done text on the right soft key.
 * onInit sets up the underlying TextScreen's images, spacing, colours and tile map, then adds both
 * items before super.onInit and layout. The screen's thread runs while the screen is visible
 * (buildItems, onShow) and is stopped on onHide and onExit.
 */
package com.app.blackjack.screen;

import com.app.ScreenStack;
import com.app.menu.MenuItem;
import com.app.game.screen.TextScreen;
import com.app.engine.GameView;
import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.Images;

import javax.microedition.lcdui.Graphics;

/**
* This screen is used to choose the play mode
*
*/
public final class ModeMenu extends TextScreen {
	
	/**
	* First mode menu item
	*/
	private MenuItem firstModeItem;
	
	/**
	* Second mode menu item
	*/
	private MenuItem secondModeItem;

    public ModeMenu() {
        super(true, false);
    }

    public final void render(Graphics g) {
        super.render(g);
    }

    /**
     * A selection made while the list is still scrolling is ignored, so nothing is saved.
     */
    protected final void select() {
        MenuItem menuitem;
        if ((menuitem = super.getSelected()) == firstModeItem && !super.isScrolling()) {
            // The arguments are the record store name, the item title and the mode index that is
            // stored.
            saveRecord("MODE", GameController.firstModeTitle, 0);
            super.setRightText(GameController.doneMessage);
        } else if (menuitem == secondModeItem && !super.isScrolling()) {
            saveRecord("MODE", GameController.secondModeTitle, 1);
            super.setRightText(GameController.doneMessage);
        }
    }

    /**
     * Building the items only starts the thread, because the items themselves are added in onInit.
     */
    public final void buildItems() {
        startThread();
    }

    public final void onKeyPressed(int key) {
        // -6 is the left soft key
        if (key == -6) GameView.setScene(ScreenStack.pop());
        // The done text is cleared on every key, so it stays only until the next press. The key
        // still goes to the base handler after a back-key pop.
        super.setRightText(null);
        super.handleKey(key);
    }

    /**
     * The thread is stopped before the base teardown and before the item references are dropped.
     */
    public final void onExit() {
        stopThread();
        super.onExit();
        firstModeItem = null;
        secondModeItem = null;
    }

    public final void onInit() {
        super.setStoreName("MODE");
        super.setText(GameController.gameModeLabel);
        super.setImage(Images.fontImage);
        super.setSpacing(32);
        super.setRowSpacing(90);
        super.setLineSpacing(192);
        super.setIndent(219);
        super.setColumnSpacing(13);
        super.setLabel(GameController.errorLabel);
        super.setLeftImage(Images.arrowImage);
        super.setRightImage(Images.arrowImage);
        // Both arrows cycle through the same five frames, each 18 × 18.
        super.setLeftFrames(new int[]{1, 2, 3, 4, 5});
        super.setRightFrames(new int[]{1, 2, 3, 4, 5});
        super.setLeftSize(18, 18);
        super.setRightSize(18, 18);
        super.setDelay(105L);
        super.setPanelImage(Images.panelImage);
        super.setBackgroundImage(Images.fontImage);
        super.setHeaderImage(Images.headerImage);
        super.setTiled(true);
        super.setPanelX(8);
        super.setPanelY(32);
        super.setPanelW(90);
        super.setPanelH(192);
        super.setPanelGap(219);
        // The background colour is RGB 20, 129, 25 and the HUD colour is RGB 1, 75, 1.
        super.setBgR(20);
        super.setBgG(129);
        super.setBgB(25);
        super.setHudR(1);
        super.setHudG(75);
        super.setHudB(1);
        super.setTiles(Fonts.tiles);
        // The tile map is 15 columns by 21 rows.
        super.setMapCols(15);
        super.setMapRows(21);
        super.setLeftText(GameController.backLabel);
        super.setRightText(null);
        // Both items are added after every setter and before super.onInit() and layout() run.
        firstModeItem = new MenuItem(GameController.firstModeTitle);
        addItem(firstModeItem);
        secondModeItem = new MenuItem(GameController.secondModeTitle);
        addItem(secondModeItem);
        super.onInit();
        layout();
    }

    /**
     * Hiding pauses the shared sound and the thread, and onShow resumes both in the same
     * order.
     */
    public final void onHide() {
        MenuScreen.sound.stopText();
        stopThread();
    }

    public final void onShow() {
        MenuScreen.sound.playText();
        startThread();
    }
}
