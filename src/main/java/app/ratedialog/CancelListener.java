/*
 * Handles cancelling the rating prompt like its neutral button: it reports the response to
 * RateUtils, resets the launch data and stores an ask-later date.
 */
package app.ratedialog;

import android.content.Context;
import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Context context;

    public CancelListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        RateUtils.onDialogResponse();

        RateUtils.resetLaunchData(context);
        RateUtils.storeAskLaterDate(context);
    }
}
