package com.drameria.adzkar;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.do_;
import android.support.v7.app.ad;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.drameria.adzkar.adapters.AdzkarPagerAdapter;
import com.drameria.adzkar.callbacks.DownloadCallback;
import com.drameria.adzkar.core.AppPreferences;
import com.drameria.adzkar.core.AudioPlayer;
import com.drameria.adzkar.core.FragmentCache;
import com.drameria.adzkar.core.ProgressHelper;
import com.drameria.adzkar.core.StorageDirs;
import com.drameria.adzkar.tasks.DownloadTask;
import com.drameria.adzkar.ui.AdzkarFragment;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.g;
import com.google.android.gms.analytics.l;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdzkarActivity extends ad implements MediaPlayer.OnCompletionListener,
																 do_,
																 View.OnClickListener,
																 DownloadCallback {

	// audio id references
	private static final int morningAudioIds[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 14, 15, 17, 18, 16, 19, 20 };

	/**
	 * Entry i names "<id>.mp3" for page i, so the order must follow the page order, not the
	 * numbers. In morningAudioIds, page index 15 maps to "17.mp3". An index past the end is caught in
	 * playAudio.
	 */
	private static final int eveningAudioIds[] = { 1, 2, 3, 4, 5, 21, 22, 8, 9, 10,
			11, 12, 13, 14, 23, 16, 19, 24 };

	/**
	 * An ID of 0 marks an after_prayer page with no audio. Only the after_prayer branch of
	 * playAudio checks for it.
	 */
	private static final int afterPrayerAudioIds[] = { 41, 42, 43, 44, 0, 0, 0, 48, 50,
			51, 52, 53, 54, 0, 0 };

	// adzkar category
	private String adzkarType;

	// Audio player object
	private AudioPlayer audioPlayer;

	// translation references
	private String[] aTranslations;

	// adzkar references
	private String[] aAdzkar;

	// Adzkar Pager
	private ViewPager viewPager;

	// page counter
	private int count;

	// Paging number
	private TextView pagingText;

	// current pager index
	private int pageIndex = 0;

	// audio status
	private boolean audioPlaying = false;

	// varaiable to determine whether activity is launched from notification or
	// lockscreen
	private boolean fromBroadCast = false;
	
	// exit flag, kept across state changes
    private boolean isExit = false;
    
    // ad object paused, resumed and destroyed with the activity
    private f adView;
    
    // interstitial ads
    private g interstitialAd;
    
    // media play object for toggling icon
    private MenuItem mediaPlayPauseItem;
	
	// setup Adzkar Pager and corresponding translations
	private int addFragments(int adzkar_xml, int translation_xml) {

		// fragments for the pager
		List<Fragment> fragments = new ArrayList<Fragment>();

		// Get adzkars from xml
		aAdzkar = getResources().getStringArray(adzkar_xml);

		// Get translation array from xml
		aTranslations = getResources().getStringArray(translation_xml);

		// total adzkar count
		count = aAdzkar.length;

		// Create fragments based on adzkar count
		for (int i = 0; i < count; i++) {

			// put adzkar text and translation info
			Bundle params = new Bundle();
			// aTranslations must have at least as many entries as aAdzkar, or this index throws.
			params.putString("adzkar", aAdzkar[i]);
			params.putString("translation", aTranslations[i]);

			// reuse cached fragment if available
			Fragment fragment = FragmentCache.getInstance().getFragment(i);
			
			// The cache is looked up by position only. A cached fragment keeps the Bundle it was
			// created with, so params is used only for new fragments.
			if (fragment == null) {
				
				fragment = Fragment.a(this, AdzkarFragment.class.getName(),
						params);
				
				// create cache to make fragment reusable
				FragmentCache.getInstance().addFragment(fragment);
			}
			
			fragments.add(fragment);
		}

		// create adapter
		AdzkarPagerAdapter adapter = new AdzkarPagerAdapter(super.f(), fragments);

		// set adapter and view pager properties
		if (viewPager != null) {
			viewPager.setAdapter(adapter);
			// This must follow setAdapter so the restored pageIndex is applied to the new pages.
			viewPager.setCurrentItem(pageIndex);
		}

		return fragments.size();
	}

	// populate fragments to viewpager and other control setup
	private void setupViews(Bundle extras) {

		// locate views
		viewPager = findViewById(R.id.viewpager);
		ImageButton btnPrev = findViewById(R.id.btn_back);
		ImageButton btnNext = findViewById(R.id.btn_next);
		pagingText = findViewById(R.id.txt_paging);
		
		// resource id reference
		int adzkar_xml = 0;
		// If adzkarType matches none of the three types, both IDs stay 0, and getStringArray
		// throws Resources.NotFoundException.
		int translation_xml = 0;

		// find adzkar type
		adzkarType = extras.getString("adzkar");

		// setup pager and audio references
		String locale = AppPreferences.getInstance(this).getLocale();

		// check title type
		if ("morning".equals(adzkarType)) {

			// get adzkar string array
			adzkar_xml = R.array.mAdzkar;

			// get translation string array
			if ("in".equals(locale)) {
				translation_xml = R.array.mAdzkarTIn;
			} else {
				translation_xml = R.array.mAdzkarTEn;
			}

			// set title
			setTitle(R.string.title_adzkar_morning);

		} else if ("evening".equals(adzkarType)) {

			// get adzkar string array
			adzkar_xml = R.array.eAdzkar;

			// get translation string array
			if ("in".equals(locale)) {
				translation_xml = R.array.eAdzkarTIn;
			} else {
				translation_xml = R.array.eAdzkarTEn;
			}

			// set title
			setTitle(R.string.title_adzkar_evening);

		} else if ("after_prayer".equals(adzkarType)) {

			// get adzkar string array
			adzkar_xml = R.array.zshalat_text;

			// get translation string array
			if ("in".equals(locale)) {
				translation_xml = R.array.zshalat_ti;
			} else {
				translation_xml = R.array.zshalat_te;
			}

			// set title
			setTitle(R.string.title_after_prayer);

		}

		// add fragments and get count
		int paging_count = addFragments(adzkar_xml, translation_xml);

		if (viewPager != null) {
			
			// The listener is registered after setCurrentItem, so restoring pageIndex does not
			// call a() and stopAudio().
			viewPager.setOnPageChangeListener(this);
			
			if (pagingText != null) {
				// Shown 1-based: index 0 of 12 pages reads "1/12".
				pagingText.setText((pageIndex + 1) + "/" + paging_count);
			}
			
		}

		// button click events
		if (btnPrev != null) {
			btnPrev.setOnClickListener(this);
		}

		if (btnNext != null) {
			btnNext.setOnClickListener(this);
		}

		// get broadcast condition
		fromBroadCast = extras.getBoolean("broadcast");
		
		// send event
		if (fromBroadCast) {
			// launched from notification
			Application.tracker.a(new l().a("Adzkar Notification").b("Click").c(adzkarType).a());
		}

	}

	// play method for audio
	private void playAudio() {
		
		String fileName = "";
		
		audioPlaying = true;
		
		try {
			
			if ("morning".equals(adzkarType)) {
				
				// Morning page index 15 gives morningAudioIds[15] = 17, so the file is "17.mp3".
				fileName = Integer.toString(morningAudioIds[pageIndex]) + ".mp3";
			
			} else if ("evening".equals(adzkarType)) {
				
				fileName = Integer.toString(eveningAudioIds[pageIndex]) + ".mp3";
			
			} else if ("after_prayer".equals(adzkarType)) {
				
				fileName = Integer.toString(afterPrayerAudioIds[pageIndex]) + ".mp3";
				
				// audio id 0 means no audio for this page, so nothing plays
				if ("0.mp3".equals(fileName)) {
					audioPlaying = false;
					ProgressHelper.showToast(this, "Audio not available", Toast.LENGTH_SHORT);
					return;
				}
			}
	
		} catch (Exception ignore) {
		}
		
		// Get Audio file from download directory
		File audioFile = StorageDirs.getAudioFile(fileName);
		
		// check file exist and play
		if (!audioFile.exists()) {
			
			// showProgress indicator
			ProgressHelper.showProgress(this, "", "Downloading Audio...");
			// For example, the base URL + "/41.mp3". DownloadTask gets both the URL and the local
			// name to save under.
			String url = getResources().getString(R.string.url_dl_audio) + "/"	+ fileName;
			
			// Start Download here
			new DownloadTask(this).execute(url, fileName); // param url and file name
			
		} else {
			
			// play downloaded file
			audioPlayer.play(this, audioFile.getAbsolutePath());
			
			// set media player stop icon
			if (mediaPlayPauseItem != null) {
				mediaPlayPauseItem.setIcon(android.support.v4.a.a.a.a(getResources(), R.drawable.ic_action_stop, null));
			}
			
		}
		
	}

	// stop method for audio
	private void stopAudio() {
		
		audioPlaying = false;
		audioPlayer.stop();
		
		// set media player play icon
		if (mediaPlayPauseItem != null) {
			mediaPlayPauseItem.setIcon(android.support.v4.a.a.a.a(getResources(), R.drawable.ic_action_play, null));
		}
		
	}
	
	// share adzkar and translation
	private void shareText() {

		String transEM = "";
		String transTr = "";
		String pageTranslation = aTranslations[pageIndex];
		
		// split translation
		if (pageTranslation != null && !"".equals(pageTranslation)) {

			try {

				// split takes a regex, so the pipe is escaped. Without a "|", translation[1]
				// throws and is ignored; transEM keeps the first part and transTr stays empty.
				String[] translation = pageTranslation.split("\\|");

				transEM = translation[0];
				transTr = translation[1];

			} catch (Exception ignore) {
			}
		}

		// Adzkar and translation
		String shareAdzkar = aAdzkar[pageIndex] + "\n\n" + transEM + "\n\n" + transTr + "\n\n" + "Shared from adzkar for android http://adzkar.example";

		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Adzkar");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareAdzkar);
		startActivity(Intent.createChooser(sharingIntent, "Adzkar"));

	}
	
	// load ads
	private void loadAds() {
		
		interstitialAd = new g(this);
		interstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		
		// Create ad request.
        com.google.android.gms.ads.b_2 adRequest = new com.google.android.gms.ads.d_2()
        .b("B2BB93CD0362B76396BA09FAC1179209")
        .a();

        // Begin loading your interstitial.
        interstitialAd.a(adRequest);
        
	}
	
	// exit with interstitial ad
	private void exitActivity() {
		
		if (interstitialAd != null && interstitialAd.a()) {
			interstitialAd.b();
		}
		
		// go to home screen if launched from notification or lockscreen
		if (fromBroadCast) {
			// Only notification launches open HomeActivity before finishing. Otherwise finish
			// returns to whatever started this screen.
			Intent intent = new Intent(AdzkarActivity.this, HomeActivity.class);
			startActivity(intent);
		}
		
		finish();	// finish current activity
		
	}

	// page selected
	@Override
	public void a(int position) {
		
		// Keeps pageIndex in step with swipes and button moves, and stops audio from the previous
		// page.
		pageIndex = position;
		pagingText.setText((pageIndex + 1) + "/" + count);
		stopAudio();
		
	}

	@Override
	public void a(int position, float offset, int offsetPixels) {}

	@Override
	public void onFileDownloaded(File audioFile) {
		
		// dismissProgress dialog
		ProgressHelper.dismissProgress();
		
		// play if file is downloaded
		audioPlayer.play(this, audioFile.getAbsolutePath());
		
		// set media player stop icon
		if (mediaPlayPauseItem != null) {
			mediaPlayPauseItem.setIcon(android.support.v4.a.a.a.a(getResources(), R.drawable.ic_action_stop, null));
		}
		
	}

	@Override
	public void onProgress(int progress) {}

	@Override
	public void onDownloadError(String message) {
		
		// dismissProgress dialog
		ProgressHelper.dismissProgress();
		
		// show error message
		ProgressHelper.showToast(this, message, Toast.LENGTH_SHORT);
		
		// Reset so the next press of play toggles back to playing and retries.
		audioPlaying = false;
		
	}
	
	public void onDownloadProgress(int progress) {}

	@Override
	public void onBackPressed() {
		
		stopAudio();
		
		// show interstitial ad and exit
		exitActivity();
		
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.btn_back:
			// Bounds keep pageIndex within 0..count-1. The page listener then sets it to the same
			// value again.
			if (pageIndex > 0) {
				viewPager.a(--pageIndex, true);
			}
			break;

		case R.id.btn_next:
			// With 20 pages, next does nothing once pageIndex reaches 19.
			if (pageIndex < count - 1) {
				viewPager.a(++pageIndex, true);
			}
			break;
			
		}

	}
	
	// play complete listener
	@Override
	public void onCompletion(MediaPlayer mp) {
		
		// set audio status as not playing
		audioPlaying = false;
		
		// set media player play icon
		if (mediaPlayPauseItem != null) {
			mediaPlayPauseItem.setIcon(android.support.v4.a.a.a.a(getResources(), R.drawable.ic_action_play, null));
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adzkar);
		
		Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        
        g().a(true);
        g().b(true);
        
		// restore current page from orientation change
		if (savedInstanceState != null) { 
			
			// Missing keys default to 0 and false, the same as a fresh start.
			pageIndex = savedInstanceState.getInt("pageIndex");
			audioPlaying = savedInstanceState.getBoolean("audioPlaying"); 
			isExit = savedInstanceState.getBoolean("isExit");
			
		}

		// This must be set before setupViews, since page changes call stopAudio, which uses
		// audioPlayer.
		audioPlayer = AudioPlayer.getInstance(this);
		
		// setup View Pager
		setupViews(getIntent().getExtras());
		
		// load ads
		loadAds();
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.adzkar, menu);
		return super.onCreateOptionsMenu(menu);
		
	}
	
	@Override
	protected void onDestroy() {
        
		// clear cache
		FragmentCache.getInstance().clear();
		
		// destroy ads
		if (adView != null) {
            adView.a();
        }
        
        super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		case android.R.id.home:
		    
			onBackPressed();
			
		    break;
		default:
			
			switch (item.getItemId()) {
	    	
	    	case R.id.btn_share:
	    		shareText();
	    		break;
	    		
	    	case R.id.btn_play:
	    		
	    		// set menu play item
	    		mediaPlayPauseItem = item;
	    		
	    		// Flipped before acting, so each press alternates between playing and stopping.
	    		audioPlaying = !audioPlaying;
	    		
	    		if (audioPlaying) {
	    			playAudio(); // Start download
	    		} else {
	    			stopAudio(); // Stop player
	    		}
	    		
	    		break;
	    	}
			
			break;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	// on pause handler for ads
	@Override
    public void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
    	
    	// Re-read on each menu preparation so the stop icon follows audioPlaying after the menu is
    	// rebuilt.
    	mediaPlayPauseItem = menu.findItem(R.id.btn_play);
    	
    	// set play or stop icon based on audio status
    	if (mediaPlayPauseItem != null) {
    		
    		if (audioPlaying) {
       			mediaPlayPauseItem.setIcon(android.support.v4.a.a.a.a(getResources(), R.drawable.ic_action_stop, null));
       		}
    		
    	}
    	
		return super.onPrepareOptionsMenu(menu);
	}

	// resume handler for ads
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.c();
        }
    }
    
    @Override
	protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	// save current state  and other activity states
		outState.putInt("pageIndex", pageIndex);
		outState.putBoolean("audioPlaying", audioPlaying);
		outState.putBoolean("isExit", isExit);
    }


}
