/*
 * Unlike the real banner, this one hides itself until a load succeeds, and destroy only sets a
 * flag that stops later callbacks.
 */
package com.facebook.ads;

import android.content.Context;

import app.ads.AdPlaceholder;

/**
 * Stand-in for Audience Network's banner: hidden until a load succeeds, then a placeholder.
 */
public class AdView extends AdPlaceholder implements Ad {

    public final String placementId;
    public AdListener listener;
    public boolean destroyed;

    public AdView(Context context, String placementId, AdSize size) {
        super(context, "Audience Network", 0xFF1565C0);
        this.placementId = placementId;
        setVisibility(GONE);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        answerLater(placementId, new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    setVisibility(VISIBLE);
                    listener.onAdLoaded(AdView.this);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onError(AdView.this, new AdError("no placement id"));
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
