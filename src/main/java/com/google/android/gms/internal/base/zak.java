package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import c.f.f;

/**
 * Cache with a fixed capacity of 10 entries, keyed by any object and holding drawables.
 */
public final class zak extends f<Object, Drawable> {
    public zak() {
        super(10);
    }
}
