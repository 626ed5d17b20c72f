package com.app.engine;

import java.lang.reflect.InvocationTargetException;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Boots the real MIDlet once per test JVM in MicroEmulator's Headless mode and runs test bodies
 * inside the MIDlet's class loader, where the game's classes live.
 */
public final class Boot {
	private static ClassLoader midletLoader;

	public static void call(String bodyClass, String method) throws Throwable {
		if (midletLoader == null) {
			Headless.main(new String[] { "--rms", "memory", "--device", "org/microemu/device/large/device.xml",
					"--appclasspath", "target/test-classes", "com.app.blackjack.core.BlackJackMain" });
			midletLoader = MIDletBridge.getCurrentMIDlet().getClass().getClassLoader();
		}
		try {
			Class.forName(bodyClass, true, midletLoader).getMethod(method).invoke(null);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
