/*
 * Stand-in for the support library's ViewPager: it shows the current page's fragment in itself and
 * tells the listener when the page changes. Swiping is not rebuilt.
 */
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private FragmentPagerAdapter adapter;
    private do_ listener;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        if (adapter.getCount() > 0) {
            show();
        }
    }

    public void setOnPageChangeListener(do_ listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int item) {
        a(item, false);
    }

    /** setCurrentItem(item, smoothScroll) */
    public void a(int item, boolean smoothScroll) {
        // An index out of range is ignored here, while the support ViewPager clamps it to the
        // first or last page; smoothScroll is never used.
        if (adapter == null || item == current || item < 0 || item >= adapter.getCount()) {
            return;
        }
        current = item;
        show();
        if (listener != null) {
            listener.a(item);
        }
    }

    private void show() {
        adapter.manager.a().a(getId(), adapter.getItem(current)).b();
    }
}
