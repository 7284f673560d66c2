package app.main.ui.splash;

import android.widget.Toast;

import com.pelviVio.freeAlltvchannels.Kritine_AllTypeTvChannels_KK.Kritine_SplashScreen_KK;

/**
 * Tells the user on the splash screen that the config could not be downloaded.
 */
public class ShowFailureRunnable implements Runnable {

    public final Kritine_SplashScreen_KK activity;

    public ShowFailureRunnable(Kritine_SplashScreen_KK activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "The app's settings could not be downloaded. Please check your internet connection.", Toast.LENGTH_LONG).show();
    }
}
