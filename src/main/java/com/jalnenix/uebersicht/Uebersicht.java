/*
 * Builds the order-summary screen from a DataBean: a header bar with an icon and title, a
 * two-column table of ClassUebersicht rows, and an order button, all placed in one Scene during
 * construction. The constructor creates the header and table, calls getInitialTableData to fill
 * the rows, and then sizes the scene. show puts that scene on a stage and remembers the stage so
 * that close can close it. Exceptions in the constructor, in row building and in show are caught,
 * printed to stderr and passed to ErrorProtokoll instead of propagating.
 */
package com.jalnenix.uebersicht;

import com.jalnenix.error.ErrorProtokoll;

import de.meltelio.dialog.ChangeUmlaute;
import de.meltelio.dialog.ClassNewLabel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.stage.Screen;
import javafx.stage.Stage;

import model.ClassSetSize;
import model.Config;
import model.DataBean;

public class Uebersicht {
private DataBean dataBean;
private UebersichtVC RVC;
private Rectangle2D visualBounds;

private BorderPane labelHb;
public Label labelIconLeft,labelRight;
public Label labelHOME,labelCALENDAR,labelMONEY;
private ChangeUmlaute cu;
public Button sendenButton;
public AnchorPane spAnzeige;
@SuppressWarnings("rawtypes")
public TableView<ClassUebersicht> table;
@SuppressWarnings("rawtypes")
public TableColumn titleColIcon,titleCol;
public Text actionStatus;
public Label label;
public Label labelLogin;
public Scene scene;
private Stage mStage;
public ObservableList<ClassUebersicht> data;

/**
 * The whole scene is built eagerly. The DataBean fields read for rows (lieferArt, bezahlart,
 * dataLieferAdresse, dataWarenkorb, preisGesamt) must already be filled, because the rows are read
 * only once here and never refreshed.
 */
public Uebersicht(UebersichtVC rvc, DataBean dataBean){
	try {
	this.dataBean=dataBean;
	this.RVC=rvc;
	this.visualBounds=Screen.getPrimary().getVisualBounds();	
	this.labelHb=new BorderPane();
	Config.setBGTop(labelHb);
	labelIconLeft = new ClassNewLabel("\uf104").getIconLabel();
	labelIconLeft.setCursor(Cursor.HAND);
	labelIconLeft.setFont(Font.font("FontAwesome",FontWeight.NORMAL,36));
	this.labelHb.setLeft(labelIconLeft);
	this.labelRight = new ClassNewLabel("\uf05a").getIconLabel();
	this.labelRight.setCursor(Cursor.HAND);
	
	this.table=new TableView<ClassUebersicht>();
	table.setEditable(true);
	table.setPlaceholder(new Label("Sie haben zur Zeit keine Daten"));
	
	// Must run after labelRight and table exist: one row reuses labelRight as its icon, and every
	// row's wrap width is bound to table.widthProperty.
	this.getInitialTableData();
	table.setItems(data);
	
	this.titleColIcon=new TableColumn();
	// PropertyValueFactory reads getIcon and getInhalt by reflection, so each cell displays the
	// row's Label or HBox node itself.
	this.titleColIcon.setCellValueFactory(new PropertyValueFactory<ClassUebersicht, Label>("icon"));
	this.titleCol=new TableColumn(dataBean.cu.getUmlaut("Ãœbersicht der Bestellung"));
	this.titleCol.setStyle("-fx-font-family: FontAwesome;-fx-font-size: 36;");
	this.titleCol.setEditable(false);
	this.titleCol.setSortable(false);
	this.titleCol.setCellValueFactory(new PropertyValueFactory<ClassUebersicht, HBox>("inhalt"));
	
	table.getColumns().setAll(this.titleColIcon,this.titleCol);

	// With a 1000 px wide table the icon column gets 100 and the text column 900; with
	// setResizable(false) and the constrained policy the two columns fill the width together.
	titleColIcon.prefWidthProperty().bind(table.widthProperty().multiply(0.1));
	titleCol.prefWidthProperty().bind(table.widthProperty().multiply(0.9));
	
	titleColIcon.setResizable(false);
	titleCol.setResizable(false);
	// hide the table header row
	table.widthProperty().addListener(new ChangeListener<Number>() {
		@Override
		public void changed(ObservableValue<? extends Number> source, Number oldWidth, Number newWidth) {
			// The header node exists only after the table skin has been created, so the lookup
			// runs on a width change rather than directly. Once the header is hidden, the
			// isVisible check makes later changes skip the work.
			Pane header = (Pane) table.lookup("TableHeaderRow");
			if (header!=null && header.isVisible()) {
				header.setMaxHeight(0);
				header.setMinHeight(0);
				header.setPrefHeight(0);
				header.setVisible(false);
				header.setManaged(false);
			}
		}
	});

	table.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
	
	BorderPane bgGesamt = new BorderPane();

	Label labelTop = new Label(dataBean.cu.getUmlaut("Ihre Bestellung im Ãœberblick"));
	labelTop.setWrapText(true);
	labelHb.setCenter(labelTop);
	
	bgGesamt.setTop(labelHb);
	bgGesamt.setCenter(table);

	this.sendenButton =  new Button("Jetzt verbindlich bestellen");
	sendenButton.setStyle("-fx-background-color: #FA8703;");
	sendenButton.setCursor(Cursor.HAND);
	BorderPane.setAlignment(sendenButton, Pos.CENTER);
	bgGesamt.setBottom(sendenButton);

	// Full screen uses the primary screen's visual bounds, the area without taskbars; otherwise
	// the stored width and height are used.
	if(dataBean.gesamterBildschirm){
		this.scene = new Scene(bgGesamt,this.visualBounds.getWidth(), this.visualBounds.getHeight());
	}else{
		this.scene = new Scene(bgGesamt,dataBean.width,dataBean.height);
	}

	new ClassSetSize(scene,bgGesamt);
	} catch (Exception e) {
		// Index 0 of the stack trace is the innermost frame, which can be inside a library call
		// rather than in this class.
		String protString="Error in: "+this.getClass().getName()+", Methode: "
				+ e.getStackTrace()[0].getMethodName() + ", line: " + e.getStackTrace()[0].getLineNumber();
		System.err.println(protString);
		new ErrorProtokoll(protString,this.dataBean);
	}
}
/**
 * Row order is heading, delivery day and time, delivery type and payment, then either pickup or
 * delivery rows, then entries 9 and 8 of the address list, the basket heading, one row per basket
 * item, and a last row with empty text.
 */
private void getInitialTableData() {
	List<ClassUebersicht> listUebersicht=new ArrayList<ClassUebersicht>();
	try {
		// Every row first wraps at 90% of the full screen width; the view then binds it to its column.
		listUebersicht.add(new ClassUebersicht(this.dataBean.cu.getUmlaut("Hier Ihre Eingabe im Ãœberblick:"),new Label(),this.visualBounds.getWidth(),true));
		listUebersicht.add(new ClassUebersicht(this.dataBean.cu.getUmlaut("Tag: " + dataBean.lieferTag+", Zeit: "+dataBean.lieferZeit+" Uhr"),new ClassNewLabel("\uf073").getIconLabel(),this.visualBounds.getWidth(),false));
		listUebersicht.add(new ClassUebersicht(this.dataBean.cu.getUmlaut(dataBean.lieferArt+", Zahlart: "+dataBean.bezahlart),new ClassNewLabel("\uf0d6").getIconLabel(),this.visualBounds.getWidth(),false));
		System.out.println("lieferArt " + dataBean.lieferArt);
		// Pickup shows the shop row and, for cash payment, the amount to bring; any other
		// lieferArt is treated as delivery.
		if (dataBean.lieferArt.equals("Abholung")){			
			listUebersicht.add(new ClassUebersicht(this.dataBean.cu.getUmlaut("Wir erwarten Sie in Trattoria Esempio, Beispielweg 1, 12345 Musterstadt\nTel.: 01234-567890"),new ClassNewLabel("\uf015").getIconLabel(),this.visualBounds.getWidth(),false));
			if (dataBean.bezahlart.equals("Bar")){
				// Locale.ENGLISH fixes the dot as the decimal separator so that the replace yields
				// a comma, e.g. 12.5 becomes "12.50" and then "12,50".
				String zGesamt = String.format(Locale.ENGLISH, "%.2f", dataBean.preisGesamt).replace(".", ",");
				listUebersicht.add(new ClassUebersicht(this.dataBean.cu.getUmlaut("Bitte bringen Sie ausreichend ("+zGesamt+" EUR) Geld mit."),new ClassNewLabel("\uf0d6").getIconLabel(),this.visualBounds.getWidth(),false));
			}
		}else{
			System.out.println("zahlart " + dataBean.bezahlart);
			if (dataBean.bezahlart.equals("Bar")){
				String zGesamt = String.format(Locale.ENGLISH, "%.2f", dataBean.preisGesamt).replace(".", ",");
				listUebersicht.add(new ClassUebersicht(this.dataBean.cu.getUmlaut("Bitte halten Sie ausreichend Geld bereit ("+zGesamt+" EUR)."),new ClassNewLabel("\uf0d6").getIconLabel(),this.visualBounds.getWidth(),false));
			}
			listUebersicht.add(new ClassUebersicht(this.dataBean.cu.getUmlaut("LieferAdresse:"),new ClassNewLabel("\uf0d1").getIconLabel(),this.visualBounds.getWidth(),false));
			String zeile="";
			for(int i=0; i<dataBean.dataLieferAdresse.size()-1;i++){
				zeile=zeile+dataBean.dataLieferAdresse.get(i).getFirstName()+": "+
						i+" "+dataBean.dataLieferAdresse.get(i).getLastName()+"\n";
			}
			// The address line takes the last names at positions 0, 1, 5, 3 and 4 in that order,
			// e.g. "A, B in F, D: E" for values A to F at positions 0 to 5. The list needs at
			// least ten entries because of the later reads of 9 and 8; otherwise the catch leaves
			// data null.
			zeile=""+dataBean.dataLieferAdresse.get(0).getLastName()+", " + dataBean.dataLieferAdresse.get(1).getLastName()+
					" in " + dataBean.dataLieferAdresse.get(5).getLastName()+", " + dataBean.dataLieferAdresse.get(3).getLastName()+
					": " + dataBean.dataLieferAdresse.get(4).getLastName();
			listUebersicht.add(new ClassUebersicht(this.dataBean.cu.getUmlaut(zeile),new Label(),this.visualBounds.getWidth(),false));
		}
		// labelRight is never placed in the header bar, so it can serve as this row's icon without
		// needing a second parent.
		listUebersicht.add(new ClassUebersicht(this.dataBean.cu.getUmlaut(dataBean.dataLieferAdresse.get(9).getLastName()),labelRight,this.visualBounds.getWidth(),false));
		// Entry 8 gets its own row only when its last name is non-empty.
		if(!dataBean.dataLieferAdresse.get(8).getLastName().equals("")) {
			listUebersicht.add(new ClassUebersicht(this.dataBean.cu.getUmlaut(dataBean.dataLieferAdresse.get(8).getLastName()),new ClassNewLabel("\uf095").getIconLabel(),this.visualBounds.getWidth(),false));
		}
		listUebersicht.add(new ClassUebersicht(this.dataBean.cu.getUmlaut("Das haben Sie bestellt:"),new ClassNewLabel("\uf07a").getIconLabel(),this.visualBounds.getWidth(),false));
		for(int i=0;i<dataBean.dataWarenkorb.size();i++){
			String zeile = dataBean.dataWarenkorb.get(i).getAnzahl()+"x "+
					dataBean.dataWarenkorb.get(i).getArtikel()+": "+
					dataBean.dataWarenkorb.get(i).getGesamt();
			// A non-empty remark is appended in parentheses, e.g. 2, "Salat" and "ohne Ei" give
			// "2x Salat: " plus the total, then " (ohne Ei)".
			if (!dataBean.dataWarenkorb.get(i).getBemerkung().equals("")  ){
				zeile=zeile + " ("+dataBean.dataWarenkorb.get(i).getBemerkung()+")";
			}
			listUebersicht.add(new ClassUebersicht(this.dataBean.cu.getUmlaut(zeile),new Label(),this.visualBounds.getWidth(),false));
		}
		listUebersicht.add(new ClassUebersicht(this.dataBean.cu.getUmlaut(""),new Label(),this.visualBounds.getWidth(),false));
		// Each row's text wraps within its column (90% of the table), also in a smaller scene.
		for (ClassUebersicht c : listUebersicht) ((Text) c.getInhalt().getChildren().get(0)).wrappingWidthProperty().bind(table.widthProperty().multiply(0.9).subtract(20));
		// FXCollections.observableList wraps listUebersicht as its backing list instead of copying
		// it.
		data=FXCollections.observableList(listUebersicht);	
	} catch (Exception e) {
		String protString="Error in: "+this.getClass().getName()+", Methode: "
					+ e.getStackTrace()[0].getMethodName() + ", line: " + e.getStackTrace()[0].getLineNumber();
		System.err.println(protString);
		new ErrorProtokoll(protString,this.dataBean);
	}	
}
/**
 * Must be called before close, since mStage is set only here; the stage's current scene is
 * replaced by the one built in the constructor.
 */
public void show(Stage primaryStage){
	
	try {
	mStage = primaryStage;
	mStage.setTitle(dataBean.cu.getUmlaut("GesamtÃ¼bersicht"));
	primaryStage.setScene(scene);
	primaryStage.show();
    } catch (Exception e) {
    	String protString="Error in: "+this.getClass().getName()+", Methode: "
    			+ e.getStackTrace()[0].getMethodName() + ", line: " + e.getStackTrace()[0].getLineNumber();
		System.err.println(protString);
		new ErrorProtokoll(protString,this.dataBean);
	}
}
/**
 * Throws NullPointerException if show was never called, because mStage is still null.
 */
public void close(){
	mStage.close();
}
}
