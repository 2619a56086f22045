/*
 * Controller for the help table: it builds the TableContent view, shows it on the primary stage
 * and, when the header icon is clicked, shows a loading toast for one second before opening the
 * user menu.
 */
package com.jalnenix.content;

import com.jalnenix.menu.ClassParameterMenueUser;
import com.jalnenix.menu.MenueUser;

import de.meltelio.toast.ClassPopupToast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.collections.ObservableList;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.DataBean;

public class TableContentVC {

	private ClassPopupToast cpt;

	private TableContent view;  // der Content

	/**
	 * False while a switch is pending, so clicks during that second start no second timeline.
	 */
	private boolean checkWeiter;

	private ClassParameterMenueUser cmu;

	public ObservableList<Content> data;

	public DataBean db;

	private Stage stage;

	private TableContentVC RVC;

	public TableContentVC(ClassParameterMenueUser cmu) {
		checkWeiter = true;
		this.cmu = cmu;
		db = cmu.getDb();
		// db must be set before the view is built, since TableContent reads RVC.db.
		RVC = this;
		stage = db.getPrimaryStage();

		// der Content kommt aus der Tabelle
		view = new TableContent(RVC);

		// die Daten einlesen
		data = view.data;

		view.label.setOnMouseClicked(e -> goMenu());
	}

	public void show() {
		view.show(stage);
	}

	private void goMenu() {
		if (checkWeiter) {
			cpt = new ClassPopupToast(db, stage, view.scene, null, "Seite wird geladen");
			checkWeiter = false;
			new Timeline(new KeyFrame(Duration.millis(1000), e -> setMenu())).play();
		}
	}

	private void setMenu() {
		cpt.stop();
		checkWeiter=true;
		new MenueUser(cmu).show();
	}
}
