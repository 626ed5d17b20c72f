/*
 * Runs the betting step. Five chips worth 5, 10, 50, 100 and 500 are drawn over the table
 * background, with a marker sprite pointing at the selected chip or at one of two buttons. The
 * current bet and the labels are drawn below them. handleKey turns key codes into moves of the
 * marker and into changes of the bet and chip totals in GameState. Its state is row (0 for chips,
 * 1 for buttons), slotIndex, buttonIndex and two flags, noBet and insufficient. While either flag
 * is raised, every key except exit is blocked until it is acknowledged.
 */
package com.app.blackjack.screen2;

import com.app.blackjack.common.GameController;
import com.app.blackjack.common.GameState;
import com.app.blackjack.common.TableLayout;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.screens.HighScoreScreen;
import com.app.blackjack.sprite2.MarkerSprite;
import com.app.blackjack.table.MessageBanner;
import com.app.graphics.font.BitmapFont;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class BetPanel
{
	private Background background;
	private BitmapFont font;
	private MessageBanner textbox;
	private MarkerSprite dealer;
	/**
	 * chipValues and chipImages are parallel arrays indexed by slotIndex.
	 */
	private int[] chipValues;
	private Image[] chipImages;
	private int slotIndex;
	private int buttonIndex;
	private int slotWidth;
	private int slotHeight;
	private int row;
	/**
	 * insufficient and noBet are raised by a failed bet or deal and are read through
	 * isInsufficient and isLocked.
	 */
	private boolean insufficient;
	private boolean onChipRow;
	private boolean noBet;
	private int buttonMarkerX;
	private int markerTransform;
	private int fixedRow;
	/**
	 * spriteRow holds the marker's x over the chip row and fixedRow its y; handleKey shifts
	 * spriteRow by one chip step per move.
	 */
	private int spriteRow;
	private int drawX;
	private int drawY;
	
	public BetPanel()
	{	
		this.buttonIndex = 1;
		this.slotHeight = 0;
		this.slotWidth = 0;
		this.row = 0;
		this.onChipRow = true;
		this.noBet = false;
		this.font = new BitmapFont();
		this.textbox = new MessageBanner();
		new HighScoreScreen();
		this.background = new Background();
		this.dealer = new MarkerSprite();
		this.chipValues = new int[5];
		this.chipImages = new Image[5];
		this.slotIndex = 0;
		this.buttonIndex = 0;
		this.chipImages[0] = Images.chip5;
		this.chipImages[1] = Images.chip10;
		this.chipImages[2] = Images.chip50;
		this.chipImages[3] = Images.chip100;
		this.chipImages[4] = Images.chip500;
		this.chipValues[0] = 5;
		this.chipValues[1] = 10;
		this.chipValues[2] = 50;
		this.chipValues[3] = 100;
		this.chipValues[4] = 500;
		// Every chip step uses the first chip's size.
		this.slotHeight = this.chipImages[0].getHeight();
		this.slotWidth = this.chipImages[0].getWidth();
		this.fixedRow = TableLayout.textPad + this.slotHeight + this.dealer.getHeight() / 2;
		// The marker starts a third of a chip into the first slot.
		this.spriteRow = TableLayout.controlsX + this.chipImages[0].getWidth() / 3;
		this.buttonMarkerX = TableLayout.controlsX + this.chipImages[0].getWidth() / 2;
		this.markerTransform = Sprite.TRANS_NONE;
		GameState.setBet(0);
		this.font.load(Images.fontImage, 8, 32, 90, 192, 219);
	}
	
	public final void paint(Graphics gfx)
	{
		this.drawX = TableLayout.controlsX;
		this.drawY = TableLayout.textPad;
		this.background.paint(gfx);
		
		for (int i = 0; i < this.chipImages.length; ++i)
		{
			gfx.drawImage(this.chipImages[i], this.drawX, this.drawY, 20);
			// The step is slotWidth + iconSize, the same step handleKey uses, so the marker stays
			// over slot slotIndex. Example: width 20 and iconSize 4 put the chips at controlsX,
			// +24, +48, and so on.
			this.drawX += this.slotWidth + TableLayout.iconSize;
		}
		
		if (this.onChipRow)
		{
			this.dealer.setTransform(Sprite.TRANS_NONE);
			this.dealer.moveTo(this.spriteRow, this.fixedRow);
			this.dealer.draw(gfx);
		}
		else if (!this.onChipRow)
		{
			// On the button row the transform chosen by the last button move turns the marker
			// toward that button.
			this.dealer.setTransform(this.markerTransform);
			this.dealer.moveTo(this.buttonMarkerX, this.fixedRow);
			this.dealer.draw(gfx);
		}
		
		this.font.drawWord(gfx, GameController.betLabel, TableLayout.centerTextX, TableLayout.spacer, 20);
		String text = Integer.toString(GameState.getBet());
		// Centres the digits at 8 pixels per character. Example: "150" is 3 << 3 = 24 wide, so x =
		// centerX − 12.
		int x = TableLayout.centerX - (text.length() << 3) / 2;
		int y = TableLayout.spacer + (this.font.getCharHeight() + 3);
		this.font.drawWord(gfx, text, x, y, 20);
		this.font.drawWord(gfx, GameController.dealLabel, TableLayout.titleX, TableLayout.footerY, 20);
		this.font.drawWord(gfx, GameController.clearLabel, TableLayout.footerLength, TableLayout.footerTop, 20);
	}
	
	public final void handleKey(int code)
	{	
		// While the game is lost every key is ignored. Otherwise a raised noBet or insufficient
		// flag blocks all but exit until code -5 clears it and resets the message box.
		if (!GameState.isLost())
		{
			if (code == -4)
			{
				// Moving right stays within slots 0 to 4 and works only on the chip row.
				if (this.slotIndex < this.chipImages.length - 1 && this.row == 0 && !this.noBet && !this.insufficient)
				{
					this.spriteRow += this.slotWidth + TableLayout.iconSize;
					++this.slotIndex;
				}
				else if (this.buttonIndex < 1 && this.row == 1 && !this.noBet && !this.insufficient)
				{
					this.onChipRow = false;
					this.buttonMarkerX = TableLayout.rightTextX;
					this.markerTransform = Sprite.TRANS_MIRROR_ROT90;
					++this.buttonIndex;
				}
			}
			else if (code == -3)
			{
				if (this.slotIndex > 0 && this.row == 0 && !this.noBet && !this.insufficient)
				{
					this.spriteRow -= this.slotWidth + TableLayout.iconSize;
					--this.slotIndex;
				}
				else if (this.buttonIndex > 0 && this.row == 1 && !this.noBet && !this.insufficient)
				{
					this.onChipRow = false;
					this.buttonMarkerX = TableLayout.footerWidth;
					this.markerTransform = Sprite.TRANS_MIRROR_ROT270;
					--this.buttonIndex;
				}
			}
			else if (code == -5)
			{
				if (this.row == 0 && GameState.getChips() > 0 && !this.noBet && !this.insufficient)
				{	
					// The chip is taken first and the balance checked afterwards. With no chips
					// left, nothing happens.
					GameState.setBet(GameState.getBet() + this.chipValues[this.slotIndex]);
					GameState.setChips(GameState.getChips() - this.chipValues[this.slotIndex]);
					
					// the chip costs more than is left: take the bet back
					if (GameState.getChips() < 0)
					{
						// Example: 30 chips and a 50 chip gives −20, so both totals go back to 30
						// and 0, and the flag is raised.
						this.insufficient = true;
						GameState.setBet(GameState.getBet() - this.chipValues[this.slotIndex]);
						GameState.setChips(GameState.getChips() + this.chipValues[this.slotIndex]);
					}
				}
				else if (this.row == 1 && this.buttonIndex == 0 && !this.noBet && !this.insufficient)
				{
					// Index 0 returns the whole bet to the chip total.
					GameState.setChips(GameState.getChips() + GameState.getBet());
					GameState.setBet(0);
				}
				else if (this.row == 1 && this.buttonIndex == 1 && !this.noBet && !this.insufficient)
				{
					// Dealing needs a non-zero bet; pressing this button at bet 0 raises
					// noBet instead.
					if (GameState.getBet() > 0 && GameState.getChips() >= 0)
					{
						// Ending the betting step and starting a hand hands control to the code
						// that reads these GameState flags.
						GameState.setBetting(false);
						GameState.setHandActive(true);
					}
					else if (GameState.getBet() == 0)
					{
						this.noBet = true;
					}
					else if (GameState.getChips() < 0)
					{
						this.insufficient = true;
					}
				}
				else if (this.noBet)
				{
					// These branches acknowledge a raised flag; if both are set, noBet is cleared
					// first.
					this.textbox.reset();
					this.noBet = false;
				}
				else if (this.insufficient)
				{
					this.textbox.reset();
					this.insufficient = false;
				}
			}
			else if (code == -2)
			{
				if (!this.noBet && !this.insufficient)
				{
					// Jumping to the button row always selects the deal button.
					this.row = 1;
					this.buttonIndex = 1;
					this.fixedRow = TableLayout.footerMidY;
					this.buttonMarkerX = TableLayout.rightTextX;
					this.markerTransform = Sprite.TRANS_MIRROR_ROT90;
					this.onChipRow = false;
				}
			}
			else if (code == -1)
			{
				if (!this.noBet && !this.insufficient)
				{
					this.row = 0;
					// slotIndex and spriteRow are kept, so the marker returns to the last chosen
					// chip.
					this.fixedRow = TableLayout.textPad + this.slotHeight + this.dealer.getHeight() / 2;
					this.onChipRow = true;
				}
			}
			else if (code == -7)
			{
				// Exit works even while a flag is raised.
				GameState.setExitRequested(true);
			}
		}
	}
	
	public final MessageBanner getMessageBox()
	{
		return this.textbox;
	}
	
	public final boolean isLocked()
	{
		return this.noBet;
	}
	
	public final boolean isInsufficient()
	{
		return this.insufficient;
	}
}
