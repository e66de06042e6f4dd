/*
 * Runs the fragment's drawerToggle.a() later, after NavigationDrawerFragment.setUp posts it to the
 * drawer layout.
 */
package com.drameria.adzkar;

class DrawerSyncRunnable implements Runnable {
    final NavigationDrawerFragment fragment;

    DrawerSyncRunnable(NavigationDrawerFragment navigationDrawerFragment) {
        fragment = navigationDrawerFragment;
    }

    @Override
    public void run() {
        fragment.drawerToggle.a();
    }
}
