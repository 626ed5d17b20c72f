package com.app.blackjack.screen;

import com.app.ScreenStack;
import com.app.menu.MenuItem;
import com.app.game.screen.TextScreen;
import com.app.engine.scene.SceneManager;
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
     * Acts only while the list is not scrolling, so a press mid-scroll changes nothing. The chosen
     * value is saved under "MODE" with index 0 or 1, and the hint confirms it.
     */
    protected final void select() {
        MenuItem menuitem;
        if ((menuitem = super.getSelected()) == firstModeItem && !super.isScrolling()) {
            saveRecord("MODE", GameController.firstModeValue, 0);
            super.setHint(GameController.modeChosenHint);
        } else if (menuitem == secondModeItem && !super.isScrolling()) {
            saveRecord("MODE", GameController.secondModeValue, 1);
            super.setHint(GameController.modeChosenHint);
        }
    }

    public final void restart() {
        startThread();
    }

    public final void onKeyPressed(int key) {
        // -6 is the left soft key
        if (key == -6) SceneManager.show(ScreenStack.pop());
        // Any key clears the confirmation hint, so it shows only until the next press.
        super.setHint(null);
        super.handleKey(key);
    }

    public final void onExit() {
        // The thread is stopped before base cleanup. The item fields are then dropped, so onInit
        // must run again before select can match them.
        stopThread();
        super.onExit();
        firstModeItem = null;
        secondModeItem = null;
    }

    public final void onInit() {
        super.setStoreName("MODE");
        super.setText(GameController.modeMenuText);
        super.setImage(Images.menuImage);
        super.setSpacing(32);
        super.setRowSpacing(90);
        super.setLineSpacing(192);
        super.setIndent(219);
        super.setColumnSpacing(13);
        super.setLabel(GameController.modeMenuLabel);
        super.setLeftImage(Images.arrowImage);
        super.setRightImage(Images.arrowImage);
        super.setLeftFrames(new int[]{1, 2, 3, 4, 5});
        super.setRightFrames(new int[]{1, 2, 3, 4, 5});
        super.setLeftSize(18, 18);
        super.setRightSize(18, 18);
        super.setDelay(105L);
        super.setBackgroundImage(Images.fontImage);
        super.setHeaderImage(Images.headerImage);
        super.setCentered(true);
        super.setMarginLeft(8);
        super.setMarginTop(32);
        super.setMarginRight(90);
        super.setMarginBottom(192);
        super.setPadding(219);
        super.setWidth(20);
        super.setHeight(129);
        super.setAnchor(25);
        super.setOffsetX(1);
        super.setOffsetY(75);
        super.setCount(1);
        super.setFont(Fonts.menu);
        super.setGap(15);
        super.setWrap(21);
        super.setCaption(GameController.menuCaption);
        super.setHint(null);
        firstModeItem = new MenuItem(GameController.firstModeTitle);
        addItem(firstModeItem);
        secondModeItem = new MenuItem(GameController.secondModeTitle);
        addItem(secondModeItem);
        // Both items are added before super.onInit() and layout(), so the layout sees the two
        // entries.
        super.onInit();
        layout();
    }

    /**
     * Hiding pauses the shared game storage and the thread, and onShow resumes both in the same
     * order.
     */
    public final void onHide() {
        ScreenRegistry.gameStorage.pause();
        stopThread();
    }

    public final void onShow() {
        ScreenRegistry.gameStorage.resume();
        startThread();
    }
}
