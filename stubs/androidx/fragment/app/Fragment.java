/*
 * Holds a fragment's host, view and arguments; setArguments never throws here, unlike AndroidX
 * once the fragment's state is saved.
 */
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c.l.a.d_2;

/**
 * Stand-in for AndroidX's Fragment: a view shown by a c.l.a.d_2 through its fragment manager.
 */
public class Fragment {

    public d_2 host;
    public View view;
    public Bundle arguments;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public final d_2 getActivity() {
        return host;
    }

    public View getView() {
        return view;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}
