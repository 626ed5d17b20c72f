package com.app.blackjack.core2;

import com.app.blackjack.common.GameState;
import com.app.engine.GameView;

public final class KeyRepeat
{
	private static long winNow     = 0L;
	private static long winStart   = 0L;
	private static long lossNow    = 0L;
	private static long lossStart  = 0L;

	/**
	 * Meant to be called on every tick of the win screen. The first call starts timing; a call
	 * more than 300 ms later vibrates 200 ms and restarts timing, at most three times.
	 */
	public static void vibrateWin(){
		if(GameState.isVibrateOn()){
			winNow=System.currentTimeMillis();
			if(winStart==0L)winStart=System.currentTimeMillis();
			if(winNow>winStart+300L&&GameState.getWinPulses()<3){
				winStart=0L;
				GameView.vibrate(200);
				GameState.setWinPulses(GameState.getWinPulses()+1);
			}
		}
	}

	/**
	 * Same as vibrateWin with a 400 ms gap and 300 ms pulse for the first three. The fourth comes
	 * after 500 ms with a 700 ms pulse.
	 */
	public static void vibrateLoss(){
		if(GameState.isVibrateOn()){
			lossNow=System.currentTimeMillis();
			if(lossStart==0L)lossStart=System.currentTimeMillis();
			if(lossNow>lossStart+400L&&GameState.getLossPulses()<3){
				lossStart=0L;
				GameView.vibrate(300);
				GameState.setLossPulses(GameState.getLossPulses()+1);
			}else if(lossNow>lossStart+500L&&GameState.getLossPulses()==3){
				lossStart=0L;
				GameView.vibrate(700);
				GameState.setLossPulses(GameState.getLossPulses()+1);
			}
		}
	}

}
