package com.startapp.common.util.io;

import android.util.Base64;

/**
 * Stand-in for the StartApp SDK's byte encoder: the bytes as Base64 text.
 */
public class ByteEncoder {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
