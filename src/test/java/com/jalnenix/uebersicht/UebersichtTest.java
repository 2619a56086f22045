/*
 * Tests the order overview and the thank-you page. readyToOrder fills a session that the cart lets
 * through to the overview. The tests check the summary rows, the remark window storing into
 * address entry 9, the order text reaching the server and the refusal of a delivery less than 45
 * minutes away. They also check that ordering again starts a new session and that leaving asks for
 * confirmation first. TUE, a coming Tuesday, keeps the delivery date in the future whatever day
 * the tests run.
 */
package com.jalnenix.uebersicht;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.Test;

import com.jalnenix.FxTest;
import com.jalnenix.danke.Danke;
import com.jalnenix.warenkorb.TableWKVC;
import com.jalnenix.warenkorb.Warenkorb;

import model.DataBean;

/** Jobs 10 and 11: the overview, the order and the thank-you page. */
class UebersichtTest extends FxTest {

	static final DateTimeFormatter TAG = DateTimeFormatter.ofPattern("dd.MM.yyyy");
	/**
	 * next(TUESDAY) is always one to seven days ahead and never today.
	 */
	static final LocalDate TUE = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY));

	@Test
	void fromTheCartTheSummaryIsShownTheRemarkSavedAndTheOrderSent() {
		DataBean db = readyToOrder();
		fx(() -> new TableWKVC(db, "Pizza", "Pizza").show());
		waitForPage(db, "Warenkorb");
		click(labeled(db, "\uf03a"));
		waitForPage(db, "Ihre Bestellung im Überblick");
		TableView<ClassUebersicht> table = table(db);
		// Each row's content is flattened into its texts, so single summary lines can be matched
		// exactly.
		List<String> rows = fx(() -> table.getItems().stream()
				.flatMap(r -> texts(r.getInhalt()).stream()).toList());
		assertTrue(rows.contains("Tag: " + TUE.format(TAG) + ", Zeit: 12:00 Uhr"), rows::toString);
		assertTrue(rows.contains("Lieferung, Zahlart: Bar"), rows::toString);
		assertTrue(rows.contains("Muster, Max in Musterstadt, Hauptstr: 1"), rows::toString);
		assertTrue(rows.stream().anyMatch(r -> r.startsWith("4x Pizza Margherita: ")), rows::toString);

		// the remark window opens with the page; its cross saves the remark; the info icon opens it again
		Stage hint = remarkWindow();
		fx(() -> ((TextArea) hint.getScene().getRoot().lookup(".text-area")).setText("Bitte klingeln"));
		click(labeled(hint, "\uf00d"));
		waitUntil("remark window closed", () -> !hint.isShowing());
		// Closing with the cross stores the remark in address entry 9.
		assertEquals("Bitte klingeln", db.dataLieferAdresse.get(9).getLastName());
		click(labeled(db, "\uf05a"));
		Stage again = remarkWindow();
		assertEquals("Bitte klingeln", fx(() -> ((TextArea) again.getScene().getRoot().lookup(".text-area")).getText()));
		fx(again::close);

		click(labeled(db, "Jetzt verbindlich bestellen"));
		waitForPage(db, "Vielen Dank, dass Sie die Pizza-Bestell-App genutzt haben.");
		String log = stubLog();
		// The line for 4 at 6.50 belongs to this session number and is followed by its line total;
		// 4 × 6.50 = 26.0 is also the goods value checked below.
		assertTrue(log.contains("Sitzung " + db.sessionnr + "\n    4 x Pizza Margherita zu 6.50 = "), log);
		assertTrue(log.contains("Bemerkung: Bitte klingeln"), log);
		assertTrue(log.contains("Warenwert 26.0, "), log); // the order's total reaches the server
	}

	@Test
	void aDeliveryUnder45MinutesAwayIsRefused() {
		DataBean db = readyToOrder();
		// Thirty minutes ahead is under the 45-minute lead time, so sending is refused with a
		// toast and the overview stays shown.
		LocalDateTime soon = LocalDateTime.now().plusMinutes(30);
		db.lieferTag = soon.format(TAG);
		db.lieferZeit = soon.format(DateTimeFormatter.ofPattern("HH:mm"));
		UebersichtVC vc = fx(() -> {
			UebersichtVC v = new UebersichtVC(db, "Pizza", "Pizza");
			v.show();
			return v;
		});
		click(vc.view.sendenButton);
		waitUntil("refusal", () -> toast("Achtung! Ihre Bestellzeit unterschreitet die Lieferzeit"));
		assertTrue(shows(db, "Ihre Bestellung im Überblick"));
		// The remark window that opened with the page is closed so it does not linger.
		fx(vc.bemerkung::close);
	}

	@Test
	void orderAgainStartsANewSessionWithTheCategories() {
		DataBean db = newBean();
		fx(() -> new Danke(db));
		// Only the log written after this offset is searched, so an earlier read_rubriken.php call
		// cannot match.
		int from = stubLog().length();
		click(labeled(db, "erneut bestellen"));
		waitForPage(db, "Getraenke");
		Matcher m = Pattern.compile("read_rubriken.php \\{sessionnr=(\\S+)\\}").matcher(stubLog().substring(from));
		assertTrue(m.find());
		// The categories are read under a session number different from the old one, proving a new
		// session began.
		assertNotEquals(db.sessionnr, m.group(1));
	}

	@Test
	void leavingAsksFirstAndOnlyJaClosesTheStage() {
		DataBean db = newBean();
		Stage stage = db.getPrimaryStage();
		fx(() -> new Danke(db));
		clickLater(labeled(db, "App verlassen"));
		answer("Nein");
		// The dialog is found by its window title Confirmation; after Nein the stage must stay
		// open.
		waitUntil("dialog closed", () -> Window.getWindows().stream()
				.noneMatch(w -> w instanceof Stage && "Confirmation".equals(((Stage) w).getTitle())));
		assertTrue(fx(() -> stage.isShowing()));
		clickLater(labeled(db, "App verlassen"));
		answer("Ja");
		waitUntil("stage closed", () -> !stage.isShowing());
	}

	private static Stage remarkWindow() {
		return fx(() -> (Stage) Window.getWindows().stream()
				.filter(w -> w.isShowing() && texts(w.getScene().getRoot()).contains("Hinweis eintragen?"))
				.reduce((a, b) -> b).orElseThrow());
	}

	/** Four Margheritas (over the 25.00 minimum), next Tuesday 12:00, cash, a full delivery address. */
	private static DataBean readyToOrder() {
		DataBean db = newBean();
		db.dataWarenkorb.add(new Warenkorb("Pizza Margherita", "", 6.50f, 4));
		// 4 × 6.50 = 26.00, above the 25.00 minimum the overview requires.
		db.preisOhneRabatt = 26f; // as the cart sums it
		db.lieferTag = TUE.format(TAG);
		db.lieferWT = "TUESDAY";
		db.lieferZeit = "12:00";
		db.bezahlart = "Bar";
		// Entries 0 to 6 are set in index order; entry 2 stays empty and the summary row is still
		// built from the others.
		String[] adresse = {"Muster", "Max", "", "Hauptstr", "1", "Musterstadt", "12345"};
		for (int i = 0; i < adresse.length; i++)
			db.dataLieferAdresse.get(i).setLastName(adresse[i]);
		db.dataLieferAdresse.get(8).setLastName("01234 5678");
		return db;
	}
}
