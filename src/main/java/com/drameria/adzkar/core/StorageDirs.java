/*
 * Builds paths under external storage, first adzkar and then adzkar/audio, creating each folder
 * when it is absent. getAudioDir calls getAdzkarDir first because mkdir creates only one level;
 * getAudioFile creates no file.
 */
package com.drameria.adzkar.core;

import android.os.Environment;

import java.io.File;

/**
 * Common directories used.
 */
public class StorageDirs {

	public static final File externalDir = Environment.getExternalStorageDirectory();
	
	public static final File getAdzkarDir(){
		File adzkarDir = new File(externalDir, "adzkar");
		if(!adzkarDir.exists()){
			adzkarDir.mkdir();
		}
		return adzkarDir;
	}
	
	public static final File getAudioFile(String name){
		return new File(getAudioDir(), name);
	}
	
	public static final File getAudioDir(){
		File audioDir = new File(getAdzkarDir(), "audio");
		if(!audioDir.exists()){
			audioDir.mkdir();
		}
		return audioDir;
	}
}
