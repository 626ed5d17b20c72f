/*
 * Shows a loading screen while a ResourceLoader thread decodes one image set, then hands the view
 * to the owner scene. onInit lets the subclass set targetState and screenName, loads a small
 * picture and starts a polling thread. The first render starts the loader, and each render draws
 * the loading text and turns the picture a quarter turn. The polling thread watches currentState,
 * which MenuAssets and GameAssets advance as they read entries, and switches scene once the last
 * read is done and the loader is no longer pending. After a StatusText failure, render shows the
 * error code and polling stops.
 */
package com.app.blackjack.core.screen;

import com.app.ScreenSize;
import com.framework.midp.image.ImageLoader;
import com.app.blackjack.common.GameController;
import com.app.blackjack.core2.StatusText;
import com.app.engine.GameView;
import com.app.engine.Scene;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public abstract class BaseScreen extends Scene implements Runnable
{
	/**
	 * Polling goes on only while this is the current thread, so a thread replaced by a later
	 * startThread leaves its loop.
	 */
	private volatile Thread thread;
	private boolean        running;
	private Image          background;
	protected int          targetState;
	private ResourceLoader loader;
	/**
	 * Written on the loader thread by MenuAssets and GameAssets and read on the polling thread,
	 * hence volatile.
	 */
	public static volatile int currentState;
	Scene                  owner;
	/**
	 * Cleared once render has started the loader, so the loader starts at most once per onInit.
	 */
	private boolean        active;
	private int            transform;
	protected String       screenName;

	static{
		currentState = 0;
	}

	public BaseScreen(final boolean autoRepaint, final boolean threaded){
		super(false,false);
	}

	@Override
	public void onInit(){
		currentState = 0;
		targetState = 0;
		active = true;
		transform = Sprite.TRANS_NONE;
		loader = new ResourceLoader();
		// The loader itself is started from the first render.
		setupScreen();
		background=ImageLoader.loadImage("/image/201.png");
		// Started after setupScreen so the polling loop already sees the subclass's targetState
		// and screenName.
		startThread();
	}

	@Override
	public void onExit(){
		// stopThread dereferences loader, so it has to run before loader is cleared below.
		stopThread();
		loader = null;
		background = null;
		screenName = null;
		currentState = 0;
		targetState = 0;
		active = false;
	}

	public abstract void setupScreen();

	@Override
	public final void render(Graphics graphics){
		graphics.setColor(0, 76, 0);
		graphics.fillRect(0, 0, ScreenSize.width, ScreenSize.height);
		graphics.setColor(255, 236, 0);
		graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		if (!StatusText.isFailed()){
			try{
				graphics.drawString(GameController.loadingText, ScreenSize.width / 2, ScreenSize.height / 2, 65);
                if(background != null)
                {
                    // Draws the top-left 18x18 region, anchored TOP|LEFT (20), one and a half
                    // image sizes in from the bottom-right corner; a 176-pixel-wide screen and an
                    // 18-pixel-wide image give x = 176 - 27 = 149.
                    graphics.drawRegion(background,0,0,18,18,transform,ScreenSize.width - (background.getWidth() + background.getWidth() / 2),ScreenSize.height - (background.getHeight() + background.getHeight() / 2),20);
                }
				// Turns the picture a quarter turn per frame: NONE, ROT90, ROT180, ROT270, then
				// NONE again.
				switch(transform){
					case Sprite.TRANS_NONE:
						transform=Sprite.TRANS_ROT90;
						break;
					case Sprite.TRANS_ROT270:
						transform=Sprite.TRANS_NONE;
						break;
					case Sprite.TRANS_ROT180:
						transform=Sprite.TRANS_ROT270;
						break;
					case Sprite.TRANS_ROT90:
						transform=Sprite.TRANS_ROT180;
						break;
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}else if (StatusText.isFailed()){
			StatusText.drawMessage(graphics,"ERROR");
		}
		// The loader starts only while that set's offset table is still unread and this screen has
		// not started it yet.
		if(MenuAssets.offsets==null&&active&&screenName=="menu"){
			loader.screenName=screenName;
			loader.start();
			active=false;
		}else if(GameAssets.offsets==null&&active&&screenName=="game"){
			loader.screenName=screenName;
			loader.start();
			active=false;
		}
	}

	@Override
	public void run(){
		while (running && thread == Thread.currentThread()){
			// currentState holds the last index read, so with targetState 18 the switch comes
			// after the 18th read, at index 17, once the loader has stored that last image too.
			if (targetState == currentState + 1 && !loader.isPending()){
				// Stops polling and the loader, and zeroes both counters so the next loading
				// screen starts counting from zero.
				stopThread();
				if (screenName == "menu"){
					currentState = 0;
					MenuAssets.loadIndex = 0;
					GameView.setScene(owner);
				}else if (screenName == "game"){
					currentState = 0;
					GameAssets.loadIndex = 0;
					GameView.setScene(owner);
				}
			}
			if(StatusText.isFailed()){
				stopThread();
			}
			GameView.refresh();
		}
	}

	public final void stopThread(){
		loader.stop();
		this.running = false;
		this.thread = null;
	}

	public final void startThread(){
		this.running = true;
		this.thread = new Thread(this);
		this.thread.start();
	}
}
