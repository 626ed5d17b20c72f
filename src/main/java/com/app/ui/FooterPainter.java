/*
 * Draws optional left and right footer strings with a BitmapFont, one character height above the
 * screen bottom. The right text's x is the width minus its length in characters, e.g. 240 - 4 * 8
 * = 208, and null strings are skipped.
 */
package com.app.ui;

import com.app.ScreenSize;
import com.app.graphics.font.BitmapFont;

import javax.microedition.lcdui.Graphics;

/**
 * Draws left and right footer text at the bottom of the screen.
 */
public final class FooterPainter {
  public static void drawFooter(Graphics g, BitmapFont font, String leftText, String rightText) {
    if (leftText != null) {
      font.drawWord(g, leftText, font.getCharWidth(), ScreenSize.height - font.getCharHeight(), 3);
    }

    if (rightText != null) {
      font.drawWord(
          g,
          rightText,
          ScreenSize.width - rightText.length() * font.getCharWidth(),
          ScreenSize.height - font.getCharHeight(),
          3);
    }
  }
}
