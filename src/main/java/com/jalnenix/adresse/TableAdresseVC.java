package com.jalnenix.adresse;

import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.warenkorb.TableWKVC;

import de.meltelio.request.HttpRequest;
import de.meltelio.toast.ClassPopupToast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.scene.control.TableView;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.DataBean;

/**
 * Controller of the delivery address page: a click on an entry opens the one-entry editor Maske,
 * the back arrow stores the address for the session and returns to the cart.
 */
public class TableAdresseVC {

	TableAdresse view;
	DataBean dataBean;
	Stage stage;
	ClassPopupToast cpt;
	/**
	 * Only the first click starts a page change; it is set back once the editor is open.
	 */
	boolean checkWeiter = true;
	private String ru, ruAnz;
	/**
	 * The required entries a user types (Nachname, Vorname, Strasse, Hausnummer, Ort, PLZ,
	 * Telefon), in the order of the listeners below.
	 */
	private final int[] pflichtFelder = { 0, 1, 3, 4, 5, 6, 8 };
	private ChangeListener[] listener;

	public TableAdresseVC(DataBean dataBean, String ru, String ruAnz) {
		this.dataBean = dataBean;
		this.ru = ru;
		this.ruAnz = ruAnz;
		try {
			// Lieferzonen laden und den Zuschlag zur aktuellen Adresse setzen
			new ClassZuschlagOrte(dataBean);
			dataBean.setZuschlag();

			view = new TableAdresse(dataBean);

			// The listeners sit on the DataBean entries, so they are removed again when the page
			// is left (_lambda$callback$12).
			listener = new ChangeListener[] { TableAdresseVC$$Lambda$1.lambdaFactory$(this),
					TableAdresseVC$$Lambda$4.lambdaFactory$(this), TableAdresseVC$$Lambda$5.lambdaFactory$(this),
					TableAdresseVC$$Lambda$6.lambdaFactory$(this), TableAdresseVC$$Lambda$7.lambdaFactory$(this),
					TableAdresseVC$$Lambda$8.lambdaFactory$(this), TableAdresseVC$$Lambda$9.lambdaFactory$(this) };
			for (int i = 0; i < listener.length; i++)
				dataBean.dataLieferAdresse.get(pflichtFelder[i]).lastNameProperty().addListener(listener[i]);

			// Eintrag gewählt: Eingabemaske öffnen
			view.table.getSelectionModel().selectedIndexProperty().addListener((ov, oldValue, newValue) -> {
				// A cleared selection reports -1. The test ignores it, so only a selected row
				// opens the editor.
				int row = newValue.intValue();
				if (row >= 0 && checkWeiter) {
					cpt = new ClassPopupToast(dataBean, stage, view.scene, null, "Seite wird geladen");
					checkWeiter = false;
					// checkWeiter stays false until goMaske has run, so further clicks during this
					// second start nothing.
					new Timeline(new KeyFrame(Duration.millis(1000), e -> goMaske(row))).play();
				}
			});

			view.sp.setOnMouseClicked(event -> callback());
		} catch (Exception e) {
			String err = "Error in: " + this.getClass().getName() + ", Methode: "
					+ e.getStackTrace()[0].getMethodName() + ", line: "
					+ e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);
		}
	}

	/**
	 * Shows the list; the editor calls this again on its back arrow.
	 */
	public void show() {
		// stage is only set here, so a toast created before the first show is given a null stage.
		stage = dataBean.getPrimaryStage();
		// A press first drops the old selection, so the entry edited last opens again too. The
		// filter is one shared instance, so showing the page again does not add it twice.
		view.table.addEventFilter(MouseEvent.MOUSE_PRESSED, TableAdresseVC$$Lambda$11.lambdaFactory$());
		view.show(stage);
	}

	private void goMaske(int row) {
		cpt.stop();
		new Maske(dataBean, row, this).show();
		// Reset only after the editor is on the stage, so the list accepts a click again when it
		// returns.
		checkWeiter = true;
	}

	/**
	 * Back arrow: toast, then after one second the address is saved and the cart opens.
	 */
	public void callback() {
		// Shares checkWeiter with the row selection, so only one page change is pending at a time.
		if (checkWeiter) {
			cpt = new ClassPopupToast(dataBean, stage, view.scene, null, "Seite wird geladen");
			checkWeiter = false;
			new Timeline(new KeyFrame(Duration.millis(1000), TableAdresseVC$$Lambda$10.lambdaFactory$(this))).play();
		}
	}

	// Nachname
	void _lambda$new$5(ObservableValue observable, String oldValue, String newValue) {
		view.table.refresh();
	}

	// Vorname
	void _lambda$new$6(ObservableValue observable, String oldValue, String newValue) {
		view.table.refresh();
	}

	// Strasse
	void _lambda$new$7(ObservableValue observable, String oldValue, String newValue) {
		view.table.refresh();
	}

	// Hausnummer
	void _lambda$new$8(ObservableValue observable, String oldValue, String newValue) {
		view.table.refresh();
	}

	// Ort: neuer Lieferzuschlag
	void _lambda$new$9(ObservableValue observable, String oldValue, String newValue) {
		dataBean.setZuschlag();
		view.table.refresh();
	}

	// PLZ: neuer Lieferzuschlag
	void _lambda$new$10(ObservableValue observable, String oldValue, String newValue) {
		dataBean.setZuschlag();
		view.table.refresh();
	}

	// Telefon
	void _lambda$new$11(ObservableValue observable, String oldValue, String newValue) {
		view.table.refresh();
	}

	/**
	 * Saves the address for the session (saveAdresse.php) and opens the cart. A failure is only
	 * logged and the page stays open.
	 */
	void _lambda$callback$12(ActionEvent event) {
		try {
			// The reply is only printed, and the cart opens whatever it says. Only an exception
			// keeps this page.
			System.out.println("erg save adresse " + saveAdresse(dataBean));

			// Removed with the same index pairing as in the constructor. A later edit of these
			// entries no longer refreshes this table.
			for (int i = 0; i < listener.length; i++)
				dataBean.dataLieferAdresse.get(pflichtFelder[i]).lastNameProperty().removeListener(listener[i]);
			cpt.stop();

			new TableWKVC(dataBean, ru, ruAnz).show();
		} catch (Exception e) {
			String err = "Error in: " + this.getClass().getName() + ", Methode: "
					+ e.getStackTrace()[0].getMethodName() + ", line: "
					+ e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);
		}
	}

	/**
	 * Stores the address entries for the session on the server (saveAdresse.php), each under the
	 * name of its entry; also used by the login when it loads the last address.
	 */
	public static String saveAdresse(DataBean db) throws UnsupportedEncodingException {
		// Example: Strasse=Alte+Gasse&Ort=K%C3%B6ln&...&sessionnr=42. Only the values are encoded;
		// names and sessionnr go as they are. A null value throws.
		String urlParameters = "";
		for (int i = 0; i < db.dataLieferAdresse.size(); i++) {
			urlParameters = urlParameters + db.dataLieferAdresse.get(i).getFirstName() + "="
					+ URLEncoder.encode(db.dataLieferAdresse.get(i).getLastName(), "UTF-8") + "&";
		}
		urlParameters = urlParameters + "sessionnr=" + db.sessionnr.trim();
		return new HttpRequest(db.host + "saveAdresse.php", urlParameters).excutePost();
	}

	static void _lambda$show$13(MouseEvent event) {
		((TableView) event.getSource()).getSelectionModel().clearSelection();
	}
}
