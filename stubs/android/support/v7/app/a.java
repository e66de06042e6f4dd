/*
 * Stand-in for the support library's ActionBar, handing on to the framework's one.
 */
package android.support.v7.app;

import android.app.ActionBar;

/**
 * Each call goes straight to the wrapped framework ActionBar; a null one throws.
 */
public class a {

    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void a(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setDisplayShowTitleEnabled */
    public void b(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    /** setHomeButtonEnabled */
    public void c(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** setNavigationMode */
    public void a(int mode) {
        bar.setNavigationMode(mode);
    }

    /** setTitle */
    public void a(CharSequence title) {
        bar.setTitle(title);
    }
}
