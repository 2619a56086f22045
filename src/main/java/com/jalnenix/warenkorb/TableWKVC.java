package com.jalnenix.warenkorb;

import com.jalnenix.adresse.TableAdresseVC;
import com.jalnenix.artikel.TableArtikelVC;
import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.kalender.LieferZeitVC;
import com.jalnenix.menu.ClassParameterMenueUser;
import com.jalnenix.menu.MenueUser;
import com.jalnenix.pay.PayErsatz;
import com.jalnenix.rubrik.TableRubrikVC;
import com.jalnenix.uebersicht.UebersichtVC;

import de.meltelio.toast.ClassPopupToast;

import java.util.Locale;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TablePosition;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.DataBean;

//VC = View + Controller
/**
 * Controller of the cart: plus, minus and delete change dataBean.dataWarenkorb and the prices,
 * the step icons open delivery time, payment, address and (once everything is there) the
 * overview.
 */
public class TableWKVC {

	Stage stage;
	DataBean dataBean;
	TableWK view;
	private String ru;
	private String ruAnz;
	ClassPopupToast cpt;
	/**
	 * Blocks a second click from starting another toast and page change while one is pending.
	 */
	private boolean toastAllowed = true;

	/**
	 * The prices are set once here, so sums, icons and the overview handler are ready before
	 * show().
	 */
	public TableWKVC(DataBean dataBean, String ru, String ruAnz) {
		this.dataBean = dataBean;
		this.ru = ru;
		this.ruAnz = ruAnz;
		try {
			view = new TableWK(dataBean);

			// zurück zu den Artikeln
			view.sp.setOnMouseClicked(e -> weiter("Seite wird geladen", 1000, TableWKVCGoArtikelHandler.create(this)));

			// weitere Waren über die Rubriken auswählen
			view.spWaren.setOnMouseClicked(e -> weiter("Seite wird geladen", 1000, TableWKVCGoRubrikHandler.create(this)));

			view.labelLogin.setOnMouseClicked(new TableWKVCActionHandler(this));
			view.spZeit.setOnMouseClicked(new TableWKVCZeitHandler(this));
			view.spPay.setOnMouseClicked(new TableWKVCPayHandler(this));
			view.spAdress.setOnMouseClicked(new TableWKVCAdressHandler(this));

			// Plus, Minus und Löschen in der Tabelle
			view.table.setOnMouseClicked(TableWKVCWorkingHandler.create(this));

			setPreise();
		} catch (Exception e) {
			String err = "Error in: " + getClass().getName() + ", Methode: "
					+ e.getStackTrace()[0].getMethodName()
					+ ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);
		}
	}

	public void show() {
		try {
			stage = dataBean.getPrimaryStage();
			view.show(stage);
		} catch (Exception e) {
			String err = "Error in: " + getClass().getName() + ", Methode: "
					+ e.getStackTrace()[0].getMethodName()
					+ ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);
		}
	}

	/**
	 * Rechnet die Preise neu und setzt Summen und Ikonen: Waren ist die Summe der Zeilen, der
	 * Lieferzuschlag kommt nur bei Lieferung dazu.
	 */
	final void setPreise() {
		float waren = 0;
		for (int i = 0; i < dataBean.dataWarenkorb.size(); i++) {
			// getGesamtOEuro gives the line total with a dot, e.g. "7.50"
			waren = waren + Float.valueOf(dataBean.dataWarenkorb.get(i).getGesamtOEuro());
		}
		boolean lieferung = dataBean.lieferArt.equals("Lieferung");
		dataBean.preisOhneRabatt = waren;
		// For example, with goods at 20.00 and a surcharge of 2.50, delivery gives 22.50 and
		// pickup gives 20.00.
		dataBean.preisGesamt = lieferung ? waren + dataBean.preisLieferZuschlag : waren;
		view.setSumme();

		boolean mindestOK = !lieferung || waren >= dataBean.lieferzoneMindestBestell;
		boolean warenOK = mindestOK && dataBean.dataWarenkorb.size() > 0;
		boolean zeitOK = !dataBean.lieferTag.equals("") && !dataBean.lieferZeit.equals("");
		boolean payOK = !dataBean.bezahlart.equals("");
		// This counts as done only when getOpenAdress() returns 0.
		boolean adressOK = dataBean.getOpenAdress() == 0;
		// Pickup needs only delivery time and payment. Delivery also needs the address and the
		// minimum order value.
		boolean listeOK = zeitOK && payOK && (!lieferung || (adressOK && mindestOK));
		view.setIcons(warenOK, zeitOK, payOK, adressOK, listeOK);

		// The handler is replaced on every call, so a click always reflects the latest prices.
		if (listeOK) {
			view.spListe.setOnMouseClicked(new TableWKVCListeHandler(this));
		} else {
			// Übersicht gesperrt: zeigt, was noch fehlt
			String fehlt = "";
			if (!zeitOK) fehlt = fehlt + "\n- Lieferzeit";
			if (!payOK) fehlt = fehlt + "\n- Bezahlart";
			if (lieferung && !adressOK) fehlt = fehlt + "\n- Lieferadresse";
			if (lieferung && !mindestOK) fehlt = fehlt + "\n- Mindestbestellwert "
					+ String.format(Locale.ENGLISH, "%.2f", dataBean.lieferzoneMindestBestell).replace(".", ",") + " EUR";
			final String text = "Die Übersicht ist noch gesperrt, es fehlt:" + fehlt;
			// The hint stays for two seconds and then only releases the lock.
			view.spListe.setOnMouseClicked(e -> weiter(text, 2000, TableWKVCNullHandler.create(this)));
		}
	}

	/**
	 * Klick in die Tabelle: liegt die gewählte Zelle in der Spalte Plus, Minus oder Löschen, wird
	 * die Zeile geändert, dann werden Preise und Auswahl erneuert.
	 */
	final void onWorking(MouseEvent event) {
		ObservableList<TablePosition> tps = view.table.getSelectionModel().getSelectedCells();
		// A click on the header or on empty space can leave no cell selected.
		if (tps.isEmpty()) return;
		TablePosition tp = tps.get(0);
		TableColumn col = tp.getTableColumn();
		if (tp.getRow() >= 0 && (col == view.titleColPlus || col == view.titleColMinus || col == view.titleColDel)) {
			tableViewSelectEventHandler handler = new tableViewSelectEventHandler(tp.getRow(), col);
			// The three steps run in this order in later frames: change the row, then recompute
			// the prices from the changed list, then clear the selection.
			new Timeline(
					new KeyFrame(Duration.millis(10), TableViewSelectActionHandler.create(handler)),
					new KeyFrame(Duration.millis(20), TableViewSelectChangedHandler.create(handler)),
					new KeyFrame(Duration.millis(30), TableViewSelectDoneHandler.create(handler))
					).play();
		}
	}

	/**
	 * One click on a plus, minus or delete cell: the line is changed, the prices are updated,
	 * then the selection is cleared so the same cell can be clicked again.
	 */
	class tableViewSelectEventHandler {
		private final int row;
		private final TableColumn column;

		tableViewSelectEventHandler(int row, TableColumn column) {
			this.row = row;
			this.column = column;
		}

		void onSelectAction(ActionEvent event) {
			try {
				// row is the index taken at the time of the click.
				Warenkorb wk = dataBean.dataWarenkorb.get(row);
				if (column == view.titleColPlus) {
					wk.setAnzahl(String.valueOf(wk.getAnzahlInt() + 1));
				} else if (column == view.titleColMinus) {
					// mindestens 1, zum Entfernen dient Löschen
					if (wk.getAnzahlInt() > 1) wk.setAnzahl(String.valueOf(wk.getAnzahlInt() - 1));
				} else if (column == view.titleColDel) {
					// Removing the last line leads onSelectDone back to the articles.
					dataBean.dataWarenkorb.remove(row);
				}
			} catch (Exception e) {
				String err = "Error in: " + getClass().getName() + ", Methode: "
						+ e.getStackTrace()[0].getMethodName()
						+ ", line: " + e.getStackTrace()[0].getLineNumber();
				System.err.println(err);
				new ErrorProtokoll(err, dataBean);
			}
		}

		void onSelectChanged(ActionEvent event) {
			setPreise();
			view.table.refresh();
		}

		void onSelectDone(ActionEvent event) {
			view.table.getSelectionModel().clearSelection();
			// leerer Warenkorb: zurück zu den Artikeln
			if (dataBean.dataWarenkorb.isEmpty()) {
				weiter("Seite wird geladen", 1000, TableWKVCDelGoArtikelHandler.create(TableWKVC.this));
			}
		}
	}

	/**
	 * cpt was set by weiter or by a handler through setToast before this runs.
	 */
	final void goArtikel(ActionEvent event) {
		cpt.stop();
		toastAllowed = true;
		new TableArtikelVC(dataBean, ru, ruAnz).show();
	}

	final void delGoArtikel(ActionEvent event) {
		goArtikel(event);
	}

	/**
	 * Shows the toast, then runs the next step after the given time; further clicks are ignored
	 * while it is pending.
	 */
	private void weiter(String text, double millis, EventHandler next) {
		// toastAllowed stays false until the next step stops the toast and resets it.
		if (toastAllowed) {
			cpt = new ClassPopupToast(dataBean, dataBean.getPrimaryStage(), view.scene, null, text);
			toastAllowed = false;
			new Timeline(new KeyFrame(Duration.millis(millis), next)).play();
		}
	}

	final void goRubrik(ActionEvent event) {
		cpt.stop();
		toastAllowed = true;
		new TableRubrikVC(dataBean).show();
	}

	/**
	 * Ends the hint of the locked overview.
	 */
	final void handleNested(ActionEvent event) {
		cpt.stop();
		toastAllowed = true;
	}

	/**
	 * Each callback stops the toast and frees the lock before the next page takes the stage.
	 */
	final void callbackZeit() {
		cpt.stop();
		toastAllowed = true;
		new LieferZeitVC(dataBean, ru, ruAnz).show();
	}

	final void callbackPay() {
		cpt.stop();
		toastAllowed = true;
		// PayErsatz shows itself
		new PayErsatz(dataBean, ru, ruAnz);
	}

	final void callbackAdress() {
		cpt.stop();
		toastAllowed = true;
		new TableAdresseVC(dataBean, ru, ruAnz).show();
	}

	final void callbackListe() {
		cpt.stop();
		toastAllowed = true;
		new UebersichtVC(dataBean, ru, ruAnz).show();
	}

	final void callbackMenue() {
		cpt.stop();
		toastAllowed = true;
		new MenueUser(new ClassParameterMenueUser(dataBean, ru, ruAnz, this)).show();
	}

	static DataBean getBean(TableWKVC table) {
		return table.dataBean;
	}

	/**
	 * These accessors let the step handlers check and set the lock and the toast themselves.
	 */
	static boolean isToastAllowed(TableWKVC table) {
		return table.toastAllowed;
	}

	static void setToastAllowed(TableWKVC table, boolean allowed) {
		table.toastAllowed = allowed;
	}

	static void setToast(TableWKVC table, ClassPopupToast toast) {
		table.cpt = toast;
	}

	static TableWK getParentView(TableWKVC table) {
		return table.view;
	}
}
