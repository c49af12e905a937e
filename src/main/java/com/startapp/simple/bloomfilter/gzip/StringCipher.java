package com.startapp.simple.bloomfilter.gzip;

/**
 * The caller's cipher, applied by GzipEncoder to the Base64 of the compressed text.
 */
public interface StringCipher {

	/**
	 * A throw here makes GzipEncoder.compress give an empty string, as GzipEncoderTest checks.
	 */
	String encrypt(String str);
}
