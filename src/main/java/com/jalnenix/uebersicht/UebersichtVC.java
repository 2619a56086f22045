/*
 * Runs the order overview screen. It builds the Uebersicht view, wires its back icon, note icon
 * and send button, and shows the view on the primary stage taken from DataBean. The note window is
 * filled from the last-name field of entry 9 of dataLieferAdresse. It is opened by show, reopened
 * on demand, and saved when the main stage closes. checkWeiter blocks a second delayed action
 * while one is pending: each action shows a toast and, one second later, goWK or goBestellung
 * stops it and moves on. show must run before the handlers fire, because only show sets stage,
 * which the toasts use.
 */
package com.jalnenix.uebersicht;

import com.jalnenix.danke.Danke;
import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.menu.MenueUser;
import com.jalnenix.warenkorb.TableWKVC;

import de.meltelio.toast.ClassPopupToast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.ClassSendeDaten;
import model.DataBean;

public class UebersichtVC {
	public WindowBemerkung bemerkung;
	private ClassPopupToast popupToast;
	private Scene scene;
	private Stage stage;
	private MenueUser checkMenue = null;
	private boolean checkWeiter = true;
	private DataBean dataBean;
	public Rectangle2D visualBounds;
	private String rubrik;
	private String rubrikAnz;
	/**
	 * Holds this same instance and is handed to the view so it can reach its controller.
	 */
	private UebersichtVC RVC;

	public Uebersicht view;

	public UebersichtVC(DataBean dataBean, String rubrik, String rubrikAnz) {
		this.dataBean = dataBean;
		this.visualBounds = Screen.getPrimary().getVisualBounds();

		try {
			this.rubrik = rubrik;
			this.rubrikAnz = rubrikAnz;
			RVC = this;
			view = new Uebersicht(RVC, this.dataBean);

			// The back icon closes an open note window without saving it before leaving for the
			// cart view.
			view.labelIconLeft.setOnMouseClicked(e -> {
				if (bemerkung != null) {
					bemerkung.close();
					bemerkung = null;
				}
				// False means a delayed action is already scheduled, so further clicks do nothing;
				// only goBestellung sets it back to true.
				if (checkWeiter) {
					popupToast = new ClassPopupToast(this.dataBean, stage, view.scene, null, "Seite wird geladen");
					checkWeiter = false;
					Timeline help = new Timeline(new KeyFrame(Duration.millis(1000), ev -> goWK()));
					help.play();
				}
			});

			view.labelRight.setOnMouseClicked(e -> {
				// A window closed by its cross or the window button opens again.
				if (bemerkung == null || !bemerkung.isShowing()) {
					// Entry 9 holds the note in its last-name field; String.valueOf turns a null
					// name into the text "null".
					String bem = String.valueOf(this.dataBean.dataLieferAdresse.get(9).getLastName());
					bemerkung = new WindowBemerkung(this.dataBean, this, bem);
				}
			});

			view.sendenButton.setOnMouseClicked(e -> {
				// True means the chosen delivery time is too close: a warning anchored at the send
				// button is shown and nothing is sent or scheduled.
				if (this.dataBean.getDiffZeit()) {
					popupToast = new ClassPopupToast(this.dataBean, stage, view.scene, view.sendenButton,
							this.dataBean.cu.getUmlaut("Achtung! Ihre Bestellzeit unterschreitet die Lieferzeit,\n"
									+ "dies schaffen wir leider nicht.\n" + "Wir ben\u00c3\u00b6tigen mindestens "
									+ this.dataBean.lieferDiffMinutesAnzeige + " Minuten.\n"
									+ "Geben Sie bitte unter der Seite 'Kalender' eine neue Lieferzeit ein."));

					System.out.println(" Tag " + this.dataBean.lieferTag + " Zeit " + this.dataBean.lieferZeit);
				} else if (checkWeiter) {
					popupToast = new ClassPopupToast(this.dataBean, stage, view.scene, view.sendenButton,
							"Ihre Bestellung wurde abgesendet");
					checkWeiter = false;
					// The one-second delay lets the confirmation toast appear before goBestellung
					// sends the data.
					Timeline help = new Timeline(new KeyFrame(Duration.millis(1000), ev -> goBestellung()));
					help.play();
				}

			});
		} catch (IndexOutOfBoundsException e) {

			// The log text names the method and line of the top stack frame of the caught
			// exception.
			String err = "Error in: " + this.getClass().getName() + ", Methode: " + e.getStackTrace()[0].getMethodName()
					+ ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);

		} catch (Exception e) {

			String err = "Error in: " + this.getClass().getName() + ", Methode: " + e.getStackTrace()[0].getMethodName()
					+ ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);
		}
	}

	private void goWK() {
		// Stops the loading toast created by the click handler before the cart view replaces this
		// one.
		popupToast.stop();

		new TableWKVC(dataBean, rubrik, rubrikAnz).show();

	}

	private void goBestellung() {
		popupToast.stop();

		// Sends the order first, then re-enables actions and resets the button text before the
		// thank-you view opens.
		new ClassSendeDaten(dataBean);
		checkWeiter = true;
		view.sendenButton.setText("Jetzt verbindlich bestellen");

		new Danke(dataBean);

	}

	public void show() {
		try {
			this.stage = dataBean.getPrimaryStage();
			view.show(stage);
			// Closing the main stage saves any note window's text, which also posts it to the
			// server, then closes that window.
			stage.setOnCloseRequest(e -> {
				System.out.println(" Uebersicht Stage is closing ");
				if (bemerkung != null) {
					bemerkung.saveBemerkung();
					bemerkung.close();
				}
			});

			// The note window opens each time the overview is shown.
			String bem = String.valueOf(this.dataBean.dataLieferAdresse.get(9).getLastName());
			bemerkung = new WindowBemerkung(this.dataBean, this, bem);
		} catch (Exception ex) {
			System.err.println("UebersichtVC show Dateiname " + this.getClass().getName() + " " + ex.getMessage());
		}

	}

}
