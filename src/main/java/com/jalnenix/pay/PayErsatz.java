/*
 * Builds and shows a JavaFX page where the user picks delivery or pickup and PayPal or cash
 * payment, and it replaces the primary stage's scene as soon as the constructor runs. Each radio
 * button click writes its value straight into the shared DataBean, and the constructor preselects
 * buttons from the values already stored there. A click on the back arrow shows a loading toast.
 * One second later callback2 posts both choices with the session number to the server and opens
 * the cart view. The checkWeiter flag ties these steps together so that one save runs at a time.
 */
package com.jalnenix.pay;

import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.warenkorb.TableWKVC;

import de.meltelio.request.HttpRequest;
import de.meltelio.toast.ClassPopupToast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.ClassSetSize;
import model.Config;
import model.DataBean;

public class PayErsatz {
    /**
     * Kept in a field so the back handler can show the toast over this page.
     */
    Scene scene;
    /**
     * Created by the back click and stopped by callback2 on both success and failure, so callback2
     * depends on the click having created it first.
     */
    ClassPopupToast cpt;
    /**
     * True while a back click may start a save; the back handler and callback2 switch it.
     */
    boolean checkWeiter;

    DataBean db;
    private Stage stage;

    /**
     * Used only to be handed on unchanged to TableWKVC in callback2, together with ruAnz.
     */
    private String ru;
    private String ruAnz;

    public ToggleGroup groupLieferung;
    public RadioButton rbLieferung;
    public RadioButton rbAbholung;

    public ToggleGroup groupZahlart;
    public RadioButton rbZahlartPaypal;
    public RadioButton rbZahlartBar;



    /**
     * Needs dbT to hold a primary stage and non-null lieferArt and bezahlart strings, because both
     * are compared with equals at the end. The stage's title and scene are replaced and the stage
     * is shown before the constructor returns.
     */
    public PayErsatz(DataBean dbT, String ru, String ruAnz){
        checkWeiter = true;
        this.db = dbT;
        stage = db.getPrimaryStage();
        this.ru = ru;
        this.ruAnz = ruAnz;

        // Zurück Ikone
        StackPane sp = new StackPane();
        Label lblZurueck =new Label ("\uF104"); // left fa-angle-left
        AnchorPane ap = new AnchorPane();
        AnchorPane.setLeftAnchor(lblZurueck,10.0);
        ap.getChildren().add(lblZurueck);
        lblZurueck.setFont(Font.font("FontAwesome",FontWeight.BOLD,36.0));
        lblZurueck.setCursor(Cursor.HAND);
        sp.setAlignment(Pos.CENTER_LEFT);
        // The minimum width and hand cursor apply to the whole stack pane, which carries the back
        // handler, so the clickable area is wider than the arrow glyph.
        sp.setStyle("-fx-background-color: transparent;-fx-min-width: 150px;-fx-cursor: hand");
        sp.getChildren().add(ap);
        // eigener Kopf
        BorderPane bpTop = new BorderPane();
        Config.setBGTop(bpTop);
        // The height limits are appended to whatever style Config.setBGTop set, so they add to it
        // instead of replacing it.
        bpTop.setStyle(bpTop.getStyle() + " -fx-min-height: 2em; -fx-max-height: 2em; ");
        bpTop.setCenter(sp);
        BorderPane bpGesamt = new BorderPane();
        bpGesamt.setTop(bpTop);

        // Column 0 takes 10 percent and stays empty as a left margin, and the choices sit in
        // columns 1 and 2 at 45 percent each, so the three shares add up to 100.
        GridPane GPcenter = new GridPane();
        GPcenter.setHgap(10);
        ColumnConstraints column1 = new ColumnConstraints();
        column1.setPercentWidth(10);

        ColumnConstraints column2 = new ColumnConstraints();
        column2.setPercentWidth(45);

        ColumnConstraints column3 = new ColumnConstraints();
        column3.setPercentWidth(45);

        GPcenter.getColumnConstraints().addAll(column1,column2, column3);
        GPcenter.setAlignment(Pos.CENTER);

        // Each pair of buttons shares one ToggleGroup, so selecting one button clears the other in
        // its pair, while the two groups stay independent.
        groupLieferung = new ToggleGroup();
        HBox hbLieferArtLieferung = new HBox(20);
        rbLieferung = new RadioButton("Lieferung");
        rbLieferung.setToggleGroup(groupLieferung);
        rbAbholung = new RadioButton("Abholung");
        hbLieferArtLieferung.getChildren().addAll(rbLieferung,rbAbholung);
        rbAbholung.setToggleGroup(groupLieferung);

        groupZahlart = new ToggleGroup();
        HBox hbZahlartPaypal = new HBox(20);
        rbZahlartPaypal = new RadioButton("PayPal");
        rbZahlartPaypal.setToggleGroup(groupZahlart);
        hbZahlartPaypal.getChildren().addAll(rbZahlartPaypal);
        HBox hbZahlartBar = new HBox();
        rbZahlartBar = new RadioButton("Barzahlung");
        rbZahlartBar.setToggleGroup(groupZahlart);
        hbZahlartBar.getChildren().addAll(rbZahlartPaypal,rbZahlartBar);

        // Text goes on rows 0, 5 and 9, the delivery buttons on row 3 and the payment buttons on
        // row 7; the empty labels on rows 2, 4, 6 and 8 only add vertical space.
        Label l1 = new Label(db.cu.getUmlaut("Hier wÃ¤hlen Sie die Liefer- oder Abholung:"));l1.setWrapText(true);
        GPcenter.add(l1,1,0,3,1);
        GPcenter.add(new Label(),1,2);
        GPcenter.add(rbLieferung,1,3);
        GPcenter.add(rbAbholung,2,3);

        Label l2 = new Label(db.cu.getUmlaut("Hier wÃ¤hlen Sie die Bezahlart aus:"));
        l2.setWrapText(true);
        GPcenter.add(new Label(),1,4);
        GPcenter.add(l2,1,5,3,1);
        GPcenter.add(new Label(),1,6);
        GPcenter.add(rbZahlartPaypal,1,7);
        GPcenter.add(rbZahlartBar,2,7);

        GPcenter.add(new Label(),1,8);
        Label l3 = new Label(db.cu.getUmlaut("(mit den linken oberen Pfeil kommen Sie zurÃ¼ck)"));
        l3.setWrapText(true);
        GPcenter.add(l3,1,9,3,1);

        // Eigene richtige setzen
        bpGesamt.setCenter(GPcenter);

        // Ganze Seite
        Rectangle2D visualBounds = Screen. getPrimary(). getVisualBounds();
        // With gesamterBildschirm set, the scene fills the primary screen's visual bounds, which
        // leave out areas such as a taskbar; otherwise db.width and db.height set its size.
        if (db.gesamterBildschirm)
            scene = new Scene(bpGesamt,visualBounds.getWidth(),visualBounds.getHeight());
        else
            scene = new Scene(bpGesamt,db.width,db.height);
        // Fuer sehr sehr kleine Bildschirme!
        new ClassSetSize(scene, bpGesamt);
        stage.setTitle("Auswahl der Bezahlung");
        stage.setScene(scene);
        stage.show();

        // Event Handler

        // *Zurueck*
        sp.setOnMouseClicked(new EventHandler<MouseEvent>() {
            public void handle(MouseEvent event) {

                // checkWeiter is set to false here and reset only by a failed save, so repeated
                // clicks on the back arrow start just one save and one page change at a time.
                if (checkWeiter) {
                    cpt = new ClassPopupToast(db,
                            db.getPrimaryStage(),
                            scene,
                            null,
                            "Seite wird geladen");

                    // Cleared before the timeline starts, so a second click during the one second
                    // delay, or while callback2 runs, does nothing.
                    checkWeiter = false;
                    // The KeyFrame handler runs on the JavaFX application thread after 1000 ms,
                    // which gives the toast time to appear before callback2 sends the request and
                    // changes the page.
                    Timeline timeline = new Timeline(
                            new KeyFrame(
                                    Duration.millis(1000),
                                    (ActionEvent actionEvent) -> {
                                        callback2();
                                    }
                            )
                    );
                    timeline.play();

                }

            }
        });
        rbAbholung.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                // The strings stored by these four handlers are the same ones the preselection
                // below compares against and callback2 sends; anzeige only prints them.
                db.lieferArt = "Abholung";
                anzeige();
            }
        });
        rbLieferung.setOnMouseClicked(new EventHandler<MouseEvent>() {
             @Override
             public void handle(MouseEvent event) {
                 db.lieferArt = "Lieferung";
                 anzeige();
             }
            });

        rbZahlartPaypal.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                db.bezahlart = "PayPal";
                anzeige();
            }
        });

        rbZahlartBar.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                db.bezahlart = "Bar";
                anzeige();
            }
        });


        // aufsetzen
        if (!db.lieferArt.equals("")) {
            if (db.lieferArt.equals("Lieferung"))
                rbLieferung.setSelected(true);
            if (db.lieferArt.equals("Abholung"))
                rbAbholung.setSelected(true);
        }
        if (!db.bezahlart.equals("")) {
            if (db.bezahlart.equals("PayPal"))
                rbZahlartPaypal.setSelected(true);
            if (db.bezahlart.equals("Bar"))
                rbZahlartBar.setSelected(true);
        }
    }
    /**
     * Runs after the back click. It saves the current choice for this session on the server,
     * closes the toast and opens the cart view with the ru and ruAnz passed in at construction.
     * On any exception the toast closes and the back arrow works again, so the save can be
     * repeated; the error is written to the error log.
     */
    public void callback2(){
        try {
            // speichern auf webseite
            String urlParameters = "art_bezahlung=" + db.bezahlart
                                 + "&art_lieferung=" + db.lieferArt;
            urlParameters = urlParameters + "&sessionnr=" + db.sessionnr;
            // The script name is appended to db.host directly, with no separator added.
            String url = db.host + "saveBezahlart.php";
            HttpRequest httpRequest = new HttpRequest(url, urlParameters);
            // The response is only printed and does not decide whether the cart view opens.
            String erg = httpRequest.excutePost();
            System.out.println("erg save paypal " + erg);
            cpt.stop();

            System.out.println("zahlart " + db.bezahlart);

            // checkWeiter stays false on success, so the back arrow of this instance starts no
            // further save.
            TableWKVC tr = new TableWKVC(db,ru,ruAnz);
            tr.show();

        } catch (Exception e) {
            String classname = this.getClass().getName();
            // Frame 0 is the innermost frame of the exception, so the method and line may belong
            // to HttpRequest or TableWKVC, while the class name comes from this object.
            String methode=e.getStackTrace() [0].getMethodName();
            int zeile = e.getStackTrace()[0].getLineNumber();

            String err="Error in: "+classname+", Methode: "+methode+", line: "+zeile;
            System.err.println(err);
            cpt.stop();
            checkWeiter = true;
            new ErrorProtokoll(err,db);
        }
    }

    /**
     * Only prints the current choices to standard output and changes no state.
     */
    private void anzeige() {
        System.out.println("Zahlart "+db.bezahlart+" Lieferart "+db.lieferArt);
    }
}
