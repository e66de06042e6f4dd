/*
 * Shows the about screen and turns its buttons into outside actions: sharing the app, rating it,
 * opening the developer page or social links, and emailing support. Each action starts an intent
 * through `host`, not through `this`. That lets the static `setupViews` bind the same listeners
 * for another activity, using an `AboutActivity` object that serves only as the click listener.
 * `setupViews` registers that object on every button it finds, and `onClick` then sends each view
 * id to the matching action.
 */
package com.drameria.adzkar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ad;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drameria.adzkar.core.AppPreferences;

public class AboutActivity extends ad implements View.OnClickListener {

	// the activity that the actions run for: this one, or the one that shows AboutFragment
	private final Activity host;

	public AboutActivity() {
		host = this;
	}

	/**
	 * An object built here is never started as an activity, so it must not use its own Context
	 * methods. Every resource lookup and `startActivity` call goes through `host` for that reason.
	 */
	AboutActivity(Activity host) {
		this.host = host;
	}

	// sets up the about content in root, with its actions run for host
	public static void setupViews(Activity host, View root) {
		// The new object is kept alive only by the listeners it registers on views inside `root`.
		new AboutActivity(host).setupViews(root);
	}

	// open url in a browser
	private void openUrl(String url) {
		
		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
		host.startActivity(intent);
		
	}
	
	// setup click listeners and actions
	private void setupViews(View root) {

		Button btnShare = root.findViewById(R.id.btn_share);
		Button btnRate = root.findViewById(R.id.btn_rate);
		Button btnMoreApp = root.findViewById(R.id.btn_more_app);
		Button btnMail = root.findViewById(R.id.btn_email_developer);
		ImageButton btnFacebook = root.findViewById(R.id.buttton_facebook);
		ImageButton btnTwitter = root.findViewById(R.id.buttton_twitter);
		ImageButton btnGPlus = root.findViewById(R.id.buttton_gplus);
		
		TextView txtAbout = root.findViewById(R.id.text_about);
		// The text and the four buttons are null-checked, so a layout may leave them out. The
		// three image buttons at the end have no check, so `root` must contain them.
		if (txtAbout != null) {
			txtAbout.setText(Html.fromHtml(host.getResources().getString(R.string.text_about)));
			// `setText` replaces the text, so linking has to run after it. The rendered HTML then
			// gets clickable web and email links.
			Linkify.addLinks(txtAbout, Linkify.WEB_URLS |Linkify.EMAIL_ADDRESSES);
		}
		
		if (btnShare != null) {
			btnShare.setOnClickListener(this);
		}

		if (btnRate != null) {
			btnRate.setOnClickListener(this);
		}

		if (btnMoreApp != null) {
			btnMoreApp.setOnClickListener(this);
		}

		if (btnMail != null) {
			btnMail.setOnClickListener(this);
		}
		
		btnFacebook.setOnClickListener(this);
		btnTwitter.setOnClickListener(this);
		btnGPlus.setOnClickListener(this);

	}
	
	// share call
	void shareApp() {
				
		String locale = AppPreferences.getInstance(host).getLocale();
		String message = "";

		// Only the exact value "in" picks the "in" message. Any other value, null included, falls
		// back to the English string.
		if ("in".equals(locale)) {
			message = host.getResources().getString(R.string.share_adzkar_in);
		} else {
			message = host.getResources().getString(R.string.share_adzkar_en);
		}

		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Adzkar");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
				message);
		host.startActivity(Intent.createChooser(sharingIntent, "Adzkar"));

	}
	
	// open google play store to rate
	private void rateApp() {
		Intent rateIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.example.adzkar"));
	    host.startActivity(rateIntent);
	}
	
	// open developer page
	private void openDeveloperPage() {
		Intent openIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Example+Labs"));
		host.startActivity(openIntent);
	}
	
	// open email client
	private void emailDeveloper() {

		String body = "";

		// If the package lookup throws, the body stays empty and the mail chooser still opens.
		try {
			PackageInfo info = host.getPackageManager().getPackageInfo(host.getPackageName(), 0);
			body = "\n\n\n\n" + "Sent from " + host.getString(R.string.app_name) + " " + info.versionName;
		} catch (Exception e) {
		}

		// `Uri.encode` escapes the newlines and spaces in the body, so each "\n" becomes "%0A"
		// inside the mailto query.
		String uriText = "mailto:" + host.getString(R.string.support_email_address) + "?body=" + Uri.encode(body);
		
		Uri uri = Uri.parse(uriText);
		
		Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
		mailIntent.setData(uri);

		host.startActivity(Intent.createChooser(mailIntent, "Send email ..."));

	}
	
	// click handler
	@Override
	public void onClick(View v) {
		
		// Any other view id falls through the switch and does nothing.
		switch (v.getId()) {
			case R.id.buttton_facebook:
				openUrl("https://facebook.com/examplelabs");
				break;
			case R.id.buttton_twitter:
				openUrl("https://twitter.com/examplelabs");
				break;
			case R.id.buttton_gplus:
				openUrl("https://plus.google.com/+ExampleLabs");
				break;
			case R.id.btn_share:
				shareApp();
				break;
			case R.id.btn_rate:
				rateApp();
				break;
			case R.id.btn_more_app:
				openDeveloperPage();
				break;
			case R.id.btn_email_developer:
				emailDeveloper();
				break;
		
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        
        // Here `host` is this activity itself, so all actions run from the activity shown on
        // screen.
        g().a(true);
        g().b(true);
		
		// The content root holds the inflated `activity_about` layout, so the listeners bind to
		// its buttons.
		setupViews(findViewById(android.R.id.content));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		case android.R.id.home:
		    
			// The toolbar home button goes through the same path as the back key. Afterwards the
			// item is still passed on to the superclass.
			onBackPressed();
			
		    break;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
}
