package com.jalnenix.artikel;

import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.warenkorb.Warenkorb;

import de.meltelio.request.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Screen;
import javafx.stage.Stage;

import model.ClassSetSize;
import model.Config;
import model.DataBean;

/**
 * Article table of one category, with the back arrow and the cart count in the header. No click
 * handlers are set here on sp, spWK or the table.
 */
public class TableArtikel {

	String rubrik;
	String rubrikAnzeiger;
	DataBean dataBean;
	Rectangle2D visualBounds;
	BorderPane labelHb;
	public Label labelIcon;
	public StackPane sp;
	public StackPane spWK;
	public Label laCountOrder;
	public TableView<Artikel> table;
	public ObservableList<Artikel> data;
	BorderPane spAnzeige;
	public Scene scene;

	/**
	 * Builds the article table for one category. Any exception is logged and reported, leaving the
	 * remaining fields unset.
	 */
	@SuppressWarnings("unchecked")
	public TableArtikel(final DataBean dataBean, String rubrik, String rubrikAnzeiger) {

		try {

			// These are set first because getAnzahlArtikelImWK and getInitialTableData read these
			// fields further down.
			this.rubrik = rubrik;
			this.rubrikAnzeiger = rubrikAnzeiger;
			this.dataBean = dataBean;

			visualBounds = Screen.getPrimary().getVisualBounds();

			labelHb = new BorderPane();
			Config.setBGTop(labelHb);

			// Back arrow; the clickable back area sp wraps it.
			labelIcon = new Label("\uf104");
			AnchorPane ap = new AnchorPane();
			AnchorPane.setLeftAnchor(labelIcon, 10.0);
			ap.getChildren().add(labelIcon);

			sp = new StackPane();
			sp.setAlignment(Pos.CENTER_LEFT);
			sp.setStyle("-fx-background-color: transparent;" +
					"-fx-min-width: 150px;" +
					"-fx-cursor: hand");
			sp.getChildren().add(ap);
			labelHb.setLeft(sp);

			Label label = new Label(rubrikAnzeiger);
			label.setTextFill(Color.DARKBLUE);
			label.setAlignment(Pos.CENTER);
			labelHb.setCenter(label);

			// Cart icon with the number of articles in the cart beside it.
			Label labelWK = new Label("\uf07a");
			labelWK.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
			laCountOrder = new Label(getAnzahlArtikelImWK());
			laCountOrder.setTextFill(Color.DARKBLUE);

			spWK = new StackPane();
			spWK.setStyle("-fx-padding: 0 10 0 0;");
			spWK.setCursor(Cursor.HAND);
			spWK.getChildren().add(new HBox(5, labelWK, laCountOrder));
			labelHb.setRight(spWK);

			table = new TableView<Artikel>();
			table.setCursor(Cursor.HAND);
			data = getInitialTableData();
			table.setItems(data);

			TableColumn titleCol = new TableColumn("Artikel");
			titleCol.setCellValueFactory(new PropertyValueFactory<Artikel, String>("author"));

			TableColumn titleColInhalt = new TableColumn("Inhalt");
			titleColInhalt.setCellValueFactory(new PropertyValueFactory<Artikel, String>("inhalt"));

			TableColumn titleColPreis = new TableColumn("Preis");
			titleColPreis.setCellValueFactory(new PropertyValueFactory<Artikel, String>("preis"));

			TableColumn titleColWK = new TableColumn("");
			titleColWK.setCellValueFactory(new PropertyValueFactory<Artikel, String>("wk"));
			// The column style is passed on to its cells, so the cart glyph is drawn in the icon font.
			titleColWK.setStyle("-fx-font-family: 'FontAwesome'; -fx-font-size: 24px; -fx-alignment: CENTER;");

			table.getColumns().setAll(titleCol, titleColInhalt, titleColPreis, titleColWK);

			// Column shares add up to 1.0, so the columns fill the table width as it changes.
			titleCol.prefWidthProperty().bind(table.widthProperty().multiply(0.3));
			titleColInhalt.prefWidthProperty().bind(table.widthProperty().multiply(0.4));
			titleColPreis.prefWidthProperty().bind(table.widthProperty().multiply(0.2));
			titleColWK.prefWidthProperty().bind(table.widthProperty().multiply(0.1));

			// With resizing off, the user cannot drag the columns, so the bound width shares stay
			// in force.
			titleCol.setResizable(false);
			titleColInhalt.setResizable(false);
			titleColPreis.setResizable(false);
			titleColWK.setResizable(false);

			table.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);

			spAnzeige = new BorderPane();
			spAnzeige.setTop(labelHb);
			spAnzeige.setCenter(table);

			if (this.dataBean.gesamterBildschirm) {
				scene = new Scene(spAnzeige, visualBounds.getWidth(), visualBounds.getHeight());
			} else {
				scene = new Scene(spAnzeige, this.dataBean.width, this.dataBean.height);
			}

			new ClassSetSize(scene, spAnzeige);
			labelIcon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		} catch (Exception e) {

			String err = "Error in: "+this.getClass().getName()+", Methode: "+e.getStackTrace()[0].getMethodName()+ ", line: "+e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);
		}

	}

	/**
	 * Number of articles in the cart: the quantities of all cart lines summed, as a plain integer
	 * string (TableArtikelVC.setWKPlusEins parses it).
	 */
	public String getAnzahlArtikelImWK() {
		int anzahl = 0;
		for (Warenkorb w : dataBean.dataWarenkorb) {
			// Counts quantities, not lines: two lines of 2 and 3 give "5". An empty cart gives
			// "0".
			anzahl += w.getAnzahlInt();
		}
		return String.valueOf(anzahl);
	}

	/**
	 * Loads the articles of the category. Any failure still returns a one-row list holding an
	 * error message, so the table is never left without items.
	 */
	private ObservableList<Artikel> getInitialTableData() {

		List<Artikel> list = new ArrayList<Artikel>();

		try {

			String mVar = "rubrik=" + rubrik;
			final String mUrl = dataBean.host + "read_artikel_per_rubriken.php";

			HttpRequest r = new HttpRequest(mUrl, mVar);

			String mText = r.excutePost();

			// Any reply containing "error", even inside an article text, goes to the error row.
			if (mText.indexOf("error") <= -1) {

				// Expected reply: records separated by "::", each as name,,inhalt,,preis with a dot
				// in the price, e.g. "Margherita,,Tomaten, Käse,,6.50::...".
				String[] mAr = mText.split("::");

				// An empty reply gives one empty record. That record, and any record with fewer
				// than three parts, throws below and ends in the catch branch's error row.
				for (int i = 0; i < mAr.length; i++) {

					String[] mTeile = mAr[i].split(",,");

					// Parts beyond the third are ignored.
					list.add(new Artikel(mTeile[0], mTeile[0], mTeile[1], mTeile[2]));
				}

				return FXCollections.observableList(list);

			} else {

				// errorText is only printed. The user sees the fixed row below.
				System.out.println(r.errorText);

				list.add(new Artikel("Fehler beim Laden: bitte Ihre Internetverbindung prüfen.", "Fehler beim Laden: bitte Ihre Internetverbindung prüfen.", "", "0"));
				return FXCollections.observableList(list);
			}

		} catch (Exception e) {

			dataBean.errorString = dataBean.cu.getUmlaut("Bitte prÃ¼fen Sie Ihre Internetverbindung");
			String err = "Error in: "+this.getClass().getName()+", Methode: "+e.getStackTrace()[0].getMethodName()+ ", line: "+e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);
			// The error text shown as a table row, priced at 0.
			list.add(new Artikel(dataBean.errorString, dataBean.errorString, "", "0"));
			// Also stores data here. The constructor assigns the same list again from the return
			// value.
			data = FXCollections.observableList(list);
			return data;
		}
	}

	// Show the Stage
	public void show(Stage primaryStage) {
		primaryStage.setTitle("Artikelauswahl");
		primaryStage.setScene(scene);
		primaryStage.show();
	}

}
