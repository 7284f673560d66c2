/*
 * Turns a string into GZIP-compressed bytes, encodes them into text with ByteEncoder, and returns
 * the result after passing it through the supplied Encryptor. Any exception during these steps
 * yields an empty string.
 */
package com.startapp.a.a.compress;

import com.startapp.common.util.io.ByteEncoder;
import com.startapp.common.util.io.IoUtils;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipCompressor implements Compressor {

    public final Encryptor encryptor;

    public GzipCompressor(Encryptor encryptor) {
        this.encryptor = encryptor;
    }

    @Override
    public String compress(String data) {
        GZIPOutputStream gzipStream = null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            gzipStream = new GZIPOutputStream(bytes);
            // getBytes without a charset uses the platform default encoding.
            gzipStream.write(data.getBytes());
            // The GZIP stream must be closed before toByteArray so that its trailer is written;
            // the close in finally then runs on an already closed stream.
            IoUtils.closeQuietly(gzipStream);
            return encryptor.encrypt(ByteEncoder.encode(bytes.toByteArray()));
        } catch (Exception e) {
            return "";
        } finally {
            IoUtils.closeQuietly(gzipStream);
        }
    }
}
