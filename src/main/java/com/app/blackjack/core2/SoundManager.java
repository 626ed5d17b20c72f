/*
 * Holds one media Player per game tune and gates every load, play, stop and close call on a sound
 * setting read through SaveStore from the SOUNDSETUP store. Load methods create and prefetch a
 * MIDI player from a resource. Play, stop and close act only on a player that is present, so they
 * do nothing before loading or after closing. The custom player is not loaded here: callers hand
 * it in with setCustom. IO and media errors are printed rather than passed to the caller.
 */
package com.app.blackjack.core2;

import com.app.game.screen.SaveStore;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class SoundManager
{
	private Player introPlayer = null;
	private Player textPlayer = null;
	private Player customPlayer = null;
	private Player defeatPlayer = null;
	private SaveStore settings;
	/**
	 * Taken from the SaveStore count after reading SOUNDSETUP. A value of 1 turns every load,
	 * play, stop and close method into a no-op, and any other value allows sound.
	 */
	private int soundState;
	private Player victoryPlayer = null;

	public SoundManager(){
		this.settings = new SaveStore();
		// Read only once here, so a changed setting takes effect only after loadSettings is called
		// again.
		this.loadSettings();
	}

	public final void loadSettings(){
		this.settings.open("SOUNDSETUP");
		this.settings.readRecords();
		this.soundState = this.settings.getCount();
		this.settings.close();
	}

	public final void loadText(){
		if(this.soundState!=1){
			try{
				this.textPlayer=Manager.createPlayer(this.getClass().getResourceAsStream("/audio/telas_texto.mid"),"audio/midi");
				this.textPlayer.prefetch();
				// A loop count of -1 repeats the tune until it is stopped; only this tune and the
				// intro loop.
				this.textPlayer.setLoopCount(-1);
			}catch(IOException ex2){
				ex2.printStackTrace();
			}catch(MediaException ex3){
				ex3.printStackTrace();
			}
		}
	}

	public final void loadDefeat(){
		if(this.soundState!=1){
			try{
				this.defeatPlayer=Manager.createPlayer(this.getClass().getResourceAsStream("/audio/derrota.mid"),"audio/midi");
				// Prefetching acquires the player's resources now, so the later start() has less
				// to do.
				this.defeatPlayer.prefetch();
			}catch(IOException ex2){
				ex2.printStackTrace();
			}catch(MediaException ex3){
				ex3.printStackTrace();
			}
		}
	}

	public final void loadVictory(){
		if(this.soundState!=1){
			try{
				this.victoryPlayer=Manager.createPlayer(this.getClass().getResourceAsStream("/audio/vitoria.mid"),"audio/midi");
				this.victoryPlayer.prefetch();
			}catch(IOException ex2){
				ex2.printStackTrace();
			}catch(MediaException ex3){
				ex3.printStackTrace();
			}
		}
	}

	public final void loadIntro(){
		if(this.soundState!=1){
			try{
				this.introPlayer=Manager.createPlayer(this.getClass().getResourceAsStream("/audio/intro.mid"),"audio/midi");
				this.introPlayer.prefetch();
				this.introPlayer.setLoopCount(-1);
			}catch(IOException ex2){
				ex2.printStackTrace();
			}catch(MediaException ex3){
				ex3.printStackTrace();
			}
		}
	}

	public final void playIntro(){
		if(this.soundState!=1){
			try{
				if(this.introPlayer!=null){
					// A start() after stop() resumes the tune from where it stopped, not from the
					// beginning.
					this.introPlayer.start();
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public final void playCustom(){
		if(this.soundState!=1){
			try{
				if(this.customPlayer!=null){
					this.customPlayer.start();
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public final void playDefeat(){
		if(this.soundState!=1){
			try{
				if(this.defeatPlayer!=null){
					this.defeatPlayer.start();
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public final void playVictory(){
		if(this.soundState!=1){
			try{
				if(this.victoryPlayer!=null){
					this.victoryPlayer.start();
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public final void playText(){
		if(this.soundState!=1){
			try{
				if(this.textPlayer!=null){
					this.textPlayer.start();
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public final void stopIntro(){
		if(this.soundState!=1){
			try{
				if(this.introPlayer!=null){
					// stop() only pauses the player, which keeps its resources until the matching
					// close method runs.
					this.introPlayer.stop();
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public final void stopDefeat(){
		if(this.soundState!=1){
			try{
				if(this.defeatPlayer!=null){
					this.defeatPlayer.stop();
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public final void stopVictory(){
		if(this.soundState!=1){
			try{
				if(this.victoryPlayer!=null){
					this.victoryPlayer.stop();
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public final void stopText(){
		if(this.soundState!=1){
			try{
				if(this.textPlayer!=null){
					this.textPlayer.stop();
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public final void stopCustom(){
		if(this.soundState!=1){
			try{
				if(this.customPlayer!=null){
					this.customPlayer.stop();
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public final void closeCustom(){
		if(this.soundState!=1){
			try{
				if(this.customPlayer!=null){
					this.customPlayer.close();
					// Dropping the reference after close makes later play or stop calls skip it
					// until a new player is set.
					this.customPlayer=null;
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public final void closeDefeat(){
		if(this.soundState!=1){
			try{
				if(this.defeatPlayer!=null){
					this.defeatPlayer.close();
					this.defeatPlayer=null;
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public final void closeVictory(){
		if(this.soundState!=1){
			try{
				if(this.victoryPlayer!=null){
					this.victoryPlayer.close();
					this.victoryPlayer=null;
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public final void closeIntro(){
		if(this.soundState!=1){
			try{
				if(this.introPlayer!=null){
					this.introPlayer.close();
					this.introPlayer=null;
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public final void closeText(){
		if(this.soundState!=1){
			try{
				if(this.textPlayer!=null){
					this.textPlayer.close();
					this.textPlayer=null;
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public final void setCustom(final Player player){
		// Replaces the reference without closing a player already held; closeCustom releases the
		// old one first.
		this.customPlayer=player;
	}

	public final Player getCustom(){
		return this.customPlayer;
	}

	public final int getSoundState(){
		// Returns the raw setting, where 1 is the value that silences this class.
		return this.soundState;
	}
}
