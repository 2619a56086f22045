/*
 * Opens a separate window with a text area for an order note, prefilled with the given text. The
 * red cross calls saveBemerkung, which writes the text back into the last-name field of entry 9 of
 * dataLieferAdresse. It then posts the text with the session number to saveBemerkung.php on
 * dataBean.host and closes the window. UebersichtVC also calls saveBemerkung when its stage
 * closes, and uses close and isShowing to decide whether to reopen the window. Closing the window
 * by its own title-bar button does not save.
 */
package com.jalnenix.uebersicht;

import java.net.URLEncoder;

import com.jalnenix.error.ErrorProtokoll;

import de.meltelio.request.HttpRequest;

import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Rectangle2D;
import javafx.geometry.VPos;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Screen;
import javafx.stage.Stage;

import model.DataBean;

public class WindowBemerkung {

	private UebersichtVC uvc;
	private DataBean dataBean;
	private Stage stage;
	private String bem;
	private Rectangle2D visualBounds;
	private TextArea ta;

	public WindowBemerkung(DataBean dataBean, UebersichtVC uvc, String bem) {
		this.uvc = uvc;
		this.dataBean = dataBean;
		stage = new Stage();
		this.bem = bem;

		// Fenstergroesse auf den sichtbaren Bildschirmbereich begrenzen
		visualBounds = Screen.getPrimary().getVisualBounds();

		// The default size is 600 by 300, cut to the visible screen area on each axis; for
		// example, a visible height of 250 gives h = 250.
		double w = 600;
		double h = 300;
		if (w > visualBounds.getWidth()) {
			w = visualBounds.getWidth();
		}
		if (h > visualBounds.getHeight()) {
			h = visualBounds.getHeight();
		}

		BorderPane pb = new BorderPane();
		GridPane root = new GridPane();
		root.setVgap(5);
		root.setHgap(5);
		root.setPadding(new Insets(10, 10, 10, 10));

		Label labelIconKreuz = new Label("\uf00d"); // Kreuz
		labelIconKreuz.setOnMouseClicked(e -> saveBemerkung());
		// The glyph is drawn in the FontAwesome font, so that font must be available for the cross
		// to show.
		labelIconKreuz.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		labelIconKreuz.setStyle("-fx-cursor: hand;-fx-text-fill:#f00");
		GridPane.setHalignment(labelIconKreuz, HPos.RIGHT);
		GridPane.setValignment(labelIconKreuz, VPos.TOP);
		root.add(labelIconKreuz, 2, 0);

		Label labelTop = new Label(dataBean.cu.getUmlaut("Hinweis eintragen?"));
		labelTop.setWrapText(true);
		labelTop.setFont(Font.font("verdana", FontWeight.NORMAL, 20));
		root.add(labelTop, 1, 0);

		ta = new TextArea(bem);
		ta.textProperty().addListener((value, oldValue, newValue) -> System.out
				.println("State changed from " + oldValue + " to " + newValue + "."));
		ta.setStyle("-fx-font-size:20px");

		// The text area sits at column 0, row 3, spanning all three columns under the title row.
		root.add(ta, 0, 3, 3, 1);

		pb.setCenter(root);
		Scene scene = new Scene(pb, w, h);
		stage.setTitle(dataBean.cu.getUmlaut("Gesamt\u00c3\u00bcbersicht"));
		stage.setScene(scene);
		// The window is shown from the constructor, so creating the object opens it.
		stage.show();
		stage.setOnCloseRequest(e -> System.out.println("Stage is closing"));
	}

	public void saveBemerkung() {
		try {

			this.dataBean.dataLieferAdresse.get(9).getLastName();
			// getBem
			dataBean.dataLieferAdresse.get(9).setLastName(ta.getText());// setBem
																		// ersetzt
			// Text der wird gespeichert
			String url = dataBean.host + "saveBemerkung.php";
			// The note is URL-encoded as UTF-8, and & separators frame the parameters.
			String urlParameters = "&sessionnr=" + dataBean.sessionnr + "&bemerkung="
					+ URLEncoder.encode(ta.getText(), "UTF-8") + "&";

			HttpRequest request = new HttpRequest(url, urlParameters);
			System.out.println(request.excutePost());
			// The window closes only when the post finishes without an exception; on failure it
			// stays open and the error is logged through ErrorProtokoll.
			stage.close();

		} catch (Exception e) {

			String err = "Error in: " + this.getClass().getName() + ", Methode: " + e.getStackTrace()[0].getMethodName()
					+ ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);
		}
	}

	public void close() {
		// Closes without saving; callers that need the text kept call saveBemerkung first.
		stage.close();
	}

	public boolean isShowing() {
		return stage.isShowing();
	}

}
