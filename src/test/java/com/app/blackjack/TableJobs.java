package com.app.blackjack;

import static com.app.engine.Drive.*;

import java.lang.reflect.Field;

import com.app.blackjack.common.GameState;
import com.app.blackjack.common.TableLayout;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.core.screen.ScreenSwitch2;
import com.app.blackjack.game.GameScreen2;
import com.app.blackjack.screen.GameScreen;
import com.app.blackjack.screen.MenuScreen;
import com.app.blackjack.screen2.BetPanel;
import com.app.blackjack.screen2.ChoiceScreen;
import com.app.blackjack.screen2.ConfirmScreen;
import com.app.blackjack.screen2.SaveGameScreen;
import com.app.blackjack.screen2.TableScreen;
import com.app.blackjack.table.Deck;
import com.app.game.screen.SaveStore;

/** Test bodies for the table game; they run inside the MIDlet's class loader. */
public final class TableJobs {
	static Object field(Class c, Object o, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		if (value != null)
			f.set(o, value);
		return f.get(o);
	}

	/** A player name and the default high scores, as the start of the program stores them. */
	static {
		MenuJobs.put("PLAYERNAME", "T", 0);
		MenuJobs.put("HIGHSCORE", "T", 300);
		MenuJobs.put("HIGHSCORE", "T", 500);
		MenuJobs.put("HIGHSCORE", "T", 200);
	}

	static boolean highScore(int score) {
		SaveStore s = new SaveStore();
		s.open("HIGHSCORE");
		s.allocate();
		s.readRecords();
		s.close();
		for (int i = 0; i < s.getScores().length; i++)
			if (s.getScores()[i] == score)
				return true;
		return false;
	}

	static int count(int[] hand) {
		int n = 0;
		while (hand[n] != 0)
			n++;
		return n;
	}

	/** A new game through ScreenSwitch2 and ChoiceScreen (bottom dealer) with MODE and VIBRATE set, the given card values next in the shoe. */
	static void table(int mode, int vibrate, int... cards) throws Exception {
		MenuJobs.put("MODE", "T", mode);
		MenuJobs.put("VIBRATE", "T", vibrate);
		GameState.setRound(0);
		GameState.setDealerTurn(false);
		GameState.setInPlay(true);
		GameState.setHandActive(false);
		GameState.setActive(false);
		GameState.setLost(false);
		GameState.setWon(false);
		GameState.setTimestamp(0);
		GameState.setOption(0);
		new Deck().reset();
		cards(cards);
		show(new ScreenSwitch2(new ChoiceScreen()));
		Images.load();
		waitFor(ChoiceScreen.class);
		key(DOWN);
		key(FIRE);
		waitFor(GameScreen2.class);
		check(GameState.getChips() == 1000 && GameState.getBet() == 0 && GameState.getGameMode() == 0, "new table at 1000");
	}

	/** Puts the card values (11 ace, 13 king) next in the shoe. */
	static void cards(int... cards) throws Exception {
		int[] shoe = new int[52];
		for (int i = 0; i < cards.length; i++)
			shoe[i] = cards[i] == 11 ? 12 : cards[i] == 13 ? 11 : cards[i] - 2;
		field(Deck.class, null, "shoe", shoe);
		field(Deck.class, null, "next", 0);
	}

	/** Bets one 5 chip, deals, and waits for the prompt or the result. */
	static void deal() {
		key(FIRE);
		key(DOWN);
		key(FIRE);
		settle();
	}

	static void settle() {
		for (int i = 0; i < 400 && !GameState.isActive() && !GameState.isRoundOver() && GameState.getTimestamp() == 0; i++)
			pause(50);
		pause(500);
	}

	public static void bet() throws Exception {
		table(0, 1);
		BetPanel panel = (BetPanel) field(com.app.blackjack.game.GameScreen.class, scene(), "betPanel", null);
		key(FIRE);
		keys(RIGHT, 2);
		key(FIRE);
		check(GameState.getBet() == 55 && GameState.getChips() == 945, "chips 5 and 50 taken from the money");
		key(DOWN);
		key(LEFT);
		key(FIRE);
		check(GameState.getBet() == 0 && GameState.getChips() == 1000, "clear returns them");
		key(RIGHT);
		key(FIRE);
		frame();
		check(panel.isLocked() && GameState.isBetting(), "deal at bet 0 locked");
		key(FIRE);
		key(UP);
		GameState.setChips(30);
		key(FIRE);
		frame();
		check(panel.isInsufficient() && GameState.getBet() == 0 && GameState.getChips() == 30, "50 chip above 30 money");
	}

	/** MODE 0: dealer card, player two, prompt; stand: the dealer stops at 15, the tie pays 2x once; continue bets 5 again. */
	public static void handTiePaysInMode0() throws Exception {
		table(0, 1, 10, 10, 5, 5, 2);
		deal();
		check(GameState.isActive() && count(Deck.getSecondHand()) == 1 && count(Deck.getFirstHand()) == 2, "prompt after 1 + 2 cards");
		check(GameState.getPlayerTotal() == 15 && GameState.getDealerTotal() == 10, "totals");
		key(RIGHT);
		key(FIRE);
		settle();
		pause(500);
		check(count(Deck.getSecondHand()) == 2 && GameState.getDealerTotal() == 15, "dealer stands at 15");
		check(GameState.isRoundOver() && GameState.getChips() == 1005, "tie pays twice the bet once: " + GameState.getChips());
		key(FIRE);
		check(GameState.isBetting() && GameState.getBet() == 5 && GameState.getChips() == 1000 && count(Deck.getFirstHand()) == 0, "continue bets 5 again");
	}

	/** MODE 1: the dealer draws past 15 to 17 and the tie loses; save score and quit keeps the high score over three equal ones and opens the save screen. */
	public static void tieLosesInMode1ThenQuit() throws Exception {
		new SaveStore().delete("HIGHSCORE");
		for (int i = 0; i < 3; i++)
			MenuJobs.put("HIGHSCORE", "T", 100);
		table(1, 1, 10, 10, 7, 5, 2);
		deal();
		key(RIGHT);
		key(FIRE);
		settle();
		check(count(Deck.getSecondHand()) == 3 && GameState.isRoundOver() && GameState.getChips() == 995, "tie at 17 loses");
		key(RIGHT);
		key(FIRE);
		waitFor(SaveGameScreen.class);
		check(highScore(995), "high score saved");
	}

	/** A hit adds a card; over 21 loses the bet. */
	public static void hitOver21Loses() throws Exception {
		table(0, 1, 10, 10, 5, 3, 10);
		deal();
		key(FIRE);
		settle();
		check(count(Deck.getFirstHand()) == 3 && GameState.isActive(), "hit to 18");
		key(FIRE);
		settle();
		check(count(Deck.getFirstHand()) == 4 && GameState.isRoundOver() && GameState.getChips() == 995, "28 loses");
	}

	/** Ace then king pays 3x and shows the win screen, vibrating when on; continue starts a new game, the other choice saves the score. */
	public static void blackjackWins() throws Exception {
		table(0, 0, 10, 11, 13);
		GameState.setWinPulses(0);
		deal();
		check(GameState.getChips() == 1010, "3x paid");
		waitFor(com.app.blackjack.screen2.MenuScreen.class);
		pause(1500);
		check(GameState.getWinPulses() > 0, "vibrated");
		key(FIRE);
		waitFor(GameScreen2.class);
		check(GameState.isBetting() && GameState.getChips() == 1000 && count(Deck.getFirstHand()) == 0, "new game");
		cards(10, 11, 13);
		deal();
		waitFor(com.app.blackjack.screen2.MenuScreen.class);
		key(RIGHT);
		key(FIRE);
		waitFor(SaveGameScreen.class);
		check(highScore(1010), "high score saved");
	}

	/** A loss at no money shows the loss screen, without vibration when off; play again returns to the dealer choice with 1000, the other choice to the menu. */
	public static void lossAtZero() throws Exception {
		GameState.setVibrateOn(true);
		table(0, 1, 10, 10, 5, 10);
		GameState.setLossPulses(0);
		GameState.setChips(5);
		deal();
		key(FIRE);
		waitFor(TableScreen.class);
		pause(1500);
		check(GameState.getLossPulses() == 0, "no vibration");
		check(TableLayout.dealerY == 320 - TableLayout.chipsY - Images.lossBackground.getHeight(), "loss pictures not centred");
		key(FIRE);
		waitFor(ChoiceScreen.class);
		key(FIRE);
		waitFor(GameScreen2.class);
		check(GameState.getChips() == 1000, "1000 again");
		GameState.setLost(true);
		waitFor(TableScreen.class);
		key(RIGHT);
		key(FIRE);
		waitFor(MenuScreen.class);
	}

	/** -7 pauses; resume goes on; save score and quit opens the save screen; the saved money and dealer load at the table; a loss there, play again opens the play menu. */
	public static void pauseSaveLoad() throws Exception {
		table(0, 1);
		key(FIRE);
		key(SOFT_RIGHT);
		check(GameScreen2.paused, "paused");
		frame();
		key(FIRE);
		key(FIRE);
		check(!GameScreen2.paused && GameState.getBet() == 10, "resumed");
		GameState.setChips(725);
		key(SOFT_RIGHT);
		key(RIGHT);
		key(FIRE);
		waitFor(SaveGameScreen.class);
		check(highScore(735) && GameState.getChips() == 735, "score saved");
		pause(1500);
		key(FIRE);
		waitFor(MenuScreen.class);
		GameState.setGameMode(1);
		show(new GameScreen());
		waitFor(GameScreen.class);
		pause(1500);
		key(DOWN);
		key(FIRE);
		waitFor(GameScreen2.class);
		check(GameState.getChips() == 735 && GameState.getGameMode() == 0, "loaded");
		GameState.setChips(5);
		cards(10, 10, 5, 10);
		deal();
		key(FIRE);
		waitFor(TableScreen.class);
		key(FIRE);
		waitFor(GameScreen.class);
		pause(1500);
		key(FIRE);
		waitFor(ChoiceScreen.class);
		key(FIRE);
		waitFor(GameScreen2.class);
		check(GameState.getChips() == 1000, "play again after a loaded game: 1000");
	}

	/** After 200 s at the table the game ends on ConfirmScreen, then the menu. */
	public static void timeLimit() throws Exception {
		table(0, 1);
		field(GameScreen2.class, scene(), "startTime", new Long(System.currentTimeMillis() - 200000));
		waitFor(ConfirmScreen.class);
		key(FIRE);
		waitFor(MenuScreen.class);
	}
}
