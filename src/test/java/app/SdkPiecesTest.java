/*
 * Checks bundled SDK classes under Robolectric: the gzip compressor, the error report reader and
 * uploader, a drawable cache and BitMatrix. The report files live in the directory y.reports()
 * returns.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.util.Base64;

import app.matrix.BitMatrix;

import c.v.y;

import com.facebook.internal.f0.f.a_2;
import com.facebook.internal.f0.f.c_2;
import com.google.android.gms.internal.base.zak;
import com.startapp.a.a.compress.GzipCompressor;

import d.d.s;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pieces of bundled SDKs that came as the app's own files. */
@RunWith(RobolectricTestRunner.class)
public class SdkPiecesTest {

    @Test
    public void gzipCompressorGzipsEncodesAndEncryptsOrAnswersEmpty() throws Exception {
        // The lambda wraps its input in brackets, so stripping the first and last character leaves
        // the Base64 text compress gave it; decoding and gunzipping that must give back the input.
        String sent = new GzipCompressor(text -> "[" + text + "]").compress("channel list");
        byte[] gzip = Base64.decode(sent.substring(1, sent.length() - 1), Base64.DEFAULT);
        assertEquals("channel list", new String(new GZIPInputStream(new ByteArrayInputStream(gzip)).readAllBytes()));
        // When the lambda throws, compress returns an empty string rather than passing the
        // exception on.
        assertEquals("", new GzipCompressor(text -> {
            throw new IllegalStateException();
        }).compress("channel list"));
    }

    public static File report(String name, String content) throws Exception {
        y.reports().mkdirs();
        File file = new File(y.reports(), name);
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    @Test
    public void errorReportsAreReadAndDeletedOnlyAfterASuccessfulUpload() throws Exception {
        a_2 report = new a_2(report("report1.json", "{\"timestamp\":42,\"error_message\":\"boom\"}"));
        assertTrue(report.a());
        assertEquals(new JSONObject("{\"timestamp\":42,\"error_message\":\"boom\"}").toString(), report.toString());

        File broken = report("report2.json", "not json");
        // Unparsable JSON makes a() false and deletes the file too.
        assertFalse(new a_2(broken).a());
        assertFalse(broken.exists());

        c_2 upload = new c_2(new ArrayList<>(Arrays.asList(report)));
        // An s whose second argument is "server down" leaves report1.json on disk; the same call
        // with null there deletes it.
        upload.a(new s(new JSONObject().put("success", true), "server down"));
        assertTrue(new File(y.reports(), "report1.json").exists());
        upload.a(new s(new JSONObject().put("success", true), null));
        assertFalse(new File(y.reports(), "report1.json").exists());
    }

    @Test
    public void drawableCacheKeepsTenAndBitMatrixStoresBytesByRow() {
        zak cache = new zak();
        // Eleven puts, keys 0 to 10, into a cache that keeps ten: key 0, put first and never read,
        // is the one dropped.
        for (int n = 0; n <= 10; n++) {
            cache.put(n, new ColorDrawable(n));
        }
        assertEquals(10, cache.size());
        assertNull(cache.get(0));

        BitMatrix matrix = new BitMatrix(3, 2);
        // The first argument is the column and the second the row; 257 is stored as a byte, so get
        // returns 257 & 0xFF = 1.
        matrix.set(2, 0, 257);
        matrix.setBit(0, 1, true);
        matrix.set(1, 1, 5);
        assertEquals(1, matrix.get(2, 0));
        // Each cell prints as a space and its digit, one row per line; the cell holding 5 prints
        // as two spaces.
        assertEquals(" 0 0 1\n 1   0\n", matrix.toString());
    }
}
