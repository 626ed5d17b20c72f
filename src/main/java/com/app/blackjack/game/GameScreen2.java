/*
 * Runs the blackjack table screen. onInit loads the player name, the vibration and mode settings
 * and the looping in-game music, then starts a thread whose run loop repaints every frameDelay
 * milliseconds. The loop polls the shared GameState flags that the dialog screens set, and on a
 * loss, an exit request or a win it stops the music and hands control to another scene. Pausing
 * goes through the static paused and showingMenu flags, which render checks before it draws
 * anything and which other screens clear to resume play.
 */
package com.app.blackjack.game;

import com.app.ScreenSize;
import com.app.game.screen.SaveStore;
import com.app.blackjack.common.GameController;
import com.app.blackjack.common.GameState;
import com.app.blackjack.common.TableLayout;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.core.screen.ScreenSwitch;
import com.app.blackjack.core2.SoundManager;
import com.app.blackjack.screen2.Background;
import com.app.blackjack.screen2.ConfirmScreen;
import com.app.blackjack.screen2.MenuScreen;
import com.app.blackjack.screen2.SaveGameScreen;
import com.app.blackjack.screen2.TableScreen;
import com.app.engine.GameView;
import com.app.ui.FooterPainter;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

/**
 * Main game screen: draws the table and runs its own frame loop thread, which ends by switching
 * scene once GameState reports a loss, an exit or a win.
 */
public final class GameScreen2 extends GameScreen implements Runnable { 
	/**
	 * Static, so every instance shares one loop flag; releaseResources clears it, and run then
	 * ends at its next check.
	 */
	private static boolean running;
	/**
	 * Public so that dialog screens can clear it; while this flag or showingMenu is set, render
	 * draws only the pause dialog.
	 */
	public static boolean paused;
	public static boolean showingMenu;
	/**
	 * Set once the session passes the time limit; after that, run stops polling GameState.
	 */
	private boolean timedOut = false;
	private long startTime;
	private long lastTime;
	private static int vibrateSetting;
	private static int modeSetting;
	private SaveStore recordStore;
	private Background table;
	private static long frameDelay;
	private static Thread thread;
	/**
	 * Static and created only when null, so one player survives across GameScreen2 instances until
	 * onExit drops it.
	 */
	private static SoundManager soundPlayer;
	
	public GameScreen2() {
		super(false, false);		
	}

	/**
	 * Returns how many records the named store holds, not a value stored in it; the store is
	 * opened and closed on every call.
	 */
	private int readRecordInt(String recordName) {
		int i = 0;
		recordStore.open(recordName);
		recordStore.readRecords();
		i = recordStore.getCount();
		recordStore.close();
		return i;
	}

	/**
	 * Each pass either switches scene and returns, or refreshes the view, then sleeps frameDelay
	 * milliseconds.
	 */
	public final void run() {
		while(running) {
			if (!timedOut) {
				// A loss is checked first, so it wins over exit and a win; the exit branch runs
				// only when the game is not won.
				if (GameState.isLost() || GameState.isWon() || GameState.isExitRequested()) {
					if (GameState.isLost()) {
						GameState.setExitRequested(false);
						releaseResources();
						soundPlayer.closeCustom();
						GameView.setScene(new TableScreen());
						System.gc();
						return;
					}
					else if (GameState.isExitRequested() && !GameState.isWon() && ! GameState.isLost()) {
						GameState.setExitRequested(false);
						releaseResources();
						Images.releaseImages();
						soundPlayer.closeCustom();
						GameView.setScene(new ScreenSwitch(new SaveGameScreen()));
						System.gc();
						return;
					}
					else if (GameState.isWon()) { 
						soundPlayer.closeCustom();
						GameView.setScene(new MenuScreen());
						System.gc();
						return;
					}
				}
				else { GameView.refresh(); }
			}
			else {
				// Once timed out, each later pass sets a new ConfirmScreen instead of checking
				// GameState.
				GameView.setScene(new ConfirmScreen());
				System.gc();
			}				
			// 200000L milliseconds is 200 seconds, measured from startTime in onInit.
			if (lastTime > startTime + 200000L) {
				timedOut = true;
			}
				lastTime = System.currentTimeMillis();
				try { Thread.sleep(frameDelay); }
				catch(final InterruptedException _ex) {
					_ex.printStackTrace();
				}
			}		
		}

	/**
	 * Clearing running makes run leave its loop at the next check; resetRound is inherited.
	 */
	private void releaseResources() {
		running = false;		
		thread = null;
		recordStore = null;      
		resetRound();
		running = false;
		thread = null;
	}

	public final void paintTable(final Graphics g) {
		FooterPainter.drawFooter(g, textRenderer, null, GameController.menuLabel);
	}          

	public static SoundManager getSoundPlayer() { return soundPlayer; }

	/**
	 * Anchor 20 is Graphics.TOP | Graphics.LEFT, so each word is placed by its top-left corner;
	 * white is set only after the text, just before the superclass draws.
	 */
	public final void render(final Graphics g) {
		if (paused || showingMenu) {
			super.getPauseDialog().drawOption(g, GameController.pausedText);
			return;
		}

		g.fillRect(0, 0, ScreenSize.width, ScreenSize.height);		
		g.drawImage(Images.menuBackground, 0, 0, 20);
		table.paint(g);		
		textRenderer.drawWord(g, Integer.toString(GameState.getPlayerTotal()), TableLayout.sideRightX, TableLayout.sideBottomY, 20);		
		textRenderer.drawWord(g, Integer.toString(GameState.getDealerTotal()), TableLayout.rightColumnX, TableLayout.secondaryX, 20);		
		textRenderer.drawWord(g, GameState.getPlayerName() + ":", TableLayout.sideX, TableLayout.sideY, 20);		
		textRenderer.drawWord(g, GameController.dealerLabel + ":", TableLayout.leftColumnX, TableLayout.buttonTopY, 20);		
		textRenderer.drawWord(g, GameController.betLabel + ":", TableLayout.scoreX, TableLayout.scoreY, 20);		
		textRenderer.drawWord(g, Integer.toString(GameState.getBet()), TableLayout.scoreLabelX, TableLayout.scoreLabelY, 20);		
		g.setColor(255, 255, 255);
		super.paintGame(g);
		return;
	}
	
	/**
	 * running must be true before the thread starts, or run would return at once; startTime is
	 * taken after the start, so the timeout counts from here.
	 */
	public final void onInit() {
		paused = false;
		showingMenu = false;
		frameDelay = 100L;
		if (soundPlayer == null) { soundPlayer = new SoundManager(); } 		
		table = new Background();
		GameState.setCardRowX(TableLayout.subtitleX);		
		recordStore = new SaveStore();

		if (GameState.isFirstRun()) {
			recordStore.open("PLAYERNAME");
			recordStore.readRecords();
			GameState.setPlayerName(recordStore.getName());
			recordStore.close();
			// On a first run that loaded no saved game, chips and bet both start at 1000.
			if (!GameState.isGameLoaded()) { GameState.setChips(1000); GameState.setBet(1000); }
			else if (GameState.isGameLoaded()) { GameState.setGameLoaded(false); }
		}

		GameState.setBetting(true);
		// VIBRATE count 0 turns vibration on and 1 turns it off; other counts leave it unchanged.
		// MODE 0 clears hardMode, 1 sets it.
		vibrateSetting = readRecordInt("VIBRATE");
		if(vibrateSetting == 0) {GameState.setVibrateOn(true);}
		else if (vibrateSetting == 1) {GameState.setVibrateOn(false);}
		modeSetting = readRecordInt("MODE");
		if(modeSetting == 0) {GameState.setHardMode(false);}
		else if (modeSetting == 1) {GameState.setHardMode(true);}

		// Music is loaded only when the sound state is not 1; a loop count of -1 repeats the MIDI
		// without end, and playCustom runs even if loading failed.
		if(soundPlayer.getSoundState() != 1) {      
			try {       
				soundPlayer.setCustom(Manager.createPlayer(soundPlayer.getClass().getResourceAsStream("/audio/ingame.mid"), "audio/midi"));
				soundPlayer.getCustom().prefetch();
				soundPlayer.getCustom().setLoopCount(-1);           
			}
			catch (IOException _e) {
				_e.printStackTrace();
			}
			catch (MediaException _e) {
				_e.printStackTrace();
			}
		}
		soundPlayer.playCustom();
		super.onInit();
		running = true;
		thread = new Thread(this);
		thread.start();
		startTime = System.currentTimeMillis();
		lastTime = startTime;
	}

	/**
	 * After the loop is stopped, the shared sound player is dropped, so the next onInit builds a
	 * new one.
	 */
	public final void onExit() {
		releaseResources();
		super.onExit();
		frameDelay = 0L;
		soundPlayer = null;
		table = null;
		recordStore = null;
	}

	/**
	 * Key -7 opens the menu and stops the music through onHide; every key, this one included, then
	 * goes to the superclass handler.
	 */
	public final void onKeyPressed(int key) {
		if(!paused && !showingMenu) {
			if (key == -7) {
				if (!showingMenu) {
					showingMenu = true;
					this.onHide();
				}
				else {
					showingMenu = false;
					this.onShow();
				}
			}
		}
		super.handleKey(key);
	}           

	public final void onHide() {        
		soundPlayer.stopCustom();
		paused = true;
	}  

	public final void onShow() {        
		soundPlayer.playCustom();
		paused = false;  
	}
}
