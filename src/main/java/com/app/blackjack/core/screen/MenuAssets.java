/*
 * Reads images out of the packed resource /menu.bfs, laid out as a count and then one int offset
 * per entry. The offset table is read once into offsets. Each read reopens the resource, skips to
 * the entry and reads up to the next entry's start. Each successful read copies loadIndex into
 * BaseScreen.currentState and then advances it. StatusText keeps the first failure's code: 1
 * header, 3 read, 4 decode.
 */
package com.app.blackjack.core.screen;

import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

import com.app.blackjack.core2.StatusText;

public final class MenuAssets
{
	private static byte[] cache;
	public static int[] offsets;
	public static int loadIndex;
	private static int loadCount;
	private static String resourcePath;

	static{
		loadCount = 0;
		cache = null;
		resourcePath = "/menu.bfs";
		loadIndex = 0;
	}

	private static void readOffsets(){
		if(offsets==null){
			try{
				final DataInputStream dataInputStream=new DataInputStream(new byte[1].getClass().getResourceAsStream(resourcePath));
				offsets=new int[dataInputStream.readInt()];
				// stored offsets are relative to the end of the header (count plus one int per entry)
				final int n=offsets.length*4+4;
				int offset=0;
				for(int i=0;i<offsets.length;++i){
					offset=dataInputStream.readInt();
					// With 18 entries the header is 18*4+4 = 76 bytes, so a stored 0 becomes 76.
					offsets[i]=offset+n;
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
		cache=null;
		System.gc();
	}

	private static byte[] readBytes(final int n){
		readOffsets();
		byte[] array=new byte[1];
		try{
			final DataInputStream dataInputStream=new DataInputStream(new byte[1].getClass().getResourceAsStream(resourcePath));
			// The size is the gap to the next offset, so the last table entry only marks an end
			// and cannot itself be loaded.
			final int n2=offsets[n+1]-offsets[n];
			final int n3=offsets[n];
			array=new byte[n2];
			// A device stream may skip or read less than asked, so what skipBytes leaves is read
			// through, and the entry is read in full.
			dataInputStream.readFully(new byte[n3-dataInputStream.skipBytes(n3)]);
			dataInputStream.readFully(array);
			dataInputStream.close();
			BaseScreen.currentState=loadIndex;
			++loadIndex;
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
			++loadCount;
		}catch(Exception ex){
			if(!StatusText.isFailed()){
				StatusText.setCounter(4);
				StatusText.markFailed(true);
			}
		}
		return image;
	}
}
