/*
 * Lets drawer pages report their position to HomeActivity when they attach.
 */
package com.drameria.adzkar.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.drameria.adzkar.HomeActivity;

/**
 * Base of the pages that Home shows in its container. A page that Home opened from the drawer
 * carries its "section_number" and hands it to Home for the action bar's title.
 */
public class BaseFragment extends Fragment {

	@Override
	public void a(Activity activity) {
		super.a(activity);
		Bundle args = getArguments();
		// Only pages given section_number report. Any host of such a page must be a HomeActivity,
		// or the cast throws.
		if (args != null && args.containsKey("section_number")) {
			((HomeActivity) activity).setTitleForPosition(args.getInt("section_number"));
		}
	}
}
