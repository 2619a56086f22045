package model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

import org.junit.jupiter.api.Test;

import com.jalnenix.FxTest;

/** The time rules of jobs 6, 7 and 10: opening hours (newDateTime) and the 45 minutes (getDiffZeit). */
class DataBeanZeitTest extends FxTest {

	/**
	 * next() never returns today, so TUE lies one to seven days ahead, and SAT to WED are the
	 * consecutive days around it.
	 */
	static final LocalDate TUE = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY));
	static final LocalDate SAT = TUE.minusDays(3), SUN = TUE.minusDays(2), MON = TUE.minusDays(1), WED = TUE.plusDays(1);

	@Test
	void newDateTimeMovesATimeIntoTheOpeningHours() {
		DataBean db = newBean();
		// inside a slot, its first and last minute included: stays
		assertEquals(TUE.atTime(12, 34), db.newDateTime(TUE.atTime(12, 34)));
		assertEquals(TUE.atTime(11, 0), db.newDateTime(TUE.atTime(11, 0)));
		assertEquals(TUE.atTime(22, 0), db.newDateTime(TUE.atTime(22, 0)));
		// before a slot opens: the slot's start
		assertEquals(TUE.atTime(11, 0), db.newDateTime(TUE.atTime(9, 15)));
		assertEquals(TUE.atTime(17, 0), db.newDateTime(TUE.atTime(14, 30)));
		assertEquals(SAT.atTime(12, 0), db.newDateTime(SAT.atTime(11, 0)));
		// after the last slot: the next open day's first slot (Saturday wraps to Sunday)
		assertEquals(WED.atTime(11, 0), db.newDateTime(TUE.atTime(22, 30)));
		assertEquals(SUN.atTime(12, 0), db.newDateTime(SAT.atTime(23, 0)));
		// Monday is closed and skipped
		assertEquals(TUE.atTime(11, 0), db.newDateTime(SUN.atTime(22, 30)));
		assertEquals(TUE.atTime(11, 0), db.newDateTime(MON.atTime(12, 0)));
	}

	@Test
	void getDiffZeitIsTrueForADeliveryUnder45MinutesAheadOrPast() {
		DataBean db = newBean();
		// 44 and 46 sit one minute either side of the 45-minute limit, a margin kept because the
		// HH:mm field drops the seconds.
		assertTrue(diffZeit(db, 44));
		assertTrue(diffZeit(db, -10));
		assertFalse(diffZeit(db, 46));
		db.updateDateTime(); // the same "HH:mm" time becomes the delivery timestamp
		assertEquals(db.lieferTag + " " + db.lieferZeit, db.zpPlus45.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")));
	}

	private static boolean diffZeit(DataBean db, int minutesFromNow) {
		LocalDateTime t = LocalDateTime.now().plusMinutes(minutesFromNow);
		// Day and time come from the same instant, so an offset that crosses midnight also moves
		// the day.
		db.lieferTag = t.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
		db.lieferZeit = t.format(DateTimeFormatter.ofPattern("HH:mm"));
		return db.getDiffZeit();
	}
}
