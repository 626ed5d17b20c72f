/*
 * Shows the win screen on top of the GameScreen base. It draws the win background, an animated
 * 44×34 win sprite and the win prompt dialog, vibrates on each update and plays victory sound. The
 * frame sequence and the sound manager are static. onExit clears both and onInit builds them
 * again, so onHide and onShow rely on onInit having run first.
 */
package com.app.blackjack.screen2;

import com.app.blackjack.common.GameController;
import com.app.blackjack.core.screen.Images;
import com.app.blackjack.core2.KeyRepeat;
import com.app.blackjack.core2.SoundManager;
import com.app.blackjack.sprite.GameScreen;
import com.app.ScreenSize;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen extends GameScreen
{
	private static int[] frames = {0, 1, 2};
	private static SoundManager sound;

	public MenuScreen()
	{
		super(false, false);
	}
	
	public final void drawOverlay(Graphics gfx)
	{
		this.getBustSprite().paintAndAdvance(gfx);
	}
	
	public final Image getBackground()
	{
		return Images.winBackground;
	}
	
	public final void update()
	{
		KeyRepeat.vibrateWin();
	}
	
	public final void drawResult(Graphics gfx)
	{
		this.getResultDialog().drawOption(gfx, GameController.winPrompt);
	}
	
	public final void drawFooter(Graphics gfx)
	{	
		// Two bars, each a 5.7th of the screen height, grow across the top and bottom as
		// getProgress rises. Example: height 320 gives bars 56 high.
		gfx.fillRect(0, 0, this.getProgress(), (int)(ScreenSize.height / 5.7));
		gfx.fillRect(0, (int)(ScreenSize.height - ScreenSize.height / 5.7), this.getProgress(), (int)(ScreenSize.height / 5.7));
		this.getBustSprite().setFrame(0);
		this.getBustSprite().paint(gfx);
	}
	
	public final void onExit()
	{	
		this.stop();
		frames = null;
		sound.closeVictory();
		sound = null;
	}
	
	public final void onKeyPressed(int key)
	{	
		this.getResultDialog().handleKey(key);
	}
	
	public final void onInit()
	{	
		this.setBaseX(Images.winBackground.getWidth());
		this.setBaseY(Images.winBackground.getHeight());
		this.setImageA(Images.winSprite);
		// Only image A is used; image B is cleared with a zero size.
		this.setImageB(null);
		this.setWidthB(0);
		this.setHeightB(0);
		this.setWidthA(44);
		this.setHeightA(34);
		// frames is static and nulled in onExit, so a later visit builds it again.
		if (frames == null) {
			frames = new int[]{0, 1, 2};
		}
		this.setFrameSequenceA(frames);
		this.setFrameSequenceB(frames);
		this.setCaption(GameController.blackjackTitle);
		super.onInit();
		
		if (sound == null) {
			// A fresh manager is needed after onExit has dropped the previous one.
			sound = new SoundManager();
		}
		sound.loadVictory();
		sound.playVictory();
		this.start();
	}
	
	public final void onHide()
	{
		sound.stopVictory();
	}
	
	public final void onShow()
	{
		sound.playVictory();
	}
}
