/*
 * Builds a help screen: a two-column JavaFX table whose rows each pair an icon label with a
 * wrapped explanatory text, placed in a scene sized either from the primary screen or from the
 * DataBean. The constructor fills the rows from getInitialTableData, then binds each row's text
 * wrap width to the text column so the text follows the window. The icon column's header graphic
 * is a label kept in the public field label, which the controller uses as its click target. show
 * only installs the scene the constructor built.
 */
package com.jalnenix.content;

import com.jalnenix.error.ErrorProtokoll;

import de.meltelio.dialog.ChangeUmlaute;
import de.meltelio.dialog.ClassNewLabelOK;
import de.meltelio.dialog.ClassNewLabelRemove;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.stage.Screen;
import javafx.stage.Stage;

import model.ClassSetSize;
import model.Config;

public class TableContent {

	StackPane spAnzeige;
	TableContentVC RVC;
	Stage mStage;

	public ObservableList<Content> data;
	public TableView<Content> table;
	public Scene scene;
	public TableColumn titleColIcon;
	public TableColumn titleCol;
	/**
	 * Read by getInitialTableData for each row's first wrap width, and later for the table and
	 * scene sizes.
	 */
	Rectangle2D visualBounds;

	BorderPane labelHb;

	public Label labelLogin;

	public Label labelIconLeft;

	/**
	 * Header graphic label created in makeHeaderWrappable; TableContentVC attaches its click
	 * handler to it.
	 */
	public Label label;

	public Text actionStatus;

	public TableContent(TableContentVC RVC) {
		try{
			this.RVC = RVC;

			// Determine visual bounds for current screen.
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
			// Example: a visual height of 1040 and a subtracted value of 100 give "-fx-min-height:
			// 940.0px", since the double is concatenated with its ".0".
			table.setStyle("-fx-min-height: " + (visualBounds.getHeight() - Config.getMinusTableViewHoch()) + "px");

			// Must run after visualBounds is set, because every row's first wrap width is taken from it.
			data = getInitialTableData();

			table.setItems(data);

			titleColIcon = new TableColumn();
			titleColIcon.setEditable(true);
			titleColIcon.setSortable(false);
			makeHeaderWrappable(titleColIcon);
			titleColIcon.setStyle("-fx-font-family: 'FontAwesome';-fx-cursor: hand");
			// PropertyValueFactory finds getIcon by reflection, so the cell shows the row's Label
			// node itself; renaming that getter leaves the column empty.
			titleColIcon.setCellValueFactory(new PropertyValueFactory<Content, Label>("icon"));

			titleCol = new TableColumn("Hilfe");
			titleCol.setEditable(false);
			titleCol.setSortable(false);
			// Likewise reads getInhalt, the HBox holding the row's Text.
			titleCol.setCellValueFactory(new PropertyValueFactory<Content, HBox>("inhalt"));
			// Example: a 1000px table gives a 100px icon column and a 900px text column; resizing
			// is off, so only these bindings set the widths.
			titleColIcon.prefWidthProperty().bind(table.widthProperty().multiply(0.10)); // 10% of table
			titleCol.prefWidthProperty().bind(table.widthProperty().multiply(0.90));   // 90% of table
			titleColIcon.setResizable(false);
			titleCol.setResizable(false);

			// With a 900px text column, each row's text then wraps at 880px; the cast relies on
			// the Text being the HBox's first child, as Content builds it.
			table.getColumns().setAll(titleColIcon, titleCol);
			// Each row's text wraps within its column, whatever the window's width.
			for (Content c : data) ((Text) c.getInhalt().getChildren().get(0)).wrappingWidthProperty().bind(titleCol.widthProperty().subtract(20));
			table.setPrefWidth(visualBounds.getWidth());
			table.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);

			BorderPane spAnzeige = new BorderPane();
			spAnzeige.setCenter(table);
			// The full-screen flag chooses the scene size: the whole visual area, otherwise the
			// width and height stored in the DataBean.
			if (RVC.db.gesamterBildschirm) {
				scene = new Scene(spAnzeige, visualBounds.getWidth(), visualBounds.getHeight());
			} else {
				scene = new Scene(spAnzeige, RVC.db.width, RVC.db.height);
			}
			new ClassSetSize(scene, spAnzeige);

			// label is only set by makeHeaderWrappable above, so this line must stay after that
			// call.
			label.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		} catch (Exception e) {
			// Only the top stack frame is reported: the class name plus the method and line where
			// the exception arose, printed and passed to ErrorProtokoll with the shared DataBean.
			String err="Error in: "+this.getClass().getName()+", Methode: "+e.getStackTrace()[0].getMethodName()+", line: "+e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, RVC.db);
		}
	}

	/**
	 * Puts a centred, wrapping label inside a StackPane as the column's header graphic; the stack
	 * tracks the column width minus 5 and the label follows the stack, so a 100px column gives a
	 * 95px label. Each call replaces the label field.
	 */
	private void makeHeaderWrappable(TableColumn col) {
		label = new Label("\uf104");
		label.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		label.setWrapText(true);
		label.setAlignment(Pos.CENTER);
		label.setTextAlignment(TextAlignment.CENTER);

		StackPane stack = new StackPane();
		stack.getChildren().add(label);
		stack.prefWidthProperty().bind(col.widthProperty().subtract(5));
		label.prefWidthProperty().bind(stack.prefWidthProperty());

		col.setGraphic(stack);
	}

	/**
	 * Builds the rows in display order, since sorting is off on both columns. Most steps come as a
	 * pair: a plain label in the 36pt icon font, then a label of the same glyph from
	 * ClassNewLabelOK; one row uses ClassNewLabelRemove instead. Every row's first wrap width is
	 * 90% of the screen width, e.g. 1280px gives 1152px, until the constructor rebinds it.
	 */
	private ObservableList<Content> getInitialTableData() {
		ChangeUmlaute cu = new ChangeUmlaute();

		List<Content> data= new ArrayList<Content>();

		String inh;
		Label label;



		label = new Label("\uf007");
		label.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		// The first two texts are not passed through getUmlaut; all later ones are.
		data.add(new Content("Hier kann ich mich anmelden und finde Hilfe",label,visualBounds.getWidth()));
		// Labels from ClassNewLabelOK get no font call here, unlike the plain labels.
		label = new ClassNewLabelOK("\uf007").getIconLabel();
		data.add(new Content("Ich bin angemeldet, hier kann ich mich wieder abmelden",label,visualBounds.getWidth()));

		label = new Label("\uf07a");
		label.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		inh = "Ich wÃ¤hle meine gewÃ¼nschten Produkte aus (Es muss die gewÃ¼nschte Bestellmenge erreicht werden) ";
		data.add(new Content(cu.getUmlaut(inh),label,visualBounds.getWidth()));
		inh = "Der Warenmindestbestellwert fÃ¼r die Lieferzone ist erreicht";
		label = new ClassNewLabelOK("\uf07a").getIconLabel();
		data.add(new Content(cu.getUmlaut(inh),label,visualBounds.getWidth()));

		label = new Label("\uf073");
		label.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		data.add(new Content(cu.getUmlaut("Ich gebe den gewÃ¼nschten Liefertermin ein (mindestens 45 min einplanen)"),label,visualBounds.getWidth()));
		inh = "Lieferzeit und Lieferart wurden ausgewÃ¤hlt";
		label = new ClassNewLabelOK("\uf073").getIconLabel();
		data.add(new Content(cu.getUmlaut(inh),label,visualBounds.getWidth()));

		label = new Label("\uf0d6");
		label.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		data.add(new Content(cu.getUmlaut("Ich gebe meine Art der Bezahlung und die Lieferart ein"),label,visualBounds.getWidth()));
		inh = "Bezahlung ist ausgewÃ¤hlt";
		label = new ClassNewLabelOK("\uf0d6").getIconLabel();
		data.add(new Content(cu.getUmlaut(inh),label,visualBounds.getWidth()));

		label = new Label("\uf0d1");
		label.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		inh = "Ich gebe meine Lieferanschrift ein (Je nach Lieferort wird ein Lieferzuschlag berechnet, Firmen und Ã¶ffentliche Einrichtungen zahlen keinen Lieferzuschlag.)";
		data.add(new Content(cu.getUmlaut(inh),label,visualBounds.getWidth()));
		inh = "Lieferanschrift ist erledigt";
		label = new ClassNewLabelOK("\uf0d1").getIconLabel();
		data.add(new Content(cu.getUmlaut(inh),label,visualBounds.getWidth()));

		label = new Label("\uf015");
		label.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		data.add(new Content(cu.getUmlaut("Ich habe ABHOLUNG ausgewÃ¤hlt\n(hier gibt es kein Warenmindestbestellwert)"),label,visualBounds.getWidth()));

		inh = "meine Ãœbersicht ist noch gesperrt (wird nach Eingabe der notwendigen Infos freigegeben)";
		label = new ClassNewLabelRemove("\uf03a").getIconLabel();
		data.add(new Content(cu.getUmlaut(inh),label,visualBounds.getWidth()));

		label = new Label("\uf03a");
		label.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		data.add(new Content(cu.getUmlaut("Ich schau mir die Ãœbersicht an"),label,visualBounds.getWidth()));
		// A Label with no text leaves the icon cell blank; the row after it also has empty text,
		// giving a spacer row.
		label = new Label();
		data.add(new Content(cu.getUmlaut("Ich sende meine Bestellung ab"),label,visualBounds.getWidth()));
		label = new Label();
		data.add(new Content(cu.getUmlaut(""),label,visualBounds.getWidth()));

		label = new Label("\uf104");
		label.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		inh = "mit dem Linkspfeil kommen Sie jederzeit auf die nÃ¤chst hÃ¶here Ebene(vorherige Seite)";
		data.add(new Content(cu.getUmlaut(inh),label,visualBounds.getWidth()));

		// observableList wraps the ArrayList rather than copying it, so the table and the data
		// field share this one list.
		return FXCollections.observableList(data);
	}

	/**
	 * Expects the constructor to have finished building scene; TableContentVC calls this with the
	 * primary stage.
	 */
	public void show(Stage mStage) {
		mStage.setTitle("Anzeige Content");
		mStage.setScene(scene);
		mStage.show();
	}
}
