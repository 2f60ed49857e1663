/*
 * An ArrayVector of strings, built empty with the default constructor.
 */
package com.norrolio.runtime;

public class StringVector extends ArrayVector<String> {

	public StringVector() {
	}
}
