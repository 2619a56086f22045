/*
 * Opens a non-modal help window at the top-left corner of the screen. It shows a scrollable grid
 * of rows, each with a bullet image in one column and a glyph or wrapped text in the next, plus a
 * clickable glyph on the right that closes the window. Each show builds a new stage and stores it
 * in the stage field. close acts on the latest stage, so it must only be called after show.
 */
package de.meltelio.dialog;

import javafx.geometry.Insets;
import javafx.geometry.Rectangle2D;
import javafx.geometry.VPos;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class InputBoxHilfe {

	private Stage parentStage;
	private static Scene scene;
	private MyBrowser myBrowser;
	private Stage stage;
	public InputBoxHilfe(Stage parentStage) {
		this.parentStage=parentStage;
	}

	public void show() {

		try {
			Rectangle2D primScreenBounds = Screen.getPrimary().getVisualBounds();
			// The window is 400 wide, reduced to the screen width on narrow screens, and the text
			// column is always 100 less. For example, a screen 360 wide gives 360 and 260.
			double breiteG=400;
			double breiteGR=breiteG-100;
			double hoeheG=400;
			if (primScreenBounds.getWidth()<breiteG) {
				breiteG = primScreenBounds.getWidth();
				breiteGR=breiteG-100;
			}
			if (primScreenBounds.getHeight()<hoeheG) {
				hoeheG = primScreenBounds.getHeight();
			}

			stage = new Stage();
			stage.setY(0);
			stage.setX(0);
			// Equal minimum and maximum widths fix the stage width.
			stage.setMinWidth(breiteG);
			stage.setMaxWidth(breiteG);


			 BorderPane borderPane = new BorderPane();
			 borderPane.setStyle("-fx-max-width:"+breiteG+"px;"
					+ "-fx-font-family: verdana;"
					+ "-fx-font-size: 20px;"
					+ "-fx-text-fill: #f00;"
					+ "-fx-background-radius: 5;"
					+ "-fx-border-color: #000;");

			GridPane gp = new GridPane();
			gp.setVgap(5);
			gp.setHgap(8);
			gp.setPadding(new Insets(10));
			gp.setStyle("-fx-max-width: "+breiteGR+"px;");

			// Row numbering starts at 1 and column 0 stays empty, so bullets go in column 1 and
			// content in column 2.
			int rows=1;
			/**
			 * Textbox Anmelden
			 */
			Text tIcon=new Text("\uf007");
			tIcon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));

			Text t = new Text("Ich melde mich an ");
			t.setWrappingWidth(breiteGR);
			// The bullet image is scaled to exactly 20x20 without keeping its ratio or smoothing.
			Image img = new Image("/point.png", 20, 20 , false, false);
			ImageView imv = new ImageView(img);

			gp.add(imv, 1, rows);
			// Top alignment keeps each bullet level with the first line of text that wraps over
			// several lines.
			GridPane.setValignment(imv, VPos.TOP);
			gp.add(tIcon,2,rows);
			rows++;
			Text t2 = new Text("textextext textextext textextext textextext textextext textextext textextext textextext textextext textextext textextext textextext");
			t2.setWrappingWidth(breiteGR);

			Image img2 = new Image("/point.png", 20, 20, false, false);
			ImageView imv2 = new ImageView(img2);
			gp.add(imv2, 1, rows);
			GridPane.setValignment(imv2, VPos.TOP);
			gp.add(t2,2,rows);
			rows++;

			Text t3 = new Text("textextext textextext textextext textextext textextext textextext textextext textextext textextext textextext textextext textextext");
			t3.setWrappingWidth(breiteGR);

			Image img3 = new Image("/point.png", 20, 20, false, false);
			ImageView imv3 = new ImageView(img3);
			gp.add(imv3, 1, rows);
			GridPane.setValignment(imv3, VPos.TOP);
			gp.add(t3,2,rows);
			rows++;

			Label labelIcon = new Label("\uf015");
			labelIcon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));



			ScrollPane sp=new ScrollPane();
			sp.setContent(gp);
			borderPane.setCenter(sp);
			Label labelIcon2 = new Label("\uf00d");
			labelIcon2.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
			labelIcon2.setStyle("-fx-cursor: hand;-fx-text-fill: #f00;");
			// The handler reads the stage field when clicked, so it closes the stage this call
			// created unless show has since run again.
			labelIcon2.setOnMouseClicked(event -> stage.close());
			borderPane.setRight(labelIcon2);

			// The height follows the same rule as the width: 400, or the screen height if that is
			// smaller.
			scene = new Scene(borderPane, breiteG, hoeheG);
			stage.setScene(scene);
			stage.show();
		}
		catch (Exception ex) {
			// Any failure while building leaves the window unshown and is only printed.
			System.out.println("error help"+ex.getMessage());
		}
	}

	public void close() {
		stage.close();
	}

}
