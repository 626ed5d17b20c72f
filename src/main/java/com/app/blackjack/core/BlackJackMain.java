package com.app.blackjack.core;

import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.ScreenSwitch;
import com.app.blackjack.screen.SoundSetupScreen;
import com.app.engine.GameView;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class BlackJackMain extends MIDlet {

	/** main midlet instance. Can be accessed at anytime via this static field, */
	public static BlackJackMain instance;
	/** Indicates the pause status of the game */
	private boolean paused = false;

	/** Basic constructor for this application. */
	public BlackJackMain() {
		// The display is handed to GameView in the constructor, before startApp runs.
		GameView.init(Display.getDisplay(this));
	}

	// ///////////////////////////////////////////////////////////////////////
	// ///////////////////////// MIDlet methods //////////////////////////////
	// ///////////////////////////////////////////////////////////////////////
	/**
	 * Destroy the MIDlet.
	 * 
	 * @see javax.microedition.midlet.MIDlet#destroyApp(boolean)
	 */
	public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		notifyDestroyed();
	}

	/**
	 * Start our MIDlet.
	 * 
	 * @see javax.microedition.midlet.MIDlet#startApp()
	 */
	protected void startApp() {

		// Runs on every startApp, including a resume after pauseApp. instance is still null during
		// this call on the first start.
		GameController.init();
		instance = this;

		// checks paused state
		if (paused) {
			paused = !paused;
		} else {
			if (!paused) {
				GameView.setScene(new ScreenSwitch(new SoundSetupScreen()));
			}
		}
	}

	/**
	 * To handle pause event.
	 * 
	 * @see javax.microedition.midlet.MIDlet#pauseApp()
	 */
	protected void pauseApp() {
		paused = true;
	}
}
