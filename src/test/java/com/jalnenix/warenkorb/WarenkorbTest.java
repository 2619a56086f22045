/*
 * Tests the cart page built by TableWKVC. Plus, minus and delete cells change line amounts and the
 * three total labels. The overview icon stays locked until time and payment are set, and for
 * Lieferung also the address and the minimum order value; the step icons open their pages. Because
 * the lock and step marks are read on a newly built page, the tests construct a fresh TableWKVC
 * after each change to the session fields.
 */
package com.jalnenix.warenkorb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import javafx.scene.control.Labeled;
import javafx.scene.control.TableColumn;
import javafx.scene.layout.StackPane;
import javafx.stage.Window;

import org.junit.jupiter.api.Test;

import com.jalnenix.FxTest;
import com.jalnenix.adresse.AdressFelder;

import model.DataBean;

/** Job 5: the cart, its totals, the lock of the overview and the step icons. */
class WarenkorbTest extends FxTest {

	@Test
	void plusMinusAndDeleteChangeLinesAndTotals() {
		// Goods 2.00 + 10.50 = 12.50, plus the 5.00 surcharge, gives the 17.50 total.
		DataBean db = newBean(); // Lieferung, surcharge 5.00 by default
		db.dataWarenkorb.addAll(new Warenkorb("Cola", "", 2.00f, 1), new Warenkorb("Pizza Salami (2xSalami)", "", 10.50f, 1));
		TableWKVC wk = open(db);
		assertEquals("1", wk.view.titleColAnzahl.getCellData(0));
		assertTotals(wk, "12,50 EUR", "5,00 EUR", "17,50 EUR");

		// Plus raises Cola to 2, so its line becomes 4.00, goods 14.50 and the total 19.50, which
		// preisGesamt also holds.
		cellClick(wk, 0, wk.view.titleColPlus);
		assertEquals("2", wk.view.titleColAnzahl.getCellData(0));
		assertEquals("4.00", db.dataWarenkorb.get(0).getGesamtOEuro());
		assertEquals(4f, db.dataWarenkorb.get(0).getGesamtFloat());
		assertEquals("2.00", db.dataWarenkorb.get(0).getPreisPoint());
		assertTotals(wk, "14,50 EUR", "5,00 EUR", "19,50 EUR");
		assertEquals(19.5f, db.preisGesamt);

		// The first minus brings Cola back to 1 and the totals back to 17.50.
		cellClick(wk, 0, wk.view.titleColMinus);
		cellClick(wk, 0, wk.view.titleColMinus); // stops at 1
		assertEquals("1", wk.view.titleColAnzahl.getCellData(0));
		assertTotals(wk, "12,50 EUR", "5,00 EUR", "17,50 EUR");

		// Deleting the pizza in row 1 leaves Cola at 2.00 plus the 5.00 surcharge, a total of
		// 7.00.
		cellClick(wk, 1, wk.view.titleColDel);
		assertEquals(1, db.dataWarenkorb.size());
		assertTotals(wk, "2,00 EUR", "5,00 EUR", "7,00 EUR");
		cellClick(wk, 0, wk.view.titleColDel);
		waitForPage(db, "Apfelschorle"); // an empty cart goes back to the articles
	}

	@Test
	void overviewOpensOnlyWithTimePaymentAndForDeliveryAddressAndMinimum() {
		DataBean db = newBean();
		db.dataWarenkorb.add(new Warenkorb("Cola", "", 2.00f, 1));
		TableWKVC wk = open(db);
		// With only the cart filled, the overview is locked, and clicking it lists all four
		// missing items in a hint.
		assertTrue(locked(wk));
		click(wk.view.spListe);
		waitUntil("hint on the locked overview", () -> popupShows("Die Übersicht ist noch gesperrt, es fehlt:\n- Lieferzeit"
				+ "\n- Bezahlart\n- Lieferadresse\n- Mindestbestellwert 25,00 EUR"));

		ready(db);
		db.lieferzoneMindestBestell = 2.00f; // exactly reached
		wk = fx(() -> new TableWKVC(db, "Getraenke", "Getraenke"));
		// On a page built after ready, the overview is unlocked and the time, payment and address
		// steps carry the done mark.
		assertFalse(locked(wk));
		for (StackPane step : new StackPane[] { wk.view.spZeit, wk.view.spPay, wk.view.spAdress })
			assertTrue(icon(step).contains("\uf00c"), "done step marked");

		// A minimum of 2.50 against 2.00 of goods falls short by 0.50, so the overview locks
		// again; an empty street locks it just the same.
		db.lieferzoneMindestBestell = 2.50f;
		assertTrue(locked(fx(() -> new TableWKVC(db, "Getraenke", "Getraenke"))));
		db.lieferzoneMindestBestell = 2.00f;
		db.dataLieferAdresse.get(3).setLastName(""); // Strasse
		assertTrue(locked(fx(() -> new TableWKVC(db, "Getraenke", "Getraenke"))));

		db.lieferArt = "Abholung"; // neither address nor minimum, no surcharge
		db.lieferzoneMindestBestell = 25f;
		wk = fx(() -> new TableWKVC(db, "Getraenke", "Getraenke"));
		assertFalse(locked(wk));
		// Without a surcharge, the total equals the 2.00 of goods and the surcharge line is left
		// out of the display.
		assertEquals(2.0f, db.preisGesamt);
		assertFalse(texts(wk.view.spAnzeige).contains("Lieferzuschlag:"));
		assertEquals("2,00 EUR", wk.view.labelGesamt.getText());

		// A missing payment or a missing time still locks the overview, even for Abholung.
		db.bezahlart = "";
		assertTrue(locked(fx(() -> new TableWKVC(db, "Getraenke", "Getraenke"))));
		db.bezahlart = "Bar";
		db.lieferZeit = "";
		assertTrue(locked(fx(() -> new TableWKVC(db, "Getraenke", "Getraenke"))));
	}

	@Test
	void stepIconsOpenTheirPagesAndTheMenuLeadsBackToTheCart() {
		DataBean db = newBean();
		db.dataWarenkorb.add(new Warenkorb("Rotwein", "", 12.00f, 3));
		ready(db);
		// A new cart page is opened before each icon click, since each click leaves the cart.
		click(open(db).view.spListe);
		waitForPage(db, "Ihre Bestellung im Überblick");
		click(open(db).view.spZeit);
		waitForPage(db, "Liefer-Tag:");
		click(open(db).view.spPay);
		waitForPage(db, "Liefer- oder Abholung");
		click(open(db).view.spAdress);
		waitForPage(db, "Lieferanschrift");
		click(open(db).view.spWaren);
		waitForPage(db, "Pasta"); // more goods from the categories
		click(open(db).view.labelLogin);
		waitForPage(db, "Kundenmenü");
		click(labeled(db, "\uf104"));
		waitForPage(db, "Warenkorb");

		db.lieferArt = "Abholung";
		TableWKVC wk = open(db);
		click(wk.view.spAdress); // no address for Abholung: the next click still works
		click(wk.view.spZeit);
		waitForPage(db, "Liefer-Tag:");
	}

	/**
	 * Builds and shows a fresh cart for the Getraenke category and returns once its page is up.
	 */
	private static TableWKVC open(DataBean db) {
		TableWKVC wk = fx(() -> {
			TableWKVC w = new TableWKVC(db, "Getraenke", "Getraenke");
			w.show();
			return w;
		});
		waitForPage(db, "Warenkorb");
		return wk;
	}

	/** Time on a fixed future Tuesday, payment and a complete address. */
	private static void ready(DataBean db) {
		// A coming Tuesday is always in the future, whatever day the test runs.
		LocalDate tuesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY));
		db.lieferTag = tuesday.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
		db.lieferZeit = "12:00";
		db.bezahlart = "Bar";
		// Every empty address entry is filled with x so the address counts as complete; entries 5
		// and 6 are then given a city and a postcode.
		for (AdressFelder f : db.dataLieferAdresse)
			if (f.getLastName().isEmpty()) f.setLastName("x");
		db.dataLieferAdresse.get(5).setLastName("Musterstadt");
		db.dataLieferAdresse.get(6).setLastName("12345");
	}

	/** The overview icon carries the red cross. */
	private static boolean locked(TableWKVC wk) {
		return icon(wk.view.spListe).contains("\uf00d");
	}

	/** The glyphs of a step icon (the graphic of its label). */
	private static List<String> icon(StackPane step) {
		return fx(() -> texts(((Labeled) step.getChildren().get(0)).getGraphic()));
	}

	/** Selects a cell of the column, clicks the table and waits until the click is handled. */
	@SuppressWarnings("unchecked")
	private static void cellClick(TableWKVC wk, int row, TableColumn<?, ?> col) {
		// Selecting the cell first tells the table's click handler which row and column are meant;
		// the unchecked cast lets a column of any type be passed.
		fx(() -> wk.view.table.getSelectionModel().clearAndSelect(row, (TableColumn<Warenkorb, ?>) col));
		click(wk.view.table);
		// The wait ends when the selection is empty again, which is taken as the sign that the
		// click was handled.
		waitUntil("cart click handled", () -> wk.view.table.getSelectionModel().getSelectedCells().isEmpty());
	}

	private static void assertTotals(TableWKVC wk, String waren, String zuschlag, String gesamt) {
		assertEquals(waren, wk.view.labelWaren.getText());
		assertEquals(zuschlag, wk.view.labelZuschlag.getText());
		assertEquals(gesamt, wk.view.labelGesamt.getText());
	}

	/**
	 * A hint counts as shown when any showing window with a scene contains the full text, newlines
	 * included.
	 */
	private static boolean popupShows(String text) {
		for (Window w : Window.getWindows())
			if (w.isShowing() && w.getScene() != null && texts(w.getScene().getRoot()).contains(text)) return true;
		return false;
	}
}
