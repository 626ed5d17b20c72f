/*
 * Hosts one full-screen GameCanvas and hands painting, visibility and key events to whichever
 * Scene is current. init must run first, since setScene and refresh use the static instance and
 * display. setScene moves from the old scene to the new one, removing the old scene's commands
 * and, for threaded scenes with forwardKeys off, stopping or starting their TickThread. Key events
 * go straight to the scene's onKeyPressed unless forwardKeys is off and the scene is threaded, in
 * which case they feed its TickThread.
 */
package com.app.engine;

import com.app.ScreenStack;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * GameCanvas wrapper that switches scenes and handles input routing.
 */
public final class GameView extends GameCanvas {
  private static GameView instance = null;
  private static Display display;
  private static boolean forwardKeys = true;
  private static Scene currentScene;
  private static boolean firstPaint = true;

  private GameView() {
    super(false);
  }

  public static void init(Display display_) {
    display = display_;
    if (instance == null) {
      instance = new GameView();
    }
  }

  public static void vibrate(int millis) {
    display.vibrate(millis);
  }

  /**
   * The new scene's onInit runs before the old scene's onExit. The first call makes the canvas
   * current on the display, and later calls only repaint it. Only scenes with autoRepaint set are
   * pushed on ScreenStack, so a scene built with repaint false is shown but not recorded there.
   */
  public static void setScene(Scene scene) {
    scene.onInit();

    if (currentScene != null) {
      currentScene.onExit();
      if (currentScene.threaded) {
        if (!forwardKeys) {
          currentScene.stopInput();
        }
      }
      for (int i = 0; i < currentScene.commandCount(); i++) {
        instance.removeCommand(currentScene.getCommand(i));
      }
      currentScene = scene;
      instance.setFullScreenMode(currentScene.isFullScreen());
      instance.repaint();
    } else {
      currentScene = scene;
      instance.setFullScreenMode(currentScene.isFullScreen());
      display.setCurrent(instance);
    }

    if (scene.threaded) {
      if (!forwardKeys) {
        currentScene.startInput();
      }
    }

    if (currentScene.isAutoRepaint()) {
      ScreenStack.push(currentScene);
    }
  }

  public static void refresh() {
    instance.repaint();
  }

  protected final void showNotify() {
    Scene scene;
    if ((scene = currentScene) != null) {
      scene.onShow();
    }
    super.showNotify();
  }

  protected final void hideNotify() {
    Scene scene;
    if ((scene = currentScene) != null) {
      scene.onHide();
    }
    super.hideNotify();
  }

  public final void paint(Graphics g) {
    if (firstPaint) {
      firstPaint = false;
    }
    currentScene.render(g);
  }

  protected final void keyPressed(int keyCode) {
    // With forwardKeys set, every press goes to onKeyPressed; otherwise a threaded scene's
    // TickThread gets the key and its game action and repeats it.
    if (forwardKeys || !currentScene.threaded) {
      getGameAction(keyCode);
      currentScene.onKeyPressed(keyCode);
      return;
    }
    currentScene.forwardKeyPressed(keyCode, getGameAction(keyCode));
  }

  protected final void keyRepeated(int keyCode) {
    if (forwardKeys) {
      if (!currentScene.threaded) {
        return;
      }
      this.keyPressed(keyCode);
    }
  }

  protected final void keyReleased(int keyCode) {
    if (forwardKeys || !currentScene.threaded) {
      return;
    }
    currentScene.forwardKeyReleased(keyCode, getGameAction(keyCode));
  }
}
