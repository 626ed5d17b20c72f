/*
 * Lets the player pick Portuguese or English, stores the choice and reloads all UI text. select
 * passes the chosen item to applyLanguage. applyLanguage writes the LANGUAGESETUP and HELP
 * records, replaces GameController.textResource and reloads the text. It then swaps this screen
 * for a fresh LanguageScreen. The screen shares the panel, colour and tile settings of the other
 * option screens, and pairs its text sound with its thread on show and hide.
 */
package com.app.blackjack.screen;

import com.app.ScreenStack;
import com.app.menu.MenuItem;
import com.app.game.screen.ResourceLoader;
import com.app.game.screen.TextScreen;
import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.Images;
import com.app.engine.GameView;
import com.app.ui.MapScene;

import javax.microedition.lcdui.Graphics;

public final class LanguageScreen extends TextScreen {
    private MenuItem portugueseButton;
    private MenuItem englishButton;

    public LanguageScreen() {
        super(true, false);
    }

    public final void render(Graphics g) {
        super.render(g);
    }

    protected final void select() {
        MenuItem item = super.getSelected();
        // Choices are ignored while the list is scrolling; Portuguese stores index 0 and English
        // index 1, in both records.
        if (item == portugueseButton && !super.isScrolling()) {
            applyLanguage(GameController.portugueseText, GameController.portugueseText, 0, 0);
            return;
        }
        if (item == englishButton && !super.isScrolling()) {
            applyLanguage(GameController.englishText, GameController.englishText, 1, 1);
        }
    }

    // Stores the choice, reloads the texts and reopens this screen with them
    private void applyLanguage(String languageCode, String helpCode, int langIndex, int helpIndex) {
        // Both records are written before the ResourceLoader is built with the LANGUAGESETUP store
        // name and reloadText runs.
        saveRecord("LANGUAGESETUP", languageCode, langIndex);
        saveRecord("HELP", helpCode, helpIndex);
        GameController.textResource = new ResourceLoader("LANGUAGESETUP", "PORTUGUES", "/text/language");
        GameController.reloadText();
        // The replacement screen's onInit reads its labels from GameController, so it shows the
        // reloaded texts.
        ScreenStack.discard();
        MapScene screen = new LanguageScreen();
        GameView.setScene(screen);
        // The done message is set on the new screen after setScene, not on this one.
        screen.setRightText(GameController.doneMessage);
    }

    public final void buildItems() {
        startThread();
    }

    /**
     * Key -6 pops back first; the key still goes to the base handler, and the right-hand text is
     * then cleared, so a done message disappears on the next key.
     */
    public final void onKeyPressed(int key) {
        if (key == -6) {
            GameView.setScene(ScreenStack.pop());
        }
        super.handleKey(key);
        super.setRightText(null);
    }

    public final void onExit() {
        super.onExit();
    }

    public final void onInit() {
        // The store name matches the LANGUAGESETUP record that applyLanguage writes.
        super.setStoreName("LANGUAGESETUP");
        super.setText(GameController.languageLabel);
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
        this.portugueseButton = new MenuItem(GameController.portugueseText);
        addItem(this.portugueseButton);
        this.englishButton = new MenuItem(GameController.englishText);
        addItem(this.englishButton);
        // Both items are added before super.onInit and layout run.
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
