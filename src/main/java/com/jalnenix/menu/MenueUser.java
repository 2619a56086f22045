/*
 * Builds the customer menu screen on the application's primary stage: a header with a back control
 * and a title, and a grid of icon-and-text rows for login or logout, registration, sending an ID,
 * help, info and exit. The constructor takes the category values, the optional cart and category
 * views and the DataBean from the parameter object, then builds the scene; show() must be called
 * afterwards to put that scene on the stage. The back and info actions share the checkWeiter flag
 * and the popupToast field. A click shows a loading toast and clears the flag. One second later a
 * Timeline stops the toast, sets the flag again and opens the next view.
 */
package com.jalnenix.menu;

import com.jalnenix.Jalnenix;
import com.jalnenix.content.TableContentVC;
import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.intro.IntroVC;
import com.jalnenix.menu.anmeldung.ClassGridPaneAnmeldung;
import com.jalnenix.menu.idzusenden.ClassGridPaneIDZusenden;
import com.jalnenix.menu.login.ClassGridPaneLogin;
import com.jalnenix.rubrik.TableRubrikVC;
import com.jalnenix.warenkorb.TableWKVC;

import de.meltelio.dialog.ConfirmationBox;
import de.meltelio.dialog.InputBoxHilfe;
import de.meltelio.dialog.InputBoxInfo;
import de.meltelio.toast.ClassPopupToast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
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

import model.Config;
import model.DataBean;

public class MenueUser {

	public Stage TableRubrikStage;
	private ClassPopupToast popupToast;
	public Label loginIcon;
	public Label loginLabel;
	private GridPane root;
	private Stage stage;
	private Scene scene;
	public Label registerIcon;
	public Label registerLabel;
	public Label sendLabel;
	public StackPane sp;
	public String vonWoGeoeffnet;
	private InputBoxHilfe checkHilfe = null;
	private InputBoxInfo checkInfo = null;
	public TableWKVC WKVC = null;
	public TableRubrikVC TRVC = null;
	public Jalnenix application = null;
	/**
	 * True while no delayed navigation is pending; back and info clicks act only when it is true,
	 * so further clicks during the one-second delay start no second toast or timeline.
	 */
	private boolean checkWeiter = true;
	/**
	 * Kept so that Login, Anmeldung, Zusenden and Hilfe hand the same values on to the screens
	 * they open.
	 */
	private ClassParameterMenueUser menuParameters;
	private String rubrik;
	private String rubrikAnzeige;
	public DataBean db;

	public MenueUser(ClassParameterMenueUser menuParameters) {

		this.menuParameters = menuParameters;
		rubrik = this.menuParameters.getRu();
		rubrikAnzeige = this.menuParameters.getRuAnz();
		// WKVC and TRVC stay null unless the parameters supply them, and goBack uses whichever is
		// set to pick the view to return to.
		if (menuParameters.getWKVC() != null) {
			this.WKVC = menuParameters.getWKVC();
		}
		if (menuParameters.getTRVC() != null) {
			this.TRVC = menuParameters.getTRVC();
		}
		this.db = menuParameters.getDb();
		setStage();
	}

	/**
	 * Builds the scene but does not show it. Any exception is reported as class, method name and
	 * line of the first stack frame to System.err and ErrorProtokoll and is not rethrown, so the
	 * object can be left partly built.
	 */
	private void setStage() {
		try {
			BorderPane labelHb = new BorderPane();
			Config.setBGTop(labelHb);

			// Bildschirmgröße holen
			Rectangle2D visualBounds = Screen.getPrimary().getVisualBounds();

			Label labelIcon = new Label("\uf104");
			AnchorPane ap = new AnchorPane();
			AnchorPane.setLeftAnchor(labelIcon, 10.0);

			ap.getChildren().add(labelIcon);
			labelIcon.setFont(Font.font("FontAwesome", FontWeight.BOLD, 36));
			labelIcon.setCursor(Cursor.HAND);

			sp = new StackPane();
			sp.setAlignment(Pos.CENTER_LEFT);
			sp.setStyle("-fx-background-color: transparent;-fx-min-width: 50px;-fx-cursor: hand");
			sp.getChildren().add(ap);
			// Zurück: Toast zeigen und nach einer Sekunde zur vorigen Ansicht wechseln
			sp.setOnMouseClicked(event -> {
				if (checkWeiter) {
					// The toast is kept in a field because goBack must stop it when the timeline
					// fires.
					popupToast = new ClassPopupToast(db, stage, scene, null, "Seite wird geladen");
					checkWeiter = false;
					// The timeline runs once, calling goBack after 1000 ms on the JavaFX
					// application thread.
					Timeline timeline = new Timeline(
							new KeyFrame(Duration.millis(1000), e -> goBack()));
					timeline.play();
				}
			});
			labelHb.setLeft(sp);

			Label label = new Label(db.cu.getUmlaut("Kundenmen\u00c3\u00bc"));
			label.setStyle("-fx-font-family: verdana;-fx-font-size: 25px");
			labelHb.setCenter(label);
			label.setTextFill(Color.DARKBLUE);

			BorderPane bpGesamt = new BorderPane();
			bpGesamt.setTop(labelHb);

			// The menu reuses the stage held by DataBean rather than opening a new window; show()
			// and closeAll() both act on this stage.
			stage = db.getPrimaryStage();

			root = new GridPane();
			bpGesamt.setCenter(root);
			root.setHgap(10);
			root.setVgap(10);
			root.setPadding(new Insets(10, 20, 10, 20));
			root.setAlignment(Pos.CENTER);
			root.setStyle(
					"-fx-font-family: verdana;-fx-font-size: 20px;-fx-text-fill: #f00;-fx-background-radius: 5;-fx-border-color: #000;");

			int rows = 0;
			// The empty label sits at column 0, row 0, spanning one column and two rows, so the
			// clickable rows begin at row 1 with the icon in column 1 and the text in column 2.
			root.add(new Label(""), rows, rows, 1, 2);
			rows++;

			// Login
			loginLabel = new Label();
			loginIcon = new Label("\uf023");
			loginIcon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
			loginIcon.setStyle("-fx-cursor: hand;");
			// The login state is read once while building, so both the caption and the handler
			// stay as chosen here even if the state changes while this screen is shown.
			if (db.login_result) {
				loginLabel.setText("Logout");
				loginLabel.setStyle("-fx-cursor: hand;");
				loginIcon.setOnMouseClicked(event -> Logout());
				loginLabel.setOnMouseClicked(event -> Logout());
			} else {
				loginLabel.setText("Login");
				loginLabel.setStyle("-fx-cursor: hand;");
				loginIcon.setOnMouseClicked(event -> Login());
				loginLabel.setOnMouseClicked(event -> Login());
			}
			root.add(loginIcon, 1, rows);
			root.add(loginLabel, 2, rows);
			rows++;

			// Anmeldung / Register
			registerIcon = new Label("\uf007");
			registerIcon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));

			registerIcon.setStyle("-fx-cursor: hand");
			registerLabel = new Label("neu Anmelden/Register");
			registerLabel.setStyle("-fx-cursor: hand;");
			registerIcon.setOnMouseClicked(event -> Anmeldung());
			registerLabel.setOnMouseClicked(event -> Anmeldung());
			// setVisible(false) leaves the nodes managed, so the hidden registration row still
			// takes up its grid row and the rows below do not move up.
			if (db.login_result) {
				setHiddenAnmeldung();
			}

			root.add(registerIcon, 1, rows);
			root.add(registerLabel, 2, rows);
			rows++;

			// senden Id
			Label sendIcon = new Label("\uf023");
			sendIcon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
			sendIcon.setStyle("-fx-cursor: hand;");
			Label sendLabel = new Label("ID zusenden");
			sendLabel.setStyle("-fx-cursor: hand;");
			sendIcon.setOnMouseClicked(event -> Zusenden());
			sendLabel.setOnMouseClicked(event -> Zusenden());

			root.add(sendIcon, 1, rows);
			root.add(sendLabel, 2, rows);
			rows++;

			// Hilfe
			Label helpIcon = new Label("\uf0f0");
			helpIcon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
			helpIcon.setStyle("-fx-cursor: hand");
			Label helpLabel = new Label("Hilfe/Help");
			helpLabel.setStyle("-fx-cursor: hand;");
			helpIcon.setOnMouseClicked(event -> Hilfe());
			helpLabel.setOnMouseClicked(event -> Hilfe());

			root.add(helpIcon, 1, rows);
			root.add(helpLabel, 2, rows);
			rows++;

			// Info
			Label infoIcon = new Label("\uf05a");
			infoIcon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
			infoIcon.setStyle("-fx-cursor: hand");
			Label infoLabel = new Label("Info");
			infoLabel.setStyle("-fx-cursor: hand");
			infoIcon.setOnMouseClicked(event -> Info());
			infoLabel.setOnMouseClicked(event -> Info());
			root.add(infoIcon, 1, rows);
			root.add(infoLabel, 2, rows);
			rows++;

			// Ausgang
			Label exitIcon = new Label("\uf057");
			exitIcon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
			exitIcon.setStyle("-fx-cursor: hand");
			Label exitLabel = new Label("Ausgang/Exit");
			exitLabel.setStyle("-fx-cursor: hand");
			root.add(exitIcon, 1, rows);
			root.add(exitLabel, 2, rows);
			rows++;
			exitIcon.setOnMouseClicked(event -> closeAll());
			exitLabel.setOnMouseClicked(event -> closeAll());

			// With the full-screen flag the scene takes the primary screen's visual bounds, the
			// area left free of task bars; otherwise it uses the width and height stored in
			// DataBean.
			if (db.gesamterBildschirm) {
				scene = new Scene(bpGesamt, visualBounds.getWidth(), visualBounds.getHeight());
			} else {
				scene = new Scene(bpGesamt, db.width, db.height);
			}

		} catch (Exception e) {
			String err = "Error in: " + this.getClass().getName() + ", Methode: "
					+ e.getStackTrace()[0].getMethodName() + ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, db);
		}

	}

	/**
	 * Works only after setStage has created the two register labels, as the constructor does.
	 */
	public void setHiddenAnmeldung() {
		registerIcon.setVisible(false);
		registerLabel.setVisible(false);
	}

	public void show() {
		try {
			stage.setScene(scene);
			stage.show();
		} catch (Exception e) {
			String err = "Error in: " + this.getClass().getName() + ", Methode: "
					+ e.getStackTrace()[0].getMethodName() + ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, db);
		}
	}

	/**
	 * The stage is closed only when the confirmation dialog returns true; otherwise the menu stays
	 * open.
	 */
	public void closeAll() {
		String message = db.cu.getUmlaut("Wollen Sie die Anwendung tats\u00c3\u00a4chlich schliessen?");
		boolean confirm = ConfirmationBox.show(message, "Confirmation", "Ja", "Nein");
		if (confirm) {
			stage.close();
		}

	}

	private void Login() {
		System.out.println("Login");
		new ClassGridPaneLogin(menuParameters);

	}

	/**
	 * Logout runs the same confirmation and close as the exit row.
	 */
	public void Logout() {
		closeAll();
	}

	private void Anmeldung() {
		new ClassGridPaneAnmeldung(menuParameters);
	}

	private void Zusenden() {
		new ClassGridPaneIDZusenden(menuParameters);
	}

	private void Hilfe() {
		new TableContentVC(menuParameters).show();
	}

	/**
	 * Uses the same guarded, one-second delayed pattern as the back control, ending in setInfo
	 * instead of goBack.
	 */
	private void Info() {
		if (checkWeiter) {
			popupToast = new ClassPopupToast(db, stage, scene, null, "Seite wird geladen");
			checkWeiter = false;
			Timeline timeline = new Timeline(new KeyFrame(Duration.millis(1000), e -> setInfo()));
			timeline.play();
		}
	}

	private void setInfo() {
		// The toast from this click is stopped first, and resetting the flag allows back and info
		// clicks again before the intro view opens.
		popupToast.stop();
		checkWeiter = true;
		new IntroVC(db).show();
	}

	private void goBack() {

		popupToast.stop();
		checkWeiter = true;
		// The two checks are independent: with only TRVC set, the category table opens; if both
		// are set, both views are shown in turn and the cart view is shown last.
		if (TRVC != null) {
			new TableRubrikVC(db).show();
		}

		if (WKVC != null) {
			// rubrik and rubrikAnzeige come from the constructor's parameters and are passed on
			// unchanged, so the cart view opens again with the same category.
			new TableWKVC(db, rubrik, rubrikAnzeige).show();

		}
	}
}
