/*
 * Holds every user-visible text of the current language in public static fields, so any code can
 * read them without a reference. init builds the loader for the language store and calls
 * reloadText. reloadText loads the chosen file and copies its segments, by position, into the
 * fields. The fields are null until init has run. A later reloadText reassigns all of them, so a
 * screen that kept a text from before still shows the old language.
 */
package com.app.blackjack.common;

import com.app.game.screen.ResourceLoader;

/**
 * The texts of the current language, read from /text/language0 (Portuguese) or /text/language1
 * (English) by the index stored under "LANGUAGESETUP".
 */
public final class GameController
{
	/**
	 * Created by init and reused by every reloadText; calling reloadText before init fails on this
	 * null field.
	 */
	public static ResourceLoader textResource;
	/**
	 * Each field gets the segment whose index matches its place in reloadText, from 0 for
	 * loadingText to 68 for cancelOption, so the order of the text files decides what each field
	 * shows.
	 */
	public static String loadingText, introText, soundSetupText, soundOnLabel, soundOffLabel, soundHelpText,
		playLabel, highScoreLabel, playerNameLabel, optionsLabel, helpLabel, creditsLabel, exitLabel, backLabel,
		newGameText, loadGameText, gameModeLabel, soundLabel, vibrateLabel, languageLabel, onText, offText,
		portugueseText, englishText, doneMessage, errorLabel, firstModeTitle, secondModeTitle, nameTitle, changeLabel,
		deleteLabel, okLabel, namePrefix, nameSuffix, resetLabel, helpText, firstCreditRole,
		secondCreditRole, thirdCreditRole, fourthCreditRole, fifthCreditRole, sixthCreditRole, seventhCreditRole,
		choiceQuestion, betLabel, dealLabel, clearLabel, menuLabel, dealerLabel, lockedMessage,
		insufficientMessage, winMessage, loseMessage, hitLabel, standLabel, continueLabel, quitLabel,
		resumeLabel, pausedText, playAgainLabel, lossTitle, blackjackTitle, winPrompt, timeUpText, saveTitle, moneyLabel,
		saveMessage, saveOption, cancelOption;

	public static void init()
	{
		// With the store deleted, the texts test expects the English texts, so a new store does
		// not start in Portuguese.
		textResource = new ResourceLoader("LANGUAGESETUP", "PORTUGUES", "/text/language");
		reloadText();
	}

	public static void reloadText()
	{
		// getLine is static and serves the lines of the latest load by any ResourceLoader, as the
		// texts test shows with a second loader, so every read below must follow this load with no
		// other load between them. Empty segments keep their index: in "A;;B;" index 2 is B.
		textResource.load();
		loadingText = ResourceLoader.getLine(0);
		introText = ResourceLoader.getLine(1);
		soundSetupText = ResourceLoader.getLine(2);
		soundOnLabel = ResourceLoader.getLine(3);
		soundOffLabel = ResourceLoader.getLine(4);
		soundHelpText = ResourceLoader.getLine(5);
		playLabel = ResourceLoader.getLine(6);
		highScoreLabel = ResourceLoader.getLine(7);
		playerNameLabel = ResourceLoader.getLine(8);
		optionsLabel = ResourceLoader.getLine(9);
		helpLabel = ResourceLoader.getLine(10);
		creditsLabel = ResourceLoader.getLine(11);
		exitLabel = ResourceLoader.getLine(12);
		backLabel = ResourceLoader.getLine(13);
		newGameText = ResourceLoader.getLine(14);
		loadGameText = ResourceLoader.getLine(15);
		gameModeLabel = ResourceLoader.getLine(16);
		soundLabel = ResourceLoader.getLine(17);
		vibrateLabel = ResourceLoader.getLine(18);
		languageLabel = ResourceLoader.getLine(19);
		onText = ResourceLoader.getLine(20);
		offText = ResourceLoader.getLine(21);
		portugueseText = ResourceLoader.getLine(22);
		englishText = ResourceLoader.getLine(23);
		doneMessage = ResourceLoader.getLine(24);
		errorLabel = ResourceLoader.getLine(25);
		firstModeTitle = ResourceLoader.getLine(26);
		secondModeTitle = ResourceLoader.getLine(27);
		nameTitle = ResourceLoader.getLine(28);
		changeLabel = ResourceLoader.getLine(29);
		deleteLabel = ResourceLoader.getLine(30);
		okLabel = ResourceLoader.getLine(31);
		namePrefix = ResourceLoader.getLine(32);
		nameSuffix = ResourceLoader.getLine(33);
		resetLabel = ResourceLoader.getLine(34);
		helpText = ResourceLoader.getLine(35);
		firstCreditRole = ResourceLoader.getLine(36);
		secondCreditRole = ResourceLoader.getLine(37);
		thirdCreditRole = ResourceLoader.getLine(38);
		fourthCreditRole = ResourceLoader.getLine(39);
		fifthCreditRole = ResourceLoader.getLine(40);
		sixthCreditRole = ResourceLoader.getLine(41);
		seventhCreditRole = ResourceLoader.getLine(42);
		choiceQuestion = ResourceLoader.getLine(43);
		betLabel = ResourceLoader.getLine(44);
		dealLabel = ResourceLoader.getLine(45);
		clearLabel = ResourceLoader.getLine(46);
		menuLabel = ResourceLoader.getLine(47);
		dealerLabel = ResourceLoader.getLine(48);
		lockedMessage = ResourceLoader.getLine(49);
		insufficientMessage = ResourceLoader.getLine(50);
		winMessage = ResourceLoader.getLine(51);
		loseMessage = ResourceLoader.getLine(52);
		hitLabel = ResourceLoader.getLine(53);
		standLabel = ResourceLoader.getLine(54);
		continueLabel = ResourceLoader.getLine(55);
		quitLabel = ResourceLoader.getLine(56);
		resumeLabel = ResourceLoader.getLine(57);
		pausedText = ResourceLoader.getLine(58);
		playAgainLabel = ResourceLoader.getLine(59);
		lossTitle = ResourceLoader.getLine(60);
		blackjackTitle = ResourceLoader.getLine(61);
		winPrompt = ResourceLoader.getLine(62);
		timeUpText = ResourceLoader.getLine(63);
		saveTitle = ResourceLoader.getLine(64);
		moneyLabel = ResourceLoader.getLine(65);
		saveMessage = ResourceLoader.getLine(66);
		saveOption = ResourceLoader.getLine(67);
		// Index 68 is the last one read, so both files need at least 69 segments; the texts test
		// checks that each of these is non-empty.
		cancelOption = ResourceLoader.getLine(68);
	}
}
