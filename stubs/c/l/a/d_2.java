package c.l.a;

import android.app.Activity;

/**
 * Stand-in for AndroidX's fragment-hosting activity under this build's name: it holds the
 * fragment manager and passes its own resume and destroy on to the fragments it shows.
 */
public class d_2 extends Activity {

    public final i fragments = new i(this);

    public i e() {
        return fragments;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.setResumed(true);
    }

    @Override
    protected void onPause() {
        fragments.setResumed(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragments.destroy();
        super.onDestroy();
    }
}
