/*
 * Replaces the primary stage's scene with a screen-sized error page: an image in a stack pane, a
 * message asking to check the connection, a button that closes the stage and a contact label,
 * stacked in one full-width grid column. Any exception while building it is printed and sent to
 * the server through ErrorProtokoll, naming the method and line of the top stack frame.
 */
package com.jalnenix.error;

import javafx.event.ActionEvent;
import javafx.geometry.HPos;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.text.TextAlignment;
import javafx.stage.Screen;
import javafx.stage.Stage;

import model.ClassSetSize;
import model.DataBean;

public class ErrorInternet {

	private Image		image;
	private ImageView	iv;
	private DataBean db;

	public ErrorInternet(Stage primaryStage, DataBean dataBean) {

		// Loaded outside the try block, so a failure to read the image is not caught below and
		// reaches the caller.
		image = new Image(ErrorInternet.class.getResourceAsStream("/images/feja_roundCorner.png"));
		iv = new ImageView();

		try {

			this.db = dataBean;

			StackPane stackPane = new StackPane();
			stackPane.setAlignment(Pos.CENTER);
			stackPane.setStyle("-fx-background-color: transparent;-fx-max-height: 100px");
			iv.setImage(image);
			stackPane.getChildren().add(iv);

			BorderPane layout = new BorderPane();
			layout.setStyle("-fx-border-color: green; " + "-fx-border-width: 1;" + "-fx-max-height: 100px;" + "-fx-text-align: center");

			Rectangle2D visualBounds = Screen.getPrimary().getVisualBounds();

			GridPane grid = new GridPane();

			ColumnConstraints col1 = new ColumnConstraints();
			// A single column at 100 percent keeps every row spanning the full grid width.
			col1.setPercentWidth(100);

			grid.getColumnConstraints().addAll(col1);

			grid.setPrefSize(visualBounds.getWidth(), visualBounds.getHeight());
			// USE_COMPUTED_SIZE (-1) lets the grid compute its own maximum, which for a GridPane has
			// no upper bound; it does not follow the preferred size set above.
			grid.setMaxSize(Region.USE_COMPUTED_SIZE, Region.USE_COMPUTED_SIZE);
			// The min-width taken from the screen width stops the orange grid from shrinking below
			// the screen, for example below 1920 pixels on a 1920-pixel screen.
			grid.setStyle("-fx-border-radius: 10 10 0 0;-fx-background-radius: 10 10 0 0;-fx-background-color: #FA8703;" + "-fx-min-width: " + visualBounds.getWidth());

			// Setting the Grid alignment

			grid.setAlignment(Pos.CENTER);
			// Setting the horizontal and vertical gap

			grid.setHgap(5);
			grid.setVgap(20);

			// Arranging all the nodes in the grid
			grid.add(stackPane, 0, 0);
			GridPane.setHalignment(stackPane, HPos.CENTER);

			Label la = new Label(db.cu.getUmlaut("Bitte pr\u00c3\u00bcfen Sie Ihre Internetverbindung"));
			GridPane.setHalignment(la, HPos.CENTER);
			la.setTextAlignment(TextAlignment.CENTER);
			la.setWrapText(true);
			la.setStyle("-fx-font-size:36px;");

			GridPane.setHalignment(la, HPos.CENTER);
			grid.add(la, 0, 1);

			Button btn = new Button("Anwendung beenden");
			btn.setStyle("-fx-min-width: " + visualBounds.getWidth());
			GridPane.setHalignment(btn, HPos.CENTER);
			// Closes the primary stage passed in, not a stage taken from the bean.
			btn.setOnAction((ActionEvent e) -> {
				primaryStage.close();
			});
			btn.setStyle("-fx-cursor: hand");

			GridPane.setHalignment(btn, HPos.CENTER);
			grid.add(btn, 0, 2);

			Label la0 = new Label("info@vendor.example");

			GridPane.setHalignment(la0, HPos.CENTER);
			grid.add(la0, 0, 3);

			layout.setCenter(grid);

			Scene scene = new Scene(layout, visualBounds.getWidth(), visualBounds.getHeight());
			// The bindings need the scene, so they come after it; on a 1920 by 1080 scene the
			// image pane is held at 960 wide and 216 tall.
			stackPane.maxWidthProperty().bind(scene.widthProperty().divide(2));
			stackPane.minWidthProperty().bind(scene.widthProperty().divide(2));

			stackPane.maxHeightProperty().bind(scene.heightProperty().divide(5));
			stackPane.minHeightProperty().bind(scene.heightProperty().divide(5));

			primaryStage.setScene(scene);
			primaryStage.show();

			new ClassSetSize(scene, layout);

			System.out.println("ErrorInternet ende");

		} catch (Exception e) {
			// Element 0 is the frame where the exception was thrown, so the report names that
			// method and line.
			String err = "Error in " + getClass().getName() + ", Methode : " + e.getStackTrace()[0].getMethodName() + ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err,db);
		}

	}
}
