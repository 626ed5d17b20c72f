/*
 * Copies the references Images.suitImage and Images.chipImage into final fields once, when this
 * class loads.
 */
package com.app.blackjack.common;

import com.app.blackjack.core.screen.Images;

import javax.microedition.lcdui.Image;

public final class SymbolImages {
	public static final Image suitImage = Images.suitImage;
	public static final Image chipImage = Images.chipImage;
}
