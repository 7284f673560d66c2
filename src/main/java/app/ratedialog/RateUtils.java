package app.ratedialog;

import android.content.Context;
import android.content.SharedPreferences;

import c.b.k.m;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * The rate prompt's state, kept in the app's preferences, and the criteria for showing it.
 */
public final class RateUtils {

    public static final String PREF_NAME = "RateUtils";
    public static final String KEY_INSTALL_DATE = "install_date";
    public static final String KEY_LAUNCH_TIMES = "launch_times";
    public static final String KEY_ASK_LATER_DATE = "ask_later_date";
    public static final String KEY_OPT_OUT = "opt_out";

    public static Date installDate;
    public static int launchTimes;
    /** The epoch when the user never asked to be asked later. */
    public static Date askLaterDate;
    public static boolean optOut;

    public static Config config = new Config();
    /** The prompt on screen, if any. */
    public static WeakReference<m> dialogRef;

    /**
     * When to prompt and with which texts; a text id of 0 takes the default in RateResources, and
     * an empty url the app's store page.
     */
    public static class Config {
        public int criteriaLaunchTimes = 10;
        public int criteriaInstallDays = 7;
        public boolean cancelable = true;
        public String url;
        public int titleResId, messageResId, cancelButtonResId, noButtonResId, yesButtonResId;

        public static int titleResId(Config config) {
            return config.titleResId;
        }

        public static int messageResId(Config config) {
            return config.messageResId;
        }

        public static int cancelButtonResId(Config config) {
            return config.cancelButtonResId;
        }

        public static int noButtonResId(Config config) {
            return config.noButtonResId;
        }

        public static int yesButtonResId(Config config) {
            return config.yesButtonResId;
        }
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void loadState(Context context) {
        SharedPreferences preferences = preferences(context);
        if (preferences.getLong(KEY_INSTALL_DATE, 0) == 0) {
            preferences.edit().putLong(KEY_INSTALL_DATE, new Date().getTime()).commit();
        }
        installDate = new Date(preferences.getLong(KEY_INSTALL_DATE, 0));
        launchTimes = preferences.getInt(KEY_LAUNCH_TIMES, 0);
        askLaterDate = new Date(preferences.getLong(KEY_ASK_LATER_DATE, 0));
        optOut = preferences.getBoolean(KEY_OPT_OUT, false);
    }

    /** The user answered the prompt, so it is no longer the one on screen. */
    public static void onDialogResponse() {
        if (dialogRef != null) {
            dialogRef.clear();
        }
    }

    public static void resetLaunchData(Context context) {
        installDate = new Date();
        launchTimes = 0;
        preferences(context).edit().putLong(KEY_INSTALL_DATE, installDate.getTime())
                .putInt(KEY_LAUNCH_TIMES, 0).commit();
    }

    public static void storeAskLaterDate(Context context) {
        askLaterDate = new Date();
        preferences(context).edit().putLong(KEY_ASK_LATER_DATE, askLaterDate.getTime()).commit();
    }

    public static void storeOptOut(Context context, boolean optOut) {
        RateUtils.optOut = optOut;
        preferences(context).edit().putBoolean(KEY_OPT_OUT, optOut).commit();
    }
}
