/*
 * Stand-in for the support library's FragmentPagerAdapter: the pages that ViewPager shows, each a
 * fragment that the given fragment manager puts in the pager.
 */
package android.support.v4.app;

/**
 * Unlike the support class, it extends no PagerAdapter.
 */
public abstract class FragmentPagerAdapter {

    public final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);
}
