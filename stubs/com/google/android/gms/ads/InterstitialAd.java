/*
 * Failures always report code 3 here; show calls onAdOpened at once, and onAdClosed is never
 * called.
 */
package com.google.android.gms.ads;

import android.content.Context;

import app.ads.AdPlaceholder;

/**
 * Stand-in for AdMob's interstitial: shown, it is a placeholder over the screen.
 */
public class InterstitialAd {

    public final Context context;
    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdPlaceholder.answerLater(adUnitId, new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public void show() {
        new AdPlaceholder(context, "AdMob interstitial", 0xFF2E7D32).showFullScreen();
        listener.onAdOpened();
    }
}
