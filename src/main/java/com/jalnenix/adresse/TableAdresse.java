package com.jalnenix.adresse;

import com.jalnenix.error.ErrorProtokoll;

import javafx.beans.property.SimpleStringProperty;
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
 * View of the delivery address: one row per entry of dataLieferAdresse with its caption, its value
 * and the mark "Pflichtfeld" while a required entry is still empty.
 */
public class TableAdresse {

	public Scene scene;
	/**
	 * Root of the scene, so toasts (Validierung) can be laid over the whole page.
	 */
	public StackPane hauptSP;
	public TableView<AdressFelder> table;
	public StackPane sp;
	public Label labelIcon;

	/**
	 * Any exception is only logged and reported; fields not yet assigned stay null.
	 */
	public TableAdresse(DataBean dataBean) {
		try {
			// Zurück Ikone
			labelIcon = new Label("\uf104");
			AnchorPane ap = new AnchorPane();
			AnchorPane.setLeftAnchor(labelIcon, 10.0);
			ap.getChildren().add(labelIcon);
			labelIcon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
			labelIcon.setCursor(Cursor.HAND);
			sp = new StackPane();
			sp.setAlignment(Pos.CENTER_LEFT);
			sp.setStyle("-fx-background-color: transparent;-fx-min-width: 150px;-fx-cursor: hand");
			sp.getChildren().add(ap);

			BorderPane labelHb = new BorderPane();
			Config.setBGTop(labelHb);
			labelHb.setLeft(sp);
			Label label = new Label("Lieferanschrift");
			label.setTextFill(Color.DARKBLUE);
			labelHb.setCenter(label);

			// Tabelle der Adressfelder
			table = new TableView<>();
			table.setCursor(Cursor.HAND);
			// The table shows the bean's list itself, so rows added to or removed from
			// dataLieferAdresse appear here.
			table.setItems(dataBean.dataLieferAdresse);

			TableColumn<AdressFelder, String> anzeigeCol = new TableColumn<>("Angabe");
			// The caption is converted once when the cell value is built and is not observed
			// afterwards.
			anzeigeCol.setCellValueFactory(
					c -> new SimpleStringProperty(dataBean.cu.getUmlaut(c.getValue().getAnzeige())));
			// The value column follows lastNameProperty, so typed values show without a refresh.
			TableColumn<AdressFelder, String> wertCol = new TableColumn<>("Eingabe");
			wertCol.setCellValueFactory(new PropertyValueFactory<AdressFelder, String>("lastName"));
			// The mark is read when a cell is built; TableAdresseVC refreshes the table when a
			// required entry changes.
			TableColumn<AdressFelder, String> pflichtCol = new TableColumn<>("");
			pflichtCol.setCellValueFactory(c -> new SimpleStringProperty(getPflicht(c.getValue())));
			pflichtCol.setStyle("-fx-text-fill: rgb(255,0,0)");
			table.getColumns().setAll(anzeigeCol, wertCol, pflichtCol);

			// The shares sum to 0.98. With a 1000 px wide table the columns get 400, 400 and 180
			// px.
			anzeigeCol.prefWidthProperty().bind(table.widthProperty().multiply(0.4));
			wertCol.prefWidthProperty().bind(table.widthProperty().multiply(0.4));
			pflichtCol.prefWidthProperty().bind(table.widthProperty().multiply(0.18));

			BorderPane bpGesamt = new BorderPane();
			bpGesamt.setTop(labelHb);
			bpGesamt.setCenter(table);
			hauptSP = new StackPane();
			hauptSP.getChildren().add(bpGesamt);

			Rectangle2D visualBounds = Screen.getPrimary().getVisualBounds();
			if (dataBean.gesamterBildschirm)
				scene = new Scene(hauptSP, visualBounds.getWidth(), visualBounds.getHeight());
			else
				scene = new Scene(hauptSP, dataBean.width, dataBean.height);
			new ClassSetSize(scene, hauptSP);
		} catch (Exception e) {
			String err = "Error in: " + this.getClass().getName() + ", Methode: "
					+ e.getStackTrace()[0].getMethodName() + ", line: "
					+ e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);
		}
	}

	/**
	 * Same rule as DataBean.getOpenAdress: every entry except Email and Bemerkung must be filled.
	 */
	private String getPflicht(AdressFelder af) {
		// The test is on the exact empty string, so an entry holding only spaces counts as filled.
		// A null value throws.
		if (!af.getFirstName().equals("Email") && !af.getFirstName().equals("Bemerkung")
				&& af.getLastName().equals(""))
			return "Pflichtfeld";
		return "";
	}

	public void show(Stage stage) {
		stage.setTitle("Lieferanschrift");
		stage.setScene(scene);
		stage.show();
	}
}
