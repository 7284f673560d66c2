package com.facebook.ads;

/**
 * Stand-in for Audience Network's AdError: the reason a load failed.
 */
public class AdError {

    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
