/*
 * Sets up a live binding from the scene size to one text field's inline font-size style, with no
 * screen check.
 */
package model;

import javafx.beans.binding.Bindings;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.scene.Scene;
import javafx.scene.control.TextField;

/**
 * Scales a TextField's font with the scene width.
 */
public class ClassSetSizeTextField {
    public ClassSetSizeTextField(Scene scene, TextField textField) {
        DoubleProperty fontSize = new SimpleDoubleProperty(10);
        fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(100));
        // This second bind replaces the first, leaving 2 × width / 100, so an 800-wide scene gives
        // 16.
        fontSize.bind(scene.widthProperty().add(scene.widthProperty()).divide(100));
        textField.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontSize.asString(), ";"));
    }
}
