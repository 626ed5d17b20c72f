/*
 * Lets the player pick one of two game modes. render draws the map background, a question, and two
 * framed option images above and below the screen centre, with a marker beside the selected one.
 * While running, a background thread calls GameView.refresh about every 105 ms; onInit and onShow
 * start it, and onHide and onExit stop it. Keys −1 and −2 toggle the selection. Key −5 stores the
 * mode (1 for the top image, 0 for the bottom) and opens GameScreen2, and key −6 releases images
 * and switches to the screen popped from ScreenStack.
 */
package com.app.blackjack.screen2;

import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.GameController;
import com.app.blackjack.common.GameState;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.core.screen.ScreenSwitch;
import com.app.blackjack.game.GameScreen2;
import com.app.blackjack.sprite2.MarkerSprite;
import com.app.engine.GameView;
import com.app.ui.MapScene;
import com.app.ScreenStack;
import com.app.ScreenSize;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class ChoiceScreen extends MapScene implements Runnable
{	
	private int imageWidth;
	private int imageHeight;
	private int topY;
	private int bottomY;
	private int markerX;
	private int markerY;
	private boolean secondSelected;
	private MarkerSprite marker;
    private boolean running;
    /**
     * run loops only while this field still refers to its own thread, so clearing or replacing it
     * ends the old loop after its current sleep.
     */
    private volatile Thread thread;
    private boolean done;
    
    public ChoiceScreen()
    {
    	super(true, false);
    }
    
    public final void onInit()
    {
    	this.secondSelected = false;
    	this.marker = new MarkerSprite();
    	this.running = false;
    	this.done = false;
    	this.imageWidth = Images.firstChoiceImage.getWidth();
    	this.imageHeight = Images.firstChoiceImage.getHeight();
    	// The top image ends half an image above the centre and the bottom one starts half an
    	// image below. Example: screen 320, image 40 gives topY 100 and bottomY 180.
    	this.topY = ScreenSize.height / 2 - (this.imageHeight + this.imageHeight / 2);
    	this.bottomY = ScreenSize.height / 2 + this.imageHeight / 2;
    	// The marker sits one image width left of centre, which is left of each image since images
    	// start half a width left of centre.
    	this.markerX = ScreenSize.width / 2 - this.imageWidth;
    	// The marker's width is used for vertical centring because it is drawn rotated by 90
    	// degrees.
    	this.markerY = this.topY + this.imageHeight / 2 - this.marker.getWidth() / 2;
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
		super.setHudR(47);
		super.setHudG(16);
		super.setHudB(48);
		super.setTiles(Fonts.tableMap);
		super.setMapCols(15);
		super.setMapRows(21);
		super.setLeftText(GameController.backLabel);
		super.setRightText(null);
		super.onInit();
		// The refresh thread must start after the scene is set up, because it triggers repaints.
		this.startThread();
    }
    
    public final void render(Graphics gfx)
	{	
    	super.renderMap(gfx);
    	// The question is centred in the space above the top image.
    	super.getPanel().drawText(gfx, GameController.choiceQuestion, this.topY / 2 - super.getPanel().getCharHeight() / 2, 20);
    	this.marker.setTransform(Sprite.TRANS_ROT90);
    	this.marker.moveTo(this.markerX, this.markerY);
    	this.marker.draw(gfx);
    	gfx.setColor(0, 0, 0);
    	// Each black outline is one pixel larger than the fixed 30×33 white box painted under each
    	// image.
    	gfx.drawRect(ScreenSize.width / 2 - this.imageWidth / 2 - 1, this.topY - 1, 31, 34);
    	gfx.drawRect(ScreenSize.width / 2 - this.imageWidth / 2 - 1, this.bottomY - 1, 31, 34);
    	gfx.setColor(255, 255, 255);
    	gfx.fillRect(ScreenSize.width / 2 - this.imageWidth / 2, this.topY, 30, 33);
    	gfx.fillRect(ScreenSize.width / 2 - this.imageWidth / 2, this.bottomY, 30, 33);
    	gfx.drawImage(Images.firstChoiceImage, ScreenSize.width / 2 - this.imageWidth / 2, this.topY, 20);
    	gfx.drawImage(Images.secondChoiceImage, ScreenSize.width / 2 - this.imageWidth / 2, this.bottomY, 20);
    }
    
	public final void run()
	{
		while (this.running && this.thread == Thread.currentThread())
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
		this.running = false;
		this.thread = null;
	}
	
	private void startThread()
	{
		this.running = true;
		this.thread = new Thread(this);
		this.thread.start();
	}
    
    public final void onExit()
    {
    	this.stopThread();
    	this.imageWidth = 0;
    	this.imageHeight = 0;
    	this.topY = 0;
    	this.bottomY = 0;
    	this.markerX = 0;
    	this.markerY = 0;
    	this.secondSelected = false;
    	this.marker = null;
    	this.done = false;
    	super.onExit();
    }
    
    public final void onKeyPressed(int keyCode)
    {
    	// With only two options, both −1 and −2 simply toggle the selection.
    	if (keyCode == -2)
    	{
    		if (!this.secondSelected)
    		{
    			this.markerY = this.bottomY + this.imageHeight / 2 - this.marker.getWidth() / 2;
    			this.secondSelected = true;
    		}
    		else if (this.secondSelected)
    		{
    			this.markerY = this.topY + this.imageHeight / 2 - this.marker.getWidth() / 2;
    			this.secondSelected = false;
    		}
    	}
    	else if (keyCode == -1)
    	{
    		if (this.secondSelected)
    		{
    			this.markerY = this.topY + this.imageHeight / 2 - this.marker.getWidth() / 2;
    			this.secondSelected = false;
    		}
    		else if (!this.secondSelected)
    		{
    			this.markerY = this.bottomY + this.imageHeight / 2 - this.marker.getWidth() / 2;
    			this.secondSelected = true;
    		}
    	}
    	else if (keyCode == -5)
    	{
    		if (this.secondSelected)
    		{
    			// The bottom image selects mode 0 and the top image mode 1.
    			GameState.setGameMode(0);
    			GameView.setScene(new GameScreen2());
    		}
    		else if (!this.secondSelected)
    		{
    			GameState.setGameMode(1);
    			GameView.setScene(new GameScreen2());
    		}
    	}
    	else if (keyCode == -6)
    	{
    		Images.releaseImages();
    		GameView.setScene(new ScreenSwitch(ScreenStack.pop()));
    	}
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
