/*
 * Drives the running program's menus by key presses and checks the outcome through record stores,
 * private fields and rendered pixels. Each public method is one test body. The bodies share
 * helpers that open a store, act on it and close it, read fields by reflection up the class chain,
 * and render the current scene into a 240x320 image. Several bodies write or delete the records
 * they depend on before opening a screen that reads them.
 */
package com.app.blackjack;

import static com.app.engine.Drive.*;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.lcdui.Image;

import com.app.ScreenSize;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core.BlackJackMain;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.core.screen.ScreenSwitch;
import com.app.blackjack.screen.*;
import com.app.blackjack.screen2.ChoiceScreen;
import com.app.engine.Scene;
import com.app.game.screen.ResourceLoader;
import com.app.game.screen.SaveStore;
import com.app.ui.MapScene;

/** Test bodies for the start and the menus; they run inside the MIDlet's class loader. */
public final class MenuJobs {
	/** Opens a scene the way the program does after the table: through a menu loading screen. */
	static void open(Scene s) {
		// The loading screen is shown before the pictures are dropped, so it reads the menu set
		// afresh, as after a game; the helper then waits for a scene of the target's class.
		show(new ScreenSwitch(s));
		Images.releaseImages();
		waitFor(s.getClass());
	}

	/**
	 * The store is closed before returning, so callers only query the values read here.
	 */
	static SaveStore read(String store) {
		SaveStore s = new SaveStore();
		s.open(store);
		s.readRecords();
		s.close();
		return s;
	}

	static int count(String store) {
		SaveStore s = new SaveStore();
		s.open(store);
		int n = s.getRecordCount();
		s.close();
		return n;
	}

	/**
	 * Each call opens and closes the store itself, so it also works before any scene exists, as in
	 * the static setup of TableJobs.
	 */
	static void put(String store, String name, int v) {
		SaveStore s = new SaveStore();
		s.open(store);
		s.append(name, v);
		s.close();
	}

	/**
	 * Walks from the object's class up through its superclasses until one declares the field, so
	 * private fields of a parent class are found too.
	 */
	static Object get(Object o, String f) {
		for (Class c = o.getClass();; c = c.getSuperclass())
			try {
				Field x = c.getDeclaredField(f);
				x.setAccessible(true);
				return x.get(o);
			} catch (NoSuchFieldException e) {
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
	}

	/**
	 * Renders off-screen at the fixed 240x320 size, row by row, so pixel (x, y) is at index 240*y
	 * + x; the bottom row's middle is 240*319 + 120 = 76680.
	 */
	static int[] pixels() {
		Image i = Image.createImage(240, 320);
		scene().render(i.getGraphics());
		int[] p = new int[240 * 320];
		i.getRGB(p, 0, 240, 0, 0, 240, 320);
		return p;
	}

	/**
	 * The scene's right-hand text must show the done message as well, confirming that the screen
	 * reported the save.
	 */
	static void saved(String store, int v) {
		check(read(store).getCount() == v, store + " holds " + read(store).getCount());
		check(GameController.doneMessage.equals(((MapScene) scene()).getRightText()), "no done message");
	}

	public static void firstStart() {
		String[] fresh = { "PLAYERNAME", "HIGHSCORE", "SOUNDSETUP" };
		for (int i = 0; i < 3; i++)
			new SaveStore().delete(fresh[i]);
		open(new SoundSetupScreen());
		// DOWN then FIRE picks the second entry, which stores 1, the silent state checked below.
		key(DOWN);
		key(FIRE);
		check(read("SOUNDSETUP").getCount() == 1, "sound off not saved");
		waitFor(SplashScreen.class);
		check(SplashScreen.sound.getSoundState() == 1 && get(SplashScreen.sound, "introPlayer") == null, "tune not silent");
		IntroScreen t = (IntroScreen) waitFor(IntroScreen.class);
		show(new IntroScreen());
		t.setDialogText("X");
		show(t); // the same intro entered again
		frame();
		key(FIRE);
		waitFor(NameScreen.class);
		// The start sequence seeds three default high scores before the name screen appears.
		check(count("HIGHSCORE") == 3, "default scores not seeded");
	}

	public static void name() {
		put("PLAYERNAME", "ABC", 0);
		open(new MenuScreen());
		keys(DOWN, 2);
		key(FIRE);
		check("ABC".equals(get(waitFor(NameScreen2.class), "enteredName")), "name not shown");
		key(SOFT_LEFT);
		waitFor(NameScreen.class);
		key(FIRE); // A
		key(RIGHT);
		key(FIRE); // B
		key(SOFT_LEFT); // takes B back
		key(SOFT_RIGHT); // incomplete: the bar
		// The bar is recognised by the bottom-centre pixel's colour once alpha is masked off.
		check((pixels()[240 * 319 + 120] & 0xFFFFFF) == 0x900000, "no bar for a short name");
		key(UP); // closes the bar only
		check((pixels()[240 * 319 + 120] & 0xFFFFFF) != 0x900000, "bar stays");
		key(DOWN);
		key(FIRE); // K
		key(LEFT);
		key(FIRE); // J
		key(SOFT_RIGHT);
		check("AKJ".equals(get(waitFor(NameScreen2.class), "enteredName")), "entered name not shown");
		check("AKJ".equals(read("PLAYERNAME").getName()), "name not saved");
		key(SOFT_RIGHT);
		waitFor(MenuScreen.class);
		ScreenSize.width = 128; // six columns: Y and Z alone on the fifth row
		show(new NameScreen());
		keys(DOWN, 4);
		key(LEFT); // wraps to Z
		key(FIRE);
		keys(UP, 2);
		keys(LEFT, 2); // wraps to R
		key(FIRE);
		String[] p = (String[]) get(scene(), "picked");
		ScreenSize.width = 240;
		check("ZR".equals(p[0] + p[1]), "picked " + p[0] + p[1]);
		((MapScene) scene()).setHudR(20); // HUD now differs from the background in green only
		((MapScene) scene()).setHudB(25);
		// 0x144B19 is red 20 and blue 25 as set above, with green 0x4B, so this pixel proves the
		// HUD bar is drawn over the background.
		check((pixels()[240 * 319 + 120] & 0xFFFFFF) == 0x144B19, "no HUD bar");
	}

	public static void exit() {
		open(new MenuScreen());
		key(UP);
		key(FIRE);
		// ExitTest runs this body in a JVM of its own, since the MIDlet's destroyed flag ends the
		// program.
		check(Boolean.TRUE.equals(get(BlackJackMain.instance, "destroyed")), "MIDlet not ended");
	}

	public static void highScores() {
		put("HIGHSCORE", "ZZZ", 900);
		put("HIGHSCORE", "AAA", 100);
		open(new MenuScreen());
		key(DOWN);
		key(FIRE);
		Scene s = waitFor(HighScoreScreen.class);
		String[] n = (String[]) get(s, "highScoreNames");
		int[] v = (int[]) get(s, "highScoreValues");
		// Values are kept lowest first, so the top score, ZZZ with 900, is the last entry.
		for (int i = 1; i < v.length; i++)
			check(v[i - 1] <= v[i], "not highest first");
		check("ZZZ".equals(n[n.length - 1]), "top is " + n[n.length - 1]);
		// SOFT_RIGHT brings back the three defaults, both in the store and in the screen's arrays.
		key(SOFT_RIGHT);
		check(count("HIGHSCORE") == 3 && ((int[]) get(s, "highScoreValues")).length == 3, "defaults not restored");
		key(SOFT_LEFT);
		waitFor(MenuScreen.class);
	}

	public static void options() throws Exception {
		put("SOUNDSETUP", "OFF", 1);
		MenuScreen.sound = null;
		open(new MenuScreen());
		keys(DOWN, 3);
		key(FIRE);
		waitFor(MainMenu.class);
		key(FIRE);
		waitFor(ModeMenu.class);
		key(DOWN);
		key(FIRE);
		saved("MODE", 1);
		key(SOFT_LEFT);
		waitFor(MainMenu.class);
		key(DOWN);
		key(FIRE);
		waitFor(SoundScreen.class);
		key(UP);
		key(FIRE);
		saved("SOUNDSETUP", 0);
		check(MenuScreen.sound.getSoundState() == 0, "sound not on");
		key(DOWN);
		key(FIRE);
		saved("SOUNDSETUP", 1);
		check(MenuScreen.sound.getSoundState() == 1, "sound not off");
		key(SOFT_LEFT);
		waitFor(MainMenu.class);
		keys(DOWN, 2);
		key(FIRE);
		waitFor(VibrateScreen.class);
		// The emulator device belongs to the system class loader, not the MIDlet's, so it is
		// reached by name and wrapped in a proxy that records the vibrate duration and forwards
		// every call.
		ClassLoader sys = ClassLoader.getSystemClassLoader();
		Field f = sys.loadClass("org.microemu.device.DeviceFactory").getDeclaredField("device");
		f.setAccessible(true);
		final Object d = f.get(null);
		final int[] ms = { 0 };
		f.set(null, Proxy.newProxyInstance(sys, new Class[] { sys.loadClass("org.microemu.device.Device") },
				new InvocationHandler() {
					public Object invoke(Object p, Method m, Object[] a) throws Throwable {
						if (m.getName().equals("vibrate"))
							ms[0] = ((Integer) a[0]).intValue();
						return m.invoke(d, a);
					}
				}));
		key(FIRE);
		// The real device is put back right after the key press, before any check runs.
		f.set(null, d);
		saved("VIBRATE", 0);
		check(ms[0] > 0, "no vibration");
		key(DOWN);
		key(FIRE);
		saved("VIBRATE", 1);
		key(SOFT_LEFT);
		waitFor(MainMenu.class);
		key(SOFT_LEFT);
		waitFor(MenuScreen.class);
	}

	public static void language() {
		put("LANGUAGESETUP", "ENGLISH", 1);
		GameController.init();
		open(new MenuScreen());
		keys(DOWN, 3);
		key(FIRE);
		waitFor(MainMenu.class);
		key(UP);
		key(FIRE);
		Scene s = waitFor(LanguageScreen.class);
		key(UP);
		key(FIRE);
		// Choosing a language opens a new LanguageScreen, so its labels are built from the new
		// texts.
		check(waitFor(LanguageScreen.class) != s, "screen not reopened");
		saved("LANGUAGESETUP", 0);
		check("SAIR".equals(GameController.exitLabel), "texts not Portuguese");
		// A second init rereads the store, showing that the choice persists.
		GameController.init();
		check("SAIR".equals(GameController.exitLabel), "choice not kept at start");
		key(DOWN);
		key(FIRE);
		check("EXIT".equals(GameController.exitLabel), "texts not English");
		check(read("HELP").getName().equals(read("LANGUAGESETUP").getName()), "help record not English");
		key(SOFT_LEFT);
		waitFor(MainMenu.class);
	}

	/** Every text of both files is there, Latin-1 read as such; a new store means English. */
	public static void texts() throws Exception {
		new ResourceLoader("SEGMENTS", "X", "/segments").load(); // "A;;B;"
		// The empty segment still takes index 1, so B is index 2.
		check("B".equals(ResourceLoader.getLine(2)), "empty segment");
		for (int i = 0; i < 2; i++) {
			if (i == 0)
				put("LANGUAGESETUP", "X", 0);
			else
				new SaveStore().delete("LANGUAGESETUP");
			GameController.init();
			for (Field f : GameController.class.getFields())
				check(f.getType() != String.class || ((String) f.get(null)).length() > 0, f.getName() + " empty in " + i);
			// Ê must come back as one Latin-1 character in both files.
			check(GameController.portugueseText.equals("PORTUGU\u00caS"), "Latin-1 misread");
			check(GameController.soundOffLabel.equals(i == 0 ? "N\u00c3O" : "NO"), "file " + i + " not read");
		}
	}

	public static void help() {
		open(new MenuScreen());
		keys(DOWN, 4);
		key(FIRE);
		MapScene s = (MapScene) waitFor(GameScreen2.class);
		// Each key press must move the last visible line by exactly one, measured after a frame is
		// drawn.
		int l = s.getPanel().getLastVisible();
		key(DOWN);
		frame();
		check(s.getPanel().getLastVisible() == l + 1, "no scroll down");
		key(UP);
		frame();
		check(s.getPanel().getLastVisible() == l, "no scroll up");
		key(SOFT_LEFT);
		waitFor(MenuScreen.class);
	}

	public static void credits() {
		open(new MenuScreen());
		keys(DOWN, 5);
		key(FIRE);
		waitFor(CreditsScreen.class);
		// Two renders 500 ms apart must differ, showing that the credits move.
		int[] a = pixels();
		pause(500);
		check(!java.util.Arrays.equals(a, pixels()), "credits still");
		key(LEFT);
		waitFor(MenuScreen.class);
	}

	public static void play() {
		new SaveStore().delete("SAVEGAME");
		open(new MenuScreen());
		// Both GameScreen choices lead to the dealer choice, and each SOFT_LEFT steps back one
		// screen.
		key(FIRE);
		waitFor(GameScreen.class);
		key(FIRE);
		waitFor(ChoiceScreen.class);
		key(SOFT_LEFT);
		waitFor(GameScreen.class);
		key(DOWN);
		key(FIRE);
		waitFor(ChoiceScreen.class);
		key(SOFT_LEFT);
		waitFor(GameScreen.class);
		key(SOFT_LEFT);
		waitFor(MenuScreen.class);
	}
}
