package com.app.blackjack.screen;

import com.app.ScreenStack;
import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.Images;
import com.app.engine.GameView;
import com.framework.midp.ui.credits.AnimatedScreen;
import com.framework.midp.ui.credits.ImageOverlay;
import com.framework.midp.ui.credits.TextOverlay;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * @see AnimatedScreen
 * 
 */
public final class CreditsScreen extends AnimatedScreen {

	public CreditsScreen() {
		super(true, false);
	}

	/**
	 * Renders a screen onto its graphical surface.
	 * 
	 * @param graphics
	 */
	public final void render(Graphics graphics) {
		super.render(graphics);
	}

	/**
	 * Dispose the resources on to leave the Screen.
	 */
	public final void onExit() {
		// Drops this screen's own references to the images and overlays before the superclass exit
		// runs.
		creditsLogo = null;
		creditsBackground = null;
		firstCredit = null;
		secondCredit = null;
		thirdCredit = null;
		fourthCredit = null;
		fifthCredit = null;
		sixthCredit = null;
		seventhCredit = null;
		logoSprite = null;
		copyrightLabel = null;
		super.onExit();
	}

	/**
	 * First construction time.
	 */
    public final void onInit() {
    	// All the setters run before super.onInit, and getPanel() is only called after that call,
    	// by the overlays below.
    	super.setDelay(50L);
        super.setPanelImage(Images.panelImage);
        super.setBackgroundImage(null);
        super.setTiled(false);
        super.setPanelX(8);
        super.setPanelY(32);
        super.setPanelW(90);
        super.setPanelH(192);
        super.setPanelGap(219);
        super.setBgR(0);
        super.setBgG(0);
        super.setBgB(0);
        super.setHudR(0);
        super.setHudG(0);
        super.setHudB(0);
        super.setTiles(Fonts.tiles);
        super.setMapCols(15);
        super.setMapRows(21);
        super.setLeftText(null);
        super.setRightText(null);
        super.onInit();
        creditsLogo = Images.splashImage;
        creditsBackground = Images.headerImage;
        logoSprite = new ImageOverlay(creditsBackground, 0, 0, 0, -45);
        addOverlay(logoSprite);
        firstCredit = new TextOverlay(GameController.firstCreditRole, "JOHN DOE", getPanel(), 75);
        addOverlay(firstCredit);
        secondCredit = new TextOverlay(GameController.secondCreditRole, "ACME STUDIO", getPanel(), 150);
        addOverlay(secondCredit);
        thirdCredit = new TextOverlay(GameController.thirdCreditRole, "JANE ROE", getPanel(), 225);
        addOverlay(thirdCredit);
        fourthCredit = new TextOverlay(GameController.fourthCreditRole, "JOHN DOE", getPanel(), 300);
        addOverlay(fourthCredit);
        // Passes a null role with only a name, at 15 past the entry before it rather than the
        // usual step of 75. The same field is reassigned, so it keeps only this newer overlay,
        // though both were passed to addOverlay.
        fourthCredit = new TextOverlay(null, "MARK JONES", getPanel(), 315);
        addOverlay(fourthCredit);
        fifthCredit = new TextOverlay(GameController.fifthCreditRole, "JOHN DOE", getPanel(), 390);
        addOverlay(fifthCredit);
        fifthCredit = new TextOverlay(null, "PETER BROWN", getPanel(), 405);
        addOverlay(fifthCredit);
        sixthCredit = new TextOverlay(GameController.sixthCreditRole, "LUKE WHITE", getPanel(), 480);
        addOverlay(sixthCredit);
        seventhCredit = new TextOverlay(GameController.seventhCreditRole, "ANNA GREEN", getPanel(), 555);
        addOverlay(seventhCredit);
        logoSprite = new ImageOverlay(creditsLogo, 255, 193, 14, 580);
        addOverlay(logoSprite);
        copyrightLabel = new TextOverlay("COPYRIGHT - 2008", null, getPanel(), 780);
        addOverlay(copyrightLabel);
    }

	/**
	 * Processes a key press action.
	 * 
	 * @param key
	 */
	public final void onKeyPressed(int key) {
		// Every key, whatever its code, leaves the credits by showing the scene popped from
		// ScreenStack.
		GameView.setScene(ScreenStack.pop());
	}

	/**
	 * When leaving the screen.
	 */
	public final void onHide() {
		// Stops the menu's shared sound text and the animation together; onShow restarts both in
		// the same order.
		MenuScreen.sound.stopText();
		stop();
	}

	/**
	 * When going back to the screen.
	 */
	public final void onShow() {
		MenuScreen.sound.playText();
		start();
	}
    
    private Image creditsLogo, creditsBackground;
    private TextOverlay firstCredit, secondCredit, thirdCredit, fourthCredit, fifthCredit, sixthCredit, seventhCredit;
    private ImageOverlay logoSprite;
    private TextOverlay copyrightLabel;
}
