package com.startapp.a.a.compress;

/**
 * Stand-in for the StartApp SDK's compressor type.
 */
public interface Compressor {
    String compress(String data);
}
