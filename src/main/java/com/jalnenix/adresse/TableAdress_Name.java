/*
 * Builds a full-screen scene for entering a delivery name and first name. The constructor
 * assembles a header bar with a back icon and title and stacks it above a centred grid of two
 * labelled text fields. The scene is sized to the primary screen's visible bounds, and show then
 * attaches the stylesheet and puts the scene on a given stage. The back icon and its pane only
 * print "back" when clicked. The fields' text is not read or stored anywhere in this class.
 */
package com.jalnenix.adresse;

import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Screen;
import javafx.stage.Stage;

import model.ClassSetSize;
import model.Config;
import model.DataBean;

public class TableAdress_Name {
	
	private DataBean dataBean;
	private TableAdress_Name TA;

	private Label lName;
	private TextField tfName;
	private Label lVName;
	private TextField tfVName;
	private Scene scene;
	
	public TableAdress_Name(DataBean db) {
		
		dataBean = db;
		
		BorderPane labelHb = new BorderPane();

		Config.setBGTop(labelHb);
		dataBean.setCheckClickTouchGoRubrik(false);

		// Visible bounds leave out screen areas reserved by the system; they fix the scene size
		// below.
		Rectangle2D bounds = Screen.getPrimary().getVisualBounds();
		/*
		 * Objekt referenz
		 */
		TA = this;
		/*
		 * Back icon
		 */
		Label labelIcon = new Label("\uf104");
		/*
		 * Größe und ausrichtung
		 */
		AnchorPane ap = new AnchorPane();
		AnchorPane.setLeftAnchor(labelIcon, 10.0);
		ap.getChildren().add(labelIcon);
		labelIcon.setFont(Font.font("FontAwesome", FontWeight.BOLD, 36));
		labelIcon.setCursor(Cursor.HAND);
		labelIcon.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent event) {
				System.out.println("back");

			}

		});
		/*
		 * setting back button
		 */
		StackPane sp = new StackPane();
		// The wider transparent pane also reacts to clicks near the icon; a click on the icon
		// itself bubbles up and can run both handlers.
		sp.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent evt) {
				System.out.println("back");
			}
		});
		sp.setAlignment(Pos.CENTER_LEFT);
		sp.setStyle("-fx-background-color: transparent;-fx-min-width: 150px;-fx-cursor: hand");
		sp.getChildren().add(ap);
		labelHb.setLeft(sp);

		Label label = new Label("Lieferanschrift");
		labelHb.setCenter(label);
		label.setTextFill(Color.DARKBLUE);
		
		StackPane hauptSP = new StackPane();
		
		/*
		 * Einfügen
		 */
		
		
		
		VBox vbox = new VBox();
		
		// Row 0 holds an empty spacer label. The name label and field fill rows 1 and 2, a spacer
		// fills row 3, and the first-name label and field fill rows 4 and 5.
		int rows = 1;
		GridPane grid = new GridPane();
		grid.setAlignment(Pos.CENTER);
		grid.addRow(0, new Label());
		lName = new Label("Liefer-Name:");
		grid.addRow(rows, lName);
		rows++;
		tfName = new TextField();
		grid.addRow(rows, tfName);
		rows++;
		grid.addRow(rows, new Label());
		rows++;
		lVName = new Label("Liefer-Vorname:");
		grid.addRow(rows, lVName);
		rows++;
		tfVName = new TextField();
		grid.addRow(rows, tfVName);
		
		
		vbox.getChildren().addAll(labelHb,grid);
		hauptSP.getChildren().addAll(vbox);
		
		
		
		
		
		
		scene = new Scene(hauptSP, bounds.getWidth(), bounds.getHeight());
		new ClassSetSize(scene, hauptSP);

		labelIcon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		
		
		

	}
	/**
	 * Must run after construction; each call adds the stylesheet to the scene's list again.
	 */
	public void show(Stage primaryStage) {
		scene.getStylesheets().add("/stylesheet.css");
		primaryStage.setTitle("Lieferadresse");
		primaryStage.setScene(scene);
		primaryStage.show();
	}
	}
