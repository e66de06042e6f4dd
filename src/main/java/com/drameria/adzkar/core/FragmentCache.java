/*
 * Singleton list of Fragments addressed by insertion index; getFragment returns null for any index
 * outside the list because the exception is caught.
 */
package com.drameria.adzkar.core;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentCache {

	private static FragmentCache instance;
	private List fragments = new ArrayList();
	
	private FragmentCache(){}
	
	public static FragmentCache getInstance(){
		if(instance == null)
			instance = new FragmentCache();
		return instance;
	}
	
	public Fragment getFragment(int i){
		Fragment f = null;
		try{
			f = (Fragment) fragments.get(i);
		}catch(Exception ex){}		
		return f;
	}
	
	public void addFragment(Fragment f){
		fragments.add(f);
	}
	
	public void clear(){
		fragments.clear();
	}
}
