package c.b.k;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for AndroidX's app-compat activity under this build's name.
 */
public class n extends c.l.a.d_2 {

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
