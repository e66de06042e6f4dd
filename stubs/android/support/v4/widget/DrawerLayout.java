/*
 * Stand-in for the support library's DrawerLayout: the child laid out at gravity start is the
 * drawer, hidden while closed and shown over the content, with its shadow, while open. Sliding is
 * not rebuilt.
 */
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    /**
     * The support listener also has onDrawerSlide and onDrawerStateChanged, which this one lacks.
     */
    public interface DrawerListener {
        /** onDrawerOpened */
        void a(View drawerView);

        /** onDrawerClosed */
        void b(View drawerView);
    }

    private View drawer;
    private Drawable shadow;
    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) {
            drawer = child;
            child.setVisibility(GONE);
        }
    }

    /** the drawer view */
    public View getDrawer() {
        return drawer;
    }

    /** setDrawerShadow */
    public void a(int shadowRes, int gravity) {
        // The gravity argument is ignored, whereas the support class keeps a separate shadow for
        // each edge.
        shadow = getContext().getDrawable(shadowRes);
    }

    /** openDrawer */
    public void h(View drawerView) {
        // The listener is told at once, even when the drawer is already open; the support class
        // reports opening once, when it settles open.
        drawerView.setVisibility(VISIBLE);
        if (listener != null) {
            listener.a(drawerView);
        }
    }

    /** closeDrawer: the listener hears of it once the slide would end, after what is already queued */
    public void i(View drawerView) {
        boolean wasOpen = j(drawerView);
        drawerView.setVisibility(GONE);
        if (wasOpen && listener != null) {
            post(() -> listener.b(drawerView));
        }
    }

    /** isDrawerOpen */
    public boolean j(View drawerView) {
        return drawerView != null && drawerView.getVisibility() == VISIBLE;
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadow != null && j(drawer)) {
            shadow.setBounds(drawer.getRight(), drawer.getTop(),
                    drawer.getRight() + shadow.getIntrinsicWidth(), drawer.getBottom());
            shadow.draw(canvas);
        }
    }
}
