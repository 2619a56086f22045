/*
 * Shows the article table of one category and turns clicks into navigation or basket additions.
 * The constructor asks the server once, and synchronously, whether the category has toppings, then
 * wires all handlers. Clicking the category icon or the sp area returns to the category list, and
 * clicking the basket icon opens the basket view. A table click either opens the toppings view or
 * adds the article to dataBean.dataWarenkorb. The fields checkWeiter and cpt are shared by all
 * these paths: checkWeiter lets only one page change start, and cpt holds the latest toast, which
 * the delayed callbacks stop. show() must be called after construction, because it sets stage,
 * which the toasts use.
 */
package com.jalnenix.artikel;

import com.jalnenix.belag.TableBelagVC;
import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.rubrik.TableRubrikVC;
import com.jalnenix.warenkorb.TableWKVC;
import com.jalnenix.warenkorb.Warenkorb;

import de.meltelio.request.HttpRequest;
import de.meltelio.toast.ClassPopupToast;

import java.util.Optional;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.geometry.Rectangle2D;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.TablePosition;
import javafx.scene.input.MouseEvent;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.DataBean;

/**
 * Controller for the article table of one category: wires clicks on the table, category icon and
 * basket icon to navigation, and adds articles to the basket (dataBean.dataWarenkorb).
 */
public class TableArtikelVC {

    /**
     * Assigned only in show(), so a toast created before show() receives null here.
     */
    public Stage stage;
    TableArtikel view;
    DataBean dataBean;
    private String ruAnz;
    private String ru;
    Rectangle2D visualBounds;
    String checkBelag;
    /**
     * Both stay -1 until the first cell selection and are only printed.
     */
    int rows = -1, cells = -1;
    /**
     * Holds the most recent toast. callback("wk") and goBelag stop it, so each relies on a toast
     * having been created just before its timer.
     */
    ClassPopupToast cpt;
    private TableArtikelVC TAVC;
    /**
     * Starts true, and goRubrik and the basket and toppings paths set it to false. Nothing in this
     * class sets it back, so after one page change starts these handlers stop reacting.
     */
    boolean checkWeiter = true;

    public TableArtikelVC(DataBean dataBean, String rubrik, String rubrikAnzeiger) {
        this.dataBean = dataBean;
        view = new TableArtikel(dataBean, rubrik, rubrikAnzeiger);
        ru = rubrik;
        ruAnz = rubrikAnzeiger;
        this.visualBounds = Screen.getPrimary().getVisualBounds();
        TAVC = this;
        System.out.println("rubr " + rubrik + " rubrAnzeige " + rubrikAnzeiger);
        // Runs before any handler is attached and blocks the constructor until the server replies
        // or the request fails.
        checkBelag();

        view.labelIcon.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent e) {
                goRubrik();
            }
        });
        
        // Behaves the same as a click on labelIcon.
        view.sp.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent e) {
                goRubrik();
            }
        });

        view.table.getSelectionModel().getSelectedCells()
                .addListener(new ListChangeListener<TablePosition>() {

                    @Override
                    public void onChanged(ListChangeListener.Change<? extends TablePosition> c) {
                        ObservableList<TablePosition> tps = view.table.getSelectionModel()
                                .getSelectedCells();
                        // When the selection is cleared, tps is empty and get(0) throws; the
                        // exception is swallowed, so rows and cells keep their previous values.
                        try {
                            rows = tps.get(0).getRow();
                            cells = tps.get(0).getColumn();
                        } catch (Exception e) {
                        }
                    }
                });

        view.spWK.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                // A second click during the 2000 ms delay does nothing because checkWeiter is
                // already false.
                if (checkWeiter) {
                    cpt = new ClassPopupToast(dataBean, stage, view.scene, null, "Seite wird geladen");
                    checkWeiter = false;
                    // After 2000 ms, callback("wk") stops the loading toast and opens the basket
                    // view for the same category.
                    Timeline timeline = new Timeline(new KeyFrame(Duration.millis(2000), 
                            e -> callback("wk")));
                    timeline.play();
                } 
            }
        });
        
        view.table.setOnMouseClicked(new EventHandler<MouseEvent>() {

            @Override
            public void handle(MouseEvent event) {
                // This is null when the click lands on an empty area of the table; the toppings
                // branch checks for that.
                Artikel art = view.table.getSelectionModel().getSelectedItem();
                System.out.println("row " + rows + " cell" + cells);
                // checkBelag holds the raw server reply: "1" means the category offers toppings,
                // "0" means none; if the request failed it stays null and neither branch acts.
                // Both act only in the desktop layout, the first once until the page changes.
                if (checkWeiter && "1".equals(checkBelag) && LAYOUT.LAYOUT == LAYOUT.DESKTOP && art != null) {
                    checkWeiter = false;
                    cpt = new ClassPopupToast(dataBean, stage, view.scene,
                            null, "Achtung!\nJede Änderung führt "
                            + "zu Mehrkosten pro Stückchen Pizza!");
                    Timeline tl = new Timeline(new KeyFrame(Duration.millis(2000),
                            e -> goBelag(art)));
                    tl.play();
                } // wenn kein Belag auszuwählen ist
                else if ("0".equals(checkBelag) && LAYOUT.LAYOUT == LAYOUT.DESKTOP
                        && view.table.getSelectionModel().getSelectedIndex() >= 0) {
                    // The dialog appears only when the basket already holds two or more entries.
                    // For example, with 2 entries the dialog is shown, while with 0 or 1 entry the
                    // article is added at once.
                    if (dataBean.dataWarenkorb.size() > 1) {
                        System.out.println(dataBean.dataWarenkorb.size());
                        Alert alert = new Alert(Alert.AlertType.NONE);
                        alert.setAlertType(Alert.AlertType.INFORMATION);

                        ButtonType buttonNeinWeiter = new ButtonType("Nein, weiter!", ButtonBar.ButtonData.CANCEL_CLOSE);
                        ButtonType buttonGo = new ButtonType("Zurück zum Warenkorb!", ButtonBar.ButtonData.YES);

                        alert.getButtonTypes().setAll(buttonNeinWeiter, buttonGo);

                        alert.setTitle("Klasse Auswahl");
                        alert.setHeaderText("Der  Warenkorb ist nicht mehr leer! \n\nMöchten Sie zurück zum Warenkorb\n"
                                + "oder irgendwann Ihre Order mit"
                                + " weitere Waren per STRG + SHIFT + E  ausführen?");
                        alert.initOwner(dataBean.getPrimaryStage());

                        Optional<ButtonType> result = alert.showAndWait();
                        // Choosing "Zurück zum Warenkorb!" opens the basket after 1000 ms. Any
                        // other choice adds the article as in the short-basket branch.
                        if (result.get() == buttonGo) {
                            cpt = new ClassPopupToast(dataBean, stage, view.scene, null, "Seite wird geladen");
                            checkWeiter = false;

                            Timeline timeline = new Timeline(new KeyFrame(Duration.millis(1000), e
                                    -> {
                                callback("wk");
                            }));
                            timeline.play();
                        } else {
                            // The counter label is raised before the article is added; both must
                            // stay together so the label matches the basket.
                            setWKPlusEins();
                            // The price text is parsed with Float.valueOf, so a non-numeric price
                            // throws NumberFormatException, after the label was already raised.
                            // The last argument gives the new entry a count of 1.
                            dataBean.dataWarenkorb.add(new Warenkorb(art.getAuthor(), "", Float.valueOf(art.getPreisPoint()), 1));
                        }
                    } else {
                        setWKPlusEins();
                        dataBean.dataWarenkorb.add(new Warenkorb(art.getAuthor(), "", Float.valueOf(art.getPreisPoint()), 1));
                    }
                }
            }
        });
    }

    /**
     * Shows a loading toast, then after 1000 ms builds a new TableRubrikVC and shows it. This
     * toast is not stopped here.
     */
    private void goRubrik() {
        if (checkWeiter) {
            cpt = new ClassPopupToast(dataBean, stage, view.scene, null, "Seite wird geladen");
            checkWeiter = false;

            Timeline timeline = new Timeline(new KeyFrame(Duration.millis(1000),
                    event -> {
                        setRubrik();
                    }));
            timeline.play();
        }
    }

    private void setRubrik() {
        new TableRubrikVC(dataBean).show();
    }

    /**
     * Stores the primary stage before the view uses it, so toasts created later get a non-null
     * owner.
     */
    public void show() {
        try {
            stage = dataBean.getPrimaryStage();
            view.show(stage);
        } catch (Exception e) {
            // Only the first stack frame is reported, i.e. the method and line where the exception
            // was thrown, which may be inside the view rather than in this class.
            String err = "Error in: " + getClass().getName() + ", Methode: "
                    + e.getStackTrace()[0].getMethodName()
                    + ", line: " + e.getStackTrace()[0].getLineNumber();
            System.err.println(err);
            new ErrorProtokoll(err, dataBean);
        }

    }

    /**
     * For "wk", this stops the current toast and opens the basket view with this category and
     * display name. Any other string only refreshes the counter label from the view. str must not
     * be null, because equals is called on it.
     */
    public void callback(String str) {
        if (str.equals("wk")) {
            cpt.stop();
            TableWKVC wk = new TableWKVC(dataBean, ru, ruAnz);
            wk.show();
        } else {
            view.laCountOrder.setText(view.getAnzahlArtikelImWK());
        }

    }

    /**
     * Fragt beim Server ab, ob es in der Rubrik Belag auszuwählen gibt,
     * und speichert die Antwort in checkBelag.
     */
    private void checkBelag() {
        try {
            // The category is sent as the form parameter rubrik in the POST body.
            String urlParameters = "rubrik=" + ru;
            System.out.println("Parameter " + urlParameters);
            String url = dataBean.host + "check_belag_per_rubriken.php";
            HttpRequest httpr = new HttpRequest(url, urlParameters);
            System.out.println("url " + url);
            // The raw reply is kept as is. Handlers compare it exactly with "1" and "0", so a
            // reply with surrounding whitespace matches neither and table clicks do nothing.
            checkBelag = httpr.excutePost();
            System.out.println("checkBelag " + checkBelag);
        } catch (Exception e) {
            String err = "Error in: " + getClass().getName() + ", Methode: "
                    + e.getStackTrace()[0].getMethodName()
                    + ", line: " + e.getStackTrace()[0].getLineNumber();
            System.err.println(err);
            new ErrorProtokoll(err, dataBean);
        }
    }

    /**
     * Reacts to a new selected index by reading that row of view.data. If the row's author passes
     * the check, it shows a confirmation toast and stops it after 2000 ms.
     */
    class RowSelectChangeListener implements ChangeListener<Number> {

        private RowSelectChangeListener() {
        }

        @Override
        public void changed(ObservableValue<? extends Number> ov, Number old_val, Number
                new_val) {
            int ix = new_val.intValue();
            System.out.println(view.data.get(ix).getAuthor());
            if (view.data.get(ix).getAuthor() != "") {
                cpt = new ClassPopupToast(dataBean, stage, view.scene, null, "Die Ware wurde in den Warenkorb gelegt");

                Timeline timeline = new Timeline(
                        new KeyFrame(Duration.millis(2000),
                                e -> cpt.stop()));
                timeline.play();
            }
        }
    }

    /**
     * Runs 2000 ms after the topping warning toast, stops that toast and opens the toppings view.
     * It passes the category, display name, article author and price text.
     */
    final void goBelag(Artikel artikel) {
        cpt.stop();
        TableBelagVC tr = new TableBelagVC(dataBean, ru, ruAnz, artikel.getAuthor(),
                artikel.getPreisPoint());
        tr.show();
    }

    /**
     * The counter label must hold an integer: "3" becomes "4", while non-numeric text makes
     * Integer.valueOf throw NumberFormatException.
     */
    final void setWKPlusEins() {
        int anzahl = Integer.valueOf(view.laCountOrder.getText());
        anzahl += 1;
        view.laCountOrder.setText(String.valueOf(anzahl));
    }
}
