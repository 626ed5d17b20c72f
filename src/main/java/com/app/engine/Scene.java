/*
 * Base for screens shown by GameView: subclasses draw in render and react to keys and lifecycle
 * calls, while the base keeps the flags GameView reads and a command list. A threaded scene can
 * own a TickThread, created by startInput and halted by stopInput, which repeats a held key into
 * onKeyPressed.
 */
package com.app.engine;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

/**
 * Base scene type for the game engine.
 */
public abstract class Scene {
  private boolean autoRepaint = true;
  private boolean fullScreen;
  private Vector commands;
  private TickThread input;
  protected boolean threaded = false;

  public Scene(boolean repaint, boolean threaded) {
    this.commands = new Vector();
    this.threaded = threaded;
    this.autoRepaint = repaint;
    this.markFullScreen(true);
  }

  public abstract void render(Graphics g);

  public abstract void onKeyPressed(int keyCode);

  public abstract void onExit();

  public abstract void onInit();

  public abstract void onHide();

  public abstract void onShow();

  /**
   * fullScreen is only ever set true, so isFullScreen() is always true, and GameView passes it to
   * setFullScreenMode.
   */
  public final void markFullScreen(boolean fullScreen) {
    this.fullScreen = true;
  }

  public final boolean isAutoRepaint() {
    return this.autoRepaint;
  }

  public final boolean isFullScreen() {
    return this.fullScreen;
  }

  public final Command getCommand(int index) {
    return (Command) this.commands.elementAt(index);
  }

  public final int commandCount() {
    return this.commands.size();
  }

  /**
   * input must exist, so startInput must have run before keys are forwarded.
   */
  public final void forwardKeyPressed(int keyCode, int eventCode) {
    this.input.setPending(keyCode, eventCode);
  }

  public final void forwardKeyReleased(int keyCode, int eventCode) {
    this.input.clearPending(keyCode, eventCode);
  }

  /**
   * Halting lets the loop end after its current step, and dropping the reference means the next
   * startInput makes a new thread.
   */
  public final void stopInput() {
    this.input.halt();
    this.input = null;
  }

  public final void startInput() {
    this.input = new TickThread(this);
  }
}
