package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's DrawerLayout: the child laid out at a side's gravity is that side's
 * drawer, shown over the content while open and hidden while closed.
 */
public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    public final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int n = 0; n < getChildCount(); n++) {
            if (((LayoutParams) getChildAt(n).getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY) {
                getChildAt(n).setVisibility(GONE);
            }
        }
    }

    public View drawer(int gravity) {
        for (int n = 0; n < getChildCount(); n++) {
            if (((LayoutParams) getChildAt(n).getLayoutParams()).gravity == gravity) {
                return getChildAt(n);
            }
        }
        return null;
    }

    /** Registers a listener. */
    public void a(DrawerListener listener) {
        listeners.add(listener);
    }

    /** Whether the drawer at that gravity is open. */
    public boolean e(int gravity) {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Closes the drawer at that gravity. */
    public void a(int gravity) {
        set(drawer(gravity), false);
    }

    /** Opens the drawer at that gravity. */
    public void b(int gravity) {
        set(drawer(gravity), true);
    }

    private void set(View drawer, boolean open) {
        if (drawer == null || (drawer.getVisibility() == VISIBLE) == open) {
            return;
        }
        drawer.setVisibility(open ? VISIBLE : GONE);
        for (DrawerListener listener : listeners) {
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }
}
