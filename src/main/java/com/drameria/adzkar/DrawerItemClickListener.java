/*
 * Forwards each click on a drawer list row to NavigationDrawerFragment.selectItem with the row's
 * position; the view and id arguments are ignored.
 */
package com.drameria.adzkar;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationDrawerFragment fragment;

    DrawerItemClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        fragment = navigationDrawerFragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        fragment.selectItem(position);
    }
}
