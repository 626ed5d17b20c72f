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
 * Game over dialog. Left continues or restarts; right saves the high score and, when the game is
 * over, opens the save screen.
 */
public final class GameOverScreen extends BaseScreen {

    private Deck dialog;
    private SaveStore nameStore;

    public GameOverScreen() {
        dialog = new Deck();
        nameStore = new SaveStore();
    }

    public final void onLeftSelect() {
        dialog.reset();
        GameState.setInPlay(true);
        // If wins do not exceed score, wins are cleared; otherwise the excess becomes the bet,
        // e.g. 150 - 100 = 50. Neither applies once the game is over.
        if(GameState.wins() - GameState.score() <= 0 && !GameState.gameOver()) {
            GameState.setWins(0);
        }
        else if(GameState.wins() - GameState.score() > 0 && !GameState.gameOver()) {
            GameState.setBet(GameState.wins() - GameState.score());
        }
        GameState.setLosses(0);
        GameState.setPushes(0);
        GameState.setWaiting(true);
        GameState.setDealerTurn(false);
        GameState.setStartingChips(0);
        GameState.setRoundOver(false);
        GameState.setDealing(true);           
        GameState.setLevel(ScreenSize.width / 2 / 2);
        GameState.setChips(0); //Resets switch case for confirmation menu 
        GameState.setHighestStreak(0);        
        GameState.setTimestamp(0L);
        GameState.setHintsOn(false);      
        // Only a finished game starts a new GameScreen2; otherwise the state is reset with no
        // scene change.
        if(GameState.gameOver()) { 
            GameState.setVibrateOn(false);
            GameState.setMusicOn(false);
            GameView.setScene( new GameScreen2() ); //Starts a whole new game
        }
    }

    public final void onRightSelect() {
        //Saves the high score
        nameStore.open("PLAYERNAME");
        nameStore.readRecords();
        nameStore.close();
        HighScoreSaver.saveHighScore("HIGHSCORE", nameStore.getName(), GameState.wins());
        
        dialog.clear();
        dialog.reset();        
        GameState.setLevel( ScreenSize.width / 2 / 2 );        
        GameState.setInPlay(true);
        GameState.setBetLocked(false);        
        GameState.setWaiting(true);
        GameState.setDealerTurn(false);
        GameState.setWins(0); //Resets the score        
        GameState.setRoundOver(false);
        GameState.setDealing(true);           
        // Set active here, then cleared again below when the game is over.
        GameState.setActive(true);
        GameState.setHandActive(false);
        GameState.setStartingChips(0);
        GameState.setLevel(0);
        GameState.setChips(0);
        GameState.setHighestStreak(0);
        GameState.setTimestamp(0L);
        GameState.setRetry(false);
        GameState.setHintsOn(false);
        
        if(GameState.gameOver()) {
            GameState.setActive(false);
            GameState.setMusicOn(false);
            Images.releaseImages();
            GameView.setScene( new ScreenSwitch( new SaveGameScreen()) );
        }
    }

    public final void drawOption(final Graphics g, final String title) {
        super.drawHeader(g, GameController.gameOverTitle, GameController.subtitle, title, Images.bannerImage);
    }         
}
