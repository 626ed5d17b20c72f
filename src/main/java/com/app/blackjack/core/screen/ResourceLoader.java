/*
 * Worker thread that decodes one image set into the static Images fields, picking MenuAssets or
 * GameAssets by screenName, and then clears pending. BaseScreen.run polls isPending and the shared
 * read counter to decide when to switch scenes. Each loadImage call counts as one read whatever
 * its index, so the number of calls in a branch has to match the calling screen's targetState.
 */
package com.app.blackjack.core.screen;

public final class ResourceLoader implements Runnable
{
	private Thread thread;
	private volatile boolean running;
	/**
	 * Starts true and is only ever cleared, after a pass; volatile because the polling thread
	 * reads it.
	 */
	private volatile boolean pending = true;
	/**
	 * Has to be set before start(); any other value makes the pass load nothing and just clear
	 * pending.
	 */
	public String screenName;

	@Override
	public final void run(){
		while(running){
			if(pending){
				// 18 calls, matching ScreenSwitch's targetState of 18; the order of the indices
				// does not change progress.
				if(screenName=="menu"){
					Images.backgroundImage2=MenuAssets.loadImage(4);
					Images.headerImage=MenuAssets.loadImage(2);
					Images.splashImage=MenuAssets.loadImage(1);
					Images.backgroundImage=MenuAssets.loadImage(3);
					Images.chip10=MenuAssets.loadImage(5);
					Images.chip50=MenuAssets.loadImage(6);
					Images.chip500=MenuAssets.loadImage(7);
					Images.selectedLeft=MenuAssets.loadImage(10);
					Images.arrowImage=MenuAssets.loadImage(9);
					Images.fontImage=MenuAssets.loadImage(11);
					Images.markerImage=MenuAssets.loadImage(14);
					Images.selectedRight=MenuAssets.loadImage(15);
					Images.normalLeft=MenuAssets.loadImage(16);
					Images.normalRight=MenuAssets.loadImage(17);
					// Entry 0 is decoded and dropped, yet it still counts as one of the 18 reads.
					MenuAssets.loadImage(0);
					Images.tileImage=MenuAssets.loadImage(13);
					Images.panelImage=MenuAssets.loadImage(12);
					Images.cellImage=MenuAssets.loadImage(8);
				}else
					if(screenName=="game"){
						// 47 calls, one for each entry 0 through 46, matching ScreenSwitch2's
						// targetState of 47.
						Images.bannerEnd=GameAssets.loadImage(37);
						Images.menuBackground=GameAssets.loadImage(38);
						Images.firstChoiceImage=GameAssets.loadImage(42);
						Images.secondChoiceImage=GameAssets.loadImage(43);
						Images.tableBorder=GameAssets.loadImage(40);
						Images.cardsSuit4=GameAssets.loadImage(8);
						Images.cardsSuit1=GameAssets.loadImage(5);
						Images.cardsSuit3=GameAssets.loadImage(7);
						Images.cardsSuit2=GameAssets.loadImage(6);
						// The seven fields the menu set fills too (marker, fonts, tile, three
						// chips) get their game pictures here.
						Images.markerImage=GameAssets.loadImage(46);
						Images.bannerImage=GameAssets.loadImage(30);
						Images.resultMenu=GameAssets.loadImage(29);
						Images.fontImage=GameAssets.loadImage(41);
						Images.tableEdge=GameAssets.loadImage(39);
						Images.chip5=GameAssets.loadImage(0);
						Images.chip10=GameAssets.loadImage(1);
						Images.chip50=GameAssets.loadImage(2);
						Images.chip100=GameAssets.loadImage(3);
						Images.chip500=GameAssets.loadImage(4);
						Images.tileImage=GameAssets.loadImage(45);
						Images.panelImage=GameAssets.loadImage(44);
						Images.primaryFlashSheet=GameAssets.loadImage(9);
						Images.primaryIdleFirst=GameAssets.loadImage(19);
						Images.alternateStaticBackground=GameAssets.loadImage(18);
						Images.primaryIdleSecond=GameAssets.loadImage(20);
						Images.primaryPulseSheet=GameAssets.loadImage(10);
						Images.alternatePulseSheet=GameAssets.loadImage(15);
						Images.alternateFlashSheet=GameAssets.loadImage(14);
						Images.alternateFlashBackground=GameAssets.loadImage(16);
						Images.alternatePulseBackground=GameAssets.loadImage(17);
						Images.alternateIdleFirst=GameAssets.loadImage(23);
						Images.primaryPulseBackground=GameAssets.loadImage(12);
						Images.primaryIdleThird=GameAssets.loadImage(21);
						Images.primaryIdleFourth=GameAssets.loadImage(22);
						Images.alternateIdleSecond=GameAssets.loadImage(24);
						Images.primaryStaticBackground=GameAssets.loadImage(13);
						Images.suitImage=GameAssets.loadImage(26);
						Images.resultPanel=GameAssets.loadImage(28);
						Images.alternateIdleThird=GameAssets.loadImage(25);
						Images.chipImage=GameAssets.loadImage(27);
						Images.primaryFlashBackground=GameAssets.loadImage(11);
						Images.lossBackground=GameAssets.loadImage(31);
						Images.lossSpriteA=GameAssets.loadImage(32);
						Images.winBackground=GameAssets.loadImage(34);
						Images.lossSpriteB=GameAssets.loadImage(33);
						Images.slidingBanner=GameAssets.loadImage(36);
						Images.winSprite=GameAssets.loadImage(35);
					}
				// A failed load leaves its field null, but the pass still ends here. After that
				// the loop keeps turning without loading until stop() clears running.
				pending=false;
			}
		}
	}

	/**
	 * False once every image of the pass is decoded and stored in Images.
	 */
	public final boolean isPending(){
		return pending;
	}

	public final void stop(){
		// A pass already under way runs to its end, because running is checked only between
		// passes.
		running=false;
		this.thread=null;
	}

	public final void start(){
		// pending is not reset here, so starting again after a finished pass loads nothing.
		this.running=true;
		this.thread=new Thread(this);
		this.thread.start();
	}
}
