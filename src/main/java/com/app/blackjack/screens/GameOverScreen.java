package com.app.blackjack.screens;

import com.app.ScreenSize;
import com.app.game.screen.SaveStore;
import com.app.blackjack.common.GameController;
import com.app.blackjack.common.GameState;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.game.GameScreen2;
import com.app.blackjack.screen2.SaveGameScreen;
import com.app.blackjack.storage.HighScoreSaver;
import com.app.blackjack.table.Deck;
import com.app.engine.GameView;
import com.app.blackjack.core.screen.ScreenSwitch;

import javax.microedition.lcdui.Graphics;

/**
 * Hand result dialog. Left continues or restarts; right saves the high score and, when the game is
 * won, opens the save screen.
 */
public final class GameOverScreen extends BaseScreen {

    private Deck deck;
    private SaveStore nameStore;

    public GameOverScreen() {
        deck = new Deck();
        nameStore = new SaveStore();
    }

    public final void onLeftSelect() {
        deck.reset();
        GameState.setInPlay(true);
        // If chips do not exceed the bet, the bet is cleared; otherwise it is placed again,
        // e.g. 150 - 100 = 50 left. Neither applies once the game is won.
        if(GameState.getChips() - GameState.getBet() <= 0 && !GameState.isWon()) {
            GameState.setBet(0);
        }
        else if(GameState.getChips() - GameState.getBet() > 0 && !GameState.isWon()) {
            GameState.setChips(GameState.getChips() - GameState.getBet());
        }
        GameState.setRound(0);
        GameState.setPushes(0);
        GameState.setBetting(true);
        GameState.setDealerTurn(false);
        GameState.setStartingChips(0);
        GameState.setRoundOver(false);
        GameState.setDealing(true);           
        GameState.setCursorX(ScreenSize.width / 2 / 2);
        GameState.setOption(0); //Resets switch case for confirmation menu 
        GameState.setPlayerTotal(0);        
        GameState.setTimestamp(0L);
        GameState.setHintsOn(false);      
        // Only a won game starts a new GameScreen2; otherwise the state is reset with no
        // scene change.
        if(GameState.isWon()) { 
            GameState.setVibrateOn(false);
            GameState.setWon(false);
            GameView.setScene( new GameScreen2() ); //Starts a whole new game
        }
    }

    public final void onRightSelect() {
        //Saves the high score
        nameStore.open("PLAYERNAME");
        nameStore.readRecords();
        nameStore.close();
        HighScoreSaver.saveHighScore("HIGHSCORE", nameStore.getName(), GameState.getChips());
        
        deck.clear();
        deck.reset();        
        GameState.setCursorX( ScreenSize.width / 2 / 2 );        
        GameState.setInPlay(true);
        GameState.setActive(false);        
        GameState.setBetting(true);
        GameState.setDealerTurn(false);
        GameState.setBet(0); //Resets the score        
        GameState.setRoundOver(false);
        GameState.setDealing(true);           
        // Exit requested here, then cleared again below when the game is over.
        GameState.setExitRequested(true);
        GameState.setHandActive(false);
        GameState.setStartingChips(0);
        GameState.setRound(0);
        GameState.setOption(0);
        GameState.setPlayerTotal(0);
        GameState.setTimestamp(0L);
        GameState.setLost(false);
        GameState.setHintsOn(false);
        
        if(GameState.isWon()) {
            GameState.setExitRequested(false);
            GameState.setWon(false);
            Images.releaseImages();
            GameView.setScene( new ScreenSwitch( new SaveGameScreen()) );
        }
    }

    public final void drawOption(final Graphics g, final String title) {
        super.drawHeader(g, GameController.continueLabel, GameController.quitLabel, title, Images.bannerImage);
    }         
}
