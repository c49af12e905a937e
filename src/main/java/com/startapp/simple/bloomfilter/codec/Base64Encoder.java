package com.startapp.simple.bloomfilter.codec;

import android.util.Base64;

public final class Base64Encoder {

	private Base64Encoder() {
	}

	/** Standard Base64 of the bytes, on one line. */
	public static String encode(byte[] bytes) {

		// NO_WRAP matters: without it Android breaks the output every 76 characters.
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}
}
