/*
 * Drives the customer menu from its three entry points: the categories' user icon, the cart's user
 * icon and a directly built menu. The tests check which entries the menu shows and where its back
 * arrow leads. They also check that Exit and Logout ask before closing the primary stage, and
 * cover the help table's rows and header arrow. Each test starts from its own DataBean from
 * newBean, and every click is followed by waitForPage or waitUntil so assertions only run once the
 * expected page or window is up.
 */
package com.jalnenix.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.jalnenix.content.Content;
import com.jalnenix.rubrik.TableRubrikVC;
import com.jalnenix.warenkorb.TableWKVC;

import javafx.scene.Node;
import javafx.scene.control.Labeled;
import javafx.scene.control.TableView;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Text;
import javafx.stage.Window;

import org.junit.jupiter.api.Test;

import model.DataBean;

/** Job 12 (customer menu) and job 16 (help). */
class MenueTest extends MenuFxTest {

	/**
	 * Glyph of the user icon; waiting for it as page text makes sure the page carrying the icon is
	 * shown before it is clicked.
	 */
	private static final String USER_ICON = "\uf007";

	@Test
	void userIconOfTheCategoriesOpensTheMenuWhoseBackAndInfoLeadOn() {
		DataBean db = newBean();
		fx(() -> new TableRubrikVC(db).show());
		waitForPage(db, USER_ICON);
		go(db, USER_ICON, "Kundenmenü");
		for (String entry : List.of("Login", "neu Anmelden/Register", "ID zusenden", "Hilfe/Help", "Info", "Ausgang/Exit"))
			assertTrue(labeled(db, entry) != null, entry);
		// From a menu opened over the categories, the back arrow returns to them; that page is
		// recognised by the category text Getraenke.
		back(db, "Getraenke");

		go(db, USER_ICON, "Kundenmenü");
		go(db, "Info", "geschlossen am Montag");
	}

	@Test
	void menuOpenedFromTheCartGoesBackToTheCart() {
		DataBean db = newBean();
		fx(() -> new TableWKVC(db, "Pizza", "Pizza").show());
		waitForPage(db, USER_ICON);
		go(db, USER_ICON, "Kundenmenü");
		// Back returns to the page the menu was opened from, here the cart, and the menu page must
		// no longer be shown afterwards.
		back(db, "Warenkorb");
		assertFalse(shows(db, "Kundenmenü"));
	}

	@Test
	void exitClosesTheAppOnlyOnJaAndALoggedInCustomerGetsLogout() {
		DataBean db = openMenu();
		// clickLater is used because the click raises a confirmation that answer has to reply to
		// next.
		clickLater(labeled(db, "Ausgang/Exit"));
		answer("Nein");
		waitUntil("dialog closed", () -> !dialogOpen());
		// After Nein the primary stage is still showing; only the Ja below closes it.
		assertTrue(fx(() -> db.getPrimaryStage().isShowing()));
		clickLater(labeled(db, "Ausgang/Exit"));
		answer("Ja");
		waitUntil("app closed", () -> !db.getPrimaryStage().isShowing());

		DataBean loggedIn = newBean();
		// Setting login_result before the menu is built makes it offer Logout in place of Login.
		loggedIn.login_result = true;
		fx(() -> new MenueUser(new ClassParameterMenueUser(loggedIn, "", "", new TableRubrikVC(loggedIn))).show());
		waitForPage(loggedIn, "Logout");
		assertTrue(labeled(loggedIn, "Login") == null);
		Labeled register = labeled(loggedIn, "neu Anmelden/Register");
		// The registration entry still exists as a node but is hidden for a logged-in customer.
		assertFalse(fx(register::isVisible));
		clickLater(labeled(loggedIn, "Logout"));
		answer("Ja");
		waitUntil("app closed", () -> !loggedIn.getPrimaryStage().isShowing());
	}

	@Test
	void helpShowsTheStepsAndItsHeaderArrowReturnsToTheMenu() {
		DataBean db = openMenu();
		go(db, "Hilfe/Help", "Hier kann ich mich anmelden und finde Hilfe");
		TableView<Content> table = table(db);
		List<String> rows = fx(() -> table.getItems().stream()
				.map(c -> ((Text) c.getInhalt().getChildren().get(0)).getText()).toList());
		// Exactly 16 help rows are expected; the last, at index 15, is the hint about the back
		// arrow.
		assertEquals(16, rows.size());
		assertTrue(rows.contains("Ich gebe den gewünschten Liefertermin ein (mindestens 45 min einplanen)"));
		assertTrue(rows.contains("Ich habe ABHOLUNG ausgewählt\n(hier gibt es kein Warenmindestbestellwert)"));
		assertEquals("mit dem Linkspfeil kommen Sie jederzeit auf die nächst höhere Ebene(vorherige Seite)", rows.get(15));
		// every row's text wraps within its column
		double column = fx(() -> table.getColumns().get(1).getWidth());
		assertTrue(fx(() -> table.getItems().stream().allMatch(c -> ((Text) c.getInhalt().getChildren().get(0)).getWrappingWidth() < column)));

		// The header's back arrow is the first child of the StackPane set as the first column's
		// graphic, not a labeled node, so it is fetched and clicked directly.
		Node arrow = fx(() -> ((StackPane) table.getColumns().get(0).getGraphic()).getChildren().get(0));
		click(arrow);
		waitForPage(db, "Kundenmenü");
	}

	/**
	 * A confirmation counts as open while any showing window with a scene contains the text Nein;
	 * the null check skips windows that have no scene yet.
	 */
	private static boolean dialogOpen() {
		return Window.getWindows().stream()
				.anyMatch(w -> w.isShowing() && w.getScene() != null && texts(w.getScene().getRoot()).contains("Nein"));
	}
}
