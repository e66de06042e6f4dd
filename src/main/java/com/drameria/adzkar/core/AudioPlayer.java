/*
 * Wraps one shared MediaPlayer that plays audio from a file path. Each getInstance call replaces
 * the completion listener, so only the latest caller is notified.
 */
package com.drameria.adzkar.core;

import android.content.Context;
import android.media.MediaPlayer;

public class AudioPlayer {

	private static AudioPlayer instance;
	private MediaPlayer player;
	
	private AudioPlayer(MediaPlayer.OnCompletionListener completionListener){		
		player = new MediaPlayer();
		player.setOnCompletionListener(completionListener);
	}
	
	public static AudioPlayer getInstance(MediaPlayer.OnCompletionListener completionListener){
		if(instance == null)
			instance = new AudioPlayer(completionListener);
		else
			instance.setCompletionListener(completionListener);
		return instance;
	}
	
	public void stop()
	{		
		try{
			if((player != null) && player.isPlaying())
				player.stop();
		}catch(Exception ex){}
	}
	
	public void play(Context context, String audioPath)
	{		
		try{
			
			// reset lets the same player take a new source after earlier playback; prepare is
			// synchronous, and any failure, such as a missing file, is swallowed so nothing plays.
			player.reset();			
			player.setDataSource(audioPath);			
			player.prepare();			
			player.start();

		}catch(Exception ex){}		
	}
	
	public void setCompletionListener(MediaPlayer.OnCompletionListener l){
		player.setOnCompletionListener(l);
	}
}
