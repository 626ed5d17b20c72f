/*
 * Offers sound on and sound off as two items of a TextScreen backed by the SOUNDSETUP store, with
 * a help text centred beneath the inherited content. select saves the chosen label with 0 for on
 * and 1 for off. One key code also sets SplashScreen.firstRun and shows a new SplashScreen.
 */
package com.app.blackjack.screen;

import com.app.ScreenSize;
import com.app.menu.MenuItem;
import com.app.game.screen.TextScreen;
import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.Images;
import com.app.engine.GameView;

import javax.microedition.lcdui.Graphics;

/**
 * @see TextScreen
 * 
 */
public final class SoundSetupScreen extends TextScreen {

	public SoundSetupScreen() {
		super(true, false);
	}

	/**
	 * First construction time.
	 */
	public final void onInit() {
		soundOnItem = new MenuItem(GameController.soundOnLabel);
		soundOffItem = new MenuItem(GameController.soundOffLabel);
		addItem(soundOnItem);
		addItem(soundOffItem);
		super.setStoreName("SOUNDSETUP");
		super.setText(GameController.soundSetupText);
		super.setImage(Images.fontImage);
		super.setSpacing(32);
		super.setRowSpacing(90);
		super.setLineSpacing(192);
		super.setIndent(219);
		super.setColumnSpacing(13);
		super.setLabel(GameController.soundLabel);
		super.setLeftImage(Images.arrowImage);
		super.setRightImage(Images.arrowImage);
		super.setLeftFrames(new int[] { 1, 2, 3, 4, 5 });
		super.setRightFrames(new int[] { 1, 2, 3, 4, 5 });
		super.setLeftSize(18, 18);
		super.setRightSize(18, 18);
		super.setDelay(105L);
		super.setPanelImage(Images.panelImage);
		super.setPanelY(32);
		super.setPanelW(90);
		super.setPanelH(192);
		super.setPanelGap(219);
		super.setBackgroundImage(Images.backgroundImage);
		super.setTiled(true);
		super.setPanelX(8);
		super.setBgR(20);
		super.setBgG(129);
		super.setBgB(25);
		super.setHudR(20);
		super.setHudG(129);
		super.setHudB(25);
		super.setTiles(Fonts.tiles);
		super.setMapCols(15);
		super.setMapRows(21);
		super.setLeftText(null);
		super.setRightText(null);
		super.onInit();
	}

	/**
	 * Renders a screen onto its graphical surface.
	 * 
	 * @param graphics
	 */
	public final void render(Graphics graphics) {
		super.render(graphics);

		// The help block is centred between one character height below the content and one above
		// the bottom, then raised by half its own height. For example, content height 100,
		// character height 10 and screen height 208 give 110 + 44 = 154, and three lines lift it
		// to 139.
		int initialY = this.getContentHeight() + this.getPanel().getCharHeight();
		int centerY = initialY
				+ (ScreenSize.height - getPanel().getCharHeight() - initialY) / 2;
		centerY -= getPanel().measureLines(graphics, GameController.soundHelpText)
				* getPanel().getCharHeight() / 2;
		// Resetting the scroll before drawing starts the help text from its top on every frame.
		// The text is inset by twice panelX on each side.
		getPanel().resetScroll();
		super.getPanel().drawScrollingText(graphics, GameController.soundHelpText, ScreenSize.width
				- 2 * getPanelX(), 10, 2 * getPanelX(), centerY, 0, 1, null);
	}

	/**
	 * Selects a menu item.
	 */
	protected final void select() {
		MenuItem menuitem = super.getSelected();
		if (menuitem == soundOnItem)
			saveRecord("SOUNDSETUP", GameController.soundOnLabel, 0);
		else if (menuitem == soundOffItem)
			saveRecord("SOUNDSETUP", GameController.soundOffLabel, 1);
	}

	public final void buildItems() {
		startThread();
	}

	/**
     * Dispose the resources on to leave the Screen.
     */
    public final void onExit() {
        // Stops the item thread that buildItems started before the superclass exit and before the
        // items are dropped.
        stopThread();
        super.onExit();
        soundOnItem = null;
        soundOffItem = null;
    }

	/**
	 * Processes a key press action.
	 * 
	 * @param key
	 */
	public final void onKeyPressed(int key) {
		 super.handleKey(key);
		// The superclass handles the key first, so this transition follows whatever handleKey does
		// with the same code.
		if (key == -5) {
			SplashScreen.firstRun = true;
			GameView.setScene(new SplashScreen());
		}
	}

	/**
	 * When leaving the screen.
	 */
	public final void onHide() {
	}

	/**
	 * When going back to the screen.
	 */
	public final void onShow() {
	}
    
	private MenuItem soundOnItem, soundOffItem;
}
