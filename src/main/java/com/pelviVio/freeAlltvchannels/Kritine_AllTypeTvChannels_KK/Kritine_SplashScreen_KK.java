/*
 * Shows a splash screen that, when any network reports connected, downloads a JSON config on a
 * background task and copies its ad, push and feed settings into AdConfig static fields. It then
 * starts the ad and push SDKs and posts a delayed start runnable three seconds later. Without a
 * network, a non-cancelable dialog closes the activity. A fetch or parse failure posts an error
 * runnable to the UI thread and leaves configLoaded false, so onPostExecute stops there.
 * delayHandler is created only after a successful load, and onDestroy clears its pending callbacks
 * so the delayed start does not fire after the activity is gone.
 */
package com.pelviVio.freeAlltvchannels.Kritine_AllTypeTvChannels_KK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.pelviVio.freeAlltvchannels.R;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.ads.AdNetworkSettings;
import app.fragments.AdConfig;
import app.main.ui.splash.ShowParseErrorRunnable;
import app.main.ui.splash.ShowFailureRunnable;
import app.main.ui.splash.DelayedStartRunnable;
import app.push.PushSdk;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Kritine_SplashScreen_KK extends Activity {

    /**
     * Null until onPostExecute succeeds, which is why onDestroy checks it before use.
     */
    public Handler delayHandler;

    /**
     * Walks every network the ConnectivityManager reports and returns true on the first one in
     * CONNECTED state; a null manager or a null array counts as offline.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * The only button finishes the activity, and setCancelable(false) stops back or outside taps
     * from dismissing the dialog, so the user cannot stay on a splash that will not proceed.
     */
    public void showNoNetworkDialog() {
        AlertDialog.Builder dialogAlt = new AlertDialog.Builder(this);
        dialogAlt.setTitle(getResources().getString(R.string.app_name));
        dialogAlt.setIcon(R.mipmap.ic_launcher);
        dialogAlt.setMessage("Network Not Available! Please Check your Internet Connection!!");
        dialogAlt.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        dialogAlt.setCancelable(false);
        dialogAlt.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lays content out behind the status bar; it is applied
        // only from API 21 (Lollipop) up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.kritine_splash);

        if (isNetworkConnected()) {
            AsyncTask<Void, Void, Void> loadConfigTask = new ConfigLoadTask();
            loadConfigTask.execute();
        } else {
            showNoNetworkDialog();
        }

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public class ConfigLoadTask extends AsyncTask<Void, Void, Void> {

        /**
         * Set true only after every key below is read without a JSONException; onPostExecute reads
         * it on the UI thread to decide whether to start the SDKs.
         */
        public boolean configLoaded;

@Override
public Void doInBackground(Void... params) {

    String configUrl = null;
    // The config address is stored Base64-encoded and decoded to UTF-8 text here; a decoding
    // failure ends the task with configLoaded false.
    byte[] configUrlBytes = android.util.Base64.decode("aHR0cHM6Ly9wYXN0ZWJpbi5jb20vcmF3L3ZtMFg0RmpD", android.util.Base64.DEFAULT);
    try {
        configUrl = new String(configUrlBytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
        return null;
    }

    String content = null;
    try {
        // Any exception while connecting or opening the stream, such as an unknown host, lands in
        // the outer catch and leaves content null, which leads to ShowFailureRunnable.
        HttpURLConnection client = (HttpURLConnection) new URL(configUrl).openConnection();
        client.setRequestMethod("GET");
        InputStream inputStream = new BufferedInputStream(client.getInputStream());

        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

        StringBuilder stringBuilder = new StringBuilder();
        String line;
        // An IOException during reading is logged, and the partial text is still used, so a
        // truncated body goes to the JSON parser rather than the failure path.
        try {
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips line ends, so a newline is added back after each line; JSON
                // parsing ignores this whitespace.
                stringBuilder.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        content = stringBuilder.toString();
    } catch (Exception e) {
    }


    if (content != null) {
        try {
            // getString and getInt throw JSONException on a missing key or a wrong type, so one
            // bad field skips every later assignment and leaves configLoaded false, while fields
            // already assigned keep their new values.
            JSONObject jsonObject = new JSONObject(content);

            AdConfig.facebookAppId = jsonObject.getString("Radhikeshaya_FAppid");
            AdConfig.fbBannerPlacementId = jsonObject.getString("Radhikeshaya_Fbanner");
            AdConfig.fbInterstitialPlacementId = jsonObject.getString("Radhikeshaya_Ffull");
            AdConfig.startAppDeveloperId = jsonObject.getString("Radhikeshaya_SDeveloper");
            AdConfig.startAppAppId = jsonObject.getString("Radhikeshaya_SAppid");
            AdConfig.pushProjectNumber = jsonObject.getString("Radhikeshaya_PNumber");
            AdConfig.pushAppId = jsonObject.getString("Radhikeshaya_OS_ID");
            AdConfig.interstitialCounter = jsonObject.getInt("Radhikeshaya_AdsCount");
            AdConfig.interstitialLimit = jsonObject.getInt("Radhikeshaya_AdsCountShow");
            AdConfig.admobAppId = jsonObject.getString("Radhikeshaya_AAppid");
            AdConfig.adMobBannerUnitId = jsonObject.getString("Radhikeshaya_ABanner");
            AdConfig.adMobInterstitialUnitId = jsonObject.getString("Radhikeshaya_AFull");
            AdConfig.channelsFeedUrl = jsonObject.getString("Radhikeshaya_Livt");
            AdConfig.satInfos = jsonObject.getString("Radhikeshaya_Satinfos");
            AdConfig.healthFeedUrl = jsonObject.getString("Radhikeshaya_Healthtips");
            AdConfig.scoreData = jsonObject.getString("Radhikeshaya_Scoredata");
            configLoaded = true;



        } catch (JSONException e) {
            // doInBackground runs off the UI thread, so the error screen is posted through
            // runOnUiThread.
            runOnUiThread(new ShowParseErrorRunnable(Kritine_SplashScreen_KK.this));
        }
    } else {
        runOnUiThread(new ShowFailureRunnable(Kritine_SplashScreen_KK.this));
    }

    return null;
}


        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Without the config the SDKs get no ids, so the splash stays with its message.
            if (!configLoaded) {
                return;
            }
            // The SDKs start here on the UI thread, only after AdConfig is filled, because each
            // one needs the downloaded ids.
            MobileAds.initialize(Kritine_SplashScreen_KK.this.getApplicationContext(), AdConfig.admobAppId);
            AdNetworkSettings.applicationId = AdConfig.facebookAppId;
            StartAppSDK.init(Kritine_SplashScreen_KK.this, AdConfig.startAppDeveloperId, AdConfig.startAppAppId);
            PushSdk.init(getApplicationContext(), AdConfig.pushProjectNumber, AdConfig.pushAppId, null);

            delayHandler = new Handler();
            // 3000 ms keeps the splash up for three seconds before DelayedStartRunnable runs;
            // onDestroy removes it if the activity closes first.
            delayHandler.postDelayed(new DelayedStartRunnable(Kritine_SplashScreen_KK.this), 3000);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }
    }


}
