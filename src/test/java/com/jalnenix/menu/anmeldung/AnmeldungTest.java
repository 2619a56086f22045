/*
 * Tests registration from the customer menu against the server. A successful sign-up types into
 * the surname field with key events, and the six-digit ID issued by the server is checked again
 * through checkLogin.php. Each validation message is then triggered in turn, with the back arrow
 * returning to the form after each one. FORM is the text of the form's last label and serves as
 * the page text to wait for.
 */
package com.jalnenix.menu.anmeldung;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.jalnenix.menu.MenuFxTest;

import de.meltelio.dialog.ClassResult;
import de.meltelio.request.HttpRequest;

import javafx.scene.control.TextInputControl;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import org.junit.jupiter.api.Test;

import model.DataBean;

/** Job 14: registration from the customer menu. */
class AnmeldungTest extends MenuFxTest {

	private static final String FORM = "Passwort wiederholen:";

	@Test
	void registeringShowsTheNewAccessIdFromTheServer() {
		DataBean db = openMenu();
		go(db, "neu Anmelden/Register", FORM);
		// The surname field starts out holding a placeholder text rather than being empty.
		TextInputControl surname = fields(db).get(0);
		assertEquals("Ihr Nachname", fx(() -> surname.getText()));
		// the first key clears the placeholder and goes into the address's surname, as a key typed mid-field does
		key(surname, "M", KeyCode.M);
		assertEquals("M", fx(() -> surname.getText()));
		// With the caret moved to 0, X lands before M, and the key handler mirrors the field into
		// address entry 0, giving XM.
		fx(() -> surname.positionCaret(0));
		key(surname, "X", KeyCode.X);
		assertEquals("XM", db.dataLieferAdresse.get(0).getLastName());

		type(db, "Muster", "geheim&123", "geheim&123"); // reaches the server whole
		go(db, "Anmelden", "Sie haben sich erfolgreich angemeldet.");
		String id = db.login_alias;
		assertTrue(id.matches("\\d{6}"), id);
		assertTrue(shows(db, "Ihr zukünftiges ZugangsID ist \"" + id + "\""));
		// The ampersand is sent as %26 in the form body, so checkLogin.php receives the same
		// password that was typed during registration.
		String check = fx(() -> new HttpRequest(db.host + "checkLogin.php", "alias=" + id + "&pw=geheim%26123").excutePost());
		assertEquals("ok", new ClassResult(check).get("result"));
		back(db, "Getraenke");
	}

	/**
	 * Sends a keystroke on the FX thread as a KEY_PRESSED carrying the key code, followed by a
	 * KEY_TYPED carrying the character.
	 */
	private static void key(TextInputControl field, String text, KeyCode code) {
		fx(() -> {
			field.fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, text, text, code, false, false, false, false));
			field.fireEvent(new KeyEvent(KeyEvent.KEY_TYPED, text, "", KeyCode.UNDEFINED, false, false, false, false));
		});
	}

	@Test
	void eachFailedCheckShowsItsMessageAndBackReturnsToTheForm() {
		DataBean db = openMenu();
		go(db, "neu Anmelden/Register", FORM);
		go(db, "Anmelden", "Bitte geben Sie einen Nachnamen ein");
		back(db, FORM);
		type(db, "Muster", "kurz", "kurz");
		go(db, "Anmelden", "Das Passwort sollte mindestens 8 Zeichen haben");
		back(db, FORM);
		type(db, "Muster", "geheim123", "geheim124");
		// System.out is redirected to a buffer only for the mismatch check and is restored in
		// finally, so a failed wait cannot leave it redirected.
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		System.setOut(new PrintStream(console, true));
		try {
			go(db, "Anmelden", "Die Passwörter stimmen nicht überein");
		} finally {
			System.setOut(out);
		}
		// The mismatching passwords share the prefix geheim12, so finding it anywhere in the
		// captured output would mean a password was printed.
		assertFalse(console.toString().contains("geheim12"), "no password on the console");
		back(db, FORM);
		// None of the failed checks may log in or assign an alias.
		assertTrue(!db.login_result && db.login_alias.isEmpty());
		back(db, "Kundenmenü");
	}
}
