/*
 * Turns game sound on or off and stores the choice in the SOUNDSETUP record. select acts only when
 * the shared MenuScreen.sound reports state 1 for the on item or state 0 for the off item. Turning
 * on saves index 0, reloads settings, and then loads and plays the text sound. Turning off stops
 * the text sound first, then saves index 1 and reloads settings. Either change shows the done
 * message, which the next key clears.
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

public final class SoundScreen extends TextScreen {
    private MenuItem soundOnButton;
    private MenuItem soundOffButton;

    public SoundScreen() {
        super(true, false);
    }

    public final void render(Graphics g) {
        super.render(g);
    }

    protected final void select() {
        MenuItem item = super.getSelected();
        // Choosing on when the state is not 1 does nothing, so a repeated choice neither saves nor
        // replays the sound.
        if (item == soundOnButton) {
            if (MenuScreen.sound.getSoundState() == 1) {
                saveRecord("SOUNDSETUP", GameController.onText, 0);
                super.setRightText(GameController.doneMessage);
                // loadSettings is called after saveRecord; then reloadAssets is cleared and the
                // text sound is loaded before it is played.
                MenuScreen.sound.loadSettings();
                MenuScreen.reloadAssets = false;
                MenuScreen.sound.loadText();
                MenuScreen.sound.playText();
                return;
            }
            return;
        }
        // Off closes the text sound before saving, so nothing is left playing once the setting is
        // stored.
        if (item == soundOffButton && MenuScreen.sound.getSoundState() == 0) {
            MenuScreen.reloadAssets = false;
            MenuScreen.sound.closeText();
            saveRecord("SOUNDSETUP", GameController.offText, 1);
            super.setRightText(GameController.doneMessage);
            MenuScreen.sound.loadSettings();
        }
    }

    public final void buildItems() {
        startThread();
    }

    /**
     * The right text is cleared before anything else, so the done message stays until the next
     * key; key -6 then pops back before handleKey runs.
     */
    public final void onKeyPressed(int key) {
        super.setRightText(null);
        if (key == -6) {
            GameView.setScene(ScreenStack.pop());
        }
        super.handleKey(key);
    }

    public final void onInit() {
        // The store name matches the SOUNDSETUP records written in select.
        super.setStoreName("SOUNDSETUP");
        super.setText(GameController.soundLabel);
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
        this.soundOnButton = new MenuItem(GameController.onText);
        addItem(this.soundOnButton);
        this.soundOffButton = new MenuItem(GameController.offText);
        addItem(this.soundOffButton);
        super.onInit();
        layout();
    }

    public final void onExit() {
        stopThread();
        super.onExit();
        soundOnButton = null;
        soundOffButton = null;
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
