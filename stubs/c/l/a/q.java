package c.l.a;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for AndroidX's fragment transaction under this build's name: it replaces the fragment
 * of one container when committed.
 */
public class q {

    public final i manager;
    public int containerId;
    public Fragment fragment;
    public String backStackName;

    q(i manager) {
        this.manager = manager;
    }

    /** Puts the fragment into the container in place of the one shown there. */
    public void a(int containerId, Fragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
    }

    /** Records the back-stack name. */
    public void a(String name) {
        backStackName = name;
    }

    /** Commits. */
    public void a() {
        manager.commit(this);
    }
}
