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
 * Settings screen storing sound on or off under "SOUNDSETUP".
 */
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
        if (item == soundOnButton) {
            // On acts only when the sound state is 1, and off only when it is 0; otherwise the
            // choice does nothing.
            if (TitleMenu.gameStorage.getSoundState() == 1) {
                // On is stored with index 0. Settings are then reread before the text is loaded
                // and played.
                saveRecord("SOUNDSETUP", GameController.onText, 0);
                super.setFooter(GameController.doneMessage);
                TitleMenu.gameStorage.loadSettings();
                TitleMenu.reloadAssets = false;
                TitleMenu.gameStorage.loadText();
                TitleMenu.gameStorage.playText();
                return;
            }
            return;
        }
        if (item == soundOffButton && TitleMenu.gameStorage.getSoundState() == 0) {
            TitleMenu.reloadAssets = false;
            // Off stops the text before saving index 1 and rereading the settings.
            TitleMenu.gameStorage.closeText();
            saveRecord("SOUNDSETUP", GameController.offText, 1);
            super.setFooter(GameController.doneMessage);
            TitleMenu.gameStorage.loadSettings();
        }
    }

    public final void setupScreen() {
        startThread();
    }

    public final void onKeyPressed(int key) {
        // The footer is cleared before the -6 check, so the done message never survives a key
        // press.
        super.setFooter(null);
        if (key == -6) {
            GameView.setScene(ScreenStack.pop());
        }
        super.handleKey(key);
    }

    /**
     * Same layout values as the other settings screens. Items must be added before super.onInit
     * and layout.
     */
    public final void onInit() {
        super.setStoreName("SOUNDSETUP");
        super.setText(GameController.soundLabel);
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
        this.soundOnButton = new MenuItem(GameController.onText);
        addItem(this.soundOnButton);
        this.soundOffButton = new MenuItem(GameController.offText);
        addItem(this.soundOffButton);
        super.onInit();
        layout();
    }

    public final void onExit() {
        // The thread is stopped before the parent exits, and the buttons are released last.
        stopThread();
        super.onExit();
        soundOnButton = null;
        soundOffButton = null;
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
