/*
 * Handles the prompt's no button. It reports the response and stores an opt-out, which makes
 * AllTvFragment skip the rating prompt from then on.
 */
package app.ratedialog;

import android.content.Context;
import android.content.DialogInterface;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public NegativeClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RateUtils.onDialogResponse();

        RateUtils.storeOptOut(context, true);
    }
}
