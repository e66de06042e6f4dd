/*
 * Shows the saved version name and a single update button. A click opens the store page by URL and
 * closes the screen, leaving the user in the store.
 */
package com.drameria.adzkar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ad;
import android.view.View;
import android.widget.TextView;

import com.drameria.adzkar.core.SettingsStore;

/**
 * Tells the user that a newer version, the saved latest_version_name, is out, and opens the app's
 * store page.
 */
public class UpdateActivity extends ad implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update);
		TextView versionText = findViewById(R.id.txt_version);
		// If latest_version_name was never saved, the empty default leaves the version text blank
		// rather than failing.
		versionText.setText(SettingsStore.getInstance().getString("latest_version_name", ""));
		findViewById(R.id.btn_update).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any app that handles a VIEW intent for the store page URL may take it. This screen
		// finishes either way.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_store_page))));
		finish();
	}
}
