/*
 * Builds the JavaFX scene for choosing toppings: a header bar with an icon pane and a count label,
 * above a three-column table of Belag rows. The rows come from a blocking POST to the host's
 * topping script for the given rubric. The reply is split into entries by "::" and into name and
 * price by ",,". A failed load leaves a row holding an error message. The controller attaches its
 * handlers to the public table, label, icon pane and quantity column, then calls show.
 */
package com.jalnenix.belag;

import com.jalnenix.error.ErrorProtokoll;

import de.meltelio.request.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.control.cell.TextFieldTableCell;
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
import model.DataBean;

public class TableBelag {
	
	public Text actionStatus;
	String rubrik;
	DataBean dataBean;
	Rectangle2D visualBounds;
	BorderPane labelHb;
	public Label labelIcon;
	public StackPane sp;
	public Label label;
	public TableView<Belag> table;

	public ObservableList<Belag> data;

	private TableColumn titleCol;

	private TableColumn titleColPreis;

	public TableColumn titleColAnzahl; 
	BorderPane spAnzeige;
	public Scene scene;
	/**
	 * dataBean and rubrik must be assigned before getInitialTableData runs, because the load reads
	 * the host and the rubric from them.
	 */
	public TableBelag(final DataBean dataBean, String rubrik) {

		try {
			
			this.rubrik = rubrik;
			this.dataBean = dataBean;
			this.dataBean.setCheckClickTouchGoRubrik(false);
			
			visualBounds = Screen.getPrimary().getVisualBounds();
			
			labelHb = new BorderPane();
				
			Config.setBGTop(labelHb);
			
			labelIcon = new Label("\uf104");
			
			AnchorPane ap = new AnchorPane();
			AnchorPane.setLeftAnchor(labelIcon, 10.0);
			
			ap.getChildren().add(labelIcon);
			
			sp = new StackPane();
			sp.setAlignment(Pos.CENTER_LEFT);
			// The whole pane, at least 150px wide and not only the icon, is the area the
			// controller listens on for clicks, which is why it gets the hand cursor.
			sp.setStyle("-fx-background-color: transparent;" +
					"-fx-min-width: 150px;"+
					"-fx-cursor: hand");
			
			sp.getChildren().add(ap);
			
			labelHb.setLeft(sp);
			
			labelIcon.setAlignment(Pos.CENTER);

			// Starts at zero to match the empty selection; the controller rewrites this text after
			// each quantity edit.
			label = new Label("Belagauswahl (0 ausgewählt)");
			labelHb.setCenter(label);
			
			label.setTextFill(Color.DARKBLUE);

			label.setAlignment(Pos.CENTER);

			
			table = new TableView<Belag>();
			data = getInitialTableData();

			table.setItems(data);
			// Without an editable table, the text field cells in the quantity column would never
			// open or commit.
			table.setEditable(true);
			
			titleCol = new TableColumn("Bitte wählen Sie aus:");
			// PropertyValueFactory finds getBelag, getPreis and getAnzahl by name, so the price
			// column shows the text with " EUR" appended. Renaming one of these getters empties
			// its column without a compile error.
			titleCol.setCellValueFactory(new PropertyValueFactory<Belag, String>("belag"));

			titleColPreis = new TableColumn("Preis");
			titleColPreis.setCellValueFactory(new PropertyValueFactory<Belag, String>("preis"));

			titleColAnzahl = new TableColumn("Anz.");
			titleColAnzahl.setCellValueFactory(new PropertyValueFactory<Belag, String>("anzahl"));
			// Cells edit plain strings; the controller's commit handler decides whether the text
			// is a whole number.
			titleColAnzahl.setCellFactory(TextFieldTableCell.forTableColumn());
			
			table.getColumns().setAll(titleCol, 
					titleColPreis, 
					titleColAnzahl
					);
			
			// The shares 0.6, 0.2 and 0.2 add up to the full table width, e.g. a 500px table gives
			// columns of 300, 100 and 100px.
			titleCol.prefWidthProperty().bind(table.widthProperty().multiply(0.6));
			titleColPreis.prefWidthProperty().bind(table.widthProperty().multiply(0.2));
			titleColAnzahl.prefWidthProperty().bind(table.widthProperty().multiply(0.2));
						
			titleCol.setResizable(false);
			titleColPreis.setResizable(false);
			titleColAnzahl.setResizable(false);
			
            table.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
			
            spAnzeige = new BorderPane();
			spAnzeige.setTop(labelHb);
			spAnzeige.setCenter(table);
						
			// Full screen uses the primary screen's visual bounds; otherwise the size stored in
			// dataBean applies.
			if (this.dataBean.gesamterBildschirm){
			scene = new Scene(spAnzeige, visualBounds.getWidth(),visualBounds.getHeight());
			}else{
				scene = new Scene(spAnzeige, this.dataBean.width,this.dataBean.height);
			}
			
			new ClassSetSize(scene, spAnzeige);
			labelIcon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
			} catch (Exception e) {
			
			// The first stack frame names where the exception was thrown, which may be inside a
			// library call rather than in this constructor.
			String err = "Error in: "+this.getClass().getName()+", Methode: "+e.getStackTrace()[0].getMethodName()+ ", line: "+e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);
		}
		
	}
	
	
	@SuppressWarnings("unchecked")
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
	
	// Column widths follow the table width through their bindings
	public void setTableColsWidth(double width) {
		table.setPrefWidth(width);
	}
	
	private ObservableList<Belag> getInitialTableData() {

        List<Belag> list = new ArrayList<Belag>();
        
        try{
        	
        	String mVar ="rubrik="+rubrik;
        	final String mUrl = dataBean.host+"read_belag_per_rubriken.php";
        	              
        	HttpRequest r = new HttpRequest(mUrl,mVar);
        	
        	String mText = r.excutePost();
        	
        	// The word "error" anywhere in the reply marks the whole reply as failed.
        	int mCheck = mText.indexOf("error");

        	if (mCheck <=-1){
        		
        		// A reply like "Käse,,1.5::Salami,,2" yields two rows, Käse at 1.5 and Salami at
        		// 2. An empty reply, or an entry without ",", throws on mTeile[1] and lands in the
        		// catch block, which appends the error row after any rows already parsed.
        		String[] mAr = mText.split("::");
        		
        		for(int i=0; i<mAr.length; i++){
        			
        			String[] mTeile = mAr[i].split(",,");
        			
        			String belagName = mTeile[0]; 
        			float preis = Float.valueOf(mTeile[1]); 
        			
        			list.add(
        					new Belag(belagName,preis)
        					);
        		}
        		
                 return FXCollections.observableList(list);  
        		
        	}else{
        		
        		System.out.println(r.errorText);
        		
        		list.add(new Belag("Fehler beim Laden: bitte Ihre Internetverbindung prüfen.", 0.00f));
                return FXCollections.observableList(list);  
        		
        	}
        	
        	
        } catch (Exception e) {

        	dataBean.errorString = dataBean.cu.getUmlaut("Bitte prÃ¼fen Sie Ihre Internetverbindung");
        	String err = "Error in: "+this.getClass().getName()+", Methode: "+e.getStackTrace()[0].getMethodName()+ ", line: "+e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);
               list.add(new Belag(dataBean.errorString, 0.00f));

               // Also stores the list in data, which the constructor assigns again from the return
               // value.
               data = FXCollections.observableList(list);
         
               return data;  
        	
        }
        
}
	
	// Show the Stage
    public void show(Stage primaryStage) {
        primaryStage.setTitle("Belagauswahl");
        primaryStage.setScene(scene);
        primaryStage.show();
    }	
	
}
