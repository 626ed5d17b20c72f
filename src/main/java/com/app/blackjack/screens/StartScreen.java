package com.app.blackjack.screens;

import com.app.ScreenSize;
import com.app.blackjack.common.GameController;
import com.app.blackjack.common.GameState;
import com.app.blackjack.core.screen.Images;

import javax.microedition.lcdui.Graphics;

/**
 * Start prompt. Both choices activate the hand; left deals the player a card, right starts the
 * dealer's turn.
 */
public final class StartScreen extends BaseScreen {
    
    public final void onLeftSelect() {
        GameState.setCursorX(ScreenSize.width / 2 / 2);
        // Option 0 matches the cursor reset above, keeping cursor and selection in step.
        GameState.setOption(0);
        setFlags(true, false);
        GameState.setActive(false);        
    }
    
    public final void onRightSelect() {
        GameState.setCursorX(ScreenSize.width / 2 / 2);
        GameState.setOption(0);
        setFlags(false, true);
        GameState.setActive(false);
        GameState.setDealerTurn(true);

    }
    
    /**
     * The hand is always set active; only the hints and dealing flags vary.
     */
    public static void setFlags(boolean round, boolean deal) {
        GameState.setHandActive(true);
        GameState.setHintsOn(round);        
        GameState.setDealing(deal);
    }
    
    public final void drawOption(final Graphics g, final String title) {
        super.drawHeader(g, GameController.hitLabel, GameController.standLabel, null, Images.bannerImage);
    }
}
