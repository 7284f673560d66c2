package support.multidex;

import android.content.Context;

/**
 * Stand-in for the multidex library: Android's runtime loads every dex file itself, so there is
 * nothing to install.
 */
public class MultiDexHelper {

    public static void install(Context context) {
    }
}
