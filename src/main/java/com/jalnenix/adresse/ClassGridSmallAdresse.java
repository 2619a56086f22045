/*
 * Builds a small input grid for one delivery-address row, chosen by its index into
 * db.dataLieferAdresse. Each constructor wraps one editor (text field, text area or check box).
 * writeGrid lays out a required-field marker, the row's display label and a hint, and the editor
 * goes in row 2. Every edit is written back into that row with setLastName and followed by
 * maske.setTopAnzeige. Text editors also remember where the mouse last pressed them, so typing a
 * sign listed in ClassUmlaute.arUmlaute opens a ClassUmlauteToast at that point. The grid is
 * returned by getGrid, not this pane itself.
 */
package com.jalnenix.adresse;

import de.meltelio.function.ClassString;
import de.meltelio.umlauttoast.ClassMousePos;
import de.meltelio.umlauttoast.ClassUmlaute;
import de.meltelio.umlauttoast.ClassUmlauteToast;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Pos;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

import model.DataBean;

public class ClassGridSmallAdresse extends GridPane {
	
	private TextField tf;
	/**
	 * Last mouse-press point inside the editor, relative to it; stays 0.0, 0.0 until the first
	 * press.
	 */
	private double localPosX, localPosY;
	private GridPane GPcenter;
	private int position;
	private DataBean db;
	private Maske maske;
	

	public ClassGridSmallAdresse(TextField tf, int position, DataBean db, Maske maske) {
		localPosX = 0.0;
		localPosY = 0.0;
		GPcenter = new GridPane();
		GPcenter.setHgap(10);
		
		this.position = position;
		this.db = db;
		this.maske = maske;
		
		// writeGrid reads position and db, so both must be set before this call; it fills rows 0,
		// 1, 3 and 4 and leaves row 2 free for the editor.
		writeGrid();
		
		
		GPcenter.add(tf, 0, 2);
		
		tf.setStyle("-fx-max-width: 900px");
		tf.requestFocus();
		tf.positionCaret(tf.getText().length());
		// On each change the whole new text replaces the row's last-name value, and the top
		// display is refreshed.
		tf.textProperty().addListener((observable, oldValue, newValue) -> {

			String last = getLastSign(newValue);
			db.dataLieferAdresse.get(position).setLastName(newValue);
			maske.setTopAnzeige();
			// For rows 0, 1 and 5 the text is replaced with what getFirstUp returns; setting it
			// here fires this listener again with that value.
			if (position == 0 || position == 1 || position == 5) {
				tf.setText(new ClassString(db).getFirstUp(tf.getText()));

			}
			// Only the last typed sign is checked, so for "Mu" the sign is "u". An empty text
			// gives an empty sign, and the length check keeps it from opening a toast.
			if(ClassUmlaute.arUmlaute.indexOf(last) > -1) {
				if (newValue.length() > 0) {
					Stage primaryStage = db.getPrimaryStage();
					ClassMousePos pos = new ClassMousePos(localPosX, localPosY, primaryStage, last);
					new ClassUmlauteToast(pos, tf);
				}
			}

		});

		// A filter runs before the field's own handlers, so the point is stored even if the field
		// consumes the press.
		tf.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
			localPosX = event.getX();
			localPosY = event.getY();
		});
	}
	
	/**
	 * Works like the text-field form but without the capitalising rows. maske is used by the
	 * listener but not stored in the field.
	 */
	public ClassGridSmallAdresse(TextArea ta, int position, DataBean db, Maske maske) {
		localPosX = 0.0;
		localPosY = 0.0;
		GPcenter = new GridPane();
		GPcenter.setHgap(10);
		
		this.position = position;
		this.db = db;
		
		writeGrid();
		
		
		GPcenter.add(ta, 0, 2);
		
		ta.setStyle("-fx-max-width: 900px");
		
		ta.textProperty().addListener((observable, oldValue, newValue) -> {
			

			String last = getLastSign(newValue);
			db.dataLieferAdresse.get(position).setLastName(newValue);
			maske.setTopAnzeige();
			

			if(ClassUmlaute.arUmlaute.indexOf(last) > -1) {
				if (newValue.length() > 0) {
					Stage primaryStage = db.getPrimaryStage();
					ClassMousePos pos = new ClassMousePos(localPosX, localPosY, primaryStage, last);
					new ClassUmlauteToast(pos, ta);
				}
			}

		});

		ta.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
			localPosX = event.getX();
			localPosY = event.getY();
		});
	}

	public ClassGridSmallAdresse(CheckBox checkBox, int position2, DataBean db, Maske maske) {

		localPosX = 0.0;
		localPosY = 0.0;
		GPcenter = new GridPane();
		GPcenter.setHgap(10);
		this.position = position2;
		this.db = db;

		writeGrid();

		GPcenter.add(checkBox, 0, 2);

		checkBox.selectedProperty().addListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue ov, Boolean old_val, Boolean new_val) {

				// The selection is stored as the text "true" or "false" in the row's last-name
				// value.
				db.dataLieferAdresse.get(position2).setLastName(String.valueOf(new_val));
				maske.setTopAnzeige();

			}
		});

	}

	private void writeGrid() {
		try {
			
			GPcenter.setAlignment(Pos.TOP_CENTER);		


			Label pflicht = new Label("Pflichtfeld");
			
			// Rows 2, 7 and 9 (Email, Zuschlag, Bemerkung) are optional and get an empty label
			// instead of the required-field marker.
			if (position == 2 || position == 7  || position == 9) {
				pflicht = new Label("");

			}
			pflicht.setStyle("-fx-text-fill: rgb(255,0,0);-fx-font-size: 16px");
			GPcenter.add(pflicht, 0, 0);

			// The row's display text, passed through db.cu.getUmlaut, labels the editor.
			Label name = new Label(db.cu.getUmlaut(db.dataLieferAdresse.get(position).getAnzeige()));
			GPcenter.add(name, 0, 1);

			GPcenter.add(new Label(), 0, 3);

			Label l3 = new Label(db.cu.getUmlaut("(mit den linken oberen Pfeil kommen Sie zur\u00c3\u00bcck)"));
			l3.setWrapText(true);
			GPcenter.add(l3, 0, 4);
		} catch (Exception e) {
			String err = "Error in ClassGridSmall" + " : " + this.getClass().getName() + ", Methode: "
					+ e.getStackTrace()[0].getMethodName() + ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(err);

		}
	}
	public GridPane getGrid() { return GPcenter; }
	
	/**
	 * Returns the final character of str as a string, so "abc" gives "c"; an empty string is
	 * returned as it is.
	 */
	public String getLastSign(String str) {
		String last = str;

		if (str.length() > 0) {
			last = str.substring(str.length() - 1);

		}
		return last;

	}

}
