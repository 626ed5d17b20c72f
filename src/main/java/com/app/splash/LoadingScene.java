/*
 * Shows a title and subtitle in yellow on black until any key is pressed, then returns to the
 * scene that ScreenStack.pop gives. It is built with repaint false, so GameView does not push it
 * on ScreenStack.
 */
package com.app.splash;

import com.app.ScreenSize;
import com.app.ScreenStack;
import com.app.engine.GameView;
import com.app.engine.Scene;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Simple full-screen message scene.
 */
public final class LoadingScene extends Scene {
  private static String subtitle;
  private static String title;

  public LoadingScene() {
    super(false, false);
  }

  public static void show(String subtitle1, String title1) {
    subtitle = subtitle1;
    title = title1;
    System.gc();
    GameView.setScene(new LoadingScene());
  }

  public final void render(Graphics g) {
    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
    g.setColor(0, 0, 0);
    g.fillRect(0, 0, 320, 320);
    g.setColor(255, 255, 0);
    // The title sits 10 pixels above the screen's middle and the subtitle 10 below it; anchor 20
    // is TOP | LEFT.
    g.drawString(title, 0, ScreenSize.height / 2 - 10, 20);
    g.drawString(subtitle, 0, ScreenSize.height / 2 + 10, 20);
  }

  public final void onExit() {
  }

  public final void onKeyPressed(int keyCode) {
    GameView.setScene(ScreenStack.pop());
  }

  public final void onInit() {
  }

  public final void onHide() {
  }

  public final void onShow() {
  }
}
