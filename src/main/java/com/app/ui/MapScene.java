/*
 * Gives map screens a shared backdrop: a background colour, either a 16x16 TiledLayer or a plain
 * background image, a centred header image, a coloured HUD bar, and footer texts drawn with a
 * BitmapFont loaded from a panel image. Subclasses set images, colours, tiles and panel values
 * through the setters before onInit. onInit creates the font and runs buildLayout to derive the
 * header height, the tile layer and the HUD position. renderMap then draws these layers in order,
 * and onExit drops the images, font and tiles.
 */
package com.app.ui;

import com.app.ScreenSize;
import com.app.graphics.font.BitmapFont;
import com.app.engine.Scene;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * Base scene for map-based screens with header, panel, and optional tiles.
 */
public abstract class MapScene extends Scene {
  private Image headerImage;
  private int headerHeight;
  private int bgR;
  private int bgG;
  private int bgB;
  private int hudR;
  private int hudG;
  private int hudB;
  private String leftText;
  private String rightText;
  private int hudY;
  private Image backgroundImage;
  private boolean tiled;
  private int mapCols;
  private int mapRows;
  private int panelX;
  private int panelY;
  private int panelW;
  private int panelH;
  private int panelGap;
  private Image panelImage;
  private TiledLayer layer;
  private BitmapFont panel;
  private int reservedInt = 0;
  private int spareInt = 0;
  /**
   * 20 is Graphics.TOP | Graphics.LEFT, used for the background image.
   */
  private int anchor = 20;

  public MapScene(boolean repaint, boolean threaded) {
    super(repaint, threaded);
  }

  /**
   * The font must exist before buildLayout, which loads it from the panel values.
   */
  public void onInit() {
    this.panel = new BitmapFont();
    this.buildLayout();
  }

  /**
   * After onExit the panel font is null, so renderMap must not run until onInit builds it again.
   */
  public void onExit() {
    this.resetState();

    this.headerHeight = 0;
    this.bgR = 0;
    this.bgG = 0;
    this.bgB = 0;
    this.hudR = 0;
    this.hudG = 0;
    this.hudB = 0;
    this.hudY = 0;
    this.mapCols = 0;
    this.mapRows = 0;
    this.panelX = 0;
    this.panelY = 0;
    this.panelW = 0;
    this.panelH = 0;
    this.panelGap = 0;

    this.headerImage = null;
    this.backgroundImage = null;
    this.panelImage = null;
    this.leftText = null;
    this.rightText = null;
    this.tiled = false;
    this.tiles = null;
    this.layer = null;
    this.panel = null;
  }

  /**
   * The header height is kept from the last layout when no header image is set. If layer creation
   * fails, the error is printed and layer stays as it was.
   */
  public final void buildLayout() {
    if (this.headerImage != null) {
      this.headerHeight = this.headerImage.getHeight();
    }

    if (this.tiled) {
      try {
        this.layer = this.createTiledLayer();
      } catch (IOException e) {
        System.out.println("ERRO_CRIANDO_LAYER");
        e.printStackTrace();
      }
    }

    this.panel.load(this.panelImage, this.panelX, this.panelY, this.panelW, this.panelH, this.panelGap);
    // The HUD bar is two character heights tall and ends at the screen bottom; with height 320 and
    // 8-pixel characters it starts at 304.
    this.hudY = ScreenSize.height - (this.panel.getCharHeight() << 1);
  }

  // Fills a 16x16 tile layer from the tile grid, using the background image as tileset.
  private TiledLayer createTiledLayer() throws IOException {
    TiledLayer tiledLayer = new TiledLayer(this.mapCols, this.mapRows, this.backgroundImage, 16, 16);
    for (int row = 0; row < this.mapRows; row++) {
      for (int col = 0; col < this.mapCols; col++) {
        // tiles is indexed row first and must cover mapRows by mapCols. Per TiledLayer, 0 leaves a
        // cell empty and positive values pick tiles from the background image.
        tiledLayer.setCell(col, row, this.tiles[row][col]);
      }
    }
    tiledLayer.setPosition(0, -4);
    return tiledLayer;
  }

  /**
   * Clears colours, footer texts, images and the font, but keeps the layout numbers, tiles and
   * tile layer; onExit clears those too.
   */
  protected final void resetState() {
    this.headerHeight = 0;
    this.bgR = 0;
    this.bgG = 0;
    this.bgB = 0;
    this.hudR = 0;
    this.hudG = 0;
    this.hudB = 0;
    this.leftText = null;
    this.rightText = null;

    this.backgroundImage = null;
    this.panel = null;
    this.headerImage = null;
  }

  protected final void renderMap(Graphics g) {
    g.setColor(this.bgR, this.bgG, this.bgB);
    g.fillRect(0, 0, ScreenSize.width, ScreenSize.height);

    // A tiled scene paints its layer instead of the background image, so layer must have been
    // built.
    if (this.tiled) {
      this.layer.paint(g);
    } else if (this.backgroundImage != null) {
      g.drawImage(this.backgroundImage, 0, 0, anchor);
    }

    if (this.headerImage != null) {
      // Anchor 3 is HCENTER | VCENTER, so centring at half the header height puts its top edge at
      // y 0; a 40-pixel header is centred at y 20.
      g.drawImage(this.headerImage, ScreenSize.width / 2, this.headerHeight / 2, 3);
    }

    g.setColor(this.hudR, this.hudG, this.hudB);
    // The bar is drawn only when its colour differs from the background in any channel; a HUD of
    // the background colour draws nothing.
    if (this.hudR != this.bgR || this.hudG != this.bgG || this.hudB != this.bgB) {
      g.fillRect(0, this.hudY, ScreenSize.width, this.panel.getCharHeight() << 1);
    }

    // The footer uses the same panel font, so its y of the height minus one character height lies
    // inside the span the HUD bar covers.
    FooterPainter.drawFooter(g, this.panel, this.leftText, this.rightText);
  }

  public final Image getPanelImage() {
    return this.panelImage;
  }

  public final void setPanelImage(Image panelImage) {
    this.panelImage = panelImage;
  }

  public final String getLeftText() {
    return this.leftText;
  }

  public final void setLeftText(String leftText) {
    this.leftText = leftText;
  }

  public final String getRightText() {
    return this.rightText;
  }

  public final void setRightText(String rightText) {
    this.rightText = rightText;
  }

  public final BitmapFont getPanel() {
    return this.panel;
  }

  public final int getBgR() {
    return this.bgR;
  }

  public final void setBgR(int bgR) {
    this.bgR = bgR;
  }

  public final int getBgG() {
    return this.bgG;
  }

  public final void setBgG(int bgG) {
    this.bgG = bgG;
  }

  public final int getBgB() {
    return this.bgB;
  }

  public final void setBgB(int bgB) {
    this.bgB = bgB;
  }

  public final void setHudR(int hudR) {
    this.hudR = hudR;
  }

  public final void setHudG(int hudG) {
    this.hudG = hudG;
  }

  public final void setHudB(int hudB) {
    this.hudB = hudB;
  }

  public final void setMapCols(int mapCols) {
    this.mapCols = 15;
  }

  public final void setMapRows(int mapRows) {
    this.mapRows = 21;
  }

  private byte[][] tiles;

  public final int getPanelX() {
    return this.panelX;
  }

  public final void setPanelX(int panelX) {
    this.panelX = 8;
  }

  public final int getPanelY() {
    return this.panelY;
  }

  public final void setPanelY(int panelY) {
    this.panelY = 32;
  }

  public final int getPanelW() {
    return this.panelW;
  }

  public final void setPanelW(int panelW) {
    this.panelW = 90;
  }

  public final int getPanelH() {
    return this.panelH;
  }

  public final void setPanelH(int panelH) {
    this.panelH = 192;
  }

  public final int getPanelGap() {
    return this.panelGap;
  }

  public final void setPanelGap(int panelGap) {
    this.panelGap = 219;
  }

  public final void setHeaderImage(Image image) {
    this.headerImage = image;
  }

  public final void setBackgroundImage(Image image) {
    this.backgroundImage = image;
  }

  public final void setTiled(boolean hasMap) {
    this.tiled = hasMap;
  }

  public final void setTiles(byte[][] tiles) {
    this.tiles = tiles;
  }
}
