package com.app.blackjack.core.screen;

/**
 * Loads every image of one screen into Images once, then loops idle until stop. Every loadImage
 * call, kept or not, raises the archive's loadIndex, which the loading screen counts.
 */
public final class ResourceLoader implements Runnable
{
	private Thread thread;
	private boolean running;
	private boolean pending = true;
	public String screenName;

	@Override
	public final void run(){
		while(running){
			if(pending){
				// Names are compared by identity, so screenName must be the same literal that
				// setupScreen assigns.
				if(screenName=="menu"){
					Images.menuImage4=MenuAssets.loadImage(4);
					Images.menuImage2=MenuAssets.loadImage(2);
					Images.menuImage1=MenuAssets.loadImage(1);
					Images.menuImage3=MenuAssets.loadImage(3);
					Images.menu5Game1Image=MenuAssets.loadImage(5);
					Images.menu6Game2Image=MenuAssets.loadImage(6);
					Images.menu7Game4Image=MenuAssets.loadImage(7);
					Images.menuImage10=MenuAssets.loadImage(10);
					Images.spinnerImage=MenuAssets.loadImage(9);
					Images.menu11Game41Image=MenuAssets.loadImage(11);
					Images.markerImage=MenuAssets.loadImage(14);
					Images.menuImage15=MenuAssets.loadImage(15);
					Images.menuImage16=MenuAssets.loadImage(16);
					Images.menuImage17=MenuAssets.loadImage(17);
					// Entry 0 is read but not kept; it still counts as one of the 18 loads.
					MenuAssets.loadImage(0);
					Images.menu13Game45Image=MenuAssets.loadImage(13);
					Images.menu12Game44Image=MenuAssets.loadImage(12);
					Images.menuImage8=MenuAssets.loadImage(8);
				}else
					if(screenName=="game"){
						Images.gameImage37=GameAssets.loadImage(37);
						Images.gameImage38=GameAssets.loadImage(38);
						Images.gameImage42=GameAssets.loadImage(42);
						Images.gameImage43=GameAssets.loadImage(43);
						Images.gameImage40=GameAssets.loadImage(40);
						Images.gameImage8=GameAssets.loadImage(8);
						Images.gameImage5=GameAssets.loadImage(5);
						Images.gameImage7=GameAssets.loadImage(7);
						Images.gameImage6=GameAssets.loadImage(6);
						// The game set reuses Images fields shared with the menu, such as the
						// marker and the fields named for both, replacing their menu images.
						Images.markerImage=GameAssets.loadImage(46);
						Images.gameImage30=GameAssets.loadImage(30);
						Images.gameImage29=GameAssets.loadImage(29);
						Images.menu11Game41Image=GameAssets.loadImage(41);
						Images.gameImage39=GameAssets.loadImage(39);
						Images.gameImage0=GameAssets.loadImage(0);
						Images.menu5Game1Image=GameAssets.loadImage(1);
						Images.menu6Game2Image=GameAssets.loadImage(2);
						Images.gameImage3=GameAssets.loadImage(3);
						Images.menu7Game4Image=GameAssets.loadImage(4);
						Images.menu13Game45Image=GameAssets.loadImage(45);
						Images.menu12Game44Image=GameAssets.loadImage(44);
						Images.gameImage9=GameAssets.loadImage(9);
						Images.gameImage19=GameAssets.loadImage(19);
						Images.gameImage18=GameAssets.loadImage(18);
						Images.gameImage20=GameAssets.loadImage(20);
						Images.gameImage10=GameAssets.loadImage(10);
						Images.gameImage15=GameAssets.loadImage(15);
						Images.gameImage14=GameAssets.loadImage(14);
						Images.gameImage16=GameAssets.loadImage(16);
						Images.gameImage17=GameAssets.loadImage(17);
						Images.gameImage23=GameAssets.loadImage(23);
						Images.gameImage12=GameAssets.loadImage(12);
						Images.gameImage21=GameAssets.loadImage(21);
						Images.gameImage22=GameAssets.loadImage(22);
						Images.gameImage24=GameAssets.loadImage(24);
						Images.gameImage13=GameAssets.loadImage(13);
						Images.gameImage26=GameAssets.loadImage(26);
						Images.gameImage28=GameAssets.loadImage(28);
						Images.gameImage25=GameAssets.loadImage(25);
						Images.gameImage27=GameAssets.loadImage(27);
						Images.gameImage11=GameAssets.loadImage(11);
						Images.gameImage31=GameAssets.loadImage(31);
						Images.gameImage32=GameAssets.loadImage(32);
						Images.gameImage34=GameAssets.loadImage(34);
						Images.gameImage33=GameAssets.loadImage(33);
						Images.gameImage36=GameAssets.loadImage(36);
						Images.gameImage35=GameAssets.loadImage(35);
					}
				// Never reset, so one instance loads only once.
				pending=false;
			}
		}
	}

	/**
	 * Only clears the flag; a pass already under way finishes loading first.
	 */
	public final void stop(){
		running=false;
		this.thread=null;
	}

	public final void start(){
		this.running=true;
		this.thread=new Thread(this);
		this.thread.start();
	}
}
