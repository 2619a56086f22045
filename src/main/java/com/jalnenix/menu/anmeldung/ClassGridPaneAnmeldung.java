/*
 * Builds the registration page and shows it as soon as the constructor runs. It writes what is
 * typed straight into the shared DataBean: the trimmed surname goes to the first delivery address
 * entry, and the trimmed password goes to login_pw. The surname field holds a grey placeholder
 * while it is empty. A click into that field clears the placeholder, and setPlatzhalter puts it
 * back once the field is empty and has lost the focus. The back arrow runs goMenu, which shows a
 * toast and switches to the customer menu after one second.
 */
package com.jalnenix.menu.anmeldung;

import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.menu.ClassParameterMenueUser;
import com.jalnenix.menu.MenueUser;

import de.meltelio.toast.ClassPopupToast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.ClassSetSize;
import model.Config;
import model.DataBean;

/**
 * Registration form: surname, password and its repetition. The register click
 * (ClassGridPaneAnmeldung$3) checks the input and opens ClassGridPaneAnmeldungVersuche; the back
 * arrow returns to the customer menu. The constructor replaces the primary stage's scene.
 */
public class ClassGridPaneAnmeldung {
	/**
	 * Because the surname listener skips this exact text, the placeholder is never stored as the
	 * surname.
	 */
	private static final String PLATZHALTER = "Ihr Nachname";

	private ClassPopupToast cpt;
	/**
	 * Next free grid row; labels go in column 1 and inputs in column 2.
	 */
	private int rows = 0;
	/**
	 * Stays false from the back-arrow click until the delayed switch to the menu has run.
	 */
	private boolean checkWeiter = true;
	private ClassParameterMenueUser cmu;
	public Stage stage;

	private DataBean db;
	private GridPane gp;
	private Scene scene;
	private TextField nachname;
	private PasswordField pw;
	private PasswordField pwWdh;

	/**
	 * The stage and bean are read before the try block, so a failure in cmu.getDb() is not logged
	 * by the catch below.
	 */
	public ClassGridPaneAnmeldung(ClassParameterMenueUser user) {
		this.cmu = user;
		this.stage = cmu.getDb().getPrimaryStage();
		this.db = cmu.getDb();
		try {
			Rectangle2D visualBounds = Screen.getPrimary().getVisualBounds();

			/*
			 * Ueberschriftszeile
			 */
			BorderPane labelHb = new BorderPane();
			Config.setBGTop(labelHb);

			Label labelIcon = new Label("\uf104");
			AnchorPane ap = new AnchorPane();
			AnchorPane.setLeftAnchor(labelIcon, 10.0);
			ap.getChildren().add(labelIcon);
			labelIcon.setFont(Font.font("FontAwesome", FontWeight.BOLD, 36.0));
			labelIcon.setCursor(Cursor.HAND);

			StackPane sp = new StackPane();
			sp.setAlignment(Pos.CENTER_LEFT);
			sp.setStyle("-fx-background-color: transparent;-fx-min-width: 50px;-fx-cursor: hand");
			sp.getChildren().add(ap);
			// Zurueck zum Kundenmenue
			sp.setOnMouseClicked(new ClassGridPaneAnmeldung$2(this));
			labelHb.setLeft(sp);

			Label label = new Label(db.cu.getUmlaut("Kunden-Neuanmeldung"));
			label.setStyle("-fx-font-family: verdana;-fx-font-size: 25px");
			labelHb.setCenter(label);
			label.setTextFill(Color.DARKBLUE);

			BorderPane bpGesamt = new BorderPane();
			bpGesamt.setTop(labelHb);
			gp = new GridPane();
			gp.setHgap(10);
			gp.setVgap(10);
			gp.setPadding(new Insets(10, 20, 10, 20));
			GridPane.setHalignment(gp, HPos.CENTER);
			// A click beside the fields puts the placeholder back into an empty surname field.
			gp.setOnMouseClicked(ClassGridPaneAnmeldung$$Lambda$6.lambdaFactory$(this));
			// An empty spacer at column 0 spanning rows 0 and 1; rows then becomes 1, so the
			// surname sits in row 1.
			gp.add(new Label(""), rows, rows, 1, 2);
			rows++;

			// Nachname, with the placeholder until the first key
			gp.add(new Label("Nachname:"), 1, rows);
			nachname = new TextField(PLATZHALTER);
			nachname.setStyle("-fx-text-fill: #999");
			nachname.setOnMouseClicked(ClassGridPaneAnmeldung$$Lambda$1.lambdaFactory$(this));
			nachname.setOnKeyPressed(new ClassGridPaneAnmeldung$1(this));
			// The address's surname follows the field, also for text typed mid-field or pasted.
			nachname.textProperty().addListener((value, oldValue, newValue) -> {
				// Typing "Meier " stores "Meier". Clearing the field stores "", and when the
				// placeholder comes back the entry keeps that "".
				if (!newValue.equals(PLATZHALTER)) db.dataLieferAdresse.get(0).setLastName(newValue.trim());
			});
			gp.add(nachname, 2, rows);
			rows++;

			// Passwort
			gp.add(new Label("Passwort:"), 1, rows);
			pw = new PasswordField();
			pw.textProperty().addListener(ClassGridPaneAnmeldung$$Lambda$2.lambdaFactory$(this));
			pw.setOnMouseClicked(ClassGridPaneAnmeldung$$Lambda$4.lambdaFactory$(this));
			pw.setOnKeyPressed(ClassGridPaneAnmeldung$$Lambda$7.lambdaFactory$(this));
			gp.add(pw, 2, rows);
			rows++;

			// Passwortwiederholung
			gp.add(new Label("Passwort wiederholen:"), 1, rows);
			pwWdh = new PasswordField();
			pwWdh.textProperty().addListener(ClassGridPaneAnmeldung$$Lambda$3.lambdaFactory$(this));
			pwWdh.setOnMouseClicked(ClassGridPaneAnmeldung$$Lambda$5.lambdaFactory$(this));
			pwWdh.setOnKeyPressed(ClassGridPaneAnmeldung$$Lambda$8.lambdaFactory$(this));
			gp.add(pwWdh, 2, rows);
			rows++;

			Button anmelden = new Button("Anmelden");
			anmelden.setStyle("-fx-background-color: #FA8703;");
			anmelden.setCursor(Cursor.HAND);
			anmelden.setOnMouseClicked(new ClassGridPaneAnmeldung$3(this, cmu));
			gp.add(anmelden, 2, rows);
			rows++;

			gp.setAlignment(Pos.CENTER);
			bpGesamt.setCenter(gp);
			if (db.gesamterBildschirm) {
				scene = new Scene(bpGesamt, visualBounds.getWidth(), visualBounds.getHeight());
			} else {
				scene = new Scene(bpGesamt, db.width, db.height);
			}
			// The scene is shown before ClassSetSize is attached to the grid.
			stage.setScene(scene);
			stage.show();
			new ClassSetSize(scene, gp);
		} catch (Exception e) {
			String err = "Error in: " + this.getClass().getName() + ", Methode: " + e.getStackTrace()[0].getMethodName()
					+ ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, db);
		}
	}

	static TextField access$000(ClassGridPaneAnmeldung anmeldung) {
		return anmeldung.nachname;
	}

	static DataBean access$100(ClassGridPaneAnmeldung anmeldung) {
		return anmeldung.db;
	}

	static void access$200(ClassGridPaneAnmeldung anmeldung) {
		anmeldung.goMenu();
	}

	static PasswordField access$300(ClassGridPaneAnmeldung anmeldung) {
		return anmeldung.pw;
	}

	/**
	 * True when the trimmed password and its repetition differ.
	 */
	static boolean access$400(ClassGridPaneAnmeldung anmeldung) {
		// Both sides are trimmed, so "abc " and "abc" count as equal, which matches the trimmed
		// password kept in login_pw.
		return !anmeldung.pw.getText().trim().equals(anmeldung.pwWdh.getText().trim());
	}

	static PasswordField access$500(ClassGridPaneAnmeldung anmeldung) {
		return anmeldung.pwWdh;
	}

	/**
	 * Click into the surname field: the placeholder gives way to black input text.
	 */
	void _lambda$new$79(MouseEvent event) {
		// The test is a containment check, so any text holding the placeholder, such as "Ihr
		// Nachname x", is cleared on click.
		if (nachname.getText().trim().indexOf(PLATZHALTER) > -1) {
			nachname.setText("");
			nachname.setStyle("-fx-text-fill: #000");
		}
	}

	/**
	 * The password is kept in the bean, where ClassGenCode reads it for getCode.php.
	 */
	void _lambda$new$80(ObservableValue<?> value, String oldValue, String newValue) {
		// Trailing or leading spaces never reach the bean; an empty field stores "".
		db.login_pw = newValue.trim();
	}

	/**
	 * The repetition is shown in red while it differs from the password.
	 */
	void _lambda$new$81(ObservableValue<?> value, String oldValue, String newValue) {
		// This listener runs only when the repetition changes, so the colour reflects the password
		// as it stood at that moment.
		if (access$400(this)) {
			pwWdh.setStyle("-fx-text-fill: #f00");
		} else {
			pwWdh.setStyle("-fx-text-fill: #000");
		}
	}

	void _lambda$new$82(MouseEvent event) {
		setPlatzhalter();
	}

	void _lambda$new$83(MouseEvent event) {
		setPlatzhalter();
	}

	void _lambda$new$84(MouseEvent event) {
		setPlatzhalter();
	}

	void _lambda$new$85(KeyEvent event) {
		setPlatzhalter();
	}

	void _lambda$new$86(KeyEvent event) {
		setPlatzhalter();
	}

	/**
	 * An empty surname field that has lost the focus shows the placeholder again.
	 */
	private void setPlatzhalter() {
		// The focus test keeps the placeholder out of the field while it is being typed in. For
		// example, a key press in a password field with an empty, unfocused surname field brings
		// the grey placeholder back.
		if (!nachname.isFocused() && nachname.getText().trim().equals("")) {
			nachname.setText(PLATZHALTER);
			nachname.setStyle("-fx-text-fill: #999");
		}
	}

	private void goMenu() {
		// checkWeiter blocks repeat clicks until the delayed page switch has run.
		if (checkWeiter) {
			// The toast is laid over this page's scene and stays until the timeline handler stops
			// it.
			cpt = new ClassPopupToast(db, stage, scene, null, "Seite wird geladen");
			checkWeiter = false;
			Timeline timeline = new Timeline(
					new KeyFrame(Duration.millis(1000), ClassGridPaneAnmeldung$$Lambda$9.lambdaFactory$(this)));
			timeline.play();
		}
	}

	void _lambda$goMenu$87(ActionEvent event) {
		// The toast is stopped and the guard reset before the menu replaces the scene, so a later
		// instance of this page starts with a fresh guard.
		cpt.stop();
		checkWeiter = true;
		new MenueUser(cmu).show();
	}
}
