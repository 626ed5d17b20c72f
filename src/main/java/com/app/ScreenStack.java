/*
 * Keeps a static stack of scenes in a Vector that the first push creates. A scene already on the
 * stack is not pushed again, and pop and discard never remove the bottom scene.
 */
package com.app;

import com.app.engine.Scene;

import java.util.Vector;

public final class ScreenStack {
	public static void reset() {
		screens = null;
	}

	public static void push(final Scene scene) {
		if (screens == null)
			screens = new Vector();
		if (!screens.contains(scene))
			screens.addElement(scene);
	}

	public static Scene pop() {
		Scene scene = null;
		// Removes the top and returns the scene below it. Returns null when the stack holds one
		// scene or none.
		if (screens != null)
			if (screens.size() > 1) {
				screens.removeElementAt(screens.size() - 1);
				scene = (Scene) screens.lastElement();
			}
		return scene;
	}

	public static void discard() {
		if (screens != null)
			if (screens.size() > 1)
				screens.removeElementAt(screens.size() - 1);
	}

	public static Scene peek() {
		return (screens == null || screens.isEmpty()) ? null : (Scene) screens
				.lastElement();
	}

	private static Vector screens;
}
