/*
 * Tests the menu's form for sending an access ID. An e-mail registered in a separate session gets
 * the confirmation that the ID was sent. Each refused entry (unknown, mismatching, malformed or
 * empty) shows its own message, and back returns to the form with both fields still holding what
 * was typed.
 */
package com.jalnenix.menu.idzusenden;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.jalnenix.menu.MenuFxTest;

import javafx.scene.control.TextInputControl;

import org.junit.jupiter.api.Test;

import model.DataBean;

/** Job 15: the access ID sent to a registered e-mail, from the customer menu. */
class IDZusendenTest extends MenuFxTest {

	private static final String FORM = "Email wiederholen";

	@Test
	void aRegisteredEmailGetsItsAccessIdSent() {
		// Registration runs in a fresh session first, so the e-mail is already known to the server
		// when the menu session asks for its ID.
		register(newBean(), "Muster", "anna@example.org", "geheim123");
		DataBean db = openMenu();
		go(db, "ID zusenden", FORM);
		type(db, "anna@example.org", "anna@example.org");
		go(db, "ID zusenden", "Die angeforderte ZugangsID wurde an die hinterlegte Email gesendet");
		back(db, "Getraenke");
	}

	@Test
	void eachRefusedEmailShowsItsMessageAndBackKeepsTheEntries() {
		DataBean db = openMenu();
		go(db, "ID zusenden", FORM);
		type(db, "niemand@example.org", "niemand@example.org");
		go(db, "ID zusenden", "Diese Email ist uns nicht bekannt");
		back(db, FORM);
		// Back keeps both entries exactly as typed instead of clearing the form.
		assertEquals(List.of("niemand@example.org", "niemand@example.org"), entries(db));

		type(db, "niemand@example.org", "jemand@example.org");
		go(db, "ID zusenden", "Die Emaileintragungen stimmen nicht überein");
		back(db, FORM);
		assertEquals(List.of("niemand@example.org", "jemand@example.org"), entries(db));

		type(db, "keine-mail", "keine-mail");
		go(db, "ID zusenden", "Tragen Sie bitte eine richtige Email ein");
		back(db, FORM);
		type(db, "", "");
		go(db, "ID zusenden", "Tragen Sie bitte eine richtige Email ein");
		back(db, FORM);
		back(db, "Kundenmenü");
	}

	/**
	 * Texts of the form's input fields in order, read on the FX thread.
	 */
	private static List<String> entries(DataBean db) {
		List<TextInputControl> fields = fields(db);
		return fx(() -> fields.stream().map(f -> f.getText()).toList());
	}
}
