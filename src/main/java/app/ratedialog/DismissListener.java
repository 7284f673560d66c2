/*
 * Empties RateUtils.dialogRef on any dismissal so AllTvFragment can build the prompt again.
 */
package app.ratedialog;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        RateUtils.dialogRef.clear();
    }
}
