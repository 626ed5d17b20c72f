package com.app.blackjack.sprite2;

import com.app.blackjack.core.screen.Images;

import javax.microedition.lcdui.game.Sprite;

public final class SpinnerSprite extends Sprite
{
	/**
	 * Six frames, each an 18x18 cell of the spinner image, played in order 0 to 5.
	 */
	private int[] frames =
		{
			0,
			1,
			2,
			3,
			4,
			5
		};

	public SpinnerSprite(){
		// Images.arrowImage must already be loaded when this is constructed.
		super(Images.arrowImage, 18, 18);
		setFrameSequence(frames);
		setFrame(0);
		setRefPixelPosition(0, 0);
	}
}
