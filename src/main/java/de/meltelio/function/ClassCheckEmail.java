/*
 * Checks that a whole string has the form of an email address with a dotted domain.
 */
package de.meltelio.function;

import java.util.regex.Pattern;

public class ClassCheckEmail {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

	public boolean validate(String email) {
		return EMAIL.matcher(email).matches();
	}
}
