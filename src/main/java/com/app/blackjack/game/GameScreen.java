/*
 * An abstract scene that plays a two-hand card round: every paint recomputes both hand totals from
 * the deck, settles the hand into the chip count held in GameState, and draws the bet panel, the
 * two animators, the chip count and any dialogs. Key presses go to one of four handlers, picked
 * from the GameState flags and GameScreen2.paused. onInit creates every panel and animator, so it
 * must run before handleKey or paintGame, and onExit drops them all again. Subclasses draw the
 * table in paintTable, which runs after the chip count and before settlement.
 */
package com.app.blackjack.game;

import com.app.graphics.font.BitmapFont;
import com.app.engine.Scene;
import com.app.blackjack.common.GameController;
import com.app.blackjack.common.GameState;
import com.app.blackjack.common.TableLayout;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.table.Deck;
import com.app.blackjack.screen2.BetPanel;
import com.app.blackjack.screens.GameOverScreen;
import com.app.blackjack.screens.HighScoreScreen;
import com.app.blackjack.screens.StartScreen;
import com.app.blackjack.sprite.IdleAnimator;
import com.app.blackjack.sprite.ResultAnimator;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public abstract class GameScreen extends Scene {
    protected BitmapFont textRenderer;
    private int playerTotal;
    private int dealerTotal;
    /**
     * Set in onInit to 0 or 1 at random, and used only to pick which ResultAnimator variant is
     * built.
     */
    private int dealerFirst;
    /**
     * Current time taken by handleNoChips and beginTimeout, and compared with the shared GameState
     * timestamp.
     */
    private long lastTickTime;
    /**
     * Set once the dealer animation finishes. From then on Deck.draw runs on each non-betting
     * frame until resetRound clears it.
     */
    private boolean roundEnded;
    private Deck deck;
    private IdleAnimator playerArea;
    private ResultAnimator dealerArea;
    private GameOverScreen messages;
    private BetPanel betPanel;
    private StartScreen hitStandDialog;
    private HighScoreScreen pauseDialog;
    private Random random;

    /**
     * Both arguments are ignored, and Scene always gets false, false.
     */
    public GameScreen(boolean ignoredFirst, boolean ignoredSecond) {
        super(false, false);
    }

    /**
     * Each of the first three handlers needs its own flag alone set with dealing off. Any other
     * mix, dealing included, goes to the pause dialog.
     */
    public final void handleKey(int key) {
        if (GameState.isBetting() && !GameState.isHandActive() && !GameState.isActive() && !GameState.isRoundOver() && !GameScreen2.paused)
            betPanel.handleKey(key);
        else if (!GameState.isBetting() && !GameState.isHandActive() && GameState.isActive() && !GameState.isRoundOver() && !GameScreen2.paused)
            hitStandDialog.handleKey(key);
        else if (!GameState.isBetting() && !GameState.isHandActive() && !GameState.isActive() && GameState.isRoundOver() && !GameScreen2.paused)
            messages.handleKey(key);
        else pauseDialog.handleKey(key);
    }

    public final void paintGame(Graphics g) {
        if (GameState.isBetting()) betPanel.paint(g);
        if (!GameState.isBetting()) {
            if (GameState.isHandActive()) {
                // In the frame the animation ends, one card is dealt, the hand is marked inactive,
                // the round count goes up and the finished flag is cleared so the next hand can
                // animate again.
                if (dealerArea.isFinished()) {
                    deck.deal();
                    GameState.setHandActive(false);
                    roundEnded = true;
                    dealerArea.paintStaticFrame(g);
                    GameState.setRound(GameState.getRound() + 1);
                    dealerArea.setFinished(false);
                    // Once the round count passes 2 and it is not the dealer's turn, the hit/stand
                    // dialog becomes active.
                    if (GameState.getRound() > 2) if (!GameState.isDealerTurn()) GameState.setActive(true);
                } else if (!dealerArea.isFinished()) dealerArea.paint(g);
            } else dealerArea.paintStaticFrame(g);
            if (!GameState.isBetting()) if (roundEnded) Deck.draw(g);
            // Rounds 1 and 2 set the StartScreen flags to (true, false), and other rounds leave
            // them unchanged.
            switch (GameState.getRound()) {
                case 1:
                    StartScreen.setFlags(true, false);
                    break;
                case 2:
                    StartScreen.setFlags(true, false);
                    break;
            }
            playerArea.paint(g);
        } else {
            dealerArea.paintStaticFrame(g);
            playerArea.paint(g);
        }
        // Centres the chip count on the button: each digit is 8 px wide (<<3), so half the text
        // width is taken off the midpoint. For 250 chips that is 3 digits, 24 px wide, starting 12
        // px left of centre.
        int chipsX = TableLayout.menuTop + TableLayout.buttonWidth / 2 - (Integer.toString(GameState.getChips()).length() << 3) / 2;
        int chipsY = TableLayout.cursorMaxX + TableLayout.buttonHeight;
        textRenderer.drawWord(g, Integer.toString(GameState.getChips()), chipsX, chipsY, 20);
        paintTable(g);
        // Settlement runs on every frame while not betting, so one outcome branch can repeat on
        // many frames. payout pays only once, and the message and timeout handlers are written to
        // be called over and over.
        if (!GameState.isBetting()) {
            // Totals are recomputed from the hands every frame. The first hand's total is stored
            // as the player total and the second as the dealer total.
            playerTotal = 0;
            dealerTotal = 0;
            playerTotal = sumHand(playerTotal, Deck.getFirstHand());
            dealerTotal = sumHand(dealerTotal, Deck.getSecondHand());
            GameState.setDealerTotal(dealerTotal);
            GameState.setPlayerTotal(playerTotal);
            // In easy mode the second hand stands from 15 and a tie pays. In hard mode the hand
            // stands from 17 and a tie loses.
            if (!GameState.isHardMode()) {
                if (playerTotal == 21 && !GameState.isDealerTurn()) {
                    GameState.setActive(false);
                    // An 11 followed by a 13 pays triple
                    if (Deck.getFirstHand()[0] == 11 && Deck.getFirstHand()[1] == 13) {
                        payout(3);
                        beginTimeout();
                    } else {
                        payout(2);
                        GameState.setRoundOver(true);
                        messages.drawOption(g, GameController.winMessage);
                    }
                } else if (playerTotal > 21 && !GameState.isDealerTurn()) {
                    GameState.setActive(false);
                    // A bust goes through handleNoChips, which either shows the lose message or
                    // runs the game-over timer.
                    handleNoChips(g);
                } else if (dealerTotal > 21 && GameState.isDealerTurn()) {
                    GameState.setActive(false);
                    payout(2);
                    GameState.setRoundOver(true);
                    messages.drawOption(g, GameController.winMessage);
                } else if (dealerTotal >= 15 && dealerTotal <= 21 && GameState.isDealerTurn()) {
                    if (dealerTotal > playerTotal) {
                        GameState.setActive(false);
                        handleNoChips(g);
                    } else if (dealerTotal < playerTotal || dealerTotal == playerTotal) {
                        payout(2);
                        GameState.setRoundOver(true);
                        messages.drawOption(g, GameController.winMessage);
                    }
                } else if (dealerTotal < 15 && GameState.isDealerTurn()) StartScreen.setFlags(false, true);
            } else if (GameState.isHardMode()) {
                if (playerTotal == 21 && !GameState.isDealerTurn()) {
                    GameState.setActive(false);
                    if (Deck.getFirstHand()[0] == 11 && Deck.getFirstHand()[1] == 13) {
                        payout(3);
                        beginTimeout();
                    } else {
                        // In hard mode a 21 that is not 11 then 13 pays nothing here
                        // and starts the dealer's turn.
                        GameState.setActive(false);
                        GameState.setDealerTurn(true);
                    }
                } else if (playerTotal > 21 && !GameState.isDealerTurn()) {
                    GameState.setActive(false);
                    handleNoChips(g);
                } else if (dealerTotal > 21 && GameState.isDealerTurn()) {
                    GameState.setActive(false);
                    payout(2);
                    GameState.setRoundOver(true);
                    messages.drawOption(g, GameController.winMessage);
                } else if (dealerTotal >= 17 && dealerTotal <= 21 && GameState.isDealerTurn()) {
                    if (dealerTotal > playerTotal || dealerTotal == playerTotal) {
                        GameState.setActive(false);
                        handleNoChips(g);
                    } else if (dealerTotal < playerTotal) {
                        payout(2);
                        GameState.setRoundOver(true);
                        messages.drawOption(g, GameController.winMessage);
                    }
                } else if (dealerTotal < 17 && GameState.isDealerTurn()) StartScreen.setFlags(false, true);
            }
        }
        // The dialog is drawn before the line below can clear active, so a frame where a hand is
        // animating still shows it once.
        if (GameState.isActive()) hitStandDialog.drawOption(g, null);
        if (GameState.isHandActive()) GameState.setActive(false);
        // The locked and insufficient banners are drawn last, over everything else.
        if (betPanel.isLocked())
            betPanel.getMessageBox().show(g, GameController.lockedMessage, Images.bannerImage, null, null, 10);
        if (betPanel.isInsufficient())
            betPanel.getMessageBox().show(g, GameController.insufficientMessage, Images.bannerImage, null, null, 10);
    }

    public abstract void paintTable(Graphics g);

    /**
     * A loss with chips left shows the lose message. At zero or fewer chips the first call records
     * the time, later calls set lost once more than 1000 ms have passed, and no message is
     * drawn.
     */
    private void handleNoChips(Graphics g) {
        if (GameState.getChips() <= 0) {
            lastTickTime = System.currentTimeMillis();
            if (GameState.getTimestamp() != 0L) {
                if (lastTickTime > GameState.getTimestamp() + 1000L)
                    GameState.setLost(true);
                return;
            }
            // The timestamp is shared with beginTimeout, where zero also means unset.
            GameState.setTimestamp(System.currentTimeMillis());
        } else {
            GameState.setRoundOver(true);
            messages.drawOption(g, GameController.loseMessage);
        }
    }

    /**
     * Adds bet × multiplier only while the bet is in play, then clears that flag, so later frames
     * that reach the same branch add nothing. Example: bet 10 with multiplier 2 adds 20 chips.
     */
    private static void payout(int multiplier) {
        if (GameState.isInPlay()) {
            GameState.setChips(GameState.getChips() + GameState.getBet() * multiplier);
            GameState.setInPlay(false);
        }
    }

    /**
     * Adds up a hand: a 13 counts 10, and each 11 drops by 10 while the total is over 21.
     */
    private int sumHand(int total, int[] hand) {
        for (int i = 0; i < hand.length; ++i)
            if (hand[i] == 13) total += 10;
            else total += hand[i];
        // Example: {11, 13} gives 21 with no change. {11, 11, 5} gives 27, the first 11 brings it
        // to 17, and the second 11 is kept because 17 is no longer over 21.
        if (total > 21) for (int j = 0; j < hand.length; ++j)
            if (hand[j] == 11) if (total > 21) total -= 10;
        return total;
    }

    /**
     * A zero start means unset, so the first call records the time. Later calls mark the game won
     * after more than 1000 ms.
     */
    private void beginTimeout() {
        GameState.setActive(false);
        lastTickTime = System.currentTimeMillis();
        if (GameState.getTimestamp() == 0L) {
            GameState.setTimestamp(System.currentTimeMillis());
            return;
        }
        if (lastTickTime > GameState.getTimestamp() + 1000L)
            GameState.setWon(true);
    }

    /**
     * Clears only this scene's per-round fields and the hand-active flag. The GameState round
     * count, timestamp and outcome flags are left unchanged.
     */
    public final void resetRound() {
        playerTotal = 0;
        dealerTotal = 0;
        roundEnded = false;
        lastTickTime = 0L;
        GameState.setHandActive(false);
    }

    /**
     * Drops every panel and animator, so onInit must run again before the next paint or key.
     */
    public void onExit() {
        hitStandDialog = null;
        deck = null;
        textRenderer = null;
        messages = null;
        dealerArea = null;
        betPanel = null;
        pauseDialog = null;
        random = null;
        playerArea = null;
    }

    public void onInit() {
        betPanel = new BetPanel();
        deck = new Deck();
        textRenderer = new BitmapFont();
        messages = new GameOverScreen();
        hitStandDialog = new StartScreen();
        pauseDialog = new HighScoreScreen();
        random = new Random();
        GameState.setRoundOver(false);
        GameState.setDealing(true);
        // Java's % can give -1 for a negative value, and Math.abs turns it into 1, so the result
        // is always 0 or 1.
        dealerFirst = Math.abs(random.nextInt() % 2);
        textRenderer.load(Images.fontImage, 8, 32, 90, 192, 219);
        // Only modes 0 and 1 create a player area.
        if (GameState.getGameMode() == 0) {
            playerArea = new IdleAnimator(true);
        } else if (GameState.getGameMode() == 1) {
            playerArea = new IdleAnimator(false);
        }
        if (dealerFirst == 0) {
            dealerArea = new ResultAnimator(false);
        } else if (dealerFirst == 1) {
            dealerArea = new ResultAnimator(true);
        }
    }

    public final HighScoreScreen getPauseDialog() {
        return pauseDialog;
    }
}
