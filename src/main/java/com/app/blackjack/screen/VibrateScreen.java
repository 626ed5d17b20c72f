/*
 * Turns vibration on or off and stores the choice in the VIBRATE record, index 0 for on and 1 for
 * off. select writes the record on every choice without checking the current setting, and choosing
 * on also calls GameView.vibrate(1000). Each choice shows the done message, which the next key
 * clears; key -6 returns to the previous screen. Layout, colours and tiles match the other option
 * screens, and the text sound plays and stops with the thread.
 */
package com.app.blackjack.screen;

import com.app.ScreenStack;
import com.app.menu.MenuItem;
import com.app.game.screen.TextScreen;
import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.Images;
import com.app.engine.GameView;

import javax.microedition.lcdui.Graphics;

public final class VibrateScreen extends TextScreen {
    private MenuItem vibrateOnButton;
    private MenuItem vibrateOffButton;

    public VibrateScreen() {
        super(true, false);
    }

    public final void render(Graphics g) {
        super.render(g);
    }

    /**
     * Unlike the language and main menus, these branches do not check whether the list is
     * scrolling.
     */
    protected final void select() {
        MenuItem item = super.getSelected();
        if (item == vibrateOnButton) {
            saveRecord("VIBRATE", GameController.onText, 0);
            GameView.vibrate(1000);
            super.setRightText(GameController.doneMessage);
            return;
        }
        if (item == vibrateOffButton) {
            saveRecord("VIBRATE", GameController.offText, 1);
            super.setRightText(GameController.doneMessage);
        }
    }

    public final void buildItems() {
        startThread();
    }

    /**
     * Key -6 sets the previous scene before the right text is cleared and the key is passed on to
     * handleKey.
     */
    public final void onKeyPressed(int key) {
        if (key == -6) {
            GameView.setScene(ScreenStack.pop());
        }
        super.setRightText(null);
        super.handleKey(key);
    }

    /**
     * The thread stops before the base exit runs, and the item fields are cleared last.
     */
    public final void onExit() {
        stopThread();
        super.onExit();
        vibrateOnButton = null;
        vibrateOffButton = null;
    }

    public final void onInit() {
        // The store name matches the VIBRATE records written in select.
        super.setStoreName("VIBRATE");
        super.setText(GameController.vibrateLabel);
        super.setImage(Images.panelImage);
        super.setSpacing(32);
        super.setRowSpacing(90);
        super.setLineSpacing(192);
        super.setIndent(219);
        super.setColumnSpacing(13);
        super.setLabel(GameController.errorLabel);
        super.setLeftImage(Images.arrowImage);
        super.setRightImage(Images.arrowImage);
        super.setLeftFrames(new int[]{1, 2, 3, 4, 5});
        super.setRightFrames(new int[]{1, 2, 3, 4, 5});
        super.setLeftSize(18, 18);
        super.setRightSize(18, 18);
        super.setDelay(105L);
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
        this.vibrateOnButton = new MenuItem(GameController.onText);
        addItem(this.vibrateOnButton);
        this.vibrateOffButton = new MenuItem(GameController.offText);
        addItem(this.vibrateOffButton);
        super.onInit();
        layout();
    }

    public final void onHide() {
        MenuScreen.sound.stopText();
        stopThread();
    }

    public final void onShow() {
        MenuScreen.sound.playText();
        startThread();
    }
}
