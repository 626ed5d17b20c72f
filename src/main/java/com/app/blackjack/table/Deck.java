package com.app.blackjack.table;

import com.app.blackjack.common.GameState;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * The shoe and both hands. They are static, so every Deck works on the same game. A hand holds
 * card values (2 to 10, 11 for an ace, 13 for J, Q and K; 0 is an empty slot) and a sprite per
 * card. A hand can reach 21 cards at most, since each counts at least 1.
 */
public final class Deck
{
	private static int[] shoe = new int[52];
	private static int next = 52;
	private static int[] firstHand = new int[21];
	private static int[] secondHand = new int[21];
	private static CardSprite[] firstCards = new CardSprite[21];
	private static CardSprite[] secondCards = new CardSprite[21];
	private static Random random = new Random();

	/**
	 * Takes the next card of the shoe, reshuffled when used up, into the dealer's hand while
	 * dealing is set, else into the player's.
	 */
	public final void deal()
	{
		if (next == 52) clear();
		int card = shoe[next++];
		int rank = card % 13 + 2;
		boolean dealer = GameState.isDealing();
		int[] hand = dealer ? secondHand : firstHand;
		int slot = 0;
		while (hand[slot] != 0) ++slot;
		hand[slot] = rank == 14 ? 11 : rank > 10 ? 13 : rank;
		(dealer ? secondCards : firstCards)[slot] = new CardSprite(slot, rank, card / 13 + 1, !dealer);
	}

	public static void draw(Graphics g)
	{
		for (int i = 0; i < 21; ++i)
		{
			if (secondCards[i] != null) secondCards[i].draw(g);
			if (firstCards[i] != null) firstCards[i].draw(g);
		}
	}

	public final void reset()
	{
		firstHand = new int[21];
		secondHand = new int[21];
		firstCards = new CardSprite[21];
		secondCards = new CardSprite[21];
	}

	public final void clear()
	{
		for (int i = 0; i < 52; ++i)
		{
			int j = random.nextInt(i + 1);
			shoe[i] = shoe[j];
			shoe[j] = i;
		}
		next = 0;
	}

	/** The player's hand. */
	public static int[] getFirstHand()
	{
		return firstHand;
	}

	/** The dealer's hand. */
	public static int[] getSecondHand()
	{
		return secondHand;
	}
}
