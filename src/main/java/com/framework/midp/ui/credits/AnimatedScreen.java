/*
 * Drives a scrolling credits screen. On each render, overlays are painted in insertion order over
 * a solid background and the map. A background thread asks GameView to refresh at the configured
 * delay. The screen returns to the previous scene from ScreenStack once the last overlay's
 * timeLeft reaches zero. onInit starts the thread, onExit stops it and drops the overlays, and
 * render reads the list, so overlays must be added before the first render.
 */
package com.framework.midp.ui.credits;

import com.app.ScreenSize;
import com.app.ScreenStack;
import com.app.engine.GameView;
import com.app.ui.MapScene;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class AnimatedScreen extends MapScene implements Runnable {
    /**
     * Created on the first addOverlay call; both the paint order and the exit check follow
     * insertion order.
     */
    private Vector overlays;
    private boolean running;
    private long delay;
    private Thread thread;

    public AnimatedScreen(boolean scrollX, boolean scrollY) {
        super(true, false);
    }

    public void render(Graphics g) {
        g.setColor(getBgR(), getBgG(), getBgB());
        g.fillRect(0, 0, ScreenSize.width, ScreenSize.height);
        renderMap(g);

        for (int i = 0; i < overlays.size(); i++) {
            Overlay overlay = (Overlay) overlays.elementAt(i);
            overlay.paint(g);
        }

        // Leave the screen once the last overlay has run out
        Overlay lastOverlay = (Overlay) overlays.elementAt(overlays.size() - 1);
        // Only the last overlay is checked, so earlier overlays with more time left stop when it
        // ends; each paint lowers timeLeft by one.
        if (lastOverlay.getTimeLeft() == 0) {
            GameView.setScene(ScreenStack.pop());
        }
    }

    public void run() {
        // Redraw at the configured interval while the flag is set
        while (running) {
            long delayTime = delay;
            try {
                Thread.sleep(delayTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The refresh runs even after an interrupt; the loop ends only when stop clears
            // running.
            GameView.refresh();
        }
    }

    public final void start() {
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Clearing the flag lets the loop end after its current sleep and refresh.
     */
    public final void stop() {
        running = false;
        thread = null;
    }

    public final void addOverlay(Overlay overlay) {
        if (overlays == null) {
            overlays = new Vector();
        }
        if (overlays != null) {
            overlays.addElement(overlay);
        }
    }

    public final void setDelay(long delay) {
        this.delay = delay;
    }

    public void onInit() {
        super.onInit();
        // start runs after the base init, so the first refresh comes after setup.
        start();
    }

    public void onExit() {
        stop();
        overlays = null;
        super.onExit();
    }
}
