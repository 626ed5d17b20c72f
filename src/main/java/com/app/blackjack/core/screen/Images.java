package com.app.blackjack.core.screen;

import javax.microedition.lcdui.Image;

/**
 * The pictures of /menu.bfs and /game.bfs, filled by ResourceLoader while a loading screen is up.
 */
public final class Images
{
	// menu set
	public static Image splashImage, headerImage, backgroundImage, backgroundImage2, cellImage, arrowImage,
		selectedLeft, selectedRight, normalLeft, normalRight;
	// filled by both sets
	public static Image chip10, chip50, chip500, fontImage, panelImage, tileImage, markerImage;
	// game set
	public static Image chip5, chip100, cardsSuit1, cardsSuit2, cardsSuit3, cardsSuit4, menuBackground, tableEdge,
		tableBorder, bannerImage, firstChoiceImage, secondChoiceImage, suitImage, chipImage, primaryIdleFirst,
		primaryIdleSecond, primaryIdleThird, primaryIdleFourth, alternateIdleFirst, alternateIdleSecond,
		alternateIdleThird, primaryFlashSheet, primaryPulseSheet, primaryFlashBackground, primaryPulseBackground,
		primaryStaticBackground, alternateFlashSheet, alternatePulseSheet, alternateFlashBackground,
		alternatePulseBackground, alternateStaticBackground, resultPanel, resultMenu, slidingBanner, bannerEnd,
		lossBackground, lossSpriteA, lossSpriteB, winBackground, winSprite;
	/** Last code of the name grid's ASCII range ('Z'). */
	public static int lastLetter = 90;

	/**
	 * Before a switch to the game set: the next ScreenSwitch2 reads /game.bfs again. The menu set stays,
	 * for the menus that a game returns to.
	 */
	public static void load(){
		GameAssets.offsets = null;
		GameAssets.clearCache();
	}

	/**
	 * Before a switch back to the menu set: the next ScreenSwitch reads /menu.bfs again.
	 */
	public static void releaseImages(){
		drop();
		MenuAssets.offsets = null;
		MenuAssets.clearCache();
	}

	private static void drop(){
		splashImage = headerImage = backgroundImage = backgroundImage2 = cellImage = arrowImage = selectedLeft
			= selectedRight = normalLeft = normalRight = null;
		chip10 = chip50 = chip500 = fontImage = panelImage = tileImage = markerImage = null;
		chip5 = chip100 = cardsSuit1 = cardsSuit2 = cardsSuit3 = cardsSuit4 = menuBackground = tableEdge = tableBorder
			= bannerImage = firstChoiceImage = secondChoiceImage = suitImage = chipImage = primaryIdleFirst
			= primaryIdleSecond = primaryIdleThird = primaryIdleFourth = alternateIdleFirst = alternateIdleSecond
			= alternateIdleThird = primaryFlashSheet = primaryPulseSheet = primaryFlashBackground
			= primaryPulseBackground = primaryStaticBackground = alternateFlashSheet = alternatePulseSheet
			= alternateFlashBackground = alternatePulseBackground = alternateStaticBackground = resultPanel
			= resultMenu = slidingBanner = bannerEnd = lossBackground = lossSpriteA = lossSpriteB = winBackground
			= winSprite = null;
	}
}
