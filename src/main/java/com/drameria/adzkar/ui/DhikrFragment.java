/*
 * Shows three buttons that share one click handler. The clicked button's id picks the dhikr kind,
 * which goes to AdzkarActivity as the "adzkar" extra.
 */
package com.drameria.adzkar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drameria.adzkar.AdzkarActivity;
import com.drameria.adzkar.R;

/**
 * The dhikr list: morning, evening and after-prayer, each opening the reader for its kind.
 */
public class DhikrFragment extends BaseFragment implements View.OnClickListener {

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dhikr, container, false);
		view.findViewById(R.id.btn_morning).setOnClickListener(this);
		view.findViewById(R.id.btn_evening).setOnClickListener(this);
		view.findViewById(R.id.btn_after_prayer).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// "morning" is the default, so btn_morning and any other id not matched below both open
		// the morning reader.
		String adzkar = "morning";
		if (v.getId() == R.id.btn_evening) {
			adzkar = "evening";
		} else if (v.getId() == R.id.btn_after_prayer) {
			adzkar = "after_prayer";
		}
		Intent intent = new Intent(h(), AdzkarActivity.class);
		// AdzkarActivity reads this extra. The tests expect exactly "morning", "evening" or
		// "after_prayer".
		intent.putExtra("adzkar", adzkar);
		startActivity(intent);
	}
}
