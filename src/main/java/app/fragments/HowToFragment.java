/*
 * Inflates kritine_howto and returns its root, which DrawerScreenTest reads as a TextView holding
 * howto_text; false leaves attaching it to container to the fragment manager.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelviVio.freeAlltvchannels.R;

/**
 * Shows how to use the app.
 */
public class HowToFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kritine_howto, container, false);
    }
}
