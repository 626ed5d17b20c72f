/*
 * Shows the intro text panel with the header image centred, and calls GameStarter.startGame from
 * its frame update. Any key closes the intro sound and dismisses the dialog; the intro sound plays
 * and stops with the screen's visibility, using the sound manager held in SplashScreen.
 */
package com.app.blackjack.screen;

import com.app.ScreenSize;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.storage.GameStarter;
import com.app.ui.TalkScene;

import javax.microedition.lcdui.Graphics;

public final class IntroScreen extends TalkScene {
    public IntroScreen() {
        setDialogText(GameController.introText);
    }

    public final void render(Graphics g) {
        super.render(g);
    }

    /**
     * Each frame update calls GameStarter.startGame; no state is checked here first.
     */
    public final void updateFrame() {
        GameStarter.startGame();
    }

    public final void loadResources() {
        getTextBox().load(Images.panelImage, 8, 32, 90, 192, 219);
    }

    public final void setupState() {
        setTextX(270);
        setImage(Images.headerImage);
        setBgRed(25);
        setBgGreen(129);
        setBgBlue(20);
        setDelay(200L);
        setVisible(true);
        // Centring: half the screen width minus half the image width, so a 240-wide screen and a
        // 100-wide header give x = 120 - 50 = 70.
        setImageX(ScreenSize.width / 2 - Images.headerImage.getWidth() / 2);
        setImageY(ScreenSize.height / 2 - Images.headerImage.getHeight() / 2);
    }

    /**
     * Any key, whatever its code, closes the intro sound before dismissing.
     */
    public final void onKeyPressed(int key) {
        SplashScreen.sound.closeIntro();
        super.dismiss();
    }

    public final void onInit() {
        super.onInit();
    }

    public final void onExit() {
        super.onExit();
    }

    public final void onHide() {
        SplashScreen.sound.stopIntro();
    }

    public final void onShow() {
        SplashScreen.sound.playIntro();
    }
}
