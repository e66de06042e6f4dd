/*
 * Stand-in for the support library's ViewPager.OnPageChangeListener.
 */
package android.support.v4.view;

/**
 * Unlike the support interface, it has no onPageScrollStateChanged.
 */
public interface do_ {

    /** onPageSelected */
    void a(int position);

    /** onPageScrolled */
    void a(int position, float positionOffset, int positionOffsetPixels);
}
