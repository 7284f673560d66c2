package c.b.k;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for AndroidX's drawer toggle under this build's name: the toolbar's navigation icon
 * opens and closes the drawer, and the icon follows the drawer once the drawer has the toggle.
 */
public class c_2 implements DrawerLayout.DrawerListener {

    /** The toolbar's side. */
    public final ToolbarSide a;
    public final DrawerLayout b;
    public final c.b.m.a.d_2 c_4;
    public boolean e = true;
    public final int f, g;
    public boolean i;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescription, int closeDescription) {
        a = new ToolbarSide(toolbar);
        b = drawer;
        c_4 = new c.b.m.a.d_2(activity);
        f = openDescription;
        g = closeDescription;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (b.e(Gravity.START)) {
                    b.a(Gravity.START);
                } else {
                    b.b(Gravity.START);
                }
            }
        });
    }

    /** Sets the arrow's position. */
    public void a(float position) {
        c_4.setPosition(position);
    }

    @Override
    public void onDrawerOpened(View drawer) {
        a(1.0F);
        a.a(c_4, g);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        a(0.0F);
        a.a(c_4, f);
    }

    public static class ToolbarSide {
        public final Toolbar toolbar;

        public ToolbarSide(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation icon can show: a toolbar always shows it. */
        public boolean a() {
            return true;
        }

        /** Sets the navigation icon and its description. */
        public void a(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }
}
