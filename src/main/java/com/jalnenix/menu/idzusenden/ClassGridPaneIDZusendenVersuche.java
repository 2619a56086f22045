/*
 * Builds a result screen for the ID request, picks its message from the Aktion code 1 to 4 held by
 * the passed object, and puts it as the new scene on the shared primary stage. Clicking the
 * header's left area either returns to table views, when the code is 3, or reopens the request
 * form. Both navigation paths share checkWeiter as a one-shot guard and show a loading toast for
 * one second before switching. Exceptions thrown while building the layout are caught and logged,
 * not propagated.
 */
package com.jalnenix.menu.idzusenden;

import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.menu.ClassParameterMenueUser;
import com.jalnenix.rubrik.TableRubrikVC;
import com.jalnenix.warenkorb.TableWKVC;

import de.meltelio.toast.ClassPopupToast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.ClassSetSize;
import model.Config;
import model.DataBean;

public class ClassGridPaneIDZusendenVersuche {
   /**
    * Set by goZusenden or goBack and stopped by the matching set method, which the timeline always
    * calls after the go method has run.
    */
   private ClassPopupToast cpt;
   /**
    * Next free grid row. The spacer fills column 0 over rows 0 and 1, and the message goes into
    * row 1, starting at column 1 and spanning two columns.
    */
   private int rows = 0;
   private int breite = 0;
   private int hoehe = 0;
   /**
    * True while no navigation is pending. A go method clears it when it starts the timer, so
    * further clicks during the one-second delay are ignored, and the set method restores it.
    */
   private boolean checkWeiter = true;
   private ClassParameterMenueUser cmu = null;
   public Stage stage = null;
   private DataBean db = null;
   private GridPane gp;
   private Scene scene;

   public ClassGridPaneIDZusendenVersuche(ClassParameterMenueUser cmu) {
      this.cmu = cmu;
      // Stage and data both come from the passed object, so this screen reuses the shared primary
      // stage and opens no new window.
      this.stage = this.cmu.getDb().getPrimaryStage();
      this.db = this.cmu.getDb();

      try {
         Rectangle2D bounds = Screen.getPrimary().getVisualBounds();
         BorderPane labelHb = new BorderPane();
         Config.setBGTop(labelHb);
         this.db.setCheckClickTouchGoRubrik(false);
         Label labelIcon = new Label("\uf104");
         AnchorPane ap = new AnchorPane();
         AnchorPane.setLeftAnchor(labelIcon, 10.0);
         ap.getChildren().add(labelIcon);
         labelIcon.setFont(Font.font("FontAwesome", FontWeight.BOLD, 36));
         labelIcon.setCursor(Cursor.HAND);
         StackPane sp = new StackPane();
         sp.setAlignment(Pos.CENTER_LEFT);
         sp.setStyle("-fx-background-color: transparent;-fx-min-width: 50px;-fx-cursor: hand");
         sp.getChildren().add(ap);
         // After a successful send, go back; otherwise return to the input form
         sp.setOnMouseClicked((event) -> {
            if (this.cmu.getAktion() == 3) {
               this.goBack();
            } else {
               this.goZusenden();
            }

         });
         labelHb.setLeft(sp);
         Label label = new Label(this.db.cu.getUmlaut("Hinweis zum Kundenlogin"));
         label.setStyle("-fx-font-family: verdana;-fx-font-size: 25px");
         labelHb.setCenter(label);
         label.setTextFill(Color.DARKBLUE);
         BorderPane bpGesamt = new BorderPane();
         bpGesamt.setTop(labelHb);
         this.gp = new GridPane();
         this.gp.setPadding(new Insets(10, 20, 10, 20));
         GridPane.setHalignment(this.gp, HPos.CENTER);
         this.gp.add(new Label(""), this.rows, this.rows, 1, 2);
         ++this.rows;
         // This label stays empty when the code is outside 1 to 4. Each matching if replaces it,
         // and at most one of the four can match.
         Label infoLabel = new Label();
         infoLabel.setWrapText(true);
         if (this.cmu.getAktion() == 1) {
            infoLabel = new Label(this.db.cu.getUmlaut("Tragen Sie bitte eine richtige Email ein"));
            infoLabel.setWrapText(true);
         }

         if (this.cmu.getAktion() == 2) {
            infoLabel = new Label(this.db.cu.getUmlaut("Die Emaileintragungen stimmen nicht \u00c3\u00bcberein"));
            infoLabel.setWrapText(true);
         }

         if (this.cmu.getAktion() == 3) {
            infoLabel = new Label(this.db.cu.getUmlaut("Die angeforderte ZugangsID wurde an die hinterlegte Email gesendet"));
            infoLabel.setWrapText(true);
         }

         if (this.cmu.getAktion() == 4) {
            infoLabel = new Label(this.db.cu.getUmlaut("Diese Email ist uns nicht bekannt"));
            infoLabel.setWrapText(true);
         }

         this.gp.add(infoLabel, 1, this.rows, 2, 1);
         ++this.rows;
         this.gp.setAlignment(Pos.CENTER);
         bpGesamt.setCenter(this.gp);
         // With gesamterBildschirm set, the scene takes the primary screen's visual bounds;
         // otherwise it takes the width and height stored in db.
         if (this.db.gesamterBildschirm) {
            this.scene = new Scene(bpGesamt, bounds.getWidth(), bounds.getHeight());
         } else {
            this.scene = new Scene(bpGesamt, this.db.width, this.db.height);
         }

         this.stage.setScene(this.scene);
         this.stage.show();
         new ClassSetSize(this.scene, bpGesamt);
         infoLabel.setStyle("-fx-font-size: 25px");
      } catch (Exception e) {
         // Uses the top stack frame, which can lie inside a called library rather than this class.
         // If the failure happens before setScene, the stage keeps showing its previous scene.
         String err = "Error in: " + this.getClass().getName() + ", Methode: " + e.getStackTrace()[0].getMethodName() + ", line: " + e.getStackTrace()[0].getLineNumber();
         System.err.println(err);
         new ErrorProtokoll(err, this.db);
      }

   }

   /**
    * Shows a loading toast over the current scene; after one second setZusenden rebuilds the form
    * with the same object. A repeat call inside that second does nothing.
    */
   private void goZusenden() {
      if (this.checkWeiter) {
         this.cpt = new ClassPopupToast(this.db, this.stage, this.scene, null, "Seite wird geladen");
         this.checkWeiter = false;
         Timeline timeline = new Timeline(new KeyFrame(Duration.millis(1000), event -> setZusenden()));
         timeline.play();
      }

   }

   /**
    * Runs from the timeline's key frame on the JavaFX application thread, so it can build the new
    * scene here directly.
    */
   private void setZusenden() {
      this.cpt.stop();
      this.checkWeiter = true;
      new ClassGridPaneIDZusenden(this.cmu);
   }

   /**
    * Follows the same toast, guard and delay steps as goZusenden, but ends in setBack.
    */
   private void goBack() {
      if (this.checkWeiter) {
         this.cpt = new ClassPopupToast(this.db, this.stage, this.scene, null, "Seite wird geladen");
         this.checkWeiter = false;
         Timeline timeline = new Timeline(new KeyFrame(Duration.millis(1000), event -> setBack()));
         timeline.play();
      }

   }

   private void setBack() {
      this.cpt.stop();
      this.checkWeiter = true;
      // The two checks are independent. If both getters return non-null, TableRubrikVC is built
      // and shown first, then TableWKVC; if both return null, only the toast is stopped and this
      // screen stays.
      if (this.cmu.getTRVC() != null) {
         TableRubrikVC trvc = new TableRubrikVC(this.db);
         trvc.show();
      }

      if (this.cmu.getWKVC() != null) {
         // Unlike TableRubrikVC, which receives only the data object, TableWKVC also takes getRu
         // and getRuAnz from the same object.
         TableWKVC twkvc = new TableWKVC(this.db, this.cmu.getRu(), this.cmu.getRuAnz());
         twkvc.show();
      }

   }
}
