/*
 * Checks the calendar page. A day picked from the delivery time field returns to the delivery time
 * page with that date and weekday. Paging stays between this month and the next, and a Monday or a
 * past day is refused with a toast. setTime puts the session into the state the delivery time page
 * leaves, and monat builds the heading the calendar shows for a month.
 */
package com.jalnenix.kalender;

import static com.jalnenix.kalender.LieferZeitTest.TAG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import org.junit.jupiter.api.Test;

import com.jalnenix.FxTest;

import model.DataBean;

/** Job 7: the calendar. */
class KalenderTest extends FxTest {

	@Test
	void theDateFieldOpensTheCalendarAndADayGoesBackToTheDeliveryTime() {
		DataBean db = newBean();
		// The next Tuesday and the day after it, so the chosen day is a Wednesday and never a
		// closed Monday.
		LocalDate tue = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)), wed = tue.plusDays(1);
		setTime(db, tue);
		LieferZeit lz = fx(() -> {
			LieferZeitVC vc = new LieferZeitVC(db, "Pizza", "Pizza");
			vc.show();
			return vc.lz;
		});
		click(lz.lieferTextField);
		waitForPage(db, monat(tue));
		// When that Wednesday falls into the next month, the calendar must page once before its
		// day label exists.
		if (wed.getMonth() != tue.getMonth()) {
			press(labeled(db, ">>"));
			waitForPage(db, monat(wed));
		}
		// Day labels show the two-digit day, the first two characters of dd.MM.yyyy, so the 7th is
		// 07.
		press(labeled(db, wed.format(TAG).substring(0, 2)));
		waitForPage(db, "Liefer-Tag:");
		assertEquals(wed.format(TAG), db.lieferTag);
		assertEquals("WEDNESDAY", db.lieferWT);
		assertTrue(shows(db, wed.format(TAG)) && shows(db, "Mittwoch"));
	}

	@Test
	void pagingGoesOneMonthAheadAndNeverBeforeThisMonth() {
		DataBean db = newBean();
		LocalDate today = LocalDate.now();
		setTime(db, today);
		Kalender ka = fx(() -> {
			KalenderVC vc = new KalenderVC(db);
			vc.show();
			return vc.ka;
		});
		String thisMonth = monat(today), nextMonth = monat(today.plusMonths(1));

		// Paging left from the current month is refused with a toast, and the heading stays.
		press(ka.leftLabel);
		waitUntil("past refused", () -> toast("Wir liefern nur in der Zukunft"));
		assertEquals(thisMonth, fx(() -> ka.top.getText()));
		press(ka.rightLabel);
		assertEquals(nextMonth, fx(() -> ka.top.getText()));
		// Only one month ahead is allowed, so a second step right is refused.
		press(ka.rightLabel);
		waitUntil("second month refused", () -> toast("Wir liefern nicht so weit voraus"));
		assertEquals(nextMonth, fx(() -> ka.top.getText()));
		// left and top reset the limit
		press(ka.leftLabel);
		assertEquals(thisMonth, fx(() -> ka.top.getText()));
		press(ka.rightLabel);
		assertEquals(nextMonth, fx(() -> ka.top.getText()));
		// Pressing the heading also jumps back to the current month.
		press(ka.top);
		assertEquals(thisMonth, fx(() -> ka.top.getText()));
		press(ka.rightLabel);
		assertEquals(nextMonth, fx(() -> ka.top.getText()));
	}

	@Test
	void aMondayAndAPastDayAreRefused() {
		DataBean db = newBean();
		LocalDate lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(15);
		LocalDate monday = lastMonth.with(TemporalAdjusters.firstInMonth(DayOfWeek.MONDAY));
		setTime(db, LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)));
		// The earliest time is read before the calendar opens, because the refusal toast quotes
		// it.
		String zp = db.getZPplus45();
		// Setting lieferTag in last month makes the calendar open on that month, where its first
		// Monday and the Tuesday after it are both in the past.
		db.lieferTag = lastMonth.format(TAG);
		fx(() -> new KalenderVC(db).show());

		// The Monday is refused as a closed day, not as a past one.
		press(labeled(db, monday.format(TAG).substring(0, 2)));
		waitUntil("Monday refused", () -> toast("An diesem Tag ist geschlossen"));
		press(labeled(db, monday.plusDays(1).format(TAG).substring(0, 2)));
		waitUntil("past day refused", () -> toast("Bitte den Zeitpunkt nach dem " + zp + " wählen"));
		// After both refusals, the chosen day and the shown month are unchanged.
		assertEquals(lastMonth.format(TAG), db.lieferTag);
		assertTrue(shows(db, monat(lastMonth)));
	}

	/** The state the delivery time page leaves: earliest time and chosen time that day at 12:00. */
	private static void setTime(DataBean db, LocalDate day) {
		// The earliest time and the chosen time are the same noon, so any earlier day counts as
		// past.
		db.zpPlus45 = day.atTime(12, 0);
		db.lieferTag = day.format(TAG);
		db.lieferWT = String.valueOf(day.getDayOfWeek());
		db.lieferZeit = "12:00";
	}

	private static String monat(LocalDate d) {
		return "Kalender " + d.getMonthValue() + "/" + d.getYear();
	}
}
