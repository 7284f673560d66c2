package com.startapp.common.util.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for the StartApp SDK's I/O helpers.
 */
public class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
