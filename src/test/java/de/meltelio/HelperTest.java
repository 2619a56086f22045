/*
 * Checks three shared helpers without the UI. ClassResult parses a JSON-style server reply, and
 * ChangeUmlaute restores mis-read umlaut text while leaving correct text unchanged.
 * ClassCheckEmail is checked against sample addresses it must accept or reject.
 */
package de.meltelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import de.meltelio.dialog.ChangeUmlaute;
import de.meltelio.dialog.ClassResult;
import de.meltelio.function.ClassCheckEmail;

/** The small shared helpers: server replies, umlauts, e-mail check. */
class HelperTest {

	@Test
	void resultReplyIsParsed() {
		ClassResult r = new ClassResult("{\"result\":\"ok\",\"Strasse\":\"Hauptstr. 1|Hinterhaus\"}");
		assertEquals("ok", r.get("result"));
		// A pipe inside a value comes back as a comma, and a missing key yields the string null
		// rather than a Java null.
		assertEquals("Hauptstr. 1,Hinterhaus", r.get("Strasse"));
		assertEquals("null", r.get("Vorname"));
	}

	@Test
	void umlautsReadAsWindows1252TurnBackAndOtherTextStays() {
		ChangeUmlaute cu = new ChangeUmlaute();
		// The escaped input is the mis-read form the test name refers to; getUmlaut must restore
		// all seven letters in order.
		assertEquals("äöüÄÖÜß", cu.getUmlaut("\u00c3\u00a4\u00c3\u00b6\u00c3\u00bc\u00c3\u201e\u00c3\u2013\u00c3\u0153\u00c3\u0178"));
		assertEquals("Zuschlag wird automatisch befüllt:", cu.getUmlaut("Zuschlag wird automatisch bef\u00c3\u00bcllt:"));
		// Text that already holds correct umlauts, digits and an ampersand must come back
		// unchanged.
		assertEquals("Grüße aus Köln, Straße 12 & Ölweg", cu.getUmlautReturn("Grüße aus Köln, Straße 12 & Ölweg"));
	}

	@Test
	void emailCheck() {
		ClassCheckEmail check = new ClassCheckEmail();
		for (String ok : new String[] { "max.muster@example.de", "a+b@mail.example.com" })
			assertTrue(check.validate(ok), ok);
		// The rejected cases are: empty, no domain, no at sign, no dot in the domain, a space, and
		// a doubled at sign.
		for (String bad : new String[] { "", "max@", "max.example.de", "max@example", "max muster@example.de", "a@@b.de" })
			assertFalse(check.validate(bad), bad);
	}
}
