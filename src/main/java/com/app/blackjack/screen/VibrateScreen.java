package com.app.blackjack.screen;

import com.app.ScreenStack;
import com.app.menu.MenuItem;
import com.app.game.screen.TextScreen;
import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.Images;
import com.app.engine.GameView;

import javax.microedition.lcdui.Graphics;

/**
 * Settings screen storing vibration on or off under "VIBRATE".
 */
public final class VibrateScreen extends TextScreen {
    private MenuItem vibrateOnButton;
    private MenuItem vibrateOffButton;

    public VibrateScreen() {
        super(true, false);
    }

    public final void render(Graphics g) {
        super.render(g);
    }

    protected final void select() {
        MenuItem item = super.getSelected();
        if (item == vibrateOnButton) {
            // On is stored with index 0, off with index 1.
            saveRecord("VIBRATE", GameController.onText, 0);
            // Vibrates for 1000 ms as feedback when turned on.
            GameView.vibrate(1000);
            super.setFooter(GameController.doneMessage);
            return;
        }
        if (item == vibrateOffButton) {
            saveRecord("VIBRATE", GameController.offText, 1);
            super.setFooter(GameController.doneMessage);
        }
    }

    public final void setupScreen() {
        startThread();
    }

    public final void onKeyPressed(int key) {
        // Key -6 pops the scene, yet the key is still passed to the menu below.
        if (key == -6) {
            GameView.setScene(ScreenStack.pop());
        }
        // Any key clears the done message, so it shows only until the next key press.
        super.setFooter(null);
        super.handleKey(key);
    }

    public final void onExit() {
        // The thread is stopped before the parent exits, and the buttons are released last.
        stopThread();
        super.onExit();
        vibrateOnButton = null;
        vibrateOffButton = null;
    }

    /**
     * Both items must be added before super.onInit and layout so they are placed.
     */
    public final void onInit() {
        super.setStoreName("VIBRATE");
        super.setText(GameController.vibrateLabel);
        super.setImage(Images.panelImage);
        super.setSpacing(32);
        super.setRowSpacing(90);
        super.setLineSpacing(192);
        super.setIndent(219);
        super.setColumnSpacing(13);
        super.setLabel(GameController.labelText);
        super.setLeftImage(Images.arrowImage);
        super.setRightImage(Images.arrowImage);
        super.setLeftFrames(new int[]{1, 2, 3, 4, 5});
        super.setRightFrames(new int[]{1, 2, 3, 4, 5});
        super.setLeftSize(18, 18);
        super.setRightSize(18, 18);
        super.setDelay(105L);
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
        this.vibrateOnButton = new MenuItem(GameController.onText);
        addItem(this.vibrateOnButton);
        this.vibrateOffButton = new MenuItem(GameController.offText);
        addItem(this.vibrateOffButton);
        super.onInit();
        layout();
    }

    public final void onHide() {
        // While hidden, the title text is stopped and the redraw thread paused; onShow resumes
        // both.
        TitleMenu.gameStorage.stopText();
        stopThread();
    }

    public final void onShow() {
        TitleMenu.gameStorage.playText();
        startThread();
    }
}
