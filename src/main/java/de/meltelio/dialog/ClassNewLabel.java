/*
 * Puts the given text, set in the FontAwesome font at size 36, into a StackPane and returns it as
 * the graphic of an otherwise empty Label.
 */
package de.meltelio.dialog;

import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;

public class ClassNewLabel {
    Label label;

    public ClassNewLabel(String labelText) {
        StackPane spIcon = new StackPane();
        Label labelIcon1 = new Label(labelText);
        labelIcon1.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
        spIcon.getChildren().addAll(labelIcon1);

        // The empty text leaves the StackPane as the label's only visible content, and
        // getIconLabel returns this same instance on every call.
        label = new Label("",spIcon);
    }

    public Label getIconLabel() {
        return label;
    }


}
