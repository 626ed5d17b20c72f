/*
 * Prepares stored data when a game starts, opening, reading and closing each record store before
 * the next one. The HIGHSCORE count is taken before any defaults are written, so the seeding runs
 * only on an empty store.
 */
package com.app.blackjack.storage;

import com.app.game.screen.SaveStore;
import com.app.blackjack.screen.NameScreen;
import com.app.blackjack.screen.NameScreen2;
import com.app.engine.GameView;

public final class GameStarter {

	/**
	 * One SaveStore is reused for every store below, so each open must be closed before the next.
	 */
	private static SaveStore recordStore = new SaveStore();

	/**
	 * Seeds the default high scores when none are stored, then opens the name
	 * screen depending on whether a player name was saved.
	 */
	public static void startGame() {
		GameStarter.recordStore.open("PLAYERNAME");
		GameStarter.recordStore.readRecords();
		int playerRecords = GameStarter.recordStore.getRecordCount();
		GameStarter.recordStore.close();
		GameStarter.recordStore.open("HIGHSCORE");
		GameStarter.recordStore.readRecords();
		int highScoreRecords = GameStarter.recordStore.getRecordCount();
		GameStarter.recordStore.close();
		if (highScoreRecords == 0) {
			try {
				// The empty store is deleted and reopened so the three defaults become its only
				// records. An exception is printed, and the method still goes on to the name
				// screen.
				GameStarter.recordStore.delete("HIGHSCORE");
				GameStarter.recordStore.open("HIGHSCORE");
				GameStarter.recordStore.append("RFS", 300);
				GameStarter.recordStore.append("REN", 500);
				GameStarter.recordStore.append("HAN", 200);
				GameStarter.recordStore.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
		GameStarter.recordStore.open("HIGHSCORE");
		GameStarter.recordStore.allocate();
		GameStarter.recordStore.readRecords();
		GameStarter.recordStore.close();
		if (playerRecords == 0) {

			GameView.setScene(new NameScreen());

		} else {
			GameView.setScene(new NameScreen2());

		}
	}

}
