package com.jalnenix.menu.anmeldung;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
		TextInputControl surname = fields(db).get(0);
		assertEquals("Ihr Nachname", fx(() -> surname.getText()));
		// the first key clears the placeholder and goes into the address's surname
		fx(() -> surname.fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, "M", "M", KeyCode.M, false, false, false, false)));
		assertEquals("", fx(() -> surname.getText()));
		assertEquals("M", db.dataLieferAdresse.get(0).getLastName());

		type(db, "Muster", "geheim123", "geheim123");
		go(db, "Anmelden", "Sie haben sich erfolgreich angemeldet.");
		String id = db.login_alias;
		assertTrue(id.matches("\\d{6}"), id);
		assertTrue(shows(db, "Ihr zukünftiges ZugangsID ist \"" + id + "\""));
		String check = fx(() -> new HttpRequest(db.host + "checkLogin.php", "alias=" + id + "&pw=geheim123").excutePost());
		assertEquals("ok", new ClassResult(check).get("result"));
		back(db, "Getraenke");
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
		go(db, "Anmelden", "Die Passwörter stimmen nicht überein");
		back(db, FORM);
		assertTrue(!db.login_result && db.login_alias.isEmpty());
		back(db, "Kundenmenü");
	}
}
