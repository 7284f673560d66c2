package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's set-up: it notes that it was set up; no ad process runs here.
 */
public class AudienceNetworkAds {

    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
