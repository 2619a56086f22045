/*
 * Starts the real app on a fresh stage against the shared stub server. Checks the intro page, the
 * categories that START opens, and the page shown when the stub is down.
 */
package com.jalnenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.control.TableView;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/** Jobs 1 and 2: start, intro, no connection, categories. */
class StartTest extends FxTest {

	@Test
	void startShowsIntroAndStartOpensTheCategories() {
		Stage stage = fx(() -> {
			Stage s = new Stage();
			new Jalnenix().start(s);
			return s;
		});
		waitForPage(stage, "geschlossen am Montag");
		click(labeled(stage, "START"));
		waitForPage(stage, "Getraenke");
		TableView<?> table = table(stage);
		// The stub serves three categories, so the category table holds exactly three rows.
		assertEquals(3, (int) fx(() -> table.getItems().size()));
	}

	@Test
	void withoutServerTheNoConnectionPageOpens() throws Exception {
		stopStub();
		try {
			Stage stage = fx(() -> {
				Stage s = new Stage();
				new Jalnenix().start(s);
				return s;
			});
			waitForPage(stage, "Bitte prüfen Sie Ihre Internetverbindung");
			// The pause and the second check prove that the no-connection page stays up and the
			// stage is not closed.
			Thread.sleep(1000);
			assertTrue(fx(stage::isShowing) && shows(stage, "Bitte prüfen Sie Ihre Internetverbindung"));
			assertTrue(labeled(stage, "Anwendung beenden") != null);
		} finally {
			// Restarting in finally keeps later tests, which share the one stub, working even when
			// an assertion here fails.
			startStub();
		}
	}
}
