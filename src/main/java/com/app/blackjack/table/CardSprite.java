/*
 * Draws one card as a 25×33 region cut from one of four per-suit strip images. Cards are placed
 * along a row starting at GameState's card row x, and each slot steps right by a little over half
 * a card width so the cards overlap. The column picks the offset into the strip, and the row flag
 * picks one of two y positions.
 */
package com.app.blackjack.table;

import com.app.blackjack.common.GameState;
import com.app.blackjack.common.TableLayout;
import com.app.blackjack.core.screen.Images;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Card drawn as a region of a strip image
 * 
 */
public final class CardSprite {
    private Image image;
    private int slot;
    private int column;
    private int y;
    private int stripX;
    private int x;
    private int width = 25;
    private int height = 33;
    private float slotOffset;

    public CardSprite(int slot, int column, int suit, boolean secondRow) {
        // Only suits 1 to 4 set an image.
        switch (suit) {
            case 1:
                image = Images.cardsSuit1;
                break;
            case 2:
                image = Images.cardsSuit2;
                break;
            case 3:
                image = Images.cardsSuit3;
                break;
            case 4:
                image = Images.cardsSuit4;
                break;
        }
        x = GameState.getCardRowX();
        this.slot = slot;
        this.column = column;
        // 25 / 1.9 is about 13.16, so slot 3 shifts the card by 39.47, which is cut to 39 px.
        slotOffset = (float) (this.slot * (width / 1.9));
        x += (int) slotOffset;
        if (!secondRow) y = TableLayout.topPad;
        else if (secondRow) y = TableLayout.sectionY;
        // Column 2 maps to strip offset 0 and column 13 maps to 275.
        stripX = (this.column - 2) * width;
    }

    public final void draw(Graphics g) {
        g.drawRegion(image, stripX, 0, width, height, 0, x, y, 20);
    }
}
