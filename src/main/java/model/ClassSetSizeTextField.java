package model;

import javafx.beans.binding.Bindings;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.scene.Scene;
import javafx.scene.control.TextField;

/**
 * Scales a TextField's font with the scene width. The parameter named stage is a Scene.
 */
public class ClassSetSizeTextField {
    public ClassSetSizeTextField(Scene stage, TextField textField) {
        DoubleProperty fontSize = new SimpleDoubleProperty(10);
        fontSize.bind(stage.widthProperty().add(stage.heightProperty()).divide(100));
        // Only this binding stays in effect. A width of 1000 gives (1000+1000)/100 = 20.
        fontSize.bind(stage.widthProperty().add(stage.widthProperty()).divide(100));
        textField.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontSize.asString(), ";"));
    }
}
