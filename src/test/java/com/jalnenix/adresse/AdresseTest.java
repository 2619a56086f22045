/*
 * Drives the delivery address editor from the cart, then checks DataBean's surcharge and
 * open-entry rules directly. The first test fills each field through the editor with next-arrow
 * clicks and follows the effects on dataLieferAdresse, on the surcharge row at index 7 and on the
 * stub's log. The other tests set entry 5 (place) and entry 6 (postcode) and call setZuschlag or
 * getOpenAdress on the FX thread. marks counts the required-field marks on the page, and
 * addressStepDone looks for the check icon beside the cart's address icon.
 */
package com.jalnenix.adresse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javafx.event.EventType;
import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import org.junit.jupiter.api.Test;

import com.jalnenix.FxTest;
import com.jalnenix.warenkorb.TableWKVC;

import model.DataBean;

/** Job 9: the delivery address, and the rules of DataBean.setZuschlag and getOpenAdress. */
class AdresseTest extends FxTest {

	@Test
	void addressFromTheCartIsTypedInTheEditorSavedAndMarksTheCartStepDone() {
		DataBean db = newBean();
		fx(() -> new TableWKVC(db, "Pizza", "Pizza").show());
		waitForPage(db, "Warenkorb");
		assertFalse(addressStepDone(db));

		click(labeled(db, "\uf0d1"));
		waitForPage(db, "Pflichtfeld");
		// The editor's table shows the session's own address list, with seven required-field marks
		// while it is still empty.
		assertEquals(db.dataLieferAdresse, table(db).getItems());
		assertEquals(7, marks(db));

		// Selecting the Nachname row opens the input page that type() writes into.
		mouseAt(labeled(db, "Nachname:"));
		waitForPage(db, "kommen Sie zurück");
		// The first letter is stored in capitals, so mustermann becomes Mustermann.
		type(db, "mustermann");
		assertEquals("Mustermann", db.dataLieferAdresse.get(0).getLastName());
		next(db);
		type(db, "łukasz");
		assertEquals("Łukasz", db.dataLieferAdresse.get(1).getLastName()); // its own capital letter
		type(db, "Max");
		next(db);
		next(db); // Email stays empty
		type(db, "Hauptstr.");
		next(db);
		type(db, "1");
		next(db);
		type(db, "Musterstadt");
		next(db);
		// Entering the postcode recomputes the surcharge: Musterstadt 12347 costs 1.50, and row 7
		// names the place.
		type(db, "12347");
		assertTrue(db.dataLieferAdresse.get(7).getLastName().startsWith("Lieferzuschlag Musterstadt, 1"));
		assertEquals(1.5f, db.preisLieferZuschlag);
		next(db);
		// The box is ticked with fire() and then clicked, after which the session counts as a
		// company, with no surcharge and a fixed row 7 text.
		CheckBox firma = fx(() -> (CheckBox) root(db).lookup(".check-box"));
		fx(firma::fire);
		click(firma);
		assertTrue(db.firma);
		assertEquals("Lieferung an Firma, 0,00 Euro", db.dataLieferAdresse.get(7).getLastName());
		assertEquals(0f, db.preisLieferZuschlag);
		next(db);
		type(db, "0123 4567");

		// The first back arrow leads to a page mentioning Angabe where no cell reads Pflichtfeld
		// any more, since every required field is filled; the second back arrow returns to the
		// cart.
		click(labeled(db, "\uf104"));
		waitForPage(db, "Angabe");
		assertEquals(0, marks(db));
		click(labeled(db, "\uf104"));
		waitForPage(db, "Warenkorb");
		assertTrue(addressStepDone(db));
		// The save is checked in the stub log, whose parameters appear in field order with the
		// empty Email kept.
		waitUntil("address stored on the stub", () -> stubLog().contains(
				"saveAdresse.php {Nachname=Mustermann, Vorname=Max, Email=, Strasse=Hauptstr., Hausnummer=1, Ort=Musterstadt, PLZ=12347"));
	}

	@Test
	void surchargeByPlaceAndPostcodeDefaultZoneAndCompany() {
		DataBean db = newBean();
		fx(() -> new ClassZuschlagOrte(db));
		// Building ClassZuschlagOrte fills dataZuschlag with five zones.
		assertEquals(5, db.dataZuschlag.size());

		// A known place and postcode: Beispieldorf 12350 costs 2.50 with a minimum order of 20.
		zuschlag(db, "Beispieldorf", "12350");
		assertEquals(2.5f, db.preisLieferZuschlag);
		assertEquals(20f, db.lieferzoneMindestBestell);
		assertTrue(db.dataLieferAdresse.get(7).getLastName().startsWith("Lieferzuschlag Beispieldorf, "));

		// An unknown pair and an empty pair both fall back to the default zone, with a surcharge
		// of 5.00 and a minimum order of 25.
		for (String[] unbekannt : new String[][] { { "Irgendwo", "12345" }, { "", "" } }) {
			zuschlag(db, unbekannt[0], unbekannt[1]);
			assertEquals(5f, db.preisLieferZuschlag, unbekannt[0]);
			assertEquals(25f, db.lieferzoneMindestBestell);
			assertTrue(db.dataLieferAdresse.get(7).getLastName().startsWith("Lieferzuschlag andere Zone, "));
		}

		// A company address overrides any zone with a zero surcharge.
		db.firma = true;
		zuschlag(db, "Beispieldorf", "12350");
		assertEquals(0f, db.preisLieferZuschlag);
		assertEquals("Lieferung an Firma, 0,00 Euro", db.dataLieferAdresse.get(7).getLastName());
	}

	@Test
	void everyEmptyEntryButEmailAndBemerkungIsOpen() {
		DataBean db = newBean();
		// A new session has seven entries besides Email and Bemerkung, all empty, so seven are
		// open; clearing entry 7 again leaves one open.
		assertEquals(7, db.getOpenAdress());
		for (AdressFelder f : db.dataLieferAdresse)
			if (!f.getFirstName().equals("Email") && !f.getFirstName().equals("Bemerkung")) f.setLastName("x");
		assertEquals(0, db.getOpenAdress());
		db.dataLieferAdresse.get(7).setLastName("");
		assertEquals(1, db.getOpenAdress());
	}

	/**
	 * Sets the place (entry 5) and the postcode (entry 6), then recomputes the surcharge on the FX
	 * thread.
	 */
	private static void zuschlag(DataBean db, String ort, String plz) {
		db.dataLieferAdresse.get(5).setLastName(ort);
		db.dataLieferAdresse.get(6).setLastName(plz);
		fx(db::setZuschlag);
	}

	/**
	 * Writes into the first text field found on the page.
	 */
	private static void type(DataBean db, String text) {
		fx(() -> ((TextField) root(db).lookup(".text-field")).setText(text));
	}

	/** Press and release on the middle of a node: a table cell selects only where it lies. */
	private static void mouseAt(Node node) {
		// Only the press event carries the primary-button-down flag, so the pair reads as one real
		// press and release at the node's centre.
		fx(() -> {
			Bounds b = node.localToScene(node.getBoundsInLocal());
			for (EventType<MouseEvent> type : List.of(MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED))
				node.fireEvent(new MouseEvent(type, b.getCenterX(), b.getCenterY(), 0, 0, MouseButton.PRIMARY, 1, false,
						false, false, false, type == MouseEvent.MOUSE_PRESSED, false, false, false, false, true, null));
		});
	}

	/**
	 * Clicks the right-arrow icon, which moves the editor on to the next field.
	 */
	private static void next(DataBean db) {
		click(labeled(db, "\uf105"));
	}

	/**
	 * Counts the table cells whose text is exactly Pflichtfeld, which are the required-field marks
	 * still shown.
	 */
	private static long marks(DataBean db) {
		return fx(() -> root(db).lookupAll(".table-cell").stream().filter(c -> "Pflichtfeld".equals(((Labeled) c).getText())).count());
	}

	/** The cart's address icon carries the green check of ClassNewLabelOK. */
	private static boolean addressStepDone(DataBean db) {
		Labeled icon = labeled(db, "\uf0d1");
		return fx(() -> texts(icon.getParent()).contains("\uf00c"));
	}

}
