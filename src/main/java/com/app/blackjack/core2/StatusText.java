/*
 * Holds one error code and a failure flag shared by the asset loaders and the loading screen, and
 * draws the code as a centred message.
 */
package com.app.blackjack.core2;

import com.app.ScreenSize;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class StatusText
{
	private static int counter = 0;
	private static boolean failed = false;

	public static void drawMessage(final Graphics g, final String error){
		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		g.setColor(0,76,0);
		g.fillRect(0,0,ScreenSize.width,ScreenSize.height);
		g.setColor(255,236,0);
		g.setFont(font);
		// Appends " 00" and the code, so code 3 shows as "ERROR 003".
		g.drawString(error+" 00"+String.valueOf(counter),ScreenSize.width/2,ScreenSize.height/2,65);
	}

	public static void setCounter(final int n){
		counter=n;
	}

	public static void markFailed(final boolean bool){
		// No method here clears the flag, so every later check sees a failure.
		failed=true;
	}

	public static boolean isFailed(){
		return failed;
	}
}
