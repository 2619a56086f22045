/*
 * Builds the cart scene without attaching any behaviour; the controller registers handlers on the
 * public nodes, calls setSumme and setIcons, and shows the scene through show. The table works
 * directly on dataBean.dataWarenkorb, so adding, changing or removing entries there shows up in
 * the rows. The price labels stay empty until setSumme runs, and the step panes stay empty until
 * setIcons fills them. Whether the surcharge and minimum rows appear is decided once, from
 * lieferArt at construction.
 */
package com.jalnenix.warenkorb;

import com.jalnenix.error.ErrorProtokoll;

import de.meltelio.dialog.ClassNewLabel;
import de.meltelio.dialog.ClassNewLabelOK;
import de.meltelio.dialog.ClassNewLabelRemove;

import java.util.Locale;

import javafx.geometry.Insets;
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
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Screen;
import javafx.stage.Stage;

import model.ClassSetSize;
import model.Config;
import model.DataBean;

/**
 * View des Warenkorbs: Zeilen aus dataBean.dataWarenkorb mit Plus, Minus und Löschen, darunter
 * die Summen und die Ikonen der Bestellschritte.
 */
public class TableWK {

	DataBean dataBean;
	Rectangle2D visualBounds;
	BorderPane labelHb;
	/**
	 * Public so the controller can attach click handlers and swap content.
	 */
	public Label labelIcon;
	public StackPane sp;
	public Label labelLogin;
	public Label label;
	public TableView<Warenkorb> table;

	/**
	 * The controller identifies the plus, minus and delete cells by comparing the selected column
	 * with these fields by identity, so they must keep pointing to the columns added to the table.
	 */
	public TableColumn titleColArtikel;
	public TableColumn titleColAnzahl;
	public TableColumn titleColPreis;
	public TableColumn titleColGesamt;
	public TableColumn titleColPlus;
	public TableColumn titleColMinus;
	public TableColumn titleColDel;

	// Summen
	public Label labelWaren;
	public Label labelZuschlag;
	public Label labelGesamt;
	public Label labelMindest;

	// Ikonen der Bestellschritte: Waren, Lieferzeit, Bezahlung, Lieferadresse, Übersicht
	public StackPane spWaren;
	public StackPane spZeit;
	public StackPane spPay;
	public StackPane spAdress;
	public StackPane spListe;

	BorderPane spAnzeige;
	/**
	 * Public because the controller passes it to its toast.
	 */
	public Scene scene;

	public TableWK(final DataBean dataBean) {

		try {

			this.dataBean = dataBean;

			visualBounds = Screen.getPrimary().getVisualBounds();

			labelHb = new BorderPane();
			Config.setBGTop(labelHb);

			// zurück
			labelIcon = new Label("\uf104");
			AnchorPane ap = new AnchorPane();
			AnchorPane.setLeftAnchor(labelIcon, 10.0);
			ap.getChildren().add(labelIcon);

			sp = new StackPane();
			sp.setAlignment(Pos.CENTER_LEFT);
			// The wide minimum width gives the back arrow a large click area.
			sp.setStyle("-fx-background-color: transparent;" +
					"-fx-min-width: 150px;"+
					"-fx-cursor: hand");
			sp.getChildren().add(ap);
			labelHb.setLeft(sp);

			label = new Label("Warenkorb");
			label.setTextFill(Color.DARKBLUE);
			label.setAlignment(Pos.CENTER);
			labelHb.setCenter(label);

			// Kundenmenü
			if (dataBean.login_result)
				labelLogin = new ClassNewLabelOK("\uf007").getIconLabel();
			else
				labelLogin = new ClassNewLabel("\uf007").getIconLabel();
			// Whichever variant login_result selected, the label gets the hand cursor and the
			// right-hand slot.
			labelLogin.setCursor(Cursor.HAND);
			labelHb.setRight(labelLogin);

			table = new TableView<Warenkorb>();
			// The bean's list is set itself, not a copy.
			table.setItems(dataBean.dataWarenkorb);
			table.setPlaceholder(new Label("Ihr Warenkorb ist leer"));
			// Plus, Minus und Löschen werden über die gewählte Zelle erkannt
			table.getSelectionModel().setCellSelectionEnabled(true);

			titleColArtikel = new TableColumn("Artikel");
			// PropertyValueFactory finds the value through an artikelProperty() method or a
			// getArtikel() getter on Warenkorb; the other columns work the same way with their
			// names.
			titleColArtikel.setCellValueFactory(new PropertyValueFactory<Warenkorb, String>("artikel"));

			titleColAnzahl = new TableColumn("Anz.");
			titleColAnzahl.setCellValueFactory(new PropertyValueFactory<Warenkorb, String>("anzahl"));

			titleColPreis = new TableColumn("Preis");
			titleColPreis.setCellValueFactory(new PropertyValueFactory<Warenkorb, String>("preis"));

			titleColGesamt = new TableColumn("Gesamt");
			titleColGesamt.setCellValueFactory(new PropertyValueFactory<Warenkorb, String>("gesamt"));

			titleColPlus = new TableColumn();
			titleColPlus.setCellValueFactory(new PropertyValueFactory<Warenkorb, String>("plus"));

			titleColMinus = new TableColumn();
			titleColMinus.setCellValueFactory(new PropertyValueFactory<Warenkorb, String>("minus"));

			titleColDel = new TableColumn();
			titleColDel.setCellValueFactory(new PropertyValueFactory<Warenkorb, String>("del"));

			table.getColumns().setAll(titleColArtikel,
					titleColAnzahl,
					titleColPreis,
					titleColGesamt,
					titleColPlus,
					titleColMinus,
					titleColDel
					);

			// The fractions add up to 0.96; with a 1000 px table, Artikel prefers 360 px, Anz. 80
			// px and each icon column 60 px.
			titleColArtikel.prefWidthProperty().bind(table.widthProperty().multiply(0.36));
			titleColAnzahl.prefWidthProperty().bind(table.widthProperty().multiply(0.08));
			titleColPreis.prefWidthProperty().bind(table.widthProperty().multiply(0.16));
			titleColGesamt.prefWidthProperty().bind(table.widthProperty().multiply(0.18));
			titleColPlus.prefWidthProperty().bind(table.widthProperty().multiply(0.06));
			titleColMinus.prefWidthProperty().bind(table.widthProperty().multiply(0.06));
			titleColDel.prefWidthProperty().bind(table.widthProperty().multiply(0.06));

			// Widths come only from the bindings, and the row order stays that of the list.
			for (TableColumn col : table.getColumns()) {
				col.setResizable(false);
				col.setSortable(false);
			}
			// The FontAwesome family is needed for the glyph texts in these three cells to show as
			// icons.
			titleColPlus.setStyle("-fx-font-family: 'FontAwesome';-fx-alignment: CENTER;-fx-cursor: hand");
			titleColMinus.setStyle("-fx-font-family: 'FontAwesome';-fx-alignment: CENTER;-fx-cursor: hand");
			titleColDel.setStyle("-fx-font-family: 'FontAwesome';-fx-alignment: CENTER;-fx-cursor: hand");

			table.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);

			// Summen: Waren, Lieferzuschlag und Mindestbestellwert nur bei Lieferung, Gesamt
			GridPane gpSumme = new GridPane();
			gpSumme.setHgap(20);
			gpSumme.setPadding(new Insets(10, 20, 10, 20));
			gpSumme.setAlignment(Pos.CENTER_RIGHT);
			labelWaren = new Label();
			labelZuschlag = new Label();
			labelGesamt = new Label();
			labelMindest = new Label();
			// row++ after each add moves to the next row: with "Lieferung" the rows are Waren 0,
			// Zuschlag 1, Gesamt 2 and Mindest 3; otherwise Waren 0 and Gesamt 1.
			int row = 0;
			gpSumme.add(new Label("Waren:"), 0, row);
			gpSumme.add(labelWaren, 1, row++);
			// An exact, case-sensitive match; a null lieferArt throws here and ends in the catch.
			if (dataBean.lieferArt.equals("Lieferung")) {
				gpSumme.add(new Label("Lieferzuschlag:"), 0, row);
				gpSumme.add(labelZuschlag, 1, row++);
			}
			gpSumme.add(new Label("Gesamt:"), 0, row);
			gpSumme.add(labelGesamt, 1, row++);
			if (dataBean.lieferArt.equals("Lieferung")) {
				// Spans both columns, so the long text is not squeezed into the label column.
				gpSumme.add(labelMindest, 0, row, 2, 1);
			}

			// Ikonen der Bestellschritte
			spWaren = new StackPane();
			spZeit = new StackPane();
			spPay = new StackPane();
			spAdress = new StackPane();
			spListe = new StackPane();
			HBox hbIcons = new HBox(40);
			hbIcons.setAlignment(Pos.CENTER);
			hbIcons.setPadding(new Insets(10));
			// The array order fixes the steps left to right: goods, time, payment, address,
			// overview.
			for (StackPane s : new StackPane[] {spWaren, spZeit, spPay, spAdress, spListe}) {
				s.setCursor(Cursor.HAND);
				hbIcons.getChildren().add(s);
			}

			VBox vbUnten = new VBox();
			vbUnten.getChildren().addAll(gpSumme, hbIcons);

			spAnzeige = new BorderPane();
			spAnzeige.setTop(labelHb);
			spAnzeige.setCenter(table);
			spAnzeige.setBottom(vbUnten);

			if (this.dataBean.gesamterBildschirm){
				scene = new Scene(spAnzeige, visualBounds.getWidth(),visualBounds.getHeight());
			}else{
				scene = new Scene(spAnzeige, this.dataBean.width,this.dataBean.height);
			}

			new ClassSetSize(scene, spAnzeige);
			// The font is set only after the scene has been built.
			labelIcon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		} catch (Exception e) {
			String err = "Error in: "+this.getClass().getName()+", Methode: "+e.getStackTrace()[0].getMethodName()+ ", line: "+e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);
		}

	}

	/**
	 * Zeigt die Preise aus der DataBean an, z.B. 12.5 als "12,50 EUR".
	 */
	public void setSumme() {
		labelWaren.setText(getEuro(dataBean.preisOhneRabatt));
		labelZuschlag.setText(getEuro(dataBean.preisLieferZuschlag));
		labelGesamt.setText(getEuro(dataBean.preisGesamt));
		labelMindest.setText("Mindestbestellwert für die Lieferung: " + getEuro(dataBean.lieferzoneMindestBestell));
		// The minimum text turns red only when goods are strictly below it, e.g. 8.00 against
		// 10.00; at exactly 10.00 it is black.
		labelMindest.setTextFill(dataBean.preisOhneRabatt < dataBean.lieferzoneMindestBestell ? Color.RED : Color.BLACK);
	}

	/**
	 * Setzt die Ikonen der Bestellschritte: ein erledigter Schritt wird grün abgehakt, die
	 * gesperrte Übersicht rot markiert; bei Abholung steht das Haus statt der Lieferadresse.
	 */
	public void setIcons(boolean warenOK, boolean zeitOK, boolean payOK, boolean adressOK, boolean listeOK) {
		// setAll replaces the previous icon, so repeated calls after each price update never stack
		// labels.
		spWaren.getChildren().setAll(getIcon("\uf07a", warenOK));
		spZeit.getChildren().setAll(getIcon("\uf073", zeitOK));
		spPay.getChildren().setAll(getIcon("\uf0d6", payOK));
		// For pickup, adressOK is ignored and the plain house label is shown.
		if (dataBean.lieferArt.equals("Abholung"))
			spAdress.getChildren().setAll(new ClassNewLabel("\uf015").getIconLabel());
		else
			spAdress.getChildren().setAll(getIcon("\uf0d1", adressOK));
		// An allowed overview gets the plain label, a locked one the ClassNewLabelRemove variant.
		if (listeOK)
			spListe.getChildren().setAll(new ClassNewLabel("\uf03a").getIconLabel());
		else
			spListe.getChildren().setAll(new ClassNewLabelRemove("\uf03a").getIconLabel());
	}

	private Label getIcon(String icon, boolean ok) {
		if (ok) return new ClassNewLabelOK(icon).getIconLabel();
		return new ClassNewLabel(icon).getIconLabel();
	}

	private String getEuro(float wert) {
		// Locale.ENGLISH guarantees a dot whatever the default locale is, so the replace finds it;
		// %.2f rounds half up, and there is no thousands separator, e.g. 1234.567 becomes "1234,57
		// EUR".
		return String.format(Locale.ENGLISH, "%.2f", wert).replace(".", ",") + " EUR";
	}

	// Show the Stage
	public void show(Stage primaryStage) {
		// Sets the window title as well, so each show call renames the stage.
		primaryStage.setTitle("Warenkorb");
		primaryStage.setScene(scene);
		primaryStage.show();
	}

}
