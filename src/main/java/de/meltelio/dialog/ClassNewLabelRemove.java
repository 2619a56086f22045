/*
 * Builds a Label whose graphic stacks the given text and a fixed red glyph, both in FontAwesome at
 * size 36, so that one icon is drawn over another.
 */
package de.meltelio.dialog;

import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;

public class ClassNewLabelRemove {
    Label label;

    public ClassNewLabelRemove(String labelText) {
        StackPane spIcon = new StackPane();
        Label labelIcon1 = new Label(labelText);
        labelIcon1.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
        Label labelIcon2 = new Label("\uf00d");
        labelIcon2.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
        labelIcon2.setStyle("-fx-text-fill: rgb(255, 0, 0);");

        // A StackPane centres its children and paints them in list order, so the red labelIcon2
        // covers labelIcon1 where they overlap.
        spIcon.getChildren().addAll(labelIcon1,labelIcon2);

        label = new Label("",spIcon);
    }

    public Label getIconLabel() {
        return label;
    }


}
