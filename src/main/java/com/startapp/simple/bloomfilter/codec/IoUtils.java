package com.startapp.simple.bloomfilter.codec;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

	private IoUtils() {
	}

	/** Closes the stream; a null stream is ignored and an IOException is swallowed. */
	public static void closeQuietly(Closeable closeable) {

		if (closeable == null) {
			return;
		}
		// Only IOException is swallowed; a runtime exception from close still propagates.
		try {
			closeable.close();
		} catch (IOException e) {
			// ignored: the caller closes quietly
		}
	}
}
