package com.facebook.ads;

/**
 * Stand-in for Audience Network's AdSettings: keeps the mode it is given.
 */
public class AdSettings {

    public enum MultiprocessSupportMode {
        MULTIPROCESS_SUPPORT_MODE_OFF
    }

    public static MultiprocessSupportMode mode;

    public static void setMultiprocessSupportMode(MultiprocessSupportMode mode) {
        AdSettings.mode = mode;
    }
}
