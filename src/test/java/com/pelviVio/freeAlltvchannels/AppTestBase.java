package com.pelviVio.freeAlltvchannels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import app.host.RemoteHost;
import app.ratedialog.RateUtils;

import com.pelviVio.freeAlltvchannels.Kritine_AllTypeTvChannels_KK.Kritine_SplashScreen_KK;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as Android does, with the remote host stand-in serving stubs/host/ or a config
 * of the test's own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public Kritine_SplashScreen_KK splash;

    @Before
    public void serveHost() {
        RemoteHost.install();
        System.clearProperty("remote.host.dir");
        RateUtils.config = new RateUtils.Config();
        RateUtils.dialogRef = null;
        // each AsyncTask runs on a thread of its own, without a Looper as on Android, and is waited for
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            Thread thread = new Thread(task);
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Serves stubs/host/'s config with these keys and values changed, and no feeds. */
    public void serve(Object... changes) throws Exception {
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/host/config.json"))));
        for (int n = 0; n < changes.length; n += 2) {
            config.put((String) changes[n], changes[n + 1]);
        }
        serveText(config.toString());
    }

    public void serveText(String config) throws Exception {
        File host = folder.newFolder();
        Files.write(new File(host, "config.json").toPath(), config.getBytes());
        System.setProperty("remote.host.dir", host.getPath());
    }

    public static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the splash screen, which loads the config, and returns the drawer screen it opens 3 s later. */
    public Kritine_SliderMain_KK start() {
        splash = Robolectric.setupActivity(Kritine_SplashScreen_KK.class);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        return follow(splash, Kritine_SliderMain_KK.class);
    }

    /** Starts the activity that the given one started last, which must be of that type. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The root view of the fragment shown in frame_container. */
    public static View shown(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.frame_container)).getChildAt(0);
    }

    /** The Back key, as a fragment's key listener on its focused root view gets it. */
    public static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The last alert dialog still on screen, progress dialogs left out, or null. */
    public static AlertDialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int n = shown.size() - 1; n >= 0; n--) {
            if (shown.get(n) instanceof AlertDialog && !(shown.get(n) instanceof ProgressDialog) && shown.get(n).isShowing()) {
                return (AlertDialog) shown.get(n);
            }
        }
        return null;
    }

    public static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }
}
