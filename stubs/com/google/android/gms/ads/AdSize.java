package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdSize.
 */
public enum AdSize {
    SMART_BANNER
}
