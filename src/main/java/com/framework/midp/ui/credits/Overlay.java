/*
 * Base for credits overlays: timeLeft starts at the screen height, and the shown subclasses raise
 * it in their constructors and lower it once per paint.
 */
package com.framework.midp.ui.credits;

import com.app.ScreenSize;

import javax.microedition.lcdui.Graphics;

public abstract class Overlay {
    protected int timeLeft = ScreenSize.height;

    public abstract void paint(Graphics g);

    public int getTimeLeft() {
        return timeLeft;
    }
}
