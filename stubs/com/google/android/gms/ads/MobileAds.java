package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's set-up: it keeps the application id it is given.
 */
public class MobileAds {

    public static String applicationId;

    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }
}
