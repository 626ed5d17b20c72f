/*
 * Holds the screen width and height, 240x320 by default, as mutable statics.
 */
package com.app;

public final class ScreenSize {
	public static int width = 240;
	public static int height = 320;
}
