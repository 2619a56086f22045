/*
 * Builds the delivery-time view as a BorderPane. The top bar holds a back icon, the bottom bar is
 * empty, and the centre is a grid. The grid shows the chosen day read-only from
 * dataBean.lieferTag, weekday and opening-hours labels, an info line, and hour and minute fields.
 * The controller is kept in lzvc, and its DataBean supplies the date, the screen mode and the
 * size. The widgets are public fields so other classes can reach them. show(stage) puts the
 * finished scene on a stage. Any exception during building is reduced to class, method and line
 * and sent to ErrorProtokoll.
 */
package com.jalnenix.kalender;

import com.jalnenix.error.ErrorProtokoll;

import de.meltelio.dialog.ChangeUmlaute;

import java.util.HashMap;

import javafx.collections.ObservableList;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Screen;
import javafx.stage.Stage;

import model.ClassSetSize;
import model.Config;

/**
 * View zur Anzeige von Liefer-Tag und Eingabe der Liefer-Zeit.
 */

public class LieferZeit
{

	public HashMap nameMonatToInt = new HashMap<String, Integer>();
	public LieferZeitVC lzvc;
	public LieferZeit lz;
	private ChangeUmlaute cm;
	// BorderPane -> root
	public VBox vbox;
	public HBox hbox;
	public BorderPane root;

	private Rectangle2D visualBounds;
	public Scene scene;

	public Label labelIconRemove;
	public Label labelIcon;

	public AnchorPane ap;
	public Label lb;
	public TextField tfStunde;
	public TextField tfMinute;
	public Label labelWT;
	public Label labelOpen;
	public TextField lieferTextField;
	public Label lInfo;

	public LieferZeit(LieferZeitVC vc)
	{
		lzvc = vc;
		lz = this;
		cm = new ChangeUmlaute();

		try
		{

			vbox = new VBox(20);
			hbox = new HBox(5);
			vbox.setAlignment(Pos.TOP_CENTER);
			hbox.setAlignment(Pos.TOP_CENTER);
			root = new BorderPane();

			// When gesamterBildschirm is set, the scene takes the primary screen's visual bounds.
			// Otherwise it uses the bean's width and height.
			visualBounds = Screen.getPrimary().getVisualBounds();
			if (lzvc.dataBean.gesamterBildschirm)
			{
				scene = new Scene(root, visualBounds.getWidth(),
						visualBounds.getHeight());
			}
			else
			{
				scene = new Scene(root, lzvc.dataBean.width, lzvc.dataBean.height);
			}

			// Both icon labels use the FontAwesome font at size 36 with a hand cursor. This
			// constructor adds only labelIcon to the layout.
			labelIconRemove = new Label("\uf00d");
			labelIconRemove.setFont(Font.font("FontAwesome", FontWeight.SEMI_BOLD, 36));
			labelIconRemove.setCursor(Cursor.HAND);
			labelIconRemove.setStyle("-fx-text-fill: rgb(255, 0, 0);");

			labelIcon = new Label("\uf104");
			ap = new AnchorPane();
			// Anchored 10 px from the left inside ap, which sits on the left of the top bar. No
			// click handler is attached here.
			AnchorPane.setLeftAnchor(labelIcon, 10.0);
			ap.getChildren().add(labelIcon);
			labelIcon.setFont(Font.font("FontAwesome", FontWeight.SEMI_BOLD, 36));
			labelIcon.setCursor(Cursor.HAND);

			BorderPane hbRemove = new BorderPane();
			Config.setBGTop(hbRemove);
			hbRemove.setLeft(ap);

			lb = new Label("Liefer-Tag:");
			lb.setStyle(
					"-fx-background-color: #FA8703;-fx-text-fill: rgb(255, 255, 255);-fx-width:100%");

			Label lb2 = new Label("Liefer-Zeit:");
			lb2.setStyle(
					"-fx-background-color: #FA8703;-fx-text-fill: rgb(255, 255, 255);-fx-width:100%");
			tfStunde = new TextField();
			tfStunde.setStyle("-fx-min-width: 4em;-fx-max-width: 4em;");
			tfMinute = new TextField();
			tfMinute.setStyle("-fx-min-width: 4em;-fx-max-width: 4em;");
			Label laStunde = new Label("");
			laStunde.setStyle("-fx-padding-top:10px");

			// Both labels start with fixed text that this constructor does not derive from the
			// bean.
			labelWT = new Label("Montag,");
			labelOpen = new Label("12:00-23:00");
			lieferTextField = new TextField(lzvc.dataBean.lieferTag);
			lieferTextField.setStyle("-fx-max-width: 400px");
			// The date is read-only here because it is chosen on the calendar screen.
			lieferTextField.setEditable(false);
			lInfo = new Label(cm.getUmlaut("+++ es ist geÃ¶ffnet +++"));

			// One row holds the hour field, a colon, the minute field and "Uhr" in columns 0 to 3.
			GridPane zeit = new GridPane();
			zeit.add(tfStunde, 0, 0);
			zeit.add(new Label(":"), 1, 0);
			zeit.add(tfMinute, 2, 0);
			zeit.add(new Label("Uhr"), 3, 0);

			GridPane gp = new GridPane();
			gp.setHgap(20);
			gp.setVgap(10);

			gp.setStyle("-fx-margin:20px");
			// Column widths are 10 percent and 90 percent, plus an unconstrained third column.
			// Content goes into column 1, and only the footnote spans all three columns.
			ColumnConstraints cc0 = new ColumnConstraints();
			cc0.setPercentWidth(10);

			ColumnConstraints cc = new ColumnConstraints();
			cc.setPercentWidth(90);
			ObservableList<ColumnConstraints> columnConstraints = gp.getColumnConstraints();
			columnConstraints.addAll(cc0, cc, new ColumnConstraints());

			// setStyle overwrites the previous style, so only the red border and a minimum width
			// equal to dataBean.width stay in effect.
			gp.setStyle("-fx-border-color:#f00;-fx-min-width: " + lzvc.dataBean.width + "px;");

			gp.add(new Label(cm.getUmlaut("Wann mÃ¶chten Sie geliefert bekommen:")), 1, 1, 1, 1);
			// The empty labels in rows 2 and 12 act as spacers, and rows 5 and 9 are left empty
			// for the same effect.
			gp.add(new Label(), 0, 2);
			gp.add(lb, 1, 3);
			gp.add(lieferTextField, 1, 4);
			gp.add(labelWT, 1, 6);
			gp.add(labelOpen, 1, 7);
			gp.add(lInfo, 1, 8);
			gp.add(lb2, 1, 10);
			gp.add(zeit, 1, 11);
			gp.add(new Label(), 0, 12); // <- Leerzeile
			Label l1 = new Label(lzvc.dataBean.cu.getUmlaut("(mit den linken oberen Pfeil kommen Sie zurÃ¼ck)"));
			gp.add(l1, 0, 13, 3, 1);

			BorderPane.setAlignment(gp, Pos.TOP_RIGHT);

			// Appending to getStyle() keeps any style already present and pins the bar to 2em
			// high.
			hbRemove.setStyle(
					hbRemove.getStyle() + " -fx-min-height: 2em; -fx-max-height: 2em; ");

			root.setTop(hbRemove);
			root.setCenter(gp);

			Label bottom = new Label("");

			Config.setBGTop(bottom);
			bottom.setStyle(
					bottom.getStyle() + " -fx-min-height: 2em; -fx-max-height: 2em; ");
			root.setBottom(bottom);

			new ClassSetSize(scene, root);
		}
		catch (Exception e)
		{
			// The message uses the exception's first stack frame for the method and line. It is
			// printed and also passed with the bean to ErrorProtokoll.
			String err = "Error in: " + this.getClass().getName() + ", Methode: "
					+ e.getStackTrace()[0].getMethodName() + ", line: "
					+ e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, lzvc.dataBean);
		} // ende try

	}// ende Konstruktur

	public void show(Stage stage)
	{
		// Replaces whatever scene the stage shows, so it needs the constructor to have created
		// scene.
		stage.setScene(scene);
		stage.show();

	}// ende show

}// ende class
