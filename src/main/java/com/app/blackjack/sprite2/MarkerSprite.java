/*
 * Animates Images.markerImage as 8x8 frames. moveTo stores a position that draw applies before
 * painting, and each draw then advances one frame, wrapping after the fifth.
 */
package com.app.blackjack.sprite2;

import com.app.blackjack.core.screen.Images;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class MarkerSprite extends Sprite
{
	private int   posX;
	private int   posY;
	private int[] frames =
		{
			0,
			1,
			2,
			3,
			4
		};

	public MarkerSprite(){
		super(Images.markerImage, 8, 8);
		setFrameSequence(frames);
		setFrame(0);
		setRefPixelPosition(0, 0);
	}

	public final void moveTo(int x, int y){
		posX = x;
		posY = y;
	}

	public final void draw(final Graphics graphics){
		this.setPosition(this.posX, this.posY);
		this.paint(graphics);
		this.nextFrame();
	}
}
