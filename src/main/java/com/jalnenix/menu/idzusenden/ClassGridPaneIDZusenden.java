package com.jalnenix.menu.idzusenden;

import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.menu.ClassParameterMenueUser;
import com.jalnenix.menu.MenueUser;

import de.meltelio.toast.ClassPopupToast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.event.ActionEvent;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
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
 * Form that asks for the customer's email twice and lets the server send the ZugangsID to it.
 * ClassGridPaneIDZusenden$2 checks the input and opens ClassGridPaneIDZusendenVersuche with the
 * result code; the fields start with the emails kept in cmu, so a retry shows the last input.
 */
public class ClassGridPaneIDZusenden {
	private ClassPopupToast cpt;
	private boolean checkWeiter = true;
	private ClassParameterMenueUser cmu;
	public Stage stage;
	private DataBean db;
	private TextField email;
	private TextField emailWiederholung;
	private Scene scene;

	/**
	 * Builds the form and shows it on the primary stage at once. Any exception ends up in
	 * ErrorProtokoll, and the stage may then hold a partly built page.
	 */
	public ClassGridPaneIDZusenden(ClassParameterMenueUser cmu) {
		this.cmu = cmu;
		this.db = cmu.getDb();
		this.stage = db.getPrimaryStage();
		try {
			Rectangle2D visualBounds = Screen.getPrimary().getVisualBounds();

			BorderPane labelHb = new BorderPane();
			Config.setBGTop(labelHb);

			db.setCheckClickTouchGoRubrik(false);

			Label labelIcon = new Label("\uf104");
			AnchorPane ap = new AnchorPane();
			AnchorPane.setLeftAnchor(labelIcon, 10.0);
			ap.getChildren().add(labelIcon);
			labelIcon.setFont(Font.font("FontAwesome", FontWeight.BOLD, 36));
			labelIcon.setCursor(Cursor.HAND);

			StackPane sp = new StackPane();
			sp.setAlignment(Pos.CENTER_LEFT);
			sp.setStyle("-fx-background-color: transparent;-fx-min-width: 50px;-fx-cursor: hand");
			sp.getChildren().add(ap);
			// zurueck zum Kundenmenue
			sp.setOnMouseClicked(new ClassGridPaneIDZusenden$1(this));
			labelHb.setLeft(sp);

			Label label = new Label("ZugangsID zusenden");
			label.setStyle("-fx-font-family: verdana;-fx-font-size: 25px");
			labelHb.setCenter(label);
			label.setTextFill(Color.DARKBLUE);
			// Like the header of the help page, the title also leads back to the menu.
			label.setOnMouseClicked(ClassGridPaneIDZusenden$$Lambda$3.lambdaFactory$(this));

			BorderPane bpGesamt = new BorderPane();
			bpGesamt.setTop(labelHb);

			GridPane gp = new GridPane();
			gp.setHgap(10);
			gp.setVgap(10);
			gp.setPadding(new Insets(10, 20, 10, 20));
			gp.setStyle("-fx-font-family: verdana;-fx-font-size: 20px");

			int rows = 0;
			// Since rows is still 0, both index arguments are 0: an empty label spanning two rows
			// in column 0 leaves a gap above the fields.
			gp.add(new Label(""), rows, rows, 1, 2);
			rows++;

			// Both fields start with the values kept in cmu, empty on the first call.
			email = new TextField(cmu.getEmail1());
			email.setPrefColumnCount(25);
			email.setOnMouseClicked(ClassGridPaneIDZusenden$$Lambda$1.lambdaFactory$(this));
			email.setOnKeyReleased(ClassGridPaneIDZusenden$$Lambda$4.lambdaFactory$(this));
			gp.add(new Label("Email"), 1, rows);
			gp.add(email, 2, rows);
			rows++;

			emailWiederholung = new TextField(cmu.getEmail2());
			emailWiederholung.setPrefColumnCount(25);
			emailWiederholung.setOnMouseClicked(ClassGridPaneIDZusenden$$Lambda$2.lambdaFactory$(this));
			emailWiederholung.setOnKeyReleased(ClassGridPaneIDZusenden$$Lambda$5.lambdaFactory$(this));
			gp.add(new Label("Email wiederholen"), 1, rows);
			gp.add(emailWiederholung, 2, rows);
			rows++;

			Button senden = new Button("ID zusenden");
			senden.setCursor(Cursor.HAND);
			senden.setOnMouseClicked(new ClassGridPaneIDZusenden$2(this));
			gp.add(senden, 2, rows);
			rows++;

			gp.setAlignment(Pos.CENTER);
			bpGesamt.setCenter(gp);

			// The visual bounds of the primary screen leave out areas such as a task bar.
			// Otherwise the bean's own width and height are used.
			if (db.gesamterBildschirm) {
				scene = new Scene(bpGesamt, visualBounds.getWidth(), visualBounds.getHeight());
			} else {
				scene = new Scene(bpGesamt, db.width, db.height);
			}
			stage.setScene(scene);
			stage.show();
			new ClassSetSize(scene, bpGesamt);
		} catch (Exception e) {
			// The log names only the top stack frame, that is, the method and line where the
			// exception was thrown.
			String err = "Error in: " + this.getClass().getName() + ", Methode: " + e.getStackTrace()[0].getMethodName()
					+ ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, db);
		}
	}

	/**
	 * A click into a field selects its text, so an email shown again after a failed try can be
	 * overwritten at once.
	 */
	void _lambda$new$91(MouseEvent event) {
		email.selectAll();
	}

	void _lambda$new$92(MouseEvent event) {
		emailWiederholung.selectAll();
	}

	void _lambda$new$93(MouseEvent event) {
		goMenu();
	}

	/**
	 * Keeps the typed emails in cmu, so the menu reopens this form with them.
	 */
	void _lambda$new$94(KeyEvent event) {
		// This runs on key release, when the text already holds the typed key. Leading and
		// trailing spaces are dropped before the value is kept.
		cmu.setEmail1(email.getText().trim());
	}

	void _lambda$new$95(KeyEvent event) {
		cmu.setEmail2(emailWiederholung.getText().trim());
	}

	/**
	 * Shows a toast and opens the customer menu one second later. A click during that second does
	 * nothing.
	 */
	private void goMenu() {
		// checkWeiter blocks repeated clicks until the menu has replaced this page.
		if (checkWeiter) {
			cpt = new ClassPopupToast(db, stage, scene, null, "Seite wird geladen");
			checkWeiter = false;
			Timeline timeline = new Timeline(new KeyFrame(Duration.millis(1000),
					ClassGridPaneIDZusenden$$Lambda$6.lambdaFactory$(this)));
			timeline.play();
		}
	}

	/**
	 * Stops the toast and frees the lock before the menu takes over the stage.
	 */
	void _lambda$goMenu$96(ActionEvent event) {
		cpt.stop();
		checkWeiter = true;
		new MenueUser(cmu).show();
	}

	private boolean checkUngleich() {
		return !email.getText().trim().equals(emailWiederholung.getText().trim());
	}

	/**
	 * These static helpers let ClassGridPaneIDZusenden$1 and $2 reach the private members of this
	 * class.
	 */
	static void access$000(ClassGridPaneIDZusenden zusenden) {
		zusenden.goMenu();
	}

	static TextField access$100(ClassGridPaneIDZusenden zusenden) {
		return zusenden.email;
	}

	static ClassParameterMenueUser access$200(ClassGridPaneIDZusenden zusenden) {
		return zusenden.cmu;
	}

	static TextField access$300(ClassGridPaneIDZusenden zusenden) {
		return zusenden.emailWiederholung;
	}

	static boolean access$400(ClassGridPaneIDZusenden zusenden) {
		return zusenden.checkUngleich();
	}

	static DataBean access$500(ClassGridPaneIDZusenden zusenden) {
		return zusenden.db;
	}
}
