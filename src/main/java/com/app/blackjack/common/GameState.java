/*
 * Holds the game's settings, flags and counters as static fields that any class reads and writes
 * through getter and setter pairs, so a change made in one place is seen everywhere at once. The
 * values are set when the class first loads and last for the whole process. Nothing here resets
 * them, so starting a new game means setting each one back by hand. The fields are independent of
 * one another, and no setter touches a second field.
 */
package com.app.blackjack.common;

/**
 * Process-wide game settings and counters, held in static fields with plain accessors. Nothing
 * here checks ranges or writes to storage. chips starts at 1000. Sound, hints, hardMode,
 * splitAllowed, firstRun, dealing and inPlay start true.
 */
public final class GameState {

    /**
     * Starts equal to startingChips, but the two are separate fields. setStartingChips does not
     * touch chips and setChips does not touch startingChips, so a reset must copy one into the
     * other itself.
     */
    private static int chips = 1000;
    /**
     * Starts at 0. TableLayout reads getBet once, in its static initializer, to count the bet's
     * digits for its score text, so a bet set after TableLayout loads does not move that text.
     */
    private static int bet;
    private static int startingChips = 1000;
    /**
     * wins, losses, pushes and handsPlayed have only setters and getters, with no increment. A
     * caller adds by reading, adding one and writing back, and nothing keeps handsPlayed equal to
     * the sum of the other three.
     */
    private static int wins;
    private static int losses;
    private static int pushes;
    private static int handsPlayed;
    private static int cardRowX;
    private static int cursorX;
    /**
     * dealerTotal and playerTotal are stored as given; nothing here works out a hand's total from
     * cards.
     */
    private static int dealerTotal;
    private static int playerTotal;
    /**
     * Kept apart from bet, and setBet does not copy into it, so the previous bet survives only if
     * a caller writes it here before changing bet.
     */
    private static int lastBet;
    private static long timestamp;
    private static boolean soundOn = true;
    private static boolean musicOn;
    private static boolean vibrateOn;
    private static boolean hintsOn = true;
    private static boolean fastMode;
    private static boolean autoPlay;
    private static boolean hardMode = true;
    private static boolean doubleAllowed;
    private static boolean splitAllowed = true;
    private static boolean gameLoaded;
    private static boolean surrenderAllowed;
    private static boolean tutorialSeen;
    private static boolean debugMode;
    /**
     * won and lost have no link: setting one leaves the other as it was, so both may read true, or
     * both false, at the same time.
     */
    private static boolean lost;
    private static boolean won;
    private static boolean firstRun = true;
    /**
     * Null until setPlayerName is called; getPlayerName returns that null as it is.
     */
    private static String playerName;
    /**
     * bestScore and newRecord are written by HighScoreSaver.saveHighScore when a score beats a
     * stored one. Nothing here sets newRecord back to false, so it stays true until a caller
     * clears it.
     */
    private static int bestScore;
    private static boolean newRecord;
    private static boolean adShown;
    private static int option;
    /**
     * betting, handActive, dealing, active, roundOver, dealerTurn, inPlay and exitRequested are
     * independent flags. No setter clears the others, so which phase a round is in rests wholly on
     * callers setting them in step.
     */
    private static boolean betting;
    private static boolean handActive;
    private static boolean dealing = true;
    private static boolean active;
    private static boolean roundOver;
    private static boolean dealerTurn;
    private static boolean inPlay = true;
    private static boolean exitRequested;
    /**
     * round and gameMode start at 0 and take any int given.
     */
    private static int round;
    private static int gameMode;
    private static int captionX;
    /**
     * winPulses and lossPulses start at 0; nothing here counts them down, so any decrement is up
     * to callers.
     */
    private static int winPulses;
    private static int lossPulses;

    public static void setCardRowX(final int cardRowX) {
        GameState.cardRowX = cardRowX;
    }

    public static int getCardRowX() {
        return cardRowX;
    }

    public static void setMusicOn(final boolean musicOn) {
        GameState.musicOn = musicOn;
    }

    public static boolean isMusicOn() {
        return musicOn;
    }

    public static void setVibrateOn(final boolean vibrateOn) {
        GameState.vibrateOn = vibrateOn;
    }

    public static boolean isVibrateOn() {
        return vibrateOn;
    }

    /**
     * Overwrites the count; winnings and losses must be added by the caller, as there is no add or
     * subtract method.
     */
    public static void setChips(final int chips) {
        GameState.chips = chips;
    }

    public static int getChips() {
        return chips;
    }

    public static void setHintsOn(final boolean hintsOn) {
        GameState.hintsOn = hintsOn;
    }

    public static boolean isHintsOn() {
        return hintsOn;
    }

    public static void setHandsPlayed(final int handsPlayed) {
        GameState.handsPlayed = handsPlayed;
    }

    public static int getHandsPlayed() {
        return handsPlayed;
    }

    public static void setFastMode(final boolean fastMode) {
        GameState.fastMode = fastMode;
    }

    public static boolean isFastMode() {
        return fastMode;
    }

    /**
     * Takes any int, zero or negative included; this does not compare the bet with chips, so
     * callers must keep it within the balance.
     */
    public static void setBet(final int bet) {
        GameState.bet = bet;
    }

    public static int getBet() {
        return bet;
    }

    public static void setSoundOn(final boolean soundOn) {
        GameState.soundOn = soundOn;
    }

    public static boolean isSoundOn() {
        return soundOn;
    }

    public static void setWins(final int wins) {
        GameState.wins = wins;
    }

    public static int getWins() {
        return wins;
    }

    public static void setLosses(final int losses) {
        GameState.losses = losses;
    }

    public static int getLosses() {
        return losses;
    }

    public static void setStartingChips(final int startingChips) {
        GameState.startingChips = startingChips;
    }

    public static int getStartingChips() {
        return startingChips;
    }

    public static void setPushes(final int pushes) {
        GameState.pushes = pushes;
    }

    public static int getPushes() {
        return pushes;
    }

    public static void setAutoPlay(final boolean autoPlay) {
        GameState.autoPlay = autoPlay;
    }

    public static boolean isAutoPlay() {
        return autoPlay;
    }

    public static void setHardMode(final boolean hardMode) {
        GameState.hardMode = hardMode;
    }

    public static boolean isHardMode() {
        return hardMode;
    }

    public static void setCursorX(final int cursorX) {
        GameState.cursorX = cursorX;
    }

    public static int getCursorX() {
        return cursorX;
    }

    public static void setDoubleAllowed(final boolean doubleAllowed) {
        GameState.doubleAllowed = doubleAllowed;
    }

    public static boolean isDoubleAllowed() {
        return doubleAllowed;
    }

    public static void setSplitAllowed(final boolean splitAllowed) {
        GameState.splitAllowed = splitAllowed;
    }

    public static boolean isSplitAllowed() {
        return splitAllowed;
    }

    public static void setDealerTotal(final int dealerTotal) {
        GameState.dealerTotal = dealerTotal;
    }

    public static int getDealerTotal() {
        return dealerTotal;
    }

    public static void setPlayerTotal(final int playerTotal) {
        GameState.playerTotal = playerTotal;
    }

    public static int getPlayerTotal() {
        return playerTotal;
    }

    public static void setLastBet(final int lastBet) {
        GameState.lastBet = lastBet;
    }

    public static int getLastBet() {
        return lastBet;
    }

    /**
     * Stores a long as given; unlike the other numeric fields it is not limited to the int range.
     */
    public static void setTimestamp(final long timestamp) {
        GameState.timestamp = timestamp;
    }

    public static long getTimestamp() {
        return timestamp;
    }

    public static void setGameLoaded(final boolean gameLoaded) {
        GameState.gameLoaded = gameLoaded;
    }

    public static boolean isGameLoaded() {
        return gameLoaded;
    }

    public static void setSurrenderAllowed(final boolean surrenderAllowed) {
        GameState.surrenderAllowed = surrenderAllowed;
    }

    public static boolean isSurrenderAllowed() {
        return surrenderAllowed;
    }

    public static void setTutorialSeen(final boolean tutorialSeen) {
        GameState.tutorialSeen = tutorialSeen;
    }

    public static boolean isTutorialSeen() {
        return tutorialSeen;
    }

    public static void setDebugMode(final boolean debugMode) {
        GameState.debugMode = debugMode;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setLost(final boolean lost) {
        GameState.lost = lost;
    }

    public static boolean isLost() {
        return lost;
    }

    public static void setWon(final boolean won) {
        GameState.won = won;
    }

    public static boolean isWon() {
        return won;
    }

    /**
     * Starts true and changes only through this setter; nothing in this class flips it after the
     * first run.
     */
    public static void setFirstRun(final boolean firstRun) {
        GameState.firstRun = firstRun;
    }

    public static boolean isFirstRun() {
        return firstRun;
    }

    /**
     * Null and empty names are stored as given.
     */
    public static void setPlayerName(final String playerName) {
        GameState.playerName = playerName;
    }

    public static String getPlayerName() {
        return playerName;
    }

    /**
     * Replaces the value even when it is lower than the current one. The call in HighScoreSaver
     * passes a score that beat at least one stored score.
     */
    public static void setBestScore(final int bestScore) {
        GameState.bestScore = bestScore;
    }

    public static int getBestScore() {
        return bestScore;
    }

    public static void setNewRecord(final boolean newRecord) {
        GameState.newRecord = newRecord;
    }

    public static boolean isNewRecord() {
        return newRecord;
    }

    public static boolean isAdShown() {
        return adShown;
    }

    public static void setAdShown(final boolean adShown) {
        GameState.adShown = adShown;
    }

    public static void setOption(final int option) {
        GameState.option = option;
    }

    public static int getOption() {
        return option;
    }

    public static void setBetting(final boolean betting) {
        GameState.betting = betting;
    }

    public static boolean isBetting() {
        return betting;
    }

    public static void setHandActive(final boolean handActive) {
        GameState.handActive = handActive;
    }

    public static boolean isHandActive() {
        return handActive;
    }

    public static void setDealing(final boolean dealing) {
        GameState.dealing = dealing;
    }

    public static boolean isDealing() {
        return dealing;
    }

    public static void setActive(final boolean active) {
        GameState.active = active;
    }

    public static boolean isActive() {
        return active;
    }

    public static void setRoundOver(final boolean roundOver) {
        GameState.roundOver = roundOver;
    }

    public static boolean isRoundOver() {
        return roundOver;
    }

    public static void setDealerTurn(final boolean dealerTurn) {
        GameState.dealerTurn = dealerTurn;
    }

    public static boolean isDealerTurn() {
        return dealerTurn;
    }

    public static void setInPlay(final boolean inPlay) {
        GameState.inPlay = inPlay;
    }

    public static boolean isInPlay() {
        return inPlay;
    }

    public static void setExitRequested(final boolean exitRequested) {
        GameState.exitRequested = exitRequested;
    }

    public static boolean isExitRequested() {
        return exitRequested;
    }

    public static void setRound(final int round) {
        GameState.round = round;
    }

    public static int getRound() {
        return round;
    }

    public static void setGameMode(final int gameMode) {
        GameState.gameMode = gameMode;
    }

    public static int getGameMode() {
        return gameMode;
    }

    public static void setCaptionX(final int captionX) {
        GameState.captionX = captionX;
    }

    public static int getCaptionX() {
        return captionX;
    }

    public static void setWinPulses(final int winPulses) {
        GameState.winPulses = winPulses;
    }

    public static int getWinPulses() {
        return winPulses;
    }

    public static void setLossPulses(final int lossPulses) {
        GameState.lossPulses = lossPulses;
    }

    public static int getLossPulses() {
        return lossPulses;
    }

}
