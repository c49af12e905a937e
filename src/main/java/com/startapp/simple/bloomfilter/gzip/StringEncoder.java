/*
 * Declares one method that maps a string to its compressed string form.
 */
package com.startapp.simple.bloomfilter.gzip;

public interface StringEncoder {

	String compress(String str);
}
