package com.jalnenix.intro;

import java.time.LocalDate;

import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.text.TextAlignment;
import javafx.stage.Screen;
import javafx.stage.Stage;

import model.ClassSetSize;
import model.Config;
import model.DataBean;
import model.ImagePane;

public class Intro {
	public VBox sp;
	private static final String LOGO_URL = "http://bilder.example/remote_pizza_androide/images/fetiasRoundCorner.png";
	private DataBean db;
	public StackPane message;
	public AnchorPane  root;
	public VBox spTop;
	private Label top;
	private Label top2;
	public ImageView bilderView1;
	public Button bStart;
	public Scene scene;

	public Intro(DataBean bean) {
		db = bean;
		try {
			// The logo pane gets its size from bindings set once the scene exists: half the scene
			// width and a fifth of its height. For a 1200x800 scene that pins it to 600x160, and
			// it follows window resizes.
			StackPane constrainingPane = new StackPane();
			constrainingPane.setAlignment(Pos.CENTER);
			constrainingPane.setStyle(
			 "-fx-background-color: transparent;"
			+"-fx-max-height: 100px");
			constrainingPane.getChildren().add(new ImagePane(LOGO_URL, "; -fx-background-repeat: no-repeat;"));
				
			message = new StackPane();
			root = new AnchorPane();
		// Visual bounds exclude areas such as task bars, and they are used only when full-screen
		// mode is chosen below.
		Rectangle2D r = Screen.getPrimary().getVisualBounds();

		BorderPane bp = new BorderPane();

		spTop = new VBox(5);
		
		top = new Label();
		top.setTextAlignment(TextAlignment.CENTER);
		top.setStyle("-fx-font-weight: bold;-fx-margin:20px 0px");
		top.setWrapText(true);
		top.setText(db.cu.getUmlaut("Pizza-Bestellservices von pizzeria-esempio.example"));
		top.setAlignment(Pos.CENTER);

		top2 = new Label();
		top2.setWrapText(true);
		top2.setTextAlignment(TextAlignment.CENTER);
		top2.setText(
				db.cu.getUmlaut("geÃ¶ffnet von Di-Fr: 11-14Uhr+17-22Uhr\n"
						+ "und Sa+So: 12-22Uhr,\n" + "geschlossen am Montag\n"
						+ "Pizzeria Esempio, Musterstr. 1, 00000 Musterstadt\n" + "Tel.: 0000-0000000"));

		spTop.setAlignment(Pos.CENTER);
		bp.setTop(spTop);
		
		BorderPane.setAlignment(top, Pos.CENTER);
		BorderPane.setAlignment(top2, Pos.CENTER);
		
		LocalDate ld = LocalDate.now();

		// The year is read from the system clock once, at construction, and stays fixed until the
		// view is rebuilt.
		Label bottom = new Label("\u00a9 " + ld.getYear() + " beispiel.example");

		
		BorderPane.setAlignment(bottom, Pos.CENTER);
		bp.setBottom(bottom);
		
		Image bilder1 = new Image(Intro.class.getResourceAsStream("/images/feja_roundCorner.png"));
		
		bilderView1 = new ImageView(bilder1);

		bStart = new Button("START");
		bStart.setCursor(Cursor.HAND);

		Config.setRoundCornerButton(bStart);
		

		bilderView1.setStyle("-fx-border-radius: 10 10 0 0;-fx-background-radius: 10 10 0 0;");
		
		// The order here is the top-to-bottom display order in the VBox: button, title, opening
		// hours, logo.
		spTop.getChildren().addAll(
				  bStart
				, top
				, top2
				, constrainingPane
				);

				
		
		// gesamterBildschirm picks a scene the size of the screen's visual bounds; otherwise the
		// width and height stored in the bean are used.
		if (db.gesamterBildschirm)
			scene = new Scene(bp, r.getWidth(), r.getHeight());
		else
			scene = new Scene(bp, db.width, db.height);
		
		// set bindings
		constrainingPane.maxWidthProperty().bind(scene.widthProperty().divide(2));
		// Binding both min and max to the same expression fixes the size exactly, so layout can
		// neither shrink nor stretch the logo pane.
		constrainingPane.minWidthProperty().bind(scene.widthProperty().divide(2));
		constrainingPane.maxHeightProperty().bind(scene.heightProperty().divide(5));
		constrainingPane.minHeightProperty().bind(scene.heightProperty().divide(5));
		

		new ClassSetSize(scene, bp);

		} catch (Exception e) {
			// A failure anywhere above is only printed to standard error, and any field not yet
			// assigned stays null.
			System.err.println("error Intro "+e.toString());
		}
	}

	/**
	 * Replaces the stage's current scene and makes the stage visible, so call it only once the
	 * constructor has set scene.
	 */
	public void show(Stage stage) {
		stage.setScene(scene);
		stage.show();
	}
}
