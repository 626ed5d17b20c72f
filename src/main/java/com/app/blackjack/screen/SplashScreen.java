/*
 * Shows a centred splash image on a solid background for a set delay, then moves to IntroScreen
 * from its frame update. onInit creates the SoundManager that other screens reach through
 * SplashScreen.sound. It plays the intro sound only when firstRun is set, and then clears that
 * flag. Keys are ignored, and the intro sound stops on hide and plays again on show.
 */
package com.app.blackjack.screen;

import com.app.ScreenSize;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.core2.SoundManager;
import com.app.engine.GameView;
import com.app.ui.TalkScene;

public final class SplashScreen extends TalkScene {
    /**
     * Read and cleared in onInit; it must be true before this screen initialises for the intro
     * sound to load and play.
     */
    public static boolean firstRun;
    public static SoundManager sound;

    public final void setupState() {
        setTextX(0);
        setImage(Images.splashImage);
        setBgRed(255);
        setBgGreen(193);
        setBgBlue(14);
        setDelay(3000L);
        setVisible(false);
        setDialogText(null);
        setImageX(ScreenSize.width / 2 - Images.splashImage.getWidth() / 2);
        setImageY(ScreenSize.height / 2 - Images.splashImage.getHeight() / 2);
    }

    public final void updateFrame() {
        GameView.setScene(new IntroScreen());
    }

    public final void onExit() {
        super.onExit();
    }

    public final void onInit() {
        // A new SoundManager replaces the previous one each time onInit runs, so screens reading
        // this field get the new instance.
        sound = new SoundManager();
        if (firstRun) {
            sound.loadIntro();
            sound.playIntro();
            firstRun = false;
        }
        super.onInit();
    }

    public final void onKeyPressed(int key) {
    }

    public final void loadResources() {
    }

    public final void onHide() {
        sound.stopIntro();
    }

    public final void onShow() {
        sound.playIntro();
    }
}
