/*
 * Shows one screen with a single invite button. A click sends the invitation, saves the flag and
 * closes the screen, so the invitation is sent before the flag is written.
 */
package com.drameria.adzkar;

import android.os.Bundle;
import android.support.v7.app.ad;
import android.view.View;

import com.drameria.adzkar.core.SettingsStore;

/**
 * Asks the user to invite friends. The button sends the invitation with the share message for the
 * saved locale and stores "invite_clicked", so Home stops opening this screen.
 */
public class InviteActivity extends ad implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite);
		findViewById(R.id.btn_invite).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The share runs through a new AboutActivity built on this activity, so the share message
		// follows the same rules as AboutActivity's own share button.
		new AboutActivity(this).shareApp();
		SettingsStore.getInstance().putBoolean("invite_clicked", true);
		finish();
	}
}
