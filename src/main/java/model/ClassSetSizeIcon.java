/*
 * Binds the font sizes of icon-bearing nodes to the scene's width plus height, with no screen
 * check. Each constructor makes its own size property and binds it once to the sum of the scene's
 * dimensions over a divisor. It then binds the node's inline style to a rule built from that
 * property. Label and StackPane divide by 50, and the rest divide by 100.
 */
package model;

import javafx.beans.binding.Bindings;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;

public class ClassSetSizeIcon {
    /**
     * Only this form also names the FontAwesome family in the style, so the label's text is drawn
     * in that family when it is available.
     */
    public ClassSetSizeIcon(Scene scene, Label controlItem) {
        DoubleProperty fontAwesomeSize = new SimpleDoubleProperty(10);
        // A single binding keeps both dimensions, so an 800 × 600 scene gives 1400 / 50 = 28.
        fontAwesomeSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(50));
        controlItem.styleProperty().bind(Bindings.concat("-fx-font-family: 'FontAwesome';-fx-font-size: ", fontAwesomeSize.asString(), ";"));

    }
    public ClassSetSizeIcon(Scene scene, StackPane controlItem) {
        DoubleProperty fontAwesomeSize = new SimpleDoubleProperty(10);
        fontAwesomeSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(50));
        // The StackPane gets the size but no family, and its descendants inherit the size.
        controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontAwesomeSize.asString(), ";"));

    }
    public ClassSetSizeIcon(Scene scene, HBox controlItem) {
        DoubleProperty fontAwesomeSize = new SimpleDoubleProperty(10);
        // Divisor 100 halves the Label scale, so an 800 × 600 scene gives 14.
        fontAwesomeSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(100));
        controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontAwesomeSize.asString(), ";"));

    }
        public ClassSetSizeIcon(Scene scene, TextArea controlItem) {
       DoubleProperty fontAwesomeSize = new SimpleDoubleProperty(10);
       fontAwesomeSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(100));
       controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontAwesomeSize.asString(), ";"));

    }
    public ClassSetSizeIcon(Scene scene, TableView controlItem) {
       DoubleProperty fontAwesomeSize = new SimpleDoubleProperty(10);
       fontAwesomeSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(100));
       controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontAwesomeSize.asString(), ";"));

    }
    public ClassSetSizeIcon(Scene scene, Button controlItem) {
       DoubleProperty fontAwesomeSize = new SimpleDoubleProperty(10);
       fontAwesomeSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(100));
       controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontAwesomeSize.asString(), ";"));

    }
    /**
     * TableColumn is bound through its own style property with the same rule.
     */
    public ClassSetSizeIcon(Scene scene, TableColumn controlItem) {
       DoubleProperty fontAwesomeSize = new SimpleDoubleProperty(10);
       fontAwesomeSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(100));
       controlItem.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontAwesomeSize.asString(), ";"));

    }
}
