/*
 * Failures always report code 3 here rather than the real cause; pause, resume and destroy only
 * set flags, and destroy also blocks later callbacks.
 */
package com.google.android.gms.ads;

import android.content.Context;

import app.ads.AdPlaceholder;

/**
 * Stand-in for AdMob's banner: hidden until a load succeeds, then a placeholder.
 */
public class AdView extends AdPlaceholder {

    public String adUnitId;
    public AdSize adSize;
    public AdListener listener;
    public boolean paused, destroyed;

    public AdView(Context context) {
        super(context, "AdMob", 0xFF2E7D32);
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        answerLater(adUnitId, new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    setVisibility(VISIBLE);
                    listener.onAdLoaded();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
