/*
 * Opens the category and article pages straight from a new session. Checks header navigation, how
 * clicks on an article without toppings fill the cart, and the single error row shown for an
 * unknown category. The cart dialog is opened with clickLater so that the FX thread stays free
 * while answer() presses its button.
 */
package com.jalnenix.artikel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.control.TableView;

import org.junit.jupiter.api.Test;

import com.jalnenix.FxTest;
import com.jalnenix.rubrik.TableRubrikVC;
import com.jalnenix.warenkorb.Warenkorb;

import model.DataBean;

/** Jobs 2 and 3: categories and the articles of a category. */
class ArtikelTest extends FxTest {

	@Test
	void categoriesOpenArticlesAndEveryHeaderIconLeadsWhereItShould() {
		DataBean db = newBean();
		fx(() -> new TableRubrikVC(db).show());
		waitForPage(db, "Pasta");
		TableView<?> rubriken = table(db);
		fx(() -> rubriken.getSelectionModel().select(2)); // Getraenke
		waitForPage(db, "Apfelschorle");
		click(labeled(db, "\uf07a")); // cart icon
		waitForPage(db, "Warenkorb");
		click(labeled(db, "\uf104")); // cart back → articles
		waitForPage(db, "Apfelschorle");
		click(labeled(db, "\uf104")); // articles back → categories
		waitForPage(db, "Pasta");
		click(labeled(db, "\uf007")); // user icon
		waitForPage(db, "Kundenmenü");
		click(labeled(db, "\uf104")); // menu back → categories
		waitForPage(db, "Pasta");
		click(labeled(db, "\uf015")); // home
		waitForPage(db, "geschlossen am Montag");
	}

	@Test
	void withoutToppingsAClickFillsTheCartAndFromTwoLinesOnTheDialogAsksFirst() {
		DataBean db = newBean();
		TableArtikelVC vc = fx(() -> {
			TableArtikelVC v = new TableArtikelVC(db, "Getraenke", "Getraenke");
			v.show();
			return v;
		});
		TableView<Artikel> table = vc.view.table;
		// The stub's Getraenke category has four articles, and row 1 is Cola, 2.00, 0,33 l Dose.
		assertEquals(4, table.getItems().size());
		Artikel cola = table.getItems().get(1);
		assertEquals("Cola", cola.getAuthor());
		assertEquals("0,33 l Dose", cola.getInhalt());
		assertEquals("2.00", cola.getPreisPoint());
		waitForPage(db, "0,33 l Dose");
		// Nothing is in the cart yet, so the counter label reads 0.
		assertEquals("0", vc.view.laCountOrder.getText());

		fx(() -> table.getSelectionModel().select(1));
		// The first two clicks each add a separate line without asking, so there are two Cola
		// lines of one unit at 2.00 each and the counter reads 2.
		click(table);
		click(table);
		assertEquals(2, db.dataWarenkorb.size());
		assertEquals("2", vc.view.laCountOrder.getText());
		Warenkorb line = db.dataWarenkorb.get(0);
		assertEquals("Cola", line.getArtikel());
		assertEquals("1", line.getAnzahl());
		assertEquals("2.00", line.getGesamtOEuro());

		// From the third click on, a dialog asks first. The dialog blocks, so the click runs
		// later, and answer() picks Nein, weiter!, which still adds the line.
		clickLater(table);
		answer("Nein, weiter!");
		waitUntil("third line", () -> db.dataWarenkorb.size() == 3);
		assertEquals("3", fx(() -> vc.view.laCountOrder.getText()));

		// Zurück zum Warenkorb! opens the cart instead and adds nothing.
		clickLater(table);
		answer("Zurück zum Warenkorb!");
		waitForPage(db, "Warenkorb");
		assertEquals(3, db.dataWarenkorb.size());
	}

	@Test
	void aFailedLoadShowsOneErrorRow() {
		DataBean db = newBean();
		TableArtikelVC vc = fx(() -> {
			TableArtikelVC v = new TableArtikelVC(db, "Unbekannt", "Unbekannt");
			v.show();
			return v;
		});
		// An unknown category fails to load, and the table gets one row whose getAuthor text
		// starts with Fehler beim Laden.
		assertEquals(1, vc.view.table.getItems().size());
		assertTrue(vc.view.table.getItems().get(0).getAuthor().startsWith("Fehler beim Laden"));
	}
}
