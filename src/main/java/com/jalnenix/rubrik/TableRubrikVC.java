/*
 * Controller for the rubric table: it builds the view, watches cell selection and label clicks,
 * and moves to another screen after a one-second toast. A selected row's title is URL-encoded into
 * rubrik and its author kept in anzeige, both read later by go(). The checkWeiter flag lets only
 * one navigation be pending at a time, and popupToast is shared between the scheduling handler and
 * the go methods that stop it.
 */
package com.jalnenix.rubrik;

import com.jalnenix.artikel.TableArtikelVC;
import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.intro.IntroVC;
import com.jalnenix.menu.ClassParameterMenueUser;
import com.jalnenix.menu.MenueUser;

import de.meltelio.toast.ClassPopupToast;

import java.net.URLEncoder;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.control.TablePosition;
import javafx.scene.input.MouseEvent;
import javafx.scene.text.Text;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;
import javafx.util.Duration;

import model.DataBean;

public class TableRubrikVC {

	TableRubrik view;
	public ObservableList<Rubrik> data;
	public Text actionStatus;
	Stage stage;
	ClassPopupToast popupToast;
	/**
	 * Both stay -1 until a cell is selected, then hold the first selected cell's row and column.
	 */
	int rows = -1, cells = -1;
	/**
	 * True while no navigation is pending; handlers clear it before scheduling and each go method
	 * sets it again after opening the next view.
	 */
	boolean checkWeiter = true;
	private TableRubrikVC RVC = this;
	String anzeige, rubrik;
	DataBean dataBean;

	public TableRubrikVC(final DataBean dataBean) {
		
		this.dataBean = dataBean;
		
		view = new TableRubrik(dataBean);

		data = view.data;
		actionStatus = view.actionStatus;

		view.table.getSelectionModel().getSelectedCells()
				.addListener(new ListChangeListener<TablePosition>() {

					public void onChanged(Change<? extends TablePosition> change) {
						ObservableList<TablePosition> selectedCells = view.table.getSelectionModel()
								.getSelectedCells();
						try {
							// When the selection becomes empty, get(0) throws, which is caught
							// below and logged.
							rows = selectedCells.get(0).getRow();
							cells = selectedCells.get(0).getColumn();
							Rubrik gewaehlt = view.data.get(rows);
							System.out.println("checkBelag " + selectedCells.get(0).getRow() + " "
									+ selectedCells.get(0).getColumn() + " " + gewaehlt.getAuthor());

							// The title is form-encoded, so "Sport & Spiel" becomes
							// "Sport+%26+Spiel".
							rubrik = URLEncoder.encode(data.get(rows).getTitle(), "UTF-8");
							anzeige = data.get(rows).getAuthor();

							// Popup Toast
							if (checkWeiter == true) {
								popupToast = new ClassPopupToast(dataBean, stage, view.scene, null,
										"Seite wird geladen");
								checkWeiter = false;
								// go() runs once, 1000 ms later, on the JavaFX thread.
								Timeline homeTimeline = new Timeline(
										new KeyFrame(Duration.millis(1000), e -> TableRubrikVC.this.go()));
								homeTimeline.play();
							}
						} catch (Exception e) {
							// The message names only the top stack frame's method and line.
							String s = "Error in: " + this.getClass().getName() + ", Methode: "
									+ e.getStackTrace()[0].getMethodName() + ", line: "
									+ e.getStackTrace()[0].getLineNumber();
							System.err.println(s);
							new ErrorProtokoll(s, dataBean);
						}
					}
				});

		view.labelLogin.setOnMouseClicked(
				(MouseEvent event) -> {

			if (checkWeiter) {
				popupToast = new ClassPopupToast(dataBean, stage, view.scene, null,
						"Seite wird geladen");
				checkWeiter = false;
				Timeline homeTimeline = new Timeline(new KeyFrame(Duration.millis(1000), e -> this.goMenu()));
				homeTimeline.play();
			}
		});

		view.labelIconHome.setOnMouseClicked(
				(MouseEvent event) -> {

			if (checkWeiter) {
				popupToast = new ClassPopupToast(dataBean, stage, view.scene, null,
						"Seite wird geladen");
				checkWeiter = false;
				Timeline homeTimeline = new Timeline(new KeyFrame(Duration.millis(1000), e -> this.goHome()));
				homeTimeline.play();
			}
		});
	}

	public void show() {

		// Stage is assigned only here, so the toasts and the menu filter see null before show()
		// runs.
		stage = dataBean.getPrimaryStage();
		view.show(stage);

		// The empty handler does not consume the request, so the window closes as usual.
		stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
			public void handle(WindowEvent we) {
			}
		});
	}

	/**
	 * Equal min and max widths pin the title column to exactly breite.
	 */
	public void setTableColsWidth(double breite) {

		// Breite der Titelspalte festlegen
		view.titleCol.setMaxWidth(breite);
		view.titleCol.setMinWidth(breite);
	}

	final void go() {

		// Relies on popupToast having been created by the handler that scheduled this call.
		popupToast.stop();
		
		new TableArtikelVC(dataBean, rubrik, anzeige).show();
		
		checkWeiter = true;
	}

	private void goHome() {

		popupToast.stop();
		
		new IntroVC(dataBean).show();

		checkWeiter = true;
	}

	private void goMenu() {

		popupToast.stop();

		// Passes this controller along with two empty strings.
		ClassParameterMenueUser cpmu = new ClassParameterMenueUser(dataBean, "", "",
				this);
		new MenueUser(cpmu).show();

		checkWeiter = true;
	}
}
