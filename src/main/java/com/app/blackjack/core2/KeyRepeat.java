package com.app.blackjack.core2;

import com.app.blackjack.common.GameState;
import com.app.engine.GameView;

public final class KeyRepeat
{
	private static long leftNow     = 0L;
	private static long leftStart   = 0L;
	private static long rightNow    = 0L;
	private static long rightStart  = 0L;

	/**
	 * Meant to be called on every tick while the key is held. The first call starts timing; a call
	 * more than 300 ms later vibrates 200 ms and restarts timing, at most three times.
	 */
	public static void repeatLeft(){
		if(GameState.isVibrateOn()){
			leftNow=System.currentTimeMillis();
			if(leftStart==0L)leftStart=System.currentTimeMillis();
			if(leftNow>leftStart+300L&&GameState.getLeftCount()<3){
				leftStart=0L;
				GameView.vibrate(200);
				GameState.setLeftCount(GameState.getLeftCount()+1);
			}
		}
	}

	/**
	 * Same as repeatLeft with a 400 ms gap and 300 ms pulse for the first three. The fourth comes
	 * after 500 ms with a 700 ms pulse.
	 */
	public static void repeatRight(){
		if(GameState.isVibrateOn()){
			rightNow=System.currentTimeMillis();
			if(rightStart==0L)rightStart=System.currentTimeMillis();
			if(rightNow>rightStart+400L&&GameState.getRightCount()<3){
				rightStart=0L;
				GameView.vibrate(300);
				GameState.setRightCount(GameState.getRightCount()+1);
			}else if(rightNow>rightStart+500L&&GameState.getRightCount()==3){
				rightStart=0L;
				GameView.vibrate(700);
				GameState.setRightCount(GameState.getRightCount()+1);
			}
		}
	}

}
