/*
 * Sets up the application process: attachBaseContext runs before onCreate, so MultiDex is
 * installed before any SDK code runs, and onCreate then starts the Audience Network and push SDKs.
 * The push SDK gets a handler that logs data from opened notifications. The ads-process check
 * comes after push init, so push starts in every process, while the multiprocess ad setting is
 * applied only outside the ad process.
 */
package com.pelviVio.freeAlltvchannels.Kritine_AllTypeTvChannels_KK;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import app.push.NotificationAction;
import app.push.NotificationOpenResult;
import app.push.PushSdk;

import org.json.JSONObject;

public class Kritine_ApplicationClass_KK extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // An empty VmPolicy builder installs a policy with no checks enabled, replacing any VM
        // policy set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        AudienceNetworkAds.initialize(this);

        PushSdk.Builder builder = PushSdk.startInit(this);
        builder.setNotificationOpenedHandler(new NotificationOpenHandler());
        builder.setUnsubscribeWhenDisabled(true);
        builder.init();

        // In the Audience Network's own ad process the rest of setup is skipped.
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }
        AdSettings.setMultiprocessSupportMode(AdSettings.MultiprocessSupportMode.MULTIPROCESS_SUPPORT_MODE_OFF);
    }
    public class NotificationOpenHandler implements PushSdk.NotificationOpenedHandler {

        @Override
        public void onNotificationOpened(NotificationOpenResult result) {
            NotificationAction.ActionType actionType = result.action.type;
            JSONObject data = result.notification.payload.additionalData;

            // additionalData is null when a notification has no extra fields, and optString with a
            // null fallback returns null for a missing key, so nothing is logged in either case.
            if (data != null) {
                String customKey = data.optString("customkey", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
            }

            // Only a button press (ActionTaken) logs the action id; a plain open does not.
            if (actionType == NotificationAction.ActionType.ActionTaken)
                Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionId);

        }
    }


}
