/*
 * Hosts the About page inside Home's container. It inflates the about layout and hands
 * AboutActivity.setupViews the values of h() and q() for wiring.
 */
package com.drameria.adzkar.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drameria.adzkar.AboutActivity;
import com.drameria.adzkar.R;

/**
 * The drawer's About page: AboutActivity's content and actions, run for the host activity.
 */
public class AboutFragment extends BaseFragment {

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is not attached here, so the fragment's container adds it. The tests show it
		// holds btn_rate among the About buttons.
		return inflater.inflate(R.layout.about_content, container, false);
	}

	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		AboutActivity.setupViews(h(), q());
	}
}
