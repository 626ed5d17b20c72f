/*
 * Draws the table backdrop. The constructor builds a 15×7 tiled layer once, from a 16×16 tile cut
 * out of the tile image and laid out by a shared map. Each paint then draws a row of border pieces
 * at the button row, an edge piece at each end, and finally the tiled layer, which covers any
 * pixels it overlaps.
 */
package com.app.blackjack.screen2;

import com.app.blackjack.common.Fonts;
import com.app.blackjack.common.TableLayout;
import com.app.blackjack.core.screen.Images;
import com.app.ScreenSize;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public final class Background
{
	private Sprite edgeSprite;
	private TiledLayer tiles;
	private Sprite borderSprite;
	private int[] frames;
	private byte[][] map;
	
	public Background()
	{	
		// A one-entry sequence keeps each sprite on its first frame.
		this.frames = new int[]{0};
		this.map = Fonts.tableMap;
		try
		{
			this.tiles = this.createTiles();
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}
	
	public final void paint(Graphics gfx)
	{
		this.edgeSprite = new Sprite(Images.tableEdge, Images.tableEdge.getWidth(), Images.tableEdge.getHeight());
		this.borderSprite = new Sprite(Images.tableBorder, Images.tableBorder.getWidth(), Images.tableBorder.getHeight());
		this.borderSprite.setFrameSequence(this.frames);
		
		// Starts after the left edge and steps by the border width while another edge width still
		// fits. Example: width 240, edge 20, border 16 gives i = 20, 36 … 212, and the right edge
		// sits at 220.
		for (int i = this.edgeSprite.getWidth(); i + this.edgeSprite.getWidth() < ScreenSize.width; i += Images.tableBorder.getWidth())
		{
			this.borderSprite.setPosition(i, TableLayout.buttonRowY);
			this.borderSprite.paint(gfx);
		}
		
		this.edgeSprite.setFrameSequence(this.frames);
		this.edgeSprite.setPosition(0, TableLayout.buttonRowY);
		this.edgeSprite.paint(gfx);
		// Mirroring lets the one edge image also serve as the right end.
		this.edgeSprite.setTransform(Sprite.TRANS_MIRROR);
		this.edgeSprite.setPosition(ScreenSize.width - Images.tableEdge.getWidth(), TableLayout.buttonRowY);
		this.edgeSprite.paint(gfx);
		this.tiles.paint(gfx);
	}
	
	private TiledLayer createTiles() throws IOException
	{	
		Image image;
		Image source = image = Images.tileImage;
		// The layer's only tile is this rotated 16×16 crop, so every map value must be 0 (empty)
		// or 1.
		image = Image.createImage(source, 0, 0, 16, 16, Sprite.TRANS_ROT90);
		TiledLayer layer = new TiledLayer(15, 7, image, 16, 16);
		
		for (int i = 0; i < 7; ++i)
		{
			for (int j = 0; j < 15; ++j)
			{
				// The map is indexed [row][column] and needs at least 7 rows of 15 entries.
				layer.setCell(j, i, this.map[i][j]);
			}
		}
		
		layer.setPosition(0, -4);
		return layer;
	}
}
