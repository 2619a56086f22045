/*
 * Tests login from the customer menu with an ID registered by another session.
 * customerWithLastOrderData stores an address, a payment type and a delivery type under the
 * registering session before registering, so a later login can load them back into the new
 * session. The failure test counts wrong passwords and malformed IDs together, and after the
 * fourth failure the back arrow closes the app.
 */
package com.jalnenix.menu.login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalnenix.adresse.TableAdresseVC;
import com.jalnenix.menu.MenuFxTest;

import de.meltelio.request.HttpRequest;

import javafx.scene.control.Labeled;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import org.junit.jupiter.api.Test;

import model.DataBean;

/** Job 13: login from the customer menu with an ID registered in an earlier session. */
class LoginTest extends MenuFxTest {

	private static final String FORM = "ZugangsID:";
	/**
	 * Values for address entries 0 to 6, written in index order and compared in the same order
	 * after login.
	 */
	private static final String[] ADDRESS = { "Muster", "Max", "max@example.org", "Hauptstraße", "7", "Musterstadt", "12347" };

	/** A customer who stored address, payment and delivery type in the session that registered. */
	private static String customerWithLastOrderData() {
		DataBean reg = newBean();
		fx(() -> {
			// The address is filled and saved, then saveBezahlart.php stores PayPal and Abholung
			// under the same session number, all before register ties that session's data to the
			// new ID.
			for (int i = 0; i < ADDRESS.length; i++) reg.dataLieferAdresse.get(i).setLastName(ADDRESS[i]);
			TableAdresseVC.saveAdresse(reg);
			return new HttpRequest(reg.host + "saveBezahlart.php",
					"art_bezahlung=PayPal&art_lieferung=Abholung&sessionnr=" + reg.sessionnr).excutePost();
		});
		return register(reg, "Muster", "max@example.org", "geheim123");
	}

	@Test
	void loginLoadsTheLastAddressAndPaymentOnJaAndTheMenuThenOffersLogout() {
		String id = customerWithLastOrderData();
		DataBean db = openMenu();
		go(db, "Login", FORM);
		// An extra 9 makes the ID one digit too long, so the backspace below must remove it for
		// login_alias to equal the registered ID.
		type(db, id + "9", "geheim123");
		TextInputControl alias = fields(db).get(0);
		fx(() -> { // a backspace takes the extra digit out of the field and the ID alike
			alias.end();
			alias.fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, "\b", "\b", KeyCode.BACK_SPACE, false, false, false, false));
		});
		assertEquals(id, db.login_alias);
		clickLater(labeled(db, "Login"));
		answer("Ja");
		waitForPage(db, "Sie haben sich mit Erfolg angemeldet");

		assertTrue(db.login_result);
		for (int i = 0; i < ADDRESS.length; i++) assertEquals(ADDRESS[i], db.dataLieferAdresse.get(i).getLastName());
		assertEquals("PayPal", db.bezahlart);
		assertEquals("Abholung", db.lieferArt);
		// After login the session carries a surcharge of 1.50 and a minimum order of 15.00.
		assertEquals(1.5f, db.preisLieferZuschlag);
		assertEquals(15f, db.lieferzoneMindestBestell);

		back(db, "Getraenke");
		go(db, "\uf007", "Kundenmenü");
		assertTrue(labeled(db, "Logout") != null);
		Labeled register = labeled(db, "neu Anmelden/Register");
		assertFalse(fx(() -> register.isVisible()));
	}

	@Test
	void failedLoginsAreCountedAndMoreThanThreeCloseTheApp() {
		String id = register(newBean(), "Muster", "", "geheim123");
		DataBean db = openMenu();
		go(db, "Login", FORM);
		type(db, id, "falsch123");
		go(db, "Login", "Sie haben jetzt 1 Fehlversuch .");
		assertFalse(db.login_result);
		back(db, FORM);
		type(db, "12345", "geheim123");
		// A five-digit ID fails the format check, and the next wrong password reports 3 failures,
		// so the format failure counts as an attempt too: 1, 2, 3.
		go(db, "Login", "Das Login-Feld sollte 6 Zahlen beinhalten");
		back(db, FORM);
		type(db, id, "falsch123");
		go(db, "Login", "Sie haben jetzt 3 Fehlversuche .");
		back(db, FORM);
		type(db, id, "geheim12");
		// A fourth failure passes the limit of three; after the message, the back arrow closes the
		// primary stage instead of returning to the form.
		go(db, "Login", "mit dieser Sitzung erloschen und die App wird geschlossen");
		click(labeled(db, "\uf104"));
		assertFalse(fx(() -> db.getPrimaryStage().isShowing()));
	}
}
