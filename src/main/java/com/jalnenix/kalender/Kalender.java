/*
 * Builds a JavaFX month view: a fixed 330 by 340 yellow panel with a title, "<<" and ">>" buttons
 * and a grid whose first row holds the headers Mo to So and whose next six rows hold 42 day
 * labels. zeichneKalender fills those labels from the inhaltTag map of kavc.kalender, so that
 * ClassKalender must exist before each redraw; label z shows slot z, which puts slot 0 under "Mo".
 * show puts the scene on a stage and callback clears checkPressButton.
 */
package com.jalnenix.kalender;

import java.time.LocalDate;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.stage.Screen;
import javafx.stage.Stage;

import model.DataBean;
import model.iCallBack;

public class Kalender implements iCallBack{

    public Scene scene;
    public StackPane root;
    private DataBean dataBean;
    /**
     * One label per grid slot, index 0 to 41, matching the 42 keys ClassKalender writes.
     */
    public Label KalLabel[];
    private GridPane gridPane;
    private int jahrBeginn,monatBeginn;
    private Kalender ke; private KalenderVC kavc;
    public Button leftLabel,rightLabel;
    public Label top;
    public boolean checkPressButton;
    /**
     * ClassKalender writes the slot of day 1 here, but only while it is still -1.
     */
    public int beginn=-1;
    private final int breiteKalender=330,hoeheKalender=340;
    public boolean checkPlusMonat = false;
    private LieferZeit ba;

    public Kalender(KalenderVC pkavc,DataBean dataBean) {
        this.dataBean = dataBean;kavc=pkavc;ke=this;checkPressButton=false;
        KalLabel = new Label[42];
        Screen screen =Screen.getPrimary();
        Rectangle2D bounds = screen.getVisualBounds();
        // Exceptions while building the view are printed and not rethrown, so fields assigned
        // after the failing step stay null.
        try{
            // The scene is at least 330 pixels wide: a width of 200 in dataBean becomes 330, while
            // the height is taken as is.
            int u = (int) dataBean.width;
            if(u<breiteKalender)
            u=breiteKalender;
            root = new StackPane();
            scene = new Scene(root, u, dataBean.height);
            BorderPane mainPane = new BorderPane();
            gridPane = new GridPane();
            gridPane.setPadding(new Insets(10d));
            gridPane.setVgap(1d);
            gridPane.setHgap(1d);
             Button lMo=new Button("Mo");
            lMo.setStyle("-fx-font-weight: bold;-fx-font-size: 16px;");
            gridPane.add(lMo,0,0);
            Button lDi=new Button("Di");
            lDi.setStyle("-fx-font-weight: bold;-fx-font-size: 16px;");
            gridPane.add(lDi,1,0);
            Button lMi=new Button("Mi");
            lMi.setStyle("-fx-font-weight: bold;-fx-font-size: 16px;");
            gridPane.add(lMi,2,0);
            Button lDo=new Button("Do");
            lDo.setStyle("-fx-font-weight: bold;-fx-font-size: 16px;");
            gridPane.add(lDo,3,0);
            Button lFr=new Button("Fr");
            lFr.setStyle("-fx-font-weight: bold;-fx-font-size: 16px;");
            gridPane.add(lFr,4,0);
                Button lSa = new Button("Sa");
                lSa.setStyle("-fx-font-weight: bold;-fx-font-size: 16px;");
                gridPane.add(lSa, 5, 0);
                Button lSo = new Button("So");
                lSo.setStyle("-fx-font-weight: bold;-fx-font-size: 16px;");
                gridPane.add(lSo, 6, 0);

            gridPane.setAlignment(Pos.CENTER);

            int col=0;
            int row = 1;

            // Labels fill the grid left to right, wrapping after seven, so label i sits in column
            // i%7 and row 1+i/7; label 9 is at column 2, row 2. They show their index until the
            // first redraw.
            for(int i=0;i<KalLabel.length;i++){
                KalLabel[i]=new Label(""+i);
                gridPane.add(KalLabel[i],col,row);
                col++;
                if(col==7){col=0;row++;}
            }

            mainPane.setCenter(gridPane);
            BorderPane bpTop = new BorderPane();
            // The title starts from kavc.monat and kavc.jahr and is replaced by ClassKalender's
            // topText on each redraw.
            top=new Label("Kalender "+kavc.monat+"/"+kavc.jahr);
            top.setStyle("-fx-font-weight: bold;");
            // Both arrow buttons are public and get no handler in this class.
            leftLabel=new Button("<<");
            leftLabel.setStyle("-fx-font-size: 20px;");
            BorderPane.setAlignment(leftLabel, Pos.TOP_LEFT);
            bpTop.setLeft(leftLabel);
            rightLabel=new Button(">>");
            rightLabel.setStyle("-fx-font-size: 20px;");
            bpTop.setRight(rightLabel);
            bpTop.setTop(top);
            BorderPane.setAlignment(top, Pos.CENTER);
            top.setStyle("-fx-font-size: 20px;-fx-textalign:center");
            BorderPane.setAlignment(bpTop, Pos.CENTER);
            mainPane.setTop(bpTop);
            // Min and max size are both 330 by 340, fixing the panel's size inside a possibly
            // wider scene.
            mainPane.setStyle("-fx-background-color: #ff0;-fx-min-width:"+breiteKalender+"px;-fx-min-height:"+hoeheKalender+"px;-fx-max-width:"+breiteKalender+"px;-fx-max-height:"+hoeheKalender+"px;-fx-cursor: hand");
            root.getChildren().add(mainPane);
            }catch(Exception e){System.out.println("error Kalender_eigen VC "+e.getMessage());}
    }

    public void show(Stage pstage) {
        pstage.setScene(scene);
        pstage.show();
    }

    public void close(){
    }

    @Override
    public void callback() {
        System.out.println("callback");
        checkPressButton=false;

    }

    /**
     * Needs kavc.kalender.inhaltTag to hold an entry for every key 0 to 41; a missing key yields
     * null and the getWt call throws.
     */
    public void zeichneKalender(){
        for(int z=0;z<KalLabel.length;z++){
            KalenderTag kt = (KalenderTag) kavc.kalender.inhaltTag.get(z);
            String eintrag = "";
            // Placeholder slots get blank text and plain yellow so the grid keeps its shape
            // outside the month.
            if(kt.getWt().equals("zz")){
                eintrag = "    ";
                KalLabel[z].setStyle("-fx-font-weight: bold;-fx-background-color: #ff0;-fx-min-width:30px;-fx-min-height:30px;-fx-cursor: hand;-fx-font-size: 20px;-fx-padding: 5px");
                KalLabel[z].setText(eintrag);
            }else{
                // Sundays are red, Saturdays shade from yellow to red and other days are yellow.
                eintrag = kt.getTag();
                // anfarben Sa / So
                if (kt.getWt().equals("SUNDAY")) {
                    KalLabel[z].setStyle("-fx-background-color: #f00;-fx-font-weight: bold;-fx-min-width:30px;-fx-min-height:30px;-fx-cursor: hand;-fx-font-size: 20px;-fx-padding: 5px");
                } else if (kt.getWt().equals("SATURDAY")) {
                    KalLabel[z].setStyle("-fx-background-color: linear-gradient(from 25% 25% to 100% 100%, #ff0, #f00);-fx-font-weight: bold;-fx-min-width:30px;-fx-min-height:30px;-fx-cursor: hand;-fx-font-size: 20px;-fx-padding: 5px");
                } else {
                    KalLabel[z].setStyle("-fx-font-weight: bold;-fx-background-color: #ff0;-fx-min-width:30px;-fx-min-height:30px;-fx-cursor: hand;-fx-font-size: 20px;-fx-padding: 5px");
                }
                // heutigen Tag hervorheben
                LocalDate heute= LocalDate.now();
                LocalDate tag = kt.getLt();
                // Today's date overrides the weekday colour with a yellow-to-green gradient;
                // placeholders take the other branch, so they are never marked.
                if (heute.equals(tag)) {
                    KalLabel[z].setText(eintrag);
                    KalLabel[z].setStyle("-fx-background-color: linear-gradient(from 25% 25% to 100% 100%, #ff0, #0d0);-fx-font-weight: bold;-fx-min-width:30px;-fx-min-height:30px;-fx-cursor: hand;-fx-font-size: 20px;-fx-padding: 5px");
                } else {
                    KalLabel[z].setText(eintrag);
                }
            }
        }
        top.setText(kavc.kalender.getTopText());
        top.setStyle("-fx-font-weight: bold;-fx-font-size: 20px;");
    }

}
