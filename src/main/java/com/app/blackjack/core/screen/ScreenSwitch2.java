/*
 * Loading screen for the game image set, waiting for 47 reads before switching to the
 * constructor's scene. Hiding it stops polling and the loader; showing it again restarts only the
 * polling thread.
 */
package com.app.blackjack.core.screen;

import com.app.engine.Scene;

public final class ScreenSwitch2 extends BaseScreen
{
	public ScreenSwitch2(final Scene scene){
		super(false,false);
		this.owner=scene;
	}

	@Override
	public final void setupScreen(){
		targetState=47;
		screenName="game";
	}

	@Override
	public final void onExit(){
		super.onExit();
	}

	@Override
	public final void onKeyPressed(int key){
	}

	@Override
	public final void onInit(){
		super.onInit();
	}

	@Override
	public final void onHide(){
		stopThread();
	}

	@Override
	public final void onShow(){
		startThread();
	}

}
