/*
 * Builds one toast of each class on a fresh GridPane or BorderPane inside fx(...), then checks
 * that each pane holds exactly one child whose first text reads "Pizza", allowing one leading
 * space.
 */
package de.meltelio.toast;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;

import org.junit.jupiter.api.Test;

import com.jalnenix.FxTest;

/** The toasts that show a message on a page's own container. */
class ToastTest extends FxTest {

	@Test
	void aToastShowsOnAGridOrBorderPaneAndStartsWithItsFirstWord() {
		GridPane grid = new GridPane(), grid2 = new GridPane();
		BorderPane border = new BorderPane();
		fx(() -> {
			new MeltelioToast("Pizza", 0, grid, 0);
			new MeltelioToast("Pizza", 0, border, 0);
			new MeltelioToast2("Pizza", 0, grid2, 0);
		});
		// New panes have no children, so a count of one means the constructor attached exactly one
		// node to the pane it was given.
		for (Pane pane : new Pane[] { grid, border, grid2 }) {
			assertEquals(1, pane.getChildren().size());
			assertEquals("Pizza", fx(() -> texts(pane).get(0)).replaceFirst("^ ", "")); // no blank first line
		}
	}
}
