/*
 * Pause dialog for the game screen. The left choice resumes play by clearing GameScreen2's pause
 * flags and restarting its music. The right choice records a high score, resets the round and sets
 * exitRequested with lost cleared; GameScreen2's run loop treats that as an exit to the save
 * screen unless the game is won.
 */
package com.app.blackjack.screens;

import com.app.ScreenSize;
import com.app.game.screen.SaveStore;
import com.app.blackjack.common.GameController;
import com.app.blackjack.common.GameState;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.game.GameScreen2;
import com.app.blackjack.storage.HighScoreSaver;
import com.app.blackjack.table.Deck;

import javax.microedition.lcdui.Graphics;

public final class HighScoreScreen extends BaseScreen {

    private Deck deck;
    private SaveStore nameStore;

    public HighScoreScreen() {
        deck = new Deck();
        nameStore = new SaveStore();          
    }

    public final void onLeftSelect() {
        GameScreen2.paused = false; 
        GameScreen2.showingMenu = false;
        GameState.setFastMode(false);
        GameScreen2.getSoundPlayer().playCustom();
        GameState.setLost(false);        
    }

    public final void onRightSelect() {
        //Saves the high score
        nameStore.open("PLAYERNAME");
        nameStore.readRecords();
        nameStore.close();
        // The saved score is chips plus bet.
        HighScoreSaver.saveHighScore("HIGHSCORE", nameStore.getName(), GameState.getChips() + GameState.getBet());
        deck.clear();
        deck.reset();
        GameState.setCursorX( ScreenSize.width / 2 / 2 );
        GameState.setInPlay(true);
        GameState.setActive(false);
        GameState.setBetting(true);
        GameState.setDealerTurn(false);
        GameState.setWins(0); //Resets the wins     
        GameState.setRoundOver(false);
        GameState.setDealing(true);           
        // GameScreen2.run polls this flag to leave the table.
        GameState.setExitRequested(true);
        GameState.setHandActive(false);
        GameState.setStartingChips(0);
        GameState.setRound(0);
        GameState.setOption(0);
        GameState.setPlayerTotal(0);
        GameState.setTimestamp(0L);
        GameState.setLost(false);
        // The bet on the table goes back to the chips.
        GameState.setChips(GameState.getChips() + GameState.getBet());       
    }

    public final void drawOption(final Graphics g, final String title) {
        super.drawHeader(g, GameController.resumeLabel, GameController.quitLabel, title, Images.bannerImage);
    }         
}
