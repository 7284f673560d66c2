package com.pelviVio.freeAlltvchannels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import app.ads.AdNetworkSettings;
import app.fragments.AdConfig;
import app.push.NotificationAction;
import app.push.NotificationOpenResult;
import app.push.PushSdk;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.pelviVio.freeAlltvchannels.Kritine_AllTypeTvChannels_KK.Kritine_SplashScreen_KK;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {

    @Test
    public void splashLoadsConfigSetsUpSdksAndOpensDrawerScreenWithHome() {
        // start() returns the drawer screen; splash, inherited from AppTestBase, must be finishing
        // once that screen is up.
        Kritine_SliderMain_KK drawer = start();
        assertTrue(splash.isFinishing());
        assertNotNull(drawer.findViewById(R.id.btn_alltv));
        // These ids, the feed url and the limit of 3 are expected to come from the config the
        // splash fetched, so they must match the config file being served.
        assertEquals("fb-banner-1", AdConfig.fbBannerPlacementId);
        assertEquals("admob-interstitial-1", AdConfig.adMobInterstitialUnitId);
        assertEquals("https://feeds.example/health.xml", AdConfig.healthFeedUrl);
        assertEquals(3, AdConfig.interstitialLimit);
        assertEquals("admob-app-1", MobileAds.applicationId);
        assertEquals("fb-app-1", AdNetworkSettings.applicationId);
        assertEquals("startapp-dev-1", StartAppSDK.developerId);
        assertEquals("push-app-1", PushSdk.appId);
        assertTrue(AudienceNetworkAds.initialized);
        assertEquals(AdSettings.MultiprocessSupportMode.MULTIPROCESS_SUPPORT_MODE_OFF, AdSettings.mode);
    }

    @Test
    public void unreadableOrMissingConfigIsToldAndTheSplashStays() throws Exception {
        // A body that is not JSON must give the read-error toast, which is distinct from the
        // download-error toast checked below.
        serveText("<html>not json</html>");
        Kritine_SplashScreen_KK unreadable = Robolectric.setupActivity(Kritine_SplashScreen_KK.class);
        idle();
        assertEquals("The app's settings could not be read.", ShadowToast.getTextOfLatestToast());

        // An empty folder holds no config.json, so RemoteHost's fallback file is missing and its
        // FileInputStream throws FileNotFoundException, which the splash reports as a failed
        // download; startsWith allows more text after that sentence.
        System.setProperty("remote.host.dir", folder.newFolder().getPath());
        Kritine_SplashScreen_KK missing = Robolectric.setupActivity(Kritine_SplashScreen_KK.class);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app's settings could not be downloaded."));
        // Three seconds on the main looper let any delayed step run; even so, neither splash may
        // have started another screen.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertNull(started(unreadable));
        assertNull(started(missing));
    }

    @Test
    public void offlineSplashShowsDialogWhoseOkClosesIt() {
        offline();
        Kritine_SplashScreen_KK splash = Robolectric.setupActivity(Kritine_SplashScreen_KK.class);
        assertEquals("Network Not Available! Please Check your Internet Connection!!", shadowOf(dialog()).getMessage());
        // Pressing OK must finish the splash rather than leave it behind the dialog.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void openedNotificationLogsItsKeyAndButton() throws Exception {
        NotificationOpenResult result = new NotificationOpenResult();
        result.notification.payload.additionalData = new JSONObject().put("customkey", "promo");
        result.action.type = NotificationAction.ActionType.ActionTaken;
        result.action.actionId = "watch";
        PushSdk.openedHandler.onNotificationOpened(result);
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged.add(item.msg);
        }
        assertTrue(logged.contains("customkey set with value: promo"));
        assertTrue(logged.contains("Button pressed with id: watch"));
    }
}
