/*
 * Dialog click handler that cancels the dialog and then finishes the activity hosting the given
 * AllTvFragment.
 */
package app.fragments;

import android.content.DialogInterface;

public class ExitClickListener implements DialogInterface.OnClickListener {

    public final AllTvFragment fragment;

    public ExitClickListener(AllTvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        fragment.getActivity().finish();
    }
}
