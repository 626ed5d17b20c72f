/*
 * Reads images out of the packed resource /game.bfs, whose header is an entry count followed by
 * one int offset per entry. readOffsets fills the shared offsets table once, and each readBytes
 * reopens the resource, skips to the entry's start and reads up to the next entry's start.
 * loadImage then decodes those bytes. Each successful read advances loadIndex and copies the old
 * value into BaseScreen.currentState. Failures set StatusText code 1 for the header, 3 for a read
 * or 4 for a decode, and only the first code is kept.
 */
package com.app.blackjack.core.screen;

import com.app.blackjack.core2.StatusText;

import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class GameAssets
{
	private static byte[] cache;
	public static int[] offsets;
	public static int loadIndex;
	private static int loadCount;
	private static String resourcePath;

	static{
		loadCount = 0;
		GameAssets.cache = null;
		GameAssets.resourcePath = "/game.bfs";
		GameAssets.loadIndex = 0;
	}

	private static void readOffsets(){
		if(GameAssets.offsets==null){
			try{
				final DataInputStream dataInputStream=new DataInputStream(new byte[1].getClass().getResourceAsStream(GameAssets.resourcePath));
				GameAssets.offsets=new int[dataInputStream.readInt()];
				// stored offsets are relative to the end of the header (count plus one int per entry)
				final int n=GameAssets.offsets.length*4+4;
				int offset=0;
				for(int i=0;i<GameAssets.offsets.length;++i){
					offset=dataInputStream.readInt();
					// With 48 entries the header is 48*4+4 = 196 bytes, so a stored 0 becomes 196.
					GameAssets.offsets[i]=offset+n;
				}
				dataInputStream.close();
			}catch(Exception ex){
				if(!StatusText.isFailed()){
					StatusText.setCounter(1);
					StatusText.markFailed(true);
				}
			}
		}
	}

	public static void clearCache(){
		GameAssets.cache=null;
		System.gc();
	}

	private static byte[] readBytes(final int n){
		readOffsets();
		byte[] array=new byte[1];
		try{
			final DataInputStream dataInputStream=new DataInputStream(new byte[1].getClass().getResourceAsStream(GameAssets.resourcePath));
			// Entry n ends where entry n+1 starts, so n must be below offsets.length - 1. A larger
			// n throws here, records code 3 and returns the one-byte array, which loadImage then
			// tries to decode.
			final int n2=GameAssets.offsets[n+1]-GameAssets.offsets[n];
			final int n3=GameAssets.offsets[n];
			array=new byte[n2];
			// A device stream may skip or read less than asked, so what skipBytes leaves is read
			// through, and the entry is read in full.
			dataInputStream.readFully(new byte[n3-dataInputStream.skipBytes(n3)]);
			dataInputStream.readFully(array);
			dataInputStream.close();
			BaseScreen.currentState=GameAssets.loadIndex;
			++GameAssets.loadIndex;
		}catch(Exception ex){
			if(!StatusText.isFailed()){
				StatusText.setCounter(3);
				StatusText.markFailed(true);
			}
		}
		return array;
	}

	public static Image loadImage(final int n){
		readOffsets();
		Image image=null;
		try{
			final byte[] bytes=readBytes(n);
			image=Image.createImage(bytes,0,bytes.length);
			++GameAssets.loadCount;
		}catch(Exception ex){
			if(!StatusText.isFailed()){
				StatusText.setCounter(4);
				StatusText.markFailed(true);
			}
		}
		return image;
	}
}
