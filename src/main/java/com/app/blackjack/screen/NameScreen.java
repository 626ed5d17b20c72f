/*
 * Collects a three-letter player name on a letter grid and saves it before moving on to
 * NameScreen2. onInit sets colours, prefix and suffix texts, word length, images and the shared
 * panel settings. Each key goes to the grid's onKey. When the grid reports it is finished, the
 * word is appended to the PLAYERNAME store, which is then read back and closed before the scene
 * changes.
 */
package com.app.blackjack.screen;

import com.app.game.screen.LetterGridScreen;
import com.app.game.screen.SaveStore;
import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.Images;
import com.app.engine.GameView;

import javax.microedition.lcdui.Graphics;

public final class NameScreen extends LetterGridScreen {
    /**
     * Created in the constructor, so it exists from construction until onExit clears it.
     */
    private SaveStore nameStore;

    public NameScreen() {
        super(false, false);
        this.nameStore = new SaveStore();
    }

    public final void render(Graphics g) {
        super.render(g);
    }

    public final void onExit() {
        super.onExit();
        nameStore = null;
    }

    /**
     * Every key goes to onKey first; the save and the switch run on any key after which isFinished
     * returns true.
     */
    public final void onKeyPressed(int key) {
        super.onKey(key);
        if (isFinished()) {
            this.nameStore.open("PLAYERNAME");
            // The word is appended with value 0, and the store is read and closed before
            // NameScreen2 is set.
            this.nameStore.append(getWord(), 0);
            this.nameStore.readRecords();
            this.nameStore.close();
            GameView.setScene(new NameScreen2());
        }
    }

    public final void onInit() {
        super.setColors(144, 0, 0);
        super.setPrefix(GameController.namePrefix);
        super.setSuffix(GameController.nameSuffix);
        // A word length of 3 limits the name to three letters.
        super.setWordLength(3);
        super.setCellImage(Images.cellImage);
        super.setFontImage(Images.panelImage);
        super.setTuneW(13);
        super.setTuneX(32);
        super.setTuneY(90);
        super.setTuneZ(192);
        super.setTuneA(219);
        super.setCursorImage(Images.arrowImage);
        super.setFrameDelay(105L);
        super.clearStarted(false);
        super.setCellWidths(new int[]{1, 2, 3, 4, 5});
        super.setCellSize(18, 18);
        super.setPanelImage(Images.panelImage);
        super.setTuneY(Images.lastLetter);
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
        super.setLeftText(GameController.deleteLabel);
        super.setRightText(GameController.okLabel);
        super.onInit();
    }

    public final void onHide() {
        stopThread();
    }

    public final void onShow() {
        startThread();
    }
}
