/*
 * Offers to save or cancel at the end of a game. render draws the base text screen and, while
 * betting, the chip total in the space below the content, then the save message lower down. select
 * stores the chip total and the game mode in the "SAVEGAME" store when saving. After either button
 * it resets chips to the starting amount, ends betting and opens the menu screen. The two items
 * are added in onInit before the base setup and layout run.
 */
package com.app.blackjack.screen2;

import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.common.GameState;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.screen.MenuScreen;
import com.app.engine.GameView;
import com.app.ScreenSize;
import com.app.menu.MenuItem;
import com.app.game.screen.TextScreen;

import javax.microedition.lcdui.Graphics;

public final class SaveGameScreen extends TextScreen
{	
	private MenuItem saveBtn;
	private MenuItem cancelBtn;
	
	public SaveGameScreen()
	{
		super(false, false);
	}
	
	public final void render(Graphics gfx)
	{
		super.render(gfx);
		int displayHeight = ScreenSize.height;
		int startY = super.getContentHeight();
		// Splits the area below the content: midY at half, midTop at a quarter, midBottom at three
		// quarters. Example: content 100, height 300 gives 200, 150 and 250.
		int midY = startY + (displayHeight - startY) / 2;
		int midTop = startY + (midY - startY) / 2;
		int midBottom = midY + (displayHeight - midY) / 2;
		
		if (GameState.isBetting())
		{
			// The label goes one line above the value.
			this.getPanel().drawText(gfx, GameController.moneyLabel, midTop - super.getPanel().getCharHeight(), 20);
			this.getPanel().drawText(gfx, String.valueOf(GameState.getChips()), midTop, 20);
		}
		
		// Resetting every frame keeps the message drawn from its start.
		this.getPanel().resetScroll();
		this.getPanel().drawScrollingText(
			gfx,
			GameController.saveMessage,
			ScreenSize.width - 2 * super.getPanelX(),
			10,
			2 * super.getPanelX(),
			midBottom - (super.getPanel().measureLines(gfx, GameController.saveMessage) / 2) * super.getPanel().getCharHeight() - super.getPanel().getCharHeight(),
			0,
			null);
	}
	
	protected final void select()
	{
		MenuItem selected;
		
		if ((selected = super.getSelected()) == this.saveBtn)
		{
			// Deleting before opening leaves only this save in the store; money is written before
			// the mode, and reading must follow that order.
			this.getStore().delete("SAVEGAME");
			this.getStore().open("SAVEGAME");
			this.getStore().append(GameController.saveOption, GameState.getChips());
			this.getStore().append(GameController.saveOption, GameState.getGameMode());
			this.getStore().close();
			// Saving and cancelling both reset the session the same way.
			GameState.setChips(GameState.getStartingChips());
			GameState.setBetting(false);
		}
		else if (selected == this.cancelBtn)
		{
			GameState.setChips(GameState.getStartingChips());
			GameState.setBetting(false);
		}
		
		// Any selection ends on the menu screen; if neither button matched, state is left
		// unchanged.
		GameView.setScene(new MenuScreen());
	}
	
	public final void buildItems()
	{
		// The items already exist from onInit, so this only starts the refresh thread.
		this.startThread();
	}
	
	public final void onExit()
	{
		this.stopThread();
		super.onExit();
		this.saveBtn = null;
		this.cancelBtn = null;
	}
	
	public final void onKeyPressed(int key)
	{
		super.handleKey(key);
	}
	
	public final void onInit()
	{	
		super.setStoreName("SAVEGAME");
		super.setText(GameController.saveTitle);
		super.setImage(Images.fontImage);
		super.setSpacing(32);
		super.setRowSpacing(90);
		super.setLineSpacing(192);
		super.setIndent(219);
		super.setColumnSpacing(13);
		super.setDelay(105L);
		super.setLeftImage(Images.arrowImage);
		super.setRightImage(Images.arrowImage);
		super.setLeftFrames(new int[]{1, 2, 3, 4, 5});
		super.setRightFrames(new int[]{1, 2, 3, 4, 5});
		super.setLeftSize(18, 18);
		super.setRightSize(18, 18);
		super.setPanelImage(Images.fontImage);
		super.setBackgroundImage(Images.tileImage);
		super.setTiled(true);
		super.setPanelX(8);
		super.setPanelY(32);
		super.setPanelW(90);
		super.setPanelH(192);
		super.setPanelGap(219);
		super.setBgR(20);
		super.setBgG(129);
		super.setBgB(25);
		super.setHudR(20);
		super.setHudG(129);
		super.setHudB(25);
		super.setTiles(Fonts.tableMap);
		super.setMapCols(15);
		super.setMapRows(21);
		super.setLeftText(null);
		super.setRightText(null);
		// Items must be added before super.onInit and layout so they are positioned.
		this.saveBtn = new MenuItem(GameController.saveOption);
		this.addItem(this.saveBtn);
		this.cancelBtn = new MenuItem(GameController.cancelOption);
		this.addItem(this.cancelBtn);
		super.onInit();
		super.layout();
	}
	
	public final void onHide()
	{
		this.stopThread();
	}
	
	public final void onShow()
	{
		this.startThread();
	}
}
