/*
 * Lets the player fill a fixed number of slots with letters chosen from an A–Z grid, then joins
 * them into a word. onInit sizes the grid from the bitmap font and the screen, fills the cells and
 * starts a thread that asks GameView to repaint every frameDelay milliseconds. render draws the
 * grid, the highlight, the bottom-bar cursor and the slots, while onKey moves row and col, edits
 * the picks and sets finished. The image, font-tuning, cell-size and word-length setters must run
 * before onInit, which reads them. The cur and label coordinates are scratch state rewritten on
 * every draw pass.
 */
package com.app.game.screen;

import com.app.ScreenSize;
import com.app.menu.AnimatedSprite;
import com.app.graphics.font.BitmapFont;
import com.app.engine.GameView;
import com.app.text.StringSplitter;
import com.app.ui.MapScene;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Letter grid (A-Z) for entering a word of fixed length.
public abstract class LetterGridScreen extends MapScene implements Runnable {

    /**
     * 26 letters; grid cells past the last one stay null, and the left-wrap on the last row uses
     * this length to find Z.
     */
    private final String[] alphabet = {"A","B","C","D","E","F","G","H","I","J","K","L","M",
                                       "N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    private AnimatedSprite cursor;
    private BitmapFont font;
    private Image cellImage, cursorImage, fontImage;
    /**
     * Rows by columns, filled row-major by initGrid; only the trailing cells after Z are null,
     * which drawGrid and the key handling rely on.
     */
    private String[][] letters;
    /**
     * One entry per slot, "" when empty; pickCount counts the filled slots from the left, so picks
     * are only added and removed at the end.
     */
    private String[] picked;
    private String word;
    private float rows;
    /**
     * Both hold whole numbers after onInit and are cast to int wherever they serve as sizes or
     * indexes.
     */
    private float columns;
    /**
     * Volatile so run sees changes made by stopThread and startThread from other threads; a run
     * loop exits once this field no longer names its own thread.
     */
    private volatile Thread thread;
    private long frameDelay;
    private int cellSizeW, cellSizeH;
    private int[] cellWidths;
    private int curX, curY;
    private int startX, startY;
    private int cellH, cellW;
    private int row, col;
    private int pickCount;
    private int colorR, colorG, colorB;
    private int labelX, labelY, hintX, hintY;
    private int tuneA, tuneW, tuneX, tuneY, tuneZ;
    private int labelStartX, labelStartY;
    private int wordLength;

    /**
     * Per-cell positions recorded during each drawGrid pass; drawAtCursor passes drawX and drawY
     * of the current cell as the highlight position for the next pass.
     */
    private int[][] posX, posY, drawX, drawY;
    private String prefix, suffix;

    private volatile boolean running;
    private boolean drawPending;
    private boolean confirming;
    /**
     * Chooses between the two key schemes in onKey: when set, moving down past the grid enters a
     * bottom bar; when clear, two extra keys delete and confirm.
     */
    private boolean started = false;
    private boolean finished;
    /**
     * inputMode means focus is in the bottom bar; atEnd marks its left side, where fire deletes
     * the last pick, and atStart its right side, where fire confirms.
     */
    private boolean inputMode;
    private boolean atEnd;
    private boolean atStart;

    public LetterGridScreen(boolean firstScreen, boolean twoToneBg) {
        super(firstScreen, twoToneBg);
    }

    /**
     * Sleeps frameDelay ms between repaint requests; an interrupt is only printed and the loop
     * goes on. Checking the thread field as well as running makes a replaced or cleared thread end
     * after its current sleep.
     */
    public void run() {
        while (running && thread == Thread.currentThread()) {
            try {
                Thread.sleep(frameDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            GameView.refresh();
        }
    }

    /**
     * Does not interrupt or join, so the loop only notices after its current sleep and one more
     * GameView.refresh may follow.
     */
    public final void stopThread() {
        running = false;
        thread = null;
    }

    public final void startThread() {
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    public final String getWord() {
        return word;
    }

    /**
     * The first frame after onInit only draws the grid, which records every cell's position in
     * drawX and drawY; later frames read those positions to place the highlight, so this pass has
     * to come first.
     */
    public void render(Graphics g) {
        if (drawPending) {
            drawGrid(g, curX, curY - cellH / 2);
            drawPending = false;
            return;
        }
        if (!confirming) {
            drawAtCursor(g);
            drawPicked(g);
            return;
        }
        drawAtCursor(g);
        drawPicked(g);
        g.setColor(colorR, colorG, colorB);
        // While confirming, a bar two character heights tall is filled at the bottom in the
        // setColors colour, and prefix + remaining slot count + suffix is centred on it assuming
        // fixed-width characters; e.g. 5 slots with 2 picked shows the prefix, 3, then the suffix.
        g.fillRect(0, ScreenSize.height - (getPanel().getCharHeight() << 1), ScreenSize.width, getPanel().getCharHeight() << 1);
        getPanel().drawWord(g,
            (new StringBuffer(String.valueOf(prefix))).append(picked.length - pickCount).append(suffix).toString(),
            ScreenSize.width / 2 - (new StringBuffer(String.valueOf(prefix))).append(picked.length - pickCount).append(suffix).toString().length() * getPanel().getCharWidth() / 2,
            ScreenSize.height - getPanel().getCharHeight() - getPanel().getCharHeight() / 2,
            Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Must run after rows, columns and wordLength are known. With 9 columns and 3 rows there are
     * 27 cells: A–Z fill the first 26 in row-major order and the last stays null.
     */
    private void initGrid() {
        letters = new String[(int) rows][(int) columns];
        posX = new int[(int) rows][(int) columns];
        posY = new int[(int) rows][(int) columns];
        drawX = new int[(int) rows][(int) columns];
        drawY = new int[(int) rows][(int) columns];
        picked = new String[wordLength];
        for (int i = 0; i < picked.length; i++)
            picked[i] = "";
        int alphabetIndex = 0;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                if (alphabetIndex == alphabet.length) {
                    letters[r][c] = null;
                } else {
                    letters[r][c] = alphabet[alphabetIndex];
                    alphabetIndex++;
                }
            }
        }
    }

    /**
     * Draws the background, the bar cursor when in input mode, then each letter from curX and curY
     * onward, stepping 1.5 character widths across and 1.5 heights down; callers must reset curX,
     * curY and labelX first because this method advances them.
     */
    private void drawGrid(Graphics g, int centerX, int centerY) {
        renderMap(g);
        // atEnd places the cursor after the left text at the bottom, atStart before the right
        // text; with neither set nothing is drawn there.
        if (inputMode && atEnd && !atStart) {
            cursor.moveTo((super.getLeftText().length() - 1) * (super.getPanelX() + super.getPanelX() / 2), ScreenSize.height - (super.getPanel().getCharHeight() + cursor.getHeight() / 2));
            cursor.draw(g);
        } else if (inputMode && !atEnd && atStart) {
            cursor.moveTo(ScreenSize.width - ((super.getRightText().length() + 1) * super.getPanelX() + cursor.getWidth()), ScreenSize.height - (super.getPanel().getCharHeight() + cursor.getHeight() / 2));
            cursor.draw(g);
        }
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                if (letters[r][c] == null) {
                    // Null cells only follow Z, so the first one ends the whole pass; curX is left
                    // mid-row here and drawAtCursor resets it before the next pass.
                    return;
                }
                posX[r][c] = curX;
                posY[r][c] = curY;
                drawX[r][c] = posX[r][c];
                drawY[r][c] = posY[r][c] - cellH / 2;
                // Done once per pass at the first cell, so the highlight and the empty slot frames
                // lie under the letters drawn after them; the highlight is hidden while focus is
                // in the bottom bar.
                if (r == 0 && c == 0) {
                    if (!inputMode) {
                        g.drawImage(cellImage, centerX, centerY, Graphics.TOP | Graphics.HCENTER);
                    }
                    for (int i = 0; i < picked.length; i++) {
                        g.drawImage(cellImage, labelX, labelY, Graphics.TOP | Graphics.HCENTER);
                        labelX += cellW + cellW / 2;
                    }
                }
                font.drawWord(g, letters[r][c], curX, curY, Graphics.VCENTER | Graphics.HCENTER);
                curX += font.getCharWidth() + font.getCharWidth() / 2;
            }
            curX = startX;
            curY += font.getCharHeight() + font.getCharHeight() / 2;
        }
    }

    /**
     * Recentres the slot row on each call: with wordLength 5 and cellW 16 the step is 24, so the
     * first slot centre is width/2 - 48 and the last width/2 + 48. Each letter sits at labelY +
     * cellH/2.1, near the cell's vertical middle.
     */
    private void drawPicked(Graphics g) {
        labelX = ScreenSize.width / 2 - (((wordLength - 1) * (cellW + cellW / 2)) / 2);
        hintX = labelX;
        for (int i = 0; i < picked.length; i++) {
            g.drawImage(cellImage, labelX, labelY, Graphics.TOP | Graphics.HCENTER);
            font.drawWord(g, picked[i], hintX, (int) (labelY + cellH / 2.1), Graphics.VCENTER | Graphics.HCENTER);
            hintX += cellW + cellW / 2;
            labelX += cellW + cellW / 2;
        }
    }

    /**
     * Resets the scratch coordinates to the values saved in onInit and highlights the current cell
     * at the position recorded on the previous pass.
     */
    private void drawAtCursor(Graphics g) {
        curX = startX;
        curY = startY;
        labelX = labelStartX;
        labelY = labelStartY;
        drawGrid(g, drawX[row][col], drawY[row][col]);
    }

    /**
     * Colour of the confirm bar; onExit resets it to black.
     */
    public final void setColors(int red, int green, int blue) {
        colorR = red;
        colorG = green;
        colorB = blue;
    }

    /**
     * While confirming, whatever the key, the call only clears the prompt.
     */
    public final void onKey(int keyCode) {
        if (started) {
            if (!confirming) {
                // down
                if (keyCode == -2) {
                    // Moves down only onto a letter; from a cell with nothing below, e.g. col 8 of
                    // row 1 when the last row holds only 8 letters, focus drops into the bottom
                    // bar on its right side.
                    if (row < rows - 1 && letters[row + 1][col] != null && !inputMode) {
                        row++;
                        return;
                    }
                    if (!inputMode) {
                        inputMode = true;
                        atStart = true;
                        atEnd = false;
                        return;
                    }
                }
                // up
                else if (keyCode == -1) {
                    // From row 0, up does nothing in the grid; from the bar it returns focus to
                    // the grid at the same row and column.
                    if (row > 0 && !inputMode) {
                        row--;
                        inputMode = false;
                        atStart = false;
                        atEnd = false;
                        return;
                    }
                    if (inputMode) {
                        inputMode = false;
                        atStart = false;
                        atEnd = false;
                        return;
                    }
                }
                // right
                else if (keyCode == -4) {
                    // Right past the last letter of a row wraps to column 0; on the last row that
                    // happens after Z.
                    if (col < columns - 1 && letters[row][col + 1] != null && !inputMode) {
                        col++;
                        return;
                    }
                    if (!inputMode) {
                        col = 0;
                        return;
                    }
                    if (inputMode) {
                        atStart = true;
                        atEnd = false;
                        return;
                    }
                }
                // left
                else if (keyCode == -3) {
                    if (col > 0 && !inputMode) {
                        col--;
                        return;
                    }
                    if (!inputMode) {
                        // Same wrap as the other scheme: to Z on the last row, to the last column
                        // elsewhere.
                        if (row == (int) rows - 1) {
                            col = (alphabet.length - 1) % (int) columns;
                        } else if (row != (int) rows - 1) {
                            col = (int) columns - 1;
                        }
                        return;
                    }
                    if (inputMode) {
                        atStart = false;
                        atEnd = true;
                        return;
                    }
                }
                // fire
                else if (keyCode == -5) {
                    // Adds the current letter while a slot is free; when all slots are full, fire
                    // in the grid does nothing.
                    if (pickCount < picked.length && !inputMode) {
                        picked[pickCount] = letters[row][col];
                        pickCount++;
                        return;
                    }
                    if (inputMode && atEnd && !atStart) {
                        if (pickCount > 0) {
                            pickCount--;
                            picked[pickCount] = "";
                            return;
                        }
                    } else if (inputMode && !atEnd && !atEnd) {
                        if (pickCount < picked.length) {
                            confirming = true;
                            return;
                        }
                        // All slots are full here, so word gains every pick in slot order and
                        // finished tells the owner the entry is done; word starts as "" from
                        // onInit.
                        for (int i = 0; i < picked.length; i++)
                            word = (new StringBuffer(String.valueOf(word))).append(picked[i]).toString();

                        finished = true;
                        return;
                    }
                }
            } else if (confirming) {
                confirming = false;
                return;
            }
            return;
        }
        // Scheme without the bottom bar: the arrow keys move and wrap as above, key -6 removes the
        // last pick and key -7 confirms.
        if (!confirming) {
            if (keyCode == -2) {
                if (row < rows - 1 && letters[row + 1][col] != null)
                    row++;
            } else if (keyCode == -1) {
                if (row > 0)
                    row--;
            } else if (keyCode == -4) {
                if (col < columns - 1 && letters[row][col + 1] != null) {
                    col++;
                } else {
                    col = 0;
                }
            } else if (keyCode == -3) {
                // Moving left past column 0 wraps to the last column, but the last row wraps to
                // its last letter, Z.
                if (col > 0) {
                    col--;
                } else if (row == (int) rows - 1) {
                    col = (alphabet.length - 1) % (int) columns;
                } else if (row != (int) rows - 1) {
                    col = (int) columns - 1;
                }
            } else if (keyCode == -5) {
                if (pickCount < picked.length) {
                    picked[pickCount] = letters[row][col];
                    pickCount++;
                }
            } else if (keyCode == -6) {
                if (pickCount > 0) {
                    pickCount--;
                    picked[pickCount] = "";
                }
            } else if (keyCode == -7) {
                // Confirming with a free slot opens the prompt instead of finishing.
                if (pickCount < picked.length) {
                    confirming = true;
                } else {
                    for (int i = 0; i < picked.length; i++) {
                        word = (new StringBuffer(String.valueOf(word))).append(picked[i]).toString();
                    }
                    finished = true;
                }
            }
            return;
        }
        if (confirming) {
            confirming = false;
        }
    }

    /**
     * Resets the entry state, builds the cursor and font from values given to the setters, then
     * sizes the grid; setCellImage, setFontImage, the tune setters, setCellSize, setCellWidths,
     * setCursorImage and setWordLength must have run before this.
     */
    public void onInit() {
        word = "";
        rows = 0.0F;
        curX = curY = 0;
        startX = startY = 0;
        cellH = cellW = 0;
        row = col = 0;
        pickCount = 0;
        labelX = labelY = hintX = hintY = 0;
        drawPending = true;
        confirming = false;
        finished = false;
        cursor = new AnimatedSprite(cursorImage, cellSizeW, cellSizeH, cellWidths);
        font = new BitmapFont();
        inputMode = atEnd = atStart = false;
        super.onInit();
        cellH = cellImage.getHeight();
        cellW = cellImage.getWidth();
        font.load(fontImage, tuneW, tuneX, tuneY, tuneZ, tuneA);
        // Whole columns that fit the screen width, at most nine.
        columns = ScreenSize.width / (font.getCharWidth() + font.getCharWidth() / 2);
        // columns already holds a whole number from the int division, so Float.toString shows a
        // zero fraction and the value is kept; e.g. width 176 and char width 8 give a step of 12,
        // and 176/12 = 14 is capped to 9.
        String splitInt[] = StringSplitter.split(Float.toString(columns), ".");
        if (Integer.parseInt(splitInt[splitInt.length - 1]) != 0) columns = Float.parseFloat(splitInt[0]) - 1.0F;
        else columns = Float.parseFloat(splitInt[0]);
        if (columns > 9.0F) columns = 9.0F;
        // Rows needed for the whole alphabet, rounded up.
        rows = (float) alphabet.length / columns;
        // Rounds up by checking the digits after the point: 26/9 prints as 2.888..., whose nonzero
        // fraction gives 3 rows, while 26/13 = 2.0 stays 2.
        splitInt = StringSplitter.split(Float.toString(rows), ".");
        if (Integer.parseInt(splitInt[splitInt.length - 1]) != 0) rows = Float.parseFloat(splitInt[0]) + 1.0F;
        else rows = Float.parseFloat(splitInt[0]);
        // Centres the grid: with width 176, 9 columns and a step of 12, startX = 88 - 96/2 = 40.
        startX = ScreenSize.width / 2 - (((int) columns - 1) * (font.getCharWidth() + font.getCharWidth() / 2) / 2);
        startY = ScreenSize.height / 2 - (((int) rows - 1) * (font.getCharHeight() + font.getCharHeight() / 2) / 2);
        curX = startX;
        curY = startY;
        // Places the slot row below the grid; e.g. height 208, 3 rows and char height 10 (step 15)
        // give 104 + 22 = 126, then 126/10 + 5 = 17 is added for 143.
        labelY = ScreenSize.height / 2 + ((int) rows * (font.getCharHeight() + font.getCharHeight() / 2)) / 2;
        labelY += labelY / font.getCharHeight() + font.getCharHeight() / 2;
        labelStartY = labelY;
        hintY = ScreenSize.height / 2 + ((int) rows * (font.getCharHeight() + font.getCharHeight() / 2)) / 2;
        hintY = hintY + (labelY / font.getCharHeight() + font.getCharHeight() / 5);
        // Same centring formula as drawPicked; labelStartX and labelStartY are the values
        // drawAtCursor restores before each pass.
        labelX = ScreenSize.width / 2 - (((wordLength - 1) * (cellW + cellW / 2)) / 2);
        labelStartX = labelX;
        hintX = labelX;
        drawPending = true;
        // initGrid needs the final rows and columns, and the thread starts last so the first
        // repaint finds the grid and layout in place.
        initGrid();
        buildLayout();
        startThread();
    }

    /**
     * Stops the repaint thread first, then clears state; cellImage is nulled and wordLength
     * zeroed, so setCellImage and setWordLength must be called again before the next onInit.
     */
    public void onExit() {
        stopThread();
        font = null;
        cellImage = null;
        word = "";
        rows = 0.0F;
        curX = curY = 0;
        startX = startY = 0;
        cellH = cellW = 0;
        row = col = 0;
        pickCount = 0;
        colorR = colorG = colorB = 0;
        labelX = labelY = hintX = hintY = 0;
        wordLength = 0;
        drawPending = false;
        confirming = false;
        finished = false;
        inputMode = atEnd = atStart = false;
        super.onExit();
    }

    /**
     * True once a confirm found every slot full; getWord then holds the joined letters.
     */
    public final boolean isFinished() {
        return finished;
    }

    public final void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public final void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public final void setFontImage(Image fontImage) {
        this.fontImage = fontImage;
    }

    public final void setTuneW(int tuneW) {
        this.tuneW = tuneW;
    }

    public final void setTuneX(int tuneX) {
        this.tuneX = tuneX;
    }

    public final void setTuneY(int tuneY) {
        this.tuneY = tuneY;
    }

    public final void setTuneZ(int tuneZ) {
        this.tuneZ = tuneZ;
    }

    public final void setTuneA(int tuneA) {
        this.tuneA = tuneA;
    }

    public final void setCellImage(Image cellImage) {
        this.cellImage = cellImage;
    }

    public final void setWordLength(int wordLength) {
        this.wordLength = wordLength;
    }

    public final void setCursorImage(Image cursorImage) {
        this.cursorImage = cursorImage;
    }

    public final void setFrameDelay(long frameDelay) {
        this.frameDelay = frameDelay;
    }

    public final void clearStarted(boolean start) {
        started = false;
    }

    public final void setCellWidths(int[] cellWidths) {
        this.cellWidths = cellWidths;
    }

    public final void setCellSize(int cellSizeW, int cellSizeH) {
        this.cellSizeW = cellSizeW;
        this.cellSizeH = cellSizeH;
    }
}
