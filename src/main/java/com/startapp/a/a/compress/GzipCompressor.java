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
        ByteArrayOutputStream data2 = null;
        GZIPOutputStream gZIPOutputStream = null;
        try {
            data2 = new ByteArrayOutputStream();
            GZIPOutputStream gZIPOutputStream2 = new GZIPOutputStream(data2);
            try {
                gZIPOutputStream2.write(data.getBytes());
                IoUtils.closeQuietly(gZIPOutputStream2);
                String encryptedStr = encryptor.encrypt(ByteEncoder.encode(data2.toByteArray()));
                IoUtils.closeQuietly(gZIPOutputStream2);
                return encryptedStr;
            } catch (Exception e2) {
                gZIPOutputStream = gZIPOutputStream2;
                IoUtils.closeQuietly(gZIPOutputStream);
                return "";
            } catch (Throwable th) {
                gZIPOutputStream = gZIPOutputStream2;
                IoUtils.closeQuietly(gZIPOutputStream);
                throw th;
            }
        } catch (Exception e3) {
            IoUtils.closeQuietly(gZIPOutputStream);
            return "";
        } catch (Throwable th2) {
            IoUtils.closeQuietly(gZIPOutputStream);
            throw th2;
        }
    }
}
