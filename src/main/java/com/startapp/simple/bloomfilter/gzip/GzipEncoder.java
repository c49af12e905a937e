/*
 * GZIP-compresses a string, Base64-encodes the bytes and returns the delegate's encryption of that
 * text, or an empty string if any step throws.
 */
package com.startapp.simple.bloomfilter.gzip;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

import com.startapp.simple.bloomfilter.codec.Base64Encoder;
import com.startapp.simple.bloomfilter.codec.IoUtils;

public final class GzipEncoder implements StringEncoder {

	private final StringCipher delegate;

	public GzipEncoder(StringCipher delegate) {

		this.delegate = delegate;
	}

	@Override
	public final String compress(String str) {

		GZIPOutputStream gos = null;

		try {

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			gos = new GZIPOutputStream(bos);
			// Uses the platform default charset, so output can vary between JVMs.
			gos.write(str.getBytes());
			// closing writes the GZIP trailer before the bytes are read
			IoUtils.closeQuietly(gos);
			str = Base64Encoder.encode(bos.toByteArray());
			return delegate.encrypt(str);
		} catch (Exception e) {

			return "";
		} finally {

			// Runs on every path, so the stream is also closed when write fails before the close
			// above.
			IoUtils.closeQuietly(gos);
		}
	}
}
