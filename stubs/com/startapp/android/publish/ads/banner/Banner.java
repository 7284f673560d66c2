package com.startapp.android.publish.ads.banner;

import android.content.Context;

import app.ads.AdPlaceholder;

/**
 * Stand-in for StartApp's banner: a placeholder, shown at once.
 */
public class Banner extends AdPlaceholder {

    public Banner(Context context) {
        super(context, "StartApp", 0xFFE65100);
    }
}
