/*
 * Starts the drawer activity from the splash, then finishes the splash so that Back from the
 * drawer screen does not lead back to it.
 */
package app.main.ui.splash;

import android.content.Intent;

import com.pelviVio.freeAlltvchannels.Kritine_AllTypeTvChannels_KK.Kritine_SplashScreen_KK;
import com.pelviVio.freeAlltvchannels.Kritine_SliderMain_KK;

/**
 * Leaves the splash screen for the drawer screen.
 */
public class DelayedStartRunnable implements Runnable {

    public final Kritine_SplashScreen_KK activity;

    public DelayedStartRunnable(Kritine_SplashScreen_KK activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, Kritine_SliderMain_KK.class));
        activity.finish();
    }
}
