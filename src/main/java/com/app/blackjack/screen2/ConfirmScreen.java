/*
 * Shows the time-up text in a rounded box centred on a map background. onInit measures the wrapped
 * text once into scrollMax, which render treats as a line count to size the box and place the
 * text. A refresh thread runs as long as animating is set and its own reference matches. Any key
 * releases images and returns to the menu screen through ScreenSwitch.
 */
package com.app.blackjack.screen2;

import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.core.screen.ScreenSwitch;
import com.app.blackjack.screen.MenuScreen;
import com.app.engine.GameView;
import com.app.ui.MapScene;
import com.app.ScreenSize;

import javax.microedition.lcdui.Graphics;

public final class ConfirmScreen extends MapScene implements Runnable
{
	private boolean animating;
	private volatile Thread thread;
	private int scrollMax;
	
    public ConfirmScreen()
    {
        super(true, false);
    }
    
    public final void onInit()
    {    	
    	this.animating = false;
    	super.setPanelImage(Images.fontImage);
    	super.setBackgroundImage(Images.menuBackground);
		super.setTiled(false);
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
		super.onInit();
		// Scrolling is reset before measuring so the count starts at the beginning of the text.
		super.getPanel().resetScroll();
		// The wrap width leaves one character width of margin on each side, and "&" is passed as
		// the text's separator.
		this.scrollMax = super.getPanel().measureWrapped(
			GameController.timeUpText,
			ScreenSize.width - (super.getPanel().getCharWidth() << 1),
			(ScreenSize.height - (super.getPanel().getCharWidth() << 1)) / super.getPanel().getCharWidth(),
			super.getPanel().getCharWidth() << 1, 
			ScreenSize.height / 2 - (ScreenSize.height - (super.getPanel().getCharWidth() << 1)) / super.getPanel().getCharWidth(), 
			20, 
			"&");
		this.startThread();
    }
    
    public final void render(Graphics gfx)
	{	
    	super.renderMap(gfx);
    	gfx.setColor(47, 16, 48);
    	// The box is two lines taller than the text, one line above and one below. Example: 4
    	// lines at height 10 gives a box 60 high starting 30 above the middle.
    	gfx.fillRoundRect(super.getPanel().getCharWidth(),
    		ScreenSize.height / 2 - this.scrollMax * super.getPanel().getCharHeight() / 2 - super.getPanel().getCharHeight(),
			ScreenSize.width - (super.getPanel().getCharWidth() << 1),
			(this.scrollMax + 2) * super.getPanel().getCharHeight(),
			10,
			10);
    	super.getPanel().drawScrollingText(
        		gfx,
        		GameController.timeUpText,
        		ScreenSize.width - (super.getPanel().getCharWidth() << 1),
        		(ScreenSize.height - (super.getPanel().getCharWidth() << 1)) / super.getPanel().getCharWidth(),
        		super.getPanel().getCharWidth() << 1, 
        		ScreenSize.height / 2 - this.scrollMax * super.getPanel().getCharHeight() / 2,
        		20,
        		"&");
    }
    
    public final void run()
	{
		// Ends once animating is cleared or another thread has replaced this one.
		while (this.animating && this.thread == Thread.currentThread())
		{
			try
			{
				Thread.sleep(105L);
			}
			catch (InterruptedException ex)
			{
				ex.printStackTrace();
			}
			
			GameView.refresh();
		}
	}
	
	private void stopThread()
	{
		this.animating = false;
		this.thread = null;
	}
	
	private void startThread()
	{
		this.animating = true;
		this.thread = new Thread(this);
		this.thread.start();
	}
    
    public final void onExit()
    {
    	this.stopThread();
    	super.onExit();
    }
    
    public final void onKeyPressed(int keyCode)
    {
		// Every key leads back to the menu; the key code is not checked.
		Images.releaseImages();
		System.gc();
		GameView.setScene(new ScreenSwitch(new MenuScreen()));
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
