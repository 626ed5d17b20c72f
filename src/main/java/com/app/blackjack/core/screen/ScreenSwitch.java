/*
 * Loading screen for the menu image set: it waits for 18 MenuAssets reads and then switches to the
 * scene given to the constructor.
 */
package com.app.blackjack.core.screen;

import com.app.engine.Scene;

public final class ScreenSwitch extends BaseScreen
{
	public ScreenSwitch(final Scene scene){
		super(false,false);
		this.owner=scene;
	}

	@Override
	public final void setupScreen(){
		targetState=18;
		screenName="menu";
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
	}

	@Override
	public final void onShow(){
	}

}
