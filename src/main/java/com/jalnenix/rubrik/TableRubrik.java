/*
 * Builds a JavaFX screen that lists categories fetched from a server in a single-column table
 * under a header bar. The constructor builds the header, loads the table rows through an HTTP
 * POST, then places both in a BorderPane inside a Scene sized either to the primary screen or to
 * the bean's width and height. show must run before close, because close uses the stage that show
 * stores. Construction errors are logged rather than thrown, so a caller can receive an object
 * whose later fields are still null.
 */
package com.jalnenix.rubrik;

import com.jalnenix.error.ErrorProtokoll;

import de.meltelio.dialog.ClassNewLabel;
import de.meltelio.dialog.ClassNewLabelOK;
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
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.stage.Screen;
import javafx.stage.Stage;

import model.ClassSetSize;
import model.Config;
import model.ConvertHTML2Text;
import model.DataBean;

public class TableRubrik {

	public Text actionStatus;
	public StackPane Stackpane;
	private Stage primStage;
	public AnchorPane root, rootOLD, rootNEU;
	public StackPane spAnzeige;
	public double mousePosX = 0, mousePosY = 0;

	public DataBean dataBean;
	public Rectangle2D visualBounds;
	public BorderPane labelHb;
	public Label labelLogin;
	public Label labelIconHome;
	public TableView<Rubrik> table;
	public ObservableList<Rubrik> data;
	public TableColumn titleCol;
	public BorderPane bpGesamt;
	public Scene scene;

	public TableRubrik(DataBean dataBean) {
		try {
			this.dataBean = dataBean;
			this.dataBean.setCheckClickTouchGoRubrik(false);
			visualBounds = Screen.getPrimary().getVisualBounds();
			labelHb = new BorderPane();
			// The order matters: setTitle fills labelHb and creates labelIconHome, and setTable
			// creates table; setZusammenbau then places both and sets labelIconHome's font.
			setTitle();
			setTable();
			setZusammenbau();
		} catch (Exception e) {
			// Takes the method name and line number from the top stack frame of the caught
			// exception, so the logged text points at where it was thrown, not where it was
			// caught.
			String err = "Error in: " + this.getClass().getName() + ", Methode: " + e.getStackTrace()[0].getMethodName() + ", line: "
					+ e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);
		}

	}

	private void setTitle() {
		Config.setBGTop(labelHb);
		// The same icon text goes into one of two label classes, chosen by the bean's login_result
		// flag.
		if (dataBean.login_result)
			labelLogin = new ClassNewLabelOK("\uf007").getIconLabel();
		else
			labelLogin = new ClassNewLabel("\uf007").getIconLabel();
		labelHb.setRight(labelLogin);
		labelLogin.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		labelLogin.setCursor(Cursor.HAND);
		labelIconHome = new Label("\uf015");
		labelHb.setLeft(labelIconHome);
		labelIconHome.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		labelIconHome.setCursor(Cursor.HAND);
		Label label = new Label("Rubrik");
		labelHb.setCenter(label);
		label.setTextFill(Color.DARKBLUE);
		label.setAlignment(Pos.CENTER);
	}

	private void makeHeaderWrappable(TableColumn col) {
		Label label = new Label(col.getText());
		label.setStyle("-fx-padding: 8px;");
		label.setWrapText(true);
		label.setAlignment(Pos.CENTER);
		label.setTextAlignment(TextAlignment.CENTER);

		StackPane stack = new StackPane();
		stack.getChildren().add(label);
		stack.prefWidthProperty().bind(col.widthProperty().subtract(5));
		label.prefWidthProperty().bind(stack.prefWidthProperty());

		col.setGraphic(stack);
	}

	@SuppressWarnings("unchecked")
	private void setTable() {
		table = new TableView<>();
		table.setCursor(Cursor.HAND);
		// data and the table's items are the same list, so changes made through data show up in
		// the table.
		data = getInitialTableData();
		table.setItems(data);

		titleCol = new TableColumn("Bitte wählen Sie aus:");
		// Rubrik has no titleProperty method, so PropertyValueFactory reads each cell through
		// getTitle.
		titleCol.setCellValueFactory(new PropertyValueFactory<Rubrik, String>("title"));
		titleCol.setCellFactory(TextFieldTableCell.forTableColumn());
		table.getColumns().setAll(titleCol);

		// Multiplying by 1 makes the single column as wide as the table; turning off resizing
		// stops the user from dragging it to another width.
		titleCol.prefWidthProperty().bind(table.widthProperty().multiply(1));
		titleCol.setResizable(false);

	}

	@SuppressWarnings("rawtypes")
	private ObservableList<Rubrik> getInitialTableData() {
		List<Rubrik> list = new ArrayList<Rubrik>();

		try {
			// The session number travels as a POST parameter, with '&' on both sides to separate
			// it from any others.
			String urlParameters = "&sessionnr=" + dataBean.sessionnr + "&";
			String url = dataBean.host + "read_rubriken.php";
			HttpRequest r = new HttpRequest(url, urlParameters);

			System.out.println("URL " + url);

			String m = r.excutePost();

			// the server separates the entries with "::"
			String[] mAr = m.split("::");

			for (int i = 0; i < mAr.length; i++) {
				// Each row's title is the entry converted from HTML to text for display, and its
				// author field keeps the raw entry unchanged.
				list.add(new Rubrik(ConvertHTML2Text.getTextFromHtml(mAr[i]), mAr[i]));
			}

			return FXCollections.observableList(list);
		} catch (Exception e1) {
			// On any failure the screen still shows content: the error message is stored on the
			// bean, logged, and returned as the only row, in both the title and the author fields.
			dataBean.errorString = dataBean.cu.getUmlaut("Bitte prÃ¼fen Sie Ihre Internetverbindung");
			dataBean.lastDatei = "TableRubrik";
			String err = "Error in: " + this.getClass().getName() + ", Methode: " + e1.getStackTrace()[0].getMethodName() + ", line: "
					+ e1.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);

			list.add(new Rubrik(dataBean.errorString, dataBean.errorString));
			return FXCollections.observableList(list);
		}
	}

	private void setZusammenbau() {
		bpGesamt = new BorderPane();
		bpGesamt.setTop(labelHb);
		bpGesamt.setCenter(table);

		// When gesamterBildschirm is set, the scene takes the primary screen's visual bounds,
		// which leave out areas such as taskbars; otherwise it uses the bean's width and height.
		if (dataBean.gesamterBildschirm)
			scene = new Scene(bpGesamt, visualBounds.getWidth(), visualBounds.getHeight());
		else
			scene = new Scene(bpGesamt, dataBean.width, dataBean.height);

		new ClassSetSize(scene, bpGesamt);

		labelIconHome.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));

		// On every mouse move, the pointer position in scene coordinates is stored in the public
		// mousePosX and mousePosY fields.
		scene.setOnMouseMoved((MouseEvent event) -> {
			mousePosX = event.getX();
			mousePosY = event.getY();
		});
	}

	/**
	 * Keeps the stage so that close can reach it later; the scene must already have been built by
	 * a successful constructor.
	 */
	public void show(Stage primaryStage) {
		primStage = primaryStage;

		primStage.setTitle("Auswahl der Rubrik");
		primStage.setScene(scene);
		primStage.show();
	}

	public void close() {
		// Before show has run, primStage is null, so this call throws a NullPointerException.
		primStage.close();
	}
}
