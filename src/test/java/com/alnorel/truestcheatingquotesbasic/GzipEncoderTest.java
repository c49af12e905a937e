/*
 * Checks that GzipEncoder.compress gzips the text, Base64-encodes it and hands the result to the
 * caller's cipher. It also checks that a throwing cipher yields an empty string rather than an
 * exception.
 */
package com.alnorel.truestcheatingquotesbasic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.startapp.simple.bloomfilter.gzip.GzipEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

/**
 * Running under Robolectric makes the Android framework classes available on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class GzipEncoderTest {

    @Test
    public void compress_isTheCallersCipherOverBase64OfGzip() throws Exception {
        String text = "Trust & Cheating Quotes: 57 pages of six images";
        // The cipher only wraps its input in angle brackets, so stripping them recovers the Base64
        // unchanged.
        String out = new GzipEncoder(s -> "<" + s + ">").compress(text);

        assertTrue(out.startsWith("<") && out.endsWith(">"));
        byte[] gzip = Base64.getDecoder().decode(out.substring(1, out.length() - 1));
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(gzip))) {
            byte[] buffer = new byte[256];
            // Copies the decompressed bytes until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                plain.write(buffer, 0, n);
            }
        }
        assertEquals(text, plain.toString("UTF-8"));
    }

    @Test
    public void compress_givesEmptyStringWhenTheCipherFails() {
        GzipEncoder encoder = new GzipEncoder(s -> {
            throw new IllegalStateException("no key");
        });
        // The cipher's exception does not escape: compress answers with the empty string.
        assertEquals("", encoder.compress("text"));
    }
}
