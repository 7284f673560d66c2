/*
 * Handles the rating prompt's ok button. It reports the response, opens a store page for this app,
 * then stores an opt-out so the prompt is not shown again.
 */
package app.ratedialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class MarketClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public MarketClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RateUtils.onDialogResponse();

        String marketUrl = "market://details?id=" + context.getPackageName();
        // A config.url that is neither null nor empty replaces the market URI built from the
        // package name.
        if (!TextUtils.isEmpty(RateUtils.config.url)) {
            marketUrl = RateUtils.config.url;
        }

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException e) {
            // When nothing handles that URI, a web store page for the same package is tried
            // instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }

        // Stored after the launch attempt; AllTvFragment skips the prompt while the opt-out is
        // set.
        RateUtils.storeOptOut(context, true);
    }
}
