/*
 * Stand-in for the support library's AppCompatActivity: the layout's toolbar becomes the
 * framework's action bar.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class ad extends FragmentActivity {

    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar */
    public a g() {
        // Never null here, unlike AppCompat's, which can return null.
        return new a(getActionBar());
    }
}
