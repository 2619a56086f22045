/*
 * Checks the delivery time page. Opened from the cart, it shows the earliest time in three fields,
 * and going back saves that time to the stub. Typed hours and minutes are checked against the
 * earliest time, the opening hours and their ranges, and a valid pair is stored at once. TAG is
 * the day format that KalenderTest shares.
 */
package com.jalnenix.kalender;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import javafx.scene.control.TextField;

import org.junit.jupiter.api.Test;

import com.jalnenix.FxTest;
import com.jalnenix.warenkorb.TableWKVC;

import model.DataBean;

/** Job 6: the delivery time page. */
class LieferZeitTest extends FxTest {

	static final DateTimeFormatter TAG = DateTimeFormatter.ofPattern("dd.MM.yyyy");

	@Test
	void fromTheCartTheEarliestTimeIsShownAndBackSavesItAndOpensTheCart() {
		DataBean db = newBean();
		fx(() -> new TableWKVC(db, "Pizza", "Pizza").show());
		waitForPage(db, "Warenkorb");
		// The clock is read before and after the page opens, so the earliest time can be bounded
		// on both sides.
		LocalDateTime before = LocalDateTime.now();
		click(labeled(db, "\uf073"));
		waitForPage(db, "Liefer-Tag:");
		LocalDateTime after = LocalDateTime.now();

		// now + 50 minutes, moved into the opening hours
		assertFalse(db.zpPlus45.isBefore(db.newDateTime(before.plusMinutes(50))));
		assertFalse(db.zpPlus45.isAfter(db.newDateTime(after.plusMinutes(50))));
		String tag = db.zpPlus45.format(TAG), zeit = db.zpPlus45.format(DateTimeFormatter.ofPattern("HH:mm"));
		assertEquals(tag, db.lieferTag);
		assertEquals(zeit, db.lieferZeit);
		List<String> fields = fx(() -> root(db).lookupAll(".text-field").stream().map(n -> ((TextField) n).getText()).toList());
		// The three fields hold the day, the hour and the minute, so 13:05 splits into 13 and 05.
		assertEquals(List.of(tag, zeit.substring(0, 2), zeit.substring(3)), fields);

		click(labeled(db, "\uf104"));
		waitForPage(db, "Warenkorb");
		// Going back saves the time with its date, weekday and session number, and the stub logs
		// the parameters in this order.
		waitUntil("saveLieferzeit.php", () -> stubLog().contains("saveLieferzeit.php {zeit=" + zeit + ", datum=" + tag
				+ ", wt=" + db.zpPlus45.getDayOfWeek() + ", sessionnr=" + db.sessionnr + "}"));
	}

	@Test
	void checkTimeRefusesEarlyClosedAndInvalidTimesAndStoresAValidOne() {
		DataBean db = newBean();
		LocalDate tue = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY));
		// The earliest time is Tuesday noon, the same as the chosen time.
		db.zpPlus45 = tue.atTime(12, 0);
		db.lieferTag = tue.format(TAG);
		db.lieferWT = "TUESDAY";
		db.lieferZeit = "12:00";
		LieferZeitVC vc = fx(() -> {
			LieferZeitVC v = new LieferZeitVC(db, "Pizza", "Pizza");
			v.show();
			return v;
		});
		LieferZeit lz = vc.lz;

		// before zpPlus45, outside the opening hours, hour > 23, minute > 59: refused, fields reset
		fx(() -> lz.tfStunde.setText("11"));
		waitUntil("too early", () -> toast("Bitte wählen Sie einen Zeitpunkt > als " + tue.format(TAG) + " 12:00"));
		// After a refusal, the hour falls back to the chosen 12.
		assertEquals("12", fx(() -> lz.tfStunde.getText()));
		fx(() -> lz.tfStunde.setText("15"));
		waitUntil("closed", () -> toast("Beachten Sie die Öffnungszeiten"));
		assertEquals("12", fx(() -> lz.tfStunde.getText()));
		fx(() -> lz.tfStunde.setText("24"));
		waitUntil("hour", () -> toast("max. 23"));
		assertEquals("12", fx(() -> lz.tfStunde.getText()));
		fx(() -> lz.tfMinute.setText("60"));
		waitUntil("minute", () -> toast("max. 59"));
		// The minute falls back to 00, and the stored time stays 12:00.
		assertEquals("00", fx(() -> lz.tfMinute.getText()));
		assertEquals("12:00", db.lieferZeit);

		// 13:30 is after noon and within the opening hours, so each field change is accepted and
		// written straight into lieferZeit.
		fx(() -> {
			lz.tfStunde.setText("13");
			lz.tfMinute.setText("30");
		});
		assertEquals("13:30", db.lieferZeit);

		// another date: the weekday the fields are reset to follows it
		String wed = tue.plusDays(1).format(TAG);
		// setWTUhrzeit derives the weekday from the date string it gets, here a Wednesday.
		fx(() -> {
			lz.lieferTextField.setText(wed);
			vc.setWTUhrzeit(wed);
		});
		assertEquals("WEDNESDAY", db.lieferWT);
	}

	/** True when a toast (a popup window) shows a text containing the given one. */

}
