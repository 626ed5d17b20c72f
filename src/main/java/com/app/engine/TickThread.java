/*
 * Repeats a held key. The thread starts in the constructor and yields while no key is pending. It
 * then calls the scene's onKeyPressed with the pending key every delay milliseconds, 200 by
 * default, until the key is cleared or halt is called.
 */
package com.app.engine;

/**
 * Background loop that repeats the held key to its scene.
 */
public final class TickThread extends Thread {
  /**
   * The loop keeps going until halt() sets this.
   */
  private boolean halted = false;
  private final Scene scene;
  private long delay = 200L;
  private int pendingCode = 0;
  private int pendingKey = 0;

  public TickThread(Scene scene) {
    this.scene = scene;
    start();
  }

  public final void halt() {
    this.halted = true;
  }

  public final void setPending(int keyCode, int eventCode) {
    this.pendingCode = eventCode;
    this.pendingKey = keyCode;
  }

  /**
   * Each field is cleared only when it matches, so releasing a different key leaves the held one
   * repeating.
   */
  public final void clearPending(int keyCode, int eventCode) {
    if (eventCode == this.pendingCode) {
      this.pendingCode = 0;
    }
    if (keyCode == this.pendingKey) {
      this.pendingKey = 0;
    }
  }

  public final void run() {
    while (!this.halted) {
      while (this.pendingCode == 0 && !this.halted && this.pendingKey == 0) {
        Thread.yield();
      }
      this.scene.onKeyPressed(this.pendingKey);
      try {
        Thread.sleep(this.delay);
      } catch (InterruptedException e) {
      }
    }
  }
}
