/*
 * Opens a non-modal window that shows a MyBrowser loaded with /info.html. Each show creates a
 * fresh stage, and close closes the latest one, so close needs a prior show.
 */
package de.meltelio.dialog;

import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class InputBoxInfo {

	private Stage parentStage;
	private static Scene scene;
	private MyBrowser myBrowser;
	private Stage stage;
	public InputBoxInfo(Stage parentStage) {
		this.parentStage=parentStage;
	}

	public void show() {

		try {

			stage = new Stage();

			myBrowser = new MyBrowser("/info.html");
			myBrowser.setPrefWidth(100);

			Rectangle2D primScreenBounds = Screen.getPrimary().getVisualBounds();
			// Screens wider than 300 get a fixed 500x300 scene, while narrower ones get the full
			// visible width and a height of 350.
			if (primScreenBounds.getWidth()>300) {
				scene = new Scene(myBrowser, 500, 300);
			} else {
				scene = new Scene(myBrowser, primScreenBounds.getWidth(), 350);
			}
			stage.setScene(scene);
			stage.show();
		}
		catch (Exception ex) {
			System.out.println("error help"+ex.getMessage());
		}
	}

	public void close() {
		stage.close();
	}

}
