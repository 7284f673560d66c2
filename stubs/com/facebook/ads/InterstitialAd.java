/*
 * Here show returns nothing where the real one returns whether it showed; it reports displayed at
 * once and never reports a dismissal.
 */
package com.facebook.ads;

import android.content.Context;

import app.ads.AdPlaceholder;

/**
 * Stand-in for Audience Network's interstitial: shown, it is a placeholder over the screen.
 */
public class InterstitialAd implements Ad {

    public final Context context;
    public final String placementId;
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.answerLater(placementId, new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(InterstitialAd.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onError(InterstitialAd.this, new AdError("no placement id"));
            }
        });
    }

    public void show() {
        new AdPlaceholder(context, "Audience Network interstitial", 0xFF1565C0).showFullScreen();
        listener.onInterstitialDisplayed(this);
    }
}
