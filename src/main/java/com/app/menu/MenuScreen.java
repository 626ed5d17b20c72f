/*
 * Draws a centred column of text labels over the map each frame and places two animated cursor
 * sprites beside the selected one. Images, frame arrays and sizes must be set before onInit, which
 * builds the sprites and calls layout. layout sizes the per-item arrays from the items present at
 * that moment and then calls the subclass's buildItems. render recomputes the top row each frame,
 * drawItems records each label's position, and drawCursor reads those positions. handleKey moves
 * selectedIndex and the static currentRow together and calls the subclass's select, while an
 * optional thread repaints through GameView.refresh every delay milliseconds.
 */
package com.app.menu;

import com.app.ScreenSize;
import com.app.game.screen.HudUtil;
import com.app.engine.GameView;
import com.app.ui.MapScene;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class MenuScreen extends MapScene implements Runnable {
    private int menuTop;
    private int leftHeight;
    private int[] leftFrames;
    private int rightWidth;
    private Image rightImage;
    private int rightHeight;
    private int leftWidth;
    protected abstract void buildItems();
    private long delay;
    private int[] itemX;
    /**
     * The run loop exits once this no longer refers to the running thread, so stopThread or a
     * later startThread ends the old loop.
     */
    private volatile Thread thread;
    private String[] itemTexts;
    private volatile boolean active;
    /**
     * While true, drawCursor puts only the left sprite on the bottom text row instead of beside an
     * item.
     */
    private boolean scrolling;
    /**
     * True until the first render. On that frame the cursor is drawn only at focusIndex, from
     * inside drawItems.
     */
    private boolean firstDraw;
    private int labelX;
    private MenuItem currentItem;
    private int rowY;
    /**
     * Row set by setFocus, where the cursor starts.
     */
    private int focusIndex;
    private boolean finished;
    private boolean enabled;
    private AnimatedSprite leftAnim;
    private Image leftImage;
    private int selectedIndex;
    private Vector items;
    private int[] itemY;
    private AnimatedSprite rightAnim;
    private int[] rightFrames;
    public final void stopThread() {
        active = false;
        thread = null;
    }
    public MenuScreen(boolean a, boolean b) {
        super(a, b);
        enabled = false;
    }
    /**
     * Static, so all menu screens share it. It tracks the selected row and onExit resets it to 0.
     */
    private static int currentRow;
    // The arguments are ignored; the frame size is always 18x18.
    public final void setLeftSize(int x, int y) {
        leftWidth = 18;
        leftHeight = 18;
    }
    public final void setRightSize(int x, int y) {
        rightWidth = 18;
        rightHeight = 18;
    }
    /**
     * Stops the repaint thread and drops the images, sprites, arrays and items. onInit has to run
     * again before the next render.
     */
    public void onExit() {
        resetState();
        itemX = null;
        itemY = null;
        itemTexts = null;
        active = false;
        items.removeAllElements();
        System.gc();
        stopThread();
        super.onExit();
        leftImage = null;
        rightImage = null;
        items = null;
        selectedIndex = 0;
        rowY = 0;
        labelX = 0;
        itemY = null;
        itemX = null;
        delay = 0;
        focusIndex = 0;
        currentRow = 0;
        currentItem = null;
        itemTexts = null;
        firstDraw = true;
        active = false;
        menuTop = 0;
        scrolling = false;
        finished = false;
        leftAnim = null;
        rightAnim = null;
        thread = null;
    }
    /**
     * Builds the sprites from the images, sizes and frame arrays set beforehand, then runs layout.
     */
    public void onInit() {
        firstDraw = true;
        active = true;
        menuTop = 0;
        scrolling = false;
        leftAnim = new AnimatedSprite(leftImage, leftWidth, leftHeight, leftFrames);
        rightAnim = new AnimatedSprite(rightImage, rightWidth, rightHeight, rightFrames);
        super.onInit();
        layout();
    }
    public final void setLeftImage(Image img) {
        leftImage = img;
    }
    /**
     * Any exception stops drawing the remaining items for this frame, and its stack trace is
     * printed.
     */
    private void drawItems(Graphics g) {
        try {
            for (int i = 0; i < items.size(); i++) {
                currentItem = (MenuItem) items.elementAt(i);
                itemTexts[i] = currentItem.text.toString();
                // labelX holds the horizontal start that centres the label: width 240 and 4 chars
                // of 8 pixels give 120 - 16 = 104.
                labelX = ScreenSize.width / 2 - (itemTexts[i].length() *  super.getPanel().getCharWidth()) / 2;
                itemX[i] = labelX;
                itemY[i] = rowY;
                super.getPanel().drawWord(g, itemTexts[i], labelX, rowY, 20);
                // Each row takes twice the char height, which leaves a blank row between labels.
                rowY += ( super.getPanel().getCharHeight() << 1);
                // On the first frame the cursor is drawn here and currentRow is set to focusIndex.
                if (focusIndex == i) {
                    if (firstDraw) {
                        drawCursor(g, focusIndex);
                        currentRow = i;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void setLeftFrames(int[] fr) {
        leftFrames = fr;
    }
    public final boolean isFinished() {
        return finished;
    }
    public final boolean isScrolling() {
        return scrolling;
    }
    public final void setRightImage(Image img) {
        rightImage = img;
    }
    /**
     * An interrupted sleep is ignored. The loop simply refreshes early and checks its flags again.
     */
    public void run() {
        while (active && thread == Thread.currentThread()) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
            }
            GameView.refresh();
        }
    }
    public final void startThread() {
        active = true;
        thread = new Thread(this);
        thread.start();
    }
    /**
     * Sets enabled to false whatever the argument is.
     */
    public final void disable(boolean enable) {
        enabled = false;
    }
    public final void setRightFrames(int[] fr) {
        rightFrames = fr;
    }
    public final int getMenuTop() {
        return menuTop;
    }
    private void drawCursor(Graphics g, int i) {
        int x;
        if (!scrolling) {
            // The left sprite ends one and a half char widths before the label. With label x 104,
            // char width 8 and sprite width 18, x = 104 - 12 - 18 = 74.
            x = itemX[i] - ( super.getPanel().getCharWidth() + ( super.getPanel().getCharWidth() / 2)) - leftAnim.getWidth();
            // Centres the sprite vertically on the text row.
            int y = itemY[i] +  super.getPanel().getCharHeight() / 2 - leftAnim.getHeight() / 2;
            leftAnim.moveTo(x, y);
            leftAnim.draw(g);
            // The right sprite starts one and a half char widths after the label ends. For 4
            // chars, x = 104 + 32 + 12 = 148.
            x = itemX[i] + (itemTexts[i].length() *  super.getPanel().getCharWidth() + ( super.getPanel().getCharWidth() + ( super.getPanel().getCharWidth() / 2)));
            y = itemY[i] +  super.getPanel().getCharHeight() / 2 - leftAnim.getHeight() / 2;
            rightAnim.moveTo(x, y);
            rightAnim.draw(g);
            return;
        } else if (scrolling) {
        	// x is the left text's length plus one, times getPanelX(). y lies above the bottom
        	// edge by the char height plus half the sprite height.
        	x = ( super.getLeftText().length() + 1) *  super.getPanelX();
        	int y = ScreenSize.height - ( super.getPanel().getCharHeight() + leftAnim.getHeight() / 2);
            leftAnim.moveTo(x,y);
            leftAnim.draw(g);
            return;
        }
    }
    protected abstract void select();
    // -2 moves down, -1 moves up, -5 selects.
    public void handleKey(int key) {
        if (enabled) {
            if (key == -2) {
                if (selectedIndex < items.size() - 1) {
                    selectedIndex++;
                    currentRow++;
                    scrolling = false;
                } else if (selectedIndex == items.size() - 1) {
                    if ( super.getLeftText() != null) {
                        scrolling = true;
                        finished = true;
                    }
                }
            } else if (key == -1) {
                if ((selectedIndex > 0) && !scrolling) {
                    selectedIndex--;
                    currentRow--;
                    scrolling = false;
                } else if (scrolling) {
                    scrolling = false;
                }
            } else if (key == -5)
                select();
            return;
        }
        // In this mode the selection wraps: down from the last item goes to 0, and up from 0 goes
        // to the last item.
        if (key == -2) {
            if (selectedIndex < items.size() - 1) {
                selectedIndex++;
                currentRow++;
            } else if (selectedIndex == items.size() - 1) {
                selectedIndex = 0;
                currentRow = 0;
            }
        } else if (key == -1) {
            if (selectedIndex > 0) {
                selectedIndex--;
                currentRow--;
            } else if (selectedIndex == 0) {
                selectedIndex = items.size() - 1;
                currentRow = items.size() - 1;
            }
        } else if (key == -5)
            select();
    }
    public final void setFocus(int row) {
        focusIndex = row;
    }
    public final void setDelay(long d) {
        delay = d;
    }
    /**
     * Needs at least one item and a render that has filled itemY. With the last row at y 136 and
     * char height 8, the result is 136 + 12 = 148.
     */
    public final int getContentHeight() {
        return (itemY[items.size() - 1] + ( super.getPanel().getCharHeight() +  super.getPanel().getCharHeight() / 2));
    }
    public void render(Graphics g) {
        renderMap(g);
        // Centres the block and resets rowY each frame. With height 320 and 3 items of 16 pixels,
        // 160 - 24 = 136.
        menuTop = rowY = (ScreenSize.height / 2) - ((items.size() * ( super.getPanel().getCharHeight() << 1)) / 2);
        if (firstDraw) {
            drawItems(g);
            firstDraw = false;
            return;
        } else if (currentRow == focusIndex) {
            drawItems(g);
            drawCursor(g, focusIndex);
            selectedIndex = currentRow;
            return;
        }
        drawItems(g);
        drawCursor(g, selectedIndex);
    }
    /**
     * Creates the Vector on first use and skips null items.
     */
    protected final void addItem(MenuItem item) {
        if (items == null) {
            items = new Vector();
        }
        if (item != null) {
            items.addElement(item);
        }
    }
    protected final void layout() {
        try {
            itemX = new int[items.size()];
            itemY = new int[items.size()];
            itemTexts = new String[items.size()];
            buildItems();
        } catch (Exception e) {
            // Any failure, such as items still being null, sets the HudUtil level to 0 instead of
            // propagating, and buildItems is then not called.
            HudUtil.setLevel(0);
        }
    }
    /**
     * Throws if items is empty or selectedIndex is out of range.
     */
    protected final MenuItem getSelected() {
        return (MenuItem) items.elementAt(selectedIndex);
    }
}
