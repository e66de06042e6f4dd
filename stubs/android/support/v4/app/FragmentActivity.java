/*
 * Stand-in for the support library's FragmentActivity, the host of the app's fragments. It hands
 * on to the framework's Activity and FragmentManager.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /** invalidateOptionsMenu */
    public void d() {
        invalidateOptionsMenu();
    }

    /** the fragment manager */
    public FragmentManager f() {
        // Returns a new wrapper on every call; the support library returns one manager per
        // activity.
        return new FragmentManager(getFragmentManager());
    }
}
