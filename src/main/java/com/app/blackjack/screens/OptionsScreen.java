/*
 * Both callbacks reset the deck and the same shared round flags, counters and cursor in GameState
 * before leaving, so the next screen starts from a fresh betting round. The right choice also
 * releases images and empties ScreenStack before the menu opens through ScreenSwitch.
 */
package com.app.blackjack.screens;

import com.app.ScreenStack;
import com.app.ScreenSize;
import com.app.blackjack.common.GameController;
import com.app.blackjack.common.GameState;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.core.screen.ScreenSwitch;
import com.app.blackjack.screen.MenuScreen;
import com.app.blackjack.table.Deck;
import com.app.engine.GameView;

import javax.microedition.lcdui.Graphics;

/**
 * Loss dialog. Both choices reset the same round state; left returns to the screen on top of
 * ScreenStack, right goes back to the menu.
 */
public final class OptionsScreen extends BaseScreen {
    /**
     * One deck per dialog; both choices reset it.
     */
    private Deck deck;
   
    public OptionsScreen() {
        deck = new Deck();
    }
    
    public final void onLeftSelect() {
        deck.reset();
        GameState.setCursorX( ScreenSize.width / 2 / 2 );
        GameState.setInPlay(true);
        GameState.setActive(false);        
        GameState.setBetting(true);
        GameState.setDealerTurn(false);
        GameState.setWins(0);           
        GameState.setRoundOver(false);
        GameState.setDealing(true);
        GameState.setActive(false);
        GameState.setHandActive(false);
        GameState.setStartingChips(0);
        GameState.setRound(0);
        GameState.setOption(0);
        // Only the left choice clears the player total.
        GameState.setPlayerTotal(0);
        GameState.setLastBet(0);
        GameState.setTimestamp(0L);
        GameState.setLost(false);
        // The scene change comes after every reset, so the reopened screen sees the cleared state.
        GameView.setScene( ScreenStack.peek() );
    }
    
    public final void onRightSelect() {
        deck.reset();
        GameState.setCursorX( ScreenSize.width / 2 / 2 );
        GameState.setInPlay(true);
        GameState.setActive(false);        
        GameState.setBetting(true);
        GameState.setDealerTurn(false);
        GameState.setWins(0);          
        GameState.setRoundOver(false);
        GameState.setDealing(true);           
        GameState.setActive(false);
        GameState.setHandActive(false);
        GameState.setStartingChips(0);
        GameState.setRound(0);
        GameState.setOption(0);
        GameState.setLastBet(0);
        GameState.setTimestamp(0L);
        GameState.setLost(false);
        // Images are released and the stack emptied before the switch, so the menu starts with no
        // screen to return to.
        Images.releaseImages();
        ScreenStack.reset();
        GameView.setScene( new ScreenSwitch( new MenuScreen()) );
    }   
    
    /**
     * The title argument is not used; the banner gets a null message together with the play-again
     * and quit labels.
     */
    public final void drawOption(final Graphics g, final String title) {
        super.drawHeader(g, GameController.playAgainLabel, GameController.quitLabel, null, Images.bannerImage);
    }
}
