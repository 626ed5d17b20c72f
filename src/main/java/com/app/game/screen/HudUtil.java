/*
 * Paints a full-screen status label from two static values set beforehand: the level number
 * appended to the text, and an on/off flag that other screens check to draw this label in place of
 * their own content.
 */
package com.app.game.screen;

import com.app.ScreenSize;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// Full-screen status label drawer.
public final class HudUtil {

    private static int level = 0;
    private static boolean enabled = false;

    // Fills the screen and draws the label followed by the level number in its centre.
    public static void drawLabel(Graphics g, String text) {
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setColor(0, 76, 0);
        g.fillRect(0, 0, ScreenSize.width, ScreenSize.height);
        g.setColor(255, 236, 0);
        g.setFont(font);
        // With text "LEVEL" and level 3 this draws "LEVEL 003"; the " 00" pad is fixed, so level
        // 12 gives "LEVEL 0012".
        g.drawString(new StringBuffer(String.valueOf(text)).append(" 00").append(String.valueOf(level)).toString(), ScreenSize.width / 2, ScreenSize.height / 2, Graphics.HCENTER | Graphics.BASELINE);
    }

    public static void setLevel(int level) {
        HudUtil.level = level;
    }

    public static void enable(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
