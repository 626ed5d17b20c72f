/*
 * Shows an image on a coloured background with optional dialog text, repainted by its own thread.
 * onInit prepares resources and starts run, which refreshes GameView every frameDelay
 * milliseconds, 3000 by default. When the scene is not visible after a sleep, or dismiss is called
 * while it is visible, the loop is told to stop, the text, image and text box are cleared, and
 * updateFrame runs.
 */
package com.app.ui;

import com.app.ScreenSize;
import com.app.graphics.font.BitmapFont;
import com.app.engine.GameView;
import com.app.engine.Scene;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Scene that shows an image and optional text box over a fixed interval.
 */
public abstract class TalkScene extends Scene implements Runnable {
  /**
   * Counts paints of the dialog text from 0 to 3.
   */
  private int phase = 0;
  private long frameDelay = 3000L;
  private boolean visible = false;
  private volatile boolean running = false;
  private Image image = null;
  private String dialogText;
  private BitmapFont textBox;
  private int textX = 0;
  private int imageX;
  private int imageY;
  private int bgR = 0;
  private int bgG = 0;
  private int bgB = 0;

  private Thread thread;

  public TalkScene() {
    super(false, false);
    this.textBox = new BitmapFont();
  }

  /**
   * loadResources runs before setupState; a new text box and refresh thread come on every onInit.
   */
  public void onInit() {
    this.textBox = new BitmapFont();
    this.loadResources();
    this.setupState();

    this.running = true;
    this.thread = new Thread(this);
    this.thread.start();
  }

  public void onExit() {
    this.stopThread();

    this.clearText();
  }

  public abstract void loadResources();

  public abstract void setupState();

  public abstract void updateFrame();

  public void render(Graphics g) {
    g.setColor(bgR, bgG, bgB);
    g.fillRect(0, 0, ScreenSize.width, ScreenSize.height);
    g.drawImage(this.image, this.imageX, this.imageY, 20);
    // Text is drawn on phases 0 to 2 and skipped on phase 3, which resets the count, so it shows
    // on three of every four paints while visible. image must be set, since clearText nulls it.
    if (visible && phase >= 0 && phase < 3 && this.dialogText != null) {
      this.textBox.drawText(g, this.dialogText, this.textX, 20);
      phase++;
    } else if (visible && phase == 3 && this.dialogText != null) {
      phase = 0;
      System.gc();
    }
  }

  public void run() {
    while (this.running) {
      GameView.refresh();
      long frameDelay = this.frameDelay;
      try {
        Thread.sleep(frameDelay);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      // This branch runs on the scene's own thread, so updateFrame is called from there rather
      // than from a key or lifecycle call.
      if (!this.visible) {
        this.stopThread();

        this.clearText();

        this.updateFrame();
      }
    }

  }

  /**
   * Only clears the flag, and the thread leaves its loop at the next check after its current
   * sleep. running is volatile, so run sees the change.
   */
  private void stopThread() {
    this.running = false;
    this.thread = null;
  }

  protected final void dismiss() {
    if (this.visible) {
      this.stopThread();

      this.clearText();

      this.updateFrame();
    }
  }

  /**
   * textBox is created again by the next onInit, so until then getTextBox returns null.
   */
  private void clearText() {
    this.dialogText = null;
    this.image = null;
    this.textBox = null;
  }

  public final BitmapFont getTextBox() {
    return this.textBox;
  }

  public final void setImage(Image image) {
    this.image = image;
  }

  public final void setBgRed(int red) {
    this.bgR = red;
  }

  public final void setBgGreen(int green) {
    this.bgG = green;
  }

  public final void setBgBlue(int blue) {
    this.bgB = blue;
  }

  public final void setVisible(boolean visible) {
    this.visible = visible;
  }

  public final void setDelay(long delay) {
    this.frameDelay = delay;
  }

  public final void setDialogText(String text) {
    this.dialogText = text;
  }

  public final void setImageX(int x) {
    this.imageX = x;
  }

  public final void setImageY(int y) {
    this.imageY = y;
  }

  public final void setTextX(int x) {
    this.textX = x;
  }
}
