package com.jalnenix.belag;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.event.Event;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TablePosition;
import javafx.scene.control.TableView;
import javafx.scene.layout.HBox;

import org.junit.jupiter.api.Test;

import com.jalnenix.FxTest;
import com.jalnenix.artikel.Artikel;
import com.jalnenix.artikel.TableArtikelVC;
import com.jalnenix.warenkorb.Warenkorb;

import model.DataBean;

/** Job 4: toppings chosen from the articles of a category with toppings. */
class BelagTest extends FxTest {

	@Test
	void toppingsGoIntoTheCartAndTheSameChoiceAgainMergesIntoOneLine() {
		DataBean db = newBean();
		fx(() -> new TableArtikelVC(db, "Pizza", "Pizza").show());
		// Both rounds make the same choice, so the second round adds to the existing line.
		for (int round = 1; round <= 2; round++) {
			waitForPage(db, "Pizza Salami");
			TableView<Artikel> artikel = table(db);
			fx(() -> artikel.getSelectionModel().select(1)); // Pizza Salami, 7.50
			click(artikel);
			waitForPage(db, "Belagauswahl (0 ausgewählt)");
			TableView<Belag> belag = table(db);
			assertEquals("Salami", belag.getItems().get(0).getBelag()); // 1.50
			// The commits go straight to the column; the last valid number counts.
			commitAnzahl(belag, 0, "1");
			commitAnzahl(belag, 0, "2"); // a second edit of the same topping replaces the first
			commitAnzahl(belag, 0, "zwei"); // no number: the row and the count keep 2
			assertEquals("2", belag.getItems().get(0).getAnzahl());
			waitForPage(db, "Belagauswahl (2 ausgewählt)");
			click(labeled(db, "\uf104"));
			// Back takes the choice into the cart and returns to the articles.
			click(labeled(db, "\uf104")); // a second click while the page loads adds nothing
		}
		waitForPage(db, "Pizza Salami");
		assertEquals(1, db.dataWarenkorb.size());
		Warenkorb line = db.dataWarenkorb.get(0);
		assertEquals("Pizza Salami (2xSalami)", line.getArtikel());
		assertEquals("2", line.getAnzahl());
		// The unit price is 7.50 + 2 × 1.50 = 10.50; two units make 21.00.
		assertEquals("10.50", line.getPreisPoint());
		assertEquals("21.00", line.getGesamtOEuro());
		Label cartIcon = (Label) labeled(db, "\uf07a");
		Label count = (Label) ((HBox) cartIcon.getParent()).getChildren().get(1);
		// The icon shows the 2 units, not the 1 line.
		assertEquals("2", count.getText()); // the article page counts the units in the cart
	}

	/** What the Anz. cell does when an edit is committed. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void commitAnzahl(TableView<Belag> table, int row, String value) {
		fx(() -> {
			// The commit event is fired as the cell would fire it after an edit, without typing
			// into the cell.
			TableColumn col = table.getColumns().stream().filter(c -> "Anz.".equals(c.getText())).findFirst().get();
			Event.fireEvent(col, new TableColumn.CellEditEvent(table, new TablePosition(table, row, col),
					TableColumn.editCommitEvent(), value));
		});
	}
}
