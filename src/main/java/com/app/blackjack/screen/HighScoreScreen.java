/*
 * Shows the stored high scores, highest first, and lets the player reset them to three built-in
 * defaults. onInit configures the map scene, creates the SaveStore and font, loads the scores and
 * starts a refresh thread; render then draws from the sorted arrays that loadScores fills. One key
 * sets resetRequested and reloads, while another releases the store, font and thread and pops the
 * previous scene. onHide and onShow pause and resume both the thread and the menu's shared sound
 * text.
 */
package com.app.blackjack.screen;

import com.app.ScreenSize;
import com.app.ScreenStack;
import com.app.graphics.font.BitmapFont;
import com.app.game.screen.SaveStore;
import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.sprite2.SpinnerSprite;
import com.app.engine.GameView;
import com.app.ui.MapScene;

import javax.microedition.lcdui.Graphics;

public final class HighScoreScreen extends MapScene implements Runnable {

	public HighScoreScreen() {
		super(true, false);
	}

	/**
	 * Loads the scores, restoring the defaults when none are stored or a
	 * reset was requested, and sorts them ascending.
	 */
	private void loadScores() {
		// This first open only counts the records, and the count decides whether the defaults must
		// be written before the real read below.
		recordStore.open("HIGHSCORE");
		recordStore.readRecords();
		int records = recordStore.getRecordCount();
		recordStore.close();
		// An empty store or a pending reset deletes the store and writes three default entries.
		// resetRequested is cleared only when this succeeds, so after an exception it stays set
		// and the next load tries again.
		if (records == 0 || resetRequested)
			try {
				recordStore.delete("HIGHSCORE");
				recordStore.open("HIGHSCORE");
				recordStore.append("RFS", 300);
				recordStore.append("REN", 500);
				recordStore.append("HAN", 200);
				recordStore.close();
				resetRequested = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		recordStore.open("HIGHSCORE");
		highScoreNames = new String[recordStore.getRecordCount()];
		highScoreValues = new int[recordStore.getRecordCount()];
		recordStore.allocate();
		recordStore.readRecords();
		for (int i = 0; i < highScoreValues.length; i++) {
			highScoreNames[i] = recordStore.getNames()[i];
			highScoreValues[i] = recordStore.getScores()[i];
		}

		// An insertion sort puts the scores in ascending order and moves each name with its score.
		// Equal scores stop the shift, so ties keep their stored order. For example, the defaults
		// 300, 500, 200 end as 200, 300, 500.
		for (int i = 1; i < highScoreValues.length; i++) {
			int currentValue = highScoreValues[i];
			String currentName = highScoreNames[i];
			int x;
			for (x = i - 1; x >= 0; x--) {
				if (currentValue >= highScoreValues[x]) {
					break;
				}
				highScoreValues[x + 1] = highScoreValues[x];
				highScoreNames[x + 1] = highScoreNames[x];
			}
			highScoreValues[x + 1] = currentValue;
			highScoreNames[x + 1] = currentName;
		}
		recordStore.close();
	}

	/**
	 * Renders a screen onto its graphical surface.
	 * @param graphics
	 */
	public final void render(Graphics graphics) {
		super.renderMap(graphics);
		font.drawWord(graphics, GameController.highScoreLabel, ScreenSize.width
				/ 2 - GameController.highScoreLabel.length()
				* font.getCharWidth() / 2, font.getCharHeight() << 1, 20);
		// Rows start 1.5 character heights above the vertical middle and are drawn from the end of
		// the arrays, so the highest score comes first. For example, a 7-character row with
		// 8-pixel characters on a 176-pixel screen starts at x = 88 - 28 = 60.
		textY = (int) (ScreenSize.height / 2 - font.getCharHeight() * 1.5);
		for (int i = highScoreNames.length - 1; i >= 0; i--) {
			String text = new StringBuffer().append(highScoreNames[i])
					.append(" ").append(String.valueOf(highScoreValues[i]))
					.toString();
			textX = ScreenSize.width / 2 - text.length() * font.getCharWidth()
					/ 2;
			// A row narrower than the screen uses this screen's font. A wider row falls back to
			// the panel's drawWord and advances by the panel's line height instead.
			if (text.length() * font.getCharWidth() < ScreenSize.width) {
				font.drawWord(graphics, text, textX, textY, 20);
				textY += font.getCharHeight() + font.getCharHeight() / 2;
			} else {
				super.getPanel().drawWord(graphics, text, textX, textY, 20);
				textY += super.getPanel().getCharHeight()
						+ super.getPanel().getCharHeight() / 2;
			}
		}

	}

	/**
	 * Refreshes the view periodically while the animation runs.
	 */
	public final void run() {
		// Redraws about every 105 ms until stopAnimation clears running or nulls animThread. A
		// thread replaced by a later startAnimation is no longer animThread, so it ends after its
		// sleep.
		while (running && animThread == Thread.currentThread()) {
			try {
				Thread.sleep(105L);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
			GameView.refresh();
		}
	}

	/**
	 * Stop the animation.
	 */
	private void stopAnimation() {
		running = false;
		animThread = null;
	}

	/**
	 * Start the animation.
	 */
	private void startAnimation() {
		running = true;
		animThread = new Thread(this);
		animThread.start();
	}

    /**
     * Performs the setup to remove and dispose the resources.
     */
    private void releaseResources() {
        stopAnimation();
        resetState();
        recordStore = null;
        font = null;
    }

    public final void onExit() {
		super.onExit();
		releaseResources();
		textX = 0;
		textY = 0;
		resetRequested = false;
		recordStore = null;
		font = null;
	}

	/**
	 * Processes a key press action.
	 * 
	 * @param key
	 */
	public final void onKeyPressed(int key) {
		// One key code requests a reset and reloads at once. The other releases resources before
		// popping, so the refresh thread is already told to stop when the previous scene is shown.
		if (key == -7) {
			resetRequested = true;
			loadScores();
		} else if (key == -6) {
			releaseResources();
			GameView.setScene(ScreenStack.pop());
		}
	}

	/**
	 * First construction time.
	 */
	public final void onInit() {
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
        super.setRightText(GameController.resetLabel);
		textX = 0;
		textY = 0;
		resetRequested = false;
		new SpinnerSprite();
		recordStore = new SaveStore();
		font = new BitmapFont();
		super.onInit();
		// loadScores runs after super.onInit and before startAnimation, so the arrays exist before
		// the thread starts asking for redraws.
		loadScores();
		font.load(Images.fontImage, 13, 32, 90, 192, 219);
		startAnimation();
	}

	/**
	 * When leaving the screen.
	 */
	public final void onHide() {
		MenuScreen.sound.stopText();
		stopAnimation();
	}

	/**
	 * When going back to the screen.
	 */
	public final void onShow() {
		MenuScreen.sound.playText();
		startAnimation();
	}

	private boolean running;
	private BitmapFont font;
	private volatile Thread animThread;

	private SaveStore recordStore;
	private int textX, textY;
	private String highScoreNames[];
	private int highScoreValues[];
	private boolean resetRequested;
}
