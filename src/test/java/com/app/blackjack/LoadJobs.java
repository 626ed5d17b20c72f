package com.app.blackjack;

import static com.app.engine.Drive.*;

import java.lang.reflect.Field;

import com.app.blackjack.core.screen.Images;
import com.app.blackjack.core.screen.MenuAssets;
import com.app.blackjack.core.screen.ScreenSwitch;
import com.app.blackjack.core2.StatusText;
import com.app.blackjack.screen.GameScreen;
import com.app.blackjack.screen.MenuScreen;
import com.app.blackjack.screen.SoundSetupScreen;
import com.app.blackjack.screen2.ChoiceScreen;

/** Test bodies for the two picture sets and the loading screen's error code. */
public final class LoadJobs {
	/** The menu set at start, the game set on new game, the menu set again on the way back, then the game set again. */
	public static void bothSetsLoadEachTime() {
		waitFor(SoundSetupScreen.class);
		check(Images.arrowImage != null && Images.splashImage != null, "menu set loaded");
		show(new MenuScreen());
		pause(1500);
		key(FIRE);
		for (int round = 0; round < 2; round++) {
			waitFor(GameScreen.class);
			check(Images.backgroundImage != null && Images.cardsSuit1 == null, "menu set only");
			pause(1500);
			key(FIRE);
			waitFor(ChoiceScreen.class);
			check(Images.cardsSuit4 != null && Images.winSprite != null && Images.fontImage != null, "game set loaded");
			key(SOFT_LEFT);
		}
		check(!StatusText.isFailed(), "no loading error");
	}

	public static void missingArchiveShowsErrorCode() throws Exception {
		waitFor(SoundSetupScreen.class);
		Field path = MenuAssets.class.getDeclaredField("resourcePath");
		path.setAccessible(true);
		path.set(null, "/none.bfs");
		Images.releaseImages();
		show(new ScreenSwitch(new GameScreen()));
		for (int i = 0; i < 100 && !StatusText.isFailed(); i++)
			pause(50);
		frame();
		Field counter = StatusText.class.getDeclaredField("counter");
		counter.setAccessible(true);
		check(StatusText.isFailed() && counter.getInt(null) == 1, "ERROR 001 shown");
		pause(500);
		check(scene() instanceof ScreenSwitch, "stays on the loading screen");
	}
}
