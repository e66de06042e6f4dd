package com.drameria.adzkar;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.a;
import android.support.v7.app.ad;
import android.support.v7.app.f;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.drameria.adzkar.adapter.NavigationAdapter;

import java.util.List;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationDrawerCallbacks callbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    f drawerToggle;

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private View drawerView;

    private NavigationAdapter adapter;

    /**
     * Position 0 (Dhikr) is selected on a fresh start.
     */
    private int currentPosition = 0;
    /**
     * This is true only after restoring from saved state, and it stops the auto-open in setUp.
     */
    private boolean hasSavedPosition;

    // Indicates whether the user has driven the drawer by hand
    boolean userLearnedDrawer;

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        d(true);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        drawerList = view.findViewById(android.R.id.list);

        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

        // The host must be HomeActivity, and its menu items must already be built.
        List menuItems = ((HomeActivity)h()).getMenuItems();
        adapter = new NavigationAdapter(h(), R.layout.list_side_menu_itemv2, menuItems);
        drawerList.setAdapter(adapter);

        // currentPosition may already hold a value restored from savedInstanceState.
        drawerList.setItemChecked(currentPosition, true);

        // A failure reading the version name is only printed; the view is still returned.
        try {
            PackageInfo pInfo = h().getPackageManager().getPackageInfo(h().getPackageName(), 0);
            String version = pInfo.versionName;
            TextView textView = view.findViewById(R.id.textView);
            textView.setText("v."+version);
        }catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }

    /**
     * This is false until setUp has stored a DrawerLayout.
     */
    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.j(drawerView);
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // fragmentId must be this fragment's id in the activity layout. drawerView is the target
        // for the open, close and isDrawerOpen checks.
        drawerView = h().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        this.drawerLayout.a(R.drawable.drawer_shadow, Gravity.START);

        // enable ActionBar app icon to behave as action to toggle nav drawer
        a actionBar = getSupportActionBar();
        actionBar.a(true);
        actionBar.c(true);

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the navigation drawer and the action bar app icon.
        drawerToggle = new NavigationDrawerToggle(
                this,
                h(),               /* host Activity */
                drawerLayout,         /* DrawerLayout object */
                R.string.navigation_drawer_open,    /* "open drawer" description for accessibility */
                R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
        );

        // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer.
        if (!userLearnedDrawer && !hasSavedPosition) {
            // The drawer auto-opens only while the learned flag is unset and no position was
            // restored, so it does not reopen after rotation.
            drawerLayout.h(drawerView);
        }

        // Defer code dependent on restoration of previous instance state.
        drawerLayout.post(new DrawerSyncRunnable(this));

        drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * Can be called before the view or setUp exist; each step is skipped while its target is null.
     * The host is notified even when the position is unchanged.
     */
    void selectItem(int position) {
        currentPosition = position;
        if (drawerList != null) {
            drawerList.setItemChecked(position, true);
        }
        if (drawerLayout != null) {
            drawerLayout.i(drawerView);
        }
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        try {
            // The host must implement NavigationDrawerCallbacks; the rethrow gives a clearer
            // message.
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        // Read in the flag indicating whether or not the user has demonstrated awareness of the
        // drawer.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(h());
        // NavigationDrawerToggle sets this flag the first time the drawer opens.
        userLearnedDrawer = sp.getBoolean("navigation_drawer_learned", false);

        if (savedInstanceState != null) {
            // A missing key yields 0.
            currentPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            hasSavedPosition = true;
        }

        // Reselects the current position so the host content matches it; this is skipped while
        // callbacks is null.
        selectItem(currentPosition);
    }

    @Override
    public void e(Bundle outState) {
        super.e(outState);
        // Saved so a restore keeps the selection and skips the auto-open.
        outState.putInt(STATE_SELECTED_POSITION, currentPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        drawerToggle.a(newConfig);
    }

    @Override
    public boolean a(MenuItem item) {
        // drawerToggle stays null until setUp runs.
        if (drawerToggle != null && drawerToggle.a(item)) {
            return true;
        }

        return super.a(item);
    }

    @Override
    public void b() {
        super.b();
        // After this, selectItem no longer notifies the host.
        callbacks = null;
    }

    private a getSupportActionBar(){
        return ((ad)h()).g();
    }
}
