/*
 * Builds a screen-sized JavaFX scene holding a two-column TableView of fixed instruction rows,
 * each a Content made from text, a FontAwesome glyph label and the screen width. The constructor
 * creates the table, fills it through getInitialTableData and wraps it in a StackPane and Scene.
 * TableInfoVC then calls show with a Stage and adjusts the column widths. The icon column's header
 * glyph calls close, which closes the stage stored by show, so show must run first.
 */
package com.jalnenix.info;

import com.jalnenix.content.Content;

import de.meltelio.dialog.ChangeUmlaute;
import de.meltelio.dialog.ClassNewLabelOK;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.stage.Screen;
import javafx.stage.Stage;

import model.ClassSetSize;
import model.Config;
import model.DataBean;

public class TableInfo {

	/**
	 * Header bar styled by Config with a hand-cursor label on each side.
	 */
	BorderPane labelHb;
	StackPane spAnzeige;
	/**
	 * label is the icon column's header glyph; labelLogin starts without text.
	 */
	public Label labelLogin, labelIconLeft , label;
	Rectangle2D visualBounds ; 
	Stage mStage;
	public Scene scene;
	TableInfoVC RVC;

	// the observable data
	public ObservableList<Content> data;

	// the table view
	public TableView<Content> table;
	/**
	 * Raw columns whose widths TableInfoVC pins to 10 and 90 percent of the window width.
	 */
	public TableColumn	titleCol, titleColIcon;
	// action status messages
	public Text actionStatus;
	DataBean  dataBean ; 
	public TableInfo(TableInfoVC vc) {
		try {
			RVC = vc;
			// Primary screen area excluding taskbars; its width sizes the scene, the table and
			// every row, and its height sets the table's minimum height.
			visualBounds = Screen.getPrimary().getVisualBounds();
			labelHb = new BorderPane();
			
			Config.setBGTop(labelHb);
			
			labelLogin = new Label();
			labelHb.setRight(labelLogin);
			labelLogin.setCursor(Cursor.HAND);
			
			
			labelIconLeft = new Label("\uf104");
			labelHb.setLeft(labelIconLeft);
			labelIconLeft.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
			labelIconLeft.setCursor(Cursor.HAND);
			 
		     
			table = new TableView<Content>();
			table.setEditable(true);
			
			table.setPlaceholder(new Label("Placeholder"));
			// Minimum height is screen height minus a Config offset, e.g. 1040 minus 200 gives
			// 840px.
			table.setStyle("-fx-min-height: "+ (visualBounds.getHeight() - Config.getMinusTableViewHoch()) + "px");

			// Runs after visualBounds is set, because each row is built with the screen width.
			data = getInitialTableData();
			table.setItems(data);
		    
		    titleColIcon = new TableColumn();
			
			titleColIcon.setEditable(true);
			titleColIcon.setSortable(false);
			// This call assigns the field label, which the label.setFont call after the scene is
			// built uses, so it must run before that call.
			makeHeaderWrappable(titleColIcon);
			titleColIcon.setStyle("-fx-font-family: 'FontAwesome';"+"-fx-cursor: hand");
			// PropertyValueFactory reads each Content's icon property or getIcon by reflection;
			// inhalt below works the same way.
			titleColIcon.setCellValueFactory(new PropertyValueFactory<Content, Label>("icon"));
			
			titleCol = new TableColumn("Info");
			
			titleCol.setEditable(false);
			titleCol.setSortable(false);
			
			titleCol.setCellValueFactory(new PropertyValueFactory<Content, Label>("inhalt"));
			
			
			table.getColumns().setAll(titleColIcon, titleCol);

			table.setPrefWidth(visualBounds.getWidth());
            // Constrained policy spreads the width over the two columns so no empty filler column
            // appears.
            table.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
             
			 
			spAnzeige = new StackPane();
			 spAnzeige.getChildren().add(table);
			 
			 scene = new Scene(spAnzeige, visualBounds.getWidth() , visualBounds.getHeight());
			 new ClassSetSize(scene, spAnzeige);
			 label.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
			
		} catch  (Exception e) {
			
			
		}
	}
	
	
	 /**
	  * Puts a centered, wrapping glyph label in the column header; clicking it calls close, which
	  * throws NullPointerException if show has not yet set mStage.
	  */
	 private void makeHeaderWrappable(TableColumn col) {
		    label = new Label("\uf104");
		    label.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		    
			label.setOnMouseClicked(new EventHandler<MouseEvent>() {
				@Override
				public void handle(final MouseEvent event) {
						System.out.println("go");
						close();

				}
			});
		    label.setWrapText(true);
		    label.setAlignment(Pos.CENTER);
		    label.setTextAlignment(TextAlignment.CENTER);
		    StackPane stack = new StackPane();
		    stack.getChildren().add(label);
		    // Stack tracks the column width less 5px, e.g. a 120px column gives 115px, and the
		    // label follows it.
		    stack.prefWidthProperty().bind(col.widthProperty().subtract(5));
		    label.prefWidthProperty().bind(stack.prefWidthProperty()); // Ensure text still wraps if column is resized
		    col.setGraphic(stack);
		}

	/**
	 * Create the observable list of info rows.
	 */
	private ObservableList<Content> getInitialTableData() {
		ChangeUmlaute cu = new ChangeUmlaute();
	// Rows appear in insertion order; glyph rows use 36pt FontAwesome, while rows given new
	// Label() get an empty label in the default font.
	List<Content> list = new ArrayList<>();
	Label lFA;
	
	lFA = new Label("\uf007");
	lFA.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
	list.add(new Content( "Ich melde mich an ",lFA , visualBounds.getWidth()  ));
	
	lFA = new Label("\uf07a");
	lFA.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
	list.add(new Content(cu.getUmlaut("Ich w\u00c3\u00a4hle meine gew\u00c3\u00bcnschten Produkte aus (Es muss die gew\u00c3\u00bcnschte Bestellmenge erreicht werden) "), lFA, visualBounds.getWidth() ));
	
	lFA = new Label("\uf0d1");
	lFA.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
	list.add(new Content(cu.getUmlaut("Ich gebe meine Lieferanschrift ein (Je nach Lieferort wird ein Lieferzuschlag berechnet, "
			                     + "Firmen und \u00c3\u00b6ffentliche Einrichtungen zahlen keinen Lieferzuschlag)"), lFA , visualBounds.getWidth()  ));
	
	// This row's glyph label comes from ClassNewLabelOK rather than being built and sized here.
	list.add(new Content(cu.getUmlaut("Lieferanschrift ist erledigt)"), new ClassNewLabelOK("\uf0d1").getIconLabel() , visualBounds.getWidth()  ));
	 
	lFA = new Label("\uf015");
	lFA.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
	list.add(new Content(cu.getUmlaut("Ich habe ABHOLUNG ausgew\u00c3\u00a4hlt(hier gibt es kein Warenmindestbestellsatz)"), lFA , visualBounds.getWidth() ));
	
	
	lFA = new Label("\uf0d6");
	lFA.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
	list.add(new Content(cu.getUmlaut("Ich gebe meine Art der Bezahlung ein") , lFA ,  visualBounds.getWidth() ));
	
	
	 
	lFA = new Label();
	list.add(new Content(cu.getUmlaut("Ich schau mir die \u00c3\u0153bersicht an") , lFA , visualBounds.getWidth() ));


	lFA = new Label();
	list.add(new Content(cu.getUmlaut("Ich sende meine Bestellung ab") , lFA , visualBounds.getWidth()  ));

	lFA = new Label();
	// Row built from an empty string and an empty label.
	list.add(new Content(cu.getUmlaut("") , lFA , visualBounds.getWidth() ));
	
	lFA = new Label("\uf104");
	lFA.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
	list.add(new Content(cu.getUmlaut("mit dem Linkspfeil kommen Sie jederzeit auf die n\u00c3\u00a4chst h\u00c3\u00b6here Ebene(vorherige Seite)"), lFA , visualBounds.getWidth() ));

		// observableList is backed by list, so no copy is made.
		ObservableList<Content> data = FXCollections
				.observableList(list);
		return data;
		}


	public void show(Stage stage) {
		
		// Stores the stage so close can reach it later.
		mStage = stage;
		mStage.setTitle("Anzeige Content");
		mStage.setScene(scene);
		mStage.show();
		 
		
	}
	public void close() {
		mStage.close();
	}
}
