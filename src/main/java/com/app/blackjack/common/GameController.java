package com.app.blackjack.common;

import com.app.game.screen.ResourceLoader;

/**
 * The texts of the current language, read from /text/language0 (Portuguese) or /text/language1
 * (English) by the index stored under "LANGUAGESETUP".
 */
public final class GameController
{
	public static ResourceLoader textResource;
	public static String loadingText, introText, soundSetupText, soundOnLabel, soundOffLabel, soundHelpText,
		optionsLabel, highScoreLabel, newGameLabel, helpLabel, gameLabel, creditsLabel, exitLabel, menuHeader,
		newGameText, loadGameText, aboutText, soundLabel, vibrateLabel, languageLabel, onText, offText,
		portugueseText, englishText, doneMessage, labelText, firstModeTitle, secondModeTitle, nameTitle, nameLabel,
		nameHeader, nameFooter, namePrefix, nameSuffix, highScoreFooter, scrollText, firstCreditRole,
		secondCreditRole, thirdCreditRole, fourthCreditRole, fifthCreditRole, sixthCreditRole, seventhCreditRole,
		choiceQuestion, centerText, rightText, secondButtonLabel, footerText, leftLabel, lockedMessage,
		insufficientMessage, winMessage, loseMessage, upperTitle, lowerTitle, gameOverTitle, subtitle,
		highScoreTitle, pausedText, optionsTitle, lossTitle, winTitle, winPrompt, infoText, saveTitle, moneyLabel,
		saveMessage, saveOption, cancelOption;

	public static void init()
	{
		textResource = new ResourceLoader("LANGUAGESETUP", "PORTUGUES", "/text/language");
		reloadText();
	}

	public static void reloadText()
	{
		textResource.load();
		loadingText = ResourceLoader.getLine(0);
		introText = ResourceLoader.getLine(1);
		soundSetupText = ResourceLoader.getLine(2);
		soundOnLabel = ResourceLoader.getLine(3);
		soundOffLabel = ResourceLoader.getLine(4);
		soundHelpText = ResourceLoader.getLine(5);
		optionsLabel = ResourceLoader.getLine(6);
		highScoreLabel = ResourceLoader.getLine(7);
		newGameLabel = ResourceLoader.getLine(8);
		helpLabel = ResourceLoader.getLine(9);
		gameLabel = ResourceLoader.getLine(10);
		creditsLabel = ResourceLoader.getLine(11);
		exitLabel = ResourceLoader.getLine(12);
		menuHeader = ResourceLoader.getLine(13);
		newGameText = ResourceLoader.getLine(14);
		loadGameText = ResourceLoader.getLine(15);
		aboutText = ResourceLoader.getLine(16);
		soundLabel = ResourceLoader.getLine(17);
		vibrateLabel = ResourceLoader.getLine(18);
		languageLabel = ResourceLoader.getLine(19);
		onText = ResourceLoader.getLine(20);
		offText = ResourceLoader.getLine(21);
		portugueseText = ResourceLoader.getLine(22);
		englishText = ResourceLoader.getLine(23);
		doneMessage = ResourceLoader.getLine(24);
		labelText = ResourceLoader.getLine(25);
		firstModeTitle = ResourceLoader.getLine(26);
		secondModeTitle = ResourceLoader.getLine(27);
		nameTitle = ResourceLoader.getLine(28);
		nameLabel = ResourceLoader.getLine(29);
		nameHeader = ResourceLoader.getLine(30);
		nameFooter = ResourceLoader.getLine(31);
		namePrefix = ResourceLoader.getLine(32);
		nameSuffix = ResourceLoader.getLine(33);
		highScoreFooter = ResourceLoader.getLine(34);
		scrollText = ResourceLoader.getLine(35);
		firstCreditRole = ResourceLoader.getLine(36);
		secondCreditRole = ResourceLoader.getLine(37);
		thirdCreditRole = ResourceLoader.getLine(38);
		fourthCreditRole = ResourceLoader.getLine(39);
		fifthCreditRole = ResourceLoader.getLine(40);
		sixthCreditRole = ResourceLoader.getLine(41);
		seventhCreditRole = ResourceLoader.getLine(42);
		choiceQuestion = ResourceLoader.getLine(43);
		centerText = ResourceLoader.getLine(44);
		rightText = ResourceLoader.getLine(45);
		secondButtonLabel = ResourceLoader.getLine(46);
		footerText = ResourceLoader.getLine(47);
		leftLabel = ResourceLoader.getLine(48);
		lockedMessage = ResourceLoader.getLine(49);
		insufficientMessage = ResourceLoader.getLine(50);
		winMessage = ResourceLoader.getLine(51);
		loseMessage = ResourceLoader.getLine(52);
		upperTitle = ResourceLoader.getLine(53);
		lowerTitle = ResourceLoader.getLine(54);
		gameOverTitle = ResourceLoader.getLine(55);
		subtitle = ResourceLoader.getLine(56);
		highScoreTitle = ResourceLoader.getLine(57);
		pausedText = ResourceLoader.getLine(58);
		optionsTitle = ResourceLoader.getLine(59);
		lossTitle = ResourceLoader.getLine(60);
		winTitle = ResourceLoader.getLine(61);
		winPrompt = ResourceLoader.getLine(62);
		infoText = ResourceLoader.getLine(63);
		saveTitle = ResourceLoader.getLine(64);
		moneyLabel = ResourceLoader.getLine(65);
		saveMessage = ResourceLoader.getLine(66);
		saveOption = ResourceLoader.getLine(67);
		cancelOption = ResourceLoader.getLine(68);
	}
}
