/*
 * Builds and shows the screen that reports the result of a customer registration attempt: a header
 * bar with a back control and a title, and a grid holding one message chosen by the action code in
 * the menu parameters. The constructor does all the work. It takes the stage and data bean from
 * the menu parameters, fills the layout, sizes the scene and shows it. A click on the back area
 * leads either to the previous table view or back to the registration form. Both paths first show
 * a "loading" toast and wait one second, and the checkWeiter flag blocks further clicks until that
 * wait ends.
 */
package com.jalnenix.menu.anmeldung;

import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.menu.ClassParameterMenueUser;
import com.jalnenix.rubrik.TableRubrikVC;
import com.jalnenix.warenkorb.TableWKVC;

import de.meltelio.toast.ClassPopupToast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Label;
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

public class ClassGridPaneAnmeldungVersuche {
	private ClassPopupToast cpt;
	/**
	 * Next free grid row: it starts at 0, and after the spacer is added it is 1, so the message
	 * lands in row 1.
	 */
	private int rows = 0;
	private int breite = 0;
	private int hoehe = 0;
	/**
	 * Set to false when a navigation starts and back to true in setAnmeldung or setBack, so that
	 * clicks during the 1000 ms delay create no second toast or timeline.
	 */
	private boolean checkWeiter = true;
	private ClassParameterMenueUser cmu;
	public Stage stage;

	private DataBean db;
	private GridPane gp;
	private Scene scene;

	/**
	 * Methode als Konstruktor
	 * @param user die Menue-Parameter des Benutzers
	 */
	public ClassGridPaneAnmeldungVersuche(ClassParameterMenueUser user) {
		this.cmu = user;
		this.stage = cmu.getDb().getPrimaryStage();
		this.db = cmu.getDb();
		try {
			Rectangle2D visualBounds = Screen.getPrimary().getVisualBounds();
			Label mitte; // Mitte als Info

			/*
			 * Ueberschriftszeile
			 */
			BorderPane labelHb = new BorderPane();
			Config.setBGTop(labelHb);

			db.setCheckClickTouchGoRubrik(false);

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

			// db.login_result picks the target: true returns to the previous view through goBack,
			// and false reopens the registration form through goAnmeldung.
			sp.setOnMouseClicked(event -> {
					if (db.login_result) {
						goBack();
					} else {
						goAnmeldung();
					}
			});

			      labelHb.setLeft(sp);

			Label label = new Label(db.cu.getUmlaut("Kunden-Neuanmeldung"));
			label.setStyle("-fx-font-family: verdana;-fx-font-size: 25px");
			labelHb.setCenter(label);
			label.setTextFill(Color.DARKBLUE);
			
			
			/*
			 * Gridpane wird mit dieser Methode gesetzt
			 */
			BorderPane bpGesamt = new BorderPane();
			bpGesamt.setTop(labelHb);
			gp = new GridPane();
			gp.setStyle("-fx-max-width: 500px");
			gp.setPadding(new Insets(10, 20, 10, 20));
			GridPane.setHalignment(gp, HPos.CENTER);
			// An empty label at column 0, row 0, spanning one column and two rows, serves as a
			// spacer; rows is still 0 here, so it serves as both coordinates.
			gp.add(new Label(""), rows, rows, 1, 2);
			rows++;


			// Default empty label, kept when the action code is none of 1 to 5, so the grid still
			// receives a node.
			mitte = new Label();
			mitte.setWrapText(true);
			
			if(cmu.getAktion() == 1){
				// For code 1 (success), the layout depends on screen width: if
				// db.breiteKleinerScreen is below the visible width, the text keeps explicit line
				// breaks; otherwise the sentences are joined with spaces and rely on wrapping.
				if (db.breiteKleinerScreen < visualBounds.getWidth()){
					mitte = new Label(db.cu.getUmlaut("Sie haben sich erfolgreich angemeldet.\n\n" +
						"Ihr zuk\u00c3\u00bcnftiges ZugangsID ist \"" + db.login_alias.trim() + "\", bitte notieren Sie sich \n" + 
						"diese Zahl um sich erneut \u00c3\u00bcber den Login anmelden zu k\u00c3\u00b6nnen.\n"
						+ "Hinterlegen Sie eine Email wird diese Ihnen automatisch zugesendet.\n" +
						"Auch k\u00c3\u00b6nnen Sie sp\u00c3\u00a4ter bei Unkenntnisse/Verlust sich die ZugangsID wieder zusenden lassen."));
				}else
					mitte = new Label(db.cu.getUmlaut("Sie haben sich erfolgreich angemeldet.\n\n" +
						"Ihr zuk\u00c3\u00bcnftiges ZugangsID ist \"" + db.login_alias.trim() + "\", bitte notieren Sie sich \n" + 
						"diese Zahl um sich erneut \u00c3\u00bcber den Login anmelden zu k\u00c3\u00b6nnen." + 
						" Hinterlegen Sie eine Email wird diese Ihnen automatisch zugesendet." + 
						" Auch k\u00c3\u00b6nnen Sie sp\u00c3\u00a4ter bei Unkenntnisse/Verlust sich die ZugangsID wieder zusenden lassen."));
				mitte.setWrapText(true);
			}
			// Codes 2 to 5 each replace the label with a validation message; these are separate
			// checks of the same code rather than an else chain.
			if(cmu.getAktion() == 2){
				mitte = new Label(db.cu.getUmlaut("Die Passw\u00c3\u00b6rter stimmen nicht \u00c3\u00bcberein"));
				mitte.setWrapText(true);
			}
			if(cmu.getAktion() == 3){
				mitte = new Label("Bitte geben Sie ein Passwort und eine Passwortwiederholung ein");
				mitte.setWrapText(true);
			}
			if(cmu.getAktion() == 4){
				mitte = new Label("Bitte geben Sie einen Nachnamen ein");
				mitte.setWrapText(true);
			}
			if(cmu.getAktion() == 5){
				mitte = new Label("Das Passwort sollte mindestens 8 Zeichen haben");
				mitte.setWrapText(true);
			}

			
			// Placed at column 1 of the current row (1), spanning two columns, to the right of the
			// spacer.
			gp.add(mitte, 1, rows, 2, 1);
			rows++;



			gp.setAlignment(Pos.CENTER);


			bpGesamt.setCenter(gp);
			// Either fills the visible screen area or uses the width and height stored in the data
			// bean.
			if (db.gesamterBildschirm) {
				scene = new Scene(bpGesamt, visualBounds.getWidth(), visualBounds.getHeight());
			} else {
				scene = new Scene(bpGesamt, db.width, db.height);
			}
			stage.setScene(scene);
			stage.show();
			new ClassSetSize(scene, gp);
			mitte.setStyle("-fx-font-size: 20px");
		} catch (Exception e) {
			// Only the first stack frame is reported, so the method and line are where the
			// exception was thrown, which may lie inside a called method; the screen may be left
			// partly built.
			String err = "Error in: " + this.getClass().getName() + ", Methode: " + e.getStackTrace()[0].getMethodName()
					+ ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, db);
		}
	}

	/**
	 * Shows the toast and, after one second, calls setAnmeldung to open the registration form with
	 * the same menu parameters.
	 */
	private void goAnmeldung() {
		if (checkWeiter) {
			cpt = new ClassPopupToast(db, stage, scene, null, "Seite wird geladen");
			checkWeiter = false;
			Timeline timeline = new Timeline(
					new KeyFrame(Duration.millis(1000), event -> {
							setAnmeldung();
					}));
			timeline.play();
		}
	}

	private void setAnmeldung() {
		cpt.stop();
		checkWeiter = true;
		new ClassGridPaneAnmeldung(this.cmu);
	}

	/**
	 * Same delayed pattern as goAnmeldung, ending in setBack.
	 */
	private void goBack() {
		if (checkWeiter) {
			cpt = new ClassPopupToast(db, stage, scene, null, "Seite wird geladen");
			checkWeiter = false;
			Timeline timeline = new Timeline(
					new KeyFrame(Duration.millis(1000), event -> {
							setBack();
					}));
			timeline.play();
		}
	}

	private void setBack() {
		cpt.stop();
		checkWeiter = true; 
		// The two checks are independent: both views, one of them or neither may be opened; with
		// neither, this screen stays and the reset guard allows another click.
		if(cmu.getTRVC() != null )new TableRubrikVC(db).show();
		if(cmu.getWKVC() != null )new TableWKVC(db,cmu.getRu(), cmu.getRuAnz()).show();
	}
}
