/*
 * Handles the prompt's neutral button the same way as a cancel. It reports the response, resets
 * the launch data and stores an ask-later date, which AllTvFragment's date check compares against.
 */
package app.ratedialog;

import android.content.Context;
import android.content.DialogInterface;

public final class NeutralClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public NeutralClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RateUtils.onDialogResponse();

        RateUtils.resetLaunchData(context);
        RateUtils.storeAskLaterDate(context);
    }
}
