/*
 * Lists app titles from the string array more_apps_titles. A pick sends an event with the title,
 * then opens the link at the same position in more_apps_links.
 */
package com.drameria.adzkar.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.a.m;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drameria.adzkar.R;

/**
 * The maker's other apps. Picking one tells Home through the local broadcast "action_app_clicked"
 * and opens its store page.
 */
public class MoreAppsFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout's root must itself be a ListView, since it is cast and returned as the page
		// view.
		ListView list = (ListView) inflater.inflate(R.layout.fragment_more_apps, container, false);
		list.setAdapter(new ArrayAdapter<String>(h(), android.R.layout.simple_list_item_1,
				i().getStringArray(R.array.more_apps_titles)));
		list.setOnItemClickListener(this);
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String title = (String) parent.getItemAtPosition(position);
		Intent clicked = new Intent("action_app_clicked");
		clicked.putExtra("extra_app_title", title);
		m.a(h()).a(clicked);
		// The two arrays are matched by position, so more_apps_links needs at least as many
		// entries as more_apps_titles. The event is sent before the store page is started.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(i().getStringArray(R.array.more_apps_links)[position])));
	}
}
