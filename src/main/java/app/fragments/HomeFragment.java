/*
 * Inflates Home and wires its two buttons so each tap builds a new fragment, the channel list or
 * the health tips, and passes it to show.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import c.l.a.q;

import com.pelviVio.freeAlltvchannels.R;

/**
 * The drawer screen's first screen: it opens the channel list and the health tips.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kritine_home, container, false);
        view.findViewById(R.id.btn_alltv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new AllTvFragment());
            }
        });
        view.findViewById(R.id.btn_health).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new HealthFragment());
            }
        });
        return view;
    }

    /**
     * Makes its calls in the order written: the fragment with frame_container, then the name
     * "tag", then a() with no argument. FeedsTest finds lstvi in the drawer activity after idling.
     */
    public void show(Fragment fragment) {
        q transaction = getActivity().e().a();
        transaction.a(R.id.frame_container, fragment);
        transaction.a("tag");
        transaction.a();
    }
}
