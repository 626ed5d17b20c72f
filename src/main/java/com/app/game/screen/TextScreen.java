/*
 * Menu screen that draws a block of text above its menu with a bitmap font and keeps the menu
 * focus in a record store. onInit reads the store, whose last record's int becomes the focus, and
 * loads the font; saveRecord appends a record and moves the focus to it. setStoreName and the font
 * setters must run before onInit.
 */
package com.app.game.screen;

import com.app.menu.MenuScreen;
import com.app.graphics.font.BitmapFont;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Menu screen with a title text whose focus is kept in a record store.
public abstract class TextScreen extends MenuScreen {

    private BitmapFont font;
    private String text;
    private Image image;
    private SaveStore store;
    private String storeName;
    private String label;
    private int spacing = 0, lineSpacing = 0, rowSpacing = 0, columnSpacing = 0, indent = 0;

    public TextScreen(boolean firstScreen, boolean twoToneBg) {
        super(firstScreen, twoToneBg);
    }

    /**
     * An empty store gives focus 0; otherwise the int of the last record read is used. The five
     * font values go to font.load in the order column spacing, spacing, row spacing, line spacing,
     * indent.
     */
    public void onInit() {
        store = new SaveStore();
        font = new BitmapFont();
        store.open(storeName);
        store.readRecords();
        if (store.getRecordCount() != 0) {
            setFocus(store.getCount());
        } else {
            setFocus(0);
        }
        store.close();
        if (image == null) {
            image = getImage();
            spacing = getSpacing();
            lineSpacing = getLineSpacing();
            rowSpacing = getRowSpacing();
            columnSpacing = getColumnSpacing();
            indent = getIndent();
        }
        font.load(image, columnSpacing, spacing, rowSpacing, lineSpacing, indent);
        super.onInit();
    }

    /**
     * While HudUtil is enabled, only its full-screen label is drawn. Otherwise the offset is half
     * the menu top minus half the text height: a menu top of 120 and 3 lines of height 10 give 45.
     */
    public void render(Graphics g) {
        if (HudUtil.isEnabled()) {
            HudUtil.drawLabel(g, label);
            return;
        }
        super.render(g);
        font.drawText(g, text, super.getMenuTop() / 2 - font.measureLines(g, text) * font.getCharHeight() / 2, 20);
    }

    /**
     * Uses the store object made by onInit, so it only works between onInit and onExit. After the
     * append, readRecords leaves count at the last record, normally the one just written, and that
     * becomes the focus.
     */
    public final void saveRecord(String storeName, String playerName, int score) {
        store.open(storeName);
        store.append(playerName, score);
        store.readRecords();
        setFocus(store.getCount());
        store.close();
    }

    /**
     * Clears the text and the store; onInit builds a fresh store next time.
     */
    public void onExit() {
        super.onExit();
        text = null;
        store = null;
    }

    public final void handleKey(int key) {
        super.handleKey(key);
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final SaveStore getStore() {
        return store;
    }

    public final void setImage(Image image) {
        this.image = image;
    }

    public final void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public final void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public final void setRowSpacing(int rowSpacing) {
        this.rowSpacing = rowSpacing;
    }

    public final void setColumnSpacing(int columnSpacing) {
        this.columnSpacing = columnSpacing;
    }

    public final void setIndent(int indent) {
        this.indent = indent;
    }

    public final Image getImage() {
        return image;
    }

    public final int getSpacing() {
        return spacing;
    }

    public final int getLineSpacing() {
        return lineSpacing;
    }

    public final int getRowSpacing() {
        return rowSpacing;
    }

    public final int getColumnSpacing() {
        return columnSpacing;
    }

    public final int getIndent() {
        return indent;
    }
}
