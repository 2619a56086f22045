/*
 * Binds the inline font size of a JavaFX node to the size of its scene, so text grows and shrinks
 * as the window is resized. Each constructor takes the scene and one node type, reads the primary
 * screen's usable bounds once, and creates a size property bound to the scene dimensions over a
 * fixed divisor. It then binds the node's style to a "-fx-font-size" rule built from that
 * property. A primary screen 400 wide or less gets a smaller divisor and so a larger font. The
 * bindings keep working after construction, and the object itself does nothing further.
 */
package model;

import javafx.beans.binding.Bindings;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.stage.Screen;

public class ClassSetSize {
    /**
     * Usable area of the primary screen, without task bars, read once per constructor call. A
     * later screen change does not switch the divisor already chosen.
     */
    Rectangle2D visualBounds;
    /**
     * Size driven by the scene. Its starting value of 10 is overwritten as soon as bind runs.
     */
    DoubleProperty fontSize;

    /**
     * A StackPane uses divisor 70 on a wide screen and 35 on a narrow one. A font size set here is
     * inherited by the pane's descendants that set none of their own.
     */
    public ClassSetSize(Scene scene, StackPane controlItem) {
        visualBounds = Screen.getPrimary().getVisualBounds();
        // Only the screen width is tested, and a width of exactly 400 takes the narrow branch with
        // the smaller divisor and larger font.
        if (visualBounds.getWidth() > 400) {
            fontSize = new SimpleDoubleProperty(10);
            // The binding is live, so each later change of the scene's width or height recomputes
            // the size.
            fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(70));
            // Calling bind again drops the earlier binding, so the value kept is (width + width) /
            // 70. An 800-wide scene gives 1600 / 70 ≈ 22.9.
            fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(70));
        } else {
            fontSize = new SimpleDoubleProperty(10);
            // The narrow-screen case has the same shape with divisor 35, so a 300-wide scene ends
            // at 600 / 35 ≈ 17.1.
            fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(35));
            fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(35));
        }
        // The whole inline style becomes a bound string like "-fx-font-size: 22.857142857142858;",
        // which replaces any other inline style. A later setStyle on the node fails because a
        // bound property cannot be set.
        controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontSize.asString(), ";"));
    }

    /**
     * Labels use divisors 50 and 30, so for the same scene their text comes out larger than in the
     * panes scaled by 70 and 35.
     */
    public ClassSetSize(Scene scene, Label controlItem) {
                visualBounds = Screen.getPrimary().getVisualBounds();
               if (visualBounds.getWidth() > 400) {
                  fontSize = new SimpleDoubleProperty(10);
                  fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(50));
                  // Only the last binding counts, giving 2 × width / 50, so an 800-wide scene
                  // gives 32.
                  fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(50));
               } else {
                   fontSize = new SimpleDoubleProperty(10);
                   // On a narrow screen, a 300-wide scene gives 600 / 30 = 20.
                   fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(30));
                   fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(30));
               }
                controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontSize.asString(), ";"));
    }

    /**
     * Uses the same divisors as the Label form, applied to the text area's content.
     */
    public ClassSetSize(Scene scene, TextArea controlItem) {
                visualBounds = Screen.getPrimary().getVisualBounds();
               if (visualBounds.getWidth() > 400) {
                  fontSize = new SimpleDoubleProperty(10);
                  fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(50));
                  fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(50));
               } else {
                  fontSize = new SimpleDoubleProperty(10);
                  fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(30));
                  fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(30));
               }
                controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontSize.asString(), ";"));
    }
    /**
     * The TableView is taken as a raw type; its row type does not matter because only the style
     * property is bound.
     */
    public ClassSetSize(Scene scene, TableView controlItem) {
                visualBounds = Screen.getPrimary().getVisualBounds();
               if (visualBounds.getWidth() > 400) {
                  fontSize = new SimpleDoubleProperty(10);
                  fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(50));
                  fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(50));
               } else {
                   fontSize = new SimpleDoubleProperty(10);
                   fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(30));
                   fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(30));

               }
                // Column headers and cells inside the table inherit this size unless they set
                // their own.
                controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontSize.asString(), ";"));
    }
    /**
     * TableColumn is not a Node but has its own style property, which is what gets bound here. Its
     * divisors are 50 and 30.
     */
    public ClassSetSize(Scene scene, TableColumn controlItem) {
                 visualBounds = Screen.getPrimary().getVisualBounds();
               if (visualBounds.getWidth() > 400) {
                  fontSize = new SimpleDoubleProperty(10);
                  fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(50));
                  fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(50));
               } else {
                   fontSize = new SimpleDoubleProperty(10);
                   fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(30));
                   fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(30));
               }
                controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontSize.asString(), ";"));

    }
    /**
     * HBox uses 50 and 30 like the controls, not 70 and 35 like most other panes.
     */
    public ClassSetSize(Scene scene, HBox controlItem) {
                 visualBounds = Screen.getPrimary().getVisualBounds();
               if (visualBounds.getWidth() > 400) {
                  fontSize = new SimpleDoubleProperty(10);
                  fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(50));
                  fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(50));
               } else {
                   fontSize = new SimpleDoubleProperty(10);
                   fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(30));
                   fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(30));
               }
                // Children of the box inherit this size unless they set a font size of their own.
                controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontSize.asString(), ";"));

    }
    /**
     * Buttons use divisors 50 and 30.
     */
    public ClassSetSize(Scene scene, Button controlItem) {
                 visualBounds = Screen.getPrimary().getVisualBounds();
               if (visualBounds.getWidth() > 400) {
                  fontSize = new SimpleDoubleProperty(10);
                  fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(50));
                  fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(50));
               } else {
                   fontSize = new SimpleDoubleProperty(10);
                   fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(30));
                   fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(30));
               }
                controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontSize.asString(), ";"));
    }
       /**
        * AnchorPane, BorderPane and GridPane share the StackPane divisors of 70 and 35.
        */
       public ClassSetSize(Scene scene, AnchorPane controlItem) {
                 visualBounds = Screen.getPrimary().getVisualBounds();
               if (visualBounds.getWidth() > 400) {
                  fontSize = new SimpleDoubleProperty(10);
                  fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(70));
                  // The kept binding gives 2 × width / 70, so a 1400-wide scene gives 40.
                  fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(70));
               } else {
                   fontSize = new SimpleDoubleProperty(10);
                   fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(35));
                   fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(35));
               }
                controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontSize.asString(), ";"));

    }
      /**
       * VBox uses 50 and 30, matching HBox rather than the other panes.
       */
      public ClassSetSize(Scene scene, VBox controlItem) {
                 visualBounds = Screen.getPrimary().getVisualBounds();
               if (visualBounds.getWidth() > 400) {
                  fontSize = new SimpleDoubleProperty(10);
                  fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(50));
                  fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(50));
               } else {
                   fontSize = new SimpleDoubleProperty(10);
                   fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(30));
                   fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(30));
               }
                controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontSize.asString(), ";"));

    }
     /**
      * BorderPane uses divisors 70 and 35 and the same steps as the StackPane form.
      */
     public ClassSetSize(Scene scene, BorderPane controlItem) {
                 visualBounds = Screen.getPrimary().getVisualBounds();
               if (visualBounds.getWidth() > 400) {
                   fontSize = new SimpleDoubleProperty(10);
                   fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(70));
                   fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(70));
               } else {
                   fontSize = new SimpleDoubleProperty(10);
                   fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(35));
                   fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(35));
               }
                controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontSize.asString(), ";"));

    }
           /**
            * GridPane uses divisors 70 and 35.
            */
           public ClassSetSize(Scene scene, GridPane controlItem) {
                 visualBounds = Screen.getPrimary().getVisualBounds();
               if (visualBounds.getWidth() > 400) {
                   fontSize = new SimpleDoubleProperty(10);
                   fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(70));
                   fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(70));
               } else {
                   fontSize = new SimpleDoubleProperty(10);
                   fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(35));
                   fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(35));
               }
                controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontSize.asString(), ";"));

    }
      /**
       * An ImageView draws no text, yet it gets the same bound font-size rule with divisors 70 and
       * 35.
       */
      public ClassSetSize(Scene scene, ImageView controlItem) {
                 visualBounds = Screen.getPrimary().getVisualBounds();
               if (visualBounds.getWidth() > 400) {
                   fontSize = new SimpleDoubleProperty(10);
                   fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(70));
                   fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(70));
               } else {
                   fontSize = new SimpleDoubleProperty(10);
                   fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(35));
                   fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(35));
               }
                // As in the other forms, the node's inline style now stays bound to the scene size
                // until something unbinds it.
                controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontSize.asString(), ";"));

    }
}
