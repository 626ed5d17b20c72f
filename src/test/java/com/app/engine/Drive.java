package com.app.engine;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

/**
 * Test-side helpers run inside the MIDlet's class loader: the current scene, key presses as the
 * phone sends them, waits, and a frame painted off screen.
 */
public final class Drive {
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

	private static Object field(String name) {
		try {
			Field f = GameView.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static Scene scene() {
		return (Scene) field("currentScene");
	}

	public static void key(int code) {
		((GameView) field("instance")).keyPressed(code);
		pause(150);
	}

	public static void keys(int code, int times) {
		for (int i = 0; i < times; i++)
			key(code);
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	/** Waits up to 20 s for a scene of the given class, painting a frame once it is there. */
	public static Scene waitFor(Class type) {
		for (int i = 0; i < 400 && !type.isInstance(scene()); i++)
			pause(50);
		check(type.isInstance(scene()), "expected " + type.getName() + " but was " + scene().getClass().getName());
		pause(200);
		frame();
		return scene();
	}

	/** Paints the current scene into an off-screen 240x320 image. */
	public static void frame() {
		((GameView) field("instance")).paint(Image.createImage(240, 320).getGraphics());
	}

	public static void show(Scene scene) {
		GameView.setScene(scene);
	}

	public static void check(boolean ok, String message) {
		if (!ok)
			throw new AssertionError(message);
	}
}
