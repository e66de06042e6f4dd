/*
 * Hands a fixed list of fragments to a ViewPager, one page for each list entry, in list order.
 */
package com.drameria.adzkar.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The reader's pages, one fragment a dhikr.
 */
public class AdzkarPagerAdapter extends FragmentPagerAdapter {

	private final List<Fragment> fragments;

	public AdzkarPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
		super(manager);
		// The caller's list is held itself, not copied, so getCount and getItem follow any later
		// change to it.
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
}
