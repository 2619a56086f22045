/*
 * Builds the customer login page on the database bean's primary stage and shows it at once. The ID
 * and password fields are public, and package-level static accessors expose the bean, the menu
 * parameters and a ClassResult slot, so the separate handler classes can reach the page's state.
 * The back arrow and the user icon share one guard flag: each click shows a toast and starts a
 * one-second Timeline, and the page change happens when it ends. Two static helpers store the
 * session's address entries and payment settings on the server.
 */
package com.jalnenix.menu.login;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.jalnenix.adresse.TableAdresseVC;
import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.menu.ClassParameterMenueUser;
import com.jalnenix.menu.MenueUser;
import com.jalnenix.rubrik.TableRubrikVC;
import com.jalnenix.warenkorb.TableWKVC;

import de.meltelio.dialog.ClassResult;
import de.meltelio.request.HttpRequest;
import de.meltelio.toast.ClassPopupToast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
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
 * Customer login: 6-digit access ID and password. The login itself runs in
 * ClassGridPaneLoginLoginHandler; the back arrow returns to where the menu was opened from, the
 * user icon to the customer menu. The page shows itself when it is constructed.
 */
public class ClassGridPaneLogin {

	/**
	 * Public so the handler classes can read the entered values; alias starts with placeholder
	 * text rather than being empty.
	 */
	public TextField alias;
	public PasswordField pw;

	private DataBean db;
	private ClassParameterMenueUser cmu;
	/**
	 * Only written and read through setClassResult and getClassResult; nothing else in this class
	 * touches it.
	 */
	private ClassResult classResult;
	private Stage stage;
	private Scene scene;
	private ClassPopupToast cpt;
	/**
	 * One flag for both the back arrow and the user icon, so a pending page change from either
	 * blocks the other; onGoBack and onGoMenu reset it.
	 */
	private boolean checkWeiter = true;

	public ClassGridPaneLogin(ClassParameterMenueUser cm) {
		try {
			cmu = cm;
			db = cmu.getDb();
			stage = db.getPrimaryStage();

			Rectangle2D screenBounds = Screen.getPrimary().getVisualBounds();

			BorderPane labelHb = new BorderPane();
			Config.setBGTop(labelHb);

			// Zurueck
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
			sp.setOnMouseClicked(new ClassGridPaneLoginPaneMouseHandler(this));
			labelHb.setLeft(sp);

			Label label = new Label("Kundenlogin");
			label.setStyle("-fx-font-family: verdana;-fx-font-size: 25px");
			label.setTextFill(Color.DARKBLUE);
			labelHb.setCenter(label);

			// Kundenmenue
			Label labelMenu = new Label("\uf007");
			labelMenu.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
			labelMenu.setCursor(Cursor.HAND);
			StackPane spMenu = new StackPane();
			spMenu.setStyle("-fx-background-color: transparent;-fx-min-width: 50px;-fx-cursor: hand");
			spMenu.getChildren().add(labelMenu);
			spMenu.setOnMouseClicked(ClassGridPaneLoginMousePaneHandler.create(this));
			labelHb.setRight(spMenu);

			BorderPane bpGesamt = new BorderPane();
			bpGesamt.setTop(labelHb);

			GridPane gp = new GridPane();
			gp.setHgap(10);
			gp.setVgap(10);
			gp.setPadding(new Insets(10, 20, 10, 20));
			gp.setAlignment(Pos.CENTER);
			gp.setStyle("-fx-font-family: verdana;-fx-font-size: 20px");

			int rows = 0;
			// Spacer in column 0 spanning rows 0 and 1; rows is still 0 here, so it serves as both
			// column and row index.
			gp.add(new Label(""), rows, rows, 1, 2);
			rows++;

			// The same handler instance serves Enter in either field and clicks on the icon or the
			// label, so every path runs the same login.
			ClassGridPaneLoginLoginHandler loginHandler = new ClassGridPaneLoginLoginHandler(this);

			// ZugangsID, the placeholder is the text itself until the first key clears it
			alias = new TextField("6 stellige ZugangsID");
			alias.setStyle("-fx-text-fill: #888");
			alias.setOnKeyPressed(new ClassGridPaneLoginAliasKeyHandler(this));
			// The listener is added after the placeholder is set, so the initial text is not
			// copied into db.login_alias; a later reset by setAliasPlaceholder does fire it.
			alias.textProperty().addListener(ClassGridPaneLoginAliasListener.create(this));
			alias.setOnAction(ClassGridPaneLoginLoginHandlerFirst.create(loginHandler));
			gp.add(new Label("ZugangsID:"), 1, rows);
			gp.add(alias, 2, rows);
			rows++;

			// Passwort
			pw = new PasswordField();
			pw.setOnMouseClicked(ClassGridPaneLoginPwMouseHandler.create(this));
			pw.setOnKeyPressed(ClassGridPaneLoginKeyHandler.create(this));
			pw.setOnAction(ClassGridPaneLoginLoginHandlerThird.create(loginHandler));
			gp.add(new Label("Passwort:"), 1, rows);
			gp.add(pw, 2, rows);
			rows++;

			// Login
			Label loginIcon = new Label("\uf090");
			loginIcon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
			loginIcon.setStyle("-fx-cursor: hand;");
			// The icon takes the handler directly, while the label goes through a wrapper created
			// from it.
			loginIcon.setOnMouseClicked(loginHandler);
			Label loginLabel = new Label("Login");
			loginLabel.setStyle("-fx-cursor: hand;");
			loginLabel.setOnMouseClicked(ClassGridPaneLoginLoginHandlerSecond.create(loginHandler));
			gp.add(loginIcon, 1, rows);
			gp.add(loginLabel, 2, rows);
			rows++;

			bpGesamt.setCenter(gp);

			// Either the full visual screen area or the size stored in the bean.
			if (db.gesamterBildschirm) {
				scene = new Scene(bpGesamt, screenBounds.getWidth(), screenBounds.getHeight());
			} else {
				scene = new Scene(bpGesamt, db.width, db.height);
			}
			new ClassSetSize(scene, bpGesamt);

			stage.setScene(scene);
			stage.show();

		} catch (Exception e) {
			// Names the method and line of the top stack frame, which can lie outside this class
			// when a library call throws.
			String err = "Error in: " + getClass().getName() + ", Methode: " + e.getStackTrace()[0].getMethodName()
					+ ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, db);
		}
	}

	/**
	 * These static accessors give the handler classes in this package access to private state.
	 */
	static DataBean getBean(ClassGridPaneLogin login) {
		return login.db;
	}

	static ClassParameterMenueUser getParameter(ClassGridPaneLogin login) {
		return login.cmu;
	}

	static void setClassResult(ClassGridPaneLogin login, ClassResult cr) {
		login.classResult = cr;
	}

	static ClassResult getClassResult(ClassGridPaneLogin login) {
		return login.classResult;
	}

	/**
	 * Stores the loaded address entries for this session on the server, each under the name of its
	 * entry.
	 */
	static void applyLastAddress(ClassGridPaneLogin login) {
		try {
			// The server response is only printed.
			System.out.println("erg saveAdresse " + TableAdresseVC.saveAdresse(login.db));
		} catch (Exception e) {
			String err = "Error in: " + ClassGridPaneLogin.class.getName() + ", Methode: "
					+ e.getStackTrace()[0].getMethodName() + ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, login.db);
		}
	}

	/**
	 * Stores the loaded payment and delivery type for this session on the server, as PayErsatz does.
	 */
	static void applyPaymentMethod(ClassGridPaneLogin login) {
		try {
			// String.valueOf turns a null bezahlart or lieferArt into the text "null" before
			// encoding, while a null sessionnr fails at trim and ends in the catch below; spaces
			// become "+", e.g. "Bar zahlung" is sent as "Bar+zahlung".
			String urlParameters = "art_bezahlung=" + encode(login.db.bezahlart)
					+ "&art_lieferung=" + encode(login.db.lieferArt)
					+ "&sessionnr=" + encode(login.db.sessionnr.trim());
			HttpRequest request = new HttpRequest(login.db.host + "saveBezahlart.php", urlParameters);
			// The response is only printed and not checked.
			String erg = request.excutePost();
			System.out.println("erg saveBezahlart " + erg);
		} catch (Exception e) {
			String err = "Error in: " + ClassGridPaneLogin.class.getName() + ", Methode: "
					+ e.getStackTrace()[0].getMethodName() + ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, login.db);
		}
	}

	/**
	 * Back arrow: toast, then after one second back to where the menu was opened from.
	 */
	static void handlePaneClick(ClassGridPaneLogin login) {
		if (login.checkWeiter) {
			login.cpt = new ClassPopupToast(login.db, login.stage, login.scene, null, "Seite wird geladen");
			login.checkWeiter = false;
			Timeline timeline = new Timeline(
					new KeyFrame(Duration.millis(1000), ClassGridPaneLoginGoBackHandler.create(login)));
			timeline.play();
		}
	}

	/**
	 * Keeps the bean's alias equal to the field, also for deleted or pasted text.
	 */
	void onAliasChanged(ObservableValue value, String oldValue, String newValue) {
		// Trimmed, so " 123456 " is stored as "123456"; the listener runs on every text change,
		// not just on key presses.
		db.login_alias = newValue.trim();
	}

	void onGoBack(ActionEvent event) {
		cpt.stop();
		checkWeiter = true;
		// The two checks are independent: if both are set, both pages are built and the later one
		// ends up on the stage; if neither is set, this page stays.
		if (cmu.getTRVC() != null) {
			new TableRubrikVC(db).show();
		}
		if (cmu.getWKVC() != null) {
			new TableWKVC(db, cmu.getRu(), cmu.getRuAnz()).show();
		}
	}

	void onGoMenu(ActionEvent event) {
		cpt.stop();
		checkWeiter = true;
		new MenueUser(cmu).show();
	}

	/**
	 * Keys in the password field: an empty ID field gets its placeholder back.
	 */
	void onKeyPressed(KeyEvent event) {
		setAliasPlaceholder();
	}

	/**
	 * User icon: toast, then after one second the customer menu.
	 */
	void onMouseClicked(MouseEvent event) {
		if (checkWeiter) {
			cpt = new ClassPopupToast(db, stage, scene, null, "Seite wird geladen");
			checkWeiter = false;
			Timeline timeline = new Timeline(
					new KeyFrame(Duration.millis(1000), ClassGridPaneLoginGoMenuHandler.create(this)));
			timeline.play();
		}
	}

	/**
	 * Click into the password field: an empty ID field gets its placeholder back.
	 */
	void onPwMouseClicked(MouseEvent event) {
		setAliasPlaceholder();
	}

	private void setAliasPlaceholder() {
		// Text made only of spaces also counts as empty.
		if (alias.getText().trim().equals("")) {
			alias.setText("6 stellige ZugangsID");
			alias.setStyle("-fx-text-fill: #888");
		}
	}

	private static String encode(String value) throws UnsupportedEncodingException {
		// String.valueOf turns null into the text "null" before encoding.
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}
}
