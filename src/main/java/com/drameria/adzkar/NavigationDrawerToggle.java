/*
 * Drawer toggle that keeps a reference to its NavigationDrawerFragment, so its two View callbacks
 * can read and update that fragment's state and host.
 */
package com.drameria.adzkar;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.f;
import android.view.View;

class NavigationDrawerToggle extends f {
    final NavigationDrawerFragment fragment;
    
    NavigationDrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        super(activity, drawerLayout, openDescription, closeDescription);
        this.fragment = fragment;
    }
    
    @Override
    public void a(View drawerView) {
        super.a(drawerView);
        if(fragment.l()) {
            // The preference is written at most once per fragment, because the field check skips
            // later writes. The stored true is read back in the fragment's a(Bundle), and setUp
            // then stops opening the drawer on its own.
            if(!fragment.userLearnedDrawer) {
                fragment.userLearnedDrawer = true;
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(fragment.h());
                sp.edit().putBoolean("navigation_drawer_learned", true).apply();
            }
            fragment.h().d();
        }
    }
    
    @Override
    public void b(View drawerView) {
        super.b(drawerView);
        if(fragment.l()) {
            fragment.h().d();
        }
    }
}
