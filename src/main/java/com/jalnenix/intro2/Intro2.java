package com.jalnenix.intro2;

import java.time.LocalDate;

import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.text.TextAlignment;
import javafx.stage.Screen;
import javafx.stage.Stage;

import model.ClassSetSize;
import model.Config;
import model.DataBean;

public class Intro2 {
	public VBox sp;
	public StackPane message;
	public BorderPane bpGesamt ;
	public VBox spTop;
	private DataBean db;
	private Label top;
	private Label top2;
	public ImageView bilderView1;
	public Button bStart;

	public Scene scene;

	public Intro2(DataBean bean) {
		// Read before the try block, so a failure here is not caught by the handler below.
		Rectangle2D r = Screen.getPrimary().getVisualBounds();
	
		db = bean;
		try {
			top = new Label();
			top.setTextAlignment(TextAlignment.CENTER);
			top.setStyle("-fx-font-weight: bold;-fx-margin:20px 0px");
			top.setWrapText(true);
			top.setText(db.cu.getUmlaut("Pizza-Bestellservices von pizzeria-esempio.example"));
			top.setAlignment(Pos.CENTER);

			top2 = new Label();
			top2.setWrapText(true);
			top2.setTextAlignment(TextAlignment.CENTER);
			top2.setText(db.cu.getUmlaut("geÃ¶ffnet von Di-Fr: 11-14Uhr+17-22Uhr\n"
					+ "und Sa+So: 12-22Uhr,\n" + "geschlossen am Montag\n"
					+ "Pizzeria Esempio, Musterstr. 1, 00000 Musterstadt\n" + "Tel.: 0000-0000000"));

			// The leading slash resolves the path from the classpath root; Intro loads the same
			// image.
			Image bilder1 = new Image(Intro2.class.getResourceAsStream("/images/feja_roundCorner.png"));

			bilderView1 = new ImageView(bilder1);

			bilderView1.setStyle("-fx-border-radius: 10 10 0 0;-fx-background-radius: 10 10 0 0;");

			bStart = new Button("START");
			bStart.setCursor(Cursor.HAND);

			/* START Korrekte Anzeige der Buttons */
			Config.setRoundCornerButton(bStart);
			/* ENDE Korrekte Anzeige der Buttons */

			
			GridPane gridPane_bpCenter = new GridPane();
			gridPane_bpCenter.setAlignment(Pos.CENTER);
			gridPane_bpCenter.setVgap(5);
			gridPane_bpCenter.setHgap(5);
			gridPane_bpCenter.setPadding(new Insets(10));
			// Row indices fix the vertical order in column 0: title, then hours, then image, then
			// button.
			gridPane_bpCenter.add(top, 0, 1);
			gridPane_bpCenter.add(top2, 0, 3);
			gridPane_bpCenter.add(bilderView1, 0, 5);
			GridPane.setHalignment(bilderView1, HPos.CENTER);
			gridPane_bpCenter.add(bStart, 0, 6);
			GridPane.setHalignment(bStart, HPos.CENTER);
			bpGesamt = new BorderPane();
			// This red background sits behind both the grid and the footer.
			bpGesamt.setStyle("-fx-background-color: #f00;");
			bpGesamt.setTop(gridPane_bpCenter);
			/**
			 * START bottom
			 */
			LocalDate ld = LocalDate.now();

			Label bottom = new Label("\u00a9 " + ld.getYear() + " beispiel.example");

			BorderPane.setAlignment(bottom, Pos.CENTER);
			bpGesamt.setBottom(bottom);

			// Unlike Intro, this consults no bean setting: the scene always matches the screen's
			// visual bounds.
			scene = new Scene(bpGesamt, r.getWidth(), r.getHeight());

			new ClassSetSize(scene, bpGesamt);
		} catch (Exception e) {
			// A failure above is only printed, and any field not yet assigned stays null.
			System.err.println("error Intro " + e.toString());
		}
	}

	/**
	 * Replaces the stage's current scene and shows the stage; this needs scene set by the
	 * constructor.
	 */
	public void show(Stage stage) {
		stage.setScene(scene);
		stage.show();
	}
}
