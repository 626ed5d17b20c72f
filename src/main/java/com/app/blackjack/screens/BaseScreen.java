/*
 * Draws a two-choice banner with a cursor sprite under the current option, and turns arrow and
 * select keys into calls to the subclass callbacks. The chosen option and the cursor x live in
 * GameState, so they outlast any one dialog, and subclasses reset them when a choice is made.
 */
package com.app.blackjack.screens;

import com.app.ScreenSize;
import com.app.graphics.font.BitmapFont;
import com.app.blackjack.common.GameState;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.sprite2.MarkerSprite;
import com.app.blackjack.table.MessageBanner;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Base of the two-option dialogs. GameState.option holds the chosen option (0 left, 1 right) and
 * GameState.cursorX the cursor x.
 */
public abstract class BaseScreen {
    private BitmapFont panel;
    private MessageBanner header;
    private String title;
    private MarkerSprite cursor;

    /**
     * Creates and initializes all elements of a game screen.
     */
    public BaseScreen() {
        panel = new BitmapFont();
        // The font is used here only for its character height, which places the cursor.
        panel.load(Images.panelImage, 8, 32, 90, 192, 219);
        header = new MessageBanner();
        cursor = new MarkerSprite();
        // width / 2 / 2 centres the cursor on the left half, e.g. 60 on a 240-pixel screen.
        GameState.setCursorX(ScreenSize.width / 2 / 2);
    }

    public abstract void onLeftSelect();

    public abstract void onRightSelect();

    public final void drawHeader(final Graphics g, final String leftOption, final String rightOption, final String message, final Image image) {
        header.enableForcedLayout(true);
        header.show(g, message, image, leftOption, rightOption, 10);
        if (header.isShown()) {
            cursor.setTransform(Sprite.TRANS_NONE);
            // Example: height 320, banner 60 and char height 8 give y = 320 - (30 - 8) = 298.
            cursor.moveTo(GameState.getCursorX(), ScreenSize.height - (header.getBannerHeight() / 2 - panel.getCharHeight()));
            cursor.draw(g);
        }

        this.title = message;
    }

    /**
     * Key -4 moves only from option 0 to 1, and -3 only from 1 to 0, so the option stays in range.
     * The right x is width / 2 + width / 4, e.g. 120 + 60 = 180. Key -5 resets the banner and
     * cursor before the callback, which may change scene.
     */
    public final void handleKey(final int key) {
        if(key == -4) {
            switch(GameState.getOption()) {
                default: break;
                case 0:  
                    GameState.setOption( GameState.getOption() + 1 );
                    GameState.setCursorX( ScreenSize.width / 2 + (ScreenSize.width - ScreenSize.width / 2) / 2 );
                    break;
            }            
            return;
        }
        if(key == -3) {
            switch(GameState.getOption()) {
                default: break;
                case 1:  
                    GameState.setOption( GameState.getOption() - 1 );
                    GameState.setCursorX( ScreenSize.width / 2 / 2 );
                    break;
            }            
            return;
        }
        if(key == -5) {
            switch(GameState.getOption()) {
                default: break;
                case 0:
                    header.reset();
                    GameState.setCursorX( ScreenSize.width / 2 / 2 );
                    onLeftSelect();
                    return;
                case 1:                    
                    header.reset();
                    GameState.setCursorX( ScreenSize.width / 2 / 2 );
                    onRightSelect();
                    return;
            }

        }
    }

}
