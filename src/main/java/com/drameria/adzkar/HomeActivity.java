/*
 * Hosts the navigation drawer and swaps the main container between four screens, chosen by
 * matching the drawer position against the menuTitles list. onCreate builds the menu, wires the
 * drawer when the layout has one, and creates apiClient. It then either opens the invite screen or
 * compares the stored latest version code with the installed one. Drawer clicks reach
 * onNavigationDrawerItemSelected through NavigationDrawerFragment.selectItem. While the activity
 * is resumed, a HomeReceiver handles app-click and deep-link actions; deep-link invites go through
 * handleInvite and wait in pendingInvite until the a(Bundle) callback, logged as onConnected,
 * runs.
 */
package com.drameria.adzkar;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ad;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.drameria.adzkar.core.SettingsStore;
import com.drameria.adzkar.model.NavigationItem;
import com.drameria.adzkar.ui.AboutFragment;
import com.drameria.adzkar.ui.DhikrFragment;
import com.drameria.adzkar.ui.MoreAppsFragment;
import com.drameria.adzkar.ui.SettingsFragment;
import com.google.android.gms.a.a;
import com.google.android.gms.a.f;
import com.google.android.gms.analytics.l;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.common.api.t;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends ad implements NavigationDrawerCallbacks,
        r, t {

    /**
     * The four screens are created on the first selection and then reused, so returning to a
     * screen shows the same Fragment instance.
     */
    private Fragment dhikrFragment;
    private Fragment settingFragment;
    private Fragment moreAppsFragment;
    private Fragment aboutFragment;
    /**
     * Holds a deep-link intent that arrived while apiClient.d() was false, and a(Bundle) processes
     * and clears it. Only the latest such intent is kept, because a later one overwrites it.
     */
    private Intent pendingInvite;
    private p apiClient;

    /**
     * Fragment managing the behaviors, interactions and presentation of the
     * navigation drawer.
     */
    private NavigationDrawerFragment drawerFragment;

    /**
     * Used to store the last screen title. For use in
     * {@link #setTitleForPosition(int)}.
     */
    private CharSequence title;

    /**
     * Built by initMenu in the same order as menuTitles. The drawer fragment passes this list to
     * its NavigationAdapter, and the click position that comes back is looked up in menuTitles, so
     * the two must stay in the same order.
     */
    private List menuItems;

    // Navigation menu titles
    private String[] menuTitles;

    /**
     * The broadcast receiver for the actions we're interested in
     * hearing.
     */
    private BroadcastReceiver deepLinkReceiver;

    /**
     * Called by HomeReceiver for deep-link intents. When apiClient.d() is true the invite is
     * processed at once; otherwise it waits in pendingInvite.
     */
    void handleInvite(Intent intent) {
        if (apiClient.d()) {
            processInvite(intent);
        } else {
            Log.w(TAG,"Warning: GoogleAPIClient not connected, can't update invitation.");
            pendingInvite = intent;
        }
    }

    /**
     * Actually perform the steps needed to claim an invitation.
     */
    private void processInvite(Intent intent) {
        String deepLink = f.c(intent);

        if (f.b(intent)) {
            a.c.a(apiClient, deepLink);
        }
        a.c.b(apiClient, deepLink);
    }

    private void initMenu(){
        menuItems = new ArrayList<NavigationItem>();

        // onNavigationDrawerItemSelected compares against these exact strings, so a title changed
        // here must also change there, or its row selects no fragment.
        menuTitles = new String[]{"Dhikr", "Setting", "More Apps", "About"};
        menuItems.add(new NavigationItem(menuTitles[0], R.drawable.ic_dhikr));
        menuItems.add(new NavigationItem(menuTitles[1], R.drawable.ic_setting));
        menuItems.add(new NavigationItem(menuTitles[2], R.drawable.ic_more_apps));
        menuItems.add(new NavigationItem(menuTitles[3], R.drawable.ic_about));
    }

    private void checkForUpdate(){
        SettingsStore prefs = SettingsStore.getInstance();
        // With no stored value, the default 0 never exceeds a positive versionCode, so
        // UpdateActivity is not started. Example: stored 12 with installed 10 opens
        // UpdateActivity; stored 10 with installed 10 does not.
        int latestVersionCode = prefs.getInt("latest_version_code", 0);
        try{
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int currentVersionCode = packageInfo.versionCode;
            Log.d(TAG, "currentVersionCode: "+currentVersionCode+", latestVersionCode: "+latestVersionCode);
            if(latestVersionCode>currentVersionCode){
                Intent intent = new Intent(this, UpdateActivity.class);
                startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static final String TAG = "HomeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView so that menuItems and menuTitles exist when the drawer
        // fragment reads them while building its view and selecting its first item.
        initMenu();

        setContentView(R.layout.activity_home);

        drawerFragment = (NavigationDrawerFragment)
                f().a(R.id.navigation_drawer);
        title = getTitle();

        // Set up the drawer.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        // Without a drawer_layout view, setUp is skipped and drawerFragment keeps a null
        // drawerLayout. isDrawerOpen then reports false, so onCreateOptionsMenu inflates the main
        // menu.
        if (drawerLayout != null) {
            drawerFragment.setUp(
                    R.id.navigation_drawer,
                    drawerLayout
            );
        }

        // Create a GoogleApiClient for app invites.
        apiClient = new q(this)
                .a(this)
                .a(this, 0, this)
                .a(a.b)
                .b();

        //check if able to show invitation
        SettingsStore prefs = SettingsStore.getInstance();
        int numUse = prefs.getInt("num_use", 0);
        boolean inviteClicked = prefs.getBoolean("invite_clicked", false);
        // Example: a num_use of 3, 11 or 19 shows the invite screen unless invite_clicked is set.
        // Every other launch checks for an update instead, so the two never run on the same
        // launch.
        if((numUse%8)==3 && !inviteClicked){
            Intent intent = new Intent(this, InviteActivity.class);
            startActivity(intent);
        }else{
            checkForUpdate();
        }
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // update the main content by replacing fragments

        if(dhikrFragment==null){
            dhikrFragment = new DhikrFragment();
        }

        if(settingFragment==null){
            settingFragment = new SettingsFragment();
        }

        if(moreAppsFragment==null){
            moreAppsFragment = new MoreAppsFragment();
        }

        if(aboutFragment==null){
            aboutFragment = new AboutFragment();
        }

        // position is not range-checked here; 4 or more throws inside getMenuTitle, before the try
        // below is reached.
        String menuTitle = getMenuTitle(position);

        Bundle args = new Bundle();
        args.putInt("section_number", position);

        Fragment fragment = null;
        // The screen is picked by title, not index. An unmatched title, such as app_name returned
        // when menuTitles is null, leaves fragment null.
        if("Dhikr".equals(menuTitle)){
            fragment = dhikrFragment;
        }else if("Setting".equals(menuTitle)){
            fragment = settingFragment;
        }else if("More Apps".equals(menuTitle)){
            // Only this screen reports a view to Application.tracker, under "App List" and "View".
            // HomeReceiver reports clicks inside the same list as "Click".
            fragment = moreAppsFragment;

            //send analytics
            Application.tracker.a(
                    new l()
                            .a("App List")
                            .b("View")
                            .a());
        }else if("About".equals(menuTitle)){
            fragment = aboutFragment;
        }

        try {
            // Any exception from setting args or from the transaction is only logged under TAG.
            fragment.g(args);
            f().a()
                    .a(R.id.container, fragment)
                    .b();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }

    public String getMenuTitle(int i){
        // Falls back to app_name only when initMenu has not run. Example: getMenuTitle(2) returns
        // "More Apps".
        return menuTitles!=null? menuTitles[i] : this.getString(R.string.app_name);
    }

    public void setTitleForPosition(int number) {
        // Only stores the title; setupActionBar passes it to the action bar when
        // onCreateOptionsMenu next runs with the drawer closed.
        title = getMenuTitle(number);

    }

    @Override
    public void d(int i) {
        // A suspension is only logged, and any pendingInvite stays held until a(Bundle) runs
        // again.
        Log.d(TAG, "googleApiClient:onConnectionSuspended");
    }

    @Override
    public void a(Bundle bundle) {
        Log.d(TAG, "googleApiClient:onConnected");

        // If we received an invitation while the apiClient was
        // disconnected, process it now.

        if(pendingInvite != null) {
            processInvite(pendingInvite);
            // Cleared after processing so the same invite is not claimed again on a later
            // a(Bundle) call.
            pendingInvite = null;
        }
    }

    @Override
    public void a(ConnectionResult connectionResult) {
        Log.d(TAG, "googleApiClient:onConnectionFailed:"
                + connectionResult.c());

        // Code 16 gets an extra warning. Every failure is only logged, so a held pendingInvite is
        // kept.
        if (connectionResult.c() == 16){
            Log.w(TAG, "onConnectionFailed because an API was unavailable");
        }
    }

    public List getMenuItems() {
        return menuItems;
    }

    public void setupActionBar() {
        android.support.v7.app.a actionBar = g();
        actionBar.a(android.app.ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.b(true);
        actionBar.a(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!drawerFragment.isDrawerOpen()) {
            // Only show items in the action bar relevant to this screen
            // if the drawer is not showing. Otherwise, let the drawerFragment handle the menu.
            getMenuInflater().inflate(R.menu.main, menu);
            setupActionBar();
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Opens the same InviteActivity that the num_use check in onCreate can open, here on
        // demand from the action bar.
        if (id == R.id.action_invite){
            Intent intent = new Intent(this, InviteActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (deepLinkReceiver != null) {
            android.support.v4.a.m.a(this)
                    .a(deepLinkReceiver);
        }

        // The reference is dropped on every pause, so each onResume builds a new HomeReceiver and
        // the same object is never handed over twice.
        deepLinkReceiver = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // One receiver covers both actions. The second is the action_deep_link string, which
        // ReferrerReceiver also uses for the intent it sends.
        deepLinkReceiver = new HomeReceiver(this);
        android.support.v4.a.m.a(this)
                .a(deepLinkReceiver, new IntentFilter("action_app_clicked"));
        android.support.v4.a.m.a(this)
                .a(deepLinkReceiver, new IntentFilter(getString(R.string.action_deep_link)));
    }
}
