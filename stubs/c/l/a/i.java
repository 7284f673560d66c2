/*
 * Shows one fragment per container, destroying the one it replaces; pausing the host calls no
 * fragment's onPause, unlike AndroidX, which does.
 */
package c.l.a;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for AndroidX's fragment manager under this build's name: one fragment shown per
 * container, each new one in place of the last.
 */
public class i {

    public final d_2 activity;
    public final SparseArray<Fragment> shown = new SparseArray<>();
    public boolean resumed;

    public i(d_2 activity) {
        this.activity = activity;
    }

    /** Begins a transaction. */
    public q a() {
        return new q(this);
    }

    void commit(q transaction) {
        ViewGroup container = (ViewGroup) activity.findViewById(transaction.containerId);
        Fragment old = shown.get(transaction.containerId);
        if (old != null) {
            container.removeView(old.view);
            old.onDestroy();
        }
        Fragment fragment = transaction.fragment;
        fragment.host = activity;
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        container.addView(fragment.view);
        shown.put(transaction.containerId, fragment);
        if (resumed) {
            fragment.onResume();
        }
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        if (resumed) {
            for (int n = 0; n < shown.size(); n++) {
                shown.valueAt(n).onResume();
            }
        }
    }

    void destroy() {
        for (int n = 0; n < shown.size(); n++) {
            shown.valueAt(n).onDestroy();
        }
        shown.clear();
    }
}
