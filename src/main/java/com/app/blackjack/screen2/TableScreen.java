/*
 * Shows the loss screen on top of the GameScreen base. It draws the loss background, two animated
 * images (A at 48×37 with three frames, B at 80×57 with four) and the loss dialog, vibrates on
 * each update and plays defeat sound. The sound manager is static and is dropped in onExit, so the
 * next onInit makes a new one. Unlike the win screen, onHide and onShow also stop and restart the
 * animation.
 */
package com.app.blackjack.screen2;

import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.core2.KeyRepeat;
import com.app.blackjack.core2.SoundManager;
import com.app.blackjack.sprite.GameScreen;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TableScreen extends GameScreen
{
	private static int[] framesA = {0, 1, 2};
	private static int[] framesB = {0, 1, 2, 3};
	private static SoundManager sound;
	
	public TableScreen()
	{
		super(false, false);
	}
	
	public final void drawOverlay(Graphics gfx)
	{
		this.getDealerSprite().paintAndAdvance(gfx);
		this.getPlayerSprite().paintAndAdvance(gfx);
	}
	
	public final Image getBackground()
	{
		return Images.lossBackground;
	}
	
	public final void update()
	{
		KeyRepeat.vibrateLoss();
	}
	
	public final void drawResult(Graphics gfx)
	{
		this.getLossDialog().drawOption(gfx, null);
	}
	
	public final void drawFooter(Graphics gfx)
	{	
		// The footer shows each sprite fixed on one frame instead of animating it.
		this.getDealerSprite().setFrame(2);
		this.getDealerSprite().paint(gfx);
		this.getPlayerSprite().setFrame(3);
		this.getPlayerSprite().paint(gfx);
	}
	
	public final void onExit()
	{	
		this.stop();
		// The static frame arrays are kept; only the sound manager is released.
		sound.closeDefeat();
		sound = null;
	}
	
	public final void onKeyPressed(int key)
	{
		this.getLossDialog().handleKey(key);
	}
	
	public final void onInit()
	{	
		this.setBaseX(Images.lossBackground.getWidth());
		this.setBaseY(Images.lossBackground.getHeight());
		this.setImageA(Images.lossSpriteA);
		this.setImageB(Images.lossSpriteB);
		this.setWidthB(80);
		this.setHeightB(57);
		this.setWidthA(48);
		this.setHeightA(37);
		this.setFrameSequenceA(framesA);
		this.setFrameSequenceB(framesB);
		this.setCaption(GameController.lossTitle);
		super.onInit();
		
		if (sound == null) {
			sound = new SoundManager();
		}
		sound.loadDefeat();
		sound.playDefeat();
		this.start();
	}
	
	public final void onHide()
	{
		this.stop();
		sound.stopDefeat();
	}
	
	public final void onShow()
	{
		this.start();
		sound.playDefeat();
	}
}
