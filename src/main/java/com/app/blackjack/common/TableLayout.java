/*
 * Works out screen positions for the table as public static ints, most of them in three static
 * initializers that run in source order when the class loads. They draw on ScreenSize, image sizes
 * in Images and label lengths in GameController. applyLayout is the only method; it stores the
 * background image and sets one of two groups of positions from fixed offsets. Text widths are
 * counted at eight pixels a character, written as a left shift by 3.
 */
package com.app.blackjack.common;

import com.app.ScreenSize;
import com.app.blackjack.core.screen.Images;

import javax.microedition.lcdui.Image;

public final class TableLayout {

	public static int baseX;
	public static int baseY;
	public static int dealerX;
	public static int dealerY;
	public static int playerX;
	public static int playerY;
	public static int chipsX;
	public static int chipsY;
	public static int cardGap;
	public static int hintY;
	public static int labelX;
	public static int labelY;
	public static int balanceX;
	public static int balanceY;
	public static int betX;
	public static int betY;
	public static int infoX;
	public static int dealerLabelY;
	public static Image backgroundImage;
	public static int dealerScoreY;
	public static int dealerLabelX;
	public static int playerScoreY;
	public static int playerLabelX;
	public static int playerLabelY;
	public static boolean dealerHidden = false;
	public static int selectedIndex = 0;

	static {
		cardGap = 25;
		// Centres a third of lossSpriteA's width: with a 240-wide screen and a 90-wide image, 120
		// - 30/2 = 105.
		dealerX = ScreenSize.width / 2 - (Images.lossSpriteA.getWidth() / 3) / 2;
		// The stack of dealer, player and chip tray, less the two overlaps below, is centred
		// vertically.
		dealerY = (ScreenSize.height - (Images.lossSpriteA.getHeight() + Images.lossSpriteB.getHeight()
				+ Images.lossBackground.getHeight() - 38)) / 2;
		playerX = ScreenSize.width / 2 - (Images.lossSpriteB.getWidth() / 4) / 2;
		// Overlaps the dealer block by 10 pixels; with the 28-pixel overlap on chipsY this makes
		// the 38 subtracted in dealerY.
		playerY = dealerY + Images.lossSpriteA.getHeight() - 10;
		chipsX = ScreenSize.width / 2 - (Images.lossBackground.getWidth()) / 2;
		chipsY = playerY + Images.lossSpriteB.getHeight() - 28;
	}

	/**
	 * Sets only the fields of the chosen branch. With useTop it sets the hint, label, balance, bet
	 * and info positions, otherwise the dealer and player label and score positions. The other
	 * group keeps what it held before, zero if never set.
	 */
	public static void applyLayout(Image backgroundImage, boolean useTop) {
		TableLayout.backgroundImage = backgroundImage;

		if (useTop) {
			baseX = 158;
			baseY = 138;

			hintY = baseY + 21;
			labelX = baseX + 12;
			labelY = baseY;
			balanceX = baseX + 59;
			balanceY = baseY + 8;
			betX = baseX + 76;
			betY = baseY + 1;
			infoX = baseX + 16;
		} else {
			baseX = 152;
			baseY = 139;

			dealerLabelY = baseY + 53;
			dealerLabelX = baseX + 11;
			dealerScoreY = baseY + 43;
			playerLabelX = baseX + 27;
			playerScoreY = baseY;
			playerLabelY = baseX + 88;
		}
	}

	public static int buttonRowY;
	public static int buttonHeight;
	public static int buttonWidth;
	public static int menuTop;
	public static int cursorMaxX;
	public static int cursorPad;
	public static int panelX;
	public static int panelWidth;
	public static int panelHeight;
	public static int iconSize;
	public static int controlsX;
	public static int textPad;

	static {
		buttonRowY = 7 * Images.tileImage.getHeight() - 4;
		buttonHeight = Images.resultMenu.getHeight();
		buttonWidth = Images.resultMenu.getWidth();

		menuTop = 49;
		cursorMaxX = 226;
		cursorPad = 16;
		panelX = 199;
		panelWidth = 139;
		panelHeight = 200;
		iconSize = 15;
		controlsX = (ScreenSize.width - (5 * Images.chip5.getWidth() + 4 * iconSize)) / 2;
		textPad = 20;

		// Places dealLabel near the right edge, its width taken as 8 pixels a character scaled by
		// 1.5: a 4-character label on a 240 screen gives 240 - 48 = 192.
		titleX = (int) (ScreenSize.width - (((GameController.dealLabel.length()) << 3) * 1.5));
		footerY = buttonRowY - Images.fontImage.getHeight();
		footerLength = GameController.menuLabel.length() + 1;
		footerTop = TableLayout.footerY;
	}

	/**
	 * These are declared after the block that assigns them; as they have no initializer, the
	 * values that block wrote stay.
	 */
	public static int titleX;
	public static int footerY;
	public static int footerLength;
	public static int footerTop;

	// region Footer/Text Layout

	public static int footerWidth;
	public static int footerMidY;
	public static int centerTextX;
	public static int spacer;
	public static int centerX;
	public static int rightTextX;
	private static int leftMargin;
	private static int rightMargin;
	public static int subtitleX;
	public static int topPad;
	public static int sectionY;
	public static int zeroA;
	public static int zeroB;
	public static int leftColumnX;
	public static int buttonTopY;
	public static int rightColumnX;
	public static int secondaryX;
	public static int sideX;
	public static int sideY;
	public static int sideRightX;
	public static int sideBottomY;
	public static int scoreX;
	public static int scoreY;
	public static int scoreLabelX;
	public static int scoreLabelY;
	private static int scoreTextLength;

	static {
		footerWidth = ((GameController.menuLabel.length() + 2) << 3);
		footerMidY = (1 + footerY + Images.fontImage.getHeight() / 2
				- Images.markerImage.getHeight() / 2);
		centerTextX = ScreenSize.width / 2
				- ((GameController.betLabel.length()) << 3) / 2;
		spacer = 64;
		centerX = ScreenSize.width / 2;
		rightTextX = (int) ((ScreenSize.width - (((GameController.dealLabel.length() + 1) << 3) * 1.5)));

		leftMargin = 8;
		rightMargin = ScreenSize.width - 24;
		subtitleX = (leftMargin + ((GameController.backLabel.length()) << 3));

		topPad = 6;
		sectionY = topPad + 33 + 4;
		zeroA = 0;
		zeroB = 0;

		leftColumnX = leftMargin;
		buttonTopY = topPad + (16 - Images.fontImage.getHeight() / 2);

		rightColumnX = rightMargin;
		secondaryX = buttonTopY;
		sideX = leftMargin;
		sideY = sectionY + (16 - Images.fontImage.getHeight() / 2);
		sideRightX = rightMargin;
		sideBottomY = sideY;

		// label, a space, the bet digits and one more character
		scoreTextLength = GameController.betLabel.length() + 1
				+ Integer.toString(GameState.getBet()).length() + 1;
		// Centres that text at 8 pixels a character, using the bet held when this class loads. For
		// example, a 3-character label with bet 0 gives 3+1+1+1 = 6 characters, 48 pixels, so x =
		// width/2 - 24.
		scoreX = ScreenSize.width / 2 - ((scoreTextLength << 3)) / 2;
		scoreY = (sectionY + 33
				+ (7 * Images.tileImage.getHeight() - (sectionY + 33)) / 2 - Images.fontImage
				.getHeight())
				+ 4;

		scoreLabelX = (scoreX + ((GameController.betLabel.length() + 1) << 3));
		scoreLabelY = scoreY;
	}

	// endregion

}
