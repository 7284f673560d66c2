package com.startapp.a.a.compress;

/**
 * Stand-in for the StartApp SDK's encryptor type, which the compressor's caller hands in.
 */
public interface Encryptor {
    String encrypt(String data);
}
