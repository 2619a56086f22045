package com.jalnenix.adresse;

import com.jalnenix.error.ErrorProtokoll;

import de.meltelio.toast.ClassPopupToast;

import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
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

/**
 * One-entry editor of the delivery address. ClassGridSmallAdresse writes every change into the
 * entry and calls setTopAnzeige. Bemerkung is edited in a TextArea, Zuschlag is filled
 * automatically and offers the company choice (companies pay no surcharge), every other entry a
 * TextField. The back arrow (Maske$1) returns to the list, the right arrow (Maske$3) goes on to the
 * next entry.
 */
public class Maske {

	private boolean checkWeiter = true;
	private ClassPopupToast cpt;
	private DataBean db;
	private Scene scene;
	private TableAdresseVC tavc;
	private int position;
	private BorderPane bpGesamt;
	private Label lTop;
	private CheckBox cbFirma;

	/**
	 * Any exception is only logged and reported; fields assigned later in the body, the scene
	 * among them, then stay unset.
	 */
	public Maske(DataBean db, int position, TableAdresseVC tavc) {
		this.db = db;
		this.position = position;
		this.tavc = tavc;
		try {
			// Zurück Ikone
			Label labelIcon = new Label("\uf104");
			AnchorPane ap = new AnchorPane();
			AnchorPane.setLeftAnchor(labelIcon, 10.0);
			ap.getChildren().add(labelIcon);
			labelIcon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
			labelIcon.setCursor(Cursor.HAND);
			StackPane sp = new StackPane();
			sp.setAlignment(Pos.CENTER_LEFT);
			sp.setStyle("-fx-background-color: transparent;-fx-min-width: 150px;-fx-cursor: hand");
			sp.getChildren().add(ap);
			sp.setOnMouseClicked(new Maske$1(this));

			// Weiter Ikone: nächster Eintrag
			Label labelWeiter = new Label("\uf105");
			labelWeiter.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
			labelWeiter.setCursor(Cursor.HAND);
			StackPane spWeiter = new StackPane();
			spWeiter.setAlignment(Pos.CENTER_RIGHT);
			spWeiter.setStyle("-fx-background-color: transparent;-fx-min-width: 150px;-fx-cursor: hand;-fx-padding: 0 10 0 0");
			spWeiter.getChildren().add(labelWeiter);
			spWeiter.setOnMouseClicked(new Maske$3(this));

			BorderPane labelHb = new BorderPane();
			Config.setBGTop(labelHb);
			labelHb.setLeft(sp);
			labelHb.setRight(spWeiter);
			Label label = new Label("Lieferanschrift");
			label.setTextFill(Color.DARKBLUE);
			labelHb.setCenter(label);

			// Anzeige des aktuellen Werts
			lTop = new Label();
			lTop.setWrapText(true);
			lTop.setStyle("-fx-padding: 10px");

			bpGesamt = new BorderPane();
			bpGesamt.setTop(new VBox(labelHb, lTop));
			// Runs only after bpGesamt and lTop exist, since setEingabe writes into both.
			setEingabe();

			Rectangle2D visualBounds = Screen.getPrimary().getVisualBounds();
			if (db.gesamterBildschirm)
				scene = new Scene(bpGesamt, visualBounds.getWidth(), visualBounds.getHeight());
			else
				scene = new Scene(bpGesamt, db.width, db.height);
			new ClassSetSize(scene, bpGesamt);
		} catch (Exception e) {
			String err = "Error in: " + this.getClass().getName() + ", Methode: "
					+ e.getStackTrace()[0].getMethodName() + ", line: "
					+ e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, db);
		}
	}

	/**
	 * Puts the input for the current entry into the centre.
	 */
	private void setEingabe() {
		// position must be a valid index of dataLieferAdresse, otherwise get throws.
		AdressFelder af = db.dataLieferAdresse.get(position);
		ClassGridSmallAdresse cgsa;
		// The entry is told apart by its first name; a null first name throws here.
		if (af.getFirstName().equals("Zuschlag")) {
			cbFirma = new CheckBox("Lieferung an eine Firma (kein Lieferzuschlag)");
			// Set before ClassGridSmallAdresse adds its listener, so the entry keeps its text.
			cbFirma.setSelected(db.firma);
			cgsa = new ClassGridSmallAdresse(cbFirma, position, db, this);
			// Added after that listener: the surcharge text replaces the "true"/"false" it writes.
			cbFirma.setOnMouseClicked(new Maske$2(this));
		} else if (af.getFirstName().equals("Bemerkung")) {
			cgsa = new ClassGridSmallAdresse(new TextArea(af.getLastName()), position, db, this);
		} else {
			cgsa = new ClassGridSmallAdresse(new TextField(af.getLastName()), position, db, this);
		}
		// Each call replaces the centre with a fresh grid, so weiter changes the entry inside the
		// same scene.
		bpGesamt.setCenter(cgsa.getGrid());
		setTopAnzeige();
	}

	public void setTopAnzeige() {
		lTop.setText(db.dataLieferAdresse.get(position).getLastName());
	}

	public void show() {
		Stage stage = db.getPrimaryStage();
		stage.setTitle("Lieferanschrift");
		stage.setScene(scene);
		stage.show();
	}

	// zurück zur Liste (nach dem Toast von Maske$1)
	private void zurueck() {
		// cpt is only assigned through access$102, which must have run before this.
		cpt.stop();
		tavc.show();
	}

	// Firma gewählt oder abgewählt (Maske$2)
	private void setFirma() {
		// db.firma is set before setZuschlag, and the label is read after it, so the top line
		// shows the entry as setZuschlag left it.
		db.firma = cbFirma.isSelected();
		db.setZuschlag();
		setTopAnzeige();
	}

	// nächster Eintrag (Maske$3)
	private void weiter() {
		// Wraps round: with 10 entries, position 9 goes on to 0. An empty list makes the modulo
		// throw.
		position = (position + 1) % db.dataLieferAdresse.size();
		setEingabe();
	}

	static boolean access$000(Maske maske) {
		return maske.checkWeiter;
	}

	/**
	 * Returns the value just stored.
	 */
	static boolean access$002(Maske maske, boolean checkWeiter) {
		return maske.checkWeiter = checkWeiter;
	}

	static ClassPopupToast access$102(Maske maske, ClassPopupToast cpt) {
		return maske.cpt = cpt;
	}

	static DataBean access$200(Maske maske) {
		return maske.db;
	}

	static Scene access$300(Maske maske) {
		return maske.scene;
	}

	static void access$400(Maske maske) {
		maske.zurueck();
	}

	static void access$500(Maske maske) {
		maske.setFirma();
	}

	static void access$600(Maske maske) {
		maske.weiter();
	}
}
