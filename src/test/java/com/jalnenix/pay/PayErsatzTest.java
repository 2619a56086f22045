/*
 * Tests the page for choosing payment and delivery type. Clicking a choice sets lieferArt and
 * bezahlart right away, and the back arrow posts both to saveBezahlart.php and opens the cart. A
 * failed save closes the loading toast so back can be clicked again, and values already stored in
 * the session preselect the radio buttons.
 */
package com.jalnenix.pay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.Test;

import com.jalnenix.FxTest;
import com.jalnenix.warenkorb.TableWKVC;

import model.DataBean;

/** Job 8: payment and delivery type. */
class PayErsatzTest extends FxTest {

	@Test
	void fromTheCartTheChoiceIsSetAndBackSavesItAndOpensTheCart() {
		DataBean db = newBean();
		fx(() -> new TableWKVC(db, "Pizza", "Pizza").show());
		waitForPage(db, "Warenkorb");
		click(labeled(db, "\uf0d6"));
		waitForPage(db, "Hier wählen Sie die Bezahlart aus:");
		click(labeled(db, "Abholung"));
		click(labeled(db, "Barzahlung"));
		assertEquals("Abholung", db.lieferArt);
		assertEquals("Bar", db.bezahlart);

		click(labeled(db, "\uf104"));
		waitForPage(db, "Warenkorb");
		// The save is checked after the cart is shown by waiting until stubLog contains the
		// request with both choices and the session number.
		waitUntil("saveBezahlart.php", () -> stubLog()
				.contains("saveBezahlart.php {art_bezahlung=Bar, art_lieferung=Abholung, sessionnr=" + db.sessionnr + "}"));
	}

	@Test
	void aFailedSaveClosesTheToastAndBackCanBeClickedAgain() {
		DataBean db = newBean();
		fx(() -> new PayErsatz(db, "Pizza", "Pizza"));
		String host = db.host;
		// Nothing listens on port 1 of localhost, so the save fails; the real host is put back
		// before the second click.
		db.host = "http://localhost:1/";
		click(labeled(db, "\uf104"));
		waitUntil("the failed save", () -> !toast("Seite wird geladen"));
		db.host = host;
		click(labeled(db, "\uf104"));
		waitForPage(db, "Warenkorb");
	}

	@Test
	void theStoredChoiceIsPreselectedAndLieferungAndPayPalReplaceIt() {
		DataBean db = newBean();
		// The stored values are set before the page is built, because the page reads them to
		// preselect its buttons.
		db.lieferArt = "Abholung";
		db.bezahlart = "Bar";
		PayErsatz pay = fx(() -> new PayErsatz(db, "Pizza", "Pizza"));
		assertTrue(pay.rbAbholung.isSelected() && pay.rbZahlartBar.isSelected());
		click(pay.rbLieferung);
		click(pay.rbZahlartPaypal);
		assertEquals("Lieferung", db.lieferArt);
		assertEquals("PayPal", db.bezahlart);
	}

}
