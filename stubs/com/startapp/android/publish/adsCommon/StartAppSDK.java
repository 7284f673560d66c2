package com.startapp.android.publish.adsCommon;

import android.app.Activity;

/**
 * Stand-in for StartApp's set-up: it keeps the ids it is given.
 */
public class StartAppSDK {

    public static String developerId, applicationId;

    public static void init(Activity activity, String developerId, String applicationId) {
        StartAppSDK.developerId = developerId;
        StartAppSDK.applicationId = applicationId;
    }
}
