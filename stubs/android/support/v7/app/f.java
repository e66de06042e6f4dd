/*
 * Stand-in for the support library's ActionBarDrawerToggle: the home button opens and closes the
 * drawer, and its description says which it will do. The animated icon is not rebuilt.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

public class f implements DrawerLayout.DrawerListener {

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDescription;
    private final int closeDescription;

    public f(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    /** onDrawerOpened */
    @Override
    public void a(View drawerView) {
        a();
    }

    /** onDrawerClosed */
    @Override
    public void b(View drawerView) {
        a();
    }

    /** syncState */
    public void a() {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setHomeActionContentDescription(
                    drawerLayout.j(drawerLayout.getDrawer()) ? closeDescription : openDescription);
        }
    }

    /** onConfigurationChanged */
    public void a(Configuration newConfig) {
        a();
    }

    /** onOptionsItemSelected: true when it opened or closed the drawer */
    public boolean a(MenuItem item) {
        View drawer = drawerLayout.getDrawer();
        // Unlike the library's toggle, this acts even with the drawer indicator off, as there is
        // no setDrawerIndicatorEnabled here.
        if (item == null || item.getItemId() != android.R.id.home || drawer == null) {
            return false;
        }
        if (drawerLayout.j(drawer)) {
            drawerLayout.i(drawer);
        } else {
            drawerLayout.h(drawer);
        }
        return true;
    }
}
