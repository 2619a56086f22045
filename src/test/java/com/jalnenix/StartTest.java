package com.jalnenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.control.Labeled;
import javafx.scene.control.TableView;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

import model.DataBean;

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
		assertEquals(3, (int) fx(() -> table.getItems().size()));
	}

	@Test
	void withoutServerTheNoConnectionPageOpens() {
		DataBean db = newBean();
		db.host = "http://127.0.0.1:1/";
		fx(() -> {
			try {
				db.readSessionID();
			} catch (RuntimeException e) {
				// the error log cannot be posted either
			}
		});
		assertTrue(shows(db, "Bitte prüfen Sie Ihre Internetverbindung"));
		Labeled leave = labeled(db, "Anwendung beenden");
		assertTrue(leave != null);
	}
}
