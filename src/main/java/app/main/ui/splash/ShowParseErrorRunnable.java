package app.main.ui.splash;

import android.widget.Toast;

import com.pelviVio.freeAlltvchannels.Kritine_AllTypeTvChannels_KK.Kritine_SplashScreen_KK;

/**
 * Tells the user on the splash screen that the downloaded config could not be read.
 */
public class ShowParseErrorRunnable implements Runnable {

    public final Kritine_SplashScreen_KK activity;

    public ShowParseErrorRunnable(Kritine_SplashScreen_KK activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "The app's settings could not be read.", Toast.LENGTH_LONG).show();
    }
}
